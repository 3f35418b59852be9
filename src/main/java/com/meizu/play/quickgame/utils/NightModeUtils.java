/*
 * Switches a single View out of the platform's night-mode handling by reflectively calling
 * View.actInMzNightMode with the argument 2, logging and swallowing any reflection failure.
 */
package com.meizu.play.quickgame.utils;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NightModeUtils {

    /**
     * 通过反射调用 View.actInMzNightMode(2),使该View保持夜间模式关闭
     */
    public static void keepNightModeOff(View view){
        try {
            Utils.log(tag, "keepNightModeOff view =" + view);
            // getDeclaredMethod only finds a method declared on View itself. When it is absent,
            // the NoSuchMethodException is logged and the view is left unchanged.
            Method method = View.class.getDeclaredMethod("actInMzNightMode", Integer.TYPE);
            method.invoke(view,2);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            Utils.log(tag,"Error keepNightModeOff e ="+e);
            e.printStackTrace();
        }
    }

    public static String tag = "NightModeUtils";
}
