package com.umeng.pro;

import com.squareup.sqldelight.Query;

/**
 * Stores a Banner config, exposes it as a query, and resets it.
 */
public interface ConfigHolder {

    void setConfig(Banner config);

    Query<Banner> getConfigFlow();

    void reset();

}
