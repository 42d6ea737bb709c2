/*
 * Forwards each load call unchanged to the injected strategy, so the strategy AppConfigModule
 * provides decides how images load and on which thread.
 */
package me.mvp.frame.widget.imageloader;

import android.content.Context;
import android.widget.ImageView;

import javax.inject.Inject;

/**
 * 图片加载，具体加载方式由 BaseImageLoaderStrategy 决定
 */
public class ImageLoader {

    private final BaseImageLoaderStrategy mStrategy;

    @Inject
    public ImageLoader(BaseImageLoaderStrategy strategy) {
        this.mStrategy = strategy;
    }

    public void loadImage(Context context, ImageView imageView, String url) {
        mStrategy.loadImage(context, imageView, url);
    }
}
