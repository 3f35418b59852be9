/*
 * Builds usage-statistics events for the quick card SDK and hands them to MzUsageStatsHelper. Each
 * public report method fills a string map of properties and calls report. report normalises the
 * page name, strips entries whose value is null or empty, logs the event and sends it tagged with
 * the SDK package name from QuickCardManager. A single instance is created lazily with
 * double-checked locking.
 */
package com.meizu.flyme.quickcardsdk.utils.stats;

import android.text.TextUtils;

import com.meizu.flyme.quickcardsdk.QuickCardManager;
import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;
import com.meizu.flyme.quickcardsdk.utils.LogUtility;
import com.meizu.minigame.sdk.common.statistics.MzUsageStatsHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class UsageStatsReporter {

    /**
     * volatile, so a thread that sees a non-null instance also sees it fully constructed.
     */
    private static volatile UsageStatsReporter instance;

    public static UsageStatsReporter getInstance() {
        if (instance == null) {
            synchronized (UsageStatsReporter.class) {
                if (instance == null) {
                    instance = new UsageStatsReporter();
                }
            }
        }
        return instance;
    }

    private UsageStatsReporter() {
    }

    /**
     * Every caller here passes a null page, which toPageName returns unchanged. The properties map
     * is edited in place and may be null.
     */
    private void report(String eventName, String page, Map<String, String> properties) {
        String pageName = toPageName(page);
        removeEmptyValues(properties);
        LogUtility.uu("mUsageStatsHelper", "eventName=" + eventName + " page=" + pageName + " properties=" + properties);
        MzUsageStatsHelper.onEventLib(eventName, pageName, properties, QuickCardManager.getInstance().getSdkPackageName());
    }

    /**
     * Entries are removed through the iterator, which allows deleting while iterating without a
     * ConcurrentModificationException. A null value counts as empty.
     */
    private void removeEmptyValues(Map<String, String> values) {
        if (values == null) {
            return;
        }
        Set<Map.Entry<String, String>> entries = values.entrySet();
        Iterator<Map.Entry<String, String>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            if (TextUtils.isEmpty(entry.getValue())) {
                iterator.remove();
            }
        }
    }

    // Converts e.g. "MainActivity_x" into "main_activity"; names starting lower-case are kept as they are
    private static String toPageName(String page) {
        if (TextUtils.isEmpty(page)) {
            return page;
        }
        if (Character.isLowerCase(page.charAt(0))) {
            return page;
        }
        // The name is cut at the first underscore only when that underscore is not the first
        // character.
        int end = page.indexOf("_");
        if (end > 0) {
            page = page.substring(0, end);
        }
        StringBuilder sb = new StringBuilder();
        // Each later upper-case letter starts a new word, so runs of capitals split per letter:
        // URLPage becomes u_r_l_page.
        for (int i = 0; i < page.length(); i++) {
            char ch = page.charAt(i);
            if (i == 0) {
                ch = Character.toLowerCase(ch);
            } else if (Character.isUpperCase(ch)) {
                sb.append("_");
                ch = Character.toLowerCase(ch);
            }
            sb.append(ch);
        }
        return sb.toString();
    }

    /**
     * The error code is the event name. An empty or null message is dropped, leaving an event with
     * no properties.
     */
    public void reportError(String errorCode, String errorMsg) {
        Map<String, String> properties = new HashMap<>();
        properties.put("error_message", errorMsg);
        report(errorCode, null, properties);
    }

    /**
     * 游戏中心页面显示
     *
     * @param source
     * @param source2
     * @param tabName
     * @param pageType
     */
    public void reportGamePageShow(String source, String source2,
                                   String tabName, String pageType) {
        Map<String, String> properties = new HashMap<>();
        properties.put("property_source", source);
        properties.put("property_source_2", source2);
        properties.put("page_name", tabName);
        properties.put("page_type", pageType);
        // tabName is sent under page_name, and null or empty arguments are removed before sending.
        report("game_page_show", null, properties);
    }

    /**
     * A null card still reports the event, with no properties at all.
     */
    public void reportCardShow(QuickSaasBean quickSaasBean, String pageType, String subPageTabId, String pageName) {
        if (quickSaasBean == null) {
            report("action_show_quick_card", null, null);
        } else {
            Map<String, String> properties = new HashMap<>();
            String pkgName = QuickCardManager.getInstance().getContext().getPackageName();
            properties.put("property_source", pkgName);
            properties.put("property_name_card_name", quickSaasBean.getTitle());
            properties.put("style", quickSaasBean.getCardStyleUniqueId().name());
            properties.put("page_type", pageType);
            // property_source is the host package, and property_source_2 is the game center name
            // from QuickCardManager.
            properties.put("property_source_2", QuickCardManager.getInstance().getGameCenterName());
            // tabid is only sent when a sub-page tab id is given. pageType is sent as is and
            // dropped later if empty.
            if (!TextUtils.isEmpty(subPageTabId)) {
                properties.put("tabid", subPageTabId);
            }
            report("action_show_quick_card", null, properties);
        }
    }


    /**
     * 点击游戏tab
     *
     * @param subPageTabId
     */
    public void reportHeadGameTabClick(String subPageTabId) {
        Map<String, String> properties = new HashMap<>();
        // An empty or null tab id is removed in report, giving an event without properties.
        properties.put("tabid", subPageTabId);
        report("bottombar_game_click", null, properties);
    }

    public void reportHeadMoreUpdate() {
        report("head_more_update", null, null);
    }

    /**
     * 游戏icon点击上报
     *
     * @param quickSaasBean
     * @param gameBean
     * @param pageType
     */
    public void reportGameIconClick(QuickSaasBean quickSaasBean, QuickSaasBean.ContentBean gameBean,
                                    String pageType, String subPageTabId, String subPageName, int position) {
        HashMap<String, String> properties = new HashMap<>();
        // Nothing is reported unless both the card and the game are given. position is sent as
        // decimal text, so 3 becomes "3", and it survives the empty-value filter even when it is
        // zero.
        if (quickSaasBean != null && gameBean != null) {
            String pkgName = QuickCardManager.getInstance().getContext().getPackageName();
            properties.put("property_source", pkgName);
            properties.put("property_name_card_name", quickSaasBean.getTitle());
            properties.put("style", quickSaasBean.getCardStyleUniqueId().name());
            properties.put("position", String.valueOf(position));
            properties.put("property_source_2", QuickCardManager.getInstance().getGameCenterName());
            properties.put("page_type", pageType);
            if (!TextUtils.isEmpty(subPageTabId)) {
                properties.put("tabid", subPageTabId);
            }
            properties.put("property_target", gameBean.getPackageName());
            properties.put("property_name", gameBean.getName());
            report("game_icon_onclick", null, properties);
        }
    }

    /**
     * Sends the same properties as the click report under the event game_icon_show_all. Likewise,
     * nothing is sent when the card or the game is missing.
     */
    public void reportGameIconShowAll(QuickSaasBean quickSaasBean, QuickSaasBean.ContentBean gameBean,
                                      String pageType, String subPageTabId, String subPageName, int position) {
        HashMap<String, String> properties = new HashMap<>();
        if (quickSaasBean != null && gameBean != null) {
            String pkgName = QuickCardManager.getInstance().getContext().getPackageName();
            properties.put("property_source", pkgName);
            properties.put("property_name_card_name", quickSaasBean.getTitle());
            properties.put("style", quickSaasBean.getCardStyleUniqueId().name());
            properties.put("property_source_2", QuickCardManager.getInstance().getGameCenterName());
            properties.put("page_type", pageType);
            properties.put("property_target", gameBean.getPackageName());
            properties.put("property_name", gameBean.getName());
            properties.put("position", String.valueOf(position));
            if (!TextUtils.isEmpty(subPageTabId)) {
                properties.put("tabid", subPageTabId);
            }
            report("game_icon_show_all", null, properties);
        }
    }

}
