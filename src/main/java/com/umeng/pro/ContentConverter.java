package com.umeng.pro;

/**
 * Converts values to outgoing content and incoming content back to values.
 */
public interface ContentConverter {

    SerializedContent serialize(Object value, ContentInfo contentInfo);

    /**
     * Reads one value of the requested type from the channel.
     */
    Object deserialize(TypeInfo type, ByteReadChannel byteReadChannel);
}
