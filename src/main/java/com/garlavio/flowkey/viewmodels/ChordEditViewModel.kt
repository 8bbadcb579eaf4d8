/*
 * Loads, edits and saves a chord sheet draft held in `song`, reporting outcomes through LiveData.
 * loadSong fetches a sheet by id and makes sure it has at least one content line; setDetail turns
 * plain text into lines and can trigger saveSong. When a local cover file exists, saveSong uploads
 * it first: uploadCover gets an upload target, compresses the image and hands it to S3Uploader,
 * and the listener's onSuccess stores the URL and calls saveSong again, which then encodes the
 * content and posts the draft. The isSaving flag is shared by all these paths so a second save is
 * refused while one is running.
 */
package com.garlavio.flowkey.viewmodels

import id.zelory.compressor.constraint.ResolutionConstraint
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.ApiRepository
import app.chord.PresetCodec
import app.chord2.LyricChordDataUtils
import app.config.FileUtils2
import app.config.S3Uploader
import id.zelory.compressor.Compressor
import app.music.remote.SongRepository
import cloud.zallario.UploadListener
import com.garlavio.DonnerApplication
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.G1LineContentData
import com.garlavio.data.G1Song
import com.garlavio.data.G1SongResult
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import logging.Logger

/**
 * songRepository serves sheet detail and draft saving; commonRepository only supplies the cover
 * upload target.
 */
class ChordEditViewModel(
    val songRepository: SongRepository,
    val commonRepository: ApiRepository,
) : PagingViewModel() {

    /**
     * saveSong always reads this field, not the song passed to setDetail, so edits reach the
     * server only when the caller passes this same instance.
     */
    var song: G1Song? = null
    val songResult = MutableLiveData<G1SongResult>()
    val saveResult = MutableLiveData<G1SongResult>()
    /**
     * Holds the listener's progress values, -1 after a failed upload and 101 after a successful
     * one.
     */
    private val uploadProgress = MutableLiveData<Int>()
    private var isSaving = false
    // Set to false once the sheet is published; drafts can no longer be saved then
    var published = true

    fun loadSong(sheetId: Int) {
        viewModelScope.launch {
            val jsonObject = JSONObject()
            jsonObject.put("sheetId", sheetId)
            val result = songRepository.getSongDetail(jsonObject)
            if (result.isSucceed) {
                // A sheet with no lines gets one line built from a single space, using defaultBeat
                // or 4, so the editor never starts empty.
                if (result.data?.freeContentData?.list.isNullOrEmpty()) {
                    // The container must exist first, because assigning list through a null
                    // freeContentData would silently do nothing.
                    if (result.data?.freeContentData == null) {
                        result.data?.freeContentData = G1LineContentData()
                    }
                    result.data?.freeContentData?.list =
                        LyricChordDataUtils.instance.textToLines(" ", result.data?.defaultBeat ?: 4)
                }
                song = result.data
            }
            // Posted even when the request failed, so observers must check isSucceed; song keeps
            // its previous value then.
            songResult.postValue(result)
        }
    }

    fun setDetail(song: G1Song?, detail: String?, save: Boolean = true) {
        viewModelScope.launch {
            val result = G1SongResult()
            // Null or empty text leaves the existing lines untouched, but the song is still posted
            // below.
            if (!TextUtils.isEmpty(detail)) {
                if (song?.freeContentData == null) {
                    song?.freeContentData = G1LineContentData()
                }
                val lines = LyricChordDataUtils.instance.textToLines(detail ?: " ", song?.defaultBeat ?: 4)
                song?.freeContentData?.list = lines
            }
            result.data = song
            result.rc = 1
            songResult.postValue(result)
            // With no lines there is nothing to encode, so no save is attempted.
            if (save && !song?.freeContentData?.list.isNullOrEmpty()) {
                saveSong()
            }
        }
    }

    fun saveSong() {
        if (!published) {
            Logger.info("已发布，不可保存草稿了")
            return
        }
        if (isSaving) {
            Logger.info("保存中")
            return
        }
        // A cover that still exists locally takes priority; this save ends here and is resumed by
        // the listener's onSuccess.
        if (!TextUtils.isEmpty(song?.coverPath) && File(song?.coverPath!!).exists()) {
            uploadCover(song?.coverPath!!)
            return
        }
        val lines = song?.freeContentData?.list
        // With empty lines nothing is sent and saveResult is never posted.
        if (!lines.isNullOrEmpty()) {
            isSaving = true
            song?.let { song ->
                viewModelScope.launch(Dispatchers.IO) {
                    if (song.freeContentData == null) {
                        song.freeContentData = G1LineContentData()
                    }
                    val freeContent = song.freeContentData
                    val list = if (freeContent?.list != null) freeContent.list else arrayListOf()
                    song.content =
                        LyricChordDataUtils.instance.encodeContent(song.freeContentData, song.difficultyLevel)
                    val jsonObject = JSONObject()
                    // sheetId is sent only when positive; after a successful save the returned id
                    // is written back so later saves carry it.
                    if (song.sheetId > 0) {
                        jsonObject.put("sheetId", song.sheetId)
                    }
                    jsonObject.put("sheetTitle", song.sheetTitle)
                    jsonObject.put("coverUrl", song.coverUrl)
                    jsonObject.put("timeSignature", song.timeSignature)
                    jsonObject.put("original", song.original)
                    jsonObject.put("content", song.content)
                    jsonObject.put("keyName", song.keyName)
                    jsonObject.put("bpm", song.bpm)
                    jsonObject.put("difficultyLevel", song.difficultyLevel)
                    jsonObject.put("defaultBeat", song.defaultBeat)
                    jsonObject.put("genre", song.genre)
                    val defaultPreset = song.defaultPreset
                    if (defaultPreset != null) {
                        jsonObject.put("defaultPreset", PresetCodec.INSTANCE.buildPresetJson(defaultPreset, false, null, 2))
                    }
                    Logger.info("保存草稿")
                    val result = songRepository.saveCreation(jsonObject)
                    if (result.isSucceed) {
                        song.status = result.data?.status
                        // A response without a sheetId sets it to 0, so the next save omits the
                        // id.
                        song.sheetId = result.data?.sheetId ?: 0
                    }
                    saveResult.postValue(result)
                    // Reset on success and failure alike, after the result is posted.
                    isSaving = false
                }
            }
        }
    }

    fun uploadCover(path: String) {
        isSaving = true
        viewModelScope.launch {
            val file = File(path)
            val jsonObject = JSONObject()
            jsonObject.put("uploadType", "IMAGE")
            jsonObject.put("fileSuffix", FileUtils2.getFileExtension(path))
            val result = commonRepository.getAwsS3UploadUrl(jsonObject)
            // Without an upload target the flag is cleared and nothing is posted to
            // uploadProgress.
            val s3Bo = result.data ?: run {
                isSaving = false
                return@launch
            }
            val compressFile = Compressor.compress(
                DonnerApplication.instance,
                file,
                Dispatchers.IO
            ) {
                // Caps the image resolution at 512 by 512 before upload.
                constraint(ResolutionConstraint(512, 512))
            }
            // Completion and progress arrive through uploadListener, not through this coroutine.
            S3Uploader.uploadFromPath(compressFile.absolutePath, s3Bo, uploadListener)
        }
    }

    private val uploadListener = UploadImageListener()

    inner class UploadImageListener : UploadListener {
        override fun onFailure(fileTag: String, filePath: String, errorMsg: String?) {
            Logger.info("uploadImageListener: errorMsg $errorMsg")
            isSaving = false
            uploadProgress.postValue(-1)
        }

        override fun onProgress(fileTag: String, filePath: String, progress: Int) {
            Logger.debug("uploadImageListener: progress $progress")
            uploadProgress.postValue(progress)
        }

        override fun onSuccess(fileTag: String, filePath: String, url: String?) {
            Logger.info("uploadImageListener: succeed")
            uploadProgress.postValue(101)
            // Clearing coverPath stops the following saveSong from uploading the cover again,
            // ending the cycle.
            song?.coverPath = null
            song?.coverUrl = url
            isSaving = false
            // isSaving was cleared just before, otherwise this call would return at the
            // in-progress check.
            saveSong() // 继续上传
        }

    }
}
