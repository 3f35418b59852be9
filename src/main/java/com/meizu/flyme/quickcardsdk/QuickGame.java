/*
 * Static entry points for the game features. The with(...) overloads get a RequestManager for an
 * activity or context through a RequestManagerRetriver supplied by QuickGameBuilder. The
 * jumpToGameCenter variants start GameCenterTabActivity with an app id extra.
 */
package com.meizu.flyme.quickcardsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.meizu.flyme.quickcardsdk.manager.QuickGameBuilder;
import com.meizu.flyme.quickcardsdk.manager.RequestManagerRetriver;
import com.meizu.flyme.quickcardsdk.ui.GameCenterTabActivity;

public class QuickGame {
    RequestManagerRetriver retriver;

    public QuickGame(RequestManagerRetriver retriver) {
        this.retriver = retriver;
    }

    /**
     * The context argument is unused, and a new QuickGame is built on every call. Each with(...)
     * or getRetriever call therefore goes through a fresh QuickGameBuilder.
     */
    public static QuickGame get(Context context) {
        return new QuickGameBuilder().build();
    }

    public static RequestManagerRetriver getRetriever(Context context) {
        return get(context).getRetriver();
    }

    public static void jumpToGameCenter(Context context) {
        Intent intent = new Intent(context, GameCenterTabActivity.class);
        // FLAG_ACTIVITY_NEW_TASK allows starting the activity from a non-Activity context such as
        // the Application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Takes the id stored through QuickCardManager.setAppId; this is null if setAppId was
        // never called.
        intent.putExtra("extra_app_id", QuickCardManager.getInstance().getAppId());
        context.startActivity(intent);
    }

    public static void jumpToGameCenter(Context context, String appId) {
        Intent intent = new Intent(context, GameCenterTabActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_app_id", appId);
        context.startActivity(intent);
    }

    public static com.meizu.flyme.quickcardsdk.manager.RequestManager with(Activity activity) {
        return getRetriever(activity).get(activity);
    }

    public static com.meizu.flyme.quickcardsdk.manager.RequestManager with(Context context) {
        return getRetriever(context).get(context);
    }

    /**
     * Java picks the overload by static type. A FragmentActivity argument lands here rather than
     * in the Activity or Context variants.
     */
    public static com.meizu.flyme.quickcardsdk.manager.RequestManager with(FragmentActivity activity) {
        return getRetriever(activity).get(activity);
    }

    public RequestManagerRetriver getRetriver() {
        return retriver;
    }
}
