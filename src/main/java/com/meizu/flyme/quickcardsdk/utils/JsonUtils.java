/*
 * Parses server JSON into BaseData envelopes with fastjson. parseJson first strips escaping from
 * embedded JSON strings, then tries the full typed parse. If that parse fails, it keeps only code,
 * message and redirect and sets the value to null.
 */
package com.meizu.flyme.quickcardsdk.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.TypeReference;
import com.meizu.flyme.quickcardsdk.models.BaseData;

public class JsonUtils {

    /**
     * Returns null instead of throwing on any parse failure, and parseJson treats that null as its
     * signal to give up.
     */
    public static BaseData<Object> parseBaseData(String jsonStr) {
        TypeReference<BaseData<Object>> typeReference = new BaseDataTypeRef();
        try {
            return JSON.parseObject(jsonStr,typeReference);
        }catch ( Exception e) {
            return null;
        }
    }

    public static <T> BaseData<T> parseJson(String json, TypeReference<BaseData<T>> typeReference) throws Exception {
        String jsonStr = unescapeJson(json);
        LogUtility.d("parseJson",jsonStr);
        BaseData<T> baseData;
        try {
            baseData = JSON.parseObject(jsonStr, typeReference);
        } catch (JSONException e) {
            LogUtility.e("jsonStr",e.toString());
            // Fall back to the envelope only, without the typed value
            BaseData<Object> envelope = parseBaseData(jsonStr);
            if(envelope == null){
                throw new Exception("json parse error");
            }

            baseData = new BaseData<T>();
            baseData.setCode(envelope.getCode());
            baseData.setMessage(envelope.getMessage());
            baseData.setRedirect(envelope.getRedirect());
            baseData.setValue(null);
        }
        return baseData;
    }

    private static String unescapeJson(String json) {
        // Turns quoted, escaped arrays into raw ones: {"v":"[{\"a\":1}]"} becomes {"v":[{"a":1}]}.
        // A null json throws NullPointerException here.
        return json.replace("\\\"", "\"").replace("\"[", "[").replace("]\"", "]");
    }
}
