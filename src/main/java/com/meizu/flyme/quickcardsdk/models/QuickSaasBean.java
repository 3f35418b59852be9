/*
 * Holds one card from the server, with its list of ContentBean games, and can be passed as a
 * Parcelable or a Serializable. The Parcel constructor and writeToParcel must handle the same
 * fields in the same order. The same rule holds inside ContentBean, which also carries exposure
 * counters that count how often a game was shown. ContentBean equality depends only on the package
 * name, so collections treat two entries for one game as duplicates.
 */
package com.meizu.flyme.quickcardsdk.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * One card ("block") from the server with its game list. cardStyleUniqueId and cardCacheKey are
 * set locally and not read from the server.
 */
public class QuickSaasBean implements Serializable, Parcelable {

    /**
     * Lets Android rebuild beans from a Parcel, one by one or as arrays.
     */
    public static final Parcelable.Creator<QuickSaasBean> CREATOR = new Parcelable.Creator<QuickSaasBean>() {
        @Override
        public QuickSaasBean createFromParcel(Parcel source) {
            return new QuickSaasBean(source);
        }

        @Override
        public QuickSaasBean[] newArray(int size) {
            return new QuickSaasBean[size];
        }
    };

    private int id;
    private String key;
    private String title;
    private int showMax;
    private int showName;
    private String gameIds;
    private int order;
    private String source;
    private List<ContentBean> content;
    /**
     * Must be Parcelable for writeParcelable below; a null value is written and read back as null.
     */
    private CardTypeSaas cardStyleUniqueId;
    private String cardCacheKey;

    public QuickSaasBean() {
    }

    /**
     * The reads must follow writeToParcel's order exactly. Reordering one side shifts every later
     * field, so data is read into the wrong fields, or the read fails.
     */
    protected QuickSaasBean(Parcel in) {
        id = in.readInt();
        key = in.readString();
        title = in.readString();
        showMax = in.readInt();
        showName = in.readInt();
        gameIds = in.readString();
        order = in.readInt();
        source = in.readString();
        // A null list written by writeTypedList comes back as null, not as an empty list.
        content = in.createTypedArrayList(ContentBean.CREATOR);
        // CardTypeSaas's own class loader is passed so the nested object can be found when the
        // Parcel is read in another process.
        cardStyleUniqueId = in.readParcelable(CardTypeSaas.class.getClassLoader());
        cardCacheKey = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getShowMax() {
        return showMax;
    }

    public void setShowMax(int showMax) {
        this.showMax = showMax;
    }

    public int getShowName() {
        return showName;
    }

    public void setShowName(int showName) {
        this.showName = showName;
    }

    public String getGameIds() {
        return gameIds;
    }

    public void setGameIds(String gameIds) {
        this.gameIds = gameIds;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public CardTypeSaas getCardStyleUniqueId() {
        return cardStyleUniqueId;
    }

    public void setCardStyleUniqueId(CardTypeSaas cardStyleUniqueId) {
        this.cardStyleUniqueId = cardStyleUniqueId;
    }

    public String getCardCacheKey() {
        return cardCacheKey;
    }

    public void setCardCacheKey(String cardCacheKey) {
        this.cardCacheKey = cardCacheKey;
    }

    @Override
    public String toString() {
        // Prints only id, key, title, showMax and content; the other fields are left out of logs.
        return "QuickSaasBean{" +
                "id=" + id +
                ", key='" + key + '\'' +
                ", title='" + title + '\'' +
                ", showMax=" + showMax +
                ", content=" + content +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 declares that the Parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here fixes the read order in the Parcel constructor; a field added to
        // one method has to be added at the same position in the other.
        dest.writeInt(id);
        dest.writeString(key);
        dest.writeString(title);
        dest.writeInt(showMax);
        dest.writeInt(showName);
        dest.writeString(gameIds);
        dest.writeInt(order);
        dest.writeString(source);
        dest.writeTypedList(content);
        // flags is passed on so the nested object can honor the same write options.
        dest.writeParcelable(cardStyleUniqueId, flags);
        dest.writeString(cardCacheKey);
    }

    /**
     * One game of a card. Two beans are equal when they name the same package. The exposure
     * fields are local state.
     */
    public static class ContentBean implements Serializable, Parcelable {

        /**
         * Lets createTypedArrayList in the card's Parcel constructor rebuild each game.
         */
        public static final Parcelable.Creator<ContentBean> CREATOR = new Parcelable.Creator<ContentBean>() {
            @Override
            public ContentBean createFromParcel(Parcel source) {
                return new ContentBean(source);
            }

            @Override
            public ContentBean[] newArray(int size) {
                return new ContentBean[size];
            }
        };

        private String name;
        private String packageName;
        private String iconUrl;
        private String bannerUrl;
        private String ggUrl;
        private String imageColour;
        /**
         * Kept as a long, so it is written with writeLong and read with readLong.
         */
        private long playCount;
        private String simpleDesc;
        private String simpleDescShort;
        /**
         * The three exposure fields are local state, but they are parcelled too, so a bean passed
         * through a Parcel keeps its count and time.
         */
        private boolean exposed;
        private int exposedCount;
        private long latestExposedTime;

        public ContentBean() {
        }

        /**
         * The field order must match writeToParcel below, as in the outer class.
         */
        protected ContentBean(Parcel in) {
            name = in.readString();
            packageName = in.readString();
            iconUrl = in.readString();
            bannerUrl = in.readString();
            ggUrl = in.readString();
            imageColour = in.readString();
            playCount = in.readLong();
            simpleDesc = in.readString();
            simpleDescShort = in.readString();
            // The boolean travels as an int; any nonzero value reads back as true.
            exposed = in.readInt() != 0;
            exposedCount = in.readInt();
            latestExposedTime = in.readLong();
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public String getGgUrl() {
            return ggUrl;
        }

        public void setGgUrl(String ggUrl) {
            this.ggUrl = ggUrl;
        }

        public String getImageColour() {
            return imageColour;
        }

        public void setImageColour(String imageColour) {
            this.imageColour = imageColour;
        }

        public long getPlayCount() {
            return playCount;
        }

        public void setPlayCount(long playCount) {
            this.playCount = playCount;
        }

        public String getSimpleDesc() {
            return simpleDesc;
        }

        public void setSimpleDesc(String simpleDesc) {
            this.simpleDesc = simpleDesc;
        }

        public String getSimpleDescShort() {
            return simpleDescShort;
        }

        public void setSimpleDescShort(String simpleDescShort) {
            this.simpleDescShort = simpleDescShort;
        }

        public boolean isExposed() {
            return exposed;
        }

        /**
         * Marking a game exposed counts the exposure and stamps its time.
         */
        public void setExposed(boolean exposed) {
            // Only true updates the counters. Calling it with true twice gives exposedCount 2, and
            // the time of the second call is kept. Passing false clears the flag but keeps the
            // count and the last time.
            this.exposed = exposed;
            if (exposed) {
                exposedCount++;
                latestExposedTime = System.currentTimeMillis();
            }
        }

        public int getExposedCount() {
            return exposedCount;
        }

        public long getLatestExposedTime() {
            return latestExposedTime;
        }

        @Override
        public boolean equals(Object o) {
            // Only packageName decides equality, so two games with the same package but different
            // names or icons are equal. Two beans that both have a null packageName are equal as
            // well.
            if (this == o) {
                return true;
            }
            if (!(o instanceof ContentBean)) {
                return false;
            }
            String other = ((ContentBean) o).packageName;
            return packageName == null ? other == null : packageName.equals(other);
        }

        @Override
        public int hashCode() {
            // Uses the same single field as equals, so equal beans always share a hash and hash
            // sets stay consistent.
            return packageName == null ? 0 : packageName.hashCode();
        }

        @Override
        public String toString() {
            // Prints only the name and package; URLs and counters are left out.
            return "ContentBean{" +
                    "name='" + name + '\'' +
                    ", packageName='" + packageName + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must mirror the read order in the Parcel constructor, field by field.
            dest.writeString(name);
            dest.writeString(packageName);
            dest.writeString(iconUrl);
            dest.writeString(bannerUrl);
            dest.writeString(ggUrl);
            dest.writeString(imageColour);
            dest.writeLong(playCount);
            dest.writeString(simpleDesc);
            dest.writeString(simpleDescShort);
            // Written as 1 or 0 because Parcel here stores the flag as an int.
            dest.writeInt(exposed ? 1 : 0);
            dest.writeInt(exposedCount);
            dest.writeLong(latestExposedTime);
        }
    }
}
