package com.meizu.minigame.sdk.saas;

import android.content.Context;
import android.widget.ImageView;

import com.meizu.flyme.quickcardsdk.utils.imageloader.CardImageLoaderListener;
import com.meizu.minigame.sdk.saas.Listener.SaasImageLoaderListener;

import java.lang.ref.WeakReference;

public class ImageLoaderAdapter implements CardImageLoaderListener {
    SaasImageLoaderListener listener;

    public ImageLoaderAdapter(SaasImageLoaderListener listener) {
        this.listener = listener;
    }

    @Override
    public void clearCache() {
        if (null != listener) {
            listener.clearCache();
        }
    }

    @Override
    public void init(Context context) {
        if (null != listener) {
            listener.init(context);
        }
    }

    @Override
    public void loadImage(Context context, String url, WeakReference<ImageView> iv) {
        if (null != listener) {
            listener.loadImage(context, url, iv);
        }
    }

    @Override
    public void loadImage(Context context, String url, WeakReference<ImageView> iv, int corner) {
        // The card passes a placeholder drawable id here, not a size the host could request.
        if (null != listener) {
            listener.loadImage(context, url, iv);
        }
    }

    @Override
    public void loadImage(Context context, String url, WeakReference<ImageView> iv, int width, int height) {
        // The card passes a placeholder drawable id and a corner radius, not the sizes the host reads.
        if (null != listener) {
            listener.loadImage(context, url, iv);
        }
    }
}
