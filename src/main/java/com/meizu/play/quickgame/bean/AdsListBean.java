/*
 * Holds the ad list response: a list of ad detail entries, a list of anti-cheating limits and an
 * IP string. AdListRequest requests it wrapped in an HttpResult, and AdListSuccessConsumer unwraps
 * it and hands it to the caller's callback. The two static nested classes each describe one list
 * entry. They carry plain int and String values with getters, setters and toString.
 */
package com.meizu.play.quickgame.bean;

import androidx.annotation.Keep;

import com.meizu.play.quickgame.net.entity.DataSupportBase;

import java.io.Serializable;
import java.util.List;

@Keep
public class AdsListBean extends DataSupportBase implements Serializable {
    /**
     * Either list stays null when it is never set, so callers must check before iterating.
     */
    private List<AdsListBean.AntiCheatingVosBean> antiCheatingVos;
    private List<GameAdDetailVosBean> gameAdDetailVos;
    /**
     * Kept as a raw string; no format is checked here.
     */
    private String ip;

    /**
     * Each list prints through its own toString, so every entry shows through the nested class's
     * toString.
     */
    @Override
    public String toString() {
        return "AdsListBean{" +
                ", gameAdDetailVos=" + gameAdDetailVos +
                ", antiCheatingVos=" + antiCheatingVos +
                ", ip=" + ip +
                '}';
    }

    public List<AdsListBean.AntiCheatingVosBean> getAntiCheatingVos() {
        return antiCheatingVos;
    }

    public List<GameAdDetailVosBean> getGameAdDetailVos() {
        return gameAdDetailVos;
    }

    public String getIp() {
        return ip;
    }

    public void setAntiCheatingVos(List<AdsListBean.AntiCheatingVosBean> antiCheatingVos) {
        this.antiCheatingVos = antiCheatingVos;
    }

    public void setGameAdDetailVos(List<GameAdDetailVosBean> gameAdDetailVos) {
        this.gameAdDetailVos = gameAdDetailVos;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }


    /**
     * Static, so an entry can be created without an enclosing AdsListBean. This class does not
     * define what the type, antiType and limit codes mean. An unset int reads 0.
     */
    public static class AntiCheatingVosBean {
        private int antiType;
        private int countLimit;
        private int timeLimit;
        private int type;

        public int getAntiType() {
            return antiType;
        }

        public int getCountLimit() {
            return countLimit;
        }

        public int getTimeLimit() {
            return timeLimit;
        }

        public int getType() {
            return type;
        }

        public void setAntiType(int antiType) {
            this.antiType = antiType;
        }

        public void setCountLimit(int countLimit) {
            this.countLimit = countLimit;
        }

        public void setTimeLimit(int timeLimit) {
            this.timeLimit = timeLimit;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "AntiCheatingVosBean{" +
                    "type=" + type +
                    ", antiType=" + antiType +
                    ", timeLimit=" + timeLimit +
                    ", countLimit=" + countLimit +
                    '}';
        }
    }

    /**
     * The two ids are kept as strings while sourceId and type are ints. Unset strings read null
     * and unset ints read 0.
     */
    public static class GameAdDetailVosBean {
        private String adId;
        private String id;
        private String message;
        private int sourceId;
        private int type;

        public String getAdId() {
            return adId;
        }

        public String getId() {
            return id;
        }

        public String getMessage() {
            return message;
        }

        public int getSourceId() {
            return sourceId;
        }

        public int getType() {
            return type;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setSourceId(int sourceId) {
            this.sourceId = sourceId;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "GameAdDetailVosBean{" +
                    "sourceId=" + sourceId +
                    ", type=" + type +
                    ", adId='" + adId + '\'' +
                    ", id='" + id + '\'' +
                    ", message='" + message + '\'' +
                    '}';
        }
    }

}
