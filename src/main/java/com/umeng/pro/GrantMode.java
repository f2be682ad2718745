/*
 * Enum of three grant modes; no behaviour is attached to the constants here.
 */
package com.umeng.pro;

public enum GrantMode {
    ONE_SHOT,
    PERIODICALLY,
    GRANT_ALL
}
