/*
 * Game state event built around an int action code, with an optional message from the second
 * constructor. The start and show setters return this GameEvent, so new
 * GameEvent(a).setStart(true).setShow(false) chains, while setTag returns BaseEvent and therefore
 * ends such a chain. Type and target package use plain void setters.
 */
package com.meizu.play.quickgame.event;

public class GameEvent extends BaseEvent {

    private boolean isStart;
    private boolean isShow;
    private int action;
    private String targetPkg;
    /**
     * type is separate from action and stays 0 until setType is called.
     */
    private int type;
    private String msg;

    public GameEvent(int action) {
        this.action = action;
    }

    public GameEvent(int action, String message) {
        this.action = action;
        msg = message;
    }


    @Override
    public BaseEvent setTag(String tag) {
        super.setTag(tag);
        return this;
    }

    public GameEvent setShow(boolean show) {
        isShow = show;
        return this;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAction() {
        return action;
    }

    public GameEvent setStart(boolean start) {
        isStart = start;
        return this;
    }

    public void setTargetPkg(String targetPkg) {
        this.targetPkg = targetPkg;
    }

    public String getMsg() {
        return msg;
    }

    public String getTargetPkg() {
        return targetPkg;
    }

    public int getType() {
        return type;
    }

    public boolean isStart() {
        return isStart;
    }

    @Override
    public String toString() {
        return "GameEvent{" +
                "isStart=" + isStart +
                ", isShow=" + isShow +
                ", action=" + action +
                ", targetPkg='" + targetPkg + '\'' +
                ", type='" + type + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
