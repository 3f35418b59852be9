/*
 * Maps each layout name to the R.layout id of the same name, with no renaming, so code can name
 * layouts through this class. Every field reads R.layout directly, so deleting or renaming a
 * layout resource breaks the build here until its line is removed or renamed too. The entries are
 * kept in alphabetical order.
 */
package com.meizu.minigame.sdk;

/**
 * Holds one int per layout, each set to the R.layout id of the same name, the way DrawableRes holds drawables.
 */
public final class IdRes {
    /**
     * Names match the layout files exactly, so a lookup by name, such as activity_main, gives the
     * same id through this class as through R.layout.
     */
    public final static int activity_game_center_tab = R.layout.activity_game_center_tab;
    public final static int activity_main = R.layout.activity_main;
    public final static int activity_manage_space = R.layout.activity_manage_space;
    public final static int activity_quick_details = R.layout.activity_quick_details;
    public final static int activity_search = R.layout.activity_search;
    public final static int divide_row_line = R.layout.divide_row_line;
    public final static int entity_game_large_image_view = R.layout.entity_game_large_image_view;
    /**
     * entity_game_over_right_right_view sorts before entity_game_over_right_view because 'r'
     * precedes 'v'; keep that order when adding entries of this family.
     */
    public final static int entity_game_over_right_right_view = R.layout.entity_game_over_right_right_view;
    public final static int entity_game_over_right_view = R.layout.entity_game_over_right_view;
    public final static int entity_game_over_saas_item_view = R.layout.entity_game_over_saas_item_view;
    public final static int footer_item_view = R.layout.footer_item_view;
    public final static int fragment_home = R.layout.fragment_home;
    public final static int fragment_manage_app = R.layout.fragment_manage_app;
    public final static int fragment_normal = R.layout.fragment_normal;
    public final static int game_content_layout = R.layout.game_content_layout;
    public final static int game_dialog = R.layout.game_dialog;
    public final static int game_loading_layout = R.layout.game_loading_layout;
    public final static int header_meizu_normal_view = R.layout.header_meizu_normal_view;
    public final static int item_app_list = R.layout.item_app_list;
    /**
     * The with_bg and without_bg entries are two separate layouts, so choosing between them
     * chooses which file is inflated, not a flag on one layout.
     */
    public final static int item_slide_slip_with_bg = R.layout.item_slide_slip_with_bg;
    public final static int item_slide_slip_without_bg = R.layout.item_slide_slip_without_bg;
    public final static int loading_dialog = R.layout.loading_dialog;
    public final static int loading_layout = R.layout.loading_layout;
    /**
     * The name mc_search_layout_button_witch_back is kept as spelled, since it must equal the
     * layout file's name for R.layout to hold it.
     */
    public final static int mc_search_layout_button_witch_back = R.layout.mc_search_layout_button_witch_back;
    public final static int mc_search_layout_container = R.layout.mc_search_layout_container;
    /**
     * From here to multi_two_image_view the multi_ entries run in sorted order, with longer names
     * such as multi_item_meizu_container_layout placed after their shared prefix.
     */
    public final static int multi_card_view = R.layout.multi_card_view;
    public final static int multi_column_well_item_view = R.layout.multi_column_well_item_view;
    public final static int multi_game_color_view = R.layout.multi_game_color_view;
    public final static int multi_item_container_layout = R.layout.multi_item_container_layout;
    public final static int multi_item_meizu_container_layout = R.layout.multi_item_meizu_container_layout;
    public final static int multi_limit_less_ranks_layout = R.layout.multi_limit_less_ranks_layout;
    public final static int multi_list_loading_footer = R.layout.multi_list_loading_footer;
    public final static int multi_list_news_bottom_to_top = R.layout.multi_list_news_bottom_to_top;
    public final static int multi_loading_view = R.layout.multi_loading_view;
    public final static int multi_recent_used_item_view = R.layout.multi_recent_used_item_view;
    public final static int multi_recent_used_view = R.layout.multi_recent_used_view;
    public final static int multi_row_item_limitless_find_layout = R.layout.multi_row_item_limitless_find_layout;
    public final static int multi_row_item_limitless_layout = R.layout.multi_row_item_limitless_layout;
    public final static int multi_row_item_limitless_rank_layout = R.layout.multi_row_item_limitless_rank_layout;
    public final static int multi_slide_recommend_item_view = R.layout.multi_slide_recommend_item_view;
    public final static int multi_slide_recommend_layout = R.layout.multi_slide_recommend_layout;
    public final static int multi_two_image_view = R.layout.multi_two_image_view;
    public final static int mz_system_menu = R.layout.mz_system_menu;
    public final static int mz_system_menu_item = R.layout.mz_system_menu_item;
    public final static int placeholder_item_view = R.layout.placeholder_item_view;
    /**
     * The search_ entries likewise spell the layout names as they stand, search_recommand_layout
     * included, because each must match its resource file.
     */
    public final static int search_empty_layout = R.layout.search_empty_layout;
    public final static int search_guess_layout = R.layout.search_guess_layout;
    public final static int search_none_layout = R.layout.search_none_layout;
    public final static int search_recommand_layout = R.layout.search_recommand_layout;
    public final static int search_result_layout = R.layout.search_result_layout;
    /**
     * waiting_item ends the list; a new layout goes at its alphabetical place rather than at the
     * end.
     */
    public final static int waiting_item = R.layout.waiting_item;
}
