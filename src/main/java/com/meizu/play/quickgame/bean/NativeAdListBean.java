/*
 * Carries the same native-ad fields as NativeAdInfo, but declares the image links as a List and
 * extends DataSupportBase, so it can be passed wherever that base type is expected. Each field has
 * a plain getter and setter with no checks, and toString lists every field for logging.
 */
package com.meizu.play.quickgame.bean;

import com.meizu.play.quickgame.net.entity.DataSupportBase;

import java.util.List;

/**
 * ClassName:NativeAdListBean
 * Description:原生广告数据实体
 */

public class NativeAdListBean extends DataSupportBase{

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
    private List<String> imgUrlList;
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
     * An unset code reads as 0, outside the 1 to 4 range documented on the field.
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
     * Returns the held reference, so whether the list can be modified depends on the List
     * implementation that was stored.
     */
    public List<String> getImgUrlList() {
        return imgUrlList;
    }

    /**
     * An unset value reads as 0, which is none of the codes 1 to 3 listed on the field.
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
     * Accepts any List implementation and keeps that reference, with no copy and no null check.
     */
    public void setImgUrlList(List<String> imgUrlList) {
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
        // Lists the fields in a different order from their declarations. A null imgUrlList prints
        // as null rather than [].
        return "OnewayAdListBean{" +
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
