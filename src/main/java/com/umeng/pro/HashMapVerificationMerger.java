/*
 * Stateless shared BiFunction that casts its arguments to a Verification and a HashMap and passes
 * both to VerificationResourceMapper.a.
 */
package com.umeng.pro;

import com.smaato.sdk.core.util.fi.BiFunction;
import com.smaato.sdk.video.ad.VerificationResourceMapper;
import com.smaato.sdk.video.vast.model.Verification;

import java.util.HashMap;

public final class HashMapVerificationMerger implements BiFunction {
    public static final HashMapVerificationMerger INSTANCE = new HashMapVerificationMerger();

    private  HashMapVerificationMerger() {
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        Verification verification = (Verification) obj;
        HashMap hashMap = (HashMap) obj2;
        VerificationResourceMapper.a(verification, hashMap);
        return hashMap;
    }
}
