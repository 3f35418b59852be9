/*
 * Holds a smaller case table for CardTypeSaas, indexed by ordinal: four types get 1 to 4 and the
 * rest stay 0. Its numbers differ from the full table; for example, MULTI_WELL is 3 here but 2
 * there.
 */
package com.meizu.flyme.quickcardsdk.view;

import com.meizu.flyme.quickcardsdk.models.CardTypeSaas;

class CardTypeSwitchMapLite {
    static final int[] CASE_BY_ORDINAL = new int[CardTypeSaas.values().length];

    static {
        try {
            CASE_BY_ORDINAL[CardTypeSaas.GAME_RIGHT_OVER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[CardTypeSaas.MULTI_LENGTH_COLUMN_NEWS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[CardTypeSaas.MULTI_WELL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[CardTypeSaas.MULTI_LIMITLESS_BOTTOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
