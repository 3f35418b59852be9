/*
 * Maps 345 names to fixed int identifiers, one public static final field per name, with no methods
 * and no mutable state. Values ascend with the field order, which sorts names by character code:
 * Blue_1, Blue_10 and Blue_5 take 2131034112, 2131034113 and 2131034114, and the capitalized names
 * come before the lowercase ones. Most fields are set in their declarations and are compile-time
 * constants. The other 34 are declared blank and get their values in the static block at the end,
 * which runs once when the class is first initialized. Callers only read the fields, and nothing
 * here computes or checks a value.
 */
package com.meizu.minigame.sdk;

/**
 * The class is final and declares no constructor, so the compiler supplies a public no-argument
 * one. Every member is static, so an instance would carry no state, and the class cannot be
 * subclassed.
 */
public final class ColorIds {
    /**
     * Blank final with no initializer, so it is not a constant variable and the static block is
     * its only source. A class reading Blue_1 fetches it at run time, and that read initializes
     * this class if it has not been initialized yet.
     */
    public static final int Blue_1;
    /**
     * Set inline with a constant expression, so it is a constant variable. A class that reads
     * Blue_10 gets 2131034113 copied into its own compiled code, and the read does not initialize
     * this class. Changing this number needs every reader recompiled, unlike blank finals such as
     * Blue_1.
     */
    public static final int Blue_10 = 2131034113;
    public static final int Blue_5;
    public static final int Blue_bg = 2131034115;
    /**
     * The abc_ fields, through abc_tint_switch_track, hold 25 consecutive values, 2131034116 to
     * 2131034140, one per field in name order.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131034116;
    public static final int abc_background_cache_hint_selector_material_light = 2131034117;
    public static final int abc_btn_colored_borderless_text_material = 2131034118;
    public static final int abc_btn_colored_text_material = 2131034119;
    public static final int abc_color_highlight_material = 2131034120;
    public static final int abc_decor_view_status_guard = 2131034121;
    public static final int abc_decor_view_status_guard_light = 2131034122;
    public static final int abc_hint_foreground_material_dark = 2131034123;
    public static final int abc_hint_foreground_material_light = 2131034124;
    public static final int abc_primary_text_disable_only_material_dark = 2131034125;
    public static final int abc_primary_text_disable_only_material_light = 2131034126;
    public static final int abc_primary_text_material_dark = 2131034127;
    public static final int abc_primary_text_material_light = 2131034128;
    public static final int abc_search_url_text = 2131034129;
    public static final int abc_search_url_text_normal = 2131034130;
    public static final int abc_search_url_text_pressed = 2131034131;
    public static final int abc_search_url_text_selected = 2131034132;
    public static final int abc_secondary_text_material_dark = 2131034133;
    public static final int abc_secondary_text_material_light = 2131034134;
    public static final int abc_tint_btn_checkable = 2131034135;
    public static final int abc_tint_default = 2131034136;
    public static final int abc_tint_edittext = 2131034137;
    public static final int abc_tint_seek_thumb = 2131034138;
    public static final int abc_tint_spinner = 2131034139;
    public static final int abc_tint_switch_track = 2131034140;
    public static final int accent_material_dark = 2131034141;
    public static final int accent_material_light = 2131034142;
    public static final int account_theme_color = 2131034143;
    public static final int active_orange = 2131034144;
    public static final int androidx_core_ripple_material_light = 2131034145;
    public static final int androidx_core_secondary_text_default_material_light = 2131034146;
    /**
     * Blank final whose static-block value 2131034147 fills the step between
     * androidx_core_secondary_text_default_material_light at 2131034146 and
     * appdownloader_detail_download_blue at 2131034148. The sequence stays ascending whether a
     * value is written here or in the static block.
     */
    public static final int app_icon_stroke_color;
    /**
     * The thirteen appdownloader_ fields take 2131034148 to 2131034160. Within them,
     * appdownloader_s1, s13, s18, s4 and s8 go by characters rather than by numeric suffix, taking
     * 2131034156 through 2131034160 in that order.
     */
    public static final int appdownloader_detail_download_blue = 2131034148;
    public static final int appdownloader_detail_download_blue_pressed = 2131034149;
    public static final int appdownloader_detail_download_divider = 2131034150;
    public static final int appdownloader_detail_download_gray = 2131034151;
    public static final int appdownloader_detail_download_white = 2131034152;
    public static final int appdownloader_detail_download_white_pressed = 2131034153;
    public static final int appdownloader_notification_material_background_color = 2131034154;
    public static final int appdownloader_notification_title_color = 2131034155;
    public static final int appdownloader_s1 = 2131034156;
    public static final int appdownloader_s13 = 2131034157;
    public static final int appdownloader_s18 = 2131034158;
    public static final int appdownloader_s4 = 2131034159;
    public static final int appdownloader_s8 = 2131034160;
    public static final int audit_fail_prompt_color = 2131034161;
    /**
     * The four background_ fields take 2131034162 to 2131034165, each _dark one just below its
     * _light partner. The material-style pairs elsewhere in the class, such as
     * accent_material_dark and accent_material_light, repeat this pattern.
     */
    public static final int background_floating_material_dark = 2131034162;
    public static final int background_floating_material_light = 2131034163;
    public static final int background_material_dark = 2131034164;
    public static final int background_material_light = 2131034165;
    public static final int bg_end_color = 2131034166;
    public static final int bg_night = 2131034167;
    public static final int bg_not_night = 2131034168;
    public static final int bg_start_color = 2131034169;
    public static final int bg_text_grey = 2131034170;
    /**
     * The black_ group, black through black_80, covers 2131034171 to 2131034182. Of these twelve,
     * only black_35 and black_40 are blank finals, so only they are looked up at run time and only
     * they cannot serve as switch case labels.
     */
    public static final int black = 2131034171;
    public static final int black_10 = 2131034172;
    public static final int black_100 = 2131034173;
    public static final int black_20 = 2131034174;
    public static final int black_25 = 2131034175;
    public static final int black_30 = 2131034176;
    public static final int black_35;
    public static final int black_4 = 2131034178;
    public static final int black_40;
    public static final int black_45 = 2131034180;
    public static final int black_50 = 2131034181;
    public static final int black_80 = 2131034182;
    /**
     * Fourteen black_text_color_ fields run from 2131034183 to 2131034196. black_text_color_5 at
     * 2131034190 lands between _45 and _50, and black_text_color_8 at 2131034194 lands between _70
     * and _80, because names sort by character, not by number.
     */
    public static final int black_text_color_10 = 2131034183;
    public static final int black_text_color_100 = 2131034184;
    public static final int black_text_color_20 = 2131034185;
    public static final int black_text_color_25 = 2131034186;
    public static final int black_text_color_30 = 2131034187;
    public static final int black_text_color_40 = 2131034188;
    public static final int black_text_color_45 = 2131034189;
    public static final int black_text_color_5 = 2131034190;
    public static final int black_text_color_50 = 2131034191;
    public static final int black_text_color_60 = 2131034192;
    public static final int black_text_color_70 = 2131034193;
    public static final int black_text_color_8 = 2131034194;
    public static final int black_text_color_80 = 2131034195;
    public static final int black_text_color_90 = 2131034196;
    /**
     * blue_color and blue_light_color are both blank. Their static-block values, 2131034197 and
     * 2131034198, follow black_text_color_90 directly.
     */
    public static final int blue_color;
    public static final int blue_light_color;
    public static final int bottom_cancel_color = 2131034199;
    public static final int bottom_delete_color = 2131034200;
    public static final int bottom_text_selector;
    public static final int bright_foreground_disabled_material_dark = 2131034202;
    public static final int bright_foreground_disabled_material_light = 2131034203;
    public static final int bright_foreground_inverse_material_dark = 2131034204;
    public static final int bright_foreground_inverse_material_light = 2131034205;
    public static final int bright_foreground_material_dark = 2131034206;
    public static final int bright_foreground_material_light = 2131034207;
    public static final int button_material_dark = 2131034208;
    public static final int button_material_light = 2131034209;
    public static final int button_negative_default_color = 2131034210;
    public static final int button_positive_default_color = 2131034211;
    public static final int cardview_dark_background = 2131034212;
    public static final int cardview_light_background = 2131034213;
    public static final int cardview_shadow_end_color = 2131034214;
    public static final int cardview_shadow_start_color = 2131034215;
    public static final int chat_bg_color = 2131034216;
    /**
     * Blank final, assigned 2131034217 in the static block, between chat_bg_color at 2131034216
     * and close_btn_bg_corner at 2131034218.
     */
    public static final int checkbox_press_default_color;
    public static final int close_btn_bg_corner = 2131034218;
    public static final int close_btn_bg_solid = 2131034219;
    /**
     * colorAccent and colorPrimary sort before color_black because 'A' and 'P' have lower
     * character codes than the underscore. That places color_black at 2131034224, after
     * colorPrimaryDark at 2131034223.
     */
    public static final int colorAccent = 2131034220;
    public static final int colorPrimary;
    public static final int colorPrimaryDark = 2131034223;
    public static final int color_black;
    public static final int color_divide = 2131034225;
    public static final int color_grey_background = 2131034226;
    public static final int color_image_error = 2131034227;
    public static final int color_line_ticket = 2131034228;
    public static final int color_text_adopt_green = 2131034229;
    public static final int color_text_red = 2131034230;
    public static final int color_text_ticket = 2131034231;
    public static final int coral_color;
    public static final int defaultwhite = 2131034233;
    /**
     * Thirteen design_ fields, all inline, span 2131034234 to 2131034246.
     */
    public static final int design_bottom_navigation_shadow_color = 2131034234;
    public static final int design_default_color_primary = 2131034235;
    public static final int design_default_color_primary_dark = 2131034236;
    public static final int design_error = 2131034237;
    public static final int design_fab_shadow_end_color = 2131034238;
    public static final int design_fab_shadow_mid_color = 2131034239;
    public static final int design_fab_shadow_start_color = 2131034240;
    public static final int design_fab_stroke_end_inner_color = 2131034241;
    public static final int design_fab_stroke_end_outer_color = 2131034242;
    public static final int design_fab_stroke_top_inner_color = 2131034243;
    public static final int design_fab_stroke_top_outer_color = 2131034244;
    public static final int design_snackbar_background_color = 2131034245;
    public static final int design_tint_password_toggle = 2131034246;
    public static final int dim_foreground_disabled_material_dark = 2131034247;
    public static final int dim_foreground_disabled_material_light = 2131034248;
    public static final int dim_foreground_material_dark = 2131034249;
    public static final int dim_foreground_material_light = 2131034250;
    public static final int divider_background_color = 2131034251;
    public static final int divider_color = 2131034252;
    public static final int divider_list_color = 2131034253;
    /**
     * down_load_dot_color and down_load_text_color are blank while their _dark partners are
     * inline, so the four values alternate: 2131034254 blank, 2131034255 inline, 2131034256 blank,
     * 2131034257 inline.
     */
    public static final int down_load_dot_color;
    public static final int down_load_dot_color_dark = 2131034255;
    public static final int down_load_text_color;
    public static final int down_load_text_color_dark = 2131034257;
    public static final int error_color_material_dark = 2131034258;
    public static final int error_color_material_light = 2131034259;
    public static final int feedback_center_items_light = 2131034260;
    public static final int firebrick_news_color = 2131034261;
    public static final int flyme_blue = 2131034262;
    public static final int foreground_material_dark = 2131034263;
    public static final int foreground_material_light = 2131034264;
    public static final int game_over_background = 2131034265;
    public static final int grey_100 = 2131034266;
    public static final int grey_well_70 = 2131034267;
    public static final int help_label_background = 2131034268;
    public static final int highlighted_text_material_dark = 2131034269;
    public static final int highlighted_text_material_light = 2131034270;
    public static final int inside_color;
    public static final int limegreen_color;
    public static final int line_background_color = 2131034273;
    public static final int list_hovered_background;
    public static final int login_error_msg_color = 2131034275;
    /**
     * Twelve material_ fields span 2131034276 to 2131034287. material_grey_50, at 2131034283,
     * sorts between material_grey_300 and material_grey_600 by character.
     */
    public static final int material_blue_grey_800 = 2131034276;
    public static final int material_blue_grey_900 = 2131034277;
    public static final int material_blue_grey_950 = 2131034278;
    public static final int material_deep_teal_200 = 2131034279;
    public static final int material_deep_teal_500 = 2131034280;
    public static final int material_grey_100 = 2131034281;
    public static final int material_grey_300 = 2131034282;
    public static final int material_grey_50 = 2131034283;
    public static final int material_grey_600 = 2131034284;
    public static final int material_grey_800 = 2131034285;
    public static final int material_grey_850 = 2131034286;
    public static final int material_grey_900 = 2131034287;
    /**
     * The mc_ fields follow the material_ block because 'c' sorts after 'a'. Of the three, only
     * mc_text_color_black_alpha_40, at 2131034291, is blank.
     */
    public static final int mc_badge_text_shadow_color = 2131034288;
    public static final int mc_loading_alert_bg_color = 2131034289;
    public static final int mc_search_text_cursor = 2131034290;
    public static final int mc_text_color_black_alpha_40;
    public static final int mintgreen_color;
    public static final int mms_rich_editor_subject_color = 2131034293;
    public static final int msg_body_divider = 2131034294;
    /**
     * Twenty-six mtrl_ fields, all inline, take 2131034295 to 2131034320.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131034295;
    public static final int mtrl_bottom_nav_item_tint = 2131034296;
    public static final int mtrl_btn_bg_color_disabled = 2131034297;
    public static final int mtrl_btn_bg_color_selector = 2131034298;
    public static final int mtrl_btn_ripple_color = 2131034299;
    public static final int mtrl_btn_stroke_color_selector = 2131034300;
    public static final int mtrl_btn_text_btn_ripple_color = 2131034301;
    public static final int mtrl_btn_text_color_disabled = 2131034302;
    public static final int mtrl_btn_text_color_selector = 2131034303;
    public static final int mtrl_btn_transparent_bg_color = 2131034304;
    public static final int mtrl_chip_background_color = 2131034305;
    public static final int mtrl_chip_close_icon_tint = 2131034306;
    public static final int mtrl_chip_ripple_color = 2131034307;
    public static final int mtrl_chip_text_color = 2131034308;
    public static final int mtrl_fab_ripple_color = 2131034309;
    public static final int mtrl_scrim_color = 2131034310;
    public static final int mtrl_tabs_colored_ripple_color = 2131034311;
    public static final int mtrl_tabs_icon_color_selector = 2131034312;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131034313;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131034314;
    public static final int mtrl_tabs_ripple_color = 2131034315;
    public static final int mtrl_text_btn_text_color_selector = 2131034316;
    public static final int mtrl_textinput_default_box_stroke_color = 2131034317;
    public static final int mtrl_textinput_disabled_color = 2131034318;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131034319;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131034320;
    /**
     * Sixteen mz_ fields run from 2131034321 to 2131034336. mz_menu_item_disable_title and
     * mz_menu_item_enable_title are the only blank ones, set to 2131034329 and 2131034330 in the
     * static block.
     */
    public static final int mz_action_bar_right_text_color = 2131034321;
    public static final int mz_action_bar_search_text_color_hint = 2131034322;
    public static final int mz_action_bar_search_text_color_hint_white = 2131034323;
    public static final int mz_action_bar_search_text_color_white = 2131034324;
    public static final int mz_action_bar_subtitle_color = 2131034325;
    public static final int mz_action_bar_title_color = 2131034326;
    public static final int mz_button_corner_text_color_default = 2131034327;
    public static final int mz_menu_item_animation_title = 2131034328;
    public static final int mz_menu_item_disable_title;
    public static final int mz_menu_item_enable_title;
    public static final int mz_primary_text_light_no_pressed = 2131034331;
    public static final int mz_search_button_color = 2131034332;
    public static final int mz_search_edit_text_light = 2131034333;
    public static final int mz_secondary_text_light = 2131034334;
    public static final int mz_text_view_color_black_alpha_40 = 2131034335;
    public static final int mz_theme_color_firebrick = 2131034336;
    public static final int navigation_bar_bg_dark = 2131034337;
    public static final int navigation_bar_bg_light = 2131034338;
    /**
     * Blank final, assigned 2131034339, between navigation_bar_bg_light at 2131034338 and
     * notification_action_color_filter at 2131034340.
     */
    public static final int night_background_0;
    public static final int notification_action_color_filter = 2131034340;
    public static final int notification_icon_bg_color = 2131034341;
    public static final int praise_button_blue_bg;
    public static final int praise_button_red_bg = 2131034343;
    public static final int primary_dark_material_dark = 2131034344;
    public static final int primary_dark_material_light = 2131034345;
    public static final int primary_material_dark = 2131034346;
    public static final int primary_material_light = 2131034347;
    public static final int primary_text_default_material_dark = 2131034348;
    public static final int primary_text_default_material_light = 2131034349;
    public static final int primary_text_disabled_material_dark = 2131034350;
    public static final int primary_text_disabled_material_light = 2131034351;
    public static final int progressbar_background = 2131034352;
    /**
     * From ptr_down_load_dot through red_light, seven blank finals in a row take 2131034353 to
     * 2131034359. It is the longest such run in the class, and every one of them is read from this
     * class at run time.
     */
    public static final int ptr_down_load_dot;
    public static final int ptr_down_load_text_color;
    public static final int purple_color;
    public static final int quick_app_manager_clear_data_text_disable;
    public static final int quick_app_manager_clear_data_text_enable;
    public static final int red_color;
    public static final int red_light;
    public static final int ripple_material_dark = 2131034360;
    public static final int ripple_material_light = 2131034361;
    public static final int seagreen_color;
    public static final int search_divider_color = 2131034363;
    public static final int search_label_item_highlight_pressed = 2131034364;
    public static final int secondary_text_default_material_dark = 2131034365;
    public static final int secondary_text_default_material_light = 2131034366;
    public static final int secondary_text_disabled_material_dark = 2131034367;
    public static final int secondary_text_disabled_material_light = 2131034368;
    public static final int sixty_percent_black = 2131034369;
    /**
     * Eleven subscribe_item_ fields run from 2131034370 to 2131034380. Where a state has both a
     * _bg and a _stroke field, the _bg comes first.
     */
    public static final int subscribe_item_disabled_bg = 2131034370;
    public static final int subscribe_item_drag_bg = 2131034371;
    public static final int subscribe_item_drag_stroke = 2131034372;
    public static final int subscribe_item_drag_stroke_disable = 2131034373;
    public static final int subscribe_item_normal_bg = 2131034374;
    public static final int subscribe_item_normal_stroke = 2131034375;
    public static final int subscribe_item_pressed_bg = 2131034376;
    public static final int subscribe_item_pressed_stroke = 2131034377;
    public static final int subscribe_item_selected_bg = 2131034378;
    public static final int subscribe_item_selected_stroke = 2131034379;
    public static final int subscribe_item_text_color_pressed = 2131034380;
    /**
     * Six switch_thumb_ fields, 2131034381 to 2131034386, each _dark followed by its _light.
     */
    public static final int switch_thumb_disabled_material_dark = 2131034381;
    public static final int switch_thumb_disabled_material_light = 2131034382;
    public static final int switch_thumb_material_dark = 2131034383;
    public static final int switch_thumb_material_light = 2131034384;
    public static final int switch_thumb_normal_material_dark = 2131034385;
    public static final int switch_thumb_normal_material_light = 2131034386;
    public static final int ten_percent_black = 2131034387;
    public static final int text_bt_color = 2131034389;
    /**
     * tomato_color and tomato_light are blank, set to 2131034390 and 2131034391, right after
     * text_bt_color at 2131034389.
     */
    public static final int tomato_color;
    public static final int tomato_light;
    public static final int tooltip_background_dark = 2131034392;
    public static final int tooltip_background_light = 2131034393;
    public static final int transparent = 2131034394;
    /**
     * Fifty tt_ fields, all inline, take 2131034395 to 2131034444. Names like tt_ssxinzi12 come
     * ahead of tt_ssxinzi4 because they follow character order, as elsewhere in the class.
     */
    public static final int tt_cancle_bg = 2131034395;
    public static final int tt_divider = 2131034396;
    public static final int tt_download_app_name = 2131034397;
    public static final int tt_download_bar_background = 2131034398;
    public static final int tt_download_bar_background_new = 2131034399;
    public static final int tt_download_text_background = 2131034400;
    public static final int tt_draw_btn_back = 2131034401;
    public static final int tt_full_screen_skip_bg = 2131034402;
    public static final int tt_header_font = 2131034403;
    public static final int tt_heise3 = 2131034404;
    public static final int tt_listview = 2131034405;
    public static final int tt_listview_press = 2131034406;
    public static final int tt_rating_comment = 2131034407;
    public static final int tt_rating_comment_vertical = 2131034408;
    public static final int tt_rating_star = 2131034409;
    public static final int tt_skip_red = 2131034410;
    public static final int tt_ssxinbaise4 = 2131034411;
    public static final int tt_ssxinbaise4_press = 2131034412;
    public static final int tt_ssxinheihui3 = 2131034413;
    public static final int tt_ssxinhongse1 = 2131034414;
    public static final int tt_ssxinmian1 = 2131034415;
    public static final int tt_ssxinmian11 = 2131034416;
    public static final int tt_ssxinmian15 = 2131034417;
    public static final int tt_ssxinmian6 = 2131034418;
    public static final int tt_ssxinmian7 = 2131034419;
    public static final int tt_ssxinmian8 = 2131034420;
    public static final int tt_ssxinxian11 = 2131034421;
    public static final int tt_ssxinxian11_selected = 2131034422;
    public static final int tt_ssxinxian3 = 2131034423;
    public static final int tt_ssxinxian3_press = 2131034424;
    public static final int tt_ssxinzi12 = 2131034425;
    public static final int tt_ssxinzi15 = 2131034426;
    public static final int tt_ssxinzi4 = 2131034427;
    public static final int tt_ssxinzi9 = 2131034428;
    public static final int tt_text_font = 2131034429;
    public static final int tt_titlebar_background_dark = 2131034430;
    public static final int tt_titlebar_background_ffffff = 2131034431;
    public static final int tt_titlebar_background_light = 2131034432;
    public static final int tt_trans_black = 2131034433;
    public static final int tt_trans_half_black = 2131034434;
    public static final int tt_transparent = 2131034435;
    public static final int tt_video_player_text = 2131034436;
    public static final int tt_video_player_text_withoutnight = 2131034437;
    public static final int tt_video_playerbg_color = 2131034438;
    public static final int tt_video_shadow_color = 2131034439;
    public static final int tt_video_shaoow_color_fullscreen = 2131034440;
    public static final int tt_video_time_color = 2131034441;
    public static final int tt_video_traffic_tip_background_color = 2131034442;
    public static final int tt_video_transparent = 2131034443;
    public static final int tt_white = 2131034444;
    /**
     * Fourteen white_ fields span 2131034445 to 2131034458; the top value, at white_text_color_80,
     * is the highest in the class. white_100, at 2131034447, is the only blank one here.
     */
    public static final int white = 2131034445;
    public static final int white_10 = 2131034446;
    public static final int white_100;
    public static final int white_20 = 2131034448;
    public static final int white_25 = 2131034449;
    public static final int white_30 = 2131034450;
    public static final int white_40 = 2131034451;
    public static final int white_45 = 2131034452;
    public static final int white_50 = 2131034453;
    public static final int white_65 = 2131034454;
    public static final int white_90 = 2131034455;
    public static final int white_97 = 2131034456;
    public static final int white_text_color_70 = 2131034457;
    public static final int white_text_color_80 = 2131034458;

    static {
        // Assignments follow declaration order, so the values here also ascend, from 2131034112
        // for Blue_1 to 2131034447 for white_100.
        Blue_1 = 2131034112;
        Blue_5 = 2131034114;
        app_icon_stroke_color = 2131034147;
        black_35 = 2131034177;
        black_40 = 2131034179;
        blue_color = 2131034197;
        blue_light_color = 2131034198;
        bottom_text_selector = 2131034201;
        checkbox_press_default_color = 2131034217;
        colorPrimary = 2131034222;
        color_black = 2131034224;
        coral_color = 2131034232;
        down_load_dot_color = 2131034254;
        down_load_text_color = 2131034256;
        inside_color = 2131034271;
        limegreen_color = 2131034272;
        list_hovered_background = 2131034274;
        mc_text_color_black_alpha_40 = 2131034291;
        mintgreen_color = 2131034292;
        mz_menu_item_disable_title = 2131034329;
        mz_menu_item_enable_title = 2131034330;
        night_background_0 = 2131034339;
        praise_button_blue_bg = 2131034342;
        ptr_down_load_dot = 2131034353;
        ptr_down_load_text_color = 2131034354;
        purple_color = 2131034355;
        quick_app_manager_clear_data_text_disable = 2131034356;
        quick_app_manager_clear_data_text_enable = 2131034357;
        red_color = 2131034358;
        red_light = 2131034359;
        seagreen_color = 2131034362;
        tomato_color = 2131034390;
        tomato_light = 2131034391;
        white_100 = 2131034447;
    }
}
