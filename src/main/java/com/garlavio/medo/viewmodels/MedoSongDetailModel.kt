/*
 * Holds the state behind a song detail screen: LiveData fields for the song result, a comment
 * list, a loading flag and download status, plus methods that launch repository calls or block
 * objects in viewModelScope and pass results to caller callbacks. Several block objects are built
 * with this model, so they can reach its fields and flags. startSamplePlayback downloads the
 * song's fileUrl through a lazily created DownloadManager. Its listener parses the finished file,
 * attaches presets to tracks in songResultLiveData, and sends the file to the active device when
 * it is connected.
 */
package com.garlavio.medo.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.CommentRepository
import app.account.FollowRepository
import com.garlavio.data.CommentListResult
import app.account.PostRepository
import app.account.SongRepository
import app.config.DownloadManager
import app.device.ble2.MedoDevice
import app.device2.DeviceServerRegistry
import app.preset.PresetSongParser
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.BaseResult
import com.garlavio.data.Comment
import com.garlavio.data.CommentWrapper
import com.garlavio.data.MedoSongResult
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File
import java.util.Locale

/**
 * repository is public and the other two repositories are internal, so the block objects launched
 * below can reach them through this model.
 */
class MedoSongDetailModel(
    val repository: SongRepository,
    private val communityRepository: PostRepository,
    internal val commentRepository: CommentRepository,
    internal val followRepository: FollowRepository
) : PagingViewModel() {

    /**
     * The download listener changes fields inside this value's data in place without setting a new
     * value, so observers are not notified of those changes.
     */
    val songResultLiveData = MutableLiveData<MedoSongResult>()
    val trackLiveData = MutableLiveData<CommentListResult>()
    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Set with postValue from the download listener, so the status may be delivered from a thread
     * other than the main one.
     */
    val statusLiveData = MutableLiveData<DownloadManager.DownloadStatus>()

    fun followSong(songId: String?, like: Boolean, callbacks: (BaseResult) -> Unit) {
        viewModelScope.launch(block = SetFavoriteState(like, this, songId, callbacks))
    }

    fun fetchSongDetail(songId: String?, callbacks: (BaseResult) -> Unit) {
        // TextUtils.isEmpty is true for both null and "", so either one answers at once with an
        // empty BaseResult and no coroutine is launched.
        if (TextUtils.isEmpty(songId)) {
            callbacks(BaseResult())
        } else {
            viewModelScope.launch(block = FetchUserProfile(callbacks, this, songId))
        }

    }

    fun loadMelodyDetail(melodyId: String?, callback: (BaseResult?) -> Unit) {
        // A null id returns without ever calling callback, unlike fetchSongDetail, which always
        // answers.
        if (melodyId == null) {
            return
        }
        viewModelScope.launch {
            repository.blockSong(
                JSONObject().apply {
                    put("melodyId", melodyId)
                }
            ).also {
                callback(it)
            }
        }
    }

    fun toggleCommentLike(
        comment: Comment,
        callbacks: (BaseResult) -> Unit
    ) {
        viewModelScope.launch {
            // Requests the opposite of the current like state, and a null isCommentLike counts as
            // false, so it asks for true; commentId must be non-null.
            commentRepository.updateCommentLike(
                comment.commentId!!,
                !(comment.isCommentLike ?: false)
            ).also {
                callbacks(it)
            }
        }
    }

    fun loadComments(
        commentId: String?,
        wrapper: CommentWrapper? = null,
        callbacks: (BaseResult, CommentWrapper?) -> Unit
    ) {
        viewModelScope.launch {
            // commentId must be non-null; wrapper is handed back unchanged so the caller can match
            // the reply to the item it came from.
            commentRepository.getMelodyCommentDetail(commentId!!).also {
                callbacks(it, wrapper)
            }
        }
    }

    fun loadMelodyCollect(
        melodyId: String?,
        callback: (BaseResult?) -> Unit
    ) {
        if (melodyId == null) {
            return
        }
        viewModelScope.launch {
            repository.deleteSong(
                JSONObject().apply {
                    put("melodyId", melodyId)
                }
            ).also {
                callback(it)
            }
        }
    }

    fun fetchCommentList(commentListId: String?, callbacks: (BaseResult) -> Unit) {
        // Empty or null ids are handled as in fetchSongDetail.
        if (TextUtils.isEmpty(commentListId)) {
            callbacks(BaseResult())
        } else {
            viewModelScope.launch(block = FetchUserInfo(callbacks, this, commentListId))
        }

    }

    fun renameSong(songId: String?, name: String?) {
        viewModelScope.launch(block = FetchMelodyDetail(songId, name, this))
    }

    /**
     * Built on first use, which is the download in startSamplePlayback.
     */
    private val downloader: DownloadManager by lazy {
        DownloadManager(object : DownloadManager.DownloadListener {
            override fun onStatus(status: DownloadManager.DownloadStatus) {
                statusLiveData.postValue(status)
                when (status) {
                    is DownloadManager.FinishedStatus -> {
                        // The parse result may be null, and that null replaces songInfo.
                        val preset2 = PresetSongParser.INSTANCE.parseSongFile(File(status.path)).also {
                            songResultLiveData.value?.data?.songInfo = it
                        }
                        // Only the first track whose category is exactly "SAMPLE" gets the preset
                        // whose trackType equals 5; if no preset matches, its presetInfo becomes
                        // null.
                        val track =
                            songResultLiveData.value?.data?.trackList?.find { it.category == "SAMPLE" }
                        track?.presetInfo =
                            preset2?.presetList?.find { it.param?.trackType?.toInt() == 5 }
                        if (track?.presetInfo?.list?.isNotEmpty() == true) {
                            // The track's wav path is the first preset entry's path.
                            track.wavPath = track.presetInfo?.list?.get(0)?.path
                        }

                        // assign each preset file to the track whose category appears in its file name
                        for (i in 0 until 5) {
                            // At most five entries are read; a list of 3 covers indices 0 to 2 and
                            // the rest are skipped.
                            if ((preset2?.list?.size ?: 0) > i) {
                                val list = preset2?.list!![i]
                                if (!TextUtils.isEmpty(list.path)) {
                                    val preset =
                                        PresetSongParser.INSTANCE.parsePresetFile(File(list.path!!), true)

                                    val track2 =
                                        songResultLiveData.value?.data?.trackList?.find {
                                            // Upper-case containment, so "DRUM_01.wav" matches a
                                            // track with category "drum", and the first matching
                                            // track wins. A null category is replaced with " ", so
                                            // such a track matches only file names that contain a
                                            // space.
                                            list.fileName?.uppercase(
                                                Locale.ROOT
                                            )
                                                ?.contains(
                                                    (it.category?.uppercase(Locale.ROOT) ?: " ")
                                                ) == true
                                        }
                                    track2?.presetInfo = preset
                                }
                            }
                        }
                        val device = DeviceServerRegistry.findActiveMedoServer()
                        // The file goes to the device only if an active server exists and is
                        // connected at the moment the download finishes.
                        if (device != null && device.isConnected) {
                            device.sendFile(
                                1,
                                status.path,
                                preset2?.uuid + "-" + "medo" + ".song",
                                false
                            )
                        }
                    }
                    is DownloadManager.ErrorStatus -> {
                        // Clears the loading flag only when a download started by
                        // startSamplePlayback is still marked as in progress.
                        if (downloading) {
                            downloading = false
                            loadingLiveData.postValue(false)
                        }
                    }
                    else -> {
                    }
                }
            }

        })
    }

    var fetching = false
    var pending = false
    var ready = false

    fun loadSong(songId: String?) {
        // While fetching or pending is set, further calls are ignored; fetching is set before the
        // launch, so two calls on the same thread cannot both launch.
        if (fetching || pending) {
            return
        }
        fetching = true
        viewModelScope.launch(block = LoadCommentPage(songId, this))
    }

    var downloading = false
    fun startSamplePlayback() {
        // The active server is looked up twice: the first is told to stop what it plays (mode 2),
        // and playback starts only on what the second lookup finds.
        DeviceServerRegistry.findActiveMedoServer()?.let {
            MedoDevice.DeviceCommands.disconnect(it)
        }
        DeviceServerRegistry.findActiveMedoServer()?.let {
            it.startPlayback()
        }
        // Nothing is downloaded when there is no current result or it has no fileUrl.
        songResultLiveData.value?.data?.fileUrl?.let { f ->
            viewModelScope.launch {
                downloading = true
                downloader.download(f)
            }
        }
    }

    fun stopPlayback() {
        // stopRecording is sent only to a connected server.
        DeviceServerRegistry.findActiveMedoServer()?.let {
            if (it.isConnected) {
                it.stopRecording()
            }
        }
    }

    fun postComment(
        songId: String?,
        commentContent: String,
        comment: Comment,
        callbacks: (BaseResult, Comment) -> Unit
    ) {
        // All work, including any use of commentContent and comment, happens in the block, which
        // gets the callback and this model.
        viewModelScope.launch(block = PostComment(comment, songId, commentContent, callbacks, this))
    }
}
