/*
 * Empty serializable class with a fixed version id and no state.
 */
package com.umeng.pro;

import java.io.Serializable;

public class SerializableMarker implements Serializable {

    public static final long serialVersionUID = 1L;

    public SerializableMarker() {
    }

}
