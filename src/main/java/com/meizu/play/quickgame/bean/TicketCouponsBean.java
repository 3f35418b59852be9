/*
 * Splits a coupon response into two lists, apply and invalid, each holding coupon items. Either
 * list is null when its JSON key is missing. toString prints both lists.
 */
package com.meizu.play.quickgame.bean;

import com.meizu.play.quickgame.net.entity.DataSupportBase;

import java.util.List;

public class TicketCouponsBean extends DataSupportBase {

    private List<InvalidBean> invalid;
    private List<ApplyBean> apply;

    public List<ApplyBean> getApply() {
        return apply;
    }

    public List<InvalidBean> getInvalid() {
        return invalid;
    }

    public void setApply(List<ApplyBean> apply) {
        this.apply = apply;
    }

    public void setInvalid(List<InvalidBean> invalid) {
        this.invalid = invalid;
    }

    /**
     * The empty subclasses only give each list its own element type; Gson reads the generic type
     * of the field and builds ApplyBean or InvalidBean items with TicketItemBean's fields.
     */
    public static class ApplyBean extends TicketItemBean {

    }

    public static class InvalidBean extends TicketItemBean {

    }

    @Override
    public String toString() {
        return "TicketCouponsBean{" +
                "invalid=" + invalid +
                ", apply=" + apply +
                '}';
    }
}
