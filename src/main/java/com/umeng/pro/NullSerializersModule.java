/*
 * Shared through the single INSTANCE, it fits wherever a SerializerRegistry is required but no
 * serializers exist. Both polymorphic lookups return null once their arguments have been passed to
 * Intrinsics.d.
 */
package com.umeng.pro;

// Registry without any registrations: every lookup yields null and nothing is contributed.
public final class NullSerializersModule implements SerializerRegistry {
    public static final NullSerializersModule INSTANCE = new NullSerializersModule();

    @Override
    public <T> ValueSerializer<? extends T> getPolymorphicByValue(ClassRef<T> baseClass, T t) {
        Intrinsics.d(baseClass, "baseClass");
        Intrinsics.d(t, "value");
        return null;
    }

    @Override
    public <T> ValueSerializer<? extends T> getPolymorphicByName(ClassRef<T> baseClass, String str) {
        Intrinsics.d(baseClass, "baseClass");
        Intrinsics.d(str, "serializedClassName");
        return null;
    }

    @Override
    public void contributeTo(ModuleCollector collector) {
        Intrinsics.d(collector, "collector");
    }
}
