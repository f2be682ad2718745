package com.umeng.pro

/**
 * Registers every class-to-serializer pair of the map with the given builder.
 */
class SerializerRegistrar(
        private val serializers: Map<*, *>
) : (fz4) -> Unit {

    override fun invoke(builder: fz4) {
        for ((key, value) in serializers) {
            // These casts check only the raw types. A key that is not a wn4, or a value that is
            // not a ku4, throws ClassCastException.
            builder.a(key as wn4<Any>, value as ku4<Any>)
        }
    }
}
