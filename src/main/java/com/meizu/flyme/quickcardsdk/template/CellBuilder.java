/*
 * Abstract base for one cell of a card list; it holds the cell's index, minimum platform version
 * and type string, and index and version default to 0 while type stays null until set.
 */
package com.meizu.flyme.quickcardsdk.template;

/**
 * Saas卡片Cell builder
 */
public abstract class CellBuilder {

    private int index;
    private int minPlatformVersion;

    private String type;

    public int getIndex() {
        return index;
    }

    public int getMinPlatformVersion() {
        return minPlatformVersion;
    }

    public String getType() {
        return type;
    }

    public CellBuilder setIndex(int index) {
        this.index = index;
        return this;
    }

    public CellBuilder setMinPlatformVersion(int minPlatformVersion) {
        this.minPlatformVersion = minPlatformVersion;
        return this;
    }

    /**
     * This setter returns void, unlike the two above, so it cannot be chained; subclasses call it
     * from their constructors to fix the cell's type.
     */
    public void setType(String type) {
        this.type = type;
    }
}
