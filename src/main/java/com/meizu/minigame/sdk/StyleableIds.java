/*
 * Gives the styleable arrays and attribute indexes that two custom views read, under their
 * R.styleable names.
 */
package com.meizu.minigame.sdk;

/**
 * Holds the styleables that custom views read, each set to the R.styleable entry of the same name,
 * the way DrawableRes holds drawables.
 */
public final class StyleableIds {
    /**
     * An int[] styleable is the attribute set passed to obtainStyledAttributes; each Name_attr int
     * after it is an index into the resulting TypedArray, not a resource id.
     */
    public final static int[] AnimDownLoadView = R.styleable.AnimDownLoadView;
    public final static int AnimDownLoadView_mcDownLoadText = R.styleable.AnimDownLoadView_mcDownLoadText;
    /**
     * The ten RCLinearLayout_ indexes all belong to the RCLinearLayout array, so they are valid
     * only against a TypedArray obtained with it.
     */
    public final static int[] RCLinearLayout = R.styleable.RCLinearLayout;
    public final static int RCLinearLayout_clip_background = R.styleable.RCLinearLayout_clip_background;
    public final static int RCLinearLayout_round_as_circle = R.styleable.RCLinearLayout_round_as_circle;
    public final static int RCLinearLayout_round_corner = R.styleable.RCLinearLayout_round_corner;
    public final static int RCLinearLayout_round_corner_bottom_left = R.styleable.RCLinearLayout_round_corner_bottom_left;
    public final static int RCLinearLayout_round_corner_bottom_right = R.styleable.RCLinearLayout_round_corner_bottom_right;
    public final static int RCLinearLayout_round_corner_top_left = R.styleable.RCLinearLayout_round_corner_top_left;
    public final static int RCLinearLayout_round_corner_top_right = R.styleable.RCLinearLayout_round_corner_top_right;
    public final static int RCLinearLayout_set_round = R.styleable.RCLinearLayout_set_round;
    public final static int RCLinearLayout_stroke_color = R.styleable.RCLinearLayout_stroke_color;
    public final static int RCLinearLayout_stroke_width = R.styleable.RCLinearLayout_stroke_width;
}
