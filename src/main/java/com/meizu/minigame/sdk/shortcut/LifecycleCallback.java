/*
 * Declares lifecycle notifications, plus attach for binding an Activity.
 */
package com.meizu.minigame.sdk.shortcut;

import android.app.Activity;

public interface LifecycleCallback {
   void onLoaded();

   void onCreate();

   void onStart();

   void onStop();

   void onDestroy();

   void attach(Activity activity);
}
