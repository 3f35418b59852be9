/*
 * Gives a bare View a day background and a night background. The constructor keeps the background
 * from inflation as the day look and the NightTheme nightBackground as the night look. It then
 * creates a ThemeSubscription bound to this view, which is subscribed on attach and disposed on
 * detach, and applyTheme sets the background that matches the mode it receives.
 */
package com.meizu.flyme.quickcardsdk.widget.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.meizu.flyme.quickcardsdk.theme.ThemeMode;
import com.meizu.flyme.quickcardsdk.theme.ThemeSubscription;
import com.meizu.minigame.sdk.R;

/**
 * 夜间模式view
 */
public class ThemeView extends View implements Themeable {

    private ThemeSubscription themeHelper;
    private Drawable dayBackground;
    private Drawable nightBackground;

    public ThemeView(Context context) {
        this(context, null);
    }

    public ThemeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ThemeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Taken after super so that backgrounds from XML or a style are included; it may be null.
        dayBackground = getBackground();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NightTheme);
        nightBackground = typedArray.getDrawable(R.styleable.NightTheme_nightBackground);
        // Recycled after the read; when attrs is null, nightBackground stays null.
        typedArray.recycle();
        themeHelper = ThemeSubscription.create(this);
    }

    @Override
    public void applyTheme(ThemeMode mode) {
        if (ThemeMode.DAY_MODE.equals(mode)) {
            // Unconditional, so a null day background clears the view and any background set in
            // code is overwritten.
            setBackground(dayBackground);
        } else if (ThemeMode.NIGHT_MODE.equals(mode)){
            // Without a night drawable the night switch does nothing, and modes other than day and
            // night are ignored as well.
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
            // The helper was created in the constructor; each attach subscribes it and each detach
            // disposes it.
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
