/*
 * Tracks two independent exposure flags, normal and core, per package name. addPkg registers a
 * package with both flags false without overwriting flags already set. The setters insert or
 * overwrite directly. The getters return false for unknown packages.
 */
package com.meizu.flyme.quickcardsdk.models;

import android.util.ArrayMap;

import java.util.Map;

public class ExposedModel {

    private Map<String, Boolean> normalExposedMap = new ArrayMap<>();
    private Map<String, Boolean> coreExposedMap = new ArrayMap<>();


    /**
     * For example, after setCoreExposed("p", true), calling addPkg("p") keeps core true and adds
     * normal as false.
     */
    public void addPkg(String packageName) {
        if (!normalExposedMap.containsKey(packageName)) {
            normalExposedMap.put(packageName, false);
        }
        if (!coreExposedMap.containsKey(packageName)) {
            coreExposedMap.put(packageName, false);
        }
    }

    public void clear() {
        normalExposedMap.clear();
        coreExposedMap.clear();
    }

    /**
     * A missing entry reads as false, so callers cannot tell an unknown package from one that is
     * registered but not yet exposed.
     */
    public boolean isCoreExposed(String packageName) {
        Boolean isExposed = coreExposedMap.get(packageName);
        if (isExposed != null) {
            return isExposed;
        }
        return false;
    }


    public boolean isNormalExposed(String packageName) {
        Boolean isExposed = normalExposedMap.get(packageName);
        if (isExposed != null) {
            return isExposed;
        }
        return false;
    }


    public void setCoreExposed(String packageName, boolean isExposed) {
        coreExposedMap.put(packageName, isExposed);
    }


    public void setNormalExposed(String packageName, boolean isExposed) {
        normalExposedMap.put(packageName, isExposed);
    }
}
