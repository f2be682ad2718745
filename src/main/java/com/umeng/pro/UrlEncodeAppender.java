/*
 * Appends one byte to the builder in URL-encoded form; it is called once per byte and returns the
 * Unit value.
 */
package com.umeng.pro;

import java.nio.charset.Charset;

public final class UrlEncodeAppender extends BaseLambda implements Consumer2 {
    public final boolean spaceAsPlus;
    public final StringBuilder builder;
    public final boolean keepUnsafe;

    public UrlEncodeAppender(StringBuilder builder, String value, Charset charset, boolean spaceAsPlus, boolean keepUnsafe) {
        super(1);
        this.builder = builder;
        this.spaceAsPlus = spaceAsPlus;
        this.keepUnsafe = keepUnsafe;
    }

    @Override
    public Object invoke(Object o) {
        byte b = ((Number) o).byteValue();
        // Byte 32 is a space, written as + or %20 depending on spaceAsPlus.
        if (b == (byte) 32) {
            if (this.spaceAsPlus) {
                this.builder.append('+');
            } else {
                this.builder.append("%20");
            }
        } else if (!UrlCodecs.UNRESERVED.contains(b) && (this.keepUnsafe || !UrlCodecs.RESERVED.contains(b))) {
            this.builder.append(UrlCodecs.percentEncode(b));
        } else {
            this.builder.append((char)b);
        }

        return UnitValue.INSTANCE;
    }
}
