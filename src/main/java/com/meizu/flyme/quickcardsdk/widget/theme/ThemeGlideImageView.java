/*
 * Adds URL image loading to the themed image view and hands each load to ImageLoaderProxy together
 * with a placeholder resource and an optional corner radius. Both values come from the GlideView
 * attributes. The card config, when present, replaces the placeholder during construction. The
 * setters change the values only for later loads.
 */
package com.meizu.flyme.quickcardsdk.widget.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.meizu.flyme.quickcardsdk.QuickCardManager;
import com.meizu.flyme.quickcardsdk.utils.imageloader.ImageLoaderProxy;
import com.meizu.minigame.sdk.R;

import java.lang.ref.WeakReference;

/**
 * 夜间模式图片
 */
public class ThemeGlideImageView extends ThemeImageView {

    /**
     * Corner radius in pixels from glide_round_radius; 0 selects the load without rounding.
     */
    private int radius;

    /**
     * Resource id shown while an image loads; 0 when the attribute is absent and no card config
     * overrides it.
     */
    private int placeholderRes;

    private boolean adjustAlpha = false;
    private float pressedAlpha = 0.4f;
    private float disabledAlpha = 0.3f;

    public ThemeGlideImageView(Context context) {
        this(context, null);
    }

    public ThemeGlideImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeGlideImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GlideView);

        radius = typedArray.getDimensionPixelSize(R.styleable.GlideView_glide_round_radius, 0);
        placeholderRes = typedArray.getResourceId(R.styleable.GlideView_glide_placeholder, 0);

        typedArray.recycle();

        // When the center config has a card config, its card placeholder replaces the one from XML
        // and is shown at once, before any URL is loaded.
        if (QuickCardManager.getInstance().getCardConfig() != null) {
            placeholderRes = QuickCardManager.getInstance().getCardConfig().getCard_image_placeholder_bg();
            setImageResource(placeholderRes);
        }
    }

    public void loadImage(String url) {
        // For example, radius 12 takes the rounded overload with 12 px and radius 0 takes the
        // plain one. Both calls pass this view wrapped in a WeakReference.
        if (radius != 0) {
            ImageLoaderProxy.getInstance().loadImage(getContext(), url, new WeakReference<ImageView>(this), placeholderRes, radius);
        } else {
            ImageLoaderProxy.getInstance().loadImage(getContext(), url, new WeakReference<ImageView>(this), placeholderRes);
        }
    }

    /**
     * Same as loadImage with the same URL.
     */
    public void setImageUrl(String url) {
        loadImage(url);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        if (adjustAlpha) {
            // Pressed takes precedence: a pressed view gets 0.4, otherwise an enabled view gets
            // 1.0 and a disabled one gets 0.3.
            setAlpha(isPressed() ? pressedAlpha : (isEnabled() ? 1.0f : disabledAlpha));
        }
    }

    /**
     * Only stored: it applies to the next loadImage call and does not change the image already
     * shown.
     */
    public void setPlaceholder(int drawable) {
        this.placeholderRes = drawable;
    }

    /**
     * Pixel radius for the next loadImage call; setting 0 sends later loads to the unrounded
     * overload.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }
}
