/*
 * Read-only reflective property over ByteSource.availableForRead. get returns the field boxed as
 * an Integer, and the owner, name and JVM signature of the int getter describe it to the
 * reflection layer.
 */
package com.umeng.pro;

public final class AvailableForReadProperty extends ReflectiveMethodWrapper {
    public static final Mapper INSTANCE = new AvailableForReadProperty();

    @Override
    public Object get(Object obj) {
        // An argument that is not a ByteSource fails the cast.
        return Integer.valueOf(((ByteSource) obj).availableForRead);
    }

    @Override
    public DeclarationContainer getOwner() {
        return ReflectionRegistry.getOrCreateKotlinClass(ByteSource.class);
    }

    @Override
    public String getName() {
        return "availableForRead";
    }

    @Override
    public String getSignature() {
        return "getAvailableForRead()I";
    }
}
