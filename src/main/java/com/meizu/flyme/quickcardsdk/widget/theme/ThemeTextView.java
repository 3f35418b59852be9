/*
 * Themes an AppCompatTextView by switching text color, background and alpha between values
 * captured from the inflated view and optional night values from NightTheme attributes. A property
 * switches only when its night value was given: a nonzero nightTextColor, a non-null
 * nightBackground or a nightAlpha of 0 or more. Both setTextColor overrides refresh the stored day
 * color whenever ThemeManager reports day mode. Colors set in code during the day therefore
 * survive a trip to night and back. The ThemeSubscription is created once in the constructor and
 * tied to attach and detach.
 */
package com.meizu.flyme.quickcardsdk.widget.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.meizu.flyme.quickcardsdk.theme.ThemeManager;
import com.meizu.flyme.quickcardsdk.theme.ThemeMode;
import com.meizu.flyme.quickcardsdk.theme.ThemeSubscription;
import com.meizu.minigame.sdk.R;

/**
 * 夜间模式文本
 */
public class ThemeTextView extends AppCompatTextView implements Themeable {

    private int nightTextColor;
    private int dayTextColor;

    private Drawable dayBackground;
    private Drawable nightBackground;

    private float nightAlpha = -1;
    private float dayAlpha;


    private ThemeSubscription themeHelper;

    public ThemeTextView(Context context) {
        this(context, null);
    }

    public ThemeTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getCurrentTextColor returns the color for the current drawable state, so a
        // ColorStateList is reduced to one int and day mode restores only that single color.
        dayTextColor = getCurrentTextColor();
        dayBackground = getBackground();
        dayAlpha = getAlpha();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NightTheme);
        // 0 doubles as the absent marker, so fully transparent cannot serve as a night color.
        nightTextColor = typedArray.getColor(R.styleable.NightTheme_nightTextColor, 0);
        nightBackground = typedArray.getDrawable(R.styleable.NightTheme_nightBackground);
        nightAlpha = typedArray.getFloat(R.styleable.NightTheme_nightAlpha, -1);
        typedArray.recycle();
        themeHelper = ThemeSubscription.create(this);
    }


    @Override
    public void applyTheme(ThemeMode mode) {
        if (ThemeMode.DAY_MODE.equals(mode)) {
            if (nightTextColor != 0) {
                // Goes through the int override, which stores the same day color again when
                // ThemeManager reports day.
                setTextColor(dayTextColor);
            }
            if (nightBackground != null) {
                setBackground(dayBackground);
            }
            if (nightAlpha >= 0) {
                // Example: dayAlpha 1.0 and nightAlpha 0.5 switch between 1.0 and 0.5; the default
                // -1 skips alpha in both modes.
                setAlpha(dayAlpha);
            }
        } else if (ThemeMode.NIGHT_MODE.equals(mode)) {
            if (nightTextColor != 0) {
                // The override leaves dayTextColor alone here as long as ThemeManager does not
                // report day mode.
                setTextColor(nightTextColor);
            }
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

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        // Checked against ThemeManager's global mode, not against the last mode applied to this
        // view.
        if (ThemeMode.DAY_MODE.equals(ThemeManager.getInstance().getThemeMode())) {
            dayTextColor = getCurrentTextColor();
        }
    }

    @Override
    public void setTextColor(ColorStateList colors) {
        super.setTextColor(colors);
        // The same rule applies to a ColorStateList: its color for the current state becomes the
        // day color.
        if (ThemeMode.DAY_MODE.equals(ThemeManager.getInstance().getThemeMode())) {
            dayTextColor = getCurrentTextColor();
        }
    }
}
