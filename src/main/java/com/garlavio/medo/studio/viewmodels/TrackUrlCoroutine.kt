/*
 * Hands a track's music file URL to the DownloadManager, or reports an error status to its
 * listener when the URL is null or empty.
 */
package com.garlavio.medo.studio.viewmodels

import android.text.TextUtils
import app.config.DownloadManager
import com.garlavio.data.SongTrack

suspend fun trackUrlCoroutine(track: SongTrack, downloadManager: DownloadManager) {
    val url = track.musicFileUrl
    if (TextUtils.isEmpty(url)) {
        downloadManager.listener.onStatus(DownloadManager.ErrorStatus(if (url == null) "" else url, "", -1.0f, 0))
        return
    }
    // TextUtils.isEmpty treats null as empty, so url is non-null here.
    downloadManager.download(url!!)
}
