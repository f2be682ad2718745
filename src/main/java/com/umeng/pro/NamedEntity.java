/*
 * Interface that adds a name getter to the combined listener and entity contracts.
 */
package com.umeng.pro;

public interface NamedEntity<T> extends BaseListener, BaseEntity {
    String getName();
}
