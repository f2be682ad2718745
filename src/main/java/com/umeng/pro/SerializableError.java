/*
 * Exception with a message, no cause, and a transient info object lost on Java serialization.
 */
package com.umeng.pro;

public class SerializableError extends ProcessingException {
    public static final long serialVersionUID = 123L;
    public transient JsonWriter2 errorInfo;

    public SerializableError(String str, JsonWriter2 jsonWriter2) {
        super(str, (Throwable) null);
        this.errorInfo = jsonWriter2;
    }
}
