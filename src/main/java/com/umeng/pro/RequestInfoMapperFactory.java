/*
 * Dependency injection factory whose get call returns a new RequestInfoMapper, ignoring the
 * DiConstructor argument.
 */
package com.umeng.pro;

import com.smaato.sdk.core.ad.RequestInfoMapper;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class RequestInfoMapperFactory implements ClassFactory<RequestInfoMapper> {
    /**
     * The constructor is private, so this shared instance is the only one.
     */
    public static final RequestInfoMapperFactory INSTANCE = new RequestInfoMapperFactory();

    @Override // com.smaato.sdk.core.di.ClassFactory
    public final RequestInfoMapper get(DiConstructor diConstructor) {
        return new RequestInfoMapper();
    }

    private RequestInfoMapperFactory() {
    }
}
