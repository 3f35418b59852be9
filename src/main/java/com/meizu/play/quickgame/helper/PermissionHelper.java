/*
 * Keeps the allow or deny state of script permission scopes and answers the game's permission
 * requests. The state is a static list of PermissionBean objects, shared by every instance and
 * stored as JSON in shared preferences. loadPermissionList fills that list, creating denied
 * entries for userInfo and location when nothing is stored. A PermissionEvent either grants at
 * once or shows a dialog, whose buttons update and save the list and then run a success or failure
 * script on the GL thread. Until the list is loaded it is empty, so every scope counts as denied.
 */
package com.meizu.play.quickgame.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meizu.minigame.sdk.StringIds;
import com.meizu.play.quickgame.bean.PermissionBean;
import com.meizu.play.quickgame.event.PermissionEvent;
import com.meizu.play.quickgame.utils.DialogUtils;
import com.meizu.play.quickgame.utils.SharedPreferenceUtils;
import com.meizu.play.quickgame.utils.Utils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PermissionHelper extends BaseHelper {

    private static String permissionKey = "key_permission";
    /**
     * The scopes created by default; getScopeTitleRes has titles only for these two names.
     */
    private static String[] scopes = new String[]{"userInfo", "location"};
    /**
     * Static, so changes made through the dialog listeners are seen by every PermissionHelper;
     * loadPermissionList may replace the reference.
     */
    private static List<PermissionBean> permissionList = new ArrayList<PermissionBean>();

    private final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * For a scope without a title resource only an error is logged: no dialog appears, so neither
     * the success script nor the failure script runs.
     */
    private static void showPermissionDialog(Context context, String scope) {
        DialogUtils permissionDialog = new DialogUtils(context);
        permissionDialog.setPositiveListener(new AllowClickListener(context, scope));
        permissionDialog.setNegativeListener(new DenyClickListener(context, scope));
        int titleRes = getScopeTitleRes(scope);
        if (titleRes > 0) {
            permissionDialog.showDialog(titleRes, StringIds.cancel, StringIds.allow);
        } else {
            Utils.log("PermissionHelper", "Error scope = " + scope);
        }
    }

    /**
     * Only the first entry with a matching scope is changed, and the list is saved only in that
     * case; an unknown scope changes and saves nothing.
     */
    public static void updatePermission(Context context, String scope, boolean isAlloewd) {
        Utils.log("PermissionHelper", "updatePermissionList mPermissionBeanList =" + permissionList + "isAlloewd =" + isAlloewd);
        for (int i = 0; i < permissionList.size(); i++) {
            PermissionBean permissionBean = permissionList.get(i);
            if (permissionBean.getScope().equals(scope)) {
                permissionBean.setAllowed(isAlloewd);
                savePermissionList(context);
                break;
            }
        }
    }

    /**
     * Unknown scopes return false, as does every scope before loading; a null scope throws because
     * equals is called on it.
     */
    public static boolean checkPermission(String scope) {
        Utils.log("PermissionHelper", "checkPermission mPermissionBeanList =" + permissionList + " check scope =" + scope);
        for (int i = 0; i < permissionList.size(); i++) {
            PermissionBean permissionBean = permissionList.get(i);
            if (scope.equals(permissionBean.getScope())) {
                return permissionBean.isAllowed();
            }
        }
        return false;
    }

    public static int getScopeTitleRes(String scope) {
        byte scopeIndex = -1;
        // The hash only narrows the candidates, and each case confirms with equals. Any other
        // string, even one with the same hash, keeps index -1 and so returns -1; a null scope
        // throws.
        switch (scope.hashCode()) {
            case -266803431:
                if (scope.equals("userInfo")) {
                    scopeIndex = 0;
                    break;
                }
                break;
            case 1901043637:
                if (scope.equals("location")) {
                    scopeIndex = 1;
                    break;
                }
                break;
        }
        switch (scopeIndex) {
            case 0:
                return StringIds.user_info_title;
            case 1:
                return StringIds.location_info_title;
            default:
                return -1;
        }
    }


    /**
     * Reads the saved JSON. When nothing is stored, it builds one denied entry per default scope
     * and saves that list at once, so the next load takes the JSON branch.
     */
    final void loadPermissionList() {
        String permissionList2Json = SharedPreferenceUtils.getStringPref(this.activity.getApplication(), permissionKey);
        Utils.log("PermissionHelper", "doCreatePermissionListInThread permissionJson =" + permissionList2Json);
        if (TextUtils.isEmpty(permissionList2Json)) {
            permissionList.clear();
            for (int i = 0; i < scopes.length; i++) {
                PermissionBean pb = new PermissionBean();
                pb.setScope(scopes[i]);
                pb.setAllowed(false);
                permissionList.add(pb);
            }
            savePermissionList(this.activity.getApplication());
        } else {
            // Replaces the whole list with the parsed one, so saved entries take the place of the
            // defaults; PermissionListType supplies the generic list type Gson needs.
            permissionList = new Gson().fromJson(permissionList2Json, new PermissionListType(this).getType());
        }
        Utils.log("PermissionHelper", "createPermissionList mPermissionBeanList =" + permissionList);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRequestPermission(PermissionEvent permissionEvent) {
        // An already allowed scope skips the dialog and reports success right away.
        if (!checkPermission(permissionEvent.getScope())) {
            showPermissionDialog(this.activity, permissionEvent.getScope());
        } else {
            grantPermission(this.activity);
        }
    }

    /**
     * The context must be a Cocos2dxActivity or the cast throws; the success script then runs on
     * the GL thread.
     */
    static void grantPermission(Context context) {
        ((Cocos2dxActivity) context).runOnGLThread(new AuthorizeSuccessTask());
    }

    static void denyPermission(Context context) {
        ((Cocos2dxActivity) context).runOnGLThread(new AuthorizeFailTask());
    }

    public void startLoadPermissions() {
        Utils.log("PermissionHelper", "createPermissionList");
        new PermissionLoader(this).start();
    }

    /**
     * Serializes the whole list to JSON and stores it under key_permission using the application
     * context.
     */
    private static void savePermissionList(Context context) {
        Utils.log("PermissionHelper", "notifyDataChange mPermissionBeanList =" + permissionList);
        String json = new Gson().toJson(permissionList);
        SharedPreferenceUtils.setStringPref(context.getApplicationContext(), permissionKey, json);
    }
}
