/*
 * Holds the shortcut configuration response: a code, message and redirect wrapped around a Value
 * with daily open and use-time limits, a cancel count, two channel lists, recommended games and
 * exit settings. Only cancelFrequencyPerDay has a non-zero default.
 */
package com.meizu.minigame.sdk.common.network.data;

import java.util.List;

public class ShortcutConfigBean {

    public int code;
    public String message;
    public String redirect;
    public Value value;


    public Value getValue() {
        return value;
    }

    public void setValue(Value value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "ShortcutConfigBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", redirect='" + redirect + '\'' +
                ", value=" + value +
                '}';
    }

    public static class Value {
        public OpenFrequencyPerDay openFrequencyPerDay;
        public UseTimePerDay useTimePerDay;

        /**
         * Starts at 3 when a Value is created and nothing overwrites it. The other ints start at 0
         * and inPhoneModelList starts false.
         */
        public int cancelFrequencyPerDay = 3;
        public List<String> whiteListChannel1;
        public List<String> whiteListChannel2;
        public List<RecommandGameInfo> gameShowVos;

        public int exitActionType;
        public int exitFrequency;

        public boolean inPhoneModelList;

        @Override
        public String toString() {
            return "Value{" +
                    "openFrequencyPerDay=" + openFrequencyPerDay +
                    ", useTimePerDay=" + useTimePerDay +
                    ", cancelFrequencyPerDay=" + cancelFrequencyPerDay +
                    ", whiteListChannel1=" + whiteListChannel1 +
                    ", whiteListChannel2=" + whiteListChannel2 +
                    ", gameShowVos=" + gameShowVos +
                    ", exitActionType=" + exitActionType +
                    ", exitFrequency=" + exitFrequency +
                    ", inPhoneModelList=" + inPhoneModelList +
                    '}';
        }

        /**
         * Stores its limit as a long, while OpenFrequencyPerDay stores an int. Both have an online
         * switch that starts false.
         */
        public static class UseTimePerDay {
            public boolean online = false;
            public long value;

            @Override
            public String toString() {
                return "UseTimePerDay{" +
                        "online=" + online +
                        ", value=" + value +
                        '}';
            }
        }

        public static class OpenFrequencyPerDay {
            public boolean online = false;
            public int value;

            @Override
            public String toString() {
                return "OpenFrequencyPerDay{" +
                        "online=" + online +
                        ", value=" + value +
                        '}';
            }
        }

        /**
         * Has no toString, so the gameShowVos part of Value.toString prints each element in
         * Object's default class-and-hash form.
         */
        public static class RecommandGameInfo {
            public String iconUrl;
            public String name;
            public String packageName;
            public long rpkId;
            public String simpleDesc;
            public String type;
            public int playCount;
        }
    }
}
