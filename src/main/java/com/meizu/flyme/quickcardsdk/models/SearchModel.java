/*
 * Plain data for one search result, filled from the parsed JSON through its setters.
 * searchSaasModels in RequestManager2 delivers a list of these as the value of a successful
 * answer.
 */
package com.meizu.flyme.quickcardsdk.models;

/**
 * One search hit. link is the game's package name.
 */
public class SearchModel {

    private String title;
    private String desc;
    private String image;
    /**
     * Stored as a long, so large play counts don't overflow.
     */
    private long playCount;
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getPlayCount() {
        return playCount;
    }

    public void setPlayCount(long playCount) {
        this.playCount = playCount;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
