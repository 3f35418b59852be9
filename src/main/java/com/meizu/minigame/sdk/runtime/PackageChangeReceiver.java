/*
 * Handles the package removed and updated broadcasts that GameRuntime registers for. When the
 * package is non-empty and the platform extra equals the current runtime platform, it runs the
 * store task of that package's PackageCache entry; every broadcast is logged either way.
 */
package com.meizu.minigame.sdk.runtime;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.meizu.minigame.sdk.runtime.service.PackageCache;
import com.meizu.minigame.sdk.runtime.service.RuntimePlatform;

class PackageChangeReceiver extends BroadcastReceiver {
   final GameRuntime runtime;

   PackageChangeReceiver(GameRuntime runtime) {
      this.runtime = runtime;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      String packageName = intent.getStringExtra("org.hapjs.extra.PACKAGE");
      String platform = intent.getStringExtra("org.hapjs.extra.PLATFORM");
      // A missing platform extra matches only if the current platform is also null, since
      // TextUtils.equals treats two nulls as equal.
      if(!TextUtils.isEmpty(packageName) && TextUtils.equals(platform, RuntimePlatform.getInstance().getPlatform())) {
         PackageCache.of(packageName).getStore().run();
      }

      Log.d("Runtime", "onReceive: action=" + intent.getAction() + ", pkg=" + packageName + ", platform=" + platform);
   }
}
