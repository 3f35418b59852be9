/*
 * Receives the broadcast the platform sends when a pin request succeeds and passes the app id to
 * PinResultHandler. createPendingIntent builds the matching PendingIntent, tagging the intent with
 * the app id that onReceive later reads back.
 */
package com.meizu.minigame.sdk.runtime.common.shortcut;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class ShortcutResultReceiver extends BroadcastReceiver {

    /**
     * FLAG_ONE_SHOT lets this broadcast be sent only once; Android 12 and later also require
     * FLAG_IMMUTABLE or FLAG_MUTABLE.
     */
    public static PendingIntent createPendingIntent(Context context, String appId) {
        Intent intent = new Intent(context, ShortcutResultReceiver.class);
        intent.putExtra("app_id", appId);
        // appId must be non-null because its hashCode is the request code. Each app id therefore
        // gets its own PendingIntent slot, and a repeat request for the same id reuses that slot.
        return PendingIntent.getBroadcast(context, appId.hashCode(), intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String appId = intent.getStringExtra("app_id");
        // A missing or empty app id is ignored, so PinResultHandler never receives an empty id.
        if (!TextUtils.isEmpty(appId)) {
            PinResultHandler.getInstance().onResult(appId);
        }
    }
}
