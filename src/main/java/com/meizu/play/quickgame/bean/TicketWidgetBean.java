/*
 * Bundles what a coupon-picking view needs for one payment: the price, the item name, the usable
 * and unusable coupon lists and a count for each. All values come in through the constructor or
 * setters, and nothing is computed here. The counts are stored separately from the lists and are
 * never checked against them.
 */
package com.meizu.play.quickgame.bean;

import androidx.annotation.Keep;

import com.meizu.play.quickgame.bean.TicketCouponsBean.ApplyBean;
import com.meizu.play.quickgame.bean.TicketCouponsBean.InvalidBean;
import com.meizu.play.quickgame.net.entity.DataSupportBase;

import java.io.Serializable;
import java.util.List;

@Keep
public class TicketWidgetBean extends DataSupportBase implements Serializable {
    private int payPrice;   //支付金额
    private String subject; //商品名
    /**
     * These lists hold TicketCouponsBean.ApplyBean and InvalidBean items, which inherit
     * TicketItemBean's Serializable, so the items are serializable; whether the List objects
     * themselves are depends on the List implementation passed in.
     */
    private List<ApplyBean> applyBeans;
    private List<InvalidBean> invalidBeans;
    private int applyBeanSize;  //可用券张数
    private int invalidBeanSize; //不可用券张数

    /**
     * Stores the lists by reference, so later changes to the caller's lists show up here. The size
     * arguments are kept as given: passing a list of 3 with applyBeanSize 5 leaves
     * getApplyBeanSize() returning 5.
     */
    public TicketWidgetBean(int payPrice, String subject, List<ApplyBean> applyBeans, List<InvalidBean> invalidBeans, int applyBeanSize, int invalidBeanSize) {
        this.payPrice = payPrice;
        this.subject = subject;
        this.applyBeans = applyBeans;
        this.invalidBeans = invalidBeans;
        this.applyBeanSize = applyBeanSize;
        this.invalidBeanSize = invalidBeanSize;
    }

    public int getApplyBeanSize() {
        return applyBeanSize;
    }

    public List<ApplyBean> getApplyBeans() {
        return applyBeans;
    }

    public int getInvalidBeanSize() {
        return invalidBeanSize;
    }

    public List<InvalidBean> getInvalidBeans() {
        return invalidBeans;
    }

    public int getPayPrice() {
        return payPrice;
    }

    public String getSubject() {
        return subject;
    }

    public void setApplyBeanSize(int applyBeanSize) {
        this.applyBeanSize = applyBeanSize;
    }

    public void setApplyBeans(List<ApplyBean> applyBeans) {
        this.applyBeans = applyBeans;
    }

    public void setInvalidBeanSize(int invalidBeanSize) {
        this.invalidBeanSize = invalidBeanSize;
    }

    public void setInvalidBeans(List<InvalidBean> invalidBeans) {
        this.invalidBeans = invalidBeans;
    }

    public void setPayPrice(int payPrice) {
        this.payPrice = payPrice;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
