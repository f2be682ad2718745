package com.umeng.pro;

/**
 * The Huawei store's answer to a purchase screen: the signed purchase data, its signature and the
 * store's return code (0 paid, 60000 cancelled).
 */
public final class PurchaseResult {
    public final String purchaseData;
    public final String signature;
    public final int returnCode;

    public PurchaseResult(String purchaseData, String signature, int returnCode) {
        this.purchaseData = purchaseData;
        this.signature = signature;
        this.returnCode = returnCode;
    }
}
