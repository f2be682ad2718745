/*
 * Keeps a shared, mutable list of request names, seeded with one entry when the class loads.
 */
package com.umeng.pro;

import java.util.ArrayList;
import java.util.List;

public class HttpRequestRegistry {
    public static final List<String> requestNames = new ArrayList<>();

    static {
        requestNames.add("send_http_request");
    }
}
