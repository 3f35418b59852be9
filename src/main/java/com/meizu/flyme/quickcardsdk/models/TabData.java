/*
 * Holds a tab's id, name, icon and order as plain fields: the same four values TabListBean
 * carries, but without its block list and without Parcel or Serializable support.
 */
package com.meizu.flyme.quickcardsdk.models;

public class TabData {

    private int id;
    private String tabName;
    private String tabIcon;
    private int order;

    /**
     * All four values must be supplied at construction because there is no empty constructor,
     * though the setters can change them afterwards.
     */
    public TabData(int id, String tabName, String tabIcon, int order) {
        this.id = id;
        this.tabName = tabName;
        this.tabIcon = tabIcon;
        this.order = order;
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
        return "TabData{" +
                "id=" + id +
                ", tabName='" + tabName + '\'' +
                ", tabIcon='" + tabIcon + '\'' +
                ", order=" + order +
                '}';
    }
}
