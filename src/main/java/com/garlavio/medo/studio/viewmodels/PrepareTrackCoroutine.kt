/*
 * Readies a track by delegating to ioTrackCoroutine, which does its work on the IO dispatcher.
 */
package com.garlavio.medo.studio.viewmodels

import app.config.DownloadManager
import com.garlavio.data.SongTrack

suspend fun prepareTrackCoroutine(track: SongTrack, downloadManager: DownloadManager) {
    ioTrackCoroutine(track, downloadManager)
}
