package com.meizu.play.quickgame.helper;

import com.meizu.play.quickgame.bean.PermissionBean;

import java.util.ArrayList;

class PermissionListType extends com.google.gson.reflect.TypeToken<ArrayList<PermissionBean>> {
    final PermissionHelper permissionHelper;

    PermissionListType(PermissionHelper permissionHelper) {
        super();
        this.permissionHelper = permissionHelper;
    }

}
