/*
 * Typed key with a non-null name; toString shows the name, or Object's default text when the name
 * is empty.
 */
package com.umeng.pro;

public final class AttributeKey<T> {
    public final String name;

    public AttributeKey(String name) {
        NullChecks.checkParameterNotNull(name, "name");
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name.length() == 0 ? super.toString() : "AttributeKey: " + this.name;
    }
}
