/*
 * Routes image loading and cache clearing either to a host-supplied loader or, when none is set
 * and Glide 4 is reported available, straight to Glide. One shared instance takes the loader from
 * QuickCardManager on first use. Each load first drops requests whose Activity is finishing or
 * destroyed or whose target view is gone, then delegates. With neither a loader nor Glide 4, the
 * call does nothing.
 */
package com.meizu.flyme.quickcardsdk.utils.imageloader;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.meizu.flyme.quickcardsdk.QuickCardManager;

import java.lang.ref.WeakReference;

public class ImageLoaderProxy implements CardImageLoaderListener {
    private static final String TAG = "ImageLoaderProxy";
    /**
     * Host loader read once, when the singleton is built; null selects the Glide path. Later
     * changes in QuickCardManager are not picked up.
     */
    private CardImageLoaderListener imageLoader;

    private static ImageLoaderProxy imageLoaderProxy;

    /**
     * Creates the shared instance on the first call. QuickCardManager must already hold its loader
     * by then, or the Glide fallback stays in use for as long as the static field lives.
     */
    public static ImageLoaderProxy getInstance() {
        if (null == imageLoaderProxy) {
            imageLoaderProxy = new ImageLoaderProxy(QuickCardManager.getInstance().getImageLoader());
        }
        return imageLoaderProxy;
    }

    private ImageLoaderProxy(CardImageLoaderListener imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public void clearCache() {
        if (imageLoader != null) {
            imageLoader.clearCache();
            return;
        }
        // Only Glide's memory cache is cleared here, and Glide requires this call on the main
        // thread.
        if (QuickCardManager.getInstance().isGlide4()) {
            Glide.get(QuickCardManager.getInstance().getContext()).clearMemory();
        }

    }

    @Override
    public void init(Context context) {
        // With no host loader there is nothing to initialise, because Glide sets itself up on
        // first use.
        if (null == imageLoader) {
            return;
        }
        imageLoader.init(context);
    }

    @Override
    public void loadImage(Context context, String url, WeakReference<ImageView> imageView) {
        // A finishing or destroyed Activity gets no load, so no request is bound to a screen that
        // is going away. Non-Activity contexts skip this check.
        if (context instanceof Activity && (((Activity) context).isFinishing()
                || ((Activity) context).isDestroyed())) {
            Log.e(TAG, "sorry, the activity is finishing or destroyed.");
            return;

        }

        // The view is held weakly, so a null reference or a collected view ends the call.
        if (imageView == null || imageView.get() == null) {
            return;
        }
        if (imageLoader != null) {
            imageLoader.loadImage(context, url, imageView);
            return;
        }
        if (QuickCardManager.getInstance().isGlide4()) {
            Glide.with(context)
                    .load(url)
                    .into(imageView.get());
        }

    }

    @Override
    public void loadImage(Context context, String url, WeakReference<ImageView> imageView, int defaultResId) {
        if (context instanceof Activity && (((Activity) context).isFinishing()
                || ((Activity) context).isDestroyed())) {
            Log.e(TAG, "sorry, the activity is finishing or destroyed.");
            return;
        }

        if (imageView == null || imageView.get() == null) {
            return;
        }
        if (imageLoader != null) {
            imageLoader.loadImage(context, url, imageView, defaultResId);
            return;
        }


        if (QuickCardManager.getInstance().isGlide4()) {
            Glide.with(context)
                    .load(url)
                    .apply(new RequestOptions().placeholder(defaultResId))
                    .into(imageView.get());
        }


    }

    @Override
    public void loadImage(Context context, String url, WeakReference<ImageView> imageView, int placeholderResId,
                          int roundRadius) {
        if (context instanceof Activity && (((Activity) context).isFinishing()
                || ((Activity) context).isDestroyed())) {
            Log.e(TAG, "sorry, the activity is finishing or destroyed.");
            return;

        }

        if (imageView == null || imageView.get() == null) {
            return;
        }
        if (imageLoader != null) {
            imageLoader.loadImage(context, url, imageView, placeholderResId, roundRadius);
            return;
        }


        // The placeholder shows while loading. The transformation rounds the corners by
        // roundRadius pixels and adds a stroke defined in resources. A roundRadius of zero or less
        // makes the transformation constructor throw.
        if (QuickCardManager.getInstance().isGlide4()) {
            Glide.with(context)
                    .load(url)
                    .apply(new RequestOptions().placeholder(placeholderResId)
                            .transform(new StrokeRoundTransformation(context, roundRadius)))
                    .into(imageView.get());
        }

    }

}
