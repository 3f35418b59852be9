// Stand-in for the Baidu ad SDK's permission switches: the placeholder ads read nothing from the device.
package com.baidu.mobads;

public class MobadsPermissionSettings {

    public static void setPermissionReadDeviceID(boolean allowed) {
    }

    public static void setPermissionAppList(boolean allowed) {
    }
}
