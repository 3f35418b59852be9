package com.meizu.flyme.quickcardsdk.utils.imageloader;

import android.content.Context;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public interface CardImageLoaderListener {

    /**
     * 初始化ImageLoader
     * @param context
     */
    void init(Context context);
    /**
     * 加载图片
     * @param context
     * @param url
     * @param imageView
     */
    void loadImage(Context context, String url, WeakReference<ImageView> imageView);
    /**
     * 加载图片
     * @param context
     * @param url
     * @param imageView
     * @param defaultResId  默认图
     */
    void loadImage(Context context, String url, WeakReference<ImageView> imageView, int defaultResId);
    /**
     * 加载圆角图片
     * @param context
     * @param url
     * @param imageView
     * @param defaultResId
     * @param radius
     */
    void loadImage(Context context, String url, WeakReference<ImageView> imageView, int defaultResId,
                   int radius);
    /**
     * 清空缓存
     */
    void clearCache();
}
