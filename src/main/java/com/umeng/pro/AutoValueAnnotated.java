/*
 * Abstract AutoValue-annotated base with only a public no-argument constructor.
 */
package com.umeng.pro;

import com.google.auto.value.AutoValue;

@AutoValue.CopyAnnotations
@AutoValue
public abstract class AutoValueAnnotated {
    public AutoValueAnnotated() {
    }
}
