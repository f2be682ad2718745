/*
 * Abstract base that adds no members to AbstractAdapter, so subclasses get exactly its behavior.
 */
package com.umeng.pro;

public abstract class BaseTask extends AbstractAdapter {
}
