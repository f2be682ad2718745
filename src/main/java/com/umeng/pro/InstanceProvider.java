/*
 * A single shared provider whose get returns the current static ProvidedValues.value each time it
 * is called.
 */
package com.umeng.pro;

public final class InstanceProvider implements TypedProvider {

    @Override
    public Object get() {
        return ProvidedValues.value;
    }

    public static final class Holder {
        public static final InstanceProvider INSTANCE = new InstanceProvider();
    }
}
