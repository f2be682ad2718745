/*
 * Declares an empty abstract base type that carries no members or behaviour.
 */
package com.umeng.pro;

public abstract class AbstractPlaceholder {
}
