package com.meizu.minigame.sdk.shortcut.core;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicInteger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShortcutBroadcastHelper {
    private static final AtomicInteger sRequestCode = new AtomicInteger();

    public static IntentSender createBroadcastIntentSender(@NonNull Context context,
                                                           @NonNull String action, Class<?> receiverClass, @Nullable Bundle extras) {
        Intent shortcutExposeIntent = new Intent(action);
        ComponentName componentName = new ComponentName(
                context,
                receiverClass);
        // An explicit component means only receiverClass gets the broadcast.
        shortcutExposeIntent.setComponent(componentName);
        if (extras != null) {
            shortcutExposeIntent.putExtras(extras);
        }
        // One-shot sender. Extras do not make PendingIntents distinct, so each call uses its own
        // request code to keep its own extras.
        return PendingIntent.getBroadcast(context, sRequestCode.incrementAndGet(), shortcutExposeIntent,
                PendingIntent.FLAG_ONE_SHOT).getIntentSender();
    }
}
