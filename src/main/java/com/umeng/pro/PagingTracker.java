package com.umeng.pro;

/**
 * Remembers how far each paged task list has been read, so that a list rebuilt after a refresh
 * reloads every page the user had already scrolled through.
 */
public final class PagingTracker {

    /** Paging state of one list: the last page key requested, 1 before any page is read. */
    public static final class TrackerState {
        public int page = 1;
    }
}
