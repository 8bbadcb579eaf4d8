package com.garlavio.medo.studio.viewmodels

import androidx.lifecycle.viewModelScope
import logging.Logger
import cloud.zallario.UploadListener
import kotlinx.coroutines.launch

/**
 * Receives S3 upload callbacks for the song image and updates the model.
 */
class UploadImageListener(private val model: DemoRecordModel) : UploadListener {
    override fun onProgress(fileTag: String, filePath: String, progress: Int) {
        Logger.debug("uploadImageListener: progress $progress")
    }

    override fun onSuccess(fileTag: String, filePath: String, imageUrl: String?) {
        Logger.info("uploadImageListener: succeed")
        val medoSong = model.songLiveData.value
        if (medoSong != null) {
            // On success the local path is dropped and the returned URL is stored instead.
            medoSong.imagePath = null
        }
        val musicSong = model.songLiveData.value
        if (musicSong != null) {
            musicSong.imageUrl = imageUrl
        }
        // Runs after both fields are set, so the update sees the new values.
        model.startSave(model.saveCallback)
    }

    override fun onFailure(fileTag: String, filePath: String, errorMsg: String?) {
        Logger.info("uploadImageListener: errorMsg $errorMsg")
        // Failure ends the save as an upload failure, on the main thread (this runs on the
        // uploader's thread), and the song is not updated.
        model.viewModelScope.launch { model.uploadListener.onFailure(fileTag, filePath, errorMsg) }
    }
}
