/*
 * Holds bool resource ids as int fields with literal values numbered consecutively from 0x7f040000
 * to 0x7f040007; the slot at 0x7f040003, bool_is_show_managespace, is a blank final that the
 * static block assigns.
 */
package com.meizu.minigame.sdk;

public final class BoolRes {
    
    public static final int abc_action_bar_embed_tabs = 0x7f040000;
    
    public static final int abc_allow_stacked_button_bar = 0x7f040001;
    
    public static final int abc_config_actionMenuItemAllCaps = 0x7f040002;
    
    public static final int bool_is_show_managespace;
    
    public static final int is_support_quick_favourite = 0x7f040004;
    
    public static final int is_support_quick_game = 0x7f040005;
    
    public static final int is_support_quick_game_mode = 0x7f040006;
    
    public static final int mtrl_btn_textappearance_all_caps = 0x7f040007;

    static {
        bool_is_show_managespace = 0x7f040003;
    }
}
