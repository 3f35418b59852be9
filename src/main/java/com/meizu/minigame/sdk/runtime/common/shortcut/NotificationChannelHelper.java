/*
 * Creates notification channels on Android O and later, reusing a channel that already exists with
 * the same id. createServiceChannel is the entry point, feeding a fixed service channel id and a
 * localized name into getOrCreateChannel.
 */
package com.meizu.minigame.sdk.runtime.common.shortcut;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.meizu.minigame.sdk.StringIds;

public class NotificationChannelHelper {

    /**
     * Returns null below API 26 or for a null context. If the id is already registered, the
     * existing channel is returned unchanged, so a different name or importance passed here is not
     * applied.
     */
    protected static NotificationChannel getOrCreateChannel(Context context, String channelId, String channelName, int importance) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        if (context == null) {
            return null;
        }
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = manager.getNotificationChannel(channelId);
        if (channel == null) {
            channel = new NotificationChannel(channelId, channelName, importance);
            manager.createNotificationChannel(channel);
        }
        return channel;
    }

    /**
     * The context must be non-null: getString is called on it before getOrCreateChannel's own null
     * check runs.
     */
    public static void createServiceChannel(Context context) {
       getOrCreateChannel(context, "channel.platform.service", context.getString(StringIds.platform_notification_channel_service),
        NotificationManager.IMPORTANCE_DEFAULT);
    }
}
