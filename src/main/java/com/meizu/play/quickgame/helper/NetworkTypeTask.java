/*
 * Runnable that reads the network type and passes it to the owner's success callback; any
 * exception, including JSONException from that callback, goes to the error callback.
 */
package com.meizu.play.quickgame.helper;

import com.meizu.play.quickgame.utils.network.NetworkUtils;

class NetworkTypeTask implements Runnable {
    final ScreenHelper owner;
    NetworkTypeTask(ScreenHelper owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        try {
            String networkType = NetworkUtils.getNetworkTypeName(owner.activity.getApplication());
            owner.onNetworkTypeSuccess(networkType);
        } catch (Exception e) {
            owner.onNetworkTypeError(e.toString());
        }
    }
}
