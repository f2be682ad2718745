/*
 * Pairs a fixed key with a replaceable string map; of creates one with a null map.
 */
package com.umeng.pro;

import java.util.Map;

public class TaggedParams {
    public final String key;
    public Map<String, String> params;

    public static TaggedParams of(String str) {
        return new TaggedParams(str, null);
    }

    public TaggedParams(String str, Map<String, String> map) {
        this.key = str;
        this.params = map;
    }
}
