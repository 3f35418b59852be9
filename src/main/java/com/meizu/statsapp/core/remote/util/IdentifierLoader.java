package com.meizu.statsapp.core.remote.util;

import android.content.Context;

import b.c.a.a.b_2;

/**
 * Loads the device identifiers from the device-id SDK on a worker thread and hands them to the
 * callback once. When the device does not support them, every id is null.
 */
public class IdentifierLoader {

    public interface IdentifierCallback {
        void onIdsAvailable(boolean supported, String udid, String oaid, String vaid, String aaid);
    }

    private final IdentifierCallback callback;

    public IdentifierLoader(IdentifierCallback callback) {
        this.callback = callback;
    }

    public void load(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean supported = b_2.a();
                if (supported) {
                    callback.onIdsAvailable(true, b_2.c(context), b_2.b(context), b_2.d(context), b_2.a(context));
                } else {
                    callback.onIdsAvailable(false, null, null, null, null);
                }
            }
        }, "IdentifierLoader").start();
    }
}
