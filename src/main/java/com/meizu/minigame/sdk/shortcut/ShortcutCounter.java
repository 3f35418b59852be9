/*
 * Lazily created singleton that holds per-package shortcut counts in a concurrent map and a
 * boolean flag read by ShortcutUtils.shouldCreateShortcut.
 */
package com.meizu.minigame.sdk.shortcut;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ShortcutCounter {
   private Map<String, Integer> counts = new ConcurrentHashMap();
   private boolean enabled;

   private ShortcutCounter() {
   }

   public static ShortcutCounter getInstance() {
      return ShortcutCounter.InstanceHolder.INSTANCE;
   }

   public int getCount(String shortcutPackage) {
      Integer count = this.counts.get(shortcutPackage);
      // A package with no entry counts as 0.
      return count != null?count.intValue():0;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   /**
    * The holder class is initialised on the first getInstance call, and JVM class initialisation
    * makes that creation thread-safe.
    */
   private static class InstanceHolder {
      static final ShortcutCounter INSTANCE = new ShortcutCounter();
   }
}
