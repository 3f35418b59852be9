/*
 * Calls methods on an object by name through reflection, choosing the method from the runtime
 * types of the arguments. wrap puts an object in a Reflector, invoke finds and calls a method and
 * returns a new Reflector around the result, and get unwraps it, so calls can be chained. Resolved
 * methods are cached in a static map shared by all threads, keyed by target class, method name and
 * argument types. Lookup and call failures surface as the unchecked ReflectionException.
 */
package com.meizu.minigame.sdk.util.reflect;

import androidx.annotation.NonNull;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 反射工具
 */
public class Reflector {

    private static ConcurrentHashMap<String, Class> classCache = new ConcurrentHashMap<>();
    private static ConcurrentHashMap<String, Field> fieldCache = new ConcurrentHashMap<>();
    private static ConcurrentHashMap<String, Method> methodCache = new ConcurrentHashMap<>();

    private final Object target;

    /**
     * The only constructor sets this to false, so getTargetType always uses the target's runtime
     * class.
     */
    private final boolean isClassReference;

    private Reflector(Object target) {
        this.target = target;
        this.isClassReference = false;
    }

    public static Reflector wrap(Object target) {
        return new Reflector(target);
    }

    /**
     * A void method yields a Reflector around the same target so that further calls can follow;
     * otherwise the return value is wrapped. Any failure, including an exception thrown by the
     * called method, becomes a ReflectionException and so does not trigger the fallback lookup in
     * invoke.
     */
    private static Reflector invokeMethod(@NonNull Method m, Object target, Object... args) throws ReflectionException {
        try {
            makeAccessible(m);
            Class retType = m.getReturnType();
            if (retType == Void.TYPE) {
                m.invoke(target, args);
                return wrap(target);
            } else {
                return wrap(m.invoke(target, args));
            }
        } catch (Exception ex) {
            throw new ReflectionException(ex);
        }
    }

    public static <T extends AccessibleObject> T makeAccessible(@NonNull T o) {
        if (o instanceof Member) {
            Member m = (Member) o;
            // Public members of public classes can be called as they are, so setAccessible is
            // skipped for them.
            if (Modifier.isPublic(m.getModifiers()) && Modifier.isPublic(m.getDeclaringClass().getModifiers())) {
                return o;
            }
        }
        if (!o.isAccessible()) {
            o.setAccessible(true);
        }
        return o;
    }

    /**
     * Boxes primitive class objects, for example int.class to Integer.class, so parameter checks
     * can compare against the boxed types that varargs arguments arrive as; other classes pass
     * through unchanged.
     */
    public static Class<?> toWrapperClass(Class<?> c) {
        if (c.isPrimitive()) {
            if (Boolean.TYPE == c) {
                return Boolean.class;
            }
            if (Integer.TYPE == c) {
                return Integer.class;
            }
            if (Long.TYPE == c) {
                return Long.class;
            }
            if (Short.TYPE == c) {
                return Short.class;
            }
            if (Byte.TYPE == c) {
                return Byte.class;
            }
            if (Double.TYPE == c) {
                return Double.class;
            }
            if (Float.TYPE == c) {
                return Float.class;
            }
            if (Character.TYPE == c) {
                return Character.class;
            }
            if (Void.TYPE == c) {
                return Void.class;
            }
        }
        return c;
    }

    /**
     * Exact lookup. It tries public methods first, including inherited ones, then the declared
     * methods of each class up the superclass chain, which reaches private and protected ones.
     * Parameter types must match exactly, so a boxed Integer argument never finds a method taking
     * int here.
     */
    private Method findMethod(String name, Class<?>[] parameterTypes) throws NoSuchMethodException {
        Class<?> current = getTargetType();
        try {
            return current.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException ignored) {
            do {
                try {
                    return current.getDeclaredMethod(name, parameterTypes);
                } catch (NoSuchMethodException e) {
                    current = current.getSuperclass();
                }
            } while (current != null);
            throw new NoSuchMethodException();
        }
    }

    private boolean matchesMethod(Method m, String name, Class[] paramTypes) {
        return m.getName().equals(name) && parameterTypesMatch(m.getParameterTypes(), paramTypes);
    }

    private boolean parameterTypesMatch(Class<?>[] paramTypes, Class[] actualTypes) {
        if (paramTypes.length == actualTypes.length) {
            for (int i = 0; i < actualTypes.length; i++) {
                Class<?> actualType = actualTypes[i];
                // A null argument has no runtime type, so it is accepted for any parameter,
                // including a primitive one.
                if (actualType == NullArgument.class) {
                    continue;
                }

                if (!toWrapperClass(paramTypes[i]).isAssignableFrom(toWrapperClass(actualType))) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * A null varargs array gives no types, and each null element gives NullArgument.
     */
    private static Class<?>[] toClasses(Object... objects) {
        if (objects == null) {
            return new Class[0];
        }
        Class[] c = new Class[objects.length];
        for (int i = 0; i < objects.length; i++) {
            Object object = objects[i];
            c[i] = object == null ? NullArgument.class : object.getClass();
        }
        return c;
    }

    /**
     * Lenient lookup by name and by assignable, boxed parameter types. Public methods are searched
     * first, then declared methods up the superclass chain. The first match wins, so with
     * overloads the choice depends on the order in which reflection lists them.
     */
    private Method findMethodInHierarchy(String name, Class<?>[] parameterTypes) throws NoSuchMethodException {
        final Class<?> targetType = getTargetType();
        for (final Method method : targetType.getMethods()) {
            if (matchesMethod(method, name, parameterTypes)) {
                return method;
            }
        }
        for (Class<?> type = targetType; type != null; type = type.getSuperclass()) {
            for (final Method method : type.getDeclaredMethods()) {
                if (matchesMethod(method, name, parameterTypes)) {
                    return method;
                }
            }
        }
        throw new NoSuchMethodException("No similar method " + name + " with params "
                + Arrays.toString(parameterTypes) + " could be found on type " + getTargetType() + ".");
    }

    public Reflector invoke(String methodName, Object... args) throws ReflectionException {
        final Class<?>[] types = toClasses(args);
        // For example, calling add("x") on an ArrayList gives the key
        // "java.util.ArrayList&add[class java.lang.String]".
        final String methodKey = getTargetType().getName() + "&" + methodName + Arrays.toString(types);
        try {
            Method method = methodCache.get(methodKey);
            if (method == null) {
                method = findMethod(methodName, types);
                methodCache.put(methodKey, method);
            }
            return invokeMethod(method, target, args);
        } catch (NoSuchMethodException ex) {
            // This time, a less exact but more thorough lookup
            try {
                // A failed exact lookup stores nothing. The lenient result is then cached under
                // the same key, so later calls with the same argument types skip the exact lookup.
                Method method = methodCache.get(methodKey);
                if (method == null) {
                    method = findMethodInHierarchy(methodName, types);
                    methodCache.put(methodKey, method);
                }
                return invokeMethod(method, target, args);
            } catch (NoSuchMethodException e) {
                throw new ReflectionException(e);
            }
        }
    }

    public <T> T get() {
        return (T) target;
    }

    public Class<?> getTargetType() {
        if (isClassReference) {
            return (Class<?>) target;
        } else {
            return target.getClass();
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hashing delegate to the wrapped object, so two Reflectors around equal
        // targets are equal.
        return obj instanceof Reflector && target.equals(((Reflector) obj).get());
    }

    @Override
    public int hashCode() {
        return target.hashCode();
    }

    @Override
    public String toString() {
        return target.toString();
    }

    public static class ReflectionException extends RuntimeException {
        public ReflectionException(Throwable cause) {
            super(cause);
        }
    }

    private static class NullArgument {

    }
}
