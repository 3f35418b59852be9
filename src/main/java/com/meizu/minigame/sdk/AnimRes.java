package com.meizu.minigame.sdk;

public final class AnimRes {
    
    public static final int abc_fade_in = 0x7f010000;
    
    public static final int abc_fade_out = 0x7f010001;
    
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    
    public static final int abc_popup_enter = 0x7f010003;
    
    public static final int abc_popup_exit = 0x7f010004;
    
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    
    public static final int abc_slide_in_bottom = 0x7f010006;
    
    public static final int abc_slide_in_top = 0x7f010007;
    
    public static final int abc_slide_out_bottom = 0x7f010008;
    
    public static final int abc_slide_out_top = 0x7f010009;
    
    public static final int abc_tooltip_enter = 0x7f01000a;
    
    public static final int abc_tooltip_exit = 0x7f01000b;
    
    public static final int activity_close_enter = 0x7f01000c;
    
    public static final int activity_close_exit = 0x7f01000d;
    
    public static final int activity_incentive_close = 0x7f01000e;
    
    public static final int activity_incentive_open = 0x7f01000f;
    
    public static final int activity_open_enter;
    
    public static final int activity_open_exit;
    
    public static final int alpha_in = 0x7f010012;
    
    public static final int alpha_out = 0x7f010013;
    
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010014;
    
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010015;
    
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010016;
    
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010017;
    
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010018;
    
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010019;
    
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001a;
    
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001b;
    
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001c;
    
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001d;
    
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001e;
    
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001f;
    
    public static final int design_bottom_sheet_slide_in = 0x7f010020;
    
    public static final int design_bottom_sheet_slide_out = 0x7f010021;
    
    public static final int design_snackbar_in = 0x7f010022;
    
    public static final int design_snackbar_out = 0x7f010023;
    
    public static final int dialog_in = 0x7f010024;
    
    public static final int dialog_out = 0x7f010025;
    
    public static final int mz_dialog_alert_anim_enter = 0x7f010026;
    
    public static final int mz_dialog_alert_anim_exit = 0x7f010027;
    
    public static final int page_close_exit;
    
    public static final int page_open_enter;
    
    public static final int red_envlop_add;
    
    public static final int red_envlop_open_scale;
    
    public static final int red_envlop_scale;
    
    public static final int slide_in_down;
    
    public static final int slide_out_up;
    
    public static final int tt_dislike_animation_dismiss = 0x7f01002f;
    
    public static final int tt_dislike_animation_show = 0x7f010030;

    static {
        activity_open_enter = 0x7f010010;
        activity_open_exit = 0x7f010011;
        page_close_exit = 0x7f010028;
        page_open_enter = 0x7f010029;
        red_envlop_add = 0x7f01002a;
        red_envlop_open_scale = 0x7f01002b;
        red_envlop_scale = 0x7f01002c;
        slide_in_down = 0x7f01002d;
        slide_out_up = 0x7f01002e;
    }
}
