/*
 * Receives ResourceManager events in the main process and schedules background shortcut creation
 * for a package when it is loaded or when loading fails, provided an AppInfo is present; removal
 * is ignored.
 */
package com.meizu.minigame.sdk.runtime;

import android.util.Log;

import com.meizu.minigame.sdk.shortcut.ShortcutUtils;
import com.meizu.minigame.sdk.manager.ResourceListener;
import com.meizu.minigame.sdk.runtime.model.AppInfo;

class ShortcutCallbackAdapter implements ResourceListener {
   final GameRuntime runtime;

   ShortcutCallbackAdapter(GameRuntime runtime) {
      this.runtime = runtime;
   }

   @Override
   public void onRemoved(String packageName) {
   }

   @Override
   public void onLoaded(String packageName, AppInfo appInfo) {
      // Success and failure take the same path here; a null AppInfo only logs an error and
      // schedules nothing.
      if(appInfo != null) {
         ShortcutUtils.createShortcutAsync(this.runtime.context, packageName);
      } else {
         Log.e("Runtime", "expected a non-null appInfo.");
      }

   }

   @Override
   public void onFailed(String packageName, AppInfo appInfo) {
      if(appInfo != null) {
         ShortcutUtils.createShortcutAsync(this.runtime.context, packageName);
      } else {
         Log.e("Runtime", "expected a non-null appInfo.");
      }

   }
}
