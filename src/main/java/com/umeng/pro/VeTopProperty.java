/*
 * Reflective accessor for ObjectPool's top field: it names the property "top", supplies a
 * method-signature string, and reads the field after casting the receiver, so any other receiver
 * type throws ClassCastException.
 */
package com.umeng.pro;

public final class VeTopProperty extends ReflectiveMethodWrapper {
    public static final Mapper instance = new VeTopProperty();

    @Override
    public BaseListener d() {
        return ReflectionRegistry.classOf(ObjectPool.class);
    }

    @Override
    public String getName() {
        return "top";
    }

    @Override
    public String f() {
        return "getTop()J";
    }

    @Override
    public Object get(Object receiver) {
        return ((ObjectPool) receiver).top;
    }
}
