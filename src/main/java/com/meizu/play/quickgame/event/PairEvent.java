/*
 * Named event carrying two optional strings, first and second, both null until their setters run;
 * the name is fixed at construction.
 */
package com.meizu.play.quickgame.event;

public class PairEvent extends BaseEvent {

    private String name;
    private String first;
    private String second;

    public PairEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getFirst() {
        return first;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public String getSecond() {
        return second;
    }
}
