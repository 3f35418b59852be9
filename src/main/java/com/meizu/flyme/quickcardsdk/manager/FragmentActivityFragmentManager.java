/*
 * A headless fragment for a FragmentActivity host that forwards start, stop and destroy to a
 * LifecycleCallback as the init, stop and recycle actions. It skips the call when the callback is
 * null, and the no-argument constructor leaves it null.
 */
package com.meizu.flyme.quickcardsdk.manager;

import android.annotation.SuppressLint;

import androidx.fragment.app.Fragment;

public class FragmentActivityFragmentManager extends Fragment {

    private LifecycleCallback lifecycleCallback;

    public FragmentActivityFragmentManager() {

    }

    /**
     * The lint suppression covers this argument-taking constructor; a copy built through the empty
     * constructor has no callback and relays nothing.
     */
    @SuppressLint("ValidFragment")
    public FragmentActivityFragmentManager(LifecycleCallback lifecycleCallback) {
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
