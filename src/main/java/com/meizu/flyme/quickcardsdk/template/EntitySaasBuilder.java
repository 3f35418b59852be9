/*
 * Describes the body of a card as a list of cells, each a CellBuilder subclass tagged with one of
 * the type strings declared here. Column and row cells check the type passed to their constructor,
 * while image and custom cells set a fixed type. Being a TemplateSaasBuilderImpl, an instance is
 * handed to TemplateSaasBuilder.addEntity, which wires it to that builder, gives it a child view
 * builder and passes it, as this object, to the view builder to produce the entity view. Cells
 * must therefore be added before that call.
 */
package com.meizu.flyme.quickcardsdk.template;

import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;

import java.util.ArrayList;
import java.util.List;

public class EntitySaasBuilder extends TemplateSaasBuilderImpl {
    public final static String COLUMN_SQUARE = "column_square";
    public final static String COLUMN_RECTANGLE ="column_rectangle";
    public final static String COLUMN_WELL = "column_well";
    public final static String ROW_NEWS = "row_news";
    public final static String ROW_LEFT = "row_left";
    public final static String ROW_RIGHT = "row_right";
    public final static String CUSTOM = "custom";
    public final static String IMAGE = "image";
    /**
     * Keeps insertion order; addCell accepts duplicates and null, since ArrayList allows both.
     */
    private List<CellBuilder> entityItems = new ArrayList<CellBuilder>();

    public EntitySaasBuilder() {
    }

    public EntitySaasBuilder addCell(CellBuilder builder) {
        entityItems.add(builder);
        return this;
    }

    /**
     * Returns the live list, so callers that change it change the cells this builder holds.
     */
    public List<CellBuilder> getEntityItems() {
        return entityItems;
    }

    /**
     * Replaces the list reference rather than copying it; a null argument makes any later addCell
     * throw NullPointerException.
     */
    public EntitySaasBuilder setEntityItems(List<CellBuilder> entityItems) {
        this.entityItems = entityItems;
        return this;
    }

    /**
     * 列表item类型Builder 分=行Item and 列Item
     */
    public static class ColumnItemBuilder extends CellBuilder {
        private int columnPosition;//处于cellview的第几个位置
        private List<QuickSaasBean.ContentBean> columnItems;

        /**
         * Only the three column types pass; for example "row_left" throws RuntimeException, and a
         * null type throws NullPointerException from trim().
         */
        public ColumnItemBuilder(String type) {
            if (!COLUMN_SQUARE.equals(type.trim())
                    && !COLUMN_RECTANGLE.equals(type.trim())
                    && !COLUMN_WELL.equals(type.trim())) {
                throw new RuntimeException("type input error");
            }
            // The check compares the trimmed value, but the value stored is the argument as
            // passed, so " column_well " is accepted and kept with its spaces.
            setType(type);
        }

        public List<QuickSaasBean.ContentBean> getColumnItems() {
            return columnItems;
        }

        /**
         * Leaves columnPosition at its current value, which is 0 unless the two-argument overload
         * set it.
         */
        public ColumnItemBuilder setItemList(List<QuickSaasBean.ContentBean> items) {
            columnItems = items;
            return this;
        }

        public int getColumnPosition() {
            return columnPosition;
        }

        /**
         * Sets the item list and the position together, so both describe the same cell.
         */
        public ColumnItemBuilder setItemList(List<QuickSaasBean.ContentBean> items, int position) {
            columnItems = items;
            columnPosition = position;
            return this;
        }
    }

    /**
     * 列表item类型Builder 分=行Item and 列Item
     */
    public static class RowItemBuilder extends CellBuilder {
        //cover
        private String image;
        //title
        private String title;
        //desc1
        private String description;
        //btn
        private String btnName;
        //desc2
        private String description2;

        private String actionUrl;

        public RowItemBuilder(String type) {

            // Accepts only row_left, row_right and row_news after trimming; any other value throws
            // RuntimeException.
            if (!ROW_LEFT.equals(type.trim())
                    && !ROW_RIGHT.equals(type.trim())
                    && !ROW_NEWS.equals(type.trim())) {
                throw new RuntimeException("type input error");
            }
            // Unlike ColumnItemBuilder, this stores the trimmed value, so " row_news " becomes
            // "row_news".
            setType(type.trim());
        }

        public String getActionUrl() {
            return actionUrl;
        }

        public String getBtnName() {
            return btnName;
        }

        public String getDescription() {
            return description;
        }

        public String getDescription2() {
            return description2;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public RowItemBuilder setActionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
            return this;
        }

        public RowItemBuilder setBtnName(String btnName) {
            this.btnName = btnName;
            return this;
        }

        public RowItemBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public RowItemBuilder setDescription2(String description2) {
            this.description2 = description2;
            return this;
        }

        public RowItemBuilder setImage(String image) {
            this.image = image;
            return this;
        }

        public RowItemBuilder setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    public static class ImageItemBuilder extends CellBuilder {
        //cover
        private String image;
        //actionUrl 页面跳转
        private String actionUrl;

        /**
         * The type is fixed to IMAGE, so no check is needed.
         */
        public ImageItemBuilder() {
            setType(IMAGE);
        }

        public String getActionUrl() {
            return actionUrl;
        }

        public String getImage() {
            return image;
        }

        public ImageItemBuilder setActionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
            return this;
        }

        public ImageItemBuilder setImage(String image) {
            this.image = image;
            return this;
        }
    }

    public static class CustomItemBuilder extends CellBuilder{

        /**
         * Stays 0 until setLayoutId is called.
         */
        private int layoutId;
        private QuickSaasBean quickCardModel;

        /**
         * The type is fixed to CUSTOM; the layout id and model are supplied through the setters.
         */
        public CustomItemBuilder() {
            setType(CUSTOM);
        }

        public int getLayoutId() {
            return layoutId;
        }

        public QuickSaasBean getQuickCardModel() {
            return quickCardModel;
        }

        public CustomItemBuilder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public CustomItemBuilder setQuickCardModel(QuickSaasBean quickCardModel) {
            this.quickCardModel = quickCardModel;
            return this;
        }
    }
}
