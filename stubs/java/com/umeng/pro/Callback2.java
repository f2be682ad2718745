// Stand-in for fetch2's Func (fetch2core, not served), under the name the app's FetchDownloadUtils
// uses: a one-argument callback that the Fetch stand-in calls on the main thread.
package com.umeng.pro;

public interface Callback2<T> {
    void call(T result);
}
