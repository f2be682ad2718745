/*
 * A ClassCastException subtype that only passes its message to the superclass.
 */
package com.umeng.pro;

public class CastFailureException extends ClassCastException {

    public CastFailureException(String message) {
        super(message);
    }
}
