package com.meizu.minigame.sdk.common.network.data;

import com.meizu.play.quickgame.bean.GameInfoBean;

import java.util.List;

/**
 * Response envelope of a game detail lookup: the matching games in value, empty when none.
 */
public class GameRpkBean {

    public int code;
    public String message;
    public String redirect;
    public List<Value> value;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getRedirect() {
        return redirect;
    }

    public List<Value> getValue() {
        return value;
    }

    /**
     * One game as the platform describes it.
     */
    public static class Value extends GameInfoBean {
    }
}
