/*
 * Thunk that, on each invoke, returns the result of calling get() on its owner's manager field.
 */
package com.umeng.pro;

public final class ManagerProvider extends BaseLambda implements Thunk {
    public final ComponentHolder owner;

    @Override
    public Object invoke() {
        return this.owner.manager.get();
    }

    public ManagerProvider(ComponentHolder componentHolder) {
        super(0);
        this.owner = componentHolder;
    }
}
