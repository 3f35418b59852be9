/*
 * OkHttp callback for one tracking request. It logs the outcome with its action tag, and the
 * result goes no further, neither to the ad nor to its listener.
 */
package com.meizu.quickgamead.oneway;

import com.meizu.play.quickgame.utils.Utils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ReportCallback implements Callback {
    final OnewayNativeAdImpl owner;
    final String action;

    ReportCallback(OnewayNativeAdImpl owner, String action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Utils.log("QuickGameOneWayNativeAdImpl", "reportByOkHttp onFailure  e=" + e + " action =" + action);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Reading the body as a string consumes and closes it, which releases the connection. The
        // content itself is ignored.
        response.body().string();
        Utils.log("QuickGameOneWayNativeAdImpl", "reportByOkHttp success  action=" + action);
    }
}
