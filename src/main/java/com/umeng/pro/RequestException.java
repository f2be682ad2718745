/*
 * Wraps a parser and message as a JsonMappingError, passing only those two to the parent.
 */
package com.umeng.pro;

public class RequestException extends JsonMappingError {
    public static final long serialVersionUID = 1;

    public RequestException(JsonParser jsonParser, String str, JsonToken jsonToken, Class<?> cls) {
        super(jsonParser, str);
    }
}
