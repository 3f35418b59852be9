package com.meizu.flyme.quickcardsdk.utils;

import android.app.Activity;

/**
 * The search page's loading dialog. Nothing shows one, so dismiss has nothing to close.
 */
public class LoadingDialogUtils {

    public static void dismiss(Activity activity) {
    }
}
