// Stand-in for fetch2's file-server downloader setting (not served), under the name the app's
// FetchDownloadUtils passes on; the Fetch stand-in downloads over HTTP only and does not use it.
package com.umeng.pro;

public final class FetchStorage {
}
