/*
 * Paging factory for Integer-keyed EventItem data that builds a new EventDataSource on each create
 * call.
 */
package com.umeng.pro;

import androidx.paging.DataSource;

import com.norsalix.art.model.EventItem;
import kotlin.jvm.internal.Intrinsics;

public final class EventDataSourceFactory extends DataSource.Factory<Integer, EventItem> {

    public EventDataSourceFactory () {
        Intrinsics.checkNotNullExpressionValue(EventDataSourceFactory.class.getSimpleName(), "EventDataSourceFactory::class.java.simpleName");
    }


    @Override
    public DataSource<Integer, EventItem> create() {
        // A new source per call lets Paging build a fresh one after the old source is invalidated.
        return new EventDataSource();
    }
}
