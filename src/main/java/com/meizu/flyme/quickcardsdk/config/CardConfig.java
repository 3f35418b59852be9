/*
 * Holds the colours, sizes, layout resource ids and header options used to style a quick card,
 * with defaults read from the resources of the context held by QuickCardManager. A config can come
 * from the no-argument constructor, from the constructor taking a CardCustomType, or from the
 * nested Builder. The typed constructor and setCardCustomType hand the instance to
 * CardStyleManager.applyConfigCustomType. Only the typed constructor then runs setAccentColor,
 * whose colours win for the three SAAS types. Builder.build() starts from a plain default config
 * and overwrites every field with the builder's values, so no style step runs at build time. Every
 * default reads resources through QuickCardManager, so its context must be set before any config
 * or builder is created.
 */
package com.meizu.flyme.quickcardsdk.config;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import com.meizu.flyme.quickcardsdk.QuickCardManager;
import com.meizu.flyme.quickcardsdk.models.CardCustomType;
import com.meizu.flyme.quickcardsdk.utils.DensityUtils;
import com.meizu.minigame.sdk.ColorIds;
import com.meizu.minigame.sdk.DimensionResourceIds;
import com.meizu.minigame.sdk.DrawableRes;
import com.meizu.minigame.sdk.IdRes;
import com.meizu.minigame.sdk.StringIds;

/**
 * @Description: 卡片配置
 */
public class CardConfig {

    //按钮背景色
    private int bg_btn_color;
    //按钮字体颜色
    private int txt_btn_color;
    //按钮宽高
    private Point btnSize;
    //按钮点击事件名
    private String btnActionName;
    //卡片风格
    private CardCustomType cardCustomType;
    //卡片模板提示tab颜色
    private int tab_default_color;
    /**
     * Defaults to the same colour as the button background, and setAccentColor replaces it with
     * the button text colour for the SAAS types.
     */
    private int tab_active_color;
    //卡片加载颜色
    private int loading_bg_color;
    /**
     * Colours are resolved ARGB ints, not resource ids; the foreground starts as a copy of the
     * button background colour.
     */
    private int loading_fg_color;
    //卡片刷新图标颜色
    private int refresh_bg_color;
    /**
     * Starts as a copy of the loading colours: background from loading_bg_color, foreground from
     * bg_btn_color.
     */
    private int refresh_fg_color;
    //其他样式卡片的header
    private boolean show_normal_card_header;
    //其他样式卡片header右上角
    private boolean showTitleRight;
    /**
     * An opaque int, 0 by default; this class stores it and passes it on without interpreting it.
     */
    private int titleRightType;
    /**
     * Defaults to the same blue as titleIconColor.
     */
    private int titleRightColor;
    /**
     * Defaults to the search_change string resource.
     */
    private String titleRightTxt;
    //其他样式卡片头部icon
    private Drawable titleIcon;
    /**
     * A drawable resource id, unlike titleIcon, which holds a ready drawable object.
     */
    private int titleIconRes;
    /**
     * A resolved colour int; setTitleIconColor also builds a rounded titleIcon filled with it.
     */
    private int titleIconColor;
    //卡片内容区
    private int card_container_bg;
    /**
     * Holds either a ViewGroup.LayoutParams constant (MATCH_PARENT or WRAP_CONTENT) or a pixel
     * size, so negative values are valid here.
     */
    private int card_container_width;
    /**
     * Defaults to a whole pixel count from getDimensionPixelSize.
     */
    private int card_container_height;
    /**
     * Container padding defaults to a pixel size read from resources.
     */
    private int card_container_padding;
    //卡片实体区
    private int card_entity_width;
    /**
     * Footer height defaults to the footer_container_height dimension in pixels, while its width
     * defaults to MATCH_PARENT.
     */
    private int card_entity_height;
    //卡片footer区
    private int card_footer_width;
    /**
     * Like the other layout fields, stored as an int id.
     */
    private int card_footer_height;
    //卡片实体图标占位图
    private int card_image_placeholder_bg;
    //其他样式header布局
    private int normal_header_view;
    //卡片实体footer分割线布局
    private int entity_footer_split_line;
    //卡片footer item布局
    private int footer_item_view;

    /**
     * Loads the plain defaults with no custom type: cardCustomType, btnSize, btnActionName and
     * titleIcon stay null. Builder.build() also uses this constructor and then overwrites every
     * field.
     */
    public CardConfig() {
        bg_btn_color = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.tomato_color);
        txt_btn_color = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.white_100);

        tab_default_color = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.black_35);
        tab_active_color = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.tomato_color);

        loading_bg_color = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.tomato_light);
        // Copies the int value, so a later setBg_btn_color does not change the loading or refresh
        // colours.
        loading_fg_color = bg_btn_color;

        // Refresh background takes the value loading_bg_color holds at this point, which is
        // tomato_light.
        refresh_bg_color = loading_bg_color;
        refresh_fg_color = bg_btn_color;

        // The header and its right-side title start hidden, so the title fields below take effect
        // only once a caller turns these flags on.
        show_normal_card_header = false;
        // Assigned directly rather than through setTitleIconColor, so no titleIcon drawable is
        // built and getTitleIcon returns null until a setter supplies one.
        titleIconColor = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.blue_color);
        titleIconRes = DrawableRes.bg_blue_corner;
        showTitleRight = false;
        titleRightColor = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.blue_color);
        titleRightTxt = QuickCardManager.getInstance().getContext().getResources().getString(StringIds.search_change);
        // Type 0 is the default right-title type.
        titleRightType = 0;
        normal_header_view = IdRes.header_meizu_normal_view;

        card_container_bg = DrawableRes.template_container_bg;
        // MATCH_PARENT and WRAP_CONTENT are the LayoutParams constants, not pixel sizes.
        card_container_width = ViewGroup.LayoutParams.MATCH_PARENT;
        card_container_height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // getDimensionPixelSize turns the dimension into a whole pixel count.
        card_container_padding = QuickCardManager.getInstance().getContext().getResources().getDimensionPixelSize(DimensionResourceIds.card_container_padding);
        card_entity_width = ViewGroup.LayoutParams.MATCH_PARENT;
        card_entity_height = ViewGroup.LayoutParams.WRAP_CONTENT;
        card_footer_width = ViewGroup.LayoutParams.MATCH_PARENT;
        card_footer_height = QuickCardManager.getInstance().getContext().getResources().getDimensionPixelSize(DimensionResourceIds.footer_container_height);
        entity_footer_split_line = IdRes.divide_row_line;
        footer_item_view = IdRes.footer_item_view;
        card_image_placeholder_bg = DrawableRes.game_icon_placeholder_bg;
    }

    /**
     * Runs the same defaults as the no-argument constructor, then layers the type's style on top
     * in two steps.
     */
    public CardConfig(CardCustomType cardCustomType) {
        bg_btn_color = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.tomato_color);
        txt_btn_color = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.white_100);

        tab_default_color = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.black_35);
        tab_active_color = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.tomato_color);

        loading_bg_color = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.tomato_light);
        loading_fg_color = bg_btn_color;

        refresh_bg_color = loading_bg_color;
        refresh_fg_color = bg_btn_color;

        show_normal_card_header = false;
        titleIconColor = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.blue_color);
        titleIconRes = DrawableRes.bg_blue_corner;
        showTitleRight = false;
        titleRightColor = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.blue_color);
        titleRightTxt = QuickCardManager.getInstance().getContext().getResources().getString(StringIds.search_change);
        titleRightType = 0;
        normal_header_view = IdRes.header_meizu_normal_view;

        card_container_bg = DrawableRes.template_container_bg;
        card_container_width = ViewGroup.LayoutParams.MATCH_PARENT;
        card_container_height = ViewGroup.LayoutParams.WRAP_CONTENT;
        card_container_padding = QuickCardManager.getInstance().getContext().getResources().getDimensionPixelSize(DimensionResourceIds.card_container_padding);
        card_entity_width = ViewGroup.LayoutParams.MATCH_PARENT;
        card_entity_height = ViewGroup.LayoutParams.WRAP_CONTENT;
        card_footer_width = ViewGroup.LayoutParams.MATCH_PARENT;
        card_footer_height = QuickCardManager.getInstance().getContext().getResources().getDimensionPixelSize(DimensionResourceIds.footer_container_height);
        entity_footer_split_line = IdRes.divide_row_line;
        footer_item_view = IdRes.footer_item_view;
        card_image_placeholder_bg = DrawableRes.game_icon_placeholder_bg;

        // The type is stored before CardStyleManager sees the instance, so a manager that reads
        // getCardCustomType() back finds it already set.
        this.cardCustomType = cardCustomType;
        // Whatever the manager writes into the button, tab or title-icon colour fields,
        // setAccentColor below overwrites for the SAAS types.
        CardStyleManager.getInstance().applyConfigCustomType(this, cardCustomType);

        // Runs last, so for SAAS_TOMATO_LIGHT, SAAS_BLUE_LIGHT and SAAS_RED_LIGHT these accent
        // values replace both the defaults and the manager's values for the fields it sets; any
        // other type, including null, leaves the object unchanged here.
        setAccentColor(cardCustomType);
    }

    /**
     * Swaps to a light button background with a strong accent text colour, and reuses that text
     * colour for the active tab and the title icon. For SAAS_BLUE_LIGHT, for example: button
     * background is blue_light_color, button text, active tab and title icon are blue_color, and
     * btnSize is 56 by 26.
     */
    private void setAccentColor(CardCustomType cardCustomType) {
        // Types are compared by reference with ==, and a null type matches no branch.
        if (cardCustomType == CardCustomType.SAAS_TOMATO_LIGHT) {
            // Compared with the defaults, the tomato colours trade places: tomato_light becomes
            // the background and tomato_color the text, replacing white text on a tomato_color
            // background.
            bg_btn_color = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.tomato_light);
            txt_btn_color = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.tomato_color);

            // The active tab follows the new text colour, so tab_active_color and txt_btn_color
            // are equal afterwards.
            tab_active_color = txt_btn_color;
            // Goes through the setter so a fresh rounded titleIcon drawable in the accent colour
            // replaces any previous one.
            setTitleIconColor(tab_active_color);
            // Stored as raw numbers, with no density conversion in this class.
            btnSize = new Point(56, 26);
        } else if (cardCustomType == CardCustomType.SAAS_BLUE_LIGHT) {
            bg_btn_color = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.blue_light_color);
            txt_btn_color = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.blue_color);

            tab_active_color = txt_btn_color;
            setTitleIconColor(tab_active_color);
            btnSize = new Point(56, 26);
        } else if (cardCustomType == CardCustomType.SAAS_RED_LIGHT) {
            bg_btn_color = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.red_light);
            txt_btn_color = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.red_color);

            tab_active_color = txt_btn_color;
            setTitleIconColor(tab_active_color);
        }
    }

    public int getBg_btn_color() {
        return bg_btn_color;
    }

    /**
     * Null unless setBtnActionName, the Builder or the style manager sets it.
     */
    public String getBtnActionName() {
        return btnActionName;
    }

    /**
     * Null from the no-argument constructor and from a builder whose btnSize was never called;
     * non-null from the tomato and blue light accents.
     */
    public Point getBtnSize() {
        return btnSize;
    }

    public CardCustomType getCardCustomType() {
        return cardCustomType;
    }

    public int getCard_container_bg() {
        return card_container_bg;
    }

    public int getCard_container_height() {
        return card_container_height;
    }

    public int getCard_container_padding() {
        return card_container_padding;
    }

    public int getCard_container_width() {
        return card_container_width;
    }

    public int getCard_entity_height() {
        return card_entity_height;
    }

    public int getCard_entity_width() {
        return card_entity_width;
    }

    public int getCard_footer_height() {
        return card_footer_height;
    }

    public int getCard_footer_width() {
        return card_footer_width;
    }

    public int getCard_image_placeholder_bg() {
        return card_image_placeholder_bg;
    }

    public int getEntity_footer_split_line() {
        return entity_footer_split_line;
    }

    public int getFooter_item_view() {
        return footer_item_view;
    }

    public int getLoading_bg_color() {
        return loading_bg_color;
    }

    public int getLoading_fg_color() {
        return loading_fg_color;
    }

    public int getNormal_header_view() {
        return normal_header_view;
    }

    public int getRefresh_bg_color() {
        return refresh_bg_color;
    }

    public int getRefresh_fg_color() {
        return refresh_fg_color;
    }

    public int getTab_active_color() {
        return tab_active_color;
    }

    public int getTab_default_color() {
        return tab_default_color;
    }

    /**
     * Null unless setTitleIcon or setTitleIconColor ran, or a builder passed on a drawable.
     */
    public Drawable getTitleIcon() {
        return titleIcon;
    }

    public int getTitleIconColor() {
        return titleIconColor;
    }

    public int getTitleIconRes() {
        return titleIconRes;
    }

    public int getTitleRightColor() {
        return titleRightColor;
    }

    public String getTitleRightTxt() {
        return titleRightTxt;
    }

    public int getTitleRightType() {
        return titleRightType;
    }

    public int getTxt_btn_color() {
        return txt_btn_color;
    }

    public boolean isShowTitleRight() {
        return showTitleRight;
    }

    public boolean isShow_normal_card_header() {
        return show_normal_card_header;
    }

    /**
     * Only this field changes; loading_fg_color and refresh_fg_color were copied at construction
     * and keep their old values.
     */
    public void setBg_btn_color(int bg_btn_color) {
        this.bg_btn_color = bg_btn_color;
    }

    public void setBtnActionName(String btnActionName) {
        this.btnActionName = btnActionName;
    }

    public void setBtnSize(Point btnSize) {
        this.btnSize = btnSize;
    }

    /**
     * Reapplies the manager's style for the new type but does not run setAccentColor, so the SAAS
     * accent colours from the typed constructor are not reapplied here.
     */
    public void setCardCustomType(CardCustomType cardCustomType) {
        this.cardCustomType = cardCustomType;
        CardStyleManager.getInstance().applyConfigCustomType(this, cardCustomType);
    }

    public void setCard_container_bg(int card_container_bg) {
        this.card_container_bg = card_container_bg;
    }

    public void setCard_container_height(int card_container_height) {
        this.card_container_height = card_container_height;
    }

    public void setCard_container_padding(int card_container_padding) {
        this.card_container_padding = card_container_padding;
    }

    public void setCard_container_width(int card_container_width) {
        this.card_container_width = card_container_width;
    }

    public void setCard_entity_height(int card_entity_height) {
        this.card_entity_height = card_entity_height;
    }

    public void setCard_entity_width(int card_entity_width) {
        this.card_entity_width = card_entity_width;
    }

    public void setCard_footer_height(int card_footer_height) {
        this.card_footer_height = card_footer_height;
    }

    public void setCard_footer_width(int card_footer_width) {
        this.card_footer_width = card_footer_width;
    }

    public void setCard_image_placeholder_bg(int card_image_placeholder_bg) {
        this.card_image_placeholder_bg = card_image_placeholder_bg;
    }

    public void setEntity_footer_split_line(int entity_footer_split_line) {
        this.entity_footer_split_line = entity_footer_split_line;
    }

    public void setFooter_item_view(int footer_item_view) {
        this.footer_item_view = footer_item_view;
    }

    public void setLoading_bg_color(int loading_bg_color) {
        this.loading_bg_color = loading_bg_color;
    }

    public void setLoading_fg_color(int loading_fg_color) {
        this.loading_fg_color = loading_fg_color;
    }

    public void setNormal_header_view(int normal_header_view) {
        this.normal_header_view = normal_header_view;
    }

    public void setRefresh_bg_color(int refresh_bg_color) {
        this.refresh_bg_color = refresh_bg_color;
    }

    public void setRefresh_fg_color(int refresh_fg_color) {
        this.refresh_fg_color = refresh_fg_color;
    }

    public void setShowTitleRight(boolean showTitleRight) {
        this.showTitleRight = showTitleRight;
    }

    public void setShow_normal_card_header(boolean show_normal_card_header) {
        this.show_normal_card_header = show_normal_card_header;
    }

    public void setTab_active_color(int tab_active_color) {
        this.tab_active_color = tab_active_color;
    }

    public void setTab_default_color(int tab_default_color) {
        this.tab_default_color = tab_default_color;
    }

    /**
     * A later setTitleIconColor call replaces this drawable with a rounded one, so set the colour
     * first when a custom icon must be kept.
     */
    public void setTitleIcon(Drawable titleIcon) {
        this.titleIcon = titleIcon;
    }

    /**
     * Builds a new GradientDrawable on each call and replaces titleIcon, discarding any drawable
     * set earlier through setTitleIcon.
     */
    public void setTitleIconColor(int titleIconColor) {
        this.titleIconColor = titleIconColor;
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The corner radius is the title_icon_corner_dimen value, already in pixels.
        gradientDrawable.setCornerRadius(
                QuickCardManager.getInstance().getContext().getResources().getDimension(DimensionResourceIds.title_icon_corner_dimen));
        // A single fill colour, no gradient, so the icon is a solid rounded rectangle.
        gradientDrawable.setColor(titleIconColor);
        // titleIcon and titleIconColor stay in step only while callers go through this setter;
        // setTitleIcon alone leaves titleIconColor unchanged.
        this.titleIcon = gradientDrawable;
    }

    public void setTitleIconRes(int titleIconRes) {
        this.titleIconRes = titleIconRes;
    }

    public void setTitleRightColor(int titleRightColor) {
        this.titleRightColor = titleRightColor;
    }

    public void setTitleRightTxt(String titleRightTxt) {
        this.titleRightTxt = titleRightTxt;
    }

    public void setTitleRightType(int titleRightType) {
        this.titleRightType = titleRightType;
    }

    public void setTxt_btn_color(int txt_btn_color) {
        this.txt_btn_color = txt_btn_color;
    }

    /**
     * Collects values with chained calls and copies them into a new CardConfig in build(). Unlike
     * the typed CardConfig constructor, it never runs setAccentColor, so the SAAS accent colours
     * come only from applyBuilderCustomType or explicit calls.
     */
    public static class Builder {

        /**
         * Field initializers run in textual order before either constructor body, so this reads
         * the manager's current type even when the typed constructor replaces it afterwards.
         */
        private CardCustomType cardCustomType = CardStyleManager.getInstance().getCustomType();

        private int bg_btn_color = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.tomato_color);
        private int txt_btn_color = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.white_100);

        private int tab_default_color = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.black_35);
        /**
         * Initialized after bg_btn_color, so it copies that value; later bg_btn_color calls do not
         * update it, nor loading_fg_color or refresh_fg_color.
         */
        private int tab_active_color = bg_btn_color;

        private int loading_bg_color = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.tomato_light);
        private int loading_fg_color = bg_btn_color;

        private int refresh_bg_color = loading_bg_color;
        private int refresh_fg_color = bg_btn_color;

        private Point btnSize;
        private String btnActionName;

        private boolean show_normal_card_header = false;
        private int titleIconColor = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.blue_color);
        private int titleIconRes = DrawableRes.bg_blue_corner;
        /**
         * The builder's own code sets this only in titleIconColor() and titleIcon();
         * titleIconColor's field initializer above builds no drawable.
         */
        private Drawable titleIcon;
        private boolean showTitleRight = false;
        private int titleRightColor = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.blue_color);
        /**
         * This defaults to the same string the CardConfig constructor loads.
         */
        private String titleRightTxt = QuickCardManager.getInstance().getContext().getResources().getString(StringIds.search_change);
        private int titleRightType = 0;
        private int normal_header_view = IdRes.header_meizu_normal_view;

        private int card_container_bg = DrawableRes.template_container_bg;
        private int card_container_width = ViewGroup.LayoutParams.MATCH_PARENT;
        private int card_container_height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int card_container_padding = QuickCardManager.getInstance().getContext().getResources().getDimensionPixelSize(DimensionResourceIds.card_container_padding);
        private int card_entity_width = ViewGroup.LayoutParams.MATCH_PARENT;
        private int card_entity_height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int card_footer_width = ViewGroup.LayoutParams.MATCH_PARENT;
        private int card_footer_height = QuickCardManager.getInstance().getContext().getResources().getDimensionPixelSize(DimensionResourceIds.footer_container_height);
        private int entity_footer_split_line = IdRes.divide_row_line;
        private int footer_item_view = IdRes.footer_item_view;
        private int card_image_placeholder_bg = DrawableRes.game_icon_placeholder_bg;

        /**
         * Calls applyBuilderCustomType after every field initializer has run, so the manager
         * overrides defaults rather than being overwritten by them.
         */
        public Builder() {
            CardStyleManager.getInstance().applyBuilderCustomType(this, cardCustomType);
        }

        /**
         * Stores the given type before the manager applies it, replacing the default type read
         * during field initialization.
         */
        public Builder(CardCustomType cardCustomType) {
            this.cardCustomType = cardCustomType;
            CardStyleManager.getInstance().applyBuilderCustomType(this, cardCustomType);
        }

        public Builder bg_btn_color(int bg_btn_color) {
            this.bg_btn_color = bg_btn_color;
            return this;
        }

        public Builder txt_btn_color(int txt_btn_color) {
            this.txt_btn_color = txt_btn_color;
            return this;
        }

        public Builder btnSize(Point btnSize) {
            this.btnSize = btnSize;
            return this;
        }

        public Builder btnActionName(String btnActionName) {
            this.btnActionName = btnActionName;
            return this;
        }

        public Builder tabDefaultColor(int color) {
            this.tab_default_color = color;
            return this;
        }

        public Builder tabActiveColor(int color) {
            this.tab_active_color = color;
            return this;
        }

        public Builder setLoading_bg_color(int loading_bg_color) {
            this.loading_bg_color = loading_bg_color;
            return this;
        }

        public Builder setLoading_fg_color(int loading_fg_color) {
            this.loading_fg_color = loading_fg_color;
            return this;
        }

        public Builder setRefresh_bg_color(int refresh_bg_color) {
            this.refresh_bg_color = refresh_bg_color;
            return this;
        }

        public Builder setRefresh_fg_color(int refresh_fg_color) {
            this.refresh_fg_color = refresh_fg_color;
            return this;
        }

        public Builder show_normal_card_header(boolean show_normal_card_header) {
            this.show_normal_card_header = show_normal_card_header;
            return this;
        }

        /**
         * Builds a rounded drawable in the given colour, like CardConfig.setTitleIconColor.
         * Calling titleIcon() afterwards overrides the drawable, while calling this afterwards
         * discards a drawable passed to titleIcon().
         */
        public Builder titleIconColor(int color) {
            this.titleIconColor = color;
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(
                    QuickCardManager.getInstance().getContext().getResources().getDimension(DimensionResourceIds.title_icon_corner_dimen));
            gradientDrawable.setColor(color);
            this.titleIcon = gradientDrawable;
            return this;
        }

        public Builder titleIconRes(int icon) {
            this.titleIconRes = icon;
            return this;
        }

        /**
         * Sets only the drawable; titleIconColor keeps its previous value.
         */
        public Builder titleIcon(Drawable icon) {
            this.titleIcon = icon;
            return this;
        }

        public Builder showTitleRight(boolean show_title_right) {
            this.showTitleRight = show_title_right;
            return this;
        }

        public Builder titleRightTxt(String txtRight) {
            this.titleRightTxt = txtRight;
            return this;
        }

        public Builder titleRightColor(int titleRightColor) {
            this.titleRightColor = titleRightColor;
            return this;
        }

        public Builder titleRightType(int type) {
            this.titleRightType = type;
            return this;
        }

        public Builder card_container_bg(int card_container_bg) {
            this.card_container_bg = card_container_bg;
            return this;
        }

        public Builder card_container_width(int card_container_width) {
            this.card_container_width = card_container_width;
            return this;
        }

        public Builder card_container_height(int card_container_height) {
            this.card_container_height = card_container_height;
            return this;
        }

        public Builder card_container_padding(int card_container_padding) {
            this.card_container_padding = card_container_padding;
            return this;
        }

        public Builder card_entity_width(int card_entity_width) {
            this.card_entity_width = card_entity_width;
            return this;
        }

        public Builder card_entity_height(int card_entity_height) {
            this.card_entity_height = card_entity_height;
            return this;
        }

        public Builder card_footer_width(int card_footer_width) {
            this.card_footer_width = card_footer_width;
            return this;
        }

        public Builder card_footer_height(int card_footer_height) {
            this.card_footer_height = card_footer_height;
            return this;
        }

        public Builder entity_footer_split_line(int entity_footer_split_line) {
            this.entity_footer_split_line = entity_footer_split_line;
            return this;
        }

        public Builder footer_item_view(int footer_item_view) {
            this.footer_item_view = footer_item_view;
            return this;
        }

        public Builder card_image_placeholder_bg(int card_image_placeholder_bg) {
            this.card_image_placeholder_bg = card_image_placeholder_bg;
            return this;
        }

        public Builder normal_header_view(int normal_header_view) {
            this.normal_header_view = normal_header_view;
            return this;
        }

        /**
         * Each call makes a new CardConfig, but Point and Drawable fields are copied by reference,
         * so configs built from one builder share the same btnSize and titleIcon objects.
         */
        public CardConfig build() {
            // The no-argument constructor runs no style step; every value it loads is overwritten
            // by the copies below.
            CardConfig cardConfig = new CardConfig();

            // Assigned to the field directly rather than through setCardCustomType, so the style
            // manager is not called again at build time.
            cardConfig.cardCustomType = this.cardCustomType;
            cardConfig.btnSize = this.btnSize;
            cardConfig.btnActionName = this.btnActionName;

            cardConfig.bg_btn_color = this.bg_btn_color;
            cardConfig.txt_btn_color = this.txt_btn_color;

            cardConfig.tab_default_color = this.tab_default_color;
            cardConfig.tab_active_color = this.tab_active_color;

            cardConfig.loading_bg_color = this.loading_bg_color;
            cardConfig.loading_fg_color = this.loading_fg_color;

            cardConfig.refresh_bg_color = this.refresh_bg_color;
            cardConfig.refresh_fg_color = this.refresh_fg_color;

            cardConfig.show_normal_card_header = this.show_normal_card_header;
            cardConfig.normal_header_view = this.normal_header_view;
            cardConfig.showTitleRight = this.showTitleRight;
            cardConfig.titleRightColor = this.titleRightColor;
            // The builder's titleRightTxt holds the search_change string unless titleRightTxt()
            // was called.
            cardConfig.titleRightTxt = this.titleRightTxt;
            cardConfig.titleRightType = this.titleRightType;
            cardConfig.titleIconRes = this.titleIconRes;
            // May be null, so the built config's getTitleIcon can return null.
            cardConfig.titleIcon = this.titleIcon;
            cardConfig.titleIconColor = this.titleIconColor;

            cardConfig.card_container_bg = this.card_container_bg;
            cardConfig.card_container_width = this.card_container_width;
            cardConfig.card_container_height = this.card_container_height;
            cardConfig.card_container_padding = this.card_container_padding;
            cardConfig.card_entity_width = this.card_entity_width;
            cardConfig.card_entity_height = this.card_entity_height;
            cardConfig.card_footer_width = this.card_footer_width;
            cardConfig.card_footer_height = this.card_footer_height;
            cardConfig.entity_footer_split_line = this.entity_footer_split_line;
            cardConfig.footer_item_view = this.footer_item_view;
            cardConfig.card_image_placeholder_bg = this.card_image_placeholder_bg;

            return cardConfig;
        }
    }
}
