/*
 * Unchecked error that reports which url text failed to parse and keeps the cause.
 */
package com.umeng.pro;

public final class UrlParseException extends IllegalStateException {
    public UrlParseException(String urlString, Throwable cause) {
        super("Fail to parse url: " + urlString, cause);
    }
}
