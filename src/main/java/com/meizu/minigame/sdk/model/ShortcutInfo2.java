package com.meizu.minigame.sdk.model;

/**
 * One app in the provider's getQuickAppsInfo answer; the field names are the JSON keys: a the
 * package, b "game" or "app", c the name, d the icon Uri.
 */
public class ShortcutInfo2 {
    public String a;
    public String b;
    public String c;
    public String d;
}
