/*
 * TypedProvider whose get returns, on every call, the one value given at construction, even when
 * that value is null.
 */
package com.umeng.pro;

public final class ConstantSupplier implements TypedProvider {
    public final Object value;

    static {
        new ConstantSupplier(null);
    }

    public ConstantSupplier(Object value) {
        this.value = value;
    }

    @Override // com.umeng.pro.TypedProvider
    public final Object get() {
        return this.value;
    }
}
