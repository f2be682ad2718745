package com.umeng.pro;

/** The ad handle that a AdHandleLoader loader returns for an ad id; nothing in the tree reads it further. */
public interface LoadedAdHandle {
}
