/*
 * Abstract Mapper built on ReflectionProxyBase. asView forwards to the target, invoke delegates to
 * the inherited get, and register adds this object to ReflectionRegistry and returns it for
 * chaining.
 */
package com.umeng.pro;

public abstract class ReflectiveMethodWrapper extends ReflectionProxyBase implements Mapper {

    public ReflectiveMethodWrapper() {
    }

    public ReflectiveMethodWrapper(
        Object delegate,
        Class<?> ownerClass,
        String name,
        String desc,
        int targetBytecode) {
        super(delegate, ownerClass, name, desc, targetBytecode);
    }

    @Override
    public ValueSource.ValueSourceView asView() {
        // getTarget() must return a Mapper, or this cast throws ClassCastException.
        return ((Mapper) getTarget()).asView();
    }

    @Override
    public Object invoke(Object args) {
        return get(args);
    }

    @Override
    public Reflective register() {
        ReflectionRegistry.register(this);
        return this;
    }
}
