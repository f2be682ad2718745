package com.umeng.pro;

public final class DelegateHolder {
    public DelegateHolder(SkuRepositoryContract d) {
        // Only checks that delegate is non-null. No reference to it is kept.
        NullChecks.checkParamNotNull(d, "delegate");
    }
}
