/*
 * TextView that always reports focus, so its marquee scrolls without the view ever holding input
 * focus.
 */
package me.mvp.demo.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 跑马灯 TextView（标题栏标题）：始终视为获得焦点，配合 singleLine + ellipsize="marquee" 滚动显示长文本
 */
public class RxRunTextView extends AppCompatTextView {

    public RxRunTextView(Context context) {
        super(context);
    }

    public RxRunTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RxRunTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        // TextView only runs the marquee while it thinks it is focused; this makes every instance
        // scroll, even beside another focused view.
        return true;
    }
}
