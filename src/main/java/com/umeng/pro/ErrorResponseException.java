/*
 * Stream parse error built from a parser and a message, which pass to the base class.
 */
package com.umeng.pro;

public class ErrorResponseException extends StreamParseException {

    public static final long serialVersionUID = 1L;

    public ErrorResponseException(StreamParser jp, StreamToken token, String message) {
        super(jp, message);
    }
}
