package me.mvp.frame.widget.imageloader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片加载策略（可在 AppConfigModule 中替换为 Glide 等实现）
 */
public interface BaseImageLoaderStrategy {

    void loadImage(Context context, ImageView imageView, String url);
}
