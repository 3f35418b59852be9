/*
 * Turns server card and tab beans into what the card UI consumes. convertCardStyles maps each
 * card's numeric string key to a CardTypeSaas style and keeps only supported cards, while
 * convertTabs wraps each tab bean in a TabData.
 */
package com.meizu.flyme.quickcardsdk.utils;

import android.util.Log;

import com.meizu.flyme.quickcardsdk.models.CardTypeSaas;
import com.meizu.flyme.quickcardsdk.models.HomeTabBean;
import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;
import com.meizu.flyme.quickcardsdk.models.TabData;

import java.util.ArrayList;
import java.util.List;

public class SaasCardConverter {

    /**
     * Mutates the source beans in place and returns a new list holding only those with a known
     * key, in source order. For example, keys "70", "999", "10" yield two items styled
     * GAME_LARGE_IMAGE and GAME_RIGHT_OVER. Null or empty input gives an empty list.
     */
    public static List<QuickSaasBean> convertCardStyles(List<QuickSaasBean> sourceList) {
        List<QuickSaasBean> saasBeanList = new ArrayList<>();
        if (sourceList == null || sourceList.size() == 0) {
            return saasBeanList;
        }
        for (int i = 0; i < sourceList.size(); i++) {
            String key = sourceList.get(i).getKey();
            // The cache key, the id as a string, is set before filtering, so even skipped cards
            // receive one.
            sourceList.get(i).setCardCacheKey(String.valueOf(sourceList.get(i).getId()));
            // A switch on a String throws NullPointerException when the key is null, so every key
            // must be non-null.
            switch (key) {
                case "140":
                    sourceList.get(i).setCardStyleUniqueId(CardTypeSaas.MULTI_RANK_LIMITLESS_BOTTOM);
                    break;
                case "150":
                    sourceList.get(i).setCardStyleUniqueId(CardTypeSaas.MULTI_FIND_LIMITLESS_BOTTOM);
                    break;
                case "30":
                    sourceList.get(i).setCardStyleUniqueId(CardTypeSaas.MULTI_LENGTH_COLUMN_NEWS);
                    break;
                case "50":
                    sourceList.get(i).setCardStyleUniqueId(CardTypeSaas.MULTI_WELL);
                    break;
                case "70":
                    sourceList.get(i).setCardStyleUniqueId(CardTypeSaas.GAME_LARGE_IMAGE);
                    break;
                case "80":
                    sourceList.get(i).setCardStyleUniqueId(CardTypeSaas.MULTI_TWO_IMAGE);
                    break;
                case "110":
                    sourceList.get(i).setCardStyleUniqueId(CardTypeSaas.MULTI_RECENT);
                    break;
                case "190":
                    sourceList.get(i).setCardStyleUniqueId(CardTypeSaas.MULTI_LIMITLESS_BOTTOM);
                    break;
                case "10":
                    sourceList.get(i).setCardStyleUniqueId(CardTypeSaas.GAME_RIGHT_OVER);
                    break;
                case "20":
                    sourceList.get(i).setCardStyleUniqueId(CardTypeSaas.MULTI_GAME_COLOR);
                    break;
                default:
                    Log.e("CardTypeSaasutils", "sorry， can not support this style...");
                    // continue skips the add below, dropping the unsupported card from the result.
                    continue;
            }

            saasBeanList.add(sourceList.get(i));
        }
        return saasBeanList;
    }

    /**
     * Copies id, name, icon and order into one TabData per entry and keeps the source order;
     * entries are not sorted by their order value.
     */
    public static List<TabData> convertTabs(List<HomeTabBean.TabListBean> sourceList) {
        List<TabData> tabList = new ArrayList<>();

        if (sourceList == null || sourceList.size() == 0) {
            return tabList;
        }
        for (int i = 0; i < sourceList.size(); i++) {
            TabData tabData = new TabData(sourceList.get(i).getId(), sourceList.get(i).getTabName(), sourceList.get(i).getTabIcon(), sourceList.get(i).getOrder());
            tabList.add(tabData);
        }
        return tabList;
    }

}
