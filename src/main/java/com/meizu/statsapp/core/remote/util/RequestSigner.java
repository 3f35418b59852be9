/*
 * Builds a request signature by merging the request parameters, the app key and up to two
 * cache-validation headers, then sorting and percent-encoding them. The joined pairs are placed
 * after the HTTP method and URL path, one part per line, and the whole text is hashed. The private
 * encoder turns Java form encoding into stricter percent-encoding.
 */
package com.meizu.statsapp.core.remote.util;

import com.meizu.minigame.sdk.util.HashUtil;
import com.meizu.minigame.sdk.utils.Logger;
import com.meizu.statsapp.core.remote.AppCredentials;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 请求签名工具类
 */

public class RequestSigner {

    public static String TAG = "h";
    public static String IF_NONE_MATCH = "If-None-Match";
    public static String IF_MODIFIED_SINCE = "If-Modified-Since";


    private static String urlEncode(String str) {
        if (str == null) {
            return null;
        }
        try {
            // URLEncoder does form encoding, so spaces become %20 instead of +, * is escaped and ~
            // is left literal; for example "a b*~" becomes "a%20b%2A~".
            return URLEncoder.encode(str, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static String sign(String method, String url, Map<String, String> params, Map<String, String> headers) {
        String sortedParams;
        String path;
        // The copy keeps the caller's map free of the entries added below; a null params map
        // throws here.
        Map<String, String> allParams = new HashMap(params);
        try {
            path = new URI(url).getPath();
        } catch (URISyntaxException e) {
            Logger.e(TAG, "Exception: " + e.toString() + " - Cause: " + e.getCause());
            // A URL that cannot be parsed is signed with an empty path rather than failing.
            path = "";
        }
        // The app key is always signed, and it replaces any caller parameter named key.
        allParams.put("key", AppCredentials.APP_KEY);
        if (headers != null && headers.containsKey(IF_NONE_MATCH)) {
            allParams.put(IF_NONE_MATCH, headers.get(IF_NONE_MATCH));
        }
        if (headers != null && headers.containsKey(IF_MODIFIED_SINCE)) {
            allParams.put(IF_MODIFIED_SINCE, headers.get(IF_MODIFIED_SINCE));
        }
        List<String> keys = new ArrayList(allParams.keySet());
        // Sorting by name makes the signature independent of the map's iteration order.
        Collections.sort(keys);
        StringBuilder paramBuilder = new StringBuilder();
        for (String key : keys) {
            // Each pair gets a leading &, which substring(1) below strips; the string is never
            // empty because key is always present.
            paramBuilder.append("&");
            paramBuilder.append(urlEncode(key));
            paramBuilder.append("=");
            paramBuilder.append(urlEncode(allParams.get(key)));
        }
        sortedParams = paramBuilder.toString();
        StringBuilder builder = new StringBuilder();
        builder.append(method);
        builder.append("\n");
        builder.append(path);
        builder.append("\n");
        // For GET, path /v1/x and params {a=1}, the hashed text is "GET\n/v1/x\na=1&key=" followed
        // by the encoded app key.
        builder.append(sortedParams.substring(1));
        // The text is hashed in the platform default charset.
        return HashUtil.digest(builder.toString());
    }
}
