/*
 * Themes an OverScrollLayout by switching its background between the drawable present after
 * inflation and an optional NightTheme night drawable. The three-argument constructor collects
 * both drawables and creates a ThemeSubscription bound to this view. The subscription is
 * subscribed on attach and disposed on detach, and applyTheme selects the drawable for the mode it
 * is given.
 */
package com.meizu.flyme.quickcardsdk.widget.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.meizu.flyme.quickcardsdk.theme.ThemeMode;
import com.meizu.flyme.quickcardsdk.theme.ThemeSubscription;
import com.meizu.flyme.quickcardsdk.widget.OverScrollLayout;
import com.meizu.minigame.sdk.R;

/**
 * 夜间模式回弹滚动布局
 */
public class ThemeOverScrollLayout extends OverScrollLayout implements Themeable {


    private ThemeSubscription themeHelper;
    private Drawable dayBackground;
    private Drawable nightBackground;

    public ThemeOverScrollLayout(Context context) {
        this(context, null);
    }

    public ThemeOverScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeOverScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // This constructor reads the night attributes and creates the subscription. The one-
        // and two-argument constructors delegate here.
        super(context, attrs, defStyleAttr);
        dayBackground = getBackground();
        // With null attrs, as passed by the one-argument constructor, the night attribute is
        // absent and nightBackground ends up null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NightTheme);
        nightBackground = typedArray.getDrawable(R.styleable.NightTheme_nightBackground);
        // Recycled as soon as the only read is done.
        typedArray.recycle();

        themeHelper = ThemeSubscription.create(this);
    }

    @Override
    public void applyTheme(ThemeMode mode) {
        if (ThemeMode.DAY_MODE.equals(mode)) {
            // dayBackground is null when XML set none. In that case the background is cleared.
            setBackground(dayBackground);
        } else if (ThemeMode.NIGHT_MODE.equals(mode)){
            // A missing night drawable keeps the day background at night rather than clearing it;
            // a null or unknown mode matches neither branch.
            if (nightBackground == null) {
                return;
            }
            setBackground(nightBackground);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Created by the constructor before the view is attached.
        if (themeHelper != null) {
            themeHelper.subscribe(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (themeHelper != null) {
            // Ends the subscription made on attach; a later attach subscribes the same helper
            // again.
            themeHelper.dispose();
        }
    }
}
