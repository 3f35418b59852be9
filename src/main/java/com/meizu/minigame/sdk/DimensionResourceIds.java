/*
 * Declares 586 named int constants, all public static final, in one final class that has no
 * methods and no mutable state. The values start at 2131099648 and rise by exactly one per field
 * in declaration order, ending at 2131100233, with no gap and no repeat. The names run in
 * character-code order, so a name's place in that order fixes its value. Because each field is a
 * constant variable, the compiler copies its value into any class that reads it, and reading one
 * does not initialize this class. Nothing runs here, so no call order applies.
 */
package com.meizu.minigame.sdk;

/**
 * Being final, the class cannot be subclassed to add or shadow members. It declares no
 * constructor, so Java supplies a public no-argument one, and an instance made with it carries no
 * instance fields. Every use therefore goes through the static fields by class name. Each field is
 * a public static final int set from a literal, which makes it usable wherever a constant
 * expression is required, such as an annotation element or a switch case label.
 */
public final class DimensionResourceIds {
   /**
    * Holds the lowest value in the table, 2131099648. Every value below equals this base plus the
    * field's zero-based position, so subtracting the base recovers the position without overflow;
    * the largest such result is 585. This field comes first because the names sort by character
    * code, and uppercase T (84) precedes lowercase a (97). That places the two capitalised names
    * ahead of all the lowercase ones.
    */
   public static final int TextInputLayout_foucs_padding = 2131099648;
   /**
    * Sits one above the field before it: 2131099648 + 1 = 2131099649. When the two names are
    * compared character by character, 'f' comes before 'u'. The values are inlined at compile
    * time, so classes already compiled against this one keep the old number if this literal is
    * edited, until they are recompiled.
    */
   public static final int TextInputLayout_unfoucs_padding = 2131099649;
   /**
    * Opens the run of abc_ names, 78 fields from 2131099650 here to 2131099727 at
    * abc_text_size_title_material_toolbar. Its value is two above the base because two fields
    * precede it. A range test such as value >= 2131099650 && value <= 2131099727 picks out exactly
    * this run, and it stays correct only while no field is inserted inside the run or ahead of it.
    */
   public static final int abc_action_bar_content_inset_material = 2131099650;
   /**
    * Shares the prefix abc_action_bar_content_inset_ with the field above and differs at the next
    * character, 'w' against 'm'. That puts the material variant first at 2131099650 and this one
    * second at 2131099651.
    */
   public static final int abc_action_bar_content_inset_with_nav = 2131099651;
   /**
    * All 586 values are distinct. Any of them can therefore appear together as case labels in one
    * switch statement without a duplicate-label compile error, and a mapping from value back to
    * field name is one-to-one.
    */
   public static final int abc_action_bar_default_height_material = 2131099652;
   public static final int abc_action_bar_default_padding_end_material = 2131099653;
   public static final int abc_action_bar_default_padding_start_material = 2131099654;
   public static final int abc_action_bar_elevation_material = 2131099655;
   public static final int abc_action_bar_icon_vertical_padding_material = 2131099656;
   public static final int abc_action_bar_overflow_padding_end_material = 2131099657;
   public static final int abc_action_bar_overflow_padding_start_material = 2131099658;
   public static final int abc_action_bar_stacked_max_height = 2131099659;
   public static final int abc_action_bar_stacked_tab_max_width = 2131099660;
   public static final int abc_action_bar_subtitle_bottom_margin_material = 2131099661;
   public static final int abc_action_bar_subtitle_top_margin_material = 2131099662;
   public static final int abc_action_button_min_height_material = 2131099663;
   public static final int abc_action_button_min_width_material = 2131099664;
   /**
    * A longer name sorts after its shorter sibling only where the two first differ.
    * abc_action_button_min_width_material (2131099664) and this field share
    * abc_action_button_min_width_; then 'm' (109) comes before 'o' (111), so this field takes
    * 2131099665.
    */
   public static final int abc_action_button_min_width_overflow_material = 2131099665;
   public static final int abc_alert_dialog_button_bar_height = 2131099666;
   public static final int abc_alert_dialog_button_dimen = 2131099667;
   public static final int abc_button_inset_horizontal_material = 2131099668;
   public static final int abc_button_inset_vertical_material = 2131099669;
   public static final int abc_button_padding_horizontal_material = 2131099670;
   public static final int abc_button_padding_vertical_material = 2131099671;
   public static final int abc_cascading_menus_min_smallest_width = 2131099672;
   public static final int abc_config_prefDialogWidth = 2131099673;
   public static final int abc_control_corner_material = 2131099674;
   public static final int abc_control_inset_material = 2131099675;
   public static final int abc_control_padding_material = 2131099676;
   public static final int abc_dialog_corner_radius_material = 2131099677;
   public static final int abc_dialog_fixed_height_major = 2131099678;
   public static final int abc_dialog_fixed_height_minor = 2131099679;
   public static final int abc_dialog_fixed_width_major = 2131099680;
   public static final int abc_dialog_fixed_width_minor = 2131099681;
   public static final int abc_dialog_list_padding_bottom_no_buttons = 2131099682;
   public static final int abc_dialog_list_padding_top_no_title = 2131099683;
   public static final int abc_dialog_min_width_major = 2131099684;
   public static final int abc_dialog_min_width_minor = 2131099685;
   public static final int abc_dialog_padding_material = 2131099686;
   public static final int abc_dialog_padding_top_material = 2131099687;
   public static final int abc_dialog_title_divider_material = 2131099688;
   /**
    * The _dark and _light variants sit next to each other at 2131099689 and 2131099690. After the
    * shared prefix abc_disabled_alpha_material_, the letter 'd' sorts before 'l'. The same
    * one-apart pairing recurs for the unprefixed disabled_alpha_material_ fields further down.
    */
   public static final int abc_disabled_alpha_material_dark = 2131099689;
   public static final int abc_disabled_alpha_material_light = 2131099690;
   public static final int abc_dropdownitem_icon_width = 2131099691;
   public static final int abc_dropdownitem_text_padding_left = 2131099692;
   public static final int abc_dropdownitem_text_padding_right = 2131099693;
   public static final int abc_edit_text_inset_bottom_material = 2131099694;
   public static final int abc_edit_text_inset_horizontal_material = 2131099695;
   public static final int abc_edit_text_inset_top_material = 2131099696;
   public static final int abc_floating_window_z = 2131099697;
   public static final int abc_list_item_height_large_material = 2131099698;
   public static final int abc_list_item_height_material = 2131099699;
   public static final int abc_list_item_height_small_material = 2131099700;
   public static final int abc_list_item_padding_horizontal_material = 2131099701;
   public static final int abc_panel_menu_list_width = 2131099702;
   public static final int abc_progress_bar_height_material = 2131099703;
   public static final int abc_search_view_preferred_height = 2131099704;
   public static final int abc_search_view_preferred_width = 2131099705;
   public static final int abc_seekbar_track_background_height_material = 2131099706;
   public static final int abc_seekbar_track_progress_height_material = 2131099707;
   public static final int abc_select_dialog_padding_start_material = 2131099708;
   public static final int abc_switch_padding = 2131099709;
   public static final int abc_text_size_body_1_material = 2131099710;
   public static final int abc_text_size_body_2_material = 2131099711;
   public static final int abc_text_size_button_material = 2131099712;
   public static final int abc_text_size_caption_material = 2131099713;
   public static final int abc_text_size_display_1_material = 2131099714;
   public static final int abc_text_size_display_2_material = 2131099715;
   public static final int abc_text_size_display_3_material = 2131099716;
   public static final int abc_text_size_display_4_material = 2131099717;
   public static final int abc_text_size_headline_material = 2131099718;
   public static final int abc_text_size_large_material = 2131099719;
   public static final int abc_text_size_medium_material = 2131099720;
   public static final int abc_text_size_menu_header_material = 2131099721;
   public static final int abc_text_size_menu_material = 2131099722;
   public static final int abc_text_size_small_material = 2131099723;
   public static final int abc_text_size_subhead_material = 2131099724;
   public static final int abc_text_size_subtitle_material_toolbar = 2131099725;
   public static final int abc_text_size_title_material = 2131099726;
   /**
    * Closes the abc_ run at 2131099727, which is 79 above the base and matches its 80th place in
    * declaration order. The next field, activity_horizontal_margin, continues at 2131099728, so
    * there is no gap between prefix groups.
    */
   public static final int abc_text_size_title_material_toolbar = 2131099727;
   public static final int activity_horizontal_margin = 2131099728;
   public static final int activity_horizontal_padding = 2131099729;
   public static final int activity_mrgTop = 2131099730;
   public static final int activity_vertical_margin = 2131099731;
   public static final int app_icon_stroke_width = 2131099732;
   public static final int button_height = 2131099733;
   public static final int button_layout_margin_bottom = 2131099734;
   public static final int button_text_size = 2131099735;
   public static final int button_width = 2131099736;
   public static final int card_calendar_container_height = 2131099737;
   public static final int card_calendar_container_padding = 2131099738;
   public static final int card_calendar_entity_height = 2131099739;
   public static final int card_calendar_entity_width = 2131099740;
   public static final int card_calendar_footer_height = 2131099741;
   public static final int card_calendar_footer_width = 2131099742;
   public static final int card_container_padding = 2131099743;
   /**
    * The cardview_ fields follow card_container_padding (2131099743) because, after the common
    * "card", the underscore (95) sorts below 'v' (118). This field therefore lands at 2131099744.
    */
   public static final int cardview_compat_inset_shadow = 2131099744;
   public static final int cardview_default_elevation = 2131099745;
   public static final int cardview_default_radius = 2131099746;
   public static final int category_divider_padding_flyme6 = 2131099747;
   public static final int compat_button_inset_horizontal_material = 2131099748;
   public static final int compat_button_inset_vertical_material = 2131099749;
   public static final int compat_button_padding_horizontal_material = 2131099750;
   public static final int compat_button_padding_vertical_material = 2131099751;
   public static final int compat_control_corner_material = 2131099752;
   public static final int compat_notification_large_icon_max_height = 2131099753;
   public static final int compat_notification_large_icon_max_width = 2131099754;
   public static final int default_margin_left_right = 2131099755;
   public static final int des_margin_t = 2131099756;
   /**
    * Starts the design_ run, 44 fields from 2131099757 to design_textinput_caption_translate_y at
    * 2131099800. The count checks out as 2131099800 - 2131099757 + 1 = 44.
    */
   public static final int design_appbar_elevation = 2131099757;
   public static final int design_bottom_navigation_active_item_max_width = 2131099758;
   public static final int design_bottom_navigation_active_item_min_width = 2131099759;
   public static final int design_bottom_navigation_active_text_size = 2131099760;
   public static final int design_bottom_navigation_elevation = 2131099761;
   public static final int design_bottom_navigation_height = 2131099762;
   public static final int design_bottom_navigation_icon_size = 2131099763;
   public static final int design_bottom_navigation_item_max_width = 2131099764;
   public static final int design_bottom_navigation_item_min_width = 2131099765;
   public static final int design_bottom_navigation_margin = 2131099766;
   public static final int design_bottom_navigation_shadow_height = 2131099767;
   public static final int design_bottom_navigation_text_size = 2131099768;
   public static final int design_bottom_sheet_modal_elevation = 2131099769;
   public static final int design_bottom_sheet_peek_height_min = 2131099770;
   public static final int design_fab_border_width = 2131099771;
   public static final int design_fab_elevation = 2131099772;
   public static final int design_fab_image_size = 2131099773;
   public static final int design_fab_size_mini = 2131099774;
   public static final int design_fab_size_normal = 2131099775;
   public static final int design_fab_translation_z_hovered_focused = 2131099776;
   public static final int design_fab_translation_z_pressed = 2131099777;
   public static final int design_navigation_elevation = 2131099778;
   public static final int design_navigation_icon_padding = 2131099779;
   public static final int design_navigation_icon_size = 2131099780;
   public static final int design_navigation_item_horizontal_padding = 2131099781;
   public static final int design_navigation_item_icon_padding = 2131099782;
   public static final int design_navigation_max_width = 2131099783;
   public static final int design_navigation_padding_bottom = 2131099784;
   public static final int design_navigation_separator_vertical_padding = 2131099785;
   public static final int design_snackbar_action_inline_max_width = 2131099786;
   public static final int design_snackbar_background_corner_radius = 2131099787;
   public static final int design_snackbar_elevation = 2131099788;
   public static final int design_snackbar_extra_spacing_horizontal = 2131099789;
   public static final int design_snackbar_max_width = 2131099790;
   public static final int design_snackbar_min_width = 2131099791;
   public static final int design_snackbar_padding_horizontal = 2131099792;
   public static final int design_snackbar_padding_vertical = 2131099793;
   public static final int design_snackbar_padding_vertical_2lines = 2131099794;
   public static final int design_snackbar_text_size = 2131099795;
   public static final int design_tab_max_width = 2131099796;
   public static final int design_tab_scrollable_min_width = 2131099797;
   public static final int design_tab_text_size = 2131099798;
   public static final int design_tab_text_size_2line = 2131099799;
   public static final int design_textinput_caption_translate_y = 2131099800;
   public static final int dialog_checkbox_describe_text_size = 2131099801;
   public static final int dialog_checkbox_margin_left = 2131099802;
   public static final int dialog_checkbox_margin_right = 2131099803;
   /**
    * These unprefixed fields, disabled_alpha_material_dark and _light at 2131099804 and
    * 2131099805, are separate from the abc_ pair at 2131099689 and 2131099690. The suffixes match
    * but the names differ, so the values differ, and a comparison against one pair never matches
    * the other.
    */
   public static final int disabled_alpha_material_dark = 2131099804;
   public static final int disabled_alpha_material_light = 2131099805;
   public static final int divide_line_height_size = 2131099806;
   public static final int divide_line_width_size = 2131099807;
   public static final int down_dot_gap = 2131099808;
   public static final int down_dot_radius = 2131099809;
   public static final int down_dot_translate = 2131099810;
   public static final int down_load_dot_size = 2131099811;
   public static final int down_load_text_size = 2131099812;
   /**
    * The entity_ names split into three blocks by their next word. Seven entity_column_ fields
    * take 2131099813 to 2131099819, entity_default_item_image_size_w takes 2131099820, and six
    * entity_row_ fields take 2131099821 to 2131099826. The blocks fall in that order because 'c' <
    * 'd' < 'r'.
    */
   public static final int entity_column_container_low_height = 2131099813;
   public static final int entity_column_container_rectangle_height = 2131099814;
   public static final int entity_column_container_square_height = 2131099815;
   public static final int entity_column_container_well_height = 2131099816;
   public static final int entity_column_item_image_size = 2131099817;
   public static final int entity_column_item_image_size_h = 2131099818;
   public static final int entity_column_txt_size = 2131099819;
   public static final int entity_default_item_image_size_w = 2131099820;
   public static final int entity_row_description_txt_size = 2131099821;
   public static final int entity_row_item_height = 2131099822;
   public static final int entity_row_item_image_size = 2131099823;
   public static final int entity_row_item_image_size_h = 2131099824;
   public static final int entity_row_item_image_size_w = 2131099825;
   public static final int entity_row_title_txt_size = 2131099826;
   public static final int envelope_position_bottom_margin = 2131099827;
   public static final int envelope_position_right_margin = 2131099828;
   public static final int error_icon_margin = 2131099829;
   /**
    * fastscroll_default_thickness through fastscroll_minimum_range (2131099830 to 2131099832) all
    * come before the fastscroller_ fields, which start at 2131099833. After the common
    * "fastscroll", the underscore (95) sorts below 'e' (101).
    */
   public static final int fastscroll_default_thickness = 2131099830;
   public static final int fastscroll_margin = 2131099831;
   public static final int fastscroll_minimum_range = 2131099832;
   public static final int fastscroller_letterbar_image_width = 2131099833;
   public static final int fastscroller_letterbar_padding_bottom = 2131099834;
   public static final int fastscroller_letterbar_padding_left = 2131099835;
   public static final int fastscroller_letterbar_padding_right = 2131099836;
   public static final int fastscroller_letterbar_padding_top = 2131099837;
   public static final int fastscroller_overlay_textsize = 2131099838;
   public static final int fastscroller_padding_bottom = 2131099839;
   public static final int fastscroller_padding_top = 2131099840;
   public static final int flyme_list_padding = 2131099841;
   public static final int footer_container_height = 2131099842;
   public static final int footer_option_txt_size = 2131099843;
   /**
    * The three game_close_icon_margin_ fields run left, right, top at 2131099844, 2131099845 and
    * 2131099846, because 'l' < 'r' < 't'. The game_icon_ height and width fields follow at
    * 2131099847 and 2131099848, since "close" sorts before "icon".
    */
   public static final int game_close_icon_margin_left = 2131099844;
   public static final int game_close_icon_margin_right = 2131099845;
   public static final int game_close_icon_margin_top = 2131099846;
   public static final int game_icon_height = 2131099847;
   public static final int game_icon_width = 2131099848;
   public static final int game_rule_icon_margin_right = 2131099849;
   public static final int game_rule_icon_margin_top = 2131099850;
   public static final int game_video_icon_margin_right = 2131099851;
   public static final int game_video_icon_margin_top = 2131099852;
   public static final int header_container_height = 2131099853;
   public static final int header_image_size = 2131099854;
   public static final int header_title_txt_size = 2131099855;
   /**
    * The three highlight_alpha_material_ fields take 2131099856, 2131099857 and 2131099858 in the
    * order colored, dark, light, because 'c' < 'd' < 'l'.
    */
   public static final int highlight_alpha_material_colored = 2131099856;
   public static final int highlight_alpha_material_dark = 2131099857;
   public static final int highlight_alpha_material_light = 2131099858;
   public static final int hint_alpha_material_dark = 2131099859;
   public static final int hint_alpha_material_light = 2131099860;
   public static final int hint_pressed_alpha_material_dark = 2131099861;
   public static final int hint_pressed_alpha_material_light = 2131099862;
   public static final int install_progress_margin = 2131099863;
   public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099864;
   /**
    * swipe_escape_max_velocity (2131099865) precedes swipe_escape_velocity (2131099866). After the
    * shared item_touch_helper_swipe_escape_, 'm' sorts before 'v', even though the name without
    * "max" is shorter.
    */
   public static final int item_touch_helper_swipe_escape_max_velocity = 2131099865;
   public static final int item_touch_helper_swipe_escape_velocity = 2131099866;
   public static final int layout_paddingtop_height = 2131099867;
   public static final int line_height_normal = 2131099868;
   public static final int listview_item_margin_end = 2131099869;
   public static final int listview_item_margin_start = 2131099870;
   public static final int listview_item_padding_bottom = 2131099871;
   public static final int listview_item_padding_top = 2131099872;
   public static final int listview_item_text_padding_left = 2131099873;
   public static final int loading_icon_height = 2131099874;
   public static final int loading_icon_margin_top = 2131099875;
   /**
    * A name that is a strict prefix of another always sorts first. loading_icon_paddingTop takes
    * 2131099876 and loading_icon_paddingTop_land takes 2131099877.
    */
   public static final int loading_icon_paddingTop = 2131099876;
   public static final int loading_icon_paddingTop_land = 2131099877;
   public static final int loading_icon_percent_margin_top = 2131099878;
   public static final int loading_icon_percent_size = 2131099879;
   public static final int loading_icon_size = 2131099880;
   public static final int loading_icon_tv_margin_top = 2131099881;
   public static final int loading_icon_tv_size = 2131099882;
   public static final int loading_icon_waiting_margin_top = 2131099883;
   public static final int loading_icon_waiting_size = 2131099884;
   public static final int loading_icon_width = 2131099885;
   /**
    * Mixed-case names follow the same character-code order. mcLoadingRadius (2131099886) and
    * mcRingWidth (2131099887) precede every mc_ field, because uppercase L (76) and R (82) both
    * sort below the underscore (95), which in turn sorts below every lowercase letter.
    */
   public static final int mcLoadingRadius = 2131099886;
   public static final int mcRingWidth = 2131099887;
   /**
    * Opens the mc_ run of 87 fields, from 2131099888 through mc_search_margin_right_land_none at
    * 2131099974. Height and width pairs in it land one apart with height first, because 'h' sorts
    * before 'w'; this field and mc_badge_border_contact_width (2131099889) are one example.
    */
   public static final int mc_badge_border_contact_height = 2131099888;
   public static final int mc_badge_border_contact_width = 2131099889;
   public static final int mc_badge_border_list_height = 2131099890;
   public static final int mc_badge_border_list_width = 2131099891;
   public static final int mc_badge_border_small_height = 2131099892;
   public static final int mc_badge_border_small_width = 2131099893;
   public static final int mc_badge_border_sms_height = 2131099894;
   public static final int mc_badge_border_sms_width = 2131099895;
   public static final int mc_badge_contact_list_picture_height = 2131099896;
   public static final int mc_badge_contact_list_picture_width = 2131099897;
   public static final int mc_badge_contact_picture_height = 2131099898;
   public static final int mc_badge_contact_picture_width = 2131099899;
   public static final int mc_badge_contact_small_picture_height = 2131099900;
   public static final int mc_badge_contact_small_picture_width = 2131099901;
   public static final int mc_badge_list_textsize = 2131099902;
   public static final int mc_badge_small_textsize = 2131099903;
   public static final int mc_badge_smallicon_offset_bottom = 2131099904;
   public static final int mc_badge_smallicon_offset_right = 2131099905;
   public static final int mc_badge_text_shadow_radius = 2131099906;
   public static final int mc_badge_view_layout_params_height = 2131099907;
   public static final int mc_badge_view_layout_params_width = 2131099908;
   public static final int mc_badge_view_padding_bottom = 2131099909;
   public static final int mc_badge_view_padding_left = 2131099910;
   public static final int mc_badge_view_padding_right = 2131099911;
   public static final int mc_badge_view_padding_top = 2131099912;
   public static final int mc_badge_view_radius = 2131099913;
   public static final int mc_badge_view_radius_show_count = 2131099914;
   public static final int mc_badge_view_space = 2131099915;
   public static final int mc_badge_view_two_num_height = 2131099916;
   public static final int mc_badge_view_two_num_width = 2131099917;
   public static final int mc_content_toast_action_text_corner_radius = 2131099918;
   public static final int mc_content_toast_action_text_padding_horizontal = 2131099919;
   public static final int mc_content_toast_action_text_padding_vertical = 2131099920;
   public static final int mc_content_toast_bg_corner_radius = 2131099921;
   public static final int mc_content_toast_content_horizontal_padding = 2131099922;
   public static final int mc_content_toast_content_margin_bottom_default = 2131099923;
   public static final int mc_content_toast_content_margin_bottom_navigationBar = 2131099924;
   public static final int mc_content_toast_content_margin_horizontal = 2131099925;
   public static final int mc_content_toast_content_text_padding_vertical = 2131099926;
   public static final int mc_content_toast_ic_margin_right = 2131099927;
   public static final int mc_content_toast_line_spacing = 2131099928;
   public static final int mc_content_toast_min_height = 2131099929;
   public static final int mc_content_toast_text_layout_margin_end = 2131099930;
   public static final int mc_empty_content_panel_max_width = 2131099931;
   public static final int mc_empty_dot_margin_right = 2131099932;
   public static final int mc_empty_dot_margin_top = 2131099933;
   public static final int mc_empty_image_top_land = 2131099934;
   public static final int mc_empty_image_top_port = 2131099935;
   public static final int mc_empty_summary_margin_bottom = 2131099936;
   public static final int mc_empty_summary_text_size_light = 2131099937;
   public static final int mc_empty_tip_line_space = 2131099938;
   public static final int mc_empty_tip_margin_Bottom = 2131099939;
   /**
    * mc_empty_tips_margin_left (2131099940) follows mc_empty_tip_margin_Bottom (2131099939),
    * because after mc_empty_tip the underscore (95) sorts before 's' (115). The tip_ fields thus
    * hold 2131099938 and 2131099939, and the tips_ fields start at 2131099940.
    */
   public static final int mc_empty_tips_margin_left = 2131099940;
   public static final int mc_empty_tips_text_size_light = 2131099941;
   public static final int mc_empty_tips_top_land = 2131099942;
   public static final int mc_empty_tips_top_port = 2131099943;
   public static final int mc_empty_title_divider_margin_Bottom = 2131099944;
   public static final int mc_empty_title_divider_margin_top = 2131099945;
   public static final int mc_empty_title_margin_left = 2131099946;
   public static final int mc_empty_title_margin_right = 2131099947;
   public static final int mc_empty_title_margin_top = 2131099948;
   public static final int mc_fastscroll_letter_overlay_layout_width = 2131099949;
   public static final int mc_guide_popup_arrow_padding = 2131099950;
   public static final int mc_guide_popup_marging = 2131099951;
   public static final int mc_guide_popup_min_height = 2131099952;
   public static final int mc_guide_popup_text_line_spacing = 2131099953;
   public static final int mc_guide_popup_text_padding_bottom = 2131099954;
   public static final int mc_guide_popup_text_padding_top = 2131099955;
   public static final int mc_guide_popup_text_size = 2131099956;
   public static final int mc_keyboard_approximate_height = 2131099957;
   public static final int mc_search_button_margin_left = 2131099958;
   public static final int mc_search_edit_margin_left = 2131099959;
   public static final int mc_search_edit_padding_left = 2131099960;
   public static final int mc_search_edit_padding_right = 2131099961;
   public static final int mc_search_edit_textsize = 2131099962;
   public static final int mc_search_edittext_height = 2131099963;
   public static final int mc_search_icon_delete_margin_right = 2131099964;
   public static final int mc_search_icon_margin_left = 2131099965;
   public static final int mc_search_icon_width = 2131099966;
   public static final int mc_search_layout_padding_left = 2131099967;
   public static final int mc_search_layout_padding_left_with_back = 2131099968;
   public static final int mc_search_layout_padding_right = 2131099969;
   /**
    * Prefix chains keep related names together. mc_search_margin_left, _left_land_none, _right,
    * _right_land and _right_land_none take 2131099970 through 2131099974 in that order. Each
    * extension follows its shorter stem, and every left variant comes before every right one
    * because 'l' < 'r'.
    */
   public static final int mc_search_margin_left = 2131099970;
   public static final int mc_search_margin_left_land_none = 2131099971;
   public static final int mc_search_margin_right = 2131099972;
   public static final int mc_search_margin_right_land = 2131099973;
   public static final int mc_search_margin_right_land_none = 2131099974;
   public static final int menu_title_badge_offset = 2131099975;
   public static final int menu_title_icon_offset = 2131099976;
   public static final int menu_title_max_width = 2131099977;
   /**
    * Starts the mtrl_ run of 48 fields, 2131099978 to mtrl_toolbar_default_height at 2131100025.
    * The capital O in fabOffsetEndMode (79) sorts below the underscore (95), so this field
    * precedes mtrl_bottomappbar_fab_cradle_margin (2131099979) even though "fabO" and "fab_" agree
    * for their first three characters.
    */
   public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131099978;
   public static final int mtrl_bottomappbar_fab_cradle_margin = 2131099979;
   public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131099980;
   public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131099981;
   public static final int mtrl_bottomappbar_height = 2131099982;
   public static final int mtrl_btn_corner_radius = 2131099983;
   public static final int mtrl_btn_dialog_btn_min_width = 2131099984;
   public static final int mtrl_btn_disabled_elevation = 2131099985;
   public static final int mtrl_btn_disabled_z = 2131099986;
   public static final int mtrl_btn_elevation = 2131099987;
   public static final int mtrl_btn_focused_z = 2131099988;
   public static final int mtrl_btn_hovered_z = 2131099989;
   public static final int mtrl_btn_icon_btn_padding_left = 2131099990;
   public static final int mtrl_btn_icon_padding = 2131099991;
   public static final int mtrl_btn_inset = 2131099992;
   public static final int mtrl_btn_letter_spacing = 2131099993;
   public static final int mtrl_btn_padding_bottom = 2131099994;
   public static final int mtrl_btn_padding_left = 2131099995;
   public static final int mtrl_btn_padding_right = 2131099996;
   public static final int mtrl_btn_padding_top = 2131099997;
   public static final int mtrl_btn_pressed_z = 2131099998;
   public static final int mtrl_btn_stroke_size = 2131099999;
   /**
    * Holds 2131100000, which is 2131099999 from mtrl_btn_stroke_size plus one, 352 places after
    * the base. Sums of two values overflow int: 2131099648 + 2131099648 = 4262199296, which wraps
    * to -32768000. Arithmetic on these values should therefore stay as offsets from the base.
    */
   public static final int mtrl_btn_text_btn_icon_padding = 2131100000;
   public static final int mtrl_btn_text_btn_padding_left = 2131100001;
   public static final int mtrl_btn_text_btn_padding_right = 2131100002;
   public static final int mtrl_btn_text_size = 2131100003;
   public static final int mtrl_btn_z = 2131100004;
   public static final int mtrl_card_elevation = 2131100005;
   public static final int mtrl_card_spacing = 2131100006;
   public static final int mtrl_chip_pressed_translation_z = 2131100007;
   public static final int mtrl_chip_text_size = 2131100008;
   public static final int mtrl_fab_elevation = 2131100009;
   public static final int mtrl_fab_translation_z_hovered_focused = 2131100010;
   public static final int mtrl_fab_translation_z_pressed = 2131100011;
   public static final int mtrl_navigation_elevation = 2131100012;
   public static final int mtrl_navigation_item_horizontal_padding = 2131100013;
   public static final int mtrl_navigation_item_icon_padding = 2131100014;
   public static final int mtrl_snackbar_background_corner_radius = 2131100015;
   public static final int mtrl_snackbar_margin = 2131100016;
   public static final int mtrl_textinput_box_bottom_offset = 2131100017;
   public static final int mtrl_textinput_box_corner_radius_medium = 2131100018;
   public static final int mtrl_textinput_box_corner_radius_small = 2131100019;
   public static final int mtrl_textinput_box_label_cutout_padding = 2131100020;
   public static final int mtrl_textinput_box_padding_end = 2131100021;
   public static final int mtrl_textinput_box_stroke_width_default = 2131100022;
   public static final int mtrl_textinput_box_stroke_width_focused = 2131100023;
   public static final int mtrl_textinput_outline_box_expanded_padding = 2131100024;
   public static final int mtrl_toolbar_default_height = 2131100025;
   public static final int multi_limitless_row_item_height = 2131100026;
   public static final int multi_title_dis_bottom = 2131100027;
   public static final int multi_title_dis_top = 2131100028;
   /**
    * Begins the largest prefix run, 127 mz_ fields from 2131100029 to mz_toolbar_title_min_width
    * at 2131100155. The count is 2131100155 - 2131100029 + 1 = 127.
    */
   public static final int mz_action_bar_control_title_bar_min_title_width = 2131100029;
   public static final int mz_action_bar_cornor_button_default_height_appcompat_split = 2131100030;
   public static final int mz_action_bar_default_height = 2131100031;
   public static final int mz_action_bar_default_height_appcompat = 2131100032;
   public static final int mz_action_bar_default_height_appcompat_full_screen = 2131100033;
   public static final int mz_action_bar_default_height_appcompat_split = 2131100034;
   public static final int mz_action_bar_gradient_button_default_height_appcompat_split = 2131100035;
   public static final int mz_action_bar_search_button_width = 2131100036;
   public static final int mz_action_bar_search_layout_height = 2131100037;
   public static final int mz_action_bar_stacked_max_height = 2131100038;
   public static final int mz_action_bar_subtitle_text_size = 2131100039;
   /**
    * mz_action_bar_tab_bar_inset_2_tab (2131100040) precedes _3_tab (2131100041) because '2' sorts
    * before '3'. Digits compare as characters, not numbers, so a name using 10 would sort ahead of
    * 2 rather than after 3.
    */
   public static final int mz_action_bar_tab_bar_inset_2_tab = 2131100040;
   public static final int mz_action_bar_tab_bar_inset_3_tab = 2131100041;
   public static final int mz_action_bar_tab_indicator_edge_max_move_width = 2131100042;
   public static final int mz_action_bar_tab_indicator_height = 2131100043;
   public static final int mz_action_bar_tab_indicator_padding_bottom = 2131100044;
   public static final int mz_action_bar_tab_indicator_width = 2131100045;
   public static final int mz_action_bar_tab_indicator_width_second = 2131100046;
   public static final int mz_action_bar_tab_scroll_fading_edge_length = 2131100047;
   public static final int mz_action_bar_tab_scroll_top_divider_height = 2131100048;
   public static final int mz_action_bar_tab_view_2_tabs_padding = 2131100049;
   public static final int mz_action_bar_tab_view_3_tabs_width = 2131100050;
   public static final int mz_action_bar_tab_view_4_tabs_width = 2131100051;
   public static final int mz_action_bar_tab_view_5_tabs_nocollapse_width = 2131100052;
   public static final int mz_action_bar_tab_view_indicator_exceed_content = 2131100053;
   public static final int mz_action_bar_tab_view_mini_width = 2131100054;
   public static final int mz_action_bar_tab_view_over_5_tabs_padding = 2131100055;
   public static final int mz_action_bar_tab_view_padding_left_large = 2131100056;
   public static final int mz_action_bar_tab_view_padding_right_large = 2131100057;
   public static final int mz_action_bar_text_button_default_height_appcompat_split = 2131100058;
   public static final int mz_action_bar_title_text_size = 2131100059;
   public static final int mz_action_bar_up_min_width = 2131100060;
   public static final int mz_action_button_min_height = 2131100061;
   public static final int mz_action_button_min_height_appcompat = 2131100062;
   public static final int mz_action_button_min_height_appcompat_split = 2131100063;
   public static final int mz_action_button_min_width = 2131100064;
   public static final int mz_action_button_min_width_appcompat = 2131100065;
   public static final int mz_action_menu_item_last_margin_right = 2131100066;
   public static final int mz_action_menu_item_margin_left_lower_version = 2131100067;
   public static final int mz_action_menu_item_margin_right = 2131100068;
   public static final int mz_action_menu_item_next_overflow_margin_right = 2131100069;
   public static final int mz_action_menu_item_padding_bottom_icon_with_text = 2131100070;
   public static final int mz_action_menu_item_padding_top_icon_with_text = 2131100071;
   public static final int mz_action_menu_padding_right = 2131100072;
   public static final int mz_action_mode_split_padding = 2131100073;
   public static final int mz_action_overflow_btn_margin_right = 2131100074;
   public static final int mz_action_popup_menu_item_horizontal_padding = 2131100075;
   public static final int mz_action_tab_bar_divider_padding = 2131100076;
   public static final int mz_action_tab_bar_margin_left = 2131100077;
   public static final int mz_alert_dialog_btn_min_padding = 2131100078;
   public static final int mz_alert_dialog_btn_vertical_height = 2131100079;
   public static final int mz_alert_dialog_button_diameter = 2131100080;
   public static final int mz_alert_dialog_button_max_text_length = 2131100081;
   public static final int mz_alert_dialog_button_min_margin = 2131100082;
   public static final int mz_alert_dialog_horizontal_button_height = 2131100083;
   public static final int mz_alert_dialog_list_margin_end = 2131100084;
   public static final int mz_alert_dialog_list_margin_start = 2131100085;
   public static final int mz_alert_dialog_list_margin_top = 2131100086;
   public static final int mz_alert_dialog_margin_bottom_to_screen = 2131100087;
   public static final int mz_alert_dialog_max_height = 2131100088;
   public static final int mz_alert_dialog_no_button_min_height = 2131100089;
   public static final int mz_alert_dialog_normal_margin_end = 2131100090;
   public static final int mz_alert_dialog_normal_margin_start = 2131100091;
   public static final int mz_alert_dialog_normal_margin_top = 2131100092;
   public static final int mz_alert_dialog_threebutton_neg_padding = 2131100093;
   public static final int mz_alert_dialog_threebutton_pos_padding = 2131100094;
   public static final int mz_alert_dialog_title_icon_height = 2131100095;
   public static final int mz_alert_dialog_title_icon_width = 2131100096;
   public static final int mz_alert_dialog_twobutton_neg_padding = 2131100097;
   public static final int mz_alert_dialog_twobutton_pos_padding = 2131100098;
   public static final int mz_alert_dialog_vertical_button_height = 2131100099;
   public static final int mz_alert_dialog_with_button_min_height = 2131100100;
   public static final int mz_alert_vertical_negative_margin_bottom = 2131100101;
   public static final int mz_alert_vertical_negative_margin_top = 2131100102;
   public static final int mz_alert_vertical_positive_margin_bottom = 2131100103;
   public static final int mz_alert_vertical_positive_margin_top = 2131100104;
   public static final int mz_alert_without_title_message_margin_top = 2131100105;
   public static final int mz_button_bar_style_divider_padding = 2131100106;
   public static final int mz_complete_toast_background_padding = 2131100107;
   public static final int mz_complete_toast_height = 2131100108;
   public static final int mz_complete_toast_icon_margin_bottom = 2131100109;
   public static final int mz_complete_toast_long_msg_background_padding = 2131100110;
   public static final int mz_complete_toast_long_msg_height = 2131100111;
   public static final int mz_complete_toast_long_msg_icon_margin_bottom = 2131100112;
   public static final int mz_complete_toast_long_msg_text_width = 2131100113;
   public static final int mz_complete_toast_long_msg_width = 2131100114;
   public static final int mz_complete_toast_text_margin_horizontal = 2131100115;
   public static final int mz_complete_toast_text_width = 2131100116;
   public static final int mz_complete_toast_width = 2131100117;
   public static final int mz_list_backtop_btn_height = 2131100118;
   public static final int mz_list_backtop_btn_margin_bottom = 2131100119;
   public static final int mz_list_backtop_btn_margin_right = 2131100120;
   public static final int mz_list_backtop_btn_width = 2131100121;
   public static final int mz_menu_position_right_margin = 2131100122;
   public static final int mz_menu_position_top_margin = 2131100123;
   public static final int mz_popup_item_radius = 2131100124;
   public static final int mz_ripple_diameter_more_btn = 2131100125;
   public static final int mz_ripple_diameter_second_menu = 2131100126;
   public static final int mz_scroll_tabs_expend_title_margin_left = 2131100127;
   public static final int mz_scroll_tabs_expend_title_padding_vertical = 2131100128;
   public static final int mz_swimming_circle_distance = 2131100129;
   public static final int mz_swimming_circle_gap = 2131100130;
   public static final int mz_swimming_circle_radius = 2131100131;
   /**
    * The three mz_system_menu_popup_ fields take offset_x at 2131100132, offset_y at 2131100133
    * and weight at 2131100134. 'x' precedes 'y', and "offset" precedes "weight" because 'o' < 'w'.
    */
   public static final int mz_system_menu_popup_offset_x = 2131100132;
   public static final int mz_system_menu_popup_offset_y = 2131100133;
   public static final int mz_system_menu_popup_weight = 2131100134;
   public static final int mz_title_bar_badge_marginStart = 2131100135;
   public static final int mz_title_bar_badge_radius = 2131100136;
   public static final int mz_title_bar_text_margin = 2131100137;
   public static final int mz_tool_bar_tab_indicator_padding_bottom = 2131100138;
   public static final int mz_tool_bar_tab_view_dot_width_height = 2131100139;
   public static final int mz_tool_bar_tab_view_padding_left_badge = 2131100140;
   public static final int mz_tool_bar_tab_view_padding_left_large = 2131100141;
   public static final int mz_tool_bar_tab_view_padding_left_small = 2131100142;
   public static final int mz_tool_bar_tab_view_padding_right_badge = 2131100143;
   public static final int mz_tool_bar_tab_view_padding_right_large = 2131100144;
   public static final int mz_tool_bar_tab_view_padding_right_small = 2131100145;
   public static final int mz_toolbar_content_inset_start_with_tab = 2131100146;
   public static final int mz_toolbar_nav_btn_margin_left = 2131100147;
   public static final int mz_toolbar_nav_button_min_width = 2131100148;
   public static final int mz_toolbar_nav_button_padding_start = 2131100149;
   public static final int mz_toolbar_title_margin_end = 2131100150;
   public static final int mz_toolbar_title_margin_left = 2131100151;
   public static final int mz_toolbar_title_margin_left_nav_btn = 2131100152;
   public static final int mz_toolbar_title_margin_left_no_nav_btn = 2131100153;
   /**
    * mz_toolbar_title_max_width (2131100154) comes just before mz_toolbar_title_min_width
    * (2131100155) because the 'a' in max sorts below the 'i' in min. The order follows the text,
    * not the sizes the names mention.
    */
   public static final int mz_toolbar_title_max_width = 2131100154;
   public static final int mz_toolbar_title_min_width = 2131100155;
   public static final int normal_title_dis_bottom = 2131100156;
   public static final int normal_title_header_height = 2131100157;
   /**
    * Starts the notification_ run, 15 fields from 2131100158 to notification_top_pad_large_text at
    * 2131100172. notification_top_pad (2131100171) sits just before that last field because it is
    * a strict prefix of it.
    */
   public static final int notification_action_icon_size = 2131100158;
   public static final int notification_action_text_size = 2131100159;
   public static final int notification_big_circle_margin = 2131100160;
   public static final int notification_content_margin_start = 2131100161;
   public static final int notification_large_icon_height = 2131100162;
   public static final int notification_large_icon_width = 2131100163;
   public static final int notification_main_column_padding_top = 2131100164;
   public static final int notification_media_narrow_margin = 2131100165;
   public static final int notification_right_icon_size = 2131100166;
   public static final int notification_right_side_padding_top = 2131100167;
   public static final int notification_small_icon_background_padding = 2131100168;
   public static final int notification_small_icon_size_as_large = 2131100169;
   public static final int notification_subtext_size = 2131100170;
   public static final int notification_top_pad = 2131100171;
   public static final int notification_top_pad_large_text = 2131100172;
   /**
    * Nine option_popup_ fields occupy 2131100173 through 2131100181. Within them,
    * navigation_next_offset (2131100179) comes before navigation_prev_offset (2131100180) because
    * 'n' < 'p'.
    */
   public static final int option_popup_height = 2131100173;
   public static final int option_popup_item_padding = 2131100174;
   public static final int option_popup_item_width_max = 2131100175;
   public static final int option_popup_item_width_min = 2131100176;
   public static final int option_popup_navigation_menu_padding = 2131100177;
   public static final int option_popup_navigation_menu_width = 2131100178;
   public static final int option_popup_navigation_next_offset = 2131100179;
   public static final int option_popup_navigation_prev_offset = 2131100180;
   public static final int option_popup_text_size = 2131100181;
   public static final int placeholder_container_height = 2131100182;
   public static final int placeholder_txt_size = 2131100183;
   /**
    * Starts the ptr_ run, 11 fields from 2131100184 to ptr_pullRefresh_textsize at 2131100194. The
    * four ptr_down_ names hold 2131100184 to 2131100187 and come before every ptr_pullRefresh_
    * name because 'd' sorts before 'p'.
    */
   public static final int ptr_down_dot_gap = 2131100184;
   public static final int ptr_down_dot_radiu = 2131100185;
   public static final int ptr_down_laod_dot_size = 2131100186;
   public static final int ptr_down_load_text_size = 2131100187;
   public static final int ptr_pullRefresh_holdheight = 2131100188;
   public static final int ptr_pullRefresh_margin_top = 2131100189;
   public static final int ptr_pullRefresh_radius = 2131100190;
   public static final int ptr_pullRefresh_ringwidth = 2131100191;
   public static final int ptr_pullRefresh_showarcheight = 2131100192;
   public static final int ptr_pullRefresh_textmargintop = 2131100193;
   public static final int ptr_pullRefresh_textsize = 2131100194;
   /**
    * The four red_envelope_widow_ fields take height, margin_left, margin_top and width, from
    * 2131100195 to 2131100198. 'h' < 'm' < 'w' decides the order, and "left" precedes "top" within
    * the margins.
    */
   public static final int red_envelope_widow_height = 2131100195;
   public static final int red_envelope_widow_margin_left = 2131100196;
   public static final int red_envelope_widow_margin_top = 2131100197;
   public static final int red_envelope_widow_width = 2131100198;
   /**
    * The six round_conner_ fields take 2131100199 through 2131100204 in the text order 10, 12, 16,
    * 4, 6, 8, not in numeric order, because '1' (49) sorts below '4' (52). The number in a name
    * cannot be turned into an offset by arithmetic: the 4 variant holds 2131100202, which is above
    * 2131100201 for 16.
    */
   public static final int round_conner_10_radius = 2131100199;
   public static final int round_conner_12_radius = 2131100200;
   public static final int round_conner_16_radius = 2131100201;
   public static final int round_conner_4_radius = 2131100202;
   public static final int round_conner_6_radius = 2131100203;
   public static final int round_conner_8_radius = 2131100204;
   public static final int status_bar_height = 2131100205;
   public static final int status_bar_offset = 2131100206;
   public static final int stoke_corner = 2131100207;
   /**
    * template_container_bg_10_radius, bg_4_radius and bg_radius hold 2131100208, 2131100209 and
    * 2131100210. The digits '1' and '4' both sort below 'r', so the numbered variants come before
    * the plain one. template_container_width follows at 2131100211.
    */
   public static final int template_container_bg_10_radius = 2131100208;
   public static final int template_container_bg_4_radius = 2131100209;
   public static final int template_container_bg_radius = 2131100210;
   public static final int template_container_width = 2131100211;
   public static final int text_margin = 2131100212;
   public static final int text_margin_l_r = 2131100213;
   public static final int ticket_height = 2131100214;
   public static final int title_icon_corner_dimen = 2131100215;
   public static final int title_margin_t = 2131100216;
   /**
    * The eight tooltip_ fields hold 2131100217 to 2131100224. Near the end of the group,
    * y_offset_non_touch (2131100223) comes before y_offset_touch (2131100224) because 'n' sorts
    * before 't'.
    */
   public static final int tooltip_corner_radius = 2131100217;
   public static final int tooltip_horizontal_padding = 2131100218;
   public static final int tooltip_margin = 2131100219;
   public static final int tooltip_precise_anchor_extra_offset = 2131100220;
   public static final int tooltip_precise_anchor_threshold = 2131100221;
   public static final int tooltip_vertical_padding = 2131100222;
   public static final int tooltip_y_offset_non_touch = 2131100223;
   public static final int tooltip_y_offset_touch = 2131100224;
   /**
    * tt_video_container_maxheight (2131100225) precedes minheight (2131100226) because the 'a' in
    * max sorts before the 'i' in min, so this pair too is ordered by text rather than by size.
    */
   public static final int tt_video_container_maxheight = 2131100225;
   public static final int tt_video_container_minheight = 2131100226;
   public static final int tt_video_cover_padding_horizon = 2131100227;
   public static final int tt_video_cover_padding_vertical = 2131100228;
   /**
    * Starts the final txt_ run of five fields, 2131100229 to 2131100233, in the order 10SP, 12SP,
    * 14SP, 15SP, 16SP. Here text order and numeric order agree only because every number has two
    * digits; the round_conner_ group shows the split that mixing lengths causes.
    */
   public static final int txt_10SP = 2131100229;
   public static final int txt_12SP = 2131100230;
   public static final int txt_14SP = 2131100231;
   public static final int txt_15SP = 2131100232;
   /**
    * The last and highest value, 2131100233, equals the base 2131099648 plus 585, which confirms
    * 586 fields with none skipped. It sits 16383414 below Integer.MAX_VALUE (2147483647), so
    * appending new fields at the end keeps the sequence within int range. Inserting a field
    * earlier in sort order would instead push every later value up by one.
    */
   public static final int txt_16SP = 2131100233;
}
