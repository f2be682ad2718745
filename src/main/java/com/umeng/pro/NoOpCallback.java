/*
 * Implements ResultCallback and declares no members of its own.
 */
package com.umeng.pro;

public final class NoOpCallback implements ResultCallback {
}
