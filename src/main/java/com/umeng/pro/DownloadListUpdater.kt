/*
 * Takes the download list that c gives for a namespace and puts the passed download in place of
 * the entry with the same id. If no id matches, the list is returned as it was.
 */
package com.umeng.pro

import com.tonyodev.fetch2.Download

class DownloadListUpdater(private val fetchDatabaseManagerWrapper: o24) {

    fun replaceDownload(namespace: Int, download: Download): List<Download> {
        val downloads: ArrayList<Download> =
            fetchDatabaseManagerWrapper.c(namespace) as ArrayList<Download>
        val downloadsLoop = downloads.iterator()
        var replaceIndex = -1
        var loopIndex = 0
        loop@ while (downloadsLoop.hasNext()) {
            val loopDownload: Download = downloadsLoop.next()
            // The loop stops at the first match, so only that one entry is replaced.
            if (loopDownload.id == download.id) {
                replaceIndex = loopIndex
                break@loop
            }
            loopIndex++
        }
        if (replaceIndex != -1) {
            downloads[replaceIndex] = download
        }
        return downloads
    }
}
