/*
 * Lambda run against a ClientScope that builds one feature from its accumulated configure block,
 * installs it into the scope and records the created instance under the feature's key in the
 * scope's installed-features attributes.
 */
package com.umeng.pro;

/**
 * Creates the feature from its configure block, installs it into the scope and records it.
 */
public final class FeatureInstaller extends BaseLambda implements Consumer2 {

    public final ConfigurableFeature feature;

    public FeatureInstaller(ConfigurableFeature configurableFeature) {
        super(1);
        this.feature = configurableFeature;
    }

    public Object invoke(Object o) {
        ClientScope scope = (ClientScope) o;
        Intrinsics.checkParameterIsNotNull(scope, "scope");
        HttpAttributes installedFeatures = scope.attributes.computeIfAbsent(FeatureKeys.INSTALLED_FEATURES, AttributesFactory.INSTANCE);

        // The block is looked up under the same key FeatureRegistry.install stored it under; a
        // missing entry throws NullPointerException instead of installing an unconfigured feature.
        Object obj = scope.config.featureConfigurations.get(feature.getKey());
        if (obj == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Consumer2 configure = (Consumer2) obj;

        Object create = feature.create(configure);
        feature.install(create, scope);
        installedFeatures.put(feature.getKey(), create);
        return UnitValue.INSTANCE;
    }
}
