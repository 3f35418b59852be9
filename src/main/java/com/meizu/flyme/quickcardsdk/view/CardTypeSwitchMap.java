/*
 * Builds a lookup table that maps each CardTypeSaas constant, by its ordinal, to a small case
 * number. The eleven listed types get the numbers 1 to 11, and every other type keeps the array
 * default of 0. Each assignment has its own try block. If a constant is missing from CardTypeSaas
 * at run time, only that entry throws NoSuchFieldError and stays 0, while the rest are still
 * filled.
 */
package com.meizu.flyme.quickcardsdk.view;

import com.meizu.flyme.quickcardsdk.models.CardTypeSaas;

class CardTypeSwitchMap {
    /**
     * The array is sized from values().length, so every ordinal is a valid index. It is filled
     * once, when the class initializes.
     */
    static final int[] CASE_BY_ORDINAL = new int[CardTypeSaas.values().length];

    static {
        try {
            CASE_BY_ORDINAL[CardTypeSaas.GAME_RIGHT_OVER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[CardTypeSaas.MULTI_WELL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[CardTypeSaas.MULTI_LENGTH_COLUMN_NEWS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[CardTypeSaas.GAME_LARGE_IMAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[CardTypeSaas.MULTI_TWO_IMAGE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[CardTypeSaas.MULTI_GAME_COLOR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[CardTypeSaas.MULTI_SLIDE_RECOMMEND.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[CardTypeSaas.MULTI_RECENT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[CardTypeSaas.MULTI_LIMITLESS_BOTTOM.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[CardTypeSaas.MULTI_RANK_LIMITLESS_BOTTOM.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[CardTypeSaas.MULTI_FIND_LIMITLESS_BOTTOM.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
    }

}
