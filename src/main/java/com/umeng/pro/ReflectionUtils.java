/*
 * Reflection helpers that find a method by name and argument classes, searching the class and then
 * each superclass, and invoke it with no receiver. Argument classes come from the arguments'
 * runtime types unless wrapped in TypedArg, which supplies an explicit type, and parameter
 * matching treats wrapper and primitive classes as interchangeable.
 */
package com.umeng.pro;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ReflectionUtils {
    /**
     * Maps each wrapper and each primitive class to its primitive class, so int and Integer both
     * map to int; void is absent.
     */
    public static final Map<Class<?>, Class<?>> PRIMITIVE_TYPES = new HashMap<>();

    static {
        PRIMITIVE_TYPES.put(Boolean.class, Boolean.TYPE);
        PRIMITIVE_TYPES.put(Byte.class, Byte.TYPE);
        PRIMITIVE_TYPES.put(Character.class, Character.TYPE);
        PRIMITIVE_TYPES.put(Short.class, Short.TYPE);
        PRIMITIVE_TYPES.put(Integer.class, Integer.TYPE);
        PRIMITIVE_TYPES.put(Float.class, Float.TYPE);
        PRIMITIVE_TYPES.put(Long.class, Long.TYPE);
        PRIMITIVE_TYPES.put(Double.class, Double.TYPE);
        PRIMITIVE_TYPES.put(Boolean.TYPE, Boolean.TYPE);
        PRIMITIVE_TYPES.put(Byte.TYPE, Byte.TYPE);
        PRIMITIVE_TYPES.put(Character.TYPE, Character.TYPE);
        PRIMITIVE_TYPES.put(Short.TYPE, Short.TYPE);
        PRIMITIVE_TYPES.put(Integer.TYPE, Integer.TYPE);
        PRIMITIVE_TYPES.put(Float.TYPE, Float.TYPE);
        PRIMITIVE_TYPES.put(Long.TYPE, Long.TYPE);
        PRIMITIVE_TYPES.put(Double.TYPE, Double.TYPE);
    }

    public static Method findMethod(Class<?> clz, String name, Class... parameterTypes) throws NoSuchMethodException {

        // Only methods declared on this class are checked here; inherited ones are reached by the
        // recursion below, and interfaces are never searched.
        Method[] methods = clz.getDeclaredMethods();

        Method found = null;

        if (name == null) {
            throw new NullPointerException("Method name must not be null.");
        }
        for (Method method : methods) {
            // The first compatible match wins, so when several overloads accept the same
            // arguments, the result depends on the order getDeclaredMethods returns.
            if (method.getName().equals(name) && areCompatible(method.getParameterTypes(), parameterTypes)) {
                found = method;
                break;
            }
        }
        if (found == null) {
            // Reaching a class with no superclass, such as Object, ends the search with
            // NoSuchMethodException.
            if (clz.getSuperclass() == null) {
                throw new NoSuchMethodException();
            } else {
                return findMethod(clz.getSuperclass(), name, parameterTypes);
            }
        } else {
            found.setAccessible(true);
            return found;
        }
    }

    /**
     * A null array counts as empty. Example: an int parameter with an Integer argument is not
     * assignable, but both map to int, so it matches; a long parameter with Integer maps to long
     * and int, so it fails.
     */
    private static boolean areCompatible(Class[] left, Class[] right) {
        boolean match = false;
        if (left == null) {
            if (right == null || right.length == 0) {
                match = true;
            }
        } else if (right == null) {
            if (left.length == 0) {
                match = true;
            }
        } else if (left.length == right.length) {
            match = true;
            for (int i = 0; i < left.length; ++i) {
                Class leftClz = left[i];
                if (right[i] == null) {
                    // a null argument fits any non-primitive parameter
                    if (!leftClz.isPrimitive()) {
                        continue;
                    }
                    match = false;
                    break;
                }
                if (!leftClz.isAssignableFrom(right[i])) {
                    if (PRIMITIVE_TYPES.containsKey(leftClz) && PRIMITIVE_TYPES.get(leftClz).equals(PRIMITIVE_TYPES.get(right[i]))) {
                        continue;
                    }
                    match = false;
                    break;
                }
            }
        }
        return match;
    }

    public static void invokeMethod(Class<?> clz, String name, Object... args) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class[] parameterType = null;
        if (args != null && args.length > 0) {
            int index = 0;
            parameterType = new Class[args.length];
            for (Object arg : args) {
                if (arg != null && arg instanceof TypedArg) {
                    parameterType[index++] = ((TypedArg) arg).type;
                } else {
                    // A null argument leaves a null type, which areCompatible accepts for any
                    // non-primitive parameter.
                    parameterType[index++] = arg == null ? null : arg.getClass();
                }
            }
        }

        Method method = findMethod(clz, name, parameterType);
        Object[] realArgs = null;
        if (args != null && args.length > 0) {
            realArgs = new Object[args.length];

            int i = 0;
            for (Object arg : args) {
                if (arg != null && arg instanceof TypedArg) {
                    realArgs[i++] = ((TypedArg) arg).value;
                } else {
                    realArgs[i++] = arg;
                }
            }
        }
        // The receiver is null, so the found method is called as a static one; with no arguments
        // realArgs stays null, which invoke treats as an empty argument list.
        method.invoke(null, realArgs);
    }

    /**
     * 静态方法反射调用
     */
    public static void invokeStaticMethod(String clzName, String name, Object... args) {
        // Every exception, including a missing class or method, is caught and discarded, so
        // callers receive no failure signal.
        try {
            Class clz = Class.forName(clzName);
            invokeMethod(clz, name, args);
        } catch (Exception e) {
        }
    }

    /**
     * Pairs a value with the parameter type to match it against, such as int.class for a primitive
     * parameter or a supertype in place of the runtime class.
     */
    public static class TypedArg<T> {
        public Class<? extends T> type;

        public T value;
    }
}
