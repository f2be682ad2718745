package com.umeng.pro;

import androidx.paging.DataSource;

import com.norsalix.art.model.DailyItem;

/**
 * Makes the daily list's data source. Each create() returns a new DailyDataSource, so an
 * invalidated source (a refresh) is replaced by a new one that loads from the first page again.
 */
public final class DailyDataSourceFactory extends DataSource.Factory<Integer, DailyItem> {

    @Override
    public DataSource<Integer, DailyItem> create() {
        return new DailyDataSource();
    }
}
