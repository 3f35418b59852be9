/*
 * Mirrors Android drawable resource IDs: every field copies the int held by the same-named field
 * of R.drawable in this package, so DrawableRes.x and R.drawable.x resolve to one value. There are
 * no methods and no instance state. All of the class's behaviour lies in how these static finals
 * get their values: javac inlines them when the R field is a compile-time constant, and otherwise
 * they are read once during class initialisation. Fields form an abc_ block and then, after a
 * blank line, a general block, each kept in ASCII name order.
 */
package com.meizu.minigame.sdk;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies the
 * default public one, but an instance carries nothing because every member is static. Adding a
 * field needs a drawable of the same name among the module's resources; otherwise R.drawable has
 * no such member and this class stops compiling.
 */
public final class DrawableRes {

    /**
     * Each right-hand side is R.drawable followed by the same name as the field, and that symmetry
     * is the rule to keep. A field whose name differs from its source still compiles, but then
     * searching by resource name gives misleading results. When the R field is a constant
     * expression, this field becomes a constant variable and callers embed its number at their own
     * compile time, so they must be rebuilt whenever R changes.
     */
    public final static int abc_ab_share_pack_mtrl_alpha = R.drawable.abc_ab_share_pack_mtrl_alpha;
    public final static int abc_action_bar_item_background_material = R.drawable.abc_action_bar_item_background_material;
    /**
     * No field reads another DrawableRes field, so declaration order has no effect on any value
     * and reordering lines changes nothing at run time. When the R fields are not constants, the
     * first read of any field here initialises DrawableRes. That in turn initialises R.drawable,
     * and from then on every field holds the value read at that moment.
     */
    public final static int abc_btn_borderless_material = R.drawable.abc_btn_borderless_material;
    public final static int abc_btn_check_material = R.drawable.abc_btn_check_material;
    /**
     * The _anim suffix here, and on the radio entry further down, belongs to a separate resource.
     * abc_btn_check_material and abc_btn_check_material_anim are two distinct IDs, and because
     * both are plain int, swapping one for the other compiles without complaint.
     */
    public final static int abc_btn_check_material_anim = R.drawable.abc_btn_check_material_anim;
    /**
     * Digit runs such as 000 and 015 are only characters of the resource name. They have no
     * relation to the int stored, which is whatever ID the resource build assigned.
     */
    public final static int abc_btn_check_to_on_mtrl_000 = R.drawable.abc_btn_check_to_on_mtrl_000;
    public final static int abc_btn_check_to_on_mtrl_015 = R.drawable.abc_btn_check_to_on_mtrl_015;
    public final static int abc_btn_colored_material = R.drawable.abc_btn_colored_material;
    public final static int abc_btn_default_mtrl_shape = R.drawable.abc_btn_default_mtrl_shape;
    public final static int abc_btn_radio_material = R.drawable.abc_btn_radio_material;
    public final static int abc_btn_radio_material_anim = R.drawable.abc_btn_radio_material_anim;
    public final static int abc_btn_radio_to_on_mtrl_000 = R.drawable.abc_btn_radio_to_on_mtrl_000;
    public final static int abc_btn_radio_to_on_mtrl_015 = R.drawable.abc_btn_radio_to_on_mtrl_015;
    public final static int abc_btn_switch_to_on_mtrl_00001 = R.drawable.abc_btn_switch_to_on_mtrl_00001;
    public final static int abc_btn_switch_to_on_mtrl_00012 = R.drawable.abc_btn_switch_to_on_mtrl_00012;
    public final static int abc_cab_background_internal_bg = R.drawable.abc_cab_background_internal_bg;
    public final static int abc_cab_background_top_material = R.drawable.abc_cab_background_top_material;
    public final static int abc_cab_background_top_mtrl_alpha = R.drawable.abc_cab_background_top_mtrl_alpha;
    public final static int abc_control_background_material = R.drawable.abc_control_background_material;
    public final static int abc_dialog_material_background = R.drawable.abc_dialog_material_background;
    public final static int abc_edit_text_material = R.drawable.abc_edit_text_material;
    public final static int abc_ic_ab_back_material = R.drawable.abc_ic_ab_back_material;
    public final static int abc_ic_arrow_drop_right_black_24dp = R.drawable.abc_ic_arrow_drop_right_black_24dp;
    public final static int abc_ic_clear_material = R.drawable.abc_ic_clear_material;
    public final static int abc_ic_commit_search_api_mtrl_alpha = R.drawable.abc_ic_commit_search_api_mtrl_alpha;
    public final static int abc_ic_go_search_api_material = R.drawable.abc_ic_go_search_api_material;
    public final static int abc_ic_menu_copy_mtrl_am_alpha = R.drawable.abc_ic_menu_copy_mtrl_am_alpha;
    public final static int abc_ic_menu_cut_mtrl_alpha = R.drawable.abc_ic_menu_cut_mtrl_alpha;
    public final static int abc_ic_menu_overflow_material = R.drawable.abc_ic_menu_overflow_material;
    public final static int abc_ic_menu_paste_mtrl_am_alpha = R.drawable.abc_ic_menu_paste_mtrl_am_alpha;
    public final static int abc_ic_menu_selectall_mtrl_alpha = R.drawable.abc_ic_menu_selectall_mtrl_alpha;
    public final static int abc_ic_menu_share_mtrl_alpha = R.drawable.abc_ic_menu_share_mtrl_alpha;
    public final static int abc_ic_search_api_material = R.drawable.abc_ic_search_api_material;
    /**
     * The star entries come as separate 16dp, 36dp and 48dp names, each with a half_ twin. Every
     * size is its own resource, so choosing a size means choosing a field; nothing in this class
     * derives one from another.
     */
    public final static int abc_ic_star_black_16dp = R.drawable.abc_ic_star_black_16dp;
    public final static int abc_ic_star_black_36dp = R.drawable.abc_ic_star_black_36dp;
    public final static int abc_ic_star_black_48dp = R.drawable.abc_ic_star_black_48dp;
    public final static int abc_ic_star_half_black_16dp = R.drawable.abc_ic_star_half_black_16dp;
    public final static int abc_ic_star_half_black_36dp = R.drawable.abc_ic_star_half_black_36dp;
    public final static int abc_ic_star_half_black_48dp = R.drawable.abc_ic_star_half_black_48dp;
    public final static int abc_ic_voice_search_api_material = R.drawable.abc_ic_voice_search_api_material;
    public final static int abc_item_background_holo_dark = R.drawable.abc_item_background_holo_dark;
    public final static int abc_item_background_holo_light = R.drawable.abc_item_background_holo_light;
    public final static int abc_list_divider_material = R.drawable.abc_list_divider_material;
    public final static int abc_list_divider_mtrl_alpha = R.drawable.abc_list_divider_mtrl_alpha;
    public final static int abc_list_focused_holo = R.drawable.abc_list_focused_holo;
    public final static int abc_list_longpressed_holo = R.drawable.abc_list_longpressed_holo;
    public final static int abc_list_pressed_holo_dark = R.drawable.abc_list_pressed_holo_dark;
    public final static int abc_list_pressed_holo_light = R.drawable.abc_list_pressed_holo_light;
    /**
     * Dark and light twins such as these two share no logic here. Nothing in the class selects
     * between them, so any choice that depends on theme has to be made at the call site.
     */
    public final static int abc_list_selector_background_transition_holo_dark = R.drawable.abc_list_selector_background_transition_holo_dark;
    public final static int abc_list_selector_background_transition_holo_light = R.drawable.abc_list_selector_background_transition_holo_light;
    public final static int abc_list_selector_disabled_holo_dark = R.drawable.abc_list_selector_disabled_holo_dark;
    public final static int abc_list_selector_disabled_holo_light = R.drawable.abc_list_selector_disabled_holo_light;
    public final static int abc_list_selector_holo_dark = R.drawable.abc_list_selector_holo_dark;
    public final static int abc_list_selector_holo_light = R.drawable.abc_list_selector_holo_light;
    public final static int abc_menu_hardkey_panel_mtrl_mult = R.drawable.abc_menu_hardkey_panel_mtrl_mult;
    public final static int abc_popup_background_mtrl_mult = R.drawable.abc_popup_background_mtrl_mult;
    public final static int abc_ratingbar_indicator_material = R.drawable.abc_ratingbar_indicator_material;
    public final static int abc_ratingbar_material = R.drawable.abc_ratingbar_material;
    public final static int abc_ratingbar_small_material = R.drawable.abc_ratingbar_small_material;
    public final static int abc_scrubber_control_off_mtrl_alpha = R.drawable.abc_scrubber_control_off_mtrl_alpha;
    public final static int abc_scrubber_control_to_pressed_mtrl_000 = R.drawable.abc_scrubber_control_to_pressed_mtrl_000;
    public final static int abc_scrubber_control_to_pressed_mtrl_005 = R.drawable.abc_scrubber_control_to_pressed_mtrl_005;
    public final static int abc_scrubber_primary_mtrl_alpha = R.drawable.abc_scrubber_primary_mtrl_alpha;
    public final static int abc_scrubber_track_mtrl_alpha = R.drawable.abc_scrubber_track_mtrl_alpha;
    public final static int abc_seekbar_thumb_material = R.drawable.abc_seekbar_thumb_material;
    public final static int abc_seekbar_tick_mark_material = R.drawable.abc_seekbar_tick_mark_material;
    public final static int abc_seekbar_track_material = R.drawable.abc_seekbar_track_material;
    public final static int abc_spinner_mtrl_am_alpha = R.drawable.abc_spinner_mtrl_am_alpha;
    public final static int abc_spinner_textfield_background_material = R.drawable.abc_spinner_textfield_background_material;
    public final static int abc_switch_thumb_material = R.drawable.abc_switch_thumb_material;
    public final static int abc_switch_track_mtrl_alpha = R.drawable.abc_switch_track_mtrl_alpha;
    public final static int abc_tab_indicator_material = R.drawable.abc_tab_indicator_material;
    public final static int abc_tab_indicator_mtrl_alpha = R.drawable.abc_tab_indicator_mtrl_alpha;
    public final static int abc_text_cursor_material = R.drawable.abc_text_cursor_material;
    public final static int abc_text_select_handle_left_mtrl_dark = R.drawable.abc_text_select_handle_left_mtrl_dark;
    public final static int abc_text_select_handle_left_mtrl_light = R.drawable.abc_text_select_handle_left_mtrl_light;
    public final static int abc_text_select_handle_middle_mtrl_dark = R.drawable.abc_text_select_handle_middle_mtrl_dark;
    public final static int abc_text_select_handle_middle_mtrl_light = R.drawable.abc_text_select_handle_middle_mtrl_light;
    public final static int abc_text_select_handle_right_mtrl_dark = R.drawable.abc_text_select_handle_right_mtrl_dark;
    public final static int abc_text_select_handle_right_mtrl_light = R.drawable.abc_text_select_handle_right_mtrl_light;
    public final static int abc_textfield_activated_mtrl_alpha = R.drawable.abc_textfield_activated_mtrl_alpha;
    public final static int abc_textfield_default_mtrl_alpha = R.drawable.abc_textfield_default_mtrl_alpha;
    public final static int abc_textfield_search_activated_mtrl_alpha = R.drawable.abc_textfield_search_activated_mtrl_alpha;
    public final static int abc_textfield_search_default_mtrl_alpha = R.drawable.abc_textfield_search_default_mtrl_alpha;
    public final static int abc_textfield_search_material = R.drawable.abc_textfield_search_material;
    /**
     * abc_vector_test closes the abc_ block. New abc_ names go above it in sorted position, and
     * the blank line after it marks where the general block starts.
     */
    public final static int abc_vector_test = R.drawable.abc_vector_test;

    /**
     * From here the list starts again at "a" in its own ASCII order, separate from the abc_ block
     * above. To find a name, first decide which of the two blocks its prefix puts it in, then
     * search alphabetically within that block.
     */
    public final static int account_main_divider = R.drawable.account_main_divider;
    public final static int account_main_divider_4px = R.drawable.account_main_divider_4px;
    public final static int account_main_divider_button = R.drawable.account_main_divider_button;
    public final static int account_mz_text_cursor_blue = R.drawable.account_mz_text_cursor_blue;
    public final static int appdownloader_action_bg = R.drawable.appdownloader_action_bg;
    public final static int appdownloader_ad_detail_download_progress = R.drawable.appdownloader_ad_detail_download_progress;
    public final static int appdownloader_detail_download_progress_bar_horizontal = R.drawable.appdownloader_detail_download_progress_bar_horizontal;
    public final static int appdownloader_detail_download_success_bg = R.drawable.appdownloader_detail_download_success_bg;
    public final static int appdownloader_download_progress_bar_horizontal = R.drawable.appdownloader_download_progress_bar_horizontal;
    /**
     * The _night entry is a separate ID from the entry on the line above. The class offers no
     * lookup that maps one name to the other.
     */
    public final static int appdownloader_download_progress_bar_horizontal_night = R.drawable.appdownloader_download_progress_bar_horizontal_night;
    public final static int avd_hide_password = R.drawable.avd_hide_password;
    public final static int avd_show_password = R.drawable.avd_show_password;
    public final static int back_btn_corner_bg = R.drawable.back_btn_corner_bg;
    public final static int bd_bg_square_round_corner_blue = R.drawable.bd_bg_square_round_corner_blue;
    public final static int bd_progress_bar_horizontal_blue = R.drawable.bd_progress_bar_horizontal_blue;
    public final static int bg_blue_corner = R.drawable.bg_blue_corner;
    public final static int bg_blue_light_corner = R.drawable.bg_blue_light_corner;
    public final static int bg_gray_gradient = R.drawable.bg_gray_gradient;
    public final static int bg_tomato_corner = R.drawable.bg_tomato_corner;
    public final static int bottom_find_selector = R.drawable.bottom_find_selector;
    public final static int bottom_home_selector = R.drawable.bottom_home_selector;
    public final static int bottom_mine_selector = R.drawable.bottom_mine_selector;
    public final static int bottom_rank_selector = R.drawable.bottom_rank_selector;
    /**
     * The checked and unchecked drawables and the animations between them, in both directions, are
     * four separate fields. Each is fetched on its own, and the class enforces no pairing between
     * them.
     */
    public final static int btn_checkbox_checked_mtrl = R.drawable.btn_checkbox_checked_mtrl;
    public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = R.drawable.btn_checkbox_checked_to_unchecked_mtrl_animation;
    public final static int btn_checkbox_unchecked_mtrl = R.drawable.btn_checkbox_unchecked_mtrl;
    public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = R.drawable.btn_checkbox_unchecked_to_checked_mtrl_animation;
    public final static int btn_radio_off_mtrl = R.drawable.btn_radio_off_mtrl;
    public final static int btn_radio_off_to_on_mtrl_animation = R.drawable.btn_radio_off_to_on_mtrl_animation;
    public final static int btn_radio_on_mtrl = R.drawable.btn_radio_on_mtrl;
    public final static int btn_radio_on_to_off_mtrl_animation = R.drawable.btn_radio_on_to_off_mtrl_animation;
    public final static int button_assistant_game_play_bg = R.drawable.button_assistant_game_play_bg;
    public final static int button_click_all_radius_bg = R.drawable.button_click_all_radius_bg;
    public final static int button_click_left_radius_bg = R.drawable.button_click_left_radius_bg;
    public final static int button_click_left_right_radius_bg = R.drawable.button_click_left_right_radius_bg;
    public final static int button_click_no_radius_bg = R.drawable.button_click_no_radius_bg;
    public final static int button_click_right_radius_bg = R.drawable.button_click_right_radius_bg;
    public final static int button_game_color_play_bg = R.drawable.button_game_color_play_bg;
    public final static int button_game_play_bg = R.drawable.button_game_play_bg;
    public final static int button_game_play_bg_blue = R.drawable.button_game_play_bg_blue;
    public final static int button_game_play_bg_tomato = R.drawable.button_game_play_bg_tomato;
    /**
     * The five button_pressed_*_radius_color entries differ only in the radius words. Since the
     * compiler sees only int, a caller that passes left where right was meant still builds and
     * runs, and the difference shows only on screen.
     */
    public final static int button_pressed_all_radius_color = R.drawable.button_pressed_all_radius_color;
    public final static int button_pressed_left_radius_color = R.drawable.button_pressed_left_radius_color;
    public final static int button_pressed_left_right_radius_color = R.drawable.button_pressed_left_right_radius_color;
    public final static int button_pressed_no_radius_color = R.drawable.button_pressed_no_radius_color;
    public final static int button_pressed_right_radius_color = R.drawable.button_pressed_right_radius_color;
    public final static int button_unpressed_color = R.drawable.button_unpressed_color;
    public final static int color_mask = R.drawable.color_mask;
    public final static int container_alpha_10_t0_50_radius_8_bg = R.drawable.container_alpha_10_t0_50_radius_8_bg;
    public final static int container_night_radius_10_bg = R.drawable.container_night_radius_10_bg;
    public final static int container_night_radius_4_bg = R.drawable.container_night_radius_4_bg;
    /**
     * container_well_cover_1 and container_well_cover_2 are fixed fields. To pick one by a
     * computed number, a caller has to keep its own array or map of these ints, because this class
     * exposes no lookup by name or index.
     */
    public final static int container_well_cover_1 = R.drawable.container_well_cover_1;
    public final static int container_well_cover_2 = R.drawable.container_well_cover_2;
    public final static int container_well_cover_day_bg = R.drawable.container_well_cover_day_bg;
    public final static int container_well_cover_night_bg = R.drawable.container_well_cover_night_bg;
    public final static int container_white_no_radius_bg = R.drawable.container_white_no_radius_bg;
    public final static int container_white_radius_10_bg = R.drawable.container_white_radius_10_bg;
    public final static int container_white_radius_10_stroke_1_bg = R.drawable.container_white_radius_10_stroke_1_bg;
    public final static int container_white_radius_4_bg = R.drawable.container_white_radius_4_bg;
    public final static int container_white_radius_8_bg = R.drawable.container_white_radius_8_bg;
    public final static int container_white_round_bg = R.drawable.container_white_round_bg;
    public final static int corner_image = R.drawable.corner_image;
    /**
     * design_ entries, and the mtrl_ entries further down, sit in the general block rather than
     * beside abc_. Their sorted place depends only on the full name.
     */
    public final static int design_bottom_navigation_item_background = R.drawable.design_bottom_navigation_item_background;
    public final static int design_fab_background = R.drawable.design_fab_background;
    public final static int design_ic_visibility = R.drawable.design_ic_visibility;
    public final static int design_ic_visibility_off = R.drawable.design_ic_visibility_off;
    public final static int design_password_eye = R.drawable.design_password_eye;
    public final static int design_snackbar_background = R.drawable.design_snackbar_background;
    public final static int download_progressbar = R.drawable.download_progressbar;
    public final static int fastscroller_letterbar_dark_press = R.drawable.fastscroller_letterbar_dark_press;
    public final static int fastscroller_letterbar_dark_unpress = R.drawable.fastscroller_letterbar_dark_unpress;
    public final static int fastscroller_letterbar_lightwhite = R.drawable.fastscroller_letterbar_lightwhite;
    public final static int fastscroller_letterbar_white = R.drawable.fastscroller_letterbar_white;
    public final static int finish_btn_corner_bg = R.drawable.finish_btn_corner_bg;
    public final static int footer_calendar_bg = R.drawable.footer_calendar_bg;
    /**
     * Nothing here links game_icon to its _placeholder_ neighbours; any pairing of an image with a
     * placeholder is decided by callers.
     */
    public final static int game_icon = R.drawable.game_icon;
    public final static int game_icon_placeholder_bg = R.drawable.game_icon_placeholder_bg;
    public final static int game_icon_placeholder_transparent = R.drawable.game_icon_placeholder_transparent;
    public final static int game_large_image_placeholder_bg = R.drawable.game_large_image_placeholder_bg;
    public final static int game_over_right_view_bg = R.drawable.game_over_right_view_bg;
    /**
     * The gdt_ block repeats the same trailing words under the ic_, ic_express_ and ic_native_
     * prefixes. For example, volume_on appears as gdt_ic_volume_on, gdt_ic_express_volume_on and
     * gdt_ic_native_volume_on, three distinct IDs, so the prefix a caller picks decides which
     * drawable it gets.
     */
    public final static int gdt_ic_back = R.drawable.gdt_ic_back;
    public final static int gdt_ic_browse = R.drawable.gdt_ic_browse;
    public final static int gdt_ic_download = R.drawable.gdt_ic_download;
    public final static int gdt_ic_enter_fullscreen = R.drawable.gdt_ic_enter_fullscreen;
    public final static int gdt_ic_exit_fullscreen = R.drawable.gdt_ic_exit_fullscreen;
    public final static int gdt_ic_express_back_to_port = R.drawable.gdt_ic_express_back_to_port;
    public final static int gdt_ic_express_close = R.drawable.gdt_ic_express_close;
    public final static int gdt_ic_express_enter_fullscreen = R.drawable.gdt_ic_express_enter_fullscreen;
    public final static int gdt_ic_express_pause = R.drawable.gdt_ic_express_pause;
    public final static int gdt_ic_express_play = R.drawable.gdt_ic_express_play;
    public final static int gdt_ic_express_volume_off = R.drawable.gdt_ic_express_volume_off;
    public final static int gdt_ic_express_volume_on = R.drawable.gdt_ic_express_volume_on;
    public final static int gdt_ic_native_back = R.drawable.gdt_ic_native_back;
    public final static int gdt_ic_native_download = R.drawable.gdt_ic_native_download;
    public final static int gdt_ic_native_volume_off = R.drawable.gdt_ic_native_volume_off;
    public final static int gdt_ic_native_volume_on = R.drawable.gdt_ic_native_volume_on;
    public final static int gdt_ic_pause = R.drawable.gdt_ic_pause;
    public final static int gdt_ic_play = R.drawable.gdt_ic_play;
    public final static int gdt_ic_progress_thumb_normal = R.drawable.gdt_ic_progress_thumb_normal;
    public final static int gdt_ic_replay = R.drawable.gdt_ic_replay;
    public final static int gdt_ic_seekbar_background = R.drawable.gdt_ic_seekbar_background;
    public final static int gdt_ic_seekbar_progress = R.drawable.gdt_ic_seekbar_progress;
    public final static int gdt_ic_volume_off = R.drawable.gdt_ic_volume_off;
    public final static int gdt_ic_volume_on = R.drawable.gdt_ic_volume_on;
    public final static int gradient_bg = R.drawable.gradient_bg;
    /**
     * ic_find, ic_home, ic_mine and ic_rank each have an _on twin, next to the bottom_*_selector
     * entries above. This class keeps all of them as unrelated ints, so any switching between a
     * plain icon and its _on twin happens outside it.
     */
    public final static int ic_close = R.drawable.ic_close;
    public final static int ic_close_white = R.drawable.ic_close_white;
    public final static int ic_collapse = R.drawable.ic_collapse;
    public final static int ic_crown = R.drawable.ic_crown;
    public final static int ic_def_card_icon = R.drawable.ic_def_card_icon;
    public final static int ic_expand = R.drawable.ic_expand;
    public final static int ic_find = R.drawable.ic_find;
    public final static int ic_find_on = R.drawable.ic_find_on;
    public final static int ic_home = R.drawable.ic_home;
    public final static int ic_home_on = R.drawable.ic_home_on;
    public final static int ic_menu_bg = R.drawable.ic_menu_bg;
    public final static int ic_menu_config_list = R.drawable.ic_menu_config_list;
    public final static int ic_menu_game_center = R.drawable.ic_menu_game_center;
    public final static int ic_menu_rpk_center = R.drawable.ic_menu_rpk_center;
    public final static int ic_mine = R.drawable.ic_mine;
    public final static int ic_mine_on = R.drawable.ic_mine_on;
    public final static int ic_mtrl_chip_checked_black = R.drawable.ic_mtrl_chip_checked_black;
    public final static int ic_mtrl_chip_checked_circle = R.drawable.ic_mtrl_chip_checked_circle;
    public final static int ic_mtrl_chip_close_circle = R.drawable.ic_mtrl_chip_close_circle;
    public final static int ic_rank = R.drawable.ic_rank;
    public final static int ic_rank_on = R.drawable.ic_rank_on;
    public final static int ic_stat_bd_notif_download = R.drawable.ic_stat_bd_notif_download;
    /**
     * loading_motion and loading_motion_land are two IDs; a caller that wants the _land one must
     * name it explicitly.
     */
    public final static int loading_motion = R.drawable.loading_motion;
    public final static int loading_motion_land = R.drawable.loading_motion_land;
    public final static int loading_pic_bg = R.drawable.loading_pic_bg;
    public final static int mc_badge_view = R.drawable.mc_badge_view;
    public final static int mc_default_word_point = R.drawable.mc_default_word_point;
    public final static int mc_loading_alert = R.drawable.mc_loading_alert;
    public final static int mc_tip_ic_close = R.drawable.mc_tip_ic_close;
    public final static int mc_toast_complete = R.drawable.mc_toast_complete;
    public final static int mtrl_snackbar_background = R.drawable.mtrl_snackbar_background;
    public final static int mtrl_tabs_default_indicator = R.drawable.mtrl_tabs_default_indicator;
    /**
     * mz_arrow_next_right, its _disable form and its _normal form are three separate IDs. Nothing
     * here chooses among them by state.
     */
    public final static int mz_arrow_next_right = R.drawable.mz_arrow_next_right;
    public final static int mz_arrow_next_right_disable = R.drawable.mz_arrow_next_right_disable;
    public final static int mz_arrow_next_right_normal = R.drawable.mz_arrow_next_right_normal;
    public final static int mz_card_list_divider_light = R.drawable.mz_card_list_divider_light;
    public final static int mz_dialog_background_material = R.drawable.mz_dialog_background_material;
    public final static int mz_fastscroller_letter = R.drawable.mz_fastscroller_letter;
    public final static int mz_gradient_background = R.drawable.mz_gradient_background;
    public final static int mz_guide_left_color_blue = R.drawable.mz_guide_left_color_blue;
    public final static int mz_guide_middle_down_color_blue = R.drawable.mz_guide_middle_down_color_blue;
    public final static int mz_guide_middle_up_color_blue = R.drawable.mz_guide_middle_up_color_blue;
    public final static int mz_guide_right_color_blue = R.drawable.mz_guide_right_color_blue;
    public final static int mz_ic_empty_view_no_network = R.drawable.mz_ic_empty_view_no_network;
    public final static int mz_item_background = R.drawable.mz_item_background;
    public final static int mz_item_background_borderless_dark = R.drawable.mz_item_background_borderless_dark;
    public final static int mz_loading_textview_icon_next_arrow = R.drawable.mz_loading_textview_icon_next_arrow;
    public final static int mz_loading_textview_icon_refresh = R.drawable.mz_loading_textview_icon_refresh;
    public final static int mz_recyclerview_item_divider = R.drawable.mz_recyclerview_item_divider;
    public final static int mz_recyclerview_pull_hold_icon = R.drawable.mz_recyclerview_pull_hold_icon;
    public final static int mz_recyclerview_selector_activated = R.drawable.mz_recyclerview_selector_activated;
    public final static int mz_recyclerview_selector_pressed = R.drawable.mz_recyclerview_selector_pressed;
    public final static int mz_search_edittext_handle_left_color_blue = R.drawable.mz_search_edittext_handle_left_color_blue;
    public final static int mz_search_edittext_handle_right_color_blue = R.drawable.mz_search_edittext_handle_right_color_blue;
    public final static int mz_search_list_cancel_icon = R.drawable.mz_search_list_cancel_icon;
    public final static int mz_search_list_search_icon = R.drawable.mz_search_list_search_icon;
    public final static int mz_search_text_cursor_white = R.drawable.mz_search_text_cursor_white;
    public final static int mz_search_view_edittext_bg_normal = R.drawable.mz_search_view_edittext_bg_normal;
    public final static int mz_search_view_edittext_bg_press = R.drawable.mz_search_view_edittext_bg_press;
    public final static int mz_text_select_handle_left = R.drawable.mz_text_select_handle_left;
    public final static int mz_text_select_handle_left_color_blue = R.drawable.mz_text_select_handle_left_color_blue;
    public final static int mz_text_select_handle_right = R.drawable.mz_text_select_handle_right;
    public final static int mz_text_select_handle_right_color_blue = R.drawable.mz_text_select_handle_right_color_blue;
    public final static int mz_titlebar_background_bottom_divide_gradient_bg_cover = R.drawable.mz_titlebar_background_bottom_divide_gradient_bg_cover;
    public final static int mz_titlebar_background_bottom_gradient_bg_cover = R.drawable.mz_titlebar_background_bottom_gradient_bg_cover;
    /**
     * This name and titlebar_ic_back_dark_normal further down differ only by the mz_ prefix. A
     * plain text search for the shorter name also hits this line, so match whole names when
     * editing either one.
     */
    public final static int mz_titlebar_ic_back_dark_normal = R.drawable.mz_titlebar_ic_back_dark_normal;
    public final static int mz_titlebar_ic_back_light = R.drawable.mz_titlebar_ic_back_light;
    public final static int mz_titlebar_search_layout_ic_delete_dark = R.drawable.mz_titlebar_search_layout_ic_delete_dark;
    public final static int mz_titlebar_search_layout_ic_delete_dark_normal = R.drawable.mz_titlebar_search_layout_ic_delete_dark_normal;
    public final static int mz_titlebar_search_layout_ic_search_dark = R.drawable.mz_titlebar_search_layout_ic_search_dark;
    public final static int mz_titlebar_search_layout_ic_search_dark_normal = R.drawable.mz_titlebar_search_layout_ic_search_dark_normal;
    public final static int mz_titlebar_search_layout_ic_search_light = R.drawable.mz_titlebar_search_layout_ic_search_light;
    public final static int mz_titlebar_search_layout_ic_search_light_normal = R.drawable.mz_titlebar_search_layout_ic_search_light_normal;
    public final static int mz_titlebar_search_view_edittext_bg = R.drawable.mz_titlebar_search_view_edittext_bg;
    public final static int navigation_empty_icon = R.drawable.navigation_empty_icon;
    public final static int negative_button = R.drawable.negative_button;
    public final static int night_button_game_play_bg = R.drawable.night_button_game_play_bg;
    public final static int night_game_over_right_view_bg = R.drawable.night_game_over_right_view_bg;
    /**
     * no_net is a prefix of no_network on the next line, so searching for no_net finds both. They
     * are two independent fields.
     */
    public final static int no_net = R.drawable.no_net;
    public final static int no_network = R.drawable.no_network;
    public final static int notification_action_background = R.drawable.notification_action_background;
    public final static int notification_bg = R.drawable.notification_bg;
    public final static int notification_bg_low = R.drawable.notification_bg_low;
    public final static int notification_bg_low_normal = R.drawable.notification_bg_low_normal;
    public final static int notification_bg_low_pressed = R.drawable.notification_bg_low_pressed;
    public final static int notification_bg_normal = R.drawable.notification_bg_normal;
    public final static int notification_bg_normal_pressed = R.drawable.notification_bg_normal_pressed;
    public final static int notification_icon_background = R.drawable.notification_icon_background;
    public final static int notification_template_icon_bg = R.drawable.notification_template_icon_bg;
    public final static int notification_template_icon_low_bg = R.drawable.notification_template_icon_low_bg;
    public final static int notification_tile_bg = R.drawable.notification_tile_bg;
    public final static int notify_panel_notification_icon_bg = R.drawable.notify_panel_notification_icon_bg;
    public final static int oval = R.drawable.oval;
    public final static int positive_button = R.drawable.positive_button;
    public final static int progressbar = R.drawable.progressbar;
    public final static int ptr_back_refresh_label_bg = R.drawable.ptr_back_refresh_label_bg;
    public final static int ptr_back_refresh_label_night_bg = R.drawable.ptr_back_refresh_label_night_bg;
    /**
     * s_thumb sorts before search_none because the ASCII underscore (0x5F) comes before "e"
     * (0x65). This shows the order is byte-wise, not the word-by-word order a dictionary would
     * give.
     */
    public final static int s_thumb = R.drawable.s_thumb;
    public final static int search_none = R.drawable.search_none;
    public final static int slide_slip_bg = R.drawable.slide_slip_bg;
    public final static int template_container_bg = R.drawable.template_container_bg;
    public final static int titlebar_ic_back_dark_normal = R.drawable.titlebar_ic_back_dark_normal;
    public final static int toast_radiu_bg = R.drawable.toast_radiu_bg;
    public final static int tooltip_frame_dark = R.drawable.tooltip_frame_dark;
    public final static int tooltip_frame_light = R.drawable.tooltip_frame_light;
    public final static int transparent_shape = R.drawable.transparent_shape;
    /**
     * The tt_ block runs to the end of the class and is the longest prefix group. New tt_ names go
     * into their sorted position inside it, not at the end.
     */
    public final static int tt_ad_backup_bk = R.drawable.tt_ad_backup_bk;
    public final static int tt_ad_backup_bk2 = R.drawable.tt_ad_backup_bk2;
    public final static int tt_ad_cover_btn_begin_bg = R.drawable.tt_ad_cover_btn_begin_bg;
    public final static int tt_ad_cover_btn_draw_begin_bg = R.drawable.tt_ad_cover_btn_draw_begin_bg;
    public final static int tt_ad_download_progress_bar_horizontal = R.drawable.tt_ad_download_progress_bar_horizontal;
    public final static int tt_ad_logo = R.drawable.tt_ad_logo;
    public final static int tt_ad_logo_background = R.drawable.tt_ad_logo_background;
    public final static int tt_ad_logo_reward_full = R.drawable.tt_ad_logo_reward_full;
    public final static int tt_ad_logo_small = R.drawable.tt_ad_logo_small;
    public final static int tt_ad_skip_btn_bg = R.drawable.tt_ad_skip_btn_bg;
    public final static int tt_back_video = R.drawable.tt_back_video;
    public final static int tt_backup_btn_1 = R.drawable.tt_backup_btn_1;
    public final static int tt_backup_btn_2 = R.drawable.tt_backup_btn_2;
    public final static int tt_browser_download_selector = R.drawable.tt_browser_download_selector;
    public final static int tt_browser_progress_style = R.drawable.tt_browser_progress_style;
    public final static int tt_circle_solid_mian = R.drawable.tt_circle_solid_mian;
    public final static int tt_close_move_detail = R.drawable.tt_close_move_detail;
    public final static int tt_close_move_details_normal = R.drawable.tt_close_move_details_normal;
    public final static int tt_close_move_details_pressed = R.drawable.tt_close_move_details_pressed;
    public final static int tt_custom_dialog_bg = R.drawable.tt_custom_dialog_bg;
    public final static int tt_detail_video_btn_bg = R.drawable.tt_detail_video_btn_bg;
    public final static int tt_dislike_bottom_seletor = R.drawable.tt_dislike_bottom_seletor;
    public final static int tt_dislike_cancle_bg_selector = R.drawable.tt_dislike_cancle_bg_selector;
    public final static int tt_dislike_icon = R.drawable.tt_dislike_icon;
    public final static int tt_dislike_icon2 = R.drawable.tt_dislike_icon2;
    public final static int tt_dislike_middle_seletor = R.drawable.tt_dislike_middle_seletor;
    public final static int tt_dislike_top_bg = R.drawable.tt_dislike_top_bg;
    public final static int tt_dislike_top_seletor = R.drawable.tt_dislike_top_seletor;
    public final static int tt_download_corner_bg = R.drawable.tt_download_corner_bg;
    public final static int tt_draw_back_bg = R.drawable.tt_draw_back_bg;
    public final static int tt_enlarge_video = R.drawable.tt_enlarge_video;
    public final static int tt_forward_video = R.drawable.tt_forward_video;
    public final static int tt_install_bk = R.drawable.tt_install_bk;
    public final static int tt_install_btn_bk = R.drawable.tt_install_btn_bk;
    public final static int tt_leftbackbutton_titlebar_photo_preview = R.drawable.tt_leftbackbutton_titlebar_photo_preview;
    public final static int tt_leftbackicon_selector = R.drawable.tt_leftbackicon_selector;
    public final static int tt_leftbackicon_selector_for_dark = R.drawable.tt_leftbackicon_selector_for_dark;
    public final static int tt_lefterbackicon_titlebar = R.drawable.tt_lefterbackicon_titlebar;
    public final static int tt_lefterbackicon_titlebar_for_dark = R.drawable.tt_lefterbackicon_titlebar_for_dark;
    public final static int tt_lefterbackicon_titlebar_press = R.drawable.tt_lefterbackicon_titlebar_press;
    public final static int tt_lefterbackicon_titlebar_press_for_dark = R.drawable.tt_lefterbackicon_titlebar_press_for_dark;
    public final static int tt_mute = R.drawable.tt_mute;
    public final static int tt_mute_btn_bg = R.drawable.tt_mute_btn_bg;
    public final static int tt_new_pause_video = R.drawable.tt_new_pause_video;
    public final static int tt_new_pause_video_press = R.drawable.tt_new_pause_video_press;
    public final static int tt_new_play_video = R.drawable.tt_new_play_video;
    public final static int tt_normalscreen_loading = R.drawable.tt_normalscreen_loading;
    public final static int tt_play_movebar_textpage = R.drawable.tt_play_movebar_textpage;
    public final static int tt_playable_btn_bk = R.drawable.tt_playable_btn_bk;
    public final static int tt_playable_l_logo = R.drawable.tt_playable_l_logo;
    public final static int tt_playable_progress_style = R.drawable.tt_playable_progress_style;
    public final static int tt_refreshing_video_textpage = R.drawable.tt_refreshing_video_textpage;
    public final static int tt_refreshing_video_textpage_normal = R.drawable.tt_refreshing_video_textpage_normal;
    public final static int tt_refreshing_video_textpage_pressed = R.drawable.tt_refreshing_video_textpage_pressed;
    public final static int tt_reward_countdown_bg = R.drawable.tt_reward_countdown_bg;
    public final static int tt_reward_dislike_icon = R.drawable.tt_reward_dislike_icon;
    public final static int tt_reward_full_new_bar_bg = R.drawable.tt_reward_full_new_bar_bg;
    public final static int tt_reward_full_new_bar_btn_bg = R.drawable.tt_reward_full_new_bar_btn_bg;
    public final static int tt_reward_full_video_backup_btn_bg = R.drawable.tt_reward_full_video_backup_btn_bg;
    public final static int tt_reward_video_download_btn_bg = R.drawable.tt_reward_video_download_btn_bg;
    /**
     * The tt_seek_thumb family has six names: the base, _fullscreen, _fullscreen_press,
     * _fullscreen_selector, _normal and _press. Each one is a distinct ID, and a caller has to
     * pick the exact suffix it needs.
     */
    public final static int tt_seek_progress = R.drawable.tt_seek_progress;
    public final static int tt_seek_thumb = R.drawable.tt_seek_thumb;
    public final static int tt_seek_thumb_fullscreen = R.drawable.tt_seek_thumb_fullscreen;
    public final static int tt_seek_thumb_fullscreen_press = R.drawable.tt_seek_thumb_fullscreen_press;
    public final static int tt_seek_thumb_fullscreen_selector = R.drawable.tt_seek_thumb_fullscreen_selector;
    public final static int tt_seek_thumb_normal = R.drawable.tt_seek_thumb_normal;
    public final static int tt_seek_thumb_press = R.drawable.tt_seek_thumb_press;
    public final static int tt_shadow_btn_back = R.drawable.tt_shadow_btn_back;
    /**
     * The _withoutnight entries here and in the tt_shadow_lefterback group are separate IDs from
     * their unsuffixed neighbours. Nothing in this class maps one to the other.
     */
    public final static int tt_shadow_btn_back_withoutnight = R.drawable.tt_shadow_btn_back_withoutnight;
    public final static int tt_shadow_fullscreen_top = R.drawable.tt_shadow_fullscreen_top;
    public final static int tt_shadow_lefterback_titlebar = R.drawable.tt_shadow_lefterback_titlebar;
    public final static int tt_shadow_lefterback_titlebar_press = R.drawable.tt_shadow_lefterback_titlebar_press;
    public final static int tt_shadow_lefterback_titlebar_press_withoutnight = R.drawable.tt_shadow_lefterback_titlebar_press_withoutnight;
    public final static int tt_shadow_lefterback_titlebar_withoutnight = R.drawable.tt_shadow_lefterback_titlebar_withoutnight;
    public final static int tt_shrink_fullscreen = R.drawable.tt_shrink_fullscreen;
    public final static int tt_shrink_video = R.drawable.tt_shrink_video;
    public final static int tt_skip_text_bg = R.drawable.tt_skip_text_bg;
    public final static int tt_splash_mute = R.drawable.tt_splash_mute;
    public final static int tt_splash_unmute = R.drawable.tt_splash_unmute;
    public final static int tt_star_empty_bg = R.drawable.tt_star_empty_bg;
    public final static int tt_star_full_bg = R.drawable.tt_star_full_bg;
    public final static int tt_stop_movebar_textpage = R.drawable.tt_stop_movebar_textpage;
    /**
     * tt_titlebar_close has six variants: _drawable, _press and _seletor, each also with a
     * _for_dark form. Every variant is spelled exactly as its R.drawable source, so these names
     * have to stay in step with the resources.
     */
    public final static int tt_titlebar_close_drawable = R.drawable.tt_titlebar_close_drawable;
    public final static int tt_titlebar_close_for_dark = R.drawable.tt_titlebar_close_for_dark;
    public final static int tt_titlebar_close_press = R.drawable.tt_titlebar_close_press;
    public final static int tt_titlebar_close_press_for_dark = R.drawable.tt_titlebar_close_press_for_dark;
    public final static int tt_titlebar_close_seletor = R.drawable.tt_titlebar_close_seletor;
    public final static int tt_titlebar_close_seletor_for_dark = R.drawable.tt_titlebar_close_seletor_for_dark;
    public final static int tt_unmute = R.drawable.tt_unmute;
    public final static int tt_video_black_desc_gradient = R.drawable.tt_video_black_desc_gradient;
    public final static int tt_video_close_drawable = R.drawable.tt_video_close_drawable;
    public final static int tt_video_loading_progress_bar = R.drawable.tt_video_loading_progress_bar;
    public final static int tt_video_progress_drawable = R.drawable.tt_video_progress_drawable;
    public final static int tt_video_traffic_continue_play_bg = R.drawable.tt_video_traffic_continue_play_bg;
    public final static int tt_white_lefterbackicon_titlebar = R.drawable.tt_white_lefterbackicon_titlebar;
    /**
     * This is the last field. A new entry that sorts after tt_white_lefterbackicon_titlebar_press
     * goes directly below this line, before the closing brace.
     */
    public final static int tt_white_lefterbackicon_titlebar_press = R.drawable.tt_white_lefterbackicon_titlebar_press;
}
