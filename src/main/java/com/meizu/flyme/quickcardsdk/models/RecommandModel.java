/*
 * Carries a recommendation group made of an id, an amount and a list of game or app entries. Each
 * entry holds a name, description, icon URL, package name, colour string, type, play count and rpk
 * id. Both classes have only the implicit no-argument constructor, so an instance starts with
 * zeroed numbers and null references and is filled through its setters. The amount is stored apart
 * from the list and is never checked against its size.
 */
package com.meizu.flyme.quickcardsdk.models;

import java.util.List;

public class RecommandModel {

    private int amount;
    private List<GameAndAppSimpleVosDTO> gameAndAppSimpleVos;
    private int id;

    public int getAmount() {
        return amount;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up in
     * this model; it is null until set.
     */
    public List<GameAndAppSimpleVosDTO> getGameAndAppSimpleVos() {
        return gameAndAppSimpleVos;
    }

    public int getId() {
        return id;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setGameAndAppSimpleVos(List<GameAndAppSimpleVosDTO> gameAndAppSimpleVos) {
        this.gameAndAppSimpleVos = gameAndAppSimpleVos;
    }

    public void setId(int id) {
        this.id = id;
    }



    /**
     * A plain holder for one entry; playCount and rpkId are long, so values beyond the int range
     * are kept without truncation.
     */
    public static class GameAndAppSimpleVosDTO {
        private String iconUrl;
        private String name;
        private String packageName;
        private String pickColor;
        private long playCount;
        private long rpkId;
        private String simpleDesc;
        private String type;

        public String getIconUrl() {
            return iconUrl;
        }

        public String getName() {
            return name;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPickColor() {
            return pickColor;
        }

        public long getPlayCount() {
            return playCount;
        }

        public long getRpkId() {
            return rpkId;
        }

        public String getSimpleDesc() {
            return simpleDesc;
        }

        public String getType() {
            return type;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setPickColor(String pickColor) {
            this.pickColor = pickColor;
        }

        public void setPlayCount(long playCount) {
            this.playCount = playCount;
        }

        public void setRpkId(long rpkId) {
            this.rpkId = rpkId;
        }

        public void setSimpleDesc(String simpleDesc) {
            this.simpleDesc = simpleDesc;
        }

        public void setType(String type) {
            this.type = type;
        }
    }}
