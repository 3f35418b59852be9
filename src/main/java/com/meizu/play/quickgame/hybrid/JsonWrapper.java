/*
 * Parses a JSON object string with fastjson and returns null instead of throwing on malformed
 * text, so callers must check the result for null.
 */
package com.meizu.play.quickgame.hybrid;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.meizu.play.quickgame.utils.Utils;

public class JsonWrapper {
    public static final JSONObject parseJson(String json) {
        JSONObject jsonObj = null;
        try {
            jsonObj = JSON.parseObject(json);
        } catch (JSONException e) {
            Utils.log("JsonWrapper", "JsonException:" + e.getMessage());
        }
        return jsonObj;
    }
}
