/*
 * Holds a BannersRepository in a final field; the constructor rejects null through Intrinsics, so
 * the field is never null after construction.
 */
package com.umeng.pro;

import kotlin.jvm.internal.Intrinsics;

public final class BannersHolder {
    public final BannersRepository bannersRepository;

    public BannersHolder(BannersRepository bannersRepository) {
        Intrinsics.checkNotNullParameter(bannersRepository, "bannersRepository");
        this.bannersRepository = bannersRepository;
    }
}
