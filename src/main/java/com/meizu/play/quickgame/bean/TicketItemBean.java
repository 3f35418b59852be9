/*
 * Describes a single coupon: code, value, pay value, name, expiry time, type and a checked flag.
 * Gson fills it from JSON by field name, and the ApplyBean and InvalidBean subclasses in
 * TicketCouponsBean reuse all of these fields. Serializable lets an item, or a list of them, be
 * passed as one value.
 */
package com.meizu.play.quickgame.bean;

import androidx.annotation.Keep;

import com.meizu.play.quickgame.net.entity.DataSupportBase;

import java.io.Serializable;

@Keep
public class TicketItemBean extends DataSupportBase implements Serializable {

    private String code;
    private int value;
    private int payValue;
    private String couponName;
    /**
     * A long, unlike the other numbers, so a millisecond-scale time does not overflow; 0 when
     * absent.
     */
    private long overdueTime;
    /**
     * type is a raw int; no constants in this class say which values are valid.
     */
    private int type;
    /**
     * checked can be changed with setChecked at any time; the JSON only sets it if it has a
     * "checked" key, and otherwise it starts false.
     */
    private boolean checked;

    public String getCode() {
        return code;
    }

    public String getCouponName() {
        return couponName;
    }

    public long getOverdueTime() {
        return overdueTime;
    }

    public int getPayValue() {
        return payValue;
    }

    public int getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setOverdueTime(long overdueTime) {
        this.overdueTime = overdueTime;
    }

    public void setPayValue(int payValue) {
        this.payValue = payValue;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // couponName has no space before its closing quote, but the output looks the same as for
        // the other string fields.
        return "TicketItemBean{" +
                "code='" + code + '\'' +
                ", value=" + value +
                ", payValue=" + payValue +
                ", couponName='" + couponName+ '\'' +
                ", overdueTime=" + overdueTime +
                ", type=" + type +
                ", checked=" + checked +
                '}';
    }
}
