package com.meizu.play.quickgame.helper;

import com.meizu.play.quickgame.bean.PermissionBean;

import java.util.ArrayList;

class PermissionListType extends d.b.b.b.a_2<ArrayList<PermissionBean>> {
    final PermissionHelper permissionHelper;

    PermissionListType(PermissionHelper permissionHelper) {
        super();
        this.permissionHelper = permissionHelper;
    }

}
