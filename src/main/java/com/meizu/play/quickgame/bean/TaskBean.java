/*
 * Holds three integer counters, point, redPack and redPackOpened, filled from JSON through
 * DataSupportBase. Missing keys leave a counter at 0. Nothing here relates the counters to one
 * another; toString prints all three.
 */
package com.meizu.play.quickgame.bean;

import com.meizu.play.quickgame.net.entity.DataSupportBase;

public class TaskBean extends DataSupportBase {
    private int point;
    private int redPack;
    private int redPackOpened;

    public int getPoint() {
        return point;
    }

    public int getRedPack() {
        return redPack;
    }

    public int getRedPackOpened() {
        return redPackOpened;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setRedPack(int redPack) {
        this.redPack = redPack;
    }

    public void setRedPackOpened(int redPackOpened) {
        this.redPackOpened = redPackOpened;
    }

    @Override
    public String toString() {
        return "TaskBean{" +
                "point=" + point +
                ", redPack=" + redPack +
                ", redPackOpened=" + redPackOpened +
                '}';
    }
}
