/*
 * Supplies device identifiers that arrive asynchronously from an IdentifierLoader. A getter that
 * finds its identifier empty schedules a load one second later on a Handler and returns what it
 * currently holds, which may be null before the first load completes. The loader reports back
 * through onIdentifiersLoaded, which replaces all four identifiers and the supported flag
 * together.
 */
package com.meizu.statsapp.core.remote.identifier;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.meizu.statsapp.core.remote.util.DeviceUtils;
import com.meizu.statsapp.core.remote.util.IdentifierLoader;

/**
 * 通过加载器异步获取标识的提供者
 */
public class ExtIdentifierFetcher implements IdentifierSource, IdentifierLoader.IdentifierCallback {

    private IdentifierLoader loader;
    private Handler handler;
    /**
     * Message code for the delayed load; scheduleFetch and handleMessage must use the same value.
     */
    private static int MSG_FETCH_IDS = 0x99;
    private Context context;
    private String aaid;
    private String oaid;
    private String udid;
    private String vaid;
    private boolean supported = false;

    public ExtIdentifierFetcher(Context context) {
        this.context = context;
        loader = new IdentifierLoader(this);
        // Handler() with no Looper binds to the Looper of the constructing thread, so this object
        // must be created on a thread that has one, and loads then run on that thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == MSG_FETCH_IDS) {
                    // A load is skipped only when both conditions hold; a device that does not
                    // require the boot guide loads even before the guide is finished.
                    if (!DeviceUtils.isBootGuideFinished(context) && DeviceUtils.requiresBootGuide()) {
                        Log.d("ExtIdentifierFetcher", "Not yet through the boot guide ，so ignore it '[getDeviceIds]");
                    } else {
                        loader.load(context);
                    }
                }
            }
        };
    }

    private void scheduleFetch(int delayMills) {
        // Removing the pending message first collapses repeated requests. For example, getters
        // called at 0 ms and 400 ms produce a single load at about 1400 ms, not two.
        if (handler.hasMessages(MSG_FETCH_IDS)) {
            handler.removeMessages(MSG_FETCH_IDS);
        }
        handler.sendEmptyMessageDelayed(MSG_FETCH_IDS, delayMills);
    }

    @Override
    public void onIdentifiersLoaded(boolean supported, String udid, String oaid, String vaid, String aaid) {
        // Values replace the earlier ones even when they are empty or null.
        this.supported = supported;
        this.udid = udid;
        this.oaid = oaid;
        this.vaid = vaid;
        this.aaid = aaid;
    }

    @Override
    public String getUDID() {
        if (TextUtils.isEmpty(udid)) {
            scheduleFetch(1000);
        }
        return udid;
    }

    @Override
    public String getAAID() {
        return aaid;
    }

    @Override
    public String getOAID() {
        if (TextUtils.isEmpty(oaid)) {
            scheduleFetch(1000);
        }
        return oaid;
    }

    @Override
    public String getVAID() {
        if (TextUtils.isEmpty(vaid)) {
            scheduleFetch(1000);
        }
        return vaid;
    }

    @Override
    public boolean isSupported() {
        return supported;
    }



}
