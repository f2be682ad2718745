/*
 * Stateless singleton whose toString prints "kotlin.Unit", like Kotlin's Unit object.
 */
package com.umeng.pro;

public final class UnitValue {
    public final static UnitValue INSTANCE = new UnitValue();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
