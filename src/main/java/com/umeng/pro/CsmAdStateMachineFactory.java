/*
 * Provides CsmAdStateMachine.newInstance() to the dependency container on each get call, without
 * using the DiConstructor argument; only the single INSTANCE exists.
 */
package com.umeng.pro;

import com.smaato.sdk.core.csm.CsmAdStateMachine;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class CsmAdStateMachineFactory implements ClassFactory {
    public static final CsmAdStateMachineFactory INSTANCE = new CsmAdStateMachineFactory();

    private CsmAdStateMachineFactory() {
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        return CsmAdStateMachine.newInstance();
    }
}
