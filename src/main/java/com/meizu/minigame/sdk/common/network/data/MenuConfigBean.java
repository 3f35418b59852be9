/*
 * Holds the menu configuration response: a code, message and redirect wrapped around a Value with
 * two global switches, an expire number, center data and a menu list. toString walks through
 * Value, Center and each Menu, so the whole tree prints in one call. A null value or list prints
 * as "null".
 */
package com.meizu.minigame.sdk.common.network.data;

import java.util.List;

public class MenuConfigBean {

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
        return "MenuConfigBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", redirect='" + redirect + '\'' +
                ", value=" + value +
                '}';
    }

    public static class Value {
        /**
         * The two switches start false and expire starts at 0 when nothing assigns them.
         */
        public boolean gloalMenuSupport;
        public boolean gloalRpkCenterSupport;
        public int expire;
        public Center centerData;
        public List<Menu> menuList;

        public List<Menu> getMenuList() {
            return menuList;
        }

        public void setMenuList(List<Menu> menuList) {
            this.menuList = menuList;
        }

        @Override
        public String toString() {
            return "Value{" +
                    "gloalMenuSupport=" + gloalMenuSupport +
                    ", gloalRpkCenterSupport=" + gloalRpkCenterSupport +
                    ", expire=" + expire +
                    ", centerData=" + centerData +
                    ", menuList=" + menuList +
                    '}';
        }

        /**
         * Each entry keeps type, content and updateTime as raw strings and animation as an int.
         * Nothing here parses them.
         */
        public static class Menu {
            public String name;
            public String type;
            public String content;
            public int animation;
            public String iconUrl;
            public boolean isNew;
            public String updateTime;

            @Override
            public String toString() {
                return "Menu{" +
                        "name='" + name + '\'' +
                        ", type='" + type + '\'' +
                        ", content='" + content + '\'' +
                        ", animation=" + animation +
                        ", iconUrl='" + iconUrl + '\'' +
                        ", isNew=" + isNew +
                        ", updateTime='" + updateTime + '\'' +
                        '}';
            }
        }

        /**
         * type and data are both plain strings, and this class does not interpret data based on
         * type.
         */
        public static class Center {
            public String type;
            public String data;

            @Override
            public String toString() {
                return "Center{" +
                        "type='" + type + '\'' +
                        ", data='" + data + '\'' +
                        '}';
            }
        }
    }
}
