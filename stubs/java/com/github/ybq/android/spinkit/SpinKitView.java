// Stand-in for SpinKit's SpinKitView (com.github.ybq.android.spinkit), which no registry serves: written from
// its callers (ScanBluetoothActivity binds it from activity_scan_bluetooth). A plain indeterminate ProgressBar
// usable in XML; the library's custom attributes (SpinKit_Style, SpinKit_Color) do not exist here.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        // This uses the platform spinner style, not SpinKit's animated Sprite drawables.
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }
}
