/*
 * Declares the image loading contract for the SaaS layer: set up once with a context, then load a
 * URL into a weakly held ImageView, optionally at a requested size.
 */
package com.meizu.minigame.sdk.saas.Listener;

import android.content.Context;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Saas 图片加载接口
 */
public interface SaasImageLoaderListener {

    void init(Context context);

    void loadImage(Context context, String urlPath, WeakReference<ImageView> wrImageView);

    void loadImage(Context context, String urlPath, WeakReference<ImageView> wrImageView, int requestWidth);

    void loadImage(Context context, String urlPath, WeakReference<ImageView> wrImageView, int requestWidth, int requestHeight);

    void clearCache();
}
