/*
 * Decodes and encodes the banner server's reply by hand with kotlinx.serialization. data goes
 * through the banner list's serializer, while errorCode and errorMsg are plain values, and every
 * key is optional. The companion's serializer() returns this object.
 */
package com.umeng.pro

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.serializer

/**
 * The banner server's answer: the banner list under "data", with the server's error code and
 * message beside it.
 */
class BannerResponse(val data: BannerInfoList?, val errorCode: Int, val errorMsg: String?) {

    object Serializer : KSerializer<BannerResponse> {
        @Suppress("UNCHECKED_CAST")
        private val dataSerializer =
            BannerInfoList.BannerInfoListSerializer.INSTANCE as KSerializer<BannerInfoList>

        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("BannerResponse") {
            element("data", dataSerializer.descriptor, isOptional = true)
            element("errorCode", serializer<Int>().descriptor, isOptional = true)
            element("errorMsg", serializer<String>().descriptor, isOptional = true)
        }

        override fun deserialize(decoder: Decoder): BannerResponse =
            decoder.decodeStructure(descriptor) {
                var data: BannerInfoList? = null
                // A reply that lacks a key leaves data and errorMsg null and errorCode 0.
                var errorCode = 0
                var errorMsg: String? = null
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> data = decodeSerializableElement(descriptor, 0, dataSerializer)
                        1 -> errorCode = decodeIntElement(descriptor, 1)
                        2 -> errorMsg = decodeStringElement(descriptor, 2)
                        // DECODE_DONE ends the loop; any index other than 0, 1 or 2 stops decoding
                        // with a SerializationException.
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw SerializationException("Unexpected index $index")
                    }
                }
                BannerResponse(data, errorCode, errorMsg)
            }

        override fun serialize(encoder: Encoder, value: BannerResponse) {
            encoder.encodeStructure(descriptor) {
                // A null data or errorMsg is left out rather than written, so decoding the output
                // gives null again; errorCode is always written, even when it is 0.
                value.data?.let { encodeSerializableElement(descriptor, 0, dataSerializer, it) }
                encodeIntElement(descriptor, 1, value.errorCode)
                value.errorMsg?.let { encodeStringElement(descriptor, 2, it) }
            }
        }
    }

    companion object {
        /**
         * Returns the same hand-written object on every call.
         */
        fun serializer(): KSerializer<BannerResponse> = Serializer
    }
}
