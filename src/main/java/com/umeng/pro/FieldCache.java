/*
 * Holds a static map, shared by all callers, from each class to a list of its reflected fields.
 */
package com.umeng.pro;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FieldCache {

    /**
     * The Cache of Class Fields
     */
    public static Map<Class<?>, List<Field>> classFields = new HashMap<>();
}
