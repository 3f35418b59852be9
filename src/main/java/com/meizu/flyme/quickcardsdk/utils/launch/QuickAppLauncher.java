/*
 * Starts a quick app or game from a QuickAppRequest by sending an intent to the host's own
 * package. A non-empty deep link decides the route: links starting with action or class become an
 * explicit intent, and any other link becomes an ACTION_VIEW intent with that URI. Without a deep
 * link, a package name is required and the request fields travel as extras on the host's
 * LAUNCH_GAME action. All public entry points funnel into launch, and only
 * ActivityNotFoundException is caught.
 */
package com.meizu.flyme.quickcardsdk.utils.launch;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.meizu.flyme.quickcardsdk.models.QuickAppRequest;
import com.meizu.flyme.quickcardsdk.utils.LogUtility;

public class QuickAppLauncher {

    private static final String TAG = "QuickAppHelper";

    public static void launchWithDefaults(@NonNull final Context context,
                                          int source, @NonNull final QuickAppRequest request) {
        launch(context, source, request, false);
    }

    /**
     * 快应用跳转
     * 有deepLink时按deepLink跳转（action://、class:// 或普通uri），否则通过 LAUNCH_GAME action 启动
     *
     * @param context
     * @param source
     * @param request
     */
    public static void launch(@NonNull final Context context, int source,
                              @NonNull final QuickAppRequest request, boolean newTask) {
        // Despite the annotations, null arguments are tolerated and only logged.
        if (request == null || context == null) {
            Log.e(TAG, "request parameters is null");
            return;
        }

        String deepLink = request.getDeepLink();
        if (!TextUtils.isEmpty(deepLink)) {
            // This is a prefix test, not a scheme parse. applyDeepLink then reads the real scheme,
            // and an unrecognised one leaves the intent with only its package set.
            if (deepLink.startsWith("action") || deepLink.startsWith("class")) {
                try {
                    Intent intent = new Intent();
                    intent.setPackage(context.getPackageName());
                    applyDeepLink(intent, deepLink);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e(TAG, "launch error ", e);
                }
            } else {
                Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                viewIntent.setPackage(context.getPackageName());
                // Needed for the start to succeed when the given context is not an Activity.
                viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                String sourceChannel = request.getSourceChannel();
                viewIntent.setData(Uri.parse(deepLink));
                if (!TextUtils.isEmpty(sourceChannel)) {
                    viewIntent.putExtra("EXTRA_LAUNCH_SOURCE_CHAIN_CHANNEL", sourceChannel);
                }
                LogUtility.dd(TAG, "intent1=" + viewIntent.toString());
                try {
                    context.startActivity(viewIntent);
                } catch (ActivityNotFoundException e) {
                    Log.e(TAG, "launch error ", e);
                }
            }

            return;
        }

        String packageName = request.getPackageName();
        // Without a deep link the package name is the one required field; url, path and launch
        // entry may be null and are passed on as such.
        if (TextUtils.isEmpty(packageName)) {
            Log.e(TAG, "packageName is null");
            return;
        }
        String url = request.getUrl();
        String path = request.getPath();
        String launchEntry = request.getLaunchEntry();
        int versionCode = request.getVersionCode();
        Intent intent = new Intent();
        // The action name is built from the host package, so package p gives p.action.LAUNCH_GAME,
        // and the intent is restricted to that package.
        intent.setAction(context.getPackageName() + ".action.LAUNCH_GAME");
        intent.setPackage(context.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("EXTRA_URL", url);
        intent.putExtra("EXTRA_APP", packageName);
        intent.putExtra("EXTRA_PATH", path);
        intent.putExtra("EXTRA_VERSION", versionCode);
        intent.putExtra("EXTRA_LAUNCH_ENTRY", launchEntry);
        LogUtility.dd(TAG, "intent2=" + intent.toString());
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "launch error ", e);
        }
    }

    // action://<action> sets the intent action; class://<package>@<class> sets the target component
    private static void applyDeepLink(Intent intent, String deepLink) {
        Uri uri = Uri.parse(deepLink);
        String scheme = uri.getScheme();
        String authority = uri.getAuthority();

        if (!TextUtils.isEmpty(scheme)) {
            switch (scheme) {
                case "action":
                    intent.setAction(authority);
                    break;
                case "class":
                    String[] split = authority.split("@");
                    intent.setClassName(split[0], split[1]);
                    break;
            }
        }
    }

    public static void launchDefault(Context context, QuickAppRequest request) {
        launch(context, -1, request, false);
    }

    public static void launchWithFlag(Context context, QuickAppRequest request, boolean newFlag) {
        launch(context, -1, request, newFlag);
    }


}
