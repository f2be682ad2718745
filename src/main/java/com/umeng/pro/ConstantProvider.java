/*
 * Returns the object given at construction from every a call, ignoring its argument.
 */
package com.umeng.pro;

public final class ConstantProvider implements jg0 {
    public final Object value;

    public ConstantProvider(Object value) {
        this.value = value;
    }

    @Override
    public Object a(gg0 input) {
        return this.value;
    }
}
