/*
 * Gives subclasses a toString that returns the simple name of their runtime class, resolved
 * through ReflectionRegistry and ClassMapping; the constructor ignores its marker.
 */
package com.umeng.pro;

public abstract class NamedBase {
    public NamedBase(ConstructorMarker marker) {
    }

    @Override
    public String toString() {
        ClassDescriptor classDescriptor = ReflectionRegistry.classOf(this.getClass());
        return ClassMapping.toJavaClass(classDescriptor).getSimpleName();
    }
}
