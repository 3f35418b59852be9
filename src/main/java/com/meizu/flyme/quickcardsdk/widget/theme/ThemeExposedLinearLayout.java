/*
 * Switches an exposure-tracking linear layout between a day background and a night background. The
 * constructor treats the background present after inflation as the day look. It reads an optional
 * night drawable from the NightTheme attributes and creates a ThemeSubscription bound to this
 * view. The subscription is subscribed on attach and disposed on detach, and applyTheme picks the
 * drawable for whatever mode it is handed.
 */
package com.meizu.flyme.quickcardsdk.widget.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.meizu.flyme.quickcardsdk.theme.ThemeMode;
import com.meizu.flyme.quickcardsdk.theme.ThemeSubscription;
import com.meizu.flyme.quickcardsdk.widget.expose.ExposedLinearSaasLayout;
import com.meizu.minigame.sdk.R;

/**
 * 夜间模式线性布局
 */
public class ThemeExposedLinearLayout extends ExposedLinearSaasLayout implements Themeable {

    private ThemeSubscription themeHelper;
    private Drawable dayBackground;
    private Drawable nightBackground;

    public ThemeExposedLinearLayout(Context context) {
        this(context, null);
    }

    public ThemeExposedLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeExposedLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ThemeExposedLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Read after super, so it holds the background that XML or a style set, which may be null;
        // day mode restores exactly this drawable.
        dayBackground = getBackground();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NightTheme);
        nightBackground = typedArray.getDrawable(R.styleable.NightTheme_nightBackground);
        // Recycling returns the TypedArray to the shared pool, so it must come after the last
        // read. With null attrs, as when the view is built in code, nightBackground stays null.
        typedArray.recycle();

        themeHelper = ThemeSubscription.create(this);
    }

    @Override
    public void applyTheme(ThemeMode mode) {
        // Day mode always sets dayBackground, so a background set later in code is replaced, and a
        // null dayBackground clears it. A null or other mode matches neither branch and changes
        // nothing.
        if (ThemeMode.DAY_MODE.equals(mode)) {
            setBackground(dayBackground);
        } else if (ThemeMode.NIGHT_MODE.equals(mode)){
            // Without a night drawable, night mode keeps the current background instead of
            // clearing it.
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
