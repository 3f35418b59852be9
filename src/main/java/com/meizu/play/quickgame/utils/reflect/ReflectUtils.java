package com.meizu.play.quickgame.utils.reflect;

import java.lang.reflect.Method;

public class ReflectUtils {

    /**
     * Calls a static method by class and method name; null types and args mean a call without
     * arguments.
     */
    public static Object invokeStatic(String className, String methodName, Class[] types, Object[] args) throws Exception {
        Method method = Class.forName(className).getMethod(methodName, types == null ? new Class[0] : types);
        return method.invoke(null, args == null ? new Object[0] : args);
    }
}
