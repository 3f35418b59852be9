/*
 * Binds one RequestTargetEngine to a context and, for a FragmentActivity or AppCompatActivity,
 * adds a headless fragment that passes the host's start, stop and destroy events to the engine as
 * its LifecycleCallback. Each constructor creates its own engine, and the plain Context
 * constructor adds no fragment, so that engine gets no lifecycle events. The activity constructors
 * also post a message to mHandler. Either load method removes that message, sets the engine's app
 * id and returns the engine, so the message runs only if the looper reaches it before a load call.
 */
package com.meizu.flyme.quickcardsdk.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.meizu.flyme.quickcardsdk.QuickCardManager;

public class RequestManager {

    private final String TAG = RequestManager.class.getSimpleName();
    /**
     * Both tags end with this manager's hashCode, so managers whose hash codes differ look up, and
     * add, separate fragments on the same activity.
     */
    private final String FRAGMENT_ACTIVITY_NAME = "Fragment_Activity_NAME" + hashCode();
    private final String ACTIVITY_NAME = "activity_name" + hashCode();
    /**
     * Message id shared by the sends in the constructors and the removes in load; it only has to
     * match between them.
     */
    private final int NEXT_HANDLER_MSG = 995465;
    /**
     * One engine per manager; its headless fragment (tagged per manager) forwards the host's
     * lifecycle to it.
     */
    private RequestTargetEngine requestTargetEngine;
    private Context requestManagerContext;
    FragmentActivity fragmentActivity;
    /**
     * Built with the looper of the constructing thread. The callback reads fragmentActivity, which
     * only the activity constructors set, logs whatever fragment sits under the FragmentActivity
     * tag and returns false.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            final Fragment fragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag
                    (FRAGMENT_ACTIVITY_NAME);
            Log.d(TAG, "Handler: fragment2" + fragment);
            return false;
        }
    });

    public RequestManager(Context context) {
        requestTargetEngine = new RequestTargetEngine();
        this.requestManagerContext = context;
    }

    /**
     * Used when the argument's static type is FragmentActivity; the engine is handed to the
     * fragment as its callback before the transaction is committed.
     */
    public RequestManager(FragmentActivity context) {
        requestTargetEngine = new RequestTargetEngine();
        this.requestManagerContext = context;
        this.fragmentActivity = context;
        FragmentManager fragmentManager = context.getSupportFragmentManager();
        // Looking up the tag first avoids adding a second fragment for this manager.
        // commitAllowingStateLoss does not throw after state is saved.
        Fragment fragmentByTag = fragmentManager.findFragmentByTag(FRAGMENT_ACTIVITY_NAME);
        if (fragmentByTag == null) {
            FragmentActivityFragmentManager activityFragmentManager = new
                    FragmentActivityFragmentManager(requestTargetEngine);
            fragmentManager.beginTransaction().add(activityFragmentManager, FRAGMENT_ACTIVITY_NAME)
                    .commitAllowingStateLoss();
        }
        // The commit is carried out later, so the log below may still show null; the queued
        // message looks up the tag again after the queue runs.
        mHandler.sendEmptyMessage(NEXT_HANDLER_MSG);
        Log.d(TAG, "RequestManager: fragment2" + fragmentManager.findFragmentByTag
                (FRAGMENT_ACTIVITY_NAME));
    }

    /**
     * Picked by overload resolution when the argument's static type is AppCompatActivity or a
     * subclass, even though AppCompatActivity is also a FragmentActivity. It uses ACTIVITY_NAME
     * and ActivityFragmentManager instead of the FragmentActivity tag and fragment.
     */
    public RequestManager(AppCompatActivity context) {
        requestTargetEngine = new RequestTargetEngine();
        this.requestManagerContext = context;
        this.fragmentActivity = context;
        FragmentManager fragmentManager = context.getSupportFragmentManager();
        Fragment fragmentByTag = fragmentManager.findFragmentByTag(ACTIVITY_NAME);
        if (fragmentByTag == null) {
            ActivityFragmentManager activityFragmentManager = new
                    ActivityFragmentManager(requestTargetEngine);
            fragmentManager.beginTransaction().add(activityFragmentManager, ACTIVITY_NAME)
                    .commitAllowingStateLoss();
        }
        Log.d(TAG, "RequestManager: fragment2" + fragmentManager.findFragmentByTag
                (ACTIVITY_NAME));
        mHandler.sendEmptyMessage(NEXT_HANDLER_MSG);
    }

    public RequestTargetEngine load() {
        mHandler.removeMessages(NEXT_HANDLER_MSG);
        // Reads the app id from the QuickCardManager singleton at call time. Repeated load calls
        // return the same engine and overwrite its app id each time.
        requestTargetEngine.setAppId(QuickCardManager.getInstance().getAppId());
        return requestTargetEngine;
    }

    public RequestTargetEngine load(String appId) {
        mHandler.removeMessages(NEXT_HANDLER_MSG);
        // Same as load() but with the caller's id, which is passed on with no check.
        requestTargetEngine.setAppId(appId);
        return requestTargetEngine;
    }
}
