package com.meizu.play.quickgame.helper;

import com.google.gson.reflect.TypeToken;
import com.meizu.play.quickgame.bean.PermissionBean;

import java.util.ArrayList;

/**
 * Subclassing TypeToken keeps the generic ArrayList of PermissionBean, so Gson can build a typed
 * list from JSON.
 */
class PermissionListType extends TypeToken<ArrayList<PermissionBean>> {
    final PermissionHelper permissionHelper;

    PermissionListType(PermissionHelper permissionHelper) {
        super();
        this.permissionHelper = permissionHelper;
    }

}
