/*
 * Argument error for a serializer registered a second time for one concrete class within the scope
 * of a base class.
 */
package com.umeng.pro;

public final class DuplicateSerializerException extends IllegalArgumentException {
    public DuplicateSerializerException(NamedEntity<?> baseClass, NamedEntity<?> concreteClass) {
        // Java requires this(...) to come first, so the message is built before the parameter
        // checks run.
        this("Serializer for " + concreteClass + " already registered in the scope of " + baseClass);
        Intrinsics.checkParameter(baseClass, "baseClass");
        Intrinsics.checkParameter(concreteClass, "concreteClass");
    }

    public DuplicateSerializerException(String msg) {
        super(msg);
        Intrinsics.checkParameter(msg, "msg");
    }
}
