/*
 * Carries three counts for coupon reminder toasts: a coupon count and a toast frequency given as a
 * count and a day value. The class only stores them and does not combine the two frequency values.
 */
package com.meizu.play.quickgame.bean;

import com.meizu.play.quickgame.net.entity.DataSupportBase;

public class CouponRemindBean extends DataSupportBase {

    /**
     * Primitive ints, so any value that was never set reads 0.
     */
    private int toastFrequencyCount;
    private int couponCount;
    private int toastFrequencyDay;

    public int getToastFrequencyCount() {
        return toastFrequencyCount;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public int getToastFrequencyDay() {
        return toastFrequencyDay;
    }

    public void setToastFrequencyCount(int toastFrequencyCount) {
        this.toastFrequencyCount = toastFrequencyCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public void setToastFrequencyDay(int toastFrequencyDay) {
        this.toastFrequencyDay = toastFrequencyDay;
    }

    @Override
    public String toString() {
        return "CouponRemindBean{" +
                "toastFrequencyCount=" + toastFrequencyCount +
                ", couponCount=" + couponCount +
                ", toastFrequencyDay=" + toastFrequencyDay +
                '}';
    }
}
