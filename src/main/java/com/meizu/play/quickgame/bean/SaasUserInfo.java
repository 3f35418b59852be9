/*
 * Carries one user's id, nickname and icon as plain strings with getters and setters, and is
 * Serializable so an instance can be passed as a single value.
 */
package com.meizu.play.quickgame.bean;

import java.io.Serializable;

public class SaasUserInfo implements Serializable {
    /**
     * A public constant string; nothing in this class reads it.
     */
    public static final String SAAS_USER_INFO = "saas_user_info";

    private String mUserId;
    private String mNickName;
    private String mIcon;

    public String getIcon() {
        return mIcon;
    }

    /**
     * The accessor pair is named Nickname while the field is mNickName, and toString labels it
     * mNickname.
     */
    public String getNickname() {
        return mNickName;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setIcon(String icon) {
        mIcon = icon;
    }

    public void setNickname(String nickname) {
        mNickName = nickname;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    @Override
    public String toString() {
        return "SaasUserInfo{" +
                "mUserId='" + mUserId + '\'' +
                ", mNickname='" + mNickName + '\'' +
                ", mIcon='" + mIcon + '\'' +
                '}';
    }
}
