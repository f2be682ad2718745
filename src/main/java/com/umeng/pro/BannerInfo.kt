/*
 * Turns one banner to and from the server's keys with a hand-written kotlinx.serialization
 * serializer. The names array fixes the element order, and deserialize and serialize use the same
 * indices, so the array, the descriptor and both methods must change together.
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
 * One gallery banner as the banner server sends it and the banner table keeps it: its type says
 * what a tap opens (a category, a theme, the paywall, a link, ...), referenceKey names that
 * target, and priority orders the banners.
 */
class BannerInfo(
    val id: String,
    val title: String,
    val type: Int,
    val bannerImage: String,
    val referenceKey: String,
    val url: String,
    val priority: Int
) {
    /** The banner's target key: a category, theme or picture, as its type says. */
    val key: String
        get() = referenceKey

    object BannerInfoSerializer : KSerializer<BannerInfo> {
        /**
         * Index i here is element i of the descriptor; indices 2 (type) and 6 (priority) are
         * integers and all others are strings.
         */
        private val names = arrayOf("id", "title", "type", "banner_img", "reference_key", "url", "priority")

        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("BannerInfo") {
            for ((index, name) in names.withIndex()) {
                val kind = if (index == 2 || index == 6) serializer<Int>() else serializer<String>()
                // Every element is optional, so a banner missing a key keeps that field's default:
                // an empty string or 0.
                element(name, kind.descriptor, isOptional = true)
            }
        }

        override fun deserialize(decoder: Decoder): BannerInfo =
            decoder.decodeStructure(descriptor) {
                // Slots 2 and 6 are never filled, since those ints go to type and priority; a
                // record with no keys at all decodes to empty strings and zeros.
                val texts = arrayOf("", "", "", "", "", "", "")
                var type = 0
                var priority = 0
                while (true) {
                    // The cases are tried in order, so index 2 is read as an int before the 0..5
                    // range could take it as a string; for example, "url" (index 5) falls to the
                    // range and lands in texts[5].
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        2 -> type = decodeIntElement(descriptor, 2)
                        6 -> priority = decodeIntElement(descriptor, 6)
                        in 0..5 -> texts[index] = decodeStringElement(descriptor, index)
                        else -> throw SerializationException("Unexpected index $index")
                    }
                }
                // texts[2] is skipped because the type comes from its own variable.
                BannerInfo(texts[0], texts[1], type, texts[3], texts[4], texts[5], priority)
            }

        /**
         * Writes all seven keys, even empty strings and zeros, so a decoded banner encodes back to
         * the same fields.
         */
        override fun serialize(encoder: Encoder, value: BannerInfo) {
            encoder.encodeStructure(descriptor) {
                encodeStringElement(descriptor, 0, value.id)
                encodeStringElement(descriptor, 1, value.title)
                encodeIntElement(descriptor, 2, value.type)
                encodeStringElement(descriptor, 3, value.bannerImage)
                encodeStringElement(descriptor, 4, value.referenceKey)
                encodeStringElement(descriptor, 5, value.url)
                encodeIntElement(descriptor, 6, value.priority)
            }
        }
    }
}
