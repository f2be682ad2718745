/*
 * A feature is built from a configuration consumer by create, attached to a client by install, and
 * identified by its attribute key.
 */
package com.umeng.pro;

public interface ConfigurableFeature<TConfig, TFeature> {

    TFeature create(Consumer2<? super TConfig, UnitValue> config);

    void install(TFeature feature, ClientHandle client);

    AttributeKey<TFeature> getKey();
}
