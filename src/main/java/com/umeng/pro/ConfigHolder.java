package com.umeng.pro;

public interface ConfigHolder {

    void setConfig(Banner config);

    ValueStream<Banner> getConfigFlow();

    void reset();

}
