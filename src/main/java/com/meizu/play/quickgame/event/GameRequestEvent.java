/*
 * Generic request pairing an action name with a payload of any type T; only the payload has a
 * getter, while the action shows in toString.
 */
package com.meizu.play.quickgame.event;

public class GameRequestEvent<T> {

    private String action;
    private T obj;

    public GameRequestEvent(String action, T obj) {
        this.action = action;
        this.obj = obj;
    }

    public T getObj() {
        return obj;
    }

    @Override
    public String toString() {
        return "GameRequestEvent{" +
                "action='" + action + '\'' +
                ", obj=" + obj +
                '}';
    }
}
