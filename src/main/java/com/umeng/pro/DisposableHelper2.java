/*
 * Adds a Disposable to the given collection and throws NullPointerException with a fixed message
 * when the collection is null.
 */
package com.umeng.pro;

import com.smaato.sdk.util.Disposable;

import java.util.Collection;

public final class DisposableHelper2 {
    public static void $default$addTo(Disposable disposable, Collection collection) {
        if (collection != null) {
            collection.add(disposable);
            return;
        }
        throw new NullPointerException("'disposables' specified as non-null is null");
    }
}
