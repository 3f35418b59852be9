/*
 * Holds several hundred int constants, each a public static final field with a literal value, so
 * callers read them straight off the class with no instance, no setup and no order of calls.
 * Because every field is a compile-time constant, javac copies its number into any class that
 * reads it, so a changed value reaches those classes only once they are recompiled too. The fields
 * come in two runs, each sorted by name with values rising along it, and the second run's values
 * fall between those of the first.
 */
package com.meizu.minigame.sdk;

/**
 * Holds only constants and no mutable state, so it can be read from any thread. Each field is a
 * constant expression, so it can serve as a switch case label; two fields with the same number
 * used as labels in one switch would be rejected as duplicate cases.
 */
public final class ViewIds {
    /**
     * The first run, down to wrap_content, is ordered by name in character-code order, and each
     * value is larger than the one before it. Reading down this run therefore walks the values
     * upward.
     */
    public static final int accessibility_action_clickable_span = 2131230746;
    /**
     * The 32 numbered fields here take consecutive values, 2131230747 through 2131230778. Their
     * order follows the name as text, not the number in it: _1 and then _10 through _19 come
     * before _2. So accessibility_custom_action_19 is 2131230758 and accessibility_custom_action_2
     * is 2131230759. The suffix therefore does not give a field's offset from _0.
     */
    public static final int accessibility_custom_action_0 = 2131230747;
    public static final int accessibility_custom_action_1 = 2131230748;
    public static final int accessibility_custom_action_10 = 2131230749;
    public static final int accessibility_custom_action_11 = 2131230750;
    public static final int accessibility_custom_action_12 = 2131230751;
    public static final int accessibility_custom_action_13 = 2131230752;
    public static final int accessibility_custom_action_14 = 2131230753;
    public static final int accessibility_custom_action_15 = 2131230754;
    public static final int accessibility_custom_action_16 = 2131230755;
    public static final int accessibility_custom_action_17 = 2131230756;
    public static final int accessibility_custom_action_18 = 2131230757;
    public static final int accessibility_custom_action_19 = 2131230758;
    public static final int accessibility_custom_action_2 = 2131230759;
    public static final int accessibility_custom_action_20 = 2131230760;
    public static final int accessibility_custom_action_21 = 2131230761;
    public static final int accessibility_custom_action_22 = 2131230762;
    public static final int accessibility_custom_action_23 = 2131230763;
    public static final int accessibility_custom_action_24 = 2131230764;
    public static final int accessibility_custom_action_25 = 2131230765;
    public static final int accessibility_custom_action_26 = 2131230766;
    public static final int accessibility_custom_action_27 = 2131230767;
    public static final int accessibility_custom_action_28 = 2131230768;
    public static final int accessibility_custom_action_29 = 2131230769;
    public static final int accessibility_custom_action_3 = 2131230770;
    public static final int accessibility_custom_action_30 = 2131230771;
    public static final int accessibility_custom_action_31 = 2131230772;
    public static final int accessibility_custom_action_4 = 2131230773;
    public static final int accessibility_custom_action_5 = 2131230774;
    public static final int accessibility_custom_action_6 = 2131230775;
    public static final int accessibility_custom_action_7 = 2131230776;
    public static final int accessibility_custom_action_8 = 2131230777;
    public static final int accessibility_custom_action_9 = 2131230778;
    /**
     * From action_bar onward the values no longer step by exactly one in every place. For example,
     * alertTitle is 2131230802 and am_progressbar_one is 2131230805. A new field cannot be given
     * its number by counting lines from a neighbour.
     */
    public static final int action_bar = 2131230779;
    public static final int action_bar_activity_content = 2131230780;
    public static final int action_bar_container = 2131230781;
    public static final int action_bar_root = 2131230782;
    public static final int action_bar_spinner = 2131230783;
    public static final int action_bar_subtitle = 2131230784;
    public static final int action_bar_title = 2131230785;
    public static final int action_clear_data = 2131230786;
    public static final int action_container = 2131230787;
    public static final int action_context_bar = 2131230788;
    public static final int action_divider = 2131230789;
    public static final int action_image = 2131230790;
    public static final int action_menu_divider = 2131230791;
    public static final int action_menu_presenter = 2131230792;
    public static final int action_mode_bar = 2131230793;
    public static final int action_mode_bar_stub = 2131230794;
    public static final int action_mode_close_button = 2131230795;
    public static final int action_settings = 2131230796;
    public static final int action_text = 2131230797;
    public static final int actions = 2131230798;
    public static final int activeview_f8_bannerview_viewpager = 2131230799;
    public static final int activity_chooser_view_content = 2131230800;
    public static final int add = 2131230801;
    public static final int alertTitle = 2131230802;
    public static final int am_progressbar_one = 2131230805;
    public static final int anim_text = 2131230806;
    public static final int appdownloader_action = 2131230808;
    public static final int appdownloader_desc = 2131230809;
    public static final int appdownloader_download_progress = 2131230810;
    public static final int appdownloader_download_size = 2131230811;
    public static final int appdownloader_download_status = 2131230812;
    public static final int appdownloader_download_success = 2131230813;
    public static final int appdownloader_download_success_size = 2131230814;
    public static final int appdownloader_download_success_status = 2131230815;
    public static final int appdownloader_download_text = 2131230816;
    public static final int appdownloader_icon = 2131230817;
    public static final int appdownloader_root = 2131230818;
    public static final int applyAnimTitle = 2131230819;
    public static final int applyAnimView = 2131230820;
    public static final int arrow_right = 2131230821;
    public static final int async = 2131230823;
    public static final int auto = 2131230824;
    public static final int blocking = 2131230826;
    public static final int bottom = 2131230827;
    public static final int btn_action = 2131230828;
    public static final int buttonPanel = 2131230829;
    public static final int center = 2131230832;
    public static final int checkbox = 2131230835;
    public static final int checked = 2131230836;
    public static final int chronometer = 2131230837;
    public static final int container = 2131230842;
    public static final int container_recent_used = 2131230845;
    /**
     * Capital letters sort before the underscore in character-code order, so contentPanel,
     * 2131230847, precedes content_layout, 2131230848, even though both share the same leading
     * word.
     */
    public static final int contentPanel = 2131230847;
    public static final int content_layout = 2131230848;
    public static final int content_status = 2131230850;
    public static final int content_text = 2131230851;
    public static final int coordinator = 2131230852;
    public static final int custom = 2131230853;
    public static final int customPanel = 2131230854;
    public static final int cv_item = 2131230855;
    public static final int decor_content_parent = 2131230856;
    public static final int default_activity_button = 2131230857;
    public static final int design_bottom_sheet = 2131230860;
    public static final int design_menu_item_action_area = 2131230861;
    public static final int design_menu_item_action_area_stub = 2131230862;
    public static final int design_menu_item_text = 2131230863;
    public static final int design_navigation_view = 2131230864;
    public static final int dialog_button = 2131230866;
    public static final int divide_row_color_line = 2131230869;
    public static final int divide_row_line = 2131230870;
    public static final int edit_query = 2131230878;
    public static final int emptyToast = 2131230879;
    public static final int end = 2131230885;
    public static final int expand_activities_button = 2131230892;
    public static final int expanded_menu = 2131230893;
    public static final int fastscroller = 2131230897;
    public static final int fastscroller_letterbar = 2131230898;
    public static final int fastscroller_letterbar_layout = 2131230899;
    public static final int fastscroller_overlay = 2131230900;
    public static final int fill = 2131230902;
    public static final int filled = 2131230905;
    public static final int fixed = 2131230906;
    public static final int forever = 2131230907;
    public static final int ghost_view = 2131230913;
    public static final int glide_custom_view_target_tag = 2131230914;
    public static final int group_divider = 2131230916;
    public static final int guide_parent = 2131230924;
    public static final int home = 2131230925;
    public static final int ic_close = 2131230928;
    public static final int ic_close_finish = 2131230929;
    public static final int icon_group = 2131230932;
    public static final int image = 2131230934;
    public static final int img_browser_rec_1 = 2131230935;
    public static final int img_browser_rec_2 = 2131230936;
    public static final int img_browser_rec_3 = 2131230937;
    public static final int img_browser_rec_4 = 2131230938;
    public static final int img_entity_image = 2131230941;
    public static final int img_envelope_open = 2131230945;
    public static final int img_game_item_over = 2131230948;
    public static final int img_header = 2131230949;
    public static final int img_header_arrow = 2131230950;
    public static final int img_multi_color_recommend = 2131230955;
    public static final int info = 2131230964;
    public static final int is_game_item_icon = 2131230968;
    public static final int is_game_item_mask = 2131230969;
    public static final int is_game_item_menber = 2131230970;
    public static final int is_game_item_name = 2131230971;
    public static final int is_game_item_root = 2131230972;
    public static final int italic = 2131230973;
    public static final int item_touch_helper_previous_elevation = 2131230974;
    public static final int labelGroup = 2131230976;
    public static final int labeled = 2131230977;
    public static final int largeLabel = 2131230978;
    public static final int launch = 2131230979;
    public static final int left = 2131230981;
    public static final int left_icon = 2131230985;
    public static final int line1 = 2131230987;
    public static final int line3 = 2131230988;
    /**
     * This pair shows the same ordering rule: listMode, 2131230989, comes before list_item,
     * 2131230990, because 'M' sorts before '_'.
     */
    public static final int listMode = 2131230989;
    public static final int list_item = 2131230990;
    public static final int ll_entity_row_mask = 2131230992;
    public static final int ll_header_root_container = 2131230994;
    public static final int ll_image_layout = 2131230995;
    public static final int ll_waiting_item = 2131230998;
    public static final int loading_progress = 2131231000;
    public static final int lv_game_list = 2131231003;
    public static final int masked = 2131231011;
    public static final int mc_search_icon = 2131231016;
    public static final int mc_search_layout = 2131231018;
    public static final int mc_search_layout_container = 2131231019;
    public static final int mc_tv_layout = 2131231021;
    public static final int mc_voice_icon = 2131231022;
    public static final int message = 2131231027;
    public static final int mini = 2131231029;
    public static final int msg = 2131231030;
    public static final int mtrl_child_content_container = 2131231031;
    public static final int mtrl_internal_children_alpha_tag = 2131231032;
    public static final int multi_load_container = 2131231034;
    public static final int multi_loading_view = 2131231035;
    public static final int multiply = 2131231036;
    public static final int name = 2131231039;
    public static final int navigation_header_container = 2131231041;
    public static final int no_net_tv = 2131231047;
    public static final int no_network_empty_toast = 2131231048;
    public static final int none = 2131231049;
    public static final int normal = 2131231050;
    public static final int notification_background = 2131231053;
    public static final int notification_container = 2131231054;
    public static final int notification_main_column = 2131231055;
    public static final int notification_main_column_container = 2131231056;
    public static final int notification_title = 2131231057;
    public static final int off = 2131231058;
    public static final int on = 2131231059;
    public static final int outline = 2131231060;
    public static final int parallax = 2131231063;
    public static final int parentPanel = 2131231064;
    public static final int parent_matrix = 2131231065;
    public static final int pin = 2131231069;
    public static final int progress_bar = 2131231070;
    public static final int progress_circular = 2131231071;
    public static final int progress_horizontal = 2131231072;
    public static final int quick_details = 2131231075;
    public static final int radio = 2131231077;
    /**
     * The values jump here, from radio at 2131231077 to rec_slide_slip_with_bg at 2131231169. The
     * second run's rec_game_over through rec_slide_recommend, 2131231165 to 2131231168, fall just
     * below this field.
     */
    public static final int rec_slide_slip_with_bg = 2131231169;
    public static final int rec_slide_slip_without_bg = 2131231170;
    public static final int recycler_view = 2131231172;
    public static final int rel_browser_rec_1 = 2131231173;
    public static final int rel_browser_rec_2 = 2131231174;
    public static final int rel_browser_rec_3 = 2131231175;
    public static final int rel_browser_rec_4 = 2131231176;
    public static final int right = 2131231177;
    public static final int right_icon = 2131231181;
    public static final int right_side = 2131231182;
    public static final int rl_bottom_game_find_image = 2131231185;
    public static final int rl_top_title_container = 2131231187;
    public static final int rootLayout = 2131231188;
    public static final int root_data_size = 2131231189;
    public static final int root_rpk_size = 2131231190;
    public static final int root_storage = 2131231191;
    public static final int root_total_size = 2131231192;
    public static final int save_image_matrix = 2131231193;
    public static final int save_non_transition_alpha = 2131231194;
    public static final int save_scale_type = 2131231195;
    public static final int screen = 2131231196;
    /**
     * The order here comes from character codes, which run capitals, then '_', then lower-case
     * letters. That yields scrollIndicatorDown, scrollIndicatorUp, scrollView,
     * scroll_slide_slip_with_bg and then scrollable, with values 2131231198 through 2131231202.
     */
    public static final int scrollIndicatorDown = 2131231198;
    public static final int scrollIndicatorUp = 2131231199;
    public static final int scrollView = 2131231200;
    public static final int scroll_slide_slip_with_bg = 2131231201;
    public static final int scrollable = 2131231202;
    public static final int search_badge = 2131231203;
    public static final int search_bar = 2131231204;
    public static final int search_button = 2131231205;
    public static final int search_close_btn = 2131231206;
    public static final int search_edit_frame = 2131231207;
    public static final int search_go_btn = 2131231208;
    public static final int search_guess_title = 2131231210;
    public static final int search_label_title = 2131231211;
    public static final int search_mag_icon = 2131231212;
    public static final int search_plate = 2131231213;
    public static final int search_re_title = 2131231215;
    public static final int search_src_text = 2131231217;
    public static final int search_voice_btn = 2131231219;
    public static final int select_dialog_listview = 2131231220;
    public static final int selected = 2131231221;
    public static final int shortcut = 2131231222;
    public static final int smallLabel = 2131231227;
    public static final int snackbar_action = 2131231229;
    public static final int snackbar_text = 2131231230;
    public static final int spacer = 2131231233;
    public static final int split_action_bar = 2131231234;
    public static final int sr_rl_root = 2131231240;
    public static final int src_atop = 2131231241;
    public static final int src_in = 2131231242;
    public static final int src_over = 2131231243;
    public static final int start = 2131231244;
    public static final int storage_title2 = 2131231248;
    public static final int storage_title3 = 2131231249;
    public static final int stretch = 2131231250;
    public static final int submenuarrow = 2131231251;
    public static final int submit_area = 2131231252;
    public static final int sw_url = 2131231253;
    public static final int tabMode = 2131231256;
    public static final int tag_accessibility_actions = 2131231257;
    public static final int tag_accessibility_clickable_spans = 2131231258;
    public static final int tag_accessibility_heading = 2131231259;
    public static final int tag_accessibility_pane_title = 2131231260;
    public static final int tag_screen_reader_focusable = 2131231261;
    public static final int tag_transition_group = 2131231262;
    public static final int tag_unhandled_key_event_manager = 2131231263;
    public static final int tag_unhandled_key_listeners = 2131231264;
    public static final int test_btn = 2131231265;
    public static final int test_web_btn = 2131231268;
    /**
     * Digits sort before letters, so text2, 2131231270, comes before textSpacerNoButtons,
     * 2131231271. The second run's title, 2131231283, sits just below title1 at 2131231284.
     */
    public static final int text = 2131231269;
    public static final int text2 = 2131231270;
    public static final int textSpacerNoButtons = 2131231271;
    public static final int textSpacerNoTitle = 2131231272;
    public static final int text_input_password_toggle = 2131231274;
    public static final int text_view = 2131231275;
    public static final int textinput_counter = 2131231276;
    public static final int textinput_error = 2131231277;
    public static final int textinput_helper_text = 2131231278;
    public static final int time = 2131231279;
    public static final int title1 = 2131231284;
    public static final int title2 = 2131231285;
    public static final int titleDividerNoCustom = 2131231287;
    public static final int title_permission = 2131231288;
    public static final int title_storage = 2131231289;
    public static final int title_template = 2131231290;
    public static final int top = 2131231293;
    public static final int topPanel = 2131231294;
    public static final int touch_outside = 2131231295;
    public static final int transition_current_scene = 2131231296;
    public static final int transition_layout_save = 2131231297;
    public static final int transition_position = 2131231298;
    public static final int transition_scene_layoutid_cache = 2131231299;
    public static final int transition_transform = 2131231300;
    /**
     * The 141 fields from tt_ad_logo to tt_video_traffic_tip_tv run from 2131231301 to 2131231441.
     * Since the values rise and span exactly 140, each value is one more than the field above it.
     * Within this stretch, a field's value is therefore tt_ad_logo's value plus its distance below
     * it.
     */
    public static final int tt_ad_logo = 2131231301;
    public static final int tt_backup_draw_bg = 2131231302;
    public static final int tt_battery_time_layout = 2131231303;
    public static final int tt_browser_download_btn = 2131231304;
    public static final int tt_browser_download_btn_stub = 2131231305;
    public static final int tt_browser_progress = 2131231306;
    public static final int tt_browser_titlebar_dark_view_stub = 2131231307;
    public static final int tt_browser_titlebar_view_stub = 2131231308;
    public static final int tt_browser_webview = 2131231309;
    public static final int tt_browser_webview_loading = 2131231310;
    public static final int tt_bu_close = 2131231311;
    public static final int tt_bu_desc = 2131231312;
    public static final int tt_bu_download = 2131231313;
    public static final int tt_bu_icon = 2131231314;
    public static final int tt_bu_img = 2131231315;
    public static final int tt_bu_img_1 = 2131231316;
    public static final int tt_bu_img_2 = 2131231317;
    public static final int tt_bu_img_3 = 2131231318;
    public static final int tt_bu_img_container = 2131231319;
    public static final int tt_bu_img_content = 2131231320;
    public static final int tt_bu_name = 2131231321;
    public static final int tt_bu_score = 2131231322;
    public static final int tt_bu_score_bar = 2131231323;
    public static final int tt_bu_title = 2131231324;
    public static final int tt_bu_video_container = 2131231325;
    public static final int tt_bu_video_container_inner = 2131231326;
    public static final int tt_bu_video_icon = 2131231327;
    public static final int tt_bu_video_name1 = 2131231328;
    public static final int tt_bu_video_name2 = 2131231329;
    public static final int tt_bu_video_score = 2131231330;
    public static final int tt_bu_video_score_bar = 2131231331;
    public static final int tt_click_lower_non_content_layout = 2131231332;
    public static final int tt_click_upper_non_content_layout = 2131231333;
    public static final int tt_column_line = 2131231334;
    public static final int tt_comment_backup = 2131231335;
    public static final int tt_comment_vertical = 2131231336;
    public static final int tt_dislike_header_back = 2131231337;
    public static final int tt_dislike_header_tv = 2131231338;
    public static final int tt_dislike_line1 = 2131231339;
    public static final int tt_dislike_title_content = 2131231340;
    public static final int tt_filer_words_lv = 2131231341;
    public static final int tt_filer_words_lv_second = 2131231342;
    public static final int tt_image = 2131231343;
    public static final int tt_insert_ad_img = 2131231344;
    public static final int tt_insert_ad_logo = 2131231345;
    public static final int tt_insert_ad_text = 2131231346;
    public static final int tt_insert_dislike_icon_img = 2131231347;
    public static final int tt_insert_express_ad_fl = 2131231348;
    public static final int tt_install_btn_no = 2131231349;
    public static final int tt_install_btn_yes = 2131231350;
    public static final int tt_install_content = 2131231351;
    public static final int tt_install_title = 2131231352;
    public static final int tt_item_arrow = 2131231353;
    public static final int tt_item_tv = 2131231354;
    public static final int tt_message = 2131231355;
    public static final int tt_native_video_container = 2131231356;
    public static final int tt_native_video_frame = 2131231357;
    public static final int tt_native_video_img_cover = 2131231358;
    /**
     * A name that is a prefix of another sorts first. So tt_native_video_img_cover, 2131231358,
     * precedes tt_native_video_img_cover_viewStub, 2131231359, and both precede
     * tt_native_video_img_id, 2131231360.
     */
    public static final int tt_native_video_img_cover_viewStub = 2131231359;
    public static final int tt_native_video_img_id = 2131231360;
    public static final int tt_native_video_layout = 2131231361;
    public static final int tt_native_video_play = 2131231362;
    public static final int tt_native_video_titlebar = 2131231363;
    public static final int tt_negtive = 2131231364;
    public static final int tt_playable_ad_close = 2131231365;
    public static final int tt_playable_ad_close_layout = 2131231366;
    public static final int tt_playable_loading = 2131231367;
    public static final int tt_playable_pb_view = 2131231368;
    public static final int tt_playable_play = 2131231369;
    public static final int tt_playable_progress_tip = 2131231370;
    public static final int tt_positive = 2131231371;
    public static final int tt_rb_score = 2131231372;
    public static final int tt_rb_score_backup = 2131231373;
    public static final int tt_reward_ad_appname = 2131231374;
    public static final int tt_reward_ad_appname_backup = 2131231375;
    public static final int tt_reward_ad_download = 2131231376;
    public static final int tt_reward_ad_download_backup = 2131231377;
    public static final int tt_reward_ad_download_layout = 2131231378;
    public static final int tt_reward_ad_icon = 2131231379;
    public static final int tt_reward_ad_icon_backup = 2131231380;
    public static final int tt_reward_browser_webview = 2131231381;
    public static final int tt_reward_full_endcard_backup = 2131231382;
    public static final int tt_reward_playable_loading = 2131231383;
    public static final int tt_reward_root = 2131231384;
    public static final int tt_rl_download = 2131231385;
    public static final int tt_root_view = 2131231386;
    public static final int tt_splash_ad_gif = 2131231387;
    public static final int tt_splash_express_container = 2131231388;
    public static final int tt_splash_skip_btn = 2131231389;
    public static final int tt_splash_video_ad_mute = 2131231390;
    public static final int tt_splash_video_container = 2131231391;
    public static final int tt_title = 2131231392;
    public static final int tt_titlebar_back = 2131231393;
    public static final int tt_titlebar_close = 2131231394;
    public static final int tt_titlebar_title = 2131231395;
    public static final int tt_top_countdown = 2131231396;
    public static final int tt_top_dislike = 2131231397;
    public static final int tt_top_layout_proxy = 2131231398;
    public static final int tt_top_mute = 2131231399;
    public static final int tt_top_skip = 2131231400;
    public static final int tt_video_ad_bottom_layout = 2131231401;
    public static final int tt_video_ad_button = 2131231402;
    public static final int tt_video_ad_button_draw = 2131231403;
    public static final int tt_video_ad_close = 2131231404;
    public static final int tt_video_ad_close_layout = 2131231405;
    public static final int tt_video_ad_cover = 2131231406;
    public static final int tt_video_ad_cover_center_layout = 2131231407;
    public static final int tt_video_ad_cover_center_layout_draw = 2131231408;
    public static final int tt_video_ad_covers = 2131231409;
    public static final int tt_video_ad_finish_cover_image = 2131231410;
    public static final int tt_video_ad_full_screen = 2131231411;
    public static final int tt_video_ad_logo_image = 2131231412;
    public static final int tt_video_ad_name = 2131231413;
    public static final int tt_video_ad_replay = 2131231414;
    public static final int tt_video_back = 2131231415;
    public static final int tt_video_btn_ad_image_tv = 2131231416;
    public static final int tt_video_close = 2131231417;
    public static final int tt_video_current_time = 2131231418;
    public static final int tt_video_draw_layout_viewStub = 2131231419;
    public static final int tt_video_fullscreen_back = 2131231420;
    public static final int tt_video_loading_cover_image = 2131231421;
    public static final int tt_video_loading_progress = 2131231422;
    public static final int tt_video_loading_retry = 2131231423;
    public static final int tt_video_loading_retry_layout = 2131231424;
    public static final int tt_video_play = 2131231425;
    public static final int tt_video_progress = 2131231426;
    public static final int tt_video_retry = 2131231427;
    public static final int tt_video_retry_des = 2131231428;
    public static final int tt_video_reward_bar = 2131231429;
    public static final int tt_video_reward_container = 2131231430;
    public static final int tt_video_seekbar = 2131231431;
    public static final int tt_video_time_left_time = 2131231432;
    public static final int tt_video_time_play = 2131231433;
    public static final int tt_video_title = 2131231434;
    public static final int tt_video_top_layout = 2131231435;
    public static final int tt_video_top_title = 2131231436;
    public static final int tt_video_traffic_continue_play_btn = 2131231437;
    public static final int tt_video_traffic_continue_play_tv = 2131231438;
    public static final int tt_video_traffic_tip_layout = 2131231439;
    public static final int tt_video_traffic_tip_layout_viewStub = 2131231440;
    public static final int tt_video_traffic_tip_tv = 2131231441;
    /**
     * These four values, 2131231442 to 2131231445, continue directly after the last tt_ field at
     * 2131231441.
     */
    public static final int tv_browser_rec_1 = 2131231442;
    public static final int tv_browser_rec_2 = 2131231443;
    public static final int tv_browser_rec_3 = 2131231444;
    public static final int tv_browser_rec_4 = 2131231445;
    /**
     * The second run's tv_coin_num, 2131231447, is one more than this field's 2131231446.
     */
    public static final int tv_coin = 2131231446;
    public static final int tv_game_item_over = 2131231460;
    public static final int tv_message_toast = 2131231470;
    public static final int tv_top_browser_more = 2131231487;
    public static final int tv_top_browser_title = 2131231488;
    public static final int unchecked = 2131231490;
    public static final int uniform = 2131231491;
    public static final int unlabeled = 2131231492;
    public static final int up = 2131231493;
    public static final int view_browser_top_icon = 2131231496;
    public static final int view_offset_helper = 2131231500;
    public static final int view_slide_recommend_container = 2131231502;
    public static final int visible = 2131231504;
    public static final int wrap_content = 2131231506;
    /**
     * The second run starts here and is sorted by name on its own terms, with values rising. Its
     * values sit between neighbours of the first run: appList, 2131230807, lies between anim_text,
     * 2131230806, and appdownloader_action, 2131230808. Finding a field by its number means
     * searching both runs.
     */
    public static final int appList = 2131230807;
    public static final int as_search_recyclerview = 2131230822;
    public static final int coin_tv_content = 2131230840;
    public static final int container_game_item_icon = 2131230843;
    public static final int container_game_item_over = 2131230844;
    public static final int content = 2131230846;
    public static final int content_panel = 2131230849;
    public static final int delete_quick_app = 2131230858;
    public static final int describe = 2131230859;
    public static final int detail_clear = 2131230865;
    public static final int divide_column_line = 2131230868;
    /**
     * These three fields take consecutive values, 2131230875 to 2131230877.
     */
    public static final int dot1 = 2131230875;
    public static final int dot2 = 2131230876;
    public static final int dot3 = 2131230877;
    /**
     * The ordering rule matches the first run: emptyView, 2131230880, comes before empty_image,
     * 2131230881, because 'V' sorts before '_'.
     */
    public static final int emptyView = 2131230880;
    public static final int empty_image = 2131230881;
    public static final int empty_summary = 2131230882;
    public static final int empty_tips_panel = 2131230883;
    public static final int empty_title = 2131230884;
    public static final int envelope_coin = 2131230888;
    public static final int envelope_content = 2131230889;
    public static final int envelope_root = 2131230890;
    public static final int exposed_limitless_layout = 2131230894;
    public static final int exposed_multi_image_one = 2131230895;
    public static final int exposed_multi_image_two = 2131230896;
    public static final int ff_root_fl = 2131230901;
    public static final int game_act_view = 2131230908;
    public static final int game_act_view_land = 2131230909;
    public static final int game_content = 2131230910;
    public static final int gov_gesture = 2131230915;
    public static final int guide_bg_left = 2131230917;
    public static final int guide_bg_middle = 2131230918;
    public static final int guide_bg_right = 2131230919;
    public static final int guide_bg_vertical = 2131230920;
    public static final int guide_close = 2131230921;
    public static final int guide_content = 2131230922;
    public static final int guide_message = 2131230923;
    public static final int home_root_fl = 2131230927;
    public static final int icon = 2131230930;
    public static final int icon2 = 2131230931;
    public static final int img_coin = 2131230939;
    public static final int img_entity_column_icon = 2131230940;
    public static final int img_entity_row_icon = 2131230942;
    public static final int img_entity_row_rank = 2131230943;
    public static final int img_envelope = 2131230944;
    public static final int img_game_color_icon = 2131230946;
    public static final int img_game_item_icon = 2131230947;
    public static final int img_icon_game_find_image = 2131230951;
    public static final int img_icon_game_large_image = 2131230952;
    public static final int img_large_game_find_image = 2131230953;
    public static final int img_large_game_large_image = 2131230954;
    /**
     * Ordering by name as text puts small_three before small_two, since "th" sorts before "tw".
     * The values follow the same order: one is 2131230956, three is 2131230957 and two is
     * 2131230958.
     */
    public static final int img_multi_color_small_one = 2131230956;
    public static final int img_multi_color_small_three = 2131230957;
    public static final int img_multi_color_small_two = 2131230958;
    public static final int img_multi_image_one = 2131230959;
    public static final int img_multi_image_two = 2131230960;
    public static final int img_recent_used = 2131230961;
    public static final int img_slide_recommend_icon = 2131230962;
    public static final int img_slide_recommend_tag = 2131230963;
    public static final int info_icon = 2131230965;
    public static final int info_name = 2131230966;
    public static final int info_version = 2131230967;
    public static final int iv_icon = 2131230975;
    public static final int layout = 2131230980;
    public static final int left_button = 2131230984;
    public static final int ll_dialog = 2131230991;
    public static final int ll_footer_container = 2131230993;
    public static final int ll_limitless_find_root = 2131230996;
    public static final int ll_title = 2131230997;
    public static final int loadingView = 2131230999;
    public static final int loading_progress_layout = 2131231001;
    public static final int loading_status_view = 2131231002;
    public static final int main_bnv = 2131231004;
    public static final int main_frame_layout = 2131231005;
    public static final int main_multi_container = 2131231006;
    public static final int main_toolbar = 2131231007;
    public static final int main_vp = 2131231008;
    public static final int manager_back = 2131231009;
    public static final int manager_more = 2131231010;
    public static final int mc_loading_view_percent = 2131231012;
    public static final int mc_loading_view_text = 2131231013;
    public static final int mc_search_back = 2131231014;
    public static final int mc_search_edit = 2131231015;
    /**
     * This value, 2131231017, lies between the first run's mc_search_icon at 2131231016 and
     * mc_search_layout at 2131231018. The two runs interleave even within one name prefix.
     */
    public static final int mc_search_icon_input_clear = 2131231017;
    public static final int mc_search_textView = 2131231020;
    public static final int menu_item_background_img = 2131231023;
    public static final int menu_item_container = 2131231024;
    public static final int menu_item_icon = 2131231025;
    public static final int menu_item_title = 2131231026;
    public static final int multi_load_circle_view = 2131231033;
    public static final int mz_menu = 2131231037;
    public static final int mz_menu_root = 2131231038;
    public static final int navigation_find = 2131231040;
    public static final int navigation_home = 2131231042;
    public static final int navigation_middle = 2131231043;
    public static final int navigation_mine = 2131231044;
    public static final int navigation_rank = 2131231045;
    public static final int notice_land = 2131231051;
    public static final int notice_portrait = 2131231052;
    public static final int panel_game_center_single_fl = 2131231061;
    public static final int pb_progress_bar = 2131231066;
    public static final int permission_size = 2131231067;
    public static final int permission_size_root = 2131231068;
    public static final int ptr_refresh_layout = 2131231073;
    public static final int push_root = 2131231074;
    public static final int quickapp_center = 2131231076;
    public static final int rec_game_over = 2131231165;
    public static final int rec_multi_card = 2131231166;
    public static final int rec_recent_used = 2131231167;
    public static final int rec_slide_recommend = 2131231168;
    public static final int right_button = 2131231180;
    public static final int rl_ad_content = 2131231184;
    public static final int rl_bottom_game_large_image = 2131231186;
    public static final int search_guess_rv = 2131231209;
    public static final int search_re_right_tv = 2131231214;
    public static final int search_recommand_rv = 2131231216;
    public static final int search_toolbar = 2131231218;
    public static final int smallLabel2 = 2131231228;
    public static final int sr_entity_row_icon = 2131231235;
    public static final int sr_entity_row_message = 2131231236;
    public static final int sr_entity_row_message2 = 2131231237;
    public static final int sr_entity_row_tittle = 2131231238;
    public static final int sr_item_row_btn = 2131231239;
    public static final int storage_size_app = 2131231245;
    public static final int storage_size_total = 2131231246;
    public static final int storage_size_user_data = 2131231247;
    public static final int switch_push = 2131231254;
    public static final int switch_url = 2131231255;
    public static final int tip_animator = 2131231280;
    public static final int tip_text1 = 2131231281;
    public static final int tip_text2 = 2131231282;
    /**
     * Here title, 2131231283, lies between this run's tip_text2 at 2131231282 and the first run's
     * title1 at 2131231284.
     */
    public static final int title = 2131231283;
    public static final int titleDivider = 2131231286;
    public static final int toast_complete = 2131231291;
    public static final int toast_text = 2131231292;
    public static final int tv_coin_num = 2131231447;
    public static final int tv_des_game_find_image = 2131231448;
    public static final int tv_des_game_large_image = 2131231449;
    public static final int tv_entity_column_message = 2131231450;
    public static final int tv_entity_column_title = 2131231451;
    public static final int tv_entity_row_message = 2131231452;
    public static final int tv_entity_row_message2 = 2131231453;
    public static final int tv_entity_row_rank = 2131231454;
    public static final int tv_entity_row_tittle = 2131231455;
    public static final int tv_envelop = 2131231456;
    public static final int tv_footer_item = 2131231457;
    public static final int tv_game_item_menber = 2131231458;
    public static final int tv_game_item_name = 2131231459;
    /**
     * This value, 2131231461, is one more than the first run's tv_game_item_over at 2131231460,
     * which sorts between tv_game_item_name and this field.
     */
    public static final int tv_game_item_play = 2131231461;
    public static final int tv_game_play_color_btn = 2131231462;
    public static final int tv_game_play_find_btn = 2131231463;
    public static final int tv_game_play_large_btn = 2131231464;
    public static final int tv_header_normal_right = 2131231466;
    public static final int tv_header_normal_title = 2131231467;
    public static final int tv_item_row_btn = 2131231468;
    public static final int tv_loading = 2131231469;
    public static final int tv_multi_color_des = 2131231471;
    public static final int tv_multi_color_play_num = 2131231472;
    public static final int tv_multi_game_color_title = 2131231473;
    public static final int tv_name = 2131231474;
    public static final int tv_placeholder_tip = 2131231475;
    public static final int tv_player_num_game_find_image = 2131231476;
    public static final int tv_player_num_game_large_image = 2131231477;
    public static final int tv_search_empty = 2131231478;
    public static final int tv_slide_recommend_btn = 2131231479;
    public static final int tv_slide_recommend_play_num = 2131231480;
    public static final int tv_slide_recommend_title = 2131231481;
    public static final int tv_title_game_find_image = 2131231483;
    public static final int tv_title_game_large_image = 2131231484;
    public static final int tv_tittle = 2131231486;
    public static final int tv_version = 2131231489;
    public static final int url_root = 2131231494;
    public static final int view_game_color_bg = 2131231497;
    public static final int view_game_item_bg = 2131231498;
    public static final int view_header_normal_icon = 2131231499;
    public static final int view_slide_recommend_bg = 2131231501;
    /**
     * The last field's value, 2131231503, lies between the first run's
     * view_slide_recommend_container at 2131231502 and visible at 2131231504.
     */
    public static final int view_well_cover_bg = 2131231503;
}
