/*
 * A headless fragment that relays three lifecycle events of its host to an optional
 * LifecycleCallback: start runs the init action, stop runs the stop action and destroy runs the
 * recycle action. With no callback, as after the no-argument constructor, each event only runs the
 * Fragment default.
 */
package com.meizu.flyme.quickcardsdk.manager;

import androidx.fragment.app.Fragment;

public class ActivityFragmentManager extends Fragment {

    private LifecycleCallback lifecycleCallback;

    public ActivityFragmentManager() {

    }

    public ActivityFragmentManager(LifecycleCallback lifecycleCallback) {
        this.lifecycleCallback = lifecycleCallback;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lifecycleCallback != null) {
            lifecycleCallback.quickGameRecycleAction();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (lifecycleCallback != null) {
            lifecycleCallback.quickGameInitAction();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (lifecycleCallback != null) {
            lifecycleCallback.quickGameStopAction();
        }
    }

}
