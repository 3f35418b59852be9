/*
 * Starts the mini-game SDK when the application process is created: onCreate logs, then initSdk
 * hands SaasSdk a config built from fixed keys and settings, before any activity of the app runs.
 */
package com.meizu.minigame.demo;

import android.app.Application;
import android.util.Log;

import com.meizu.minigame.sdk.saas.SaasConfig;
import com.meizu.minigame.sdk.saas.SaasSdk;

public class MyApplication extends Application {
    private String logTag = "DemoApplication";

    private SaasConfig buildConfig() {
        SaasConfig.Builder builder = new SaasConfig.Builder();
        // Each builder call returns the builder, so the settings chain and build() yields the
        // config; the two oneway values are passed as empty strings.
        return builder.appId("YOUR_APP_ID").appKey("YOUR_APP_KEY").appName("up小游戏").abi(64).debugAd(false).
                gdtAppKey("YOUR_GDT_APP_KEY").ttAppKey("YOUR_TT_APP_KEY")
                .baiduAppKey("YOUR_BAIDU_APP_KEY").onewayAppKey("").onewayToken("").build();
    }

    private void initSdk() {
        SaasSdk.initSaasSdk(this, buildConfig());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(logTag, "onCreate");
        initSdk();
    }
}
