/*
 * Saves an edited song to the server as a draft, and first uploads a local cover image when the
 * song has one. saveDraft turns the lyric text into line data and encodes it into content. It then
 * builds a JSON request, sends it through songRepository.saveCreation on the IO dispatcher and
 * posts the result to resultLiveData2. When coverPath names an existing file, the save waits.
 * uploadCover fetches an upload target, shrinks the image and hands it to S3Uploader.
 * uploadListener then stores the returned URL and calls saveDraft again with the stashed lyrics.
 * The isSaving flag is shared by all three steps, so calls that arrive while it is set are
 * dropped.
 */
package com.garlavio.g1.creation.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import id.zelory.compressor.constraint.ResolutionConstraint
import app.account.ApiRepository
import app.chord.PresetCodec
import app.chord2.LyricChordDataUtils
import app.config.FileUtils2
import app.config.S3Uploader
import id.zelory.compressor.Compressor
import app.music.remote.MusicRepository
import app.music.remote.SongRepository
import cloud.zallario.UploadListener
import com.garlavio.DonnerApplication
import com.garlavio.data.G1LineContentData
import com.garlavio.data.G1Song
import com.garlavio.data.G1SongResult
import com.garlavio.g1.preset.viewmodels.PresetUploadViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import logging.Logger
import java.io.File

class G1LyricEditViewModel(
    val songRepository: SongRepository,
    val commonRepository: ApiRepository,
    resRepository: MusicRepository,
) :
    PresetUploadViewModel(resRepository) {
    /**
     * Set only through setSong; saveDraft and uploadListener later write content, status, sheetId,
     * coverPath and coverUrl on this same object.
     */
    var song: G1Song? = null
        private set
    fun setSong(song: G1Song?) {
        this.song = song
    }

    val draftState = MutableLiveData<Any>()
    /**
     * True from the start of a cover upload or save until its result or failure; a saveDraft call
     * made while it is true is dropped, not queued.
     */
    private var isSaving = false
    /**
     * Holds the lyrics passed to saveDraft while the cover uploads, so onSuccess can replay the
     * same save.
     */
    private var pendingLrc: String? = null

    /**
     * A null or empty lrc keeps the song's existing freeContentData lines, while non-empty text
     * replaces the line list.
     */
    fun saveDraft(lrc: String? = null) {
        if (isSaving) {
            Logger.info("保存中")
            return
        }
        // A local cover image is uploaded first; the upload listener saves the draft afterwards
        val cover = song?.coverPath
        if (!TextUtils.isEmpty(cover) && File(cover!!).exists()) {
            pendingLrc = lrc
            uploadCover(cover)
            return
        }
        isSaving = true
        val song = song
        song?.also { s ->
            viewModelScope.launch(Dispatchers.IO) {
                if (TextUtils.isEmpty(s.content)) {
                    s.content = " "
                }

                if (!TextUtils.isEmpty(lrc)) {
                    if (s.freeContentData == null) {
                        s.freeContentData = G1LineContentData()
                    }
                    val list = LyricChordDataUtils.instance.textToLines(lrc!!, s.defaultBeat)
                    s.freeContentData?.list = list
                }
                val set = s.freeContentData?.list ?: ArrayList()
                // Content is rebuilt from freeContentData and difficultyLevel, so the request
                // carries the line data even when lrc was empty.
                s.content = LyricChordDataUtils.instance.encodeContent(s.freeContentData, s.difficultyLevel)

                val reqData = JSONObject().apply {
                    // On a first save sheetId is 0 and is left out; the id returned by the server
                    // is stored below, so the next save sends it.
                    if (s.sheetId > 0) put("sheetId", s.sheetId)
                    put("sheetTitle", s.sheetTitle)
                    put("coverUrl", s.coverUrl)
                    put("timeSignature", s.timeSignature)
                    put("original", s.original)
                    put("content", s.content)
                    put("bpm", s.bpm)
                    put("keyName", s.keyName)
                    put("difficultyLevel", s.difficultyLevel)
                    put("defaultBeat", s.defaultBeat)
                    put("genre", s.genre)
                    s.defaultPreset?.also {
                        val presetJson = PresetCodec.INSTANCE.buildPresetJson(it, false, null, 2)
                        put("defaultPreset", presetJson)
                    }
                }
                Logger.info("保存草稿")
                val saveCreation = songRepository.saveCreation(reqData)
                // On failure status and sheetId stay unchanged, but the result is still posted so
                // observers see the error.
                if (saveCreation.isSucceed) {
                    s.status = saveCreation.data?.status
                    s.sheetId = saveCreation.data?.sheetId ?: 0
                }
                resultLiveData2.postValue(saveCreation)
                isSaving = false
            }


        }
    }

    val resultLiveData2 = MutableLiveData<G1SongResult>()
    /**
     * Receives -1 on failure, the uploader's current value while sending, and 101 on success.
     */
    private val progressLiveData2 = MutableLiveData<Int>()

    private fun uploadCover(cover: String) {
        isSaving = true
        viewModelScope.launch {
            val params = JSONObject().apply {
                put("uploadType", "IMAGE")
                put("fileSuffix", FileUtils2.getFileExtension(cover))
            }
            // With no upload target the flag is cleared and nothing is saved; pendingLrc stays set
            // and no progress value is posted.
            val result = commonRepository.getAwsS3UploadUrl(params).data ?: run {
                isSaving = false
                return@launch
            }
            val compress = Compressor.compress(
                DonnerApplication.instance,
                File(cover),
                Dispatchers.IO
            ) {
                // Limits the compressed image's resolution with a 512 by 512 constraint before
                // upload.
                constraint(ResolutionConstraint(512, 512))
            }
            S3Uploader.uploadFromPath(
                compress.absolutePath,
                result,
                uploadListener
            )
        }
    }

    private val uploadListener = object : UploadListener {
        override fun onFailure(fileTag: String, filePath: String, errorMsg: String?) {
            Logger.info("uploadImageListener: errorMsg $errorMsg")
            // coverPath is still set here, so the next saveDraft call tries the upload again.
            isSaving = false
            progressLiveData2.postValue(-1)
        }

        override fun onProgress(fileTag: String, filePath: String, current: Int) {
            Logger.debug("uploadImageListener: progress $current")
            progressLiveData2.postValue(current)
        }

        override fun onSuccess(fileTag: String, filePath: String, imageUrl: String?) {
            Logger.info("uploadImageListener: succeed")
            // 101 marks a finished upload
            progressLiveData2.postValue(101)
            // Clearing coverPath, together with resetting isSaving, lets the saveDraft call below
            // take the direct save path instead of uploading again or returning early.
            song?.coverPath = null
            song?.coverUrl = imageUrl
            isSaving = false
            saveDraft(pendingLrc)
        }
    }

    override fun onUploadFinished() {

    }
}
