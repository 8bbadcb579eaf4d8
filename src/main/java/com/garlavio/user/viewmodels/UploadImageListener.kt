/*
 * Relays upload events to ProfileViewModel's uploadProgress, using values outside 0–100 to mark
 * outcomes, and saves the avatar URL on success.
 */
package com.garlavio.user.viewmodels

import logging.Logger
import cloud.zallario.UploadListener

class UploadImageListener(private val viewModel: ProfileViewModel) : UploadListener {

    override fun onSuccess(fileTag: String, filePath: String, url: String?) {
        Logger.info("uploadImageListener: succeed")
        // Each handler writes view model state inside runOnUiThread, so updates land on that
        // thread.
        viewModel.runOnUiThread {
            // The url may be null and is passed on unchanged.
            viewModel.saveAvatarUrl(url)
            // 101 marks a finished upload
            viewModel.uploadProgress().value = 101
        }
    }

    override fun onFailure(fileTag: String, filePath: String, errorMsg: String?) {
        Logger.info("uploadImageListener: errorMsg $errorMsg")
        viewModel.runOnUiThread {
            // -1 marks a failed upload
            viewModel.uploadProgress().value = -1
        }
    }

    override fun onProgress(fileTag: String, filePath: String, progress: Int) {
        Logger.debug("uploadImageListener: progress $progress")
        viewModel.runOnUiThread {
            viewModel.uploadProgress().value = progress
        }
    }
}
