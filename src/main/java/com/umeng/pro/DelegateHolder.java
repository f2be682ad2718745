/*
 * Rejects a null delegate at construction but does not keep it.
 */
package com.umeng.pro;

import kotlin.jvm.internal.Intrinsics;

public final class DelegateHolder {
    public DelegateHolder(SkuRepositoryContract d) {
        Intrinsics.checkNotNullParameter(d, "delegate");
    }
}
