/*
 * Gives an exposure-tracking relative layout a day background and a night background. The day
 * background is whatever the view holds after super finishes inflating it. The night background is
 * the optional NightTheme nightBackground drawable. A ThemeSubscription made in the constructor is
 * subscribed when the view attaches and disposed when it detaches, and applyTheme chooses the
 * drawable for the given mode.
 */
package com.meizu.flyme.quickcardsdk.widget.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.meizu.flyme.quickcardsdk.theme.ThemeMode;
import com.meizu.flyme.quickcardsdk.theme.ThemeSubscription;
import com.meizu.flyme.quickcardsdk.widget.expose.ExposedRelativeSaasLayout;
import com.meizu.minigame.sdk.R;

/**
 * 夜间模式相对布局
 */
public class ThemeExposedRelativeLayout extends ExposedRelativeSaasLayout implements Themeable {

    private ThemeSubscription themeHelper;
    private Drawable dayBackground;
    private Drawable nightBackground;

    public ThemeExposedRelativeLayout(Context context) {
        this(context, null);
    }

    public ThemeExposedRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeExposedRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ThemeExposedRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Captured after super so that a background from XML or a style is included; null when
        // none was set.
        dayBackground = getBackground();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NightTheme);
        nightBackground = typedArray.getDrawable(R.styleable.NightTheme_nightBackground);
        // Must follow the read; when attrs is null the attribute counts as absent and
        // nightBackground is null.
        typedArray.recycle();
        themeHelper = ThemeSubscription.create(this);
    }

    @Override
    public void applyTheme(ThemeMode mode) {
        // The day branch is unconditional, so it overwrites any background assigned in code and
        // clears the background when dayBackground is null.
        if (ThemeMode.DAY_MODE.equals(mode)) {
            setBackground(dayBackground);
        } else if (ThemeMode.NIGHT_MODE.equals(mode)) {
            // A missing night drawable makes the night switch a no-op; a null mode or any other
            // mode also leaves the view untouched.
            if (nightBackground == null) {
                return;
            }
            setBackground(nightBackground);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (themeHelper != null) {
            themeHelper.subscribe(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (themeHelper != null) {
            themeHelper.dispose();
        }
    }
}
