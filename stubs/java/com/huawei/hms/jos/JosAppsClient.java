// Stand-in for HMS JOS's JosAppsClient (not served): initialising it does nothing, as there is no
// HMS core on this host.
package com.huawei.hms.jos;

public class JosAppsClient {
    public void init() {
    }
}
