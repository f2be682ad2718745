/*
 * Abstract base that marks its subclasses as Java-serializable and declares serialization version
 * id 1 for itself.
 */
package com.umeng.pro;

import java.io.Serializable;

public abstract class BaseSerializable implements Serializable {
    public static final long serialVersionUID = 1L;
}
