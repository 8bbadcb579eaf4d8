/*
 * Saves a user-created song, first uploading its local cover image if one exists. submitSong
 * checks for a cover file. If there is one, uploadCover gets upload info, compresses the image and
 * uploads it. The listener's onSuccess then stores the returned URL, clears the local path and
 * calls submitSong again, which this time posts the repository's save result. Every failure posts
 * an empty G1SongResult to saveResult so observers stop waiting, and uploadProgress also gets -1
 * on failure.
 */
package com.garlavio.g1.creation.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.ApiRepository
import app.chord2.LyricChordDataUtils
import com.garlavio.DonnerApplication
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.G1LineContentData
import com.garlavio.data.G1Song
import com.garlavio.data.G1SongResult
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.ResolutionConstraint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import org.json.JSONObject
import app.chord.PresetCodec
import app.music.remote.SongRepository
import app.config.FileUtils2
import app.config.S3Uploader
import cloud.zallario.UploadListener as CloudUploadListener

class G1SongCreateViewModel(
    val repository: SongRepository,
    val commonRepository: ApiRepository
) : PagingViewModel() {
    /**
     * An inner class, so the upload callbacks can reach song, uploadProgress and saveResult;
     * postValue lets them update LiveData from any thread.
     */
    inner class UploadListener : CloudUploadListener {
        override fun onFailure(fileTag: String, filePath: String, errorMsg: String?) {
            Logger.info("uploadImageListener: errorMsg $errorMsg")
            uploadProgress.postValue(-1)
            saveResult.postValue(G1SongResult())
        }

        override fun onProgress(fileTag: String, filePath: String, progress: Int) {
            Logger.debug("uploadImageListener: progress $progress")
            uploadProgress.postValue(progress)
        }

        override fun onSuccess(fileTag: String, filePath: String, url: String?) {
            Logger.info("uploadImageListener: succeed")
            // 101 marks a finished upload
            uploadProgress.postValue(101)
            // Clearing coverPath is what makes the next submitSong skip the upload branch; without
            // it each success would start another upload.
            song?.coverPath = null
            song?.coverUrl = url
            submitSong()
        }
    }

    var song: G1Song? = null

    private val uploadProgress = MutableLiveData<Int>()
    val saveResult = MutableLiveData<G1SongResult>()
    private val uploadListener = UploadListener()

    fun submitSong() {
        val song = song ?: run {
            saveResult.postValue(G1SongResult())
            return
        }

        // Only a non-empty path to an existing file triggers an upload; a path to a missing file
        // is ignored and the song is saved with its current coverUrl.
        if (!TextUtils.isEmpty(song.coverPath) && File(song.coverPath!!).exists()) {
            uploadCover(song.coverPath!!)
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            if (song.freeContentData == null) {
                song.freeContentData = G1LineContentData()
            }
            val lines = song.freeContentData?.list ?: mutableListOf()

            // content is re-encoded from freeContentData and difficultyLevel on every save,
            // replacing whatever song.content held.
            song.content = LyricChordDataUtils.instance.encodeContent(song.freeContentData, song.difficultyLevel)
            val data = JSONObject().apply {
                // sheetId is sent only when positive, so a song with sheetId 0 is saved without
                // the key.
                if (song.sheetId > 0) put("sheetId", song.sheetId)
                put("sheetTitle", song.sheetTitle)
                put("coverUrl", song.coverUrl)
                put("timeSignature", song.timeSignature)
                put("original", song.original)
                put("content", song.content)
                put("difficultyLevel", song.difficultyLevel)
                put("defaultBeat", song.defaultBeat)
                put("keyName", song.keyName)
                put("bpm", song.bpm)
                put("genre", song.genre)
                // The boolean publish flag becomes status PUBLIC when true, else PRIVATE.
                if (song.publish) put("status", "PUBLIC") else put("status", "PRIVATE")

                song.defaultPreset?.let {
                    put("defaultPreset", PresetCodec.INSTANCE.buildPresetJson(it, false, null, 0))
                }
            }

            Logger.info("保存草稿")
            saveResult.postValue(repository.saveCreation(data))
        }
    }

    private fun uploadCover(url: String) {
        viewModelScope.launch {
            val json = JSONObject().apply {
                put("uploadType", "IMAGE")
                put("fileSuffix", FileUtils2.getFileExtension(url))
            }
            val response = commonRepository.getAwsS3UploadUrl(json)
            // Without upload info the coroutine ends here; an empty saveResult ends the wait.
            val uploadInfo = response.data ?: run {
                saveResult.postValue(G1SongResult())
                return@launch
            }
            // Compression runs on Dispatchers.IO and limits the image with a 512 by 512 resolution
            // constraint before uploadFromPath sends the compressed copy.
            val compressed = Compressor.compress(DonnerApplication.getInstance(), File(url), Dispatchers.IO) {
                constraint(ResolutionConstraint(512, 512))
            }
            S3Uploader.uploadFromPath(compressed.absolutePath, uploadInfo, uploadListener)
        }
    }
}
