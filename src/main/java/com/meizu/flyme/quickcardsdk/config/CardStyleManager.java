/*
 * Keeps one shared CardCustomType, starting at SAAS_DEFAULT, and maps a style to a two-color
 * palette read from resources. applyConfigCustomType and applyBuilderCustomType write the same six
 * colors from that palette into a CardConfig or into its Builder. Neither of them reads the stored
 * customType; the caller passes the style to apply.
 */
package com.meizu.flyme.quickcardsdk.config;

import android.content.res.Resources;

import com.meizu.flyme.quickcardsdk.QuickCardManager;
import com.meizu.flyme.quickcardsdk.models.CardCustomType;
import com.meizu.minigame.sdk.ColorIds;

/**
 * Holds the process-wide default card style and writes a style's palette (button, active tab,
 * loading and refresh colors) into a config or a config builder. The default style and null keep
 * the config's own tomato defaults.
 */
public class CardStyleManager {

    /**
     * Only stored and returned here; the apply methods take their style as an argument instead.
     */
    private CardCustomType customType = CardCustomType.SAAS_DEFAULT;

    private CardStyleManager() {
    }

    public static CardStyleManager getInstance() {
        return InstanceHolder.instance;
    }

    public CardCustomType getCustomType() {
        return customType;
    }

    public void setCustomType(CardCustomType customType) {
        this.customType = customType;
    }

    /**
     * Palette index 0, the strong color, goes to the button, the active tab and the loading and
     * refresh foregrounds. Index 1, the light color, goes to the loading and refresh backgrounds.
     */
    public void applyConfigCustomType(CardConfig config, CardCustomType type) {
        int[] palette = palette(type);
        // With no palette the method returns before any setter runs, so all six colors keep their
        // earlier values.
        if (palette == null) {
            return;
        }
        config.setBg_btn_color(palette[0]);
        config.setTab_active_color(palette[0]);
        config.setLoading_bg_color(palette[1]);
        config.setLoading_fg_color(palette[0]);
        config.setRefresh_bg_color(palette[1]);
        config.setRefresh_fg_color(palette[0]);
    }

    /**
     * Sets the same six colors as applyConfigCustomType through the builder chain, so a built
     * config matches one patched afterwards.
     */
    public void applyBuilderCustomType(CardConfig.Builder builder, CardCustomType type) {
        int[] palette = palette(type);
        if (palette == null) {
            return;
        }
        builder.bg_btn_color(palette[0])
                .tabActiveColor(palette[0])
                .setLoading_bg_color(palette[1])
                .setLoading_fg_color(palette[0])
                .setRefresh_bg_color(palette[1])
                .setRefresh_fg_color(palette[0]);
    }

    /**
     * The strong and the light color of a style, or null for the default style.
     */
    private int[] palette(CardCustomType type) {
        // A null style ends here, before resources are read, so it needs no context.
        if (type == null) {
            return null;
        }
        // Needs QuickCardManager's context to be set up; the palette is read again on every call.
        Resources resources = QuickCardManager.getInstance().getContext().getResources();
        // Each plain style and its _LIGHT variant share one pair. For example, SAAS_RED_LIGHT
        // colors a card exactly like SAAS_RED.
        switch (type) {
            case SAAS_RED:
            case SAAS_RED_LIGHT:
                return new int[]{resources.getColor(ColorIds.red_color), resources.getColor(ColorIds.red_light)};
            case SAAS_TOMATO:
            case SAAS_TOMATO_LIGHT:
                return new int[]{resources.getColor(ColorIds.tomato_color), resources.getColor(ColorIds.tomato_light)};
            case SAAS_BLUE:
            case SAAS_BLUE_LIGHT:
                return new int[]{resources.getColor(ColorIds.Blue_5), resources.getColor(ColorIds.Blue_1)};
            // SAAS_DEFAULT and any other style land here and leave the config untouched.
            default:
                return null;
        }
    }

    /**
     * The holder class is initialized on the first getInstance call, and the JVM's class
     * initialization makes that creation happen only once.
     */
    private static class InstanceHolder {
        private static final CardStyleManager instance = new CardStyleManager();
    }
}
