/*
 * Themes a plain LinearLayout by switching its background and alpha between day and night values.
 * The day values are captured from the view right after inflation, and the night values come from
 * the optional NightTheme attributes. applyTheme changes a property only when its night value was
 * given. Theme updates are subscribed from attach until detach through a ThemeSubscription created
 * in the constructor.
 */
package com.meizu.flyme.quickcardsdk.widget.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.meizu.flyme.quickcardsdk.theme.ThemeMode;
import com.meizu.flyme.quickcardsdk.theme.ThemeSubscription;
import com.meizu.minigame.sdk.R;

/**
 * 夜间模式线性布局
 */
public class ThemeLinearLayout extends LinearLayout implements Themeable {

    private Drawable dayBackground;
    private Drawable nightBackground;
    /**
     * -1 marks an absent nightAlpha; any value of 0 or more turns alpha switching on.
     */
    private float nightAlpha = -1;
    /**
     * Alpha at construction, for example 1.0, which day mode restores.
     */
    private float dayAlpha;


    private ThemeSubscription themeHelper;

    public ThemeLinearLayout(Context context) {
        this(context, null);
    }

    public ThemeLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ThemeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        dayBackground = getBackground();
        dayAlpha = getAlpha();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NightTheme);
        nightBackground = typedArray.getDrawable(R.styleable.NightTheme_nightBackground);
        // The -1 default keeps the absent marker when the attribute is missing, and the TypedArray
        // is recycled right after.
        nightAlpha = typedArray.getFloat(R.styleable.NightTheme_nightAlpha, -1);
        typedArray.recycle();
        themeHelper = ThemeSubscription.create(this);
    }


    @Override
    public void applyTheme(ThemeMode mode) {
        if (ThemeMode.DAY_MODE.equals(mode)) {
            // Guarded by the night value, so a layout with no night background keeps, in day mode,
            // any background set in code.
            if (nightBackground != null) {
                setBackground(dayBackground);
            }
            if (nightAlpha >= 0) {
                // Example: nightAlpha 0.6 with dayAlpha 1.0 gives 0.6 at night and 1.0 again by
                // day. With nightAlpha -1, alpha is never changed here.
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
        // Paired with dispose in onDetachedFromWindow, so the view takes part in theme updates
        // only while attached.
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
