/*
 * Swaps an image view's background and alpha between day and night values as the theme mode
 * changes. The day values are whatever the view had after inflation, and the night values come
 * from the NightTheme attributes. A ThemeSubscription made at construction delivers modes to
 * applyTheme while the view is attached to a window.
 */
package com.meizu.flyme.quickcardsdk.widget.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.meizu.flyme.quickcardsdk.theme.ThemeMode;
import com.meizu.flyme.quickcardsdk.theme.ThemeSubscription;
import com.meizu.minigame.sdk.R;

/**
 * An ImageView that follows the night mode.
 */
public class ThemeImageView extends AppCompatImageView implements Themeable {

    private Drawable dayBackground;
    private Drawable nightBackground;
    /**
     * -1 means no night alpha was given.
     */
    private float nightAlpha = -1;
    private float dayAlpha;

    private ThemeSubscription themeHelper;

    public ThemeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read after super() so that the background and alpha set by the XML are kept as the day
        // look to restore later.
        dayBackground = getBackground();
        dayAlpha = getAlpha();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NightTheme);
        nightBackground = typedArray.getDrawable(R.styleable.NightTheme_nightBackground);
        nightAlpha = typedArray.getFloat(R.styleable.NightTheme_nightAlpha, -1);
        typedArray.recycle();
        themeHelper = ThemeSubscription.create(this);
    }

    @Override
    public void applyTheme(ThemeMode mode) {
        // Each property changes only when a night value was given, so a view without NightTheme
        // attributes keeps its own look in both modes; a mode other than these two changes
        // nothing.
        if (ThemeMode.DAY_MODE.equals(mode)) {
            if (nightBackground != null) {
                setBackground(dayBackground);
            }
            if (nightAlpha >= 0) {
                setAlpha(dayAlpha);
            }
        } else if (ThemeMode.NIGHT_MODE.equals(mode)) {
            if (nightBackground != null)
                setBackground(nightBackground);
            if (nightAlpha >= 0) {
                setAlpha(nightAlpha);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (themeHelper != null)
            themeHelper.subscribe(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (themeHelper != null) {
            themeHelper.dispose();
        }
    }
}
