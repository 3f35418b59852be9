/*
 * Has getters only and no setter or constructor, so a rule made with new holds 0 in every number
 * and a null tip.
 */
package com.meizu.play.quickgame.bean;

/**
 * One anti-addiction rule: a time window (timeType 1) or a total play duration (timeType 2).
 */
public class AddictedBean {
    private int timeType;
    /**
     * Start and end hour and minute are kept as separate numbers; nothing here checks their ranges
     * or that the end follows the start.
     */
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    private int duration;
    private int anaType;
    private String tip;

    public int getTimeType() {
        return timeType;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public int getDuration() {
        return duration;
    }

    public int getAnaType() {
        return anaType;
    }

    public String getTip() {
        return tip;
    }
}
