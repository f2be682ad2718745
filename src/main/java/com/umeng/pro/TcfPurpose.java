/*
 * Maps two consent purposes to their numeric TCF purpose identifiers, 1 and 3.
 */
package com.umeng.pro;

public enum TcfPurpose {
    INFORMATION_STORAGE_AND_ACCESS(1),
    AD_SELECTION_DELIVER_REPORTING(3);

    public final int purposeId;

    TcfPurpose(int purposeId) {
        this.purposeId = purposeId;
    }
}
