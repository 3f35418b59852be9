/*
 * A mutable record of a limit type and two count and time pairs, one named for a day and one for a
 * short span, reached through getters and setters. Nothing here checks the fields or ties one to
 * another. They are package-private, so code in the same package can also set them directly, and
 * each stays zero until set.
 */
package com.meizu.quickgamead.bean;

public class LimitBean {
    int type;
    int dayCount;
    long dayTime;
    int shortCount;
    long shortTime;

    public int getDayCount() {
        return dayCount;
    }

    public long getDayTime() {
        return dayTime;
    }

    public int getShortCount() {
        return shortCount;
    }

    public long getShortTime() {
        return shortTime;
    }

    public int getType() {
        return type;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public void setShortCount(int shortCount) {
        this.shortCount = shortCount;
    }

    public void setShortTime(long shortTime) {
        this.shortTime = shortTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "LimitBean{" +
                "type=" + type +
                ", dayCount=" + dayCount +
                ", dayTime=" + dayTime +
                ", shortCount=" + shortCount +
                ", shortTime=" + shortTime +
                '}';
    }
}
