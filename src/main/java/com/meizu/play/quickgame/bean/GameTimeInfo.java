/*
 * Pairs a play-time value with a start timestamp, both longs fixed by the constructor and
 * changeable through setters, with no conversion between them.
 */
package com.meizu.play.quickgame.bean;

/**
 * 游戏时长信息
 */
public class GameTimeInfo {
    private long useTime;
    private long startTimeStamp;

    /**
     * Takes both values up front, so no instance exists with unset fields. Zero or negative values
     * are stored as given.
     */
    public GameTimeInfo(long useTime, long startTimeStamp) {
        this.useTime = useTime;
        this.startTimeStamp = startTimeStamp;
    }

    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    public long getUseTime() {
        return useTime;
    }

    public void setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    @Override
    public String toString() {
        return "GameTimeInfo{" +
                "useTime=" + useTime +
                ", startTimeStamp=" + startTimeStamp +
                '}';
    }
}
