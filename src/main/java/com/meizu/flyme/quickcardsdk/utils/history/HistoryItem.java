/*
 * Holds one history row and orders items by updateTime, newest first, while equality and hashing
 * use only type and packageName.
 */
package com.meizu.flyme.quickcardsdk.utils.history;

import androidx.annotation.NonNull;

import java.util.Objects;

public class HistoryItem implements Comparable<HistoryItem>{
    long updateTime;
    String type;
    String packageName;

    public HistoryItem() {
    }

    // Newest first
    @Override
    public int compareTo(@NonNull HistoryItem o) {
        // The arguments are swapped to reverse the order, so times 9 and 5 sort as 9 then 5.
        return Long.compare(o.updateTime, updateTime);
    }

    public String getPackageName() {
        return packageName;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || HistoryItem.class != o.getClass()) {
            return false;
        }
        HistoryItem item = (HistoryItem) o;
        // updateTime is left out, so two rows for the same package and type are equal even when
        // their times differ, though compareTo then does not return zero.
        return Objects.equals(type, item.type) &&
                Objects.equals(packageName, item.packageName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, packageName);
    }
}
