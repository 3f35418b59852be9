/*
 * Collects in-game usage events and forwards them to one externally supplied EventCallback as
 * string maps. A single process-wide instance is created lazily by getInstance. Each report method
 * puts its named properties into a map, reportEvent converts every key and non-null value with
 * toString, and the callback's onEvent receives the action name with those strings. Events raised
 * before setReporter is called are dropped, not queued. Most report methods also write a debug
 * line through Utils.log.
 */
package com.meizu.play.quickgame.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UsageRecorder {

    private static UsageRecorder instance;
    private EventCallback reporter = null;//需要用户实现对应接口并设置
    private Context context;

    /**
     * Only the first call's context is stored. Later calls return the same instance and ignore
     * their argument.
     */
    public static synchronized UsageRecorder getInstance(Context context) {
        if (null == instance) {
            instance = new UsageRecorder(context);
        }

        return instance;
    }

    private UsageRecorder(Context context) {
        this.context = context;
    }

    /**
     * Skips null values, so a null property_target is absent from the map rather than sent as
     * "null". Example: property_adv_source 3 becomes the string "3" and a boolean true becomes
     * "true".
     */
    private void reportEvent(String action, Map<Object, Object> data) {
        if (reporter == null)
            return;
        // A null map is replaced by an empty one so the callback still receives the action with no
        // properties.
        if (data == null) {
            data = new HashMap<Object, Object>();
        }
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        for (Object key : data.keySet()) {
            Object value = data.get(key);
            if(value != null)
                paramsMap.put(key.toString(), value.toString());
        }
        reporter.onEvent(action, paramsMap);
    }

    /**
     * Replaces any earlier callback. Passing null silences all later reports.
     */
    public void setReporter(EventCallback reporter) {
        this.reporter = reporter;
    }


    /**
     * Sends "action_prize_menu_show" with only the target.
     */
    public void reportPrizeMenuShow(String property_target) {
        Map<Object, Object> data = new HashMap<Object, Object>();
        data.put("property_target", property_target);
        reportEvent("action_prize_menu_show", data);
        Utils.log(tag,"action_prize_menu_show property_target ="+property_target);
    }

    /**
     * Sends "action_game_adv_regist" with the target and the integer ad source.
     */
    public void reportAdRegist(String property_target, int property_adv_source) {
        Map<Object, Object> data = new HashMap<Object, Object>();
        data.put("property_target", property_target);
        data.put("property_adv_source", property_adv_source);
        reportEvent("action_game_adv_regist", data);

        Utils.log(tag,"actionAdRegist property_target ="+property_target+"property_adv_source ="+property_adv_source);
    }

    /**
     * Sends "action_game_adv_error" with target, ad source and type, inside and outside ad IDs,
     * fill-fail code and source chain. The integers arrive at the callback as decimal strings.
     */
    public void reportAdError(String property_target, int property_adv_source, int property_adv_type, String property_advID_inside, String property_advID_outside, int property_fill_fail, String property_source_chain) {
        Map<Object, Object> data = new HashMap<Object, Object>();
        data.put("property_target", property_target);
        data.put("property_adv_source", property_adv_source);
        data.put("property_advID_inside", property_advID_inside);
        data.put("property_advID_outside", property_advID_outside);
        data.put("property_adv_type", property_adv_type);
        data.put("property_fill_fail", property_fill_fail);
        data.put("property_source_chain", property_source_chain);
        reportEvent("action_game_adv_error", data);
        Utils.log(tag,"action_game_adv_error property_target ="+property_target+" property_adv_source ="+property_adv_source+"" +
                "  property_advID_outside ="+property_advID_outside+"  property_fill_fail ="+property_fill_fail+" property_adv_type ="+property_adv_type);
    }

    /**
     * Sends "action_game_adv_click" with the same six ad properties used by the load, onload and
     * show reports, without any failure code.
     */
    public void reportAdClick(String property_target, int property_adv_source, int property_adv_type, String property_advID_inside, String property_advID_outside, String property_source_chain) {
        Map<Object, Object> data = new HashMap<Object, Object>();
        data.put("property_target", property_target);
        data.put("property_adv_source", property_adv_source);
        data.put("property_advID_inside", property_advID_inside);
        data.put("property_advID_outside", property_advID_outside);
        data.put("property_adv_type", property_adv_type);
        data.put("property_source_chain", property_source_chain);
        reportEvent("action_game_adv_click", data);
        Utils.log(tag,"action_game_adv_click property_target ="+property_target+"property_adv_source ="+property_adv_source+ " property_advID_outside ="+property_advID_outside+"" +
                "property_adv_type ="+property_adv_type);
    }

    /**
     * Like reportAdClick, but sends "action_game_adv_load" and adds property_error_type.
     */
    public void reportAdLoad(String property_target, int property_adv_source, int property_adv_type, String property_advID_inside, String property_advID_outside, String property_source_chain,int property_error_type) {
        Map<Object, Object> data = new HashMap<Object, Object>();
        data.put("property_target", property_target);
        data.put("property_adv_source", property_adv_source);
        data.put("property_advID_inside", property_advID_inside);
        data.put("property_advID_outside", property_advID_outside);
        data.put("property_adv_type", property_adv_type);
        data.put("property_source_chain", property_source_chain);
        data.put("property_error_type",property_error_type);
        reportEvent("action_game_adv_load", data);
        Utils.log(tag,"action_game_adv_load property_target ="+property_target+"property_adv_source ="+property_adv_source+ " property_advID_outside ="+property_advID_outside+"property_adv_type ="+property_adv_type);
    }

    /**
     * Sends "action_game_plug_download_state". download_time is passed through as a string, while
     * status, plug_version and environment_tpye are integers converted by reportEvent.
     */
    public void reportPlugDownloadState(String property_target,int download_status,String download_msg,String download_time,int plug_version,int environment_tpye,String property_source_chain) {
        Map<Object, Object> data = new HashMap<Object, Object>();
        data.put("property_target", property_target);
        data.put("download_status", download_status);
        data.put("download_msg", download_msg);
        data.put("download_time", download_time);
        data.put("plug_version", plug_version);
        data.put("environment_tpye", environment_tpye);
        data.put("property_source_chain", property_source_chain);
        reportEvent("action_game_plug_download_state", data);
        Utils.log(tag,"actionGamePlugDownloadState property_target ="+property_target);
    }

    /**
     * Logs before building the map, then sends "action_game_exception" with target, version,
     * exception type and message. A null message is dropped.
     */
    public void reportGameException(String property_target,String property_target_version, int property_exception_type, String property_exception_msg) {
        Utils.log(tag,"actionGameException property_exception_type ="+property_exception_type);
        Map<Object, Object> data = new HashMap<Object, Object>();
        data.put("property_target", property_target);
        data.put("property_target_version", property_target_version);
        data.put("property_exception_type", property_exception_type);
        data.put("property_exception_msg", property_exception_msg);
        reportEvent("action_game_exception", data);
    }
    /**
     * property_time is a long, so a value such as 1500 reaches the callback as "1500".
     */
    public void reportDownload(String property_target,String property_source_chain, long property_time,int property_download_status) {
        Utils.log(tag,"actionGameDownload time ="+property_time);
        Map<Object, Object> data = new HashMap<Object, Object>();
        data.put("property_target", property_target);
        data.put("property_source_chain", property_source_chain);
        data.put("property_time", property_time);
        data.put("property_download_status",property_download_status);
        reportEvent("action_game_download", data);
    }

    /**
     * Sends "action_game_loadFinish". property_source_2 is only included when non-empty.
     */
    public void reportLoadFinish(String property_target,String property_source,String property_source_2,String property_source_chain) {
        Utils.log(tag,"action_game_loadFinish property_target ="+property_target+" property_source ="+property_source+" property_source_2 ="+property_source_2);
        Map<Object, Object> data = new HashMap<Object, Object>();
        data.put("property_target", property_target);
        data.put("property_source", property_source);
        // TextUtils.isEmpty treats both null and "" as empty, so either omits the key.
        if(!TextUtils.isEmpty(property_source_2))
            data.put("property_source_2", property_source_2);
        data.put("property_source_chain", property_source_chain);
        reportEvent("action_game_loadFinish", data);
    }

    /**
     * Sends "action_game_use_duration". The long duration is passed as given, without any unit
     * conversion.
     */
    public void reportUseDuration(String property_target, String property_source, String property_source_chain, String property_target_version, long property_use_duration) {
        Utils.log(tag,"actionGameUseDuration property_use_duration ="+property_use_duration);
        Map<Object, Object> data = new HashMap<Object, Object>();
        data.put("property_target", property_target);
        data.put("property_source", property_source);
        data.put("property_source_chain", property_source_chain);
        data.put("property_target_version",property_target_version);
        data.put("property_use_duration", property_use_duration);
        reportEvent("action_game_use_duration", data);
    }

    /**
     * Sends "action_game_start". property_launch_status becomes "true" or "false", and
     * property_source_2 is left out when null or empty.
     */
    public void reportStart(String property_target, String property_source, String property_source_2, String property_source_chain, boolean property_launch_status) {
        Utils.log(tag,"actionGameStart property_target ="+property_target+" property_source ="+property_source+" property_source_2 ="+property_source_2+
                " property_launch_status ="+property_launch_status);
        Map<Object, Object> data = new HashMap<Object, Object>();
        data.put("property_target", property_target);
        data.put("property_source", property_source);
        if(!TextUtils.isEmpty(property_source_2))
            data.put("property_source_2", property_source_2);
        data.put("property_launch_status", property_launch_status);
        data.put("property_source_chain", property_source_chain);
        reportEvent("action_game_start", data);
    }
    /**
     * Sends "action_game_account_entry" with the target and the integer entry code.
     */
    public void reportAccountEntry(String property_target, int property_account_entry) {
        Utils.log(tag,"actionGameAccountEntry property_account_entry ="+property_account_entry);
        Map<Object, Object> data = new HashMap<Object, Object>();
        data.put("property_target", property_target);
        data.put("property_account_entry", property_account_entry);
        reportEvent("action_game_account_entry", data);
    }

    /**
     * Sends "action_game_adv_onload" with the six ad properties.
     */
    public void reportAdOnload(String property_target, int property_adv_source, int property_adv_type, String property_advID_inside, String property_advID_outside, String property_source_chain) {
        Map<Object, Object> data = new HashMap<Object, Object>();
        data.put("property_target", property_target);
        data.put("property_adv_source", property_adv_source);
        data.put("property_advID_inside", property_advID_inside);
        data.put("property_advID_outside", property_advID_outside);
        data.put("property_adv_type", property_adv_type);
        data.put("property_source_chain", property_source_chain);
        reportEvent("action_game_adv_onload", data);
        Utils.log(tag,"action_game_adv_onload property_target ="+property_target+"property_adv_source ="+property_adv_source+ " property_advID_outside ="+property_advID_outside+"property_adv_type ="+property_adv_type);
    }

    /**
     * Sends "action_game_account_status" with the target and the integer status.
     */
    public void reportAccountStatus(String property_target, int property_account_status) {
        Utils.log(tag,"actionGameAccountStatus property_account_status ="+property_account_status);
        Map<Object, Object> data = new HashMap<Object, Object>();
        data.put("property_target", property_target);
        data.put("property_account_status", property_account_status);
        reportEvent("action_game_account_status", data);
    }

    /**
     * Sends "action_game_adv_show" with the six ad properties.
     */
    public void reportAdShow(String property_target, int property_adv_source, int property_adv_type, String property_advID_inside, String property_advID_outside, String property_source_chain) {
        Map<Object, Object> data = new HashMap<Object, Object>();
        data.put("property_target", property_target);
        data.put("property_adv_source", property_adv_source);
        data.put("property_advID_inside", property_advID_inside);
        data.put("property_advID_outside", property_advID_outside);
        data.put("property_adv_type", property_adv_type);
        data.put("property_source_chain", property_source_chain);
        reportEvent("action_game_adv_show", data);
        Utils.log(tag,"action_game_adv_show property_target ="+property_target+"property_adv_source ="+property_adv_source+ " property_advID_outside ="+property_advID_outside+"property_adv_type ="+property_adv_type);
    }

    /**
     * Sends "action_prize_menu_click" with the target and the integer prize status.
     */
    public void reportPrizeMenuClick(String property_target, int property_prize_status) {
        Map<Object, Object> data = new HashMap<Object, Object>();
        data.put("property_target", property_target);
        data.put("property_prize_status",property_prize_status);
        reportEvent("action_prize_menu_click", data);
        Utils.log(tag,"action_prize_menu_click property_target ="+property_target);
    }

    private static String tag="UsageRecorder";
}
