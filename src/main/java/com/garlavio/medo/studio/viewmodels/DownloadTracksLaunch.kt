/*
 * Runs one download as a suspending block: it switches to the IO dispatcher and starts a
 * DownloadManager for the path, reporting through the listener.
 */
package com.garlavio.medo.studio.viewmodels

import app.config.DownloadManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadTracksLaunch(private val listener: DownloadManager.DownloadListener, private val path: String?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            DownloadManager(listener).download(path!!)
        }
    }
}
