/*
 * Mutable holder filled through its setters. startMinute, endMinute and timeType have setters but
 * no getters, so outside this class they show only in toString.
 */
package com.meizu.play.quickgame.bean;

/**
 * The anti-addiction limits gathered from the rules: the time window with its message (msg1) and
 * the duration limit with its message (msg2).
 */
public class AddictedLimitInfo {
    /**
     * The window bounds and the duration limit are plain ints set one at a time; nothing here
     * checks their ranges or ties them together.
     */
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    private int timeType;
    private int duration;
    private int anaType;
    private String msg1;
    private String msg2;

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getAnaType() {
        return anaType;
    }

    public void setAnaType(int anaType) {
        this.anaType = anaType;
    }

    public String getMsg1() {
        return msg1;
    }

    public void setMsg1(String msg1) {
        this.msg1 = msg1;
    }

    public String getMsg2() {
        return msg2;
    }

    public void setMsg2(String msg2) {
        this.msg2 = msg2;
    }

    @Override
    public String toString() {
        // Example: startHour 22, endHour 8, the other numbers 0, msg1 "Night" and msg2 unset give
        // "AddictedLimitInfo{startHour=22, startMinute=0, endHour=8, endMinute=0, timeType=0,
        // duration=0, anaType=0, msg1='Night', msg2='null'}"; an unset message prints as 'null'
        // inside quotes.
        return "AddictedLimitInfo{" +
                "startHour=" + startHour +
                ", startMinute=" + startMinute +
                ", endHour=" + endHour +
                ", endMinute=" + endMinute +
                ", timeType=" + timeType +
                ", duration=" + duration +
                ", anaType=" + anaType +
                ", msg1='" + msg1 + '\'' +
                ", msg2='" + msg2 + '\'' +
                '}';
    }
}
