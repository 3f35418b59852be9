/*
 * Holds the update settings response: a code and message with no redirect field, plus a Value that
 * describes a normal upgrade and an emphasised upgrade, each as a version string and a frequency
 * int.
 */
package com.meizu.minigame.sdk.common.network.data;

public class UpdateConfigBean {

    public int code;
    public String message;
    public Value value;


    public Value getValue() {
        return value;
    }

    public void setValue(Value value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "UpdateConfigBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", value=" + value +
                '}';
    }

    /**
     * Versions stay as strings, and this class does no parsing or comparison. Both frequencies
     * start at 0 when nothing assigns them.
     */
    public static class Value {
        public int emphasisUpgradeFrequence;
        public String emphasisUpgradeVersion;
        public int upgradeFrequence;
        public String upgradeVersion;

        @Override
        public String toString() {
            return "Value{" +
                    "emphasisUpgradeFrequence=" + emphasisUpgradeFrequence +
                    ", emphasisUpgradeVersion='" + emphasisUpgradeVersion + '\'' +
                    ", upgradeFrequence=" + upgradeFrequence +
                    ", upgradeVersion='" + upgradeVersion + '\'' +
                    '}';
        }
    }
}
