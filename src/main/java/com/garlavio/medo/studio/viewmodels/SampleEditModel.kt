/*
 * Publishes a new sample track or saves edits to an existing one. A submit call first compresses
 * and uploads a local cover image if one exists. A new track then has its audio file uploaded. The
 * track's fields are saved last, through the song repository. Each upload first asks the API
 * repository for an upload URL, and an upload failure ends the chain by posting an empty
 * BaseResult to resultLiveData. The track must be assigned before any submit call. The isEdit
 * flag, set by the submit that started the chain, decides which branch the image callback and
 * saveTrack take.
 */
package com.garlavio.medo.studio.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ApiRepository
import app.account.SongRepository
import app.config.FileUtils2
import app.config.S3Uploader
import app.config.UserSession
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.ResolutionConstraint
import cloud.zallario.UploadListener
import com.garlavio.DonnerApplication
import com.garlavio.data.BaseResult
import com.garlavio.data.SongTrack
import logging.Logger
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File

class SampleEditModel(
    val repository: SongRepository,
    val commonRepository: ApiRepository
) : ViewModel() {
    /**
     * Must be set before submitAsNew or submitAsEdit; the upload callbacks and saveTrack read and
     * change this same object.
     */
    lateinit var track: SongTrack
    /**
     * Carries either an empty BaseResult from a failed upload step or the repository's save
     * result, whether it succeeded or not.
     */
    val resultLiveData = MutableLiveData<Any>()

    var uploadPath: String = ""

    /**
     * Overwritten by whichever submit method runs, so the shared image callback can resume the
     * same flow afterwards.
     */
    var isEdit: Boolean = true
        private set

    private val imageUploadListener = object : UploadListener {
        override fun onFailure(fileTag: String, filePath: String, errorMsg: String?) {
            // An image failure logs and posts an empty result, and the submit stops here.
            Logger.info("uploadImageListener: errorMsg $errorMsg")
            resultLiveData.postValue(BaseResult())
        }

        override fun onProgress(fileTag: String, filePath: String, progress: Int) {
            Logger.debug("uploadImageListener: progress $progress")
        }

        override fun onSuccess(fileTag: String, filePath: String, url: String?) {
            Logger.info("uploadImageListener: succeed")
            // Clearing imagePath makes the re-entered submit method skip the image step and go on
            // to the music upload or the save.
            track.imagePath = null
            track.imageUrl = url
            if (isEdit) {
                submitAsEdit()
            } else {
                submitAsNew()
            }
        }
    }

    private fun uploadImage(imagePath: String) {
        viewModelScope.launch {
            val params = JSONObject()
            params.put("uploadType", "IMAGE")
            params.put(
                "fileSuffix",
                FileUtils2.getFileExtension(imagePath)
            )
            // If no upload URL comes back, nothing is uploaded and an empty result is posted.
            val urlResult = commonRepository.getAwsS3UploadUrl(params)
            if (urlResult.data == null) resultLiveData.postValue(BaseResult())
            urlResult.data?.let {
                // The compressed file, limited by a 512 by 512 resolution constraint and produced
                // on the IO dispatcher, is uploaded instead of the original image.
                val file = Compressor.compress(
                    DonnerApplication.instance,
                    File(imagePath),
                    Dispatchers.IO
                ) {
                    constraint(
                        ResolutionConstraint(512, 512)
                    )
                }
                S3Uploader.uploadFromPath(file.absolutePath, it, imageUploadListener)
            }
        }
    }

    private fun uploadMusic(filePath: String) {
        viewModelScope.launch {
            val params = JSONObject()
            params.put("uploadType", "STORAGE")
            params.put(
                "fileSuffix",
                FileUtils2.getFileExtension(filePath)
            )
            val urlResult = commonRepository.getAwsS3UploadUrl(params)
            // Same URL request as the image step but with the STORAGE type; null data posts an
            // empty result and nothing is uploaded.
            if (urlResult.data == null) resultLiveData.postValue(BaseResult())
            urlResult.data?.let {
                // The audio is sent uncompressed, and success stores the returned URL and goes
                // straight to saveTrack.
                S3Uploader.uploadFromPath(filePath, it, object : UploadListener {
                    override fun onFailure(fileTag: String, filePath: String, errorMsg: String?) {
                        resultLiveData.postValue(BaseResult())
                    }

                    override fun onProgress(fileTag: String, filePath: String, progress: Int) {
                    }

                    override fun onSuccess(fileTag: String, filePath: String, url: String?) {
                        track.musicFileUrl = url
                        saveTrack()
                    }
                })
            }
        }
    }

    private fun saveTrack() {
        viewModelScope.launch {
            val params = JSONObject()
            // trackId is sent only when it is at least 1, so a track without a positive id is
            // saved without that field.
            if (track.trackId >= 1L) {
                params.put("trackId", track.trackId)
            }
            params.put("category", track.category)
            params.put("imageUrl", track.imageUrl)
            params.put("title", track.title)
            params.put("musicFileDecode", track.musicFileDecode)
            params.put("musicFileUrl", track.musicFileUrl)
            params.put("musicFileUuid", track.musicFileUuid)
            val result = if (isEdit) {
                repository.saveTrackEdit(params)
            } else {
                repository.saveTrack(params)
            }
            if (result.isSucceed) {
                // update track, then post to needed pages
                if (isEdit) {
                    LiveEventBus.get<SongTrack>("song_track_edit").post(track)
                } else {
                    // For a new track, the ids and flags from the response and the current user's
                    // profile are copied onto the local track before it is broadcast on
                    // song_track_add.
                    result.data?.let {
                        val user = UserSession.getUser()
                        if (user != null) {
                            track.userId = user.userId
                            track.userAvatarUrl = user.avatarUrl
                            track.userNickName = user.nickName
                        }
                        track.trackId = it.trackId
                        track.trackSid = it.trackSid

                        // The category is forced to SAMPLE locally, even though the request sent
                        // track.category.
                        track.category = "SAMPLE"
                        track.uid = it.uid
                        track.userIdentityType = it.userIdentityType
                        track.hasFollow = it.hasFollow
                        track.beSelfOwn = it.beSelfOwn

                        track.publishStatus = it.publishStatus

                        track.beVisitable = true
                    }
                    LiveEventBus.get<SongTrack>("song_track_add").post(track)
                }
            }
            // Uses value rather than postValue because viewModelScope runs on the main dispatcher.
            resultLiveData.value = result
        }
    }

    fun submitAsNew() {
        isEdit = false
        // If the image file no longer exists, the image step is skipped and the flow continues
        // with the existing image fields.
        if (!TextUtils.isEmpty(track.imagePath)) {
            val imagePath = track.imagePath!!
            if (File(imagePath).exists()) {
                uploadImage(imagePath)
                return
            }
        }
        // filePath must be non-null here, or the !! throws.
        uploadMusic(track.filePath!!)
    }

    fun submitAsEdit() {
        isEdit = true
        if (!TextUtils.isEmpty(track.imagePath)) {
            val imagePath = track.imagePath!!
            if (File(imagePath).exists()) {
                uploadImage(imagePath)
                return
            }
        }
        // Edits never upload music again; only the track's fields are saved.
        saveTrack()
    }
}
