/*
 * Static helpers that decide whether to offer a home-screen shortcut for a mini game and then
 * request it. Eligibility combines the package's ShortcutPolicy, stored usage time and open
 * counts, refusal history, channel whitelists, distribution packages already installed on the
 * device, and the ShortcutHandler registered under "shorucut". Creation runs on TaskExecutor, and
 * usage time is recorded through ThreadHandler.
 */
package com.meizu.minigame.sdk.shortcut;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import com.meizu.flyme.quickcardsdk.utils.LogUtility;
import com.meizu.minigame.sdk.cache.ShortcutHandler;
import com.meizu.minigame.sdk.platform.distribution.DistributionConfig;
import com.meizu.minigame.sdk.platform.distribution.DistributionRegistry;
import com.meizu.minigame.sdk.runtime.common.shortcut.ShortcutHelper;
import com.meizu.minigame.sdk.manager.AppRecord;
import com.meizu.minigame.sdk.manager.ResourceManager;
import com.meizu.minigame.sdk.runtime.model.AppInfo;
import com.meizu.minigame.sdk.runtime.model.ShortcutPolicy;
import com.meizu.minigame.sdk.runtime.service.ServiceRegistry;
import com.meizu.minigame.sdk.runtime.thread.pool.TaskExecutor;
import com.meizu.minigame.sdk.statistics.LaunchSource;
import com.meizu.minigame.sdk.utils.PreferenceUtils;
import com.meizu.minigame.sdk.utils.ThreadHandler;

import java.util.List;
import java.util.TimeZone;

public class ShortcutUtils {

   /**
    * Shifts now by the default zone's raw offset, truncates to a whole day and shifts back.
    * Example with offset +8h (28,800,000): now 100,000,000 gives 128,800,000, which truncates to
    * 86,400,000, minus the offset is 57,600,000, the local midnight.
    */
   public static long getDayStartMillis() {
      long tz = (long)TimeZone.getDefault().getRawOffset();
      return (System.currentTimeMillis() + tz) / DateUtils.DAY_IN_MILLIS * DateUtils.DAY_IN_MILLIS - tz;
   }

   public static void recordUsedTime(String packageName, long startMillis) {
      // Start time is captured now, but the elapsed time is computed when the task runs.
      ThreadHandler.execute(new ShortcutUsageTask(startMillis, packageName));
   }

   public static boolean isSameDayOrLater(long timeMillis) {
      return timeMillis - getDayStartMillis() >= 0L;
   }

   public static boolean isShortcutAllowed(Context context, String packageName) {
      if(ResourceManager.getInstance(context).isAvailable(packageName)) {
         AppInfo appInfo = ResourceManager.getInstance(context).getItem(packageName).getAppInfo();
         ShortcutPolicy policy = appInfo.getShortcutPolicy();
         // A package without a policy is allowed; an unavailable package never is.
         return policy != null?policy.isAllowed():true;
      } else {
         return false;
      }
   }

   /**
    * Returns the helper's request result, or false when the package is not available in
    * ResourceManager.
    */
   public static boolean installShortcut(Context context, String packageName, LaunchSource launchSource) {
      if(ResourceManager.getInstance(context).isAvailable(packageName)) {
         AppRecord appRecord = ResourceManager.getInstance(context).getItem(packageName);
         AppInfo appInfo = appRecord.getAppInfo();
         return ShortcutHelper.requestShortcutWithIconAndSource(context, packageName, appInfo.getName(), appRecord.getIconUri(), launchSource);
      } else {
         Log.e("ShortcutUtils", "install shortcut failed");
         return false;
      }
   }

   public static boolean matchesConfigRule(Context context, String packageName, String uniqueId) {
      // Short-circuits, so the whitelist and refusal checks run only for allowed packages that
      // reached the usage-time or open-count threshold. A whitelisted uniqueId blocks the config
      // rule.
      return isShortcutAllowed(context, packageName) && (isUsageTimeReached(packageName) || isUsageCountMilestone(packageName)) && !isInWhitelist(uniqueId) && !isRefusedRecently(packageName);
   }

   // Forbidden within the last seven days
   public static boolean isForbidden(String packageName) {
      return PreferenceUtils.getShortcutForbiddenTime(packageName) > System.currentTimeMillis() - DateUtils.WEEK_IN_MILLIS;
   }

   public static boolean isAnyPackageInstalled(Context context, String packageHint) {
      DistributionRegistry registry = DistributionRegistry.getInstance();
      // The argument is used as the key for a DistributionConfig. No config, or a config with no
      // packages, means false; otherwise every installed package is compared against each
      // configured name.
      DistributionConfig pkgConfig = registry.getConfig(packageHint);
      if(pkgConfig == null) {
         return false;
      } else {
         String[] packages = pkgConfig.getPackages();
         if(packages != null && packages.length != 0) {
            for(PackageInfo pkgInfo : context.getPackageManager().getInstalledPackages(0)) {
               for(String pkg : packages) {
                  if(pkgInfo.packageName.equals(pkg)) {
                     return true;
                  }
               }
            }
         }
         return false;
      }
   }

   /**
    * Every check is computed up front without short-circuiting, so the device package scan and
    * config rule always run. A missing "shorucut" handler counts as system approval. Creation also
    * requires the counter flag to be false, no existing shortcut, no recent forbid and no
    * installed distribution package.
    */
   public static boolean shouldCreateShortcut(Context context, String packageName, String uniqueId) {
      ShortcutHandler shortcutHandler = (ShortcutHandler)ServiceRegistry.getInstance().get("shorucut");
      boolean hasShortcut = hasShortcut(context, packageName);
      boolean isDisabled = ShortcutCounter.getInstance().isEnabled();
      boolean isNotBlocked = ShortcutHelper.isNotBlocked(packageName);
      boolean isForbiddenRecently = isForbidden(packageName);
      boolean isInstalledBefore = isAnyPackageInstalled(context, packageName);
      boolean shouldCreateByMzConfigRule = matchesConfigRule(context, packageName, uniqueId);
      LogUtility.dd("ShortcutUtils", " shouldCreateByMzConfigRule=" + shouldCreateByMzConfigRule);
      boolean shouldAddBySystem = shortcutHandler == null || shortcutHandler.isAdded(context, packageName);
      return shouldAddBySystem && !hasShortcut && !isDisabled && !isForbiddenRecently && !isInstalledBefore && isNotBlocked && shouldCreateByMzConfigRule;
   }

   private static boolean isRefusedRecently(String packageName) {
      List refusedRecord = PreferenceUtils.getRefusedRecord(packageName);
      ShortcutHandler shortcutHandler = (ShortcutHandler)ServiceRegistry.getInstance().get("shorucut");
      // Fewer refusals than the handler's daily cancel limit never blocks. Otherwise the first
      // stored timestamp, parsed from a string, must be under 24 hours old. Example: limit 2, two
      // records, first one 5 hours ago gives true.
      if(refusedRecord.size() < shortcutHandler.getCancelFrequencyPerDay()) {
         return false;
      } else {
         long currentTimeMillis = System.currentTimeMillis();
         long beforeTimeMills = Long.parseLong((String)refusedRecord.get(0));
         return currentTimeMillis - beforeTimeMills < DateUtils.DAY_IN_MILLIS;
      }
   }

   public static boolean hasShortcut(Context context, String packageName) {
      return ShortcutHelper.hasShortcut(context, packageName);
   }

   private static boolean isInWhitelist(String uniqueId) {
      ShortcutHandler shortcutHandler = (ShortcutHandler)ServiceRegistry.getInstance().get("shorucut");
      // Both lookups require a non-empty uniqueId and a non-null channel list, even the prefix
      // check. The prefix is the text before the first "_", and whitespace is trimmed on both
      // sides of each comparison.
      if(!TextUtils.isEmpty(uniqueId) && shortcutHandler != null && shortcutHandler.getWhiteListChannels() != null) {
         String idPrefix = uniqueId.split("_")[0];
         List fallbackIds = shortcutHandler.getWhiteListChannelPrefixes();
         if(fallbackIds != null) {
            for(String id : (List<String>)fallbackIds) {
               if(idPrefix.trim().equals(id.trim())) {
                  return true;
               }
            }
         }

         List whiteIds = shortcutHandler.getWhiteListChannels();
         if(whiteIds != null) {
            for(String whiteId : (List<String>)whiteIds) {
               if(uniqueId.trim().equals(whiteId.trim())) {
                  return true;
               }
            }
         }
      }

      return false;
   }

   public static void createShortcutAsync(final Context context, final String packageName) {
      // Returns immediately; eligibility checks and the shortcut request happen on the default
      // TaskExecutor.
      TaskExecutor.getDefault().execute(new Runnable() {
         @Override
         public void run() {
            ShortcutUtils.createShortcutNow(context, packageName);
         }
      });
   }

   private static boolean isUsageCountMilestone(String packageName) {
      ShortcutHandler shortcutHandler = (ShortcutHandler)ServiceRegistry.getInstance().get("shorucut");
      // True only on exact non-zero multiples of the per-day open frequency. Example with
      // frequency 3: 6 gives true, 7 gives false, and 0 gives false because 0/3 is 0.
      if(shortcutHandler != null && shortcutHandler.isOpenFrequencyOnline()) {
         int usedRecord = PreferenceUtils.getShortcutUsedRecord(packageName);
         int usedRecordSegment = shortcutHandler.getOpenFrequencyPerDay();
         return usedRecord / usedRecordSegment > 0 && usedRecord % usedRecordSegment == 0;
      } else {
         return false;
      }
   }

   private static boolean isUsageTimeReached(String packageName) {
      long totalUsedMillis = PreferenceUtils.getShortcutUsedTotalTime(packageName);
      ShortcutHandler shortcutHandler = (ShortcutHandler)ServiceRegistry.getInstance().get("shorucut");
      // Compares the accumulated total written by ShortcutUsageTask with the handler's per-day
      // threshold, and only when the handler has enabled this rule.
      return shortcutHandler != null && shortcutHandler.isUseTimeOnline() && totalUsedMillis >= shortcutHandler.getUseTimePerDay();
   }

   private static void createShortcutNow(Context context, String packageNameOrPlaceId) {
      createShortcutIfNeeded(context, packageNameOrPlaceId);
   }

   // Refreshes an existing shortcut after the package was loaded or updated
   private static void createShortcutIfNeeded(Context context, String packageName) {
      // Acts only when a shortcut already exists and no distribution package is installed; a
      // missing record or AppInfo skips the request.
      if(!TextUtils.isEmpty(packageName) && ShortcutHelper.hasShortcut(context, packageName) && !isAnyPackageInstalled(context, packageName)) {
         AppRecord appRecord = ResourceManager.getInstance(context).getItem(packageName);
         if(appRecord != null && appRecord.getAppInfo() != null) {
            ShortcutHelper.requestShortcutWithIcon(context, packageName, appRecord.getAppInfo().getName(), appRecord.getIconUri());
         }

      }
   }
}
