/*
 * Checked throwable that also keeps its message in a public field that can be reassigned.
 */
package com.umeng.pro;

public class MessageException extends Throwable {
    public String message;

    public MessageException(String str) {
        super(str);
        this.message = str;
    }
}
