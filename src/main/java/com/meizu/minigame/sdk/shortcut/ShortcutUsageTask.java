/*
 * Adds one session's elapsed time to a package's stored usage total. ShortcutUtils.recordUsedTime
 * runs it on a background thread, so the end time is taken when run executes.
 */
package com.meizu.minigame.sdk.shortcut;

import com.meizu.minigame.sdk.utils.PreferenceUtils;

final class ShortcutUsageTask implements Runnable {
   final long startTime;
   final String packageName;

   ShortcutUsageTask(long startTime, String packageName) {
      this.startTime = startTime;
      this.packageName = packageName;
   }

   @Override
   public void run() {
      long timeDiff;
      // Example: a session starts at 23:00 and the task runs at 01:00 the next day, so only 1 hour
      // is added, not 2.
      if(ShortcutUtils.isSameDayOrLater(this.startTime)) {
         timeDiff = System.currentTimeMillis() - this.startTime;
         PreferenceUtils.addShortcutUsedTotalTime(this.packageName, timeDiff);
      } else {
         // Session started before today: only count the time since the start of the day
         timeDiff = System.currentTimeMillis() - ShortcutUtils.getDayStartMillis();
         PreferenceUtils.addShortcutUsedTotalTime(this.packageName, timeDiff);
      }

   }
}
