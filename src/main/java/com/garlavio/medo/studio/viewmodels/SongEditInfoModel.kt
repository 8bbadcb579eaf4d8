/*
 * Saves an edited song to the server through SongRepository, uploading a local cover image first
 * when one exists, and loads song details for editing. submitSong either builds the save request
 * straight away or diverts to uploadImage, which gets S3 upload data from ApiRepository,
 * compresses the image and hands it to S3Uploader. The inner listener then stores the returned URL
 * on the shared song field and calls submitSong again, which now takes the save branch because
 * imagePath was cleared. Observers get outcomes through saveResult and melodyResult.
 */
package com.garlavio.medo.studio.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garlavio.DonnerApplication
import com.garlavio.data.BaseResult
import com.garlavio.data.MedoSong
import com.garlavio.data.MedoSongResult
import com.jeremyliao.liveeventbus.LiveEventBus
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.ResolutionConstraint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import org.json.JSONObject
import app.account.ApiRepository
import app.account.SongRepository
import cloud.zallario.UploadListener
import app.config.FileUtils2
import app.config.S3Uploader

class SongEditInfoModel(
    internal val repository: SongRepository,
    val commonRepository: ApiRepository
) : ViewModel() {
    /**
     * Holds the song between submitSong and the upload callback, which changes it and submits it
     * again.
     */
    private var song: MedoSong? = null

    private var isSongSet: Boolean = false

    private val uploadImageListener = ImageUploadListener()

    private val uploadProgress = MutableLiveData<Int>()

    val saveResult = MutableLiveData<BaseResult>()

    val melodyResult = MutableLiveData<MedoSongResult>()

    /**
     * Both ids are sent. org.json leaves out a key whose value is null, so a missing id is simply
     * not in the request.
     */
    fun fetchMelody(melodyId: String?, melodySid: String?) {
        viewModelScope.launch {
            val jsonObject = JSONObject().apply {
                put("melodyId", melodyId)
                put("melodySid", melodySid)
            }
            val result = repository.getSongDetail(jsonObject)
            melodyResult.value = result
        }
    }

    fun submitSong(song: MedoSong?) {
        if (song == null) {
            // A null song never reaches the server; it reports an empty BaseResult, the same value
            // used on the upload-data and upload-failure paths.
            saveResult.postValue(BaseResult())
            return
        }

        this.song = song
        isSongSet = true

        // 先上传封面
        if (!song.imagePath.isNullOrEmpty() && File(song.imagePath!!).exists()) {
            uploadImage(song.imagePath!!)
            return
        }

        // 再保存歌曲
        val tagIds = song.tagList?.map { it.tagId }?.joinToString("|")
        val jsonObject = JSONObject().apply {
            if (!song.melodyId.isNullOrEmpty()) {
                put("melodyId", song.melodyId)
            }
            // A null or empty status falls back to PRIVATE.
            put("publishStatus", if (TextUtils.isEmpty(song.publishStatus)) "PRIVATE" else song.publishStatus)
            put("title", song.title)
            put("description", song.description)

            put("imageUrl", song.imageUrl)

            put("midiUrl", song.midiUrl)
            put("mp3Url", song.mp3Url)
            put("fileUrl", song.fileUrl)
            put("fileUuid", song.fileUuid)

            put("tonalityKey", song.tonalityKey)
            put("musicMode", song.musicMode)
            put("tempoStatus", song.tempoStatus)
            put("bpmSet", song.bpmSet)

            // Each slot takes the first track of that category. With no match the id is null and
            // the key is omitted.
            put("bassTrackId", song.trackList?.firstOrNull { it.category == "BASS" }?.trackId)
            put("drumTrackId", song.trackList?.firstOrNull { it.category == "DRUM" }?.trackId)
            put("leadTrackId", song.trackList?.firstOrNull { it.category == "LEAD" }?.trackId)
            put("chordTrackId", song.trackList?.firstOrNull { it.category == "CHORD" }?.trackId)
            put("sampleTrackId", song.trackList?.firstOrNull { it.category == "SAMPLE" }?.trackId)

            put("fromMelodySid", song.fromMelodySid)
            put("fromMelodyId", song.fromMelodyId)

            put("tagIds", tagIds)
        }
        viewModelScope.launch {
            val result = repository.saveSong(jsonObject)
            if (result.isSucceed()) {
                // Only a successful save broadcasts the song on the song_demo_edit_info channel.
                // saveResult gets the result either way.
                LiveEventBus.get<MedoSong?>("song_demo_edit_info").post(song)
            }
            saveResult.value = result
        }
    }

    private fun uploadImage(imagePath: String) {
        viewModelScope.launch {
            val getTokenResult = commonRepository.getAwsS3UploadUrl(JSONObject().apply {
                put("uploadType", "IMAGE")
                put("fileSuffix", FileUtils2.getFileExtension(imagePath))
            })
            // Without upload data the flow stops here and an empty BaseResult is posted, so no
            // save follows.
            val tokenData = getTokenResult.data ?: run {
                saveResult.postValue(BaseResult())
                return@launch
            }
            // Compression runs on Dispatchers.IO and limits the image to a 512 by 512 resolution
            // before the upload.
            val compressedFile = Compressor.compress(
                DonnerApplication.getInstance(),
                File(imagePath),
                Dispatchers.IO
            ) {
                constraint(ResolutionConstraint(512, 512))
            }
            S3Uploader.upload(compressedFile.absolutePath, tokenData, uploadImageListener)
        }
    }

    inner class ImageUploadListener : UploadListener {
        override fun onSuccess(fileTag: String, filePath: String, url: String?) {
            Logger.info("uploadImageListener: succeed")
            uploadProgress.postValue(101)
            // Clearing imagePath before submitting again stops submitSong from uploading a second
            // time and sends it into the save path.
            song?.imagePath = null
            song?.imageUrl = url
            submitSong(song)
        }

        override fun onProgress(fileTag: String, filePath: String, progressInPercentage: Int) {
            Logger.debug("uploadImageListener: progress $progressInPercentage")
            uploadProgress.postValue(progressInPercentage)
        }

        override fun onFailure(fileTag: String, filePath: String, error: String?) {
            Logger.info("uploadImageListener: errorMsg $error")
            // -1 marks a failure. No save follows; saveResult reports the failure.
            uploadProgress.postValue(-1)
            saveResult.postValue(BaseResult())
        }
    }
}
