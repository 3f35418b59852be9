/*
 * Checks a jump from one game package to another through the API's validateGameJump. The result
 * goes to JumpSuccessConsumer, or the error to JumpErrorConsumer, on the main thread. Unlike the
 * other requests here, it sends no device data and no signature.
 */
package com.meizu.play.quickgame.request;

import com.meizu.play.quickgame.callback.ApiClient;
import com.meizu.play.quickgame.callback.BaseData2;
import com.meizu.play.quickgame.callback.SubscribeCallback;
import com.meizu.play.quickgame.net.entity.HttpResultJump;
import com.meizu.play.quickgame.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class JumpRequest extends BaseData2 {

    public static final String TAG = "JumpRequest";

    /**
     * The map only carries the values into this call. Integer.parseInt runs while the call is
     * built, so a non-numeric or null type throws NumberFormatException inside loadData before any
     * subscription. For example, "2" becomes 2 and "x" throws.
     */
    private static Observable<HttpResultJump> createObservable(Map<String, String> map) {
        return ApiClient.getInstance().getApi().validateGameJump(map.get("refPackageName"),
                map.get("packageName"), Integer.parseInt(map.get("type")))
                .filter(new NonNullJumpFilter());
    }

    // data[0]: referring package, data[1]: target package, data[2]: jump type
    public void loadData(final SubscribeCallback callback, String... data) {
        Utils.log(TAG, "loadData...");
        Map<String, String> map = new HashMap<>();
        map.put("refPackageName", data[0]);
        map.put("packageName", data[1]);
        map.put("type", data[2]);
        // Replaces any earlier subscription handle on this instance.
        disposable = JumpRequest.createObservable(map)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JumpSuccessConsumer(this, callback), new JumpErrorConsumer(this, callback));
    }
}
