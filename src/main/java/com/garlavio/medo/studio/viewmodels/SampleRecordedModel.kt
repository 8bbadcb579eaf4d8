package com.garlavio.medo.studio.viewmodels

import android.text.TextUtils
import audio.AudioWaveform
import com.garlavio.DonnerApplication
import com.garlavio.data.BaseResult
import com.garlavio.data.SongTrack
import app.config.FileUtils2
import app.config.S3Uploader
import constraint.ImageSize
import app.device2.DeviceServerRegistry
import app.imagecompress.ImageCompressor2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import org.json.JSONObject
import app.preset.PresetSongParser
import cloud.zallario.UploadListener

class SampleRecordedModel {

    private suspend fun resolvePresetInfo(track: SongTrack) {
        // The preset is parsed only once per track, and only when the track has a file path.
        // Parsing runs on the IO dispatcher.
        if (track.presetInfo == null && !TextUtils.isEmpty(track.filePath)) {
            track.presetInfo = withContext(Dispatchers.IO) {
                PresetSongParser.parsePresetPath(track.filePath!!)
            }
        }
        // This reads the preset list from currentTrack(), not from the track parameter. Only the
        // first entry's waveform is loaded and posted.
        if (currentTrack()?.presetInfo?.list.isNullOrEmpty().not()) {
            currentTrack()?.presetInfo?.list?.get(0)?.let {
                it.path?.let { path ->
                    presetLiveData().postValue(loadPresetCache(path, presetType()))
                }
            }
        }
        // Assigning value directly, unlike postValue, must happen on the main thread. Both
        // assignments happen after parsing, so observers see the filled presetInfo.
        trackLiveData().value = track
        presetInfoLiveData().value = track.presetInfo
    }

    suspend fun loadPresetCache(path: String, samplesPerPoint: Int) = withContext(Dispatchers.IO) {
        AudioWaveform.WaveformExtractor(path, samplesPerPoint).decodeAmplitudes()
    }

    private suspend fun uploadMusicCoroutine(filePath: String) {
        val result = cloud.configUploadJson(JSONObject().apply {
            put("uploadType", "STORAGE")
            put("fileSuffix", FileUtils2.getFileExtension(filePath))
        })
        // If the upload config has no data, nothing is uploaded and no failure result is posted.
        result.data?.let {
            S3Uploader.uploadFromPath(filePath, it, musicUploadCallback)
            // A connected active server gets upload state 0 once the file has been passed to the
            // uploader.
            val device = DeviceServerRegistry.findActiveMedoServer()
            if (device != null && device.isConnected()) {
                device.sendUploadState(0)
            }
        }
    }

    private suspend fun uploadImageCoroutine(filePath: String) {
        val result = cloud.configUploadJson(JSONObject().apply {
            put("uploadType", "IMAGE")
            put("fileSuffix", FileUtils2.getFileExtension(filePath))
        })
        val data = result.data ?: return

        // The compressed copy is uploaded, not the original file.
        val compressedImageFile = ImageCompressor2.compress(
            DonnerApplication.instance(),
            File(filePath),
            Dispatchers.IO
        ) {
            addConstraint(ImageSize(512, 512))
        }
        S3Uploader.uploadFromPath(compressedImageFile.absolutePath, data, imageUploadCallback)
    }

    private inner class ImageUploadListener : UploadListener {
        override fun onProgress(fileTag: String, filePath: String, progress: Int) {
            Logger.d("uploadImageListener: progress $progress")
            uploadProgress.postValue(progress)
        }

        override fun onFailure(fileTag: String, filePath: String, errorMsg: String?) {
            Logger.i("uploadImageListener: errorMsg $errorMsg")
            // -1 flags a failed upload, 101 a finished one
            uploadProgress.postValue(-1)
            isUploading = false
            uploadMusic.postValue(BaseResult())
        }

        override fun onSuccess(fileTag: String, filePath: String, url: String?) {
            Logger.i("uploadImageListener: succeed")
            uploadProgress.postValue(101)
            // Clearing the local path while setting the URL marks the image as uploaded.
            currentTrack()?.imagePath = null
            currentTrack()?.imageUrl = url
            refreshTrack()
        }
    }

    private inner class MusicUploadListener : UploadListener {
        override fun onProgress(fileTag: String, filePath: String, progress: Int) {
        }

        override fun onFailure(fileTag: String, filePath: String, errorMsg: String?) {
            isUploading = false
            uploadMusic.postValue(BaseResult())
        }

        override fun onSuccess(fileTag: String, filePath: String, url: String?) {
            currentTrack()?.musicFileUrl = url
            // With no active server, the upload ends here. Otherwise handleMusicUploaded continues
            // the flow.
            if (DeviceServerRegistry.findActiveMedoServer() == null) {
                isUploading = false
                uploadMusic.postValue(BaseResult())
                return
            }
            handleMusicUploaded()
        }
    }
}
