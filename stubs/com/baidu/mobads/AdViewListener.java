// Stand-in for the Baidu ad SDK's banner callbacks.
package com.baidu.mobads;

import org.json.JSONObject;

public interface AdViewListener {
    void onAdClick(JSONObject json);

    void onAdShow(JSONObject json);

    void onAdReady(AdView adView);

    void onAdFailed(String msg);

    void onAdSwitch();

    void onAdClose(JSONObject json);
}
