/*
 * Reports whether an active network exists and is available, reading the ConnectivityManager
 * through the QuickCardManager application context. A missing service or no active network gives
 * false.
 */
package com.meizu.flyme.quickcardsdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.meizu.flyme.quickcardsdk.QuickCardManager;

public class NetworkUtils {

    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) QuickCardManager.getInstance().getContext().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        } else {
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isAvailable();
        }
    }

}
