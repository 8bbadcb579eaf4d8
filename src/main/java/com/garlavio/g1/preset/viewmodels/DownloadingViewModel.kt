/*
 * Base view model that tracks URLs still downloading: enqueueDownload records a URL and starts its
 * download in viewModelScope, and the shared listener removes it once a finished or error status
 * arrives. Every status reaches the subclass through onStatusChanged first.
 */
package com.garlavio.g1.preset.viewmodels

import androidx.lifecycle.viewModelScope
import com.garlavio.base.viewmodel.PagingViewModel
import app.config.DownloadManager
import kotlinx.coroutines.launch
import logging.Logger

abstract class DownloadingViewModel : PagingViewModel() {

    val pendingUrls: MutableList<String> = ArrayList()

    val downloader = DownloadManager(object : DownloadManager.DownloadListener {
        override fun onStatus(status: DownloadManager.DownloadStatus) {
            onStatusChanged(status)
            if (status is DownloadManager.FinishedStatus) {
                Logger.log("Download success: ${status.url}")
                // remove drops only the first matching entry, so a URL enqueued twice stays listed
                // until its second terminal status.
                pendingUrls.remove(status.url)
            } else if (status is DownloadManager.ErrorStatus) {
                Logger.log("Download failed: ${status.url}")
                pendingUrls.remove(status.url)
            }
        }
    })

    fun enqueueDownload(url: String) {
        pendingUrls.add(url)
        viewModelScope.launch {
            downloader.download(url)
        }
    }

    abstract fun onStatusChanged(status: DownloadManager.DownloadStatus)

}
