/*
 * Drives a song play screen: it loads song detail into LiveData and moves the song's resource
 * files to a connected device. fetchFileUrls resolves one URL per resource, uploadResFile
 * downloads them one at a time, and statusListener chains each download into the next. After the
 * last download, startUpload sends the files and fileSendListener sends them one by one, posting
 * progress and the final result. resFiles, pendingFiles, uploadFiles and currentIndex are shared
 * by these stages, and reset clears them.
 */
package com.garlavio.flowkey.songs.viewmodels

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlavio.DonnerApplication
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.FileData
import com.garlavio.data.G1Song
import com.garlavio.data.G1SongResult
import app.chord2.LyricChordDataUtils
import app.config.DownloadManager2
import app.config.DownloadManager2.DownloadEvent
import app.config.DownloadManager2.DownloadListener
import app.config.DownloadManager2.Failure
import app.config.DownloadManager2.Success
import app.config.FileUtils2
import app.device2.DeviceServerRegistry
import app.device3.ConnectedDevice
import app.device3.DeviceEventAdapter
import app.device3.EventBroadcaster
import app.lyrics.edit.DownloadTask
import app.music.remote.MusicRepository
import app.music.remote.SongRepository
import app.transport.DeviceMessageSender
import kotlinx.coroutines.launch
import org.json.JSONObject
import logging.Logger
import livedata.UnsupportedFilesLiveData
import java.io.File

open class FKBasePlayViewModel(
    val repository: SongRepository,
    val resRepository: MusicRepository
) : PagingViewModel() {
    /**
     * Set by loadSongDetail from the first item that has a chord name; negative values become 0,
     * and the old value stays if no such item exists.
     */
    var pickMarker = 0
    val songResult = MutableLiveData<G1SongResult>()
    /**
     * When no server is found this is null, so sending, resource lookup and sync are all skipped.
     */
    private val fileServer = DeviceServerRegistry.findFlowkeyServer()

    /**
     * resFiles keeps the download order; pendingFiles holds downloaded tasks waiting to be sent,
     * and its head is the one being sent.
     */
    internal val resFiles = arrayListOf<DownloadTask>()
    internal val pendingFiles = arrayListOf<DownloadTask>()
    private val fileSendListener = object : DeviceEventAdapter() {
        override fun onFileSentComplete(server: DeviceMessageSender, taskId: Int, filePath: String) {
            super.onFileSentComplete(server, taskId, filePath)
            // Tasks are matched by path, so each callback removes at most one task, the first one
            // with that path.
            pendingFiles.withIndex().find { it.value.path == filePath }?.apply {
                (server as? ConnectedDevice)?.let {
                    it.canAccessTrack(value.id,value.deviceFileName)
                }
                pendingFiles.remove(value)
                // After the last file, the result goes to uploadDoneLiveData when isUploadAction
                // is set; otherwise it goes to statusLiveData, but only while a run is active
                // (currentIndex >= 0).
                if (pendingFiles.isEmpty()) {
                    if (isUploadAction) {
                        uploadDoneLiveData.postValue(1)
                        isUploadAction = false
                    } else {
                        if (currentIndex >= 0) {
                            statusLiveData.postValue(1)
                        }
                        currentIndex = -1
                    }
                    onQueueDone()
                } else {
                    // More tasks remain, so startUpload sends the new head of the queue.
                    startUpload()
                }
            }
        }

        override fun onFileSentFailed(
            server: DeviceMessageSender,
            taskId: Int,
            filePath: String,
            code: Int
        ) {
            super.onFileSentFailed(server, taskId, filePath, code)
            // The result is reported to the same LiveData that a success would use, but with 0.
            pendingFiles.withIndex().find { it.value.path == filePath }?.apply {
                if (isUploadAction) {
                    uploadDoneLiveData.postValue(0)
                    isUploadAction = false
                } else {
                    if (currentIndex >= 0) {
                        statusLiveData.postValue(0)
                    }
                    currentIndex = -1
                }
            }
        }

        override fun onFileSentSize(
            server: DeviceMessageSender,
            taskId: Int,
            filePath: String,
            sentSize: Long,
            fileSize: Long
        ) {
            super.onFileSentSize(server, taskId, filePath, sentSize, fileSize)
            uploadFiles.withIndex().find { it.value.path == filePath }?.apply {
                value.sentSize = sentSize
                var size = 0L
                var totalSize = 0L
                uploadFiles.forEach {
                    size += it.sentSize
                    totalSize += it.fileSize
                }
                // Progress is the share of bytes sent across uploadFiles. For example, with files
                // of 100 and 300 bytes, the first fully sent and 50 bytes of the second, it is
                // (100+50)/400 = 0.375.
                progressLiveData.postValue(size / totalSize.toFloat())
            }
        }
    }
    internal val statusListener = object : DownloadListener {
        override fun onEvent(status: DownloadEvent) {
            // Downloads report on an IO thread: the queues are kept on the main thread, where the
            // device's send callbacks read them.
            if (Looper.myLooper() != Looper.getMainLooper()) { handler?.post { onEvent(status) }; return }
            if (status is Success) {
                // A successful download is found by its path and queued for sending. Its index
                // decides whether to download the next resource or begin sending.
                resFiles.withIndex().find { it.value.path == status.path }?.apply {
                    pendingFiles.add(value)
                    // With three resFiles, success at index 1 starts index 2. Success at index 2
                    // fails 3 > 3, so sending begins.
                    if (resFiles.size > index + 1) {
                        uploadResFile(resFiles[index + 1])
                    } else {
                        // Sizes are read from the downloaded files on disk, and sentSize starts at
                        // 0 for progress.
                        uploadFiles = pendingFiles.map {
                            FileData(it.path, 0, File(it.path).length())
                        }.toMutableList()
                        startUpload()
                    }
                }
            } else if (status is Failure) {
                // Any failed download ends the run with 0, and later resources are not downloaded.
                statusLiveData.postValue(0)
                currentIndex = -1
            }
        }
    }
    /**
     * Created in init and set to null in onCleared, so events that arrive after clearing are not
     * re-posted.
     */
    private var handler: Handler? = null
    var currentIndex = -1
    val statusLiveData = UnsupportedFilesLiveData()
    internal var uploadFiles: MutableList<FileData> = arrayListOf()
    val progressLiveData = MutableLiveData<Float>()
    val uploadDoneLiveData = UnsupportedFilesLiveData()
    var currentSong: G1Song? = null

    init {
        // The listener is registered for the life of the view model and removed in onCleared.
        EventBroadcaster.getInstance().addListener(fileSendListener)
        handler = Handler(Looper.getMainLooper())
    }

    // Sends the first pending file to the device; the send callbacks continue the queue.
    fun startUpload() {
        // Setting 0 marks a run as active, so the send callbacks post to statusLiveData.
        currentIndex = 0
        if (pendingFiles.isEmpty()) {
            statusLiveData.postValue(0)
            onQueueDone()
            currentIndex = -1
            return
        }
        val task = pendingFiles[0]
        fileServer?.sendFile(task.id,task.path,task.deviceFileName)
    }

    // Resolves download URLs for the song's resource files, then downloads them one after another.
    fun fetchFileUrls() {
        viewModelScope.launch {
            resFiles.clear()
            pendingFiles.clear()
            val resList = getResList()
            // With no resources, the run ends at once with 0.
            if (resList.isEmpty()) {
                statusLiveData.postValue(0)
                currentIndex = -1
                onQueueDone()
                return@launch
            }
            val json = JSONObject()
            // Names are joined with "|" and the trailing bar is cut off, so ["a","b"] becomes
            // "a|b". resList is non-empty here, so the cut is always in range.
            val resFileNames = StringBuffer()
            resList.forEach {
                resFileNames.append(it.second)
                resFileNames.append("|")
            }
            json.put("resFileNames", resFileNames.substring(0, resFileNames.length - 1))
            val flowSnapResult = resRepository.fetchResFileUrls(json)

            if (flowSnapResult.isSucceed) {
                // URLs are paired with resources by position. A missing or blank URL aborts the
                // whole run before any download starts.
                for (i in resList.indices) {
                    val item = resList[i]
                    val url = flowSnapResult.data?.fileUrlList?.getOrNull(i) ?: ""
                    if (TextUtils.isEmpty(url.trim())) {
                        statusLiveData.postValue(0)
                        currentIndex = -1
                        val message = "存在查询不到文件url的情况：" + item.second
                        Logger.instance.log(message)
                        return@launch
                    }
                    resFiles.add(DownloadTask(item.first, item.second, url))
                }
                if (resFiles.isEmpty()) {
                    statusLiveData.postValue(0)
                    currentIndex = -1
                    return@launch
                }
                // Only the first download starts here; statusListener starts each following one.
                uploadResFile(resFiles[0])
                return@launch
            } else {
                statusLiveData.postValue(0)
                currentIndex = -1
            }
        }
    }

    fun uploadResFile(resFile: DownloadTask) {
        viewModelScope.launch {
            val downloadManager2 = DownloadManager2()
            val url = resFile.url
            var path = resFile.path
            // With no path set, the file goes to the cache directory under the name taken from the
            // URL. The path is stored on the task so the Success event's path matches it in
            // statusListener.
            if (TextUtils.isEmpty(path)) {
                path = File(
                    FileUtils2.getCacheDirectory(DonnerApplication.getInstance()),
                    FileUtils2.getFileName(resFile.url) ?: ""
                ).absolutePath
                resFile.path = path
            }
            downloadManager2.download(statusListener, url, path)
        }
    }

    var isUploadAction = false
    fun reset() {
        isUploadAction = false
        currentIndex = -1
        pendingFiles.clear()
        resFiles.clear()
        uploadFiles.clear()
        // After local state is cleared, the server is asked to sync.
        fileServer?.requestSync()
    }

    open fun loadSongDetail(sheetId: Int, isFromCache: Boolean = false) {
        if (!isFromCache) {
            // For a live request for the sheet already loaded, the current result is re-posted
            // without a network call.
            if (songResult.value?.data?.sheetId == sheetId) {
                songResult.postValue(songResult.value)
                return
            }
        }
        viewModelScope.launch {
            val json = JSONObject()
            json.put("sheetId", sheetId)
            val flowSnapResult = repository.getSongDetail(json)
            currentSong = flowSnapResult.data
            // When the chord list is null or empty, prepareRenveVo is run on the loaded data.
            if (flowSnapResult.data?.chordList.isNullOrEmpty()) {
                LyricChordDataUtils.instance.prepareRenveVo(flowSnapResult.data)
            }
            cacheSong()
            val recentPreset = currentSong?.recentPreset
            currentSong?.freeContentData?.list?.find { line ->
                line.list.find {
                    it.chord != null && !it.chord?.chordName.isNullOrEmpty()
                }?.let {
                    pickMarker = if (it.pickMarker < 0) 0 else it.pickMarker
                    return@find true
                }
                false
            }
            // Posted after caching and the pickMarker scan, so observers see both already done.
            songResult.postValue(flowSnapResult)
        }
    }

    /**
     * Has no body; it is called when the send queue finishes or the resource list is empty.
     */
    fun onQueueDone(){
    }

    suspend fun cacheSong() {
        LyricChordDataUtils.instance.computePlayTimes(currentSong)
    }

    internal fun getResList(): List<Pair<Int, String>> {
        // Returns an empty list when there is no server.
        return fileServer?.getSongResFiles(currentSong) ?: arrayListOf()
    }

    fun hasResList(): Boolean {
        // Asks the server again instead of reading resFiles, so it works before any fetch.
        val resList = fileServer?.getSongResFiles(currentSong) ?: arrayListOf()
        return resList.isNotEmpty()
    }

    fun runWithCallback(callback: (thenCallback: Any?) -> Unit) {
        viewModelScope.launch(block = CallbackJob(callback, this))
    }

    override fun onCleared() {
        super.onCleared()
        EventBroadcaster.getInstance().removeListener(fileSendListener)
        // Posts still waiting on the handler are dropped before the handler is released.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    fun refreshSong(isInitiative: Boolean) {
        viewModelScope.launch(block = SongRefreshJob(isInitiative, this))
    }
}
