/*
 * Mutable pair of a load count and a load time. Unlike the other beans here, it does not extend
 * DataSupportBase. Its only constructor takes both values, so there is no no-argument constructor.
 */
package com.meizu.play.quickgame.bean;

public class CouponRemindShowTimeBean {
    private int loadCount;
    private long loadTime;

    public CouponRemindShowTimeBean(int loadCount, long loadTime){
        this.loadCount = loadCount;
        this.loadTime = loadTime;
    }

    public int getLoadCount() {
        return loadCount;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public void setLoadCount(int loadCount) {
        this.loadCount = loadCount;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    @Override
    public String toString() {
        return "CouponRemindShowTimeBean{" +
                "loadCount=" + loadCount +
                ", loadTime=" + loadTime +
                '}';
    }
}
