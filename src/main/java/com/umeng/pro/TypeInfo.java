/*
 * Holds a type, its reflected Java Type and an optional Kotlin type, compared by value across all
 * three.
 */
package com.umeng.pro;

import java.lang.reflect.Type;

public final class TypeInfo {
    public final NamedEntity<?> type;

    public final Type reifiedType;

    public final KotlinType kotlinType;

    /**
     * type and reifiedType must be non-null; kotlinType may be null.
     */
    public TypeInfo(NamedEntity<?> type, Type reifiedType, KotlinType kotlinType) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(reifiedType, "reifiedType");
        this.type = type;
        this.reifiedType = reifiedType;
        this.kotlinType = kotlinType;
    }

    @Override
    public boolean equals(Object obj) {
        // Same reference is equal; otherwise another TypeInfo matches only when all three fields
        // are equal, with nulls compared safely.
        if (this != obj) {
            if (obj instanceof TypeInfo) {
                TypeInfo that = (TypeInfo) obj;
                if (Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.reifiedType, that.reifiedType) && Intrinsics.areEqual(this.kotlinType, that.kotlinType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the three hashes with factor 31, null counting as 0: hashes 1, 2 and null give
        // (1*31+2)*31+0 = 1023.
        int result = this.type != null ? this.type.hashCode() : 0;
        result = result * 31 + (this.reifiedType != null ? this.reifiedType.hashCode() : 0);
        result = result * 31 + (this.kotlinType != null ? this.kotlinType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TypeInfo(type=");
        sb.append(this.type);
        // Prints a null kotlinType as "null".
        sb.append(", reifiedType=").append(this.reifiedType).append(", kotlinType=").append(this.kotlinType).append(")");
        return sb.toString();
    }
}
