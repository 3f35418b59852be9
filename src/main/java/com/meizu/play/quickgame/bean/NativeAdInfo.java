/*
 * Holds one native ad's display data as plain fields, each with a getter and setter: id, title,
 * description, icon and logo links, image list, button text and the two numeric type codes. Values
 * are stored exactly as set. Nothing checks that the codes fall in the ranges documented on the
 * fields.
 */
package com.meizu.play.quickgame.bean;

import java.util.ArrayList;

/**
 * ClassName:NativeAdInfo
 * Description: 原生广告数据实体
 */
public class NativeAdInfo {

    //广告的唯一id，上报必填字段
    private String adId;
    //按钮价交互文案
    private String clickBtnTxt;


    //1：图片   2：视频   3：互动   4：平台自定义
    private int creativeType;
    //广告文案内容
    private String desc;
    //应用图标商iconUrl，可空
    private String icon;
    //图片链接，根据不同类型使用
    private ArrayList<String> imgUrlList;
    //1：跳转     2：下载     3：视频播放
    private int interactionType;
    //图标链接，可空
    private String logoUrl;
    //广告标题
    private String title;

    public String getAdId() {
        return adId;
    }

    public String getClickBtnTxt() {
        return clickBtnTxt;
    }

    /**
     * Returns 0 when never set, which matches none of the codes 1 to 4 listed on the field.
     */
    public int getCreativeType() {
        return creativeType;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Returns the stored list itself, not a copy. Changes made through the result therefore show
     * up in this object and in toString.
     */
    public ArrayList<String> getImgUrlList() {
        return imgUrlList;
    }

    /**
     * As with creativeType, an unset value reads as 0, outside the documented codes 1 to 3.
     */
    public int getInteractionType() {
        return interactionType;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setClickBtnTxt(String clickBtnTxt) {
        this.clickBtnTxt = clickBtnTxt;
    }

    public void setCreativeType(int creativeType) {
        this.creativeType = creativeType;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Keeps the caller's list reference, so any later changes the caller makes to that list are
     * visible here.
     */
    public void setImgUrlList(ArrayList<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // imgUrlList is appended through its own toString. That gives the bracketed element form
        // such as [a, b] for an ArrayList, or null when unset.
        return "NativeAdInfo{" +
                "adId='" + adId + '\'' +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", icon='" + icon + '\'' +
                ", imgUrlList=" + imgUrlList +
                ", logoUrl='" + logoUrl + '\'' +
                ", clickBtnTxt='" + clickBtnTxt + '\'' +
                ", creativeType=" + creativeType +
                ", interactionType=" + interactionType +
                '}';
    }
}
