package com.umeng.pro;

/**
 * The state of a load that a Resource reports. (com.norsalix.art.model.ResourceStatus is another
 * enum: the download state of a picture's files.)
 */
public enum LoadStatus {
    SUCCESS,
    ERROR,
    LOADING
}
