/*
 * Lists the card kinds. Each kind records the fully qualified names of a card class and a creator
 * class, a build type string, and for "custom" kinds a layout resource ID. Constants made with the
 * no-argument constructor carry null names and build type and a layout ID of -1. Parceling writes
 * only the ordinal, and CREATOR maps it back through values(). Both sides must therefore share the
 * same constant order.
 */
package com.meizu.flyme.quickcardsdk.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.meizu.flyme.quickcardsdk.card.style.extension.CustomSaasCard;
import com.meizu.flyme.quickcardsdk.card.style.extension.LimitLengthNewsSaasCard;
import com.meizu.flyme.quickcardsdk.card.style.extension.WellSaasCard;
import com.meizu.flyme.quickcardsdk.view.entity.GameLargeImageCreator;
import com.meizu.flyme.quickcardsdk.view.entity.GameOverSaasCreator;
import com.meizu.flyme.quickcardsdk.view.entity.ColorGameCard;
import com.meizu.flyme.quickcardsdk.view.entity.VerticalRecommendCard;
import com.meizu.flyme.quickcardsdk.view.entity.RecentUsedCard;
import com.meizu.flyme.quickcardsdk.view.entity.HorizontalRecommendCard;
import com.meizu.flyme.quickcardsdk.view.entity.MultiImageCard;
import com.meizu.flyme.quickcardsdk.view.entity.creator.basic.ColumnSaasCreator;
import com.meizu.flyme.quickcardsdk.view.entity.creator.basic.RowSaasCreator;
import com.meizu.minigame.sdk.IdRes;

import java.io.Serializable;

public enum CardTypeSaas implements Serializable, Parcelable {

    /**
     * Along with MULTI_LIMITLESS_BOTTOM and MULTI_FIND_LIMITLESS_BOTTOM, this uses the empty
     * constructor, so every getter returns null or -1.
     */
    NULL,

    GAME_RIGHT_OVER(CustomSaasCard.class, GameOverSaasCreator.class, "custom", IdRes.entity_game_over_right_view),

    GAME_LARGE_IMAGE(CustomSaasCard.class, GameLargeImageCreator.class, "custom", IdRes.entity_game_large_image_view),

    MULTI_LIMITLESS_BOTTOM,

    MULTI_RANK_LIMITLESS_BOTTOM(CustomSaasCard.class, VerticalRecommendCard.class, "custom", IdRes.multi_limit_less_ranks_layout),

    MULTI_FIND_LIMITLESS_BOTTOM,

    /**
     * Uses the three-argument constructor, so getLayoutID stays -1.
     */
    MULTI_LENGTH_COLUMN_NEWS(LimitLengthNewsSaasCard.class, RowSaasCreator.class, "row_news"),

    MULTI_WELL(WellSaasCard.class, ColumnSaasCreator.class, "column_well"),

    MULTI_TWO_IMAGE(CustomSaasCard.class, MultiImageCard.class, "custom", IdRes.multi_two_image_view),

    MULTI_GAME_COLOR(CustomSaasCard.class, ColorGameCard.class, "custom", IdRes.multi_game_color_view),

    MULTI_RECENT(CustomSaasCard.class, RecentUsedCard.class, "custom", IdRes.multi_recent_used_view),

    MULTI_SLIDE_RECOMMEND(CustomSaasCard.class, HorizontalRecommendCard.class, "custom", IdRes.multi_slide_recommend_layout);


    //卡片的类名
    private String mCardClassName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // CREATOR 按序号还原枚举
        dest.writeInt(ordinal());
    }

    //卡片创建者的类名
    private String mCreatorClassName;

    //构建类型，"custom"表示自定义布局
    private String mBuildType;

    //如果是"custom"，表示自定义类型，那就需要给一个布局ID
    private int mLayoutID = -1;

    /**
     * Stores Class.getName() values, for example the fully qualified name of WellSaasCard for
     * MULTI_WELL.
     */
    CardTypeSaas(Class cardClass, Class creatorClass, String buildType) {
        this.mCardClassName = cardClass.getName();
        this.mCreatorClassName = creatorClass.getName();
        mBuildType = buildType;
    }

    CardTypeSaas(Class cardClass, Class creatorClass, String buildType, int layoutID) {
        this.mCardClassName = cardClass.getName();
        this.mCreatorClassName = creatorClass.getName();
        mBuildType = buildType;
        mLayoutID = layoutID;
    }

    CardTypeSaas() {
    }

    public String getBuildType() {
        return mBuildType;
    }

    public String getCardClassName() {
        return mCardClassName;
    }

    public String getCreatorClassName() {
        return mCreatorClassName;
    }

    public int getLayoutID() {
        return mLayoutID;
    }


    public static final Parcelable.Creator<CardTypeSaas> CREATOR = new Parcelable.Creator<CardTypeSaas>() {
        @Override
        public CardTypeSaas createFromParcel(Parcel source) {
            // Indexes by position: 7 gives MULTI_WELL, counting from NULL at 0. Inserting or
            // reordering constants changes which constant an int maps to. A value outside the
            // range throws ArrayIndexOutOfBoundsException.
            return values()[source.readInt()];
        }

        @Override
        public CardTypeSaas[] newArray(int size) {
            return new CardTypeSaas[size];
        }
    };

    private static final long serialVersionUID = 65165684884682L;
}
