/*
 * Wraps a non-null string, caches its UTF-8 bytes, and serializes as just that string. Because
 * value is final, readObject parks the text in the transient restoredValue and readResolve swaps
 * in a fresh instance built from it.
 */
package com.umeng.pro;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializedStringValue implements SerializableText, Serializable {
    public static final long serialVersionUID = 1;
    public static final Utf8Encoder encoder = Utf8Encoder.INSTANCE;
    /**
     * Filled on the first toBytes call and reused after that; writeObject does not write it, so a
     * restored instance encodes again.
     */
    public byte[] utf8Bytes;
    public final String value;

    public transient String restoredValue;

    private void readObject(ObjectInputStream objectInputStream) throws IOException {
        this.restoredValue = objectInputStream.readUTF();
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.writeUTF(this.value);
    }

    public SerializedStringValue(String str) {
        if (str != null) {
            this.value = str;
            return;
        }
        throw new IllegalStateException("Null String illegal for SerializedString");
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (obj == this) {
            return true;
        }
        // Requires the exact class, so a subclass holding the same text is never equal.
        if (obj == null || obj.getClass() != SerializedStringValue.class) {
            z = false;
        } else {
            z = true;
        }
        if (!z) {
            return false;
        }
        return this.value.equals(((SerializedStringValue) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }

    public Object readResolve() {
        // Passing restoredValue through the constructor reapplies the null check to the restored
        // text.
        return new SerializedStringValue(this.restoredValue);
    }

    @Override
    public final byte[] toBytes() {
        byte[] bArr = this.utf8Bytes;
        if (bArr == null) {
            bArr = encoder.encode(this.value);
            this.utf8Bytes = bArr;
        }
        return bArr;
    }
}
