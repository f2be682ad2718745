/*
 * Type built from a numeric code and a message string.
 */
package com.umeng.pro;

public class StatusInfo {

    public StatusInfo(int code, String message) {
    }
}
