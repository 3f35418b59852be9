/*
 * Holds the game-mode panel response: a list of styled sections, each carrying its own list of
 * game items.
 */
package com.meizu.minigame.sdk.common.network.data;

import java.util.List;

public class GameModePanelDataBean {

    public int code;
    public String message;
    public String redirect;
    public List<TypeBean> value;

    /**
     * showName and styleType are kept as raw ints. This class gives them no meaning.
     */
    public static class TypeBean {

        public String styleName;
        public List<ItemBean> gameList;
        public int styleType;
        public String name;
        public int showName;
        public int id;
    }

    /**
     * A sibling of TypeBean, not nested in it, even though TypeBean.gameList holds these items.
     * isMore starts false.
     */
    public static class ItemBean {

        public String icon;
        public String simpleDescShort;
        public String name;
        public String packageName;
        public String imageGrId;
        public String imageGrIdColor;
        public int rpkId;
        public int id;
        public boolean isMore;
    }
}
