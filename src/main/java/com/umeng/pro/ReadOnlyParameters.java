/*
 * Holds string keys mapped to string lists, passing true and the map to its base; toString prints
 * the entries after "Parameters ".
 */
package com.umeng.pro;

import java.util.List;
import java.util.Map;

public final class ReadOnlyParameters extends StringValuesBase implements AppConfig3 {
    @Override
    public String toString() {
        return StringUtils.newBuilder("Parameters ").append(getEntries()).toString();
    }

    public ReadOnlyParameters(Map<String, ? extends List<String>> values) {
        super(true, values);
        pm4.d(values, "values");
    }
}
