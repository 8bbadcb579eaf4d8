/*
 * Runs trackUrlCoroutine on Dispatchers.IO; the caller suspends until it has either reported a
 * missing URL or passed the URL to download.
 */
package com.garlavio.medo.studio.viewmodels

import app.config.DownloadManager
import com.garlavio.data.SongTrack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ioTrackCoroutine(track: SongTrack, downloadManager: DownloadManager) {
    withContext(Dispatchers.IO) {
        trackUrlCoroutine(track, downloadManager)
    }
}
