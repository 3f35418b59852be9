/*
 * Exposes the SDK's animation resource ids as public static final ints, each copied from the
 * generated R.anim class, so other code can reach them through one holder. Most fields take their
 * value in their declaration; nine are blank finals that the static block at the end assigns.
 * Reading any field first initializes the class, so every value is set before use.
 */
package com.meizu.minigame.sdk;

public final class AnimRes {
    
    /**
     * Fade, popup, slide and tooltip animation ids, each equal to the matching R.anim id once the
     * class is loaded.
     */
    public static final int abc_fade_in = R.anim.abc_fade_in;
    
    public static final int abc_fade_out = R.anim.abc_fade_out;
    
    public static final int abc_grow_fade_in_from_bottom = R.anim.abc_grow_fade_in_from_bottom;
    
    public static final int abc_popup_enter = R.anim.abc_popup_enter;
    
    public static final int abc_popup_exit = R.anim.abc_popup_exit;
    
    public static final int abc_shrink_fade_out_from_bottom = R.anim.abc_shrink_fade_out_from_bottom;
    
    public static final int abc_slide_in_bottom = R.anim.abc_slide_in_bottom;
    
    public static final int abc_slide_in_top = R.anim.abc_slide_in_top;
    
    public static final int abc_slide_out_bottom = R.anim.abc_slide_out_bottom;
    
    public static final int abc_slide_out_top = R.anim.abc_slide_out_top;
    
    public static final int abc_tooltip_enter = R.anim.abc_tooltip_enter;
    
    public static final int abc_tooltip_exit = R.anim.abc_tooltip_exit;
    
    /**
     * Activity close and incentive open/close animation ids.
     */
    public static final int activity_close_enter = R.anim.activity_close_enter;
    
    public static final int activity_close_exit = R.anim.activity_close_exit;
    
    public static final int activity_incentive_close = R.anim.activity_incentive_close;
    
    public static final int activity_incentive_open = R.anim.activity_incentive_open;
    
    /**
     * Blank final with no initializer here; the static block assigns it, as it does every field
     * below that is declared without a value.
     */
    public static final int activity_open_enter;
    
    public static final int activity_open_exit;
    
    public static final int alpha_in = R.anim.alpha_in;
    
    public static final int alpha_out = R.anim.alpha_out;
    
    /**
     * Checkbox and radio button transition animation ids, copied one to one from R.anim.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = R.anim.btn_checkbox_to_checked_box_inner_merged_animation;
    
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = R.anim.btn_checkbox_to_checked_box_outer_merged_animation;
    
    public static final int btn_checkbox_to_checked_icon_null_animation = R.anim.btn_checkbox_to_checked_icon_null_animation;
    
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = R.anim.btn_checkbox_to_unchecked_box_inner_merged_animation;
    
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = R.anim.btn_checkbox_to_unchecked_check_path_merged_animation;
    
    public static final int btn_checkbox_to_unchecked_icon_null_animation = R.anim.btn_checkbox_to_unchecked_icon_null_animation;
    
    public static final int btn_radio_to_off_mtrl_dot_group_animation = R.anim.btn_radio_to_off_mtrl_dot_group_animation;
    
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = R.anim.btn_radio_to_off_mtrl_ring_outer_animation;
    
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = R.anim.btn_radio_to_off_mtrl_ring_outer_path_animation;
    
    public static final int btn_radio_to_on_mtrl_dot_group_animation = R.anim.btn_radio_to_on_mtrl_dot_group_animation;
    
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = R.anim.btn_radio_to_on_mtrl_ring_outer_animation;
    
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = R.anim.btn_radio_to_on_mtrl_ring_outer_path_animation;
    
    /**
     * Bottom sheet and snackbar enter and exit animation ids.
     */
    public static final int design_bottom_sheet_slide_in = R.anim.design_bottom_sheet_slide_in;
    
    public static final int design_bottom_sheet_slide_out = R.anim.design_bottom_sheet_slide_out;
    
    public static final int design_snackbar_in = R.anim.design_snackbar_in;
    
    public static final int design_snackbar_out = R.anim.design_snackbar_out;
    
    /**
     * Dialog enter and exit animation ids, including the mz alert dialog pair.
     */
    public static final int dialog_in = R.anim.dialog_in;
    
    public static final int dialog_out = R.anim.dialog_out;
    
    public static final int mz_dialog_alert_anim_enter = R.anim.mz_dialog_alert_anim_enter;
    
    public static final int mz_dialog_alert_anim_exit = R.anim.mz_dialog_alert_anim_exit;
    
    /**
     * These seven page, red_envlop and slide fields are all blank finals set in the static block.
     */
    public static final int page_close_exit;
    
    public static final int page_open_enter;
    
    public static final int red_envlop_add;
    
    public static final int red_envlop_open_scale;
    
    public static final int red_envlop_scale;
    
    public static final int slide_in_down;
    
    public static final int slide_out_up;
    
    /**
     * Dislike dismiss and show animation ids, assigned in their declarations like most fields.
     */
    public static final int tt_dislike_animation_dismiss = R.anim.tt_dislike_animation_dismiss;
    
    public static final int tt_dislike_animation_show = R.anim.tt_dislike_animation_show;

    static {
        // Runs once at class initialization, after the field initializers above since static
        // initializers run in textual order; each blank final must be assigned here exactly once
        // or the class does not compile.
        activity_open_enter = R.anim.activity_open_enter;
        activity_open_exit = R.anim.activity_open_exit;
        page_close_exit = R.anim.page_close_exit;
        page_open_enter = R.anim.page_open_enter;
        red_envlop_add = R.anim.red_envlop_add;
        red_envlop_open_scale = R.anim.red_envlop_open_scale;
        red_envlop_scale = R.anim.red_envlop_scale;
        slide_in_down = R.anim.slide_in_down;
        slide_out_up = R.anim.slide_out_up;
    }
}
