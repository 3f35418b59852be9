/*
 * Bootstraps the runtime for whichever process it is in. onCreate first stores the application
 * context, then initRuntime registers shared services under string keys, applies the Date
 * workaround, registers the package-change receiver, sets the URI provider and runs the
 * onAfterInit hook. It then calls one per-process hook. The static instance is set in the
 * constructor, so the last runtime constructed is the one getInstance returns.
 */
package com.meizu.minigame.sdk.runtime;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.meizu.minigame.sdk.common.messenger.MessengerManager;
import com.meizu.minigame.sdk.feature.core.FeatureInitializer;
import com.meizu.minigame.sdk.resource.loader.PackageUriProvider;
import com.meizu.minigame.sdk.app.impl.provider.AppInfoProvider;
import com.meizu.minigame.sdk.app.impl.provider.AppStorage;
import com.meizu.minigame.sdk.app.impl.provider.CacheValidator;
import com.meizu.minigame.sdk.manager.AppRecord;
import com.meizu.minigame.sdk.manager.ResourceManager;
import com.meizu.minigame.sdk.runtime.service.ServiceRegistry;
import com.meizu.minigame.sdk.shortcut.prompt.ExitShortcutPrompt;
import com.meizu.minigame.sdk.utils.ProcessUtils;
import com.meizu.play.quickgame.utils.Utils;

import java.util.Date;

public class GameRuntime {
   /**
    * Null until a GameRuntime has been constructed; each new construction replaces it.
    */
   private static GameRuntime instance;
   protected Context context;

   public GameRuntime() {
      setInstance(this);
   }

   private static void setInstance(GameRuntime instance) {
      GameRuntime.instance = instance;
   }

   public static GameRuntime getInstance() {
      return instance;
   }

   /**
    * Only the first non-null context is kept, and later calls do nothing. The application context
    * is preferred so that a passed Activity is not retained; the given context is used when
    * getApplicationContext returns null.
    */
   private void initContext(Context context) {
      if(this.context == null) {
         this.context = context;
         if(context != null && context.getApplicationContext() != null) {
            this.context = context.getApplicationContext();
         }
      }

   }

   private void initHooks() {
   }

   // Calls Date.toString() once on API 26/27, catching any Error it throws
   private void workaroundDateBug() {
      int version = Build.VERSION.SDK_INT;
      if(version == 26 || version == 27) {
         try {
            (new Date()).toString();
         } catch (Error e) {
            Log.e("Runtime", "execute Date().toString() failed.", e);
         }
      }

   }

   private void registerPackageReceiver() {
      IntentFilter filter = new IntentFilter();
      filter.addAction("org.hapjs.action.PACKAGE_REMOVED");
      filter.addAction("org.hapjs.action.PACKAGE_UPDATED");
      filter.addCategory("android.intent.category.DEFAULT");
      PackageChangeReceiver receiver = new PackageChangeReceiver(this);
      // Requires initContext to have stored a non-null context first, otherwise this dereference
      // throws.
      Context appContext = this.context.getApplicationContext();
      appContext.registerReceiver(receiver, filter);
   }

   public Context getContext() {
      return this.context;
   }

   protected void initRuntime(Context context) {
      // Registered before the hooks run, so later lookups by these keys find them; ShortcutUtils
      // fetches the "shorucut" entry and casts it to ShortcutHandler.
      ServiceRegistry services = ServiceRegistry.getInstance();
      services.register("shorucut", new ExitShortcutPrompt());
      services.register("ApplicationProvider", new AppStorage());
      services.register("AppInfoProvider", new AppInfoProvider());
      services.register("package_check", new CacheValidator());
      this.initHooks();
      this.workaroundDateBug();
      this.registerPackageReceiver();
      AppRecord.setUriProvider(new PackageUriProvider());
      this.onAfterInit();
      // Exactly one branch runs, checked in order: main, game, service, then the fallback hook.
      // Only the main check uses the passed context, and only the service process initialises
      // MessengerManager.
      if(ProcessUtils.isMainProcess(context)) {
         this.onMainProcessStart();
      } else if(ProcessUtils.isGameProcess()) {
         this.onGameProcessStart();
      } else if(ProcessUtils.isServiceProcess()) {
         MessengerManager.init(this.context.getApplicationContext());
      } else {
         this.onOtherProcessStart();
      }

   }

   /**
    * Final, so subclasses customise startup through the protected hooks. The context must be
    * stored before initRuntime because registerPackageReceiver and the hooks read this.context.
    */
   public final void onCreate(Context host) {
      Utils.log("Runtime", "onCreate");
      this.initContext(host);
      this.initRuntime(host);
   }

   protected void onAfterInit() {
   }

   protected void onMainProcessStart() {
      // In the main process, load results from ResourceManager trigger shortcut creation through
      // ShortcutCallbackAdapter.
      ResourceManager.getInstance(this.context).addListener(new ShortcutCallbackAdapter(this));
      FeatureInitializer.init(this.context);
   }

   protected void onGameProcessStart() {
   }

   protected void onOtherProcessStart() {
   }
}
