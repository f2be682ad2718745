/*
 * Checked exception for a write that needs more bytes than are free; its message gives both
 * counts.
 */
package com.umeng.pro;

public final class InsufficientSpaceException extends Exception {
    public InsufficientSpaceException(String name, int requiredBytes, int availableBytes) {
        super("Not enough free space to write " + name + " of " + requiredBytes + " bytes, available " + availableBytes + " bytes.");
    }
}
