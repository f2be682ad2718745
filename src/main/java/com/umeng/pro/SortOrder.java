/*
 * Lists the two directions a sort can take.
 */
package com.umeng.pro;

public enum SortOrder {
    /**
     * 升序
     */
    ASC,

    /**
     * 降序
     */
    DESC,


}
