/*
 * Themes a LoadingTextView by switching its loading text color, background and alpha between day
 * and night values. The day values are read from the view after inflation and the night values
 * from NightTheme attributes. The values 0, null and -1 mark an absent night color, background and
 * alpha, and each property switches only when its night value exists. The setLoadingTextColor
 * override keeps the stored day color current when a color is set while ThemeManager reports day
 * mode, so a return to day shows the latest color, not the inflated one. The subscription follows
 * attach and detach.
 */
package com.meizu.flyme.quickcardsdk.widget.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.meizu.flyme.quickcardsdk.theme.ThemeManager;
import com.meizu.flyme.quickcardsdk.theme.ThemeMode;
import com.meizu.flyme.quickcardsdk.theme.ThemeSubscription;
import com.meizu.flyme.quickcardsdk.widget.LoadingTextView;
import com.meizu.minigame.sdk.R;

/**
 * 夜间加载文本
 */
public class ThemeLoadingTextView extends LoadingTextView implements Themeable {

    private int nightTextColor;
    private int dayTextColor;

    private Drawable dayBackground;
    private Drawable nightBackground;

    private float nightAlpha = -1;
    private float dayAlpha;

    private ThemeSubscription themeHelper;

    public ThemeLoadingTextView(Context context) {
        this(context, null);
    }

    public ThemeLoadingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeLoadingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Captured through getCurrentTextColor, but day mode restores it through
        // setLoadingTextColor rather than setTextColor.
        dayTextColor = getCurrentTextColor();
        dayBackground = getBackground();
        dayAlpha = getAlpha();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NightTheme);
        // The default 0 means no night color, so a fully transparent 0x00000000 night color cannot
        // be told apart from an absent one and turns color switching off.
        nightTextColor = typedArray.getColor(R.styleable.NightTheme_nightTextLoadingColor, 0);
        nightBackground = typedArray.getDrawable(R.styleable.NightTheme_nightBackground);
        nightAlpha = typedArray.getFloat(R.styleable.NightTheme_nightAlpha, -1.0f);
        typedArray.recycle();
        themeHelper = ThemeSubscription.create(this);
    }

    @Override
    public void applyTheme(ThemeMode mode) {
        if (ThemeMode.DAY_MODE.equals(mode)) {
            if (nightTextColor != 0) {
                // Goes through the override below, which in day mode just stores the same
                // dayTextColor again; invalidate forces the loading text to redraw.
                setLoadingTextColor(dayTextColor);
                invalidate();
            }
            if (nightBackground != null) {
                setBackground(dayBackground);
            }
            if (nightAlpha >= 0) {
                setAlpha(dayAlpha);
            }
        } else if (ThemeMode.NIGHT_MODE.equals(mode)) {
            if (nightTextColor != 0) {
                // The override stores this as the day color only if ThemeManager reports day mode
                // at the moment of the call.
                setLoadingTextColor(nightTextColor);
                invalidate();
            }
            if (nightBackground != null)
                setBackground(nightBackground);
            if (nightAlpha >= 0) {
                // Example: nightAlpha 0.5 sets 0.5 here, and a later day switch restores the alpha
                // captured in the constructor.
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
    public void setLoadingTextColor(int textColor) {
        super.setLoadingTextColor(textColor);
        // Colors set by callers during night mode are drawn but not remembered, so the next day
        // switch restores the last day-mode color.
        if (ThemeMode.DAY_MODE.equals(ThemeManager.getInstance().getThemeMode())) {
            dayTextColor = textColor;
        }
    }

    /**
     * Forwards to setTextPaintSize of LoadingTextView.
     */
    public void setPaintTextSize(float size) {
        setTextPaintSize(size);
    }
}
