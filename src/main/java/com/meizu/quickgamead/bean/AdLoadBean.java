/*
 * A mutable pair of a load count and a load time, with getters, setters and a toString that prints
 * both. Nothing here checks or changes the values; callers set them through the constructor or the
 * setters.
 */
package com.meizu.quickgamead.bean;

public class AdLoadBean {
    private int loadCount;
    private long loadTime;

    public AdLoadBean(int loadCount, long loadTime) {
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
        return "AdLoadBean{" +
                "loadCount=" + loadCount +
                ", loadTime=" + loadTime +
                '}';
    }
}
