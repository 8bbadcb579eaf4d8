/*
 * Keeps the song being edited on the chord and lyric screen: it loads it from the song repository,
 * lets callers replace its lyric-chord lines, and saves it as a draft. Saving has two stages. A
 * local cover file is first compressed and uploaded to S3, and the listener's success callback
 * stores the returned URL and calls saveDraft again, which then encodes the lines into content and
 * posts every field. The isSaving flag is shared by saveDraft, uploadCover and the listener, and
 * saveDraft returns early while it is set. Results reach observers through songResult, saveResult
 * and coverProgress.
 */
package com.garlavio.g1.creation.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.ApiRepository
import app.chord2.LyricChordDataUtils
import com.garlavio.DonnerApplication
import com.garlavio.data.ChordLyricLine
import com.garlavio.data.G1LineContentData
import com.garlavio.data.G1Song
import com.garlavio.data.G1SongResult
import com.garlavio.g1.preset.viewmodels.PresetUploadViewModel
import id.zelory.compressor.constraint.ResolutionConstraint
import id.zelory.compressor.Compressor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import org.json.JSONObject
import app.chord.PresetCodec
import app.music.remote.MusicRepository
import app.music.remote.SongRepository
import cloud.zallario.UploadListener
import app.config.FileUtils2
import app.config.S3Uploader
import java.io.File

/**
 * 主要功能：当前编辑的chord界面数据维护
 */
open class G1ChordEditViewModel(
    val songRepository: SongRepository,
    val commonRepository: ApiRepository,
    resRepository: MusicRepository
) : PresetUploadViewModel(resRepository) {
    /**
     * One listener instance is reused for every cover upload; being an inner class, its callbacks
     * change this view model's currentSong and isSaving.
     */
    private val uploadListener = CoverUploadListener()
    var currentSong: G1Song? = null
    val songResult = MutableLiveData<G1SongResult>()
    /**
     * Set when a cover upload or draft save starts and cleared when it ends or fails; while true,
     * saveDraft ignores calls.
     */
    private var isSaving = false
    var canDraft = true
    val saveResult = MutableLiveData<G1SongResult>()
    /**
     * Carries upload progress from the uploader, -1 on failure and 101 once the upload is done.
     */
    private val coverProgress = MutableLiveData<Int>()


    /**
     * The result is posted whether or not the request succeeded, so observers also see failures;
     * currentSong is replaced only on success.
     */
    fun loadSheet(sheetId: Int) {
        viewModelScope.launch {
            val params = JSONObject()
            params.put("sheetId", sheetId)
            val result = songRepository.getSongDetail(params)
            if (result.isSucceed) {
                // 没有内容时，用一行空白和默认拍数初始化
                if (result.data?.freeContentData?.list.isNullOrEmpty()) {
                    // defaultBeat comes from the loaded song, or 4 if there is none.
                    if (result.data?.freeContentData == null){
                        result.data?.freeContentData = G1LineContentData()
                    }
                    result.data?.freeContentData?.list = LyricChordDataUtils.instance.textToLines(
                        " ", result.data?.defaultBeat ?: 4
                    )
                }
                currentSong = result.data
            }
            songResult.postValue(result)
        }
    }

    override fun onUploadFinished() {

    }

    // 有一个没上传完不保存
    fun saveDraft() {
        // 1, 已发布不可保存草稿
        if (!canDraft) {
            Logger.debug("已发布，不可保存草稿了")
            return
        }

        // 2, 有地方保存草稿，本轮保存尚未完成
        if (isSaving) {
            Logger.debug("保存中")
            return
        }

        // 3, 上传封面
        if (!TextUtils.isEmpty(currentSong?.coverPath)) {
            // A cover file that still exists is uploaded first and this call stops here; the draft
            // is saved later from onSuccess. If the file is gone, saving goes on with the existing
            // coverUrl.
            val uploadFile = File(currentSong!!.coverPath)
            if (uploadFile.exists()) {
                uploadCover(currentSong?.coverPath!!)
                return
            }
        }
        if (currentSong?.freeContentData == null) {
            currentSong?.freeContentData = G1LineContentData()
        }
        // 4. 没歌词不可保存
        val list = currentSong?.freeContentData?.list
        // Returning here, before isSaving is set, leaves no lock behind.
        if (list.isNullOrEmpty()) return

        // 最终保存草稿
        isSaving = true
        val song = currentSong ?: return
        viewModelScope.launch(Dispatchers.IO) {
            if (song.freeContentData == null) song.freeContentData = G1LineContentData()
            song.freeContentData?.list ?: ArrayList<ChordLyricLine>()

            // 5, 把自由图文数据编码保存在content中
            song.content = LyricChordDataUtils.instance.encodeContent(song.freeContentData, song.difficultyLevel)
            val params = JSONObject()
            // A new song has sheetId 0 and is sent without one; the id returned on success is
            // stored below, so later saves send it.
            if (song.sheetId > 0)
                params.put("sheetId", song.sheetId)
            params.put("sheetTitle", song.sheetTitle)
            params.put("coverUrl", song.coverUrl)
            params.put("timeSignature", song.timeSignature)
            params.put("original", song.original)
            params.put("content", song.content)
            params.put("keyName", song.keyName)
            params.put("bpm", song.bpm)
            params.put("difficultyLevel", song.difficultyLevel)
            params.put("defaultBeat",song.defaultBeat)
            params.put("genre", song.genre)
            song.defaultPreset?.let {
                params.put("defaultPreset", PresetCodec.INSTANCE.buildPresetJson(it, false, null, 2))
            }

            Logger.debug("保存草稿")
            val result = songRepository.saveCreation(params)
            if (result.isSucceed) {
                song.status = result.data?.status
                song.sheetId = result.data?.sheetId ?: 0
            }
            saveResult.postValue(result)
            // Cleared after the result is posted, whether the save succeeded or not.
            isSaving = false
        }
    }

    /**
     * Non-blank text replaces the song's lines, while empty text keeps the existing ones. A result
     * with rc 1 is posted so the list refreshes. saveDraft reads currentSong, not the song
     * argument.
     */
    fun setDetail(song: G1Song?, lyricsChords: String?, saveIfFilled: Boolean = true) {
        viewModelScope.launch {
            val result = G1SongResult()
            if (!TextUtils.isEmpty(lyricsChords)) {
                if (song?.freeContentData == null) song?.freeContentData = G1LineContentData()
                val lines = LyricChordDataUtils.instance.textToLines(
                        lyricsChords?: " ",
                        song?.defaultBeat ?: 4
                    )
                song?.freeContentData?.list = lines
            }
            result.data = song
            result.rc = 1
            // 数据修改后通知列表更新
            songResult.postValue(result)
            // 是否立即存草稿
            if(saveIfFilled && !song?.freeContentData?.list.isNullOrEmpty()) {
                saveDraft()
            }
        }
    }

    /**
     * Asks for an S3 upload target for the file's suffix and, if none comes back, clears isSaving
     * and stops. Otherwise the image is compressed on the IO dispatcher to fit within 512 by 512
     * before upload, and completion arrives through CoverUploadListener.
     */
    private fun uploadCover(imagePath: String) {
        isSaving = true
        viewModelScope.launch {
            val fileSuffix = FileUtils2.getFileExtension(imagePath)
            val paramArray = JSONObject()
            paramArray.put("uploadType", "IMAGE")
            paramArray.put("fileSuffix", fileSuffix)
            val response = commonRepository.getAwsS3UploadUrl(paramArray)
            val jsonObject = response.data ?: run {
                isSaving = false
                return@launch
            }
            val imageFile = File(imagePath)
            val compressedImage = Compressor.compress(
                DonnerApplication.instance,
                imageFile,
                Dispatchers.IO
            ) {
                constraint(ResolutionConstraint(512, 512))
            }
            S3Uploader.uploadFromPath(compressedImage.absolutePath,
                jsonObject, uploadListener)
        }
    }

    inner class CoverUploadListener : UploadListener {
        override fun onFailure(fileTag: String, filePath: String, errorMsg: String?) {
            Logger.debug("uploadImageListener: errorMsg $errorMsg")
            // coverPath is kept on failure, so the next saveDraft call tries the upload again
            // before saving.
            isSaving = false
            coverProgress.postValue(-1)
        }

        override fun onProgress(fileTag: String, filePath: String, progress: Int) {
            Logger.verbose("uploadImageListener: progress $progress")
            coverProgress.postValue(progress)
        }

        override fun onSuccess(fileTag: String, filePath: String, url: String?) {
            Logger.debug("uploadImageListener: succeed")
            // 101 表示上传完成
            coverProgress.postValue(101)
            // Clearing the path lets the saveDraft call below skip the upload step and save with
            // the new coverUrl; if it stayed set, each success would start another upload.
            currentSong?.coverPath = null
            currentSong?.coverUrl = url
            isSaving = false
            saveDraft()
        }
    }
}
