/*
 * JSON null literal whose shared instance reports its content as the text null.
 */
package com.umeng.pro;

public final class JsonNull extends JsonLiteralBase {
    public static final JsonNull instance = new JsonNull();
    public static final String content = "null";

    @Override // com.umeng.pro.JsonLiteralBase
    public String getContent() {
        return content;
    }

    public JsonNull() {
        // Hands null to the base literal.
        super(null);
    }
}
