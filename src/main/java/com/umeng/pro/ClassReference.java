/*
 * Wraps a Java Class as a service-class provider whose identity is only the wrapped class, so two
 * references to the same class are equal and hash alike whatever module name was given.
 */
package com.umeng.pro;

public final class ClassReference implements ServiceClassProvider {
    public final Class<?> javaClass;

    /**
     * The module name is not stored, so it plays no part in equality, hashing or the string form.
     */
    public ClassReference(Class<?> jClass, String moduleName) {
        Intrinsics.c(jClass, "jClass");
        Intrinsics.c(moduleName, "moduleName");
        this.javaClass = jClass;
    }

    @Override
    public Class<?> getServiceClass() {
        return this.javaClass;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassReference && Intrinsics.areEqual(this.javaClass,
                ((ClassReference)other).javaClass);
    }

    @Override
    public int hashCode() {
        return this.javaClass.hashCode();
    }

    @Override
    public String toString() {
        return this.javaClass.toString() + " (Kotlin reflection is not available)";
    }
}
