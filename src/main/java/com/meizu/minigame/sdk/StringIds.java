/*
 * Holds a flat table of named int constants, one per line, with no methods or logic. The names are
 * listed in ASCII sort order, and the values rise by exactly one from each line to the next, from
 * 2131689472 to 2131689777. That makes all 306 values distinct, and each value minus 2131689472
 * gives that name's position in the list. Nothing here reads or changes state; other code refers
 * to the constants by name.
 */
package com.meizu.minigame.sdk;

/**
 * Every field is static final int initialised with a literal, so each is a compile-time constant.
 * The compiler copies the number into any class that uses it, and that class keeps the old number
 * until it is recompiled after a change here. The fields also work as switch case labels, where
 * two equal values would clash; the one-step spacing rules that out.
 */
public final class StringIds {
    /**
     * The two names that start with a capital letter come first, because uppercase sorts before
     * lowercase in ASCII: Complete takes the starting value, and WaitTip takes 2131689473, index
     * 1.
     */
    public static final int Complete = 2131689472;
    public static final int WaitTip = 2131689473;
    /**
     * The abc_ entries run from 2131689474 to 2131689500, 27 consecutive values ending at
     * abc_toolbar_collapse_description.
     */
    public static final int abc_action_bar_home_description = 2131689474;
    public static final int abc_action_bar_up_description = 2131689475;
    public static final int abc_action_menu_overflow_description = 2131689476;
    public static final int abc_action_mode_done = 2131689477;
    public static final int abc_activity_chooser_view_see_all = 2131689478;
    public static final int abc_activitychooserview_choose_application = 2131689479;
    public static final int abc_capital_off = 2131689480;
    public static final int abc_capital_on = 2131689481;
    public static final int abc_menu_alt_shortcut_label = 2131689482;
    public static final int abc_menu_ctrl_shortcut_label = 2131689483;
    public static final int abc_menu_delete_shortcut_label = 2131689484;
    public static final int abc_menu_enter_shortcut_label = 2131689485;
    public static final int abc_menu_function_shortcut_label = 2131689486;
    public static final int abc_menu_meta_shortcut_label = 2131689487;
    public static final int abc_menu_shift_shortcut_label = 2131689488;
    public static final int abc_menu_space_shortcut_label = 2131689489;
    public static final int abc_menu_sym_shortcut_label = 2131689490;
    public static final int abc_prepend_shortcut_label = 2131689491;
    public static final int abc_search_hint = 2131689492;
    public static final int abc_searchview_description_clear = 2131689493;
    public static final int abc_searchview_description_query = 2131689494;
    public static final int abc_searchview_description_search = 2131689495;
    public static final int abc_searchview_description_submit = 2131689496;
    public static final int abc_searchview_description_voice = 2131689497;
    public static final int abc_shareactionprovider_share_with = 2131689498;
    public static final int abc_shareactionprovider_share_with_application = 2131689499;
    public static final int abc_toolbar_collapse_description = 2131689500;
    public static final int action_clear_data = 2131689501;
    public static final int action_settings = 2131689502;
    public static final int allow = 2131689503;
    public static final int app_name = 2131689504;
    public static final int app_unite_name = 2131689505;
    public static final int appbar_scrolling_view_behavior = 2131689506;
    /**
     * The appdownloader_ names span 2131689507 through 2131689545 in purely alphabetical order, so
     * the three appdownloader_duration_ entries sit together at 2131689513 to 2131689515 only
     * because their names share that prefix.
     */
    public static final int appdownloader_button_cancel_download = 2131689507;
    public static final int appdownloader_button_queue_for_wifi = 2131689508;
    public static final int appdownloader_button_start_now = 2131689509;
    public static final int appdownloader_download_percent = 2131689510;
    public static final int appdownloader_download_remaining = 2131689511;
    public static final int appdownloader_download_unknown_title = 2131689512;
    public static final int appdownloader_duration_hours = 2131689513;
    public static final int appdownloader_duration_minutes = 2131689514;
    public static final int appdownloader_duration_seconds = 2131689515;
    public static final int appdownloader_jump_unknown_source = 2131689516;
    public static final int appdownloader_label_cancel = 2131689517;
    public static final int appdownloader_label_ok = 2131689518;
    public static final int appdownloader_notification_download = 2131689519;
    public static final int appdownloader_notification_download_complete_open = 2131689520;
    public static final int appdownloader_notification_download_complete_with_install = 2131689521;
    public static final int appdownloader_notification_download_complete_without_install = 2131689522;
    public static final int appdownloader_notification_download_delete = 2131689523;
    public static final int appdownloader_notification_download_failed = 2131689524;
    public static final int appdownloader_notification_download_install = 2131689525;
    public static final int appdownloader_notification_download_open = 2131689526;
    public static final int appdownloader_notification_download_pause = 2131689527;
    public static final int appdownloader_notification_download_restart = 2131689528;
    public static final int appdownloader_notification_download_resume = 2131689529;
    public static final int appdownloader_notification_download_space_failed = 2131689530;
    public static final int appdownloader_notification_download_waiting_net = 2131689531;
    public static final int appdownloader_notification_download_waiting_wifi = 2131689532;
    public static final int appdownloader_notification_downloading = 2131689533;
    public static final int appdownloader_notification_need_wifi_for_size = 2131689534;
    public static final int appdownloader_notification_paused_in_background = 2131689535;
    public static final int appdownloader_notification_prepare = 2131689536;
    public static final int appdownloader_notification_request_btn_no = 2131689537;
    public static final int appdownloader_notification_request_btn_yes = 2131689538;
    public static final int appdownloader_notification_request_message = 2131689539;
    public static final int appdownloader_notification_request_title = 2131689540;
    public static final int appdownloader_tip = 2131689541;
    public static final int appdownloader_wifi_recommended_body = 2131689542;
    public static final int appdownloader_wifi_recommended_title = 2131689543;
    public static final int appdownloader_wifi_required_body = 2131689544;
    public static final int appdownloader_wifi_required_title = 2131689545;
    public static final int authenticate_failure = 2131689546;
    public static final int authenticate_success = 2131689547;
    public static final int bottom_find = 2131689548;
    public static final int bottom_home = 2131689549;
    public static final int bottom_mine = 2131689550;
    public static final int bottom_rank = 2131689551;
    public static final int bottom_sheet_behavior = 2131689552;
    public static final int btn_add_favourite = 2131689553;
    public static final int btn_add_to_home = 2131689554;
    public static final int btn_already_add_to_home = 2131689555;
    public static final int btn_cancel_favourite = 2131689556;
    public static final int btn_play = 2131689557;
    public static final int button_play = 2131689558;
    /**
     * byteShort is placed by its own spelling after button_play, since u sorts before y, so
     * kilobyteShort, megabyteShort, gigabyteShort, terabyteShort and petabyteShort end up
     * scattered across the list rather than grouped.
     */
    public static final int byteShort = 2131689559;
    /**
     * Underscore sorts before lowercase letters in ASCII, which is why can_not_null at 2131689560
     * comes ahead of cancel at 2131689561.
     */
    public static final int can_not_null = 2131689560;
    public static final int cancel = 2131689561;
    public static final int character_counter_content_description = 2131689562;
    public static final int character_counter_pattern = 2131689563;
    public static final int charge_finish = 2131689564;
    public static final int check_appcenter_failure = 2131689565;
    public static final int check_network = 2131689566;
    public static final int clear_data_dlg_text = 2131689567;
    public static final int clear_data_dlg_title = 2131689568;
    public static final int close_item_pop = 2131689569;
    public static final int confirm = 2131689570;
    public static final int create_dialog_message = 2131689571;
    public static final int create_dialog_title = 2131689572;
    public static final int data_loading = 2131689573;
    public static final int def_card_name = 2131689574;
    public static final int def_des = 2131689575;
    public static final int def_footer_but = 2131689576;
    public static final int def_see_more = 2131689577;
    public static final int def_title = 2131689578;
    public static final int dialog_bt_continue = 2131689579;
    public static final int dialog_bt_exit = 2131689580;
    public static final int dialog_btn_known = 2131689581;
    public static final int dialog_msg_guide_assistant_content_1 = 2131689582;
    public static final int dialog_msg_guide_assistant_content_2 = 2131689583;
    public static final int dialog_msg_guide_assistant_type_app = 2131689584;
    public static final int dialog_msg_guide_assistant_type_game = 2131689585;
    public static final int dialog_title_recommend = 2131689586;
    public static final int dialog_title_recommend_subtitle = 2131689587;
    public static final int dlg_cancel = 2131689588;
    public static final int dlg_create = 2131689589;
    public static final int dlg_ok = 2131689590;
    public static final int dlg_shortcut_cancel = 2131689591;
    public static final int dlg_shortcut_message_on_count_mz = 2131689592;
    public static final int dlg_shortcut_message_on_exit_mz = 2131689593;
    public static final int dlg_shortcut_message_on_timing = 2131689594;
    /**
     * A name that is a prefix of another sorts first, as with dlg_shortcut_ok at 2131689595
     * followed by dlg_shortcut_ok_mz at 2131689596; a new name placed in its sorted slot would
     * shift every later value by one to keep the spacing.
     */
    public static final int dlg_shortcut_ok = 2131689595;
    public static final int dlg_shortcut_ok_mz = 2131689596;
    public static final int dlg_shortcut_silent = 2131689597;
    public static final int dlg_shortcut_title_mz = 2131689598;
    public static final int done = 2131689599;
    public static final int fab_transformation_scrim_behavior = 2131689600;
    public static final int fab_transformation_sheet_behavior = 2131689601;
    public static final int features_notification_channel_audio = 2131689602;
    public static final int features_notification_channel_default = 2131689603;
    public static final int fileSizeSuffix = 2131689604;
    public static final int game_open = 2131689605;
    public static final int game_play_num = 2131689606;
    public static final int gigabyteShort = 2131689607;
    public static final int go = 2131689608;
    public static final int go_to_check = 2131689609;
    public static final int go_to_collect = 2131689610;
    public static final int go_to_pay = 2131689611;
    public static final int hide_bottom_view_on_scroll_behavior = 2131689612;
    public static final int id_number_error_msg = 2131689613;
    public static final int install_button_cancel = 2131689614;
    public static final int install_button_hide = 2131689615;
    /**
     * install_button_install and install_button_install_mobile, 2131689616 and 2131689617, follow
     * the same prefix rule within the install_ group, which runs from 2131689614 to 2131689629.
     */
    public static final int install_button_install = 2131689616;
    public static final int install_button_install_mobile = 2131689617;
    public static final int install_download_progress = 2131689618;
    public static final int install_error = 2131689619;
    public static final int install_failure = 2131689620;
    public static final int install_game_center_title_prompt = 2131689621;
    public static final int install_game_title_prompt = 2131689622;
    public static final int install_progress_default = 2131689623;
    public static final int install_start = 2131689624;
    public static final int install_success = 2131689625;
    public static final int install_title_downloading = 2131689626;
    public static final int install_title_installing = 2131689627;
    public static final int install_title_launching = 2131689628;
    public static final int install_title_prompt = 2131689629;
    public static final int kilobyteShort = 2131689630;
    public static final int know = 2131689631;
    public static final int label_game_manager = 2131689632;
    public static final int load_failure = 2131689633;
    /**
     * loading, loading_err, loading_err_off_sh, loading_now and the two loading_tip_ names take
     * 2131689634 to 2131689639 in that order, since e sorts before n and n before t.
     */
    public static final int loading = 2131689634;
    public static final int loading_err = 2131689635;
    public static final int loading_err_off_sh = 2131689636;
    public static final int loading_now = 2131689637;
    public static final int loading_tip_1 = 2131689638;
    public static final int loading_tip_2 = 2131689639;
    public static final int location_info_title = 2131689640;
    /**
     * The mc_ names, 2131689641 through 2131689650, keep mc_search_icon directly before
     * mc_search_icon_input_clear and then mc_search_text, again by plain character order.
     */
    public static final int mc_loading_animation_alert = 2131689641;
    public static final int mc_loading_view_text = 2131689642;
    public static final int mc_search = 2131689643;
    public static final int mc_search_button_text = 2131689644;
    public static final int mc_search_icon = 2131689645;
    public static final int mc_search_icon_input_clear = 2131689646;
    public static final int mc_search_text = 2131689647;
    public static final int mc_search_view_container_transition_name = 2131689648;
    public static final int mc_search_view_share_element_name = 2131689649;
    public static final int mc_search_view_toolbar_transition_name = 2131689650;
    public static final int megabyteShort = 2131689651;
    public static final int more_games = 2131689652;
    public static final int mtrl_chip_close_icon_content_description = 2131689653;
    /**
     * The four mz_ entries run 2131689654 to 2131689657, and mz_wif_setting_dialog_message
     * precedes mz_wif_setting_dialog_set because m sorts before s.
     */
    public static final int mz_menu_tips_draggable = 2131689654;
    public static final int mz_network_unavailable_hint = 2131689655;
    public static final int mz_wif_setting_dialog_message = 2131689656;
    public static final int mz_wif_setting_dialog_set = 2131689657;
    /**
     * The name_confirm_ entries take 2131689658 to 2131689662; pay_know comes before
     * pay_limit_title since k precedes l.
     */
    public static final int name_confirm_content = 2131689658;
    public static final int name_confirm_ignore = 2131689659;
    public static final int name_confirm_now = 2131689660;
    public static final int name_confirm_pay_know = 2131689661;
    public static final int name_confirm_pay_limit_title = 2131689662;
    public static final int news_back_exit = 2131689663;
    public static final int next = 2131689664;
    public static final int no_more_data = 2131689665;
    public static final int no_net = 2131689666;
    public static final int no_net_tip = 2131689667;
    public static final int not_show_tips_day7 = 2131689668;
    public static final int notification_creating_shortcut_for = 2131689669;
    public static final int password_toggle_content_description = 2131689670;
    public static final int path_password_eye = 2131689671;
    public static final int path_password_eye_mask_strike_through = 2131689672;
    public static final int path_password_eye_mask_visible = 2131689673;
    public static final int path_password_strike_through = 2131689674;
    public static final int people_playing = 2131689675;
    public static final int petabyteShort = 2131689676;
    public static final int platform_game_name = 2131689677;
    public static final int platform_notification_channel_service = 2131689678;
    /**
     * ptr_ entries occupy 2131689679 to 2131689686; the capital R inside ptr_go_Refreshing and
     * ptr_is_Refreshing does not affect their order, which is settled earlier at g versus i.
     */
    public static final int ptr_go_Refreshing = 2131689679;
    public static final int ptr_is_Refreshing = 2131689680;
    public static final int ptr_last_refresh = 2131689681;
    public static final int ptr_last_refresh_hour = 2131689682;
    public static final int ptr_last_refresh_just_now = 2131689683;
    public static final int ptr_last_refresh_minute = 2131689684;
    public static final int ptr_last_refresh_second = 2131689685;
    public static final int ptr_pull_refresh = 2131689686;
    public static final int quickgame_name_confirm_title = 2131689687;
    public static final int real_name_tip_new = 2131689688;
    public static final int resident_notification_channel_name = 2131689689;
    /**
     * The rpk_details_ names form a run of 15 values from 2131689690 to 2131689704.
     */
    public static final int rpk_details_allow_push = 2131689690;
    public static final int rpk_details_clear_data = 2131689691;
    public static final int rpk_details_clear_data_message = 2131689692;
    public static final int rpk_details_clear_data_title = 2131689693;
    public static final int rpk_details_delete_quick_app = 2131689694;
    public static final int rpk_details_delete_quick_app_message = 2131689695;
    public static final int rpk_details_delete_quick_app_title = 2131689696;
    public static final int rpk_details_permission_manager = 2131689697;
    public static final int rpk_details_permission_size = 2131689698;
    public static final int rpk_details_quickapp_permission = 2131689699;
    public static final int rpk_details_size_app = 2131689700;
    public static final int rpk_details_size_total = 2131689701;
    public static final int rpk_details_size_user_data = 2131689702;
    public static final int rpk_details_storage = 2131689703;
    public static final int rpk_details_url_redirect = 2131689704;
    public static final int saas_game_managespace = 2131689705;
    public static final int search = 2131689706;
    public static final int search_change = 2131689707;
    public static final int search_guess = 2131689708;
    public static final int search_hot = 2131689709;
    public static final int search_menu_title = 2131689710;
    public static final int search_none = 2131689711;
    public static final int search_recommand = 2131689712;
    public static final int send = 2131689713;
    public static final int short_desc_to_open = 2131689714;
    public static final int short_title_not_open = 2131689715;
    public static final int status_bar_notification_info_overflow = 2131689716;
    /**
     * summary_open_fail is a prefix of the two names after it, so it takes 2131689717, and the
     * _package_incompatible and _rpk_off_the_shelf variants follow at 2131689718 and 2131689719, p
     * before r.
     */
    public static final int summary_open_fail = 2131689717;
    public static final int summary_open_fail_package_incompatible = 2131689718;
    public static final int summary_open_fail_rpk_off_the_shelf = 2131689719;
    public static final int task_finish = 2131689720;
    public static final int terabyteShort = 2131689721;
    public static final int text_number = 2131689722;
    public static final int ticket_can_not_use = 2131689723;
    public static final int ticket_can_use = 2131689724;
    public static final int ticket_no_use = 2131689725;
    public static final int tip_add_favourite = 2131689726;
    public static final int tip_add_to_home_success = 2131689727;
    public static final int tip_cancel_favourite = 2131689728;
    public static final int tip_loading = 2131689729;
    public static final int tip_no_apps = 2131689730;
    public static final int title_id_name = 2131689731;
    public static final int title_id_number = 2131689732;
    public static final int title_open_fail = 2131689733;
    public static final int title_real_name = 2131689734;
    /**
     * The tt_ names fill 38 consecutive values, 2131689735 to 2131689772, and tt_00_00 leads them
     * because digits sort before letters.
     */
    public static final int tt_00_00 = 2131689735;
    public static final int tt_ad = 2131689736;
    public static final int tt_ad_logo_txt = 2131689737;
    public static final int tt_app_name = 2131689738;
    public static final int tt_auto_play_cancel_text = 2131689739;
    public static final int tt_cancel = 2131689740;
    /**
     * tt_comment_num, tt_comment_num_backup and tt_comment_score show both ordering rules at once:
     * the shorter prefix first, then n ahead of s.
     */
    public static final int tt_comment_num = 2131689741;
    public static final int tt_comment_num_backup = 2131689742;
    public static final int tt_comment_score = 2131689743;
    public static final int tt_confirm_download = 2131689744;
    public static final int tt_confirm_download_have_app_name = 2131689745;
    public static final int tt_dislike_header_tv_back = 2131689746;
    public static final int tt_dislike_header_tv_title = 2131689747;
    public static final int tt_full_screen_skip_tx = 2131689748;
    public static final int tt_label_cancel = 2131689749;
    public static final int tt_label_ok = 2131689750;
    public static final int tt_no_network = 2131689751;
    public static final int tt_permission_denied = 2131689752;
    public static final int tt_playable_btn_play = 2131689753;
    public static final int tt_request_permission_descript_external_storage = 2131689754;
    public static final int tt_request_permission_descript_location = 2131689755;
    public static final int tt_request_permission_descript_read_phone_state = 2131689756;
    public static final int tt_reward_feedback = 2131689757;
    public static final int tt_reward_screen_skip_tx = 2131689758;
    public static final int tt_splash_skip_tv_text = 2131689759;
    public static final int tt_tip = 2131689760;
    public static final int tt_unlike = 2131689761;
    /**
     * tt_video_bytesize, tt_video_bytesize_M and tt_video_bytesize_MB take 2131689762 to
     * 2131689764, each name being a prefix of the next.
     */
    public static final int tt_video_bytesize = 2131689762;
    public static final int tt_video_bytesize_M = 2131689763;
    public static final int tt_video_bytesize_MB = 2131689764;
    public static final int tt_video_continue_play = 2131689765;
    public static final int tt_video_dial_phone = 2131689766;
    public static final int tt_video_download_apk = 2131689767;
    public static final int tt_video_mobile_go_detail = 2131689768;
    public static final int tt_video_retry_des_txt = 2131689769;
    public static final int tt_video_without_wifi_tips = 2131689770;
    public static final int tt_web_title_default = 2131689771;
    public static final int tt_will_play = 2131689772;
    public static final int unknow_err_code = 2131689773;
    public static final int unknow_err_disable = 2131689774;
    public static final int unknow_err_id = 2131689775;
    public static final int use_mobile_download = 2131689776;
    /**
     * user_info_title closes the list at 2131689777, and 2131689777 minus 2131689472 is 305, its
     * zero-based index, which confirms 306 entries with no gaps.
     */
    public static final int user_info_title = 2131689777;
}
