/*
 * Checked exception that carries an integer code along with its message.
 */
package com.umeng.pro;

public final class ReportException extends Exception {
    public final int code;
    public ReportException(int code, String detailMessage) {
        super(detailMessage);
        this.code = code;
    }
}
