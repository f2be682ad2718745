/*
 * Abstract AutoValue-annotated class that declares no properties, so it carries no values.
 */
package com.umeng.pro;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TaskValue {

}
