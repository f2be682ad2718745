package com.umeng.pro;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Client configuration: install blocks and configure blocks per feature, plus the client flags.
 */
public final class FeatureRegistry<T extends EngineConfig> {

    public final Map<AttributeKey<?>, Consumer2<ClientScope, UnitValue>> featureScopeActions = new LinkedHashMap<>();

    public final Map<AttributeKey<?>, Consumer2<Object, UnitValue>> featureConfigurations = new LinkedHashMap<>();

    public final Map<String, Consumer2<ClientScope, UnitValue>> namedScopeActions = new LinkedHashMap<>();

    public boolean enableDefaults = true;

    public boolean enableLogging = true;

    public boolean enableStrictMode = true;

    public FeatureRegistry() {
        // The engine configuration block defaults to a no-op.
        NoOpConfigure engineConfig = NoOpConfigure.instance;
    }

    /**
     * When bit 2 of mask is set, the passed configure is ignored and an empty block is installed.
     */
    public static void installDefault(FeatureRegistry registry, ConfigurableFeature feature, Consumer2 configure, int mask) {
        if ((mask & 2) != 0) {
            configure = EmptyReceiverFunction.INSTANCE;
        }
        registry.install(feature, configure);
    }

    /**
     * Repeated installs of one feature chain their configure blocks in call order. Only the first
     * install registers an installer, so each feature is created once per scope with the combined
     * configuration. LinkedHashMap keeps install order.
     */
    public final <TBuilder, TFeature> void install(ConfigurableFeature<? extends TBuilder, TFeature> feature, Consumer2<? super TBuilder, UnitValue> configure) {
        Intrinsics.checkParameterIsNotNull(feature, "feature");
        Intrinsics.checkParameterIsNotNull(configure, "configure");
        Consumer2<Object, UnitValue> previousConfigure = featureConfigurations.get(feature.getKey());

        // Chain the new configure block after any block registered earlier for the same feature.
        featureConfigurations.put(feature.getKey(), new ChainedConfigure(previousConfigure, configure));

        if (featureScopeActions.containsKey(feature.getKey())) return;

        featureScopeActions.put(feature.getKey(), new FeatureInstaller(feature));

    }


}
