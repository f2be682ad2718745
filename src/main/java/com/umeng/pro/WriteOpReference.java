/*
 * Reflective property reference for BufferSource.writeOp: it reports the property name, the JVM
 * getter signature and the owning class, and get reads the field straight from a BufferSource,
 * throwing ClassCastException for any other object.
 */
package com.umeng.pro;

public final class WriteOpReference extends ReflectiveMethodWrapper {
    public static final Mapper INSTANCE = new WriteOpReference();

    @Override
    public String getName() {
        return "writeOp";
    }

    @Override
    public String getSignature() {
        return "getWriteOp()Lkotlin/coroutines/Continuation;";
    }

    @Override
    public BaseListener getOwner() {
        return ReflectionRegistry.getOrCreateKotlinClass(BufferSource.class);
    }

    @Override
    public Object get(Object obj) {
        return ((BufferSource) obj).writeOp;
    }
}
