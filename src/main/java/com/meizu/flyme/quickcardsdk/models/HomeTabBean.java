/*
 * Holds one home tab group: an id, a name, a type and a list of tabs, where each tab carries its
 * own id, name, icon, order and list of QuickSaasBean blocks. Both the outer class and the nested
 * TabListBean can be sent through an Android Parcel or through Java serialization. Parcel writing
 * and reading go field by field in a fixed order: int, string, int, list for the group, and int,
 * string, string, int, list for a tab. Nested lists are written and rebuilt through each element
 * type's CREATOR, so a whole tree of groups, tabs and blocks travels in one Parcel.
 */
package com.meizu.flyme.quickcardsdk.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class HomeTabBean implements Serializable, Parcelable {

    /**
     * Android uses this to rebuild instances from a Parcel; newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Parcelable.Creator<HomeTabBean> CREATOR = new Parcelable.Creator<HomeTabBean>() {
        @Override
        public HomeTabBean createFromParcel(Parcel source) {
            return new HomeTabBean(source);
        }

        @Override
        public HomeTabBean[] newArray(int size) {
            return new HomeTabBean[size];
        }
    };

    private int id;
    private String name;
    private int type;
    private List<TabListBean> tabList;

    public HomeTabBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later read and garbles the object.
     */
    protected HomeTabBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        type = in.readInt();
        // A null tabList written by writeTypedList comes back as null here, and an empty one comes
        // back as a new empty list.
        tabList = in.createTypedArrayList(TabListBean.CREATOR);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<TabListBean> getTabList() {
        return tabList;
    }

    public int getType() {
        return type;
    }

    /**
     * Repeats the Parcel constructor's reads so an existing instance can be refilled; it
     * overwrites every field and replaces tabList with a freshly created list.
     */
    public void readFromParcel(Parcel in) {
        id = in.readInt();
        name = in.readString();
        type = in.readInt();
        tabList = in.createTypedArrayList(TabListBean.CREATOR);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTabList(List<TabListBean> tabList) {
        this.tabList = tabList;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "HomeTabBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", tabList=" + tabList +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero marks the contents as holding no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(type);
        // Each tab is written through TabListBean.writeToParcel, which in turn writes its own
        // block list, so the nesting in the Parcel follows the data.
        dest.writeTypedList(tabList);
    }

    /**
     * One tab inside a group, parcelled through its own CREATOR whenever the outer tab list is
     * written or read.
     */
    public static class TabListBean implements Serializable, Parcelable {

        public static final Parcelable.Creator<TabListBean> CREATOR = new Parcelable.Creator<TabListBean>() {
            @Override
            public TabListBean createFromParcel(Parcel source) {
                return new TabListBean(source);
            }

            @Override
            public TabListBean[] newArray(int size) {
                return new TabListBean[size];
            }
        };
        private int id;
        private String tabName;
        private String tabIcon;
        private int order;
        private List<QuickSaasBean> blockList;

        public TabListBean() {

        }

        /**
         * Must mirror writeToParcel below: id, tabName, tabIcon, order, then the block list.
         */
        protected TabListBean(Parcel in) {
            id = in.readInt();
            tabName = in.readString();
            tabIcon = in.readString();
            order = in.readInt();
            // Null and empty block lists round-trip the same way as the outer tabList.
            blockList = in.createTypedArrayList(QuickSaasBean.CREATOR);
        }

        public List<QuickSaasBean> getBlockList() {
            return blockList;
        }

        public int getId() {
            return id;
        }

        public int getOrder() {
            return order;
        }

        public String getTabIcon() {
            return tabIcon;
        }

        public String getTabName() {
            return tabName;
        }

        /**
         * Refills an existing tab with the same reads, in the same order, as the Parcel
         * constructor.
         */
        public void readFromParcel(Parcel in) {
            id = in.readInt();
            tabName = in.readString();
            tabIcon = in.readString();
            order = in.readInt();
            blockList = in.createTypedArrayList(QuickSaasBean.CREATOR);
        }

        public void setBlockList(List<QuickSaasBean> blockList) {
            this.blockList = blockList;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public void setTabIcon(String tabIcon) {
            this.tabIcon = tabIcon;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }

        @Override
        public String toString() {
            return "TabListBean{" +
                    "id=" + id +
                    ", tabName='" + tabName + '\'' +
                    ", tabIcon='" + tabIcon + '\'' +
                    ", order=" + order +
                    ", blockList=" + blockList +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(tabName);
            dest.writeString(tabIcon);
            dest.writeInt(order);
            dest.writeTypedList(blockList);
        }
    }
}
