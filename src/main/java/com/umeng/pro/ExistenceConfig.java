/*
 * Reads a named check from JSON and decides at construction whether its classes can be found; the
 * name and description default to empty strings.
 */
package com.umeng.pro;

import java.util.List;

import org.json.JSONObject;

/**
 * Config for checking existence of certain class/library etc.
 */
public class ExistenceConfig {
    public final String name;
    public final String description;
    public final boolean exists;

    public ExistenceConfig(JSONObject json, AdServiceContext context) {
        this.name = AppLovinAdConverter.getString(json, "name", "", context);
        this.description = AppLovinAdConverter.getString(json, "description", "", context);
        List<String> classNames = AppLovinAdConverter.getList(json, "existence_classes", (List<String>) null, context);
        // A present "existence_classes" list takes precedence; the single "existence_class" string
        // is checked only when that list is absent.
        this.exists = classNames != null ? AppLovinAdConverter.checkClassesExist(classNames) : AppLovinAdConverter.classExists(AppLovinAdConverter.getString(json, "existence_class", "", context));
    }
}
