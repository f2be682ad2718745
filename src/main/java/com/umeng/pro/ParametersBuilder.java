package com.umeng.pro;

/**
 * Builds a single read-only parameters instance.
 */
public final class ParametersBuilder extends HeadersBuilder {
    public ParametersBuilder(int size, int defaultsMask) {
        // Bit 0 of defaultsMask replaces size with 8; for example, mask 1 with size 20 gives 8.
        super(true, (defaultsMask & 1) != 0 ? 8 : size);
    }

    /**
     * Build a [Parameters] instance and makes it immutable.
     * Building the same builder multiple times will fail.
     */
    @Override
    public AppConfig3 build() {
        // built is set before returning, so a second call always throws IllegalArgumentException.
        if (!(!built)) {
            throw new IllegalArgumentException("ParametersBuilder can only build a single Parameters instance".toString());
        } else {
            built = true;
            return new ReadOnlyParameters(values);
        }
    }
}
