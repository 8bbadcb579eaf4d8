/*
 * Loads a song's details and moves its resource files to a connected preset device. getDetail
 * fetches the song, builds chords when needed, converts its ticks and may download its lead MIDI
 * file. sendSongFiles and sendLeadMidiFile turn file names into URLs and download the files one
 * after another through downloadListener, then queue them in pendingFiles. sendNextFile sends the
 * head of that queue, and sessionListener's callbacks remove each finished file, start the next,
 * report byte progress and post 1 or 0. The queues, currentIndex and isProcessing are shared by
 * all these paths, and resetState clears them.
 */
package com.garlavio.g1.creation.viewmodels

import app.transport.DeviceMessageSender
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlavio.DonnerApplication
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.FileData
import com.garlavio.data.FileUrlListResult
import com.garlavio.data.G1Song
import com.garlavio.data.BaseResult
import com.garlavio.data.G1SongResult
import com.garlavio.device.data.QuarolioDevice
import app.midi.DeviceTypes
import app.lyrics.edit.DownloadTask
import app.chord2.LyricChordDataUtils
import kotlinx.coroutines.launch
import app.device2.DeviceServerRegistry
import logging.Logger
import app.config.DownloadManager2
import app.config.FileUtils2
import livedata.UnsupportedFilesLiveData
import app.music.remote.MusicRepository
import app.music.remote.SongRepository
import app.device.preset.G1ParseListenerAdapter
import app.device.preset.G1SessionBroadcaster
import app.device.preset.PresetDevice
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import java.io.File
import java.util.ArrayList
import org.json.JSONObject

open class G1BasePlay4ViewModel(
    private val repository: SongRepository,
    private val resRepository: MusicRepository
) : PagingViewModel() {

    /**
     * getDetail posts into this, and re-posts the cached value when the same sheet is asked for
     * again without refresh.
     */
    val songResult = MutableLiveData<G1SongResult>()
    /**
     * Set by getDetail and read by getFilesOfSong, hasFilesOnDevice and sendLeadMidiFile, so those
     * work on the last fetched song.
     */
    var currentSong: G1Song? = null
    /**
     * Resolved from the registry once at construction and again by callback when a matching device
     * reports a connect state.
     */
    var player: PresetDevice? = DeviceServerRegistry.findConnectedG1Server()
        set(value) {
            field = value
        }
    /**
     * Download queue in the order the URLs were returned; each Success event starts the next
     * entry, so this order is the download order.
     */
    private val resFiles = ArrayList<DownloadTask>()
    /**
     * Downloaded files waiting to be sent; sendNextFile always sends index 0, and
     * onFileSentComplete removes that entry before sending the next.
     */
    private val pendingFiles = ArrayList<DownloadTask>()
    /**
     * Built once all downloads finish, one entry per pending file with sentSize 0; only the
     * progress sums read it.
     */
    private var sentFiles: MutableList<FileData> = ArrayList()
    /**
     * -1 while no send is running; sendNextFile sets it to 0, and a finished queue posts success
     * only if it is still 0 or more.
     */
    var currentIndex = -1
    /**
     * True only during sendLeadMidiFile's flow, so results go to extraLiveData instead of
     * completeLiveData.
     */
    var isProcessing = false

    // Posts 1 when all song files were sent, 0 on failure
    private val completeLiveData = UnsupportedFilesLiveData()

    // Sent size of all files relative to their total size
    private val progress = MutableLiveData<Float>()

    // Posts 1 when the lead MIDI file was sent, 0 on failure
    private val extraLiveData = UnsupportedFilesLiveData()

    /**
     * Pairs of type id and file name from the player; a null player or null list yields an empty
     * list, which sendSongFiles reports as a failure.
     */
    private fun getFilesOfSong(): List<Pair<Int, String>> {
        @Suppress("UNCHECKED_CAST")
        return (player?.getSongFiles(currentSong) as List<Pair<Int, String>>?) ?: ArrayList()
    }

    private val sessionListener = object : G1ParseListenerAdapter() {

        override fun onFileSentComplete(server: DeviceMessageSender, fileId: Int, filePath: String) {
            super.onFileSentComplete(server, fileId, filePath)

            // Matching by path ignores callbacks for files this instance did not queue.
            pendingFiles.withIndex().find { it.value.path == filePath }?.let { value ->
                val device: PresetDevice? = server as? PresetDevice
                // The device file name is recorded on the sending server before the entry leaves
                // the queue.
                device?.setDeviceFile(value.value.id, value.value.deviceFileName)
                pendingFiles.remove(value.value)
                if (pendingFiles.isEmpty()) {
                    if (isProcessing) {
                        extraLiveData.postValue(1)
                        isProcessing = false
                    } else {
                        // After resetState or with no send started, currentIndex is -1, so no
                        // success is posted then.
                        if (currentIndex >= 0) {
                            completeLiveData.postValue(1)
                        }
                        currentIndex = -1
                    }
                    finishLoading()
                } else {
                    sendNextFile()
                }
            }
        }

        override fun onFileSentFailed(
            server: DeviceMessageSender,
            fileId: Int,
            filePath: String,
            reason: Int
        ) {
            super.onFileSentFailed(server, fileId, filePath, reason)
            // Only a queued path counts; the lead MIDI flow posts 0 to extraLiveData, the song
            // flow posts 0 to completeLiveData when a send was running.
            pendingFiles.withIndex().find { it.value.path == filePath }?.let {
                if (isProcessing) {
                    extraLiveData.postValue(0)
                    isProcessing = false
                } else {
                    if (currentIndex >= 0) {
                        completeLiveData.postValue(0)
                    }
                    currentIndex = -1
                }
            }
        }

        override fun onFileSentSize(server: DeviceMessageSender, fileId: Int, filePath: String, sentSize: Long, fileSize: Long) {
            super.onFileSentSize(server, fileId, filePath, sentSize, fileSize)
            // Each report updates one file's sent bytes and then sums all files; with sizes 100
            // and 300 and 50 bytes sent of the first, 50 / 400 gives 0.125.
            sentFiles.withIndex().find { it.value.path == filePath }?.let {
                it.value.sentSize = sentSize
                var size = 0L
                var total = 0L
                sentFiles.forEach { file ->
                    size += file.sentSize
                    total += file.fileSize
                }
                progress.postValue(size.toFloat() / total)
            }
        }

    }

    private val downloadListener = object : DownloadManager2.DownloadListener {
        override fun onEvent(event: DownloadManager2.DownloadEvent) {
            // Downloads report on an IO thread: the queues are kept on the main thread, where the
            // device's send callbacks read them.
            if (Looper.myLooper() != Looper.getMainLooper()) { handler?.post { onEvent(event) }; return }
            if (event is DownloadManager2.Success){
                // Matched by path, which downloadResFile writes into the task before it starts the
                // download.
                val value = resFiles.withIndex().find { it.value.path == event.path }
                value?.let {
                    pendingFiles.add(it.value)
                    // With resFiles [A, B, C], success for A at index 0 sees size 3 > 1 and
                    // downloads B; only C's success moves on to sending.
                    if (resFiles.size > value.index + 1) {
                        downloadResFile(resFiles[value.index + 1])
                    } else {
                        // Files of type 5 are sent last
                        val recordFile = pendingFiles.firstOrNull { it.id == 5 }
                        // Moving it to the end, pending types [5, 2, 3] become [2, 3, 5].
                        recordFile?.let {
                            pendingFiles.remove(it)
                            pendingFiles.add(it)
                        }
                        // File.length returns 0 for a missing file, so such a file adds nothing to
                        // the total.
                        sentFiles = pendingFiles.map { file -> FileData(file.path, 0, File(file.path).length()) }.toMutableList()
                        sendNextFile()
                    }
                }
            }else if (event is DownloadManager2.Failure){
                // A failed download stops the chain: no later file is downloaded, and the flow's
                // LiveData receives 0.
                if (isProcessing) {
                    extraLiveData.postValue(0)
                    isProcessing = false
                } else {
                    completeLiveData.postValue(0)
                    currentIndex = -1
                }
            }
        }
    }

    private val callback = object : DeviceListener {
        override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, flag: Boolean) {
            // The flag is not checked, so any connect-state result for such a device looks the
            // player up again.
            if (device != null && DeviceTypes.isSmartDrum3(device)) {
                player = DeviceServerRegistry.findConnectedG1Server()
            }
        }
    }

    /**
     * Main-thread handler used by downloadListener; after onCleared it is null and off-thread
     * events are dropped.
     */
    private var handler: Handler? = null

    /**
     * Both listeners are registered on shared objects that outlive this instance, so onCleared
     * must remove them.
     */
    init {
        G1SessionBroadcaster.instance.addListener(sessionListener)
        DeviceManager.addListener(callback)
        handler = Handler(Looper.getMainLooper())
    }

    fun finishLoading() {}

    // The updating dialog's loading is shown: the song's files the guitar lacks are sent
    fun dismissLoading() = sendSongFiles()

    // A config is pending while the guitar lacks some of the song's files
    fun isConfigPending() = hasFilesOnDevice()

    fun cancelUpdate() = resetState()

    fun fetchSong(callback: (BaseResult) -> Unit) {
        viewModelScope.launch(block = FetchSongCoroutine(callback, this))
    }

    fun setFavor(favor: Boolean) {
        viewModelScope.launch(block = SetFavorCoroutine(favor, this))
    }

    /**
     * Clears every queue and flag, so callbacks for files sent earlier no longer match any entry,
     * and flushes the player.
     */
    fun resetState() {
        isProcessing = false
        currentIndex = -1
        pendingFiles.clear()
        resFiles.clear()
        sentFiles.clear()
        player?.flush()
    }

    /**
     * Without refresh, a cached result for the same sheetId is posted again instead of being
     * fetched.
     */
    open fun getDetail(sheetId: Int, refresh: Boolean = false) {
        if (!refresh) {
            val data = songResult.value?.data
            if (data != null && data.sheetId == sheetId) {
                songResult.postValue(songResult.value)
                return
            }
        }
        viewModelScope.launch {
            val json = JSONObject()
            json.put("sheetId", sheetId)
            val result = repository.getSongDetail(json)
            currentSong = result.data
            // Chords are built locally when the server sends none, before convertSongTicks runs.
            if (result.data?.chordList.isNullOrEmpty()) {
                LyricChordDataUtils.instance.buildChordList(result.data)
            }
            convertSongTicks()
            // Without a lead MIDI file name, the result is posted at once and no download starts.
            if (TextUtils.isEmpty(currentSong?.leadMidiFileName)) {
                songResult.postValue(result)
                return@launch
            }
            val fileJson = JSONObject()
            fileJson.put("resFileNames", currentSong?.leadMidiFileName)
            val urls: FileUrlListResult = resRepository.fetchResFileUrls(fileJson)
            val url = urls.data?.fileUrlList?.getOrNull(0)
            // A failed URL lookup or an empty first URL still posts the result, only without a
            // downloaded file.
            if (urls.isSucceed && !TextUtils.isEmpty(url)) {
                val path = File(
                    FileUtils2.getCacheDirectory(DonnerApplication.instance()), FileUtils2.getFileName(url) ?: ""
                ).absolutePath
                val statusCallback = DownloadStatusCallback(this@G1BasePlay4ViewModel, result, path)
                DownloadManager2().download(statusCallback, url!!, path)
            } else {
                songResult.postValue(result)
            }
        }
    }

    suspend fun convertSongTicks() {
        LyricChordDataUtils.instance.computePlayTimes(currentSong)
    }

    /**
     * Uses extraLiveData for its results; isProcessing is set before the lookup so every later
     * callback routes there.
     */
    fun sendLeadMidiFile() {
        viewModelScope.launch {
            resFiles.clear()
            pendingFiles.clear()
            isProcessing = true
            // The lead MIDI file goes with type 9
            val files = mutableListOf(9 to (currentSong?.leadMidiFileName ?: ""))
            val repo = resRepository
            val json = JSONObject()
            val buffer = StringBuffer()
            for (file in files) {
                buffer.append(file.second)
                buffer.append("|")
            }
            // Names are joined with a trailing bar, then the last character is cut: "a.mid" and
            // "b.wav" give "a.mid|b.wav".
            json.put("resFileNames", buffer.substring(0, buffer.length - 1))
            val result: FileUrlListResult = repo.fetchResFileUrls(json)
            if (result.isSucceed) {
                for (i in files.indices) {
                    val file = files[i]
                    // The URL at index i is taken for the name at index i; a missing or blank one
                    // aborts the whole flow with 0.
                    val url = result.data?.fileUrlList?.getOrNull(i) ?: ""
                    if (TextUtils.isEmpty(url.trim())) {
                        extraLiveData.postValue(0)
                        isProcessing = false
                        Logger.log("\u5b58\u5728\u67e5\u8be2\u4e0d\u5230\u6587\u4ef6url\u7684\u60c5\u51b5\uff1a" + file.second)
                        return@launch
                    }
                    resFiles.add(DownloadTask(file.first, file.second, url))
                }
                if (resFiles.isEmpty()) {
                    extraLiveData.postValue(0)
                    isProcessing = false
                } else {
                    downloadResFile(resFiles[0])
                }
                return@launch
            }
            extraLiveData.postValue(0)
            isProcessing = false
        }
    }

    /**
     * Sends the files the player lists for currentSong; an empty list, a failed lookup or a blank
     * URL posts 0 and leaves currentIndex at -1.
     */
    fun sendSongFiles() {
        viewModelScope.launch {
            resFiles.clear()
            pendingFiles.clear()
            val files = getFilesOfSong()
            if (files.isEmpty()) {
                completeLiveData.postValue(0)
                currentIndex = -1
                finishLoading()
                return@launch
            }
            val repo = resRepository
            val json = JSONObject()
            val buffer = StringBuffer()
            for (file in files) {
                buffer.append(file.second)
                buffer.append("|")
            }
            // Same joining as sendLeadMidiFile: names "x" and "y" go out as "x|y".
            json.put("resFileNames", buffer.substring(0, buffer.length - 1))
            val result: FileUrlListResult = repo.fetchResFileUrls(json)
            if (result.isSucceed) {
                for (i in files.indices) {
                    val file = files[i]
                    val url = result.data?.fileUrlList?.getOrNull(i) ?: ""
                    if (TextUtils.isEmpty(url.trim())) {
                        completeLiveData.postValue(0)
                        currentIndex = -1
                        Logger.log("\u5b58\u5728\u67e5\u8be2\u4e0d\u5230\u6587\u4ef6url\u7684\u60c5\u51b5\uff1a" + file.second)
                        return@launch
                    }
                    resFiles.add(DownloadTask(file.first, file.second, url))
                }
                if (resFiles.isEmpty()) {
                    completeLiveData.postValue(0)
                    currentIndex = -1
                } else {
                    downloadResFile(resFiles[0])
                }
                return@launch
            }
            completeLiveData.postValue(0)
            currentIndex = -1
        }
    }

    /**
     * Always sends index 0; with an empty queue it posts 0 and resets currentIndex instead.
     */
    fun sendNextFile() {
        currentIndex = 0
        if(pendingFiles.isEmpty()) {
            completeLiveData.postValue(0)
            finishLoading()
            currentIndex = -1
        } else {
            val file = pendingFiles[currentIndex]
            player?.sendFile(file.id, file.path, file.deviceFileName, false)
        }
    }

    /**
     * The result is posted after the launcher completes, or at once when currentSong is null.
     */
    fun loadMidiFile(result: G1SongResult, path: String) {
        viewModelScope.launch {
            currentSong?.let {
                val launcher: suspend () -> Unit = LoadMidiLauncher(path, this@G1BasePlay4ViewModel, it)
                launcher()
            }
            songResult.postValue(result)
        }
    }

    /**
     * An empty task path is filled from the cache directory and the URL's file name, so the
     * Success event's path can be matched back to this task.
     */
    fun downloadResFile(resFile: DownloadTask) {
        viewModelScope.launch {
            val path = if (TextUtils.isEmpty(resFile.path)) {
                val absolutePath = File(
                    FileUtils2.getCacheDirectory(DonnerApplication.instance()), FileUtils2.getFileName(resFile.url) ?: ""
                ).absolutePath
                resFile.path = absolutePath
                absolutePath
            } else resFile.path
            DownloadManager2().download(downloadListener, resFile.url, path)
        }
    }

    fun getRepository(): SongRepository {
        return repository
    }

    fun getResRepository(): MusicRepository {
        return resRepository
    }

    fun getSongLiveData(): MutableLiveData<G1SongResult> {
        return songResult
    }

    /**
     * True when the player reports a non-empty file list for currentSong; a null player or null
     * list gives false.
     */
    fun hasFilesOnDevice(): Boolean {
        return player?.getSongFiles(currentSong)?.isNotEmpty() ?: false
    }

    fun getCompleteLiveData(): UnsupportedFilesLiveData {
        return completeLiveData
    }

    fun getProgressLiveData(): MutableLiveData<Float> {
        return progress
    }

    fun getExtraLiveData(): UnsupportedFilesLiveData {
        return extraLiveData
    }

    /**
     * Unregisters both listeners, sets the player's preset play state, and drops any queued
     * handler posts so none run after clearing.
     */
    override fun onCleared() {
        super.onCleared()
        G1SessionBroadcaster.instance.removeListener(sessionListener)
        DeviceManager.removeListener(callback)
        player?.setPresetPlayState(0, "fxx.bin")
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }
}
