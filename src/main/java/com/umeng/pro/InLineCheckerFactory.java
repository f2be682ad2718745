/*
 * Singleton factory for the dependency container that ignores the DiConstructor it is given and
 * returns a new InLineChecker on every call.
 */
package com.umeng.pro;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.build.InLineChecker;

public final class InLineCheckerFactory implements ClassFactory {
    public static final InLineCheckerFactory INSTANCE = new InLineCheckerFactory();

    private InLineCheckerFactory() {
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        return new InLineChecker();
    }
}
