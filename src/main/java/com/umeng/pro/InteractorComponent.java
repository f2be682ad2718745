/*
 * Declares an injection component that exposes an Interactor through interactor().
 */
package com.umeng.pro;

import com.smaato.sdk.inject.Component;

@Component
public abstract class InteractorComponent {
    public abstract Interactor interactor();
}
