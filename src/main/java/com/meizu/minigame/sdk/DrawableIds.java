/*
 * Six int identifiers ascending in name order; four are inline compile-time constants, while
 * flag_mz and ic_mask_mz get their values in the static block.
 */
package com.meizu.minigame.sdk;

public final class DrawableIds {
    public static final int flag_mz;
    public static final int ic_mask_mz;
    public static final int ic_menu_bg = 2131558404;
    public static final int ic_menu_config_list = 2131558405;
    public static final int ic_menu_game_center = 2131558406;
    public static final int mz_titlebar_ic_more_dark = 2131558407;

    static {
        flag_mz = 2131558400;
        ic_mask_mz = 2131558403;
    }
}
