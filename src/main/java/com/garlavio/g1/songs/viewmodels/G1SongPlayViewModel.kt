/*
 * Downloads a song's resource files, sends them to a connected preset device, then applies
 * auto-play settings built from the current song, reporting the outcome through LiveData. Two
 * kinds of run share one pipeline. prepareResFiles sets isLoading and reports on statusEvent, with
 * 1 once uploads finish and 0 on failure. startPlayback sets currentIndex to 0 and reports true or
 * false on playingEvent. Each run fetches URLs from resRepository into resFiles and downloads them
 * one at a time through listener; finished downloads join uploadQueue, which playNextFile and
 * playerListener then drain one send at a time while posting byte progress.
 */
package com.garlavio.g1.songs.viewmodels

import analytics.AnalyticsTracker
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlavio.DonnerApplication
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.BaseResult
import com.garlavio.data.FileData
import com.garlavio.data.FileUrlListResult
import com.garlavio.data.G1Song
import com.garlavio.data.G1SongResult
import com.garlavio.g1.data.G1AutoPlaySettings
import com.garlavio.g1.data.G1Volume
import app.config.DownloadManager2
import app.config.FileUtils2
import app.device2.DeviceServerRegistry
import app.lyrics.edit.DownloadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import livedata.UnsupportedFilesLiveData
import logging.Logger
import org.json.JSONObject
import app.practice.SongSwipeTipsHelper
import app.device.preset.G1ParseListenerAdapter
import app.device.preset.G1SessionBroadcaster
import app.device.preset.PresetDevice
import app.device.preset.PresetSettingsBuilder
import app.music.remote.MusicRepository
import app.music.remote.SongRepository
import app.transport.DeviceMessageSender
import java.io.File

class G1SongPlayViewModel(val repository: SongRepository, val resRepository: MusicRepository) :
        PagingViewModel() {
    /**
     * Supplies sheetId to saveVolume and leadMidiFileName to prepareResFiles, and is passed to
     * getSongFiles and the auto-play settings builder; when null, saveVolume does nothing and the
     * builder receives an empty G1Song.
     */
    var song: G1Song? = null
    /**
     * True from prepareResFiles until its run reports; it decides whether an outcome goes to
     * statusEvent or playingEvent, and it keeps playResFile from returning early.
     */
    var isLoading = false
    var isAutoPlay = true
    var isContinuous = true//是否连续播放
    val songResult = MutableLiveData<G1SongResult>()
    /**
     * Looked up once when the view model is created; when null, querySongFiles returns nothing and
     * startPlayback reports false for a song without files.
     */
    var player: PresetDevice? = DeviceServerRegistry.findConnectedG1Server()
    /**
     * Tasks in the order their URLs came back; listener finds a task here by path and then
     * downloads the task at the next index.
     */
    internal val resFiles = mutableListOf<DownloadTask>()
    /**
     * Downloaded tasks waiting to be sent; the head is the file being sent, and each completed
     * send removes its task.
     */
    internal val uploadQueue = mutableListOf<DownloadTask>()
    /**
     * Byte counts behind progress, rebuilt from uploadQueue once every download has finished.
     */
    internal var fileDataList: MutableList<FileData> = mutableListOf()
    /**
     * -1 means no startPlayback run is active; the code here only sets it to 0, at the start of
     * startPlayback, or back to -1 when a run ends.
     */
    var currentIndex = -1
    val playingEvent = UnsupportedFilesLiveData()
    val progress = MutableLiveData<Float>()
    val statusEvent = UnsupportedFilesLiveData()
    val cardController = SongSwipeTipsHelper()

    /**
     * Receives send events from G1SessionBroadcaster and acts only on paths held in this view
     * model's lists, so sends started elsewhere are ignored.
     */
    private val playerListener: G1ParseListenerAdapter = object : G1ParseListenerAdapter() {

        override fun onListReceived(
                server: DeviceMessageSender,
                i: Int,
                b: Byte,
                list: MutableList<*>?
        ) {
            super.onListReceived(server, i, b, list)
        }

        override fun onFileSentComplete(server: DeviceMessageSender, i: Int, filePath: String) {
            super.onFileSentComplete(server, i, filePath)
            if (server !is PresetDevice) {
                return
            }
            // Matched by path because the event carries no task; the device learns the
            // id-to-file-name mapping before the task leaves the queue.
            var downloadTask = uploadQueue.firstOrNull { it.path == filePath } ?: return
            server.setDeviceFile(downloadTask.id, downloadTask.deviceFileName)
            uploadQueue.remove(downloadTask)
            // The last queued file is on the device: auto-play settings built from the current
            // song, or an empty G1Song when none is set, go to the device.
            if (uploadQueue.isEmpty()) {
                val settings = PresetSettingsBuilder.instance.createAutoPlaySettings(
                        server,
                        song ?: G1Song()
                )
                // Without settings, a prepare run still reports 1 because its files were uploaded,
                // while a playback run reports false.
                if (settings == null) {
                    if (isLoading) {
                        statusEvent.postValue(1)
                        isLoading = false
                    } else {
                        if (currentIndex >= 0) {
                            playingEvent.postValue(false)
                        }
                        currentIndex = -1
                    }
                } else {
                    server.setAutoPlaySettings(settings)
                    if (isLoading) {
                        statusEvent.postValue(1)
                        isLoading = false
                    }
                    if (currentIndex >= 0) {
                        playingEvent.postValue(true)
                    }
                    currentIndex = -1
                }
            } else {
                // Files remain, so the new head is sent; files therefore reach the device strictly
                // one after another.
                playNextFile()
            }
        }

        override fun onFileSentFailed(
                server: DeviceMessageSender,
                i: Int,
                filePath: String,
                i1: Int
        ) {
            super.onFileSentFailed(server, i, filePath, i1)
            // A failed task stays in uploadQueue and no further send is started, so the run ends
            // on the event posted below.
            if (uploadQueue.none {
                        it.path == filePath
                    }) {
                return
            }
            if (isLoading) {
                statusEvent.postValue(0)
                isLoading = false
            } else {
                if (currentIndex >= 0) {
                    playingEvent.postValue(false)
                }
                currentIndex = -1
            }
        }

        override fun onFileSentSize(
                server: DeviceMessageSender,
                i: Int,
                filePath: String,
                sent: Long,
                total: Long
        ) {
            super.onFileSentSize(server, i, filePath, sent, total)
            // Worked example: files of 100 and 300 bytes, with the first fully sent and 50 bytes
            // of the second sent, give (100 + 50) / 400 = 0.375; totals cover the whole batch, not
            // one file.
            val fileData = fileDataList.firstOrNull { it.path == filePath } ?: return
            fileData.sentSize = sent
            var s: Long = 0
            var t: Long = 0
            fileDataList.forEach {
                s += it.sentSize
                t += it.fileSize
            }
            progress.postValue(s.toFloat() / t)
        }
    }

    /**
     * The listener stays registered for the view model's lifetime and is removed in onCleared.
     */
    init {
        G1SessionBroadcaster.getInstance().addListener(playerListener)
        AnalyticsTracker.trackTimerStart2("SongEnd")
    }

    /**
     * Sends only the queue head; onFileSentComplete starts the next send. An empty queue ends the
     * run on playingEvent with false.
     */
    internal fun playNextFile() {
        if (uploadQueue.isEmpty()) {
            playingEvent.postValue(false)
            currentIndex = -1
            return
        }
        val task = uploadQueue[0]
        player?.sendFile(
                task.id,
                task.path,
                task.deviceFileName,
                false
        )
    }

    /**
     * When the player or its result is null, the list is empty; each pair gives the id and name
     * that become a DownloadTask.
     */
    internal fun querySongFiles(): MutableList<Pair<Int, String>> {
        @Suppress("UNCHECKED_CAST")
        return (player?.getSongFiles(song) as MutableList<Pair<Int, String>>?) ?: mutableListOf()
    }

    fun hasSongFiles(): Boolean {
        return querySongFiles().isNotEmpty()
    }

    fun fetchSong(favorite: Boolean) {
        viewModelScope.launch(block = SetFavoriteCoroutine(favorite, this))
    }

    fun fetchSongWithCallback(callback: (BaseResult) -> Unit) {
        viewModelScope.launch(block = FetchSongCoroutine(callback, this))
    }

    /**
     * When song is null, this returns before any request, so callback is not invoked.
     */
    fun saveVolume(volume: G1Volume, callback: ((result: BaseResult) -> Unit)? = null) {
        viewModelScope.launch {
            val song = song ?: return@launch
            val jsonObject = JSONObject()
            jsonObject.put("sheetId", song.sheetId)
            jsonObject.put("accompVolume", volume.accompanyVolume)
            jsonObject.put("aPickVolume", volume.aPickVolume)
            jsonObject.put("bPickVolume", volume.bPickVolume)
            val result: BaseResult = repository.saveVolume(jsonObject)
            callback?.invoke(result)
        }
    }

    /**
     * Requests only the lead MIDI file, under id 9; a missing file name is sent as an empty
     * string.
     */
    fun prepareResFiles() {
        viewModelScope.launch {
            resFiles.clear()
            uploadQueue.clear()
            isLoading = true
            val resName = mutableListOf<Pair<Int, String>>()
            resName.add(Pair(9, song?.leadMidiFileName ?: ""))
            val jsonObject = JSONObject()
            val strBuff = StringBuffer()
            resName.forEach { pair ->
                strBuff.append(pair.second).append("|")
            }
            // Joins names with "|" and cuts the trailing separator, so "a|b|" becomes "a|b";
            // resName always holds one entry, so there is always a character to cut.
            jsonObject.put("resFileNames", strBuff.substring(0, strBuff.length - 1))
            val urlResult: FileUrlListResult = resRepository.fetchResFileUrls(jsonObject)
            if (urlResult.isSucceed) {
                // URLs are matched to names by position; a blank or missing URL for any name fails
                // the run before any download starts.
                resName.forEachIndexed { index, pair ->
                    val url: String = urlResult.data?.fileUrlList?.let { list ->
                        if (list.size > index) {
                            list[index]
                        } else {
                            ""
                        }
                    } ?: ""
                    if (TextUtils.isEmpty(url.trim())) {
                        statusEvent.postValue(0)
                        isLoading = false
                        Logger.log("存在查询不到文件url的情况：" + pair.second)
                        return@launch
                    }

                    resFiles.add(DownloadTask(pair.first, pair.second, url))
                }
                if (resFiles.isEmpty()) {
                    statusEvent.postValue(0)
                    isLoading = false
                } else {
                    // Starts the first download; listener chains the rest.
                    playResFile(resFiles[0])
                }
            } else {
                statusEvent.postValue(0)
                isLoading = false
            }
        }
    }

    /**
     * With currentIndex at -1 and isLoading false, playResFile calls from pending downloads return
     * at once, and the cleared lists make later download and send events find no matching path.
     */
    fun reset() {
        currentIndex = -1
        uploadQueue.clear()
        resFiles.clear()
        fileDataList.clear()
        isLoading = false
    }

    /**
     * Reacts to download events from every DownloadManager2 created in playResFile, driving the
     * step from downloading to uploading.
     */
    internal val listener: DownloadManager2.DownloadListener = object : DownloadManager2.DownloadListener {
        override fun onEvent(status: DownloadManager2.DownloadEvent) {
            if (status is DownloadManager2.Success) {
                // Looked up by path; playResFile writes any derived path back onto the task so
                // this match succeeds.
                val indexOfFirst = resFiles.indexOfFirst { it.path == status.path }
                if (indexOfFirst < 0) {
                    return
                }
                uploadQueue.add(resFiles[indexOfFirst])
                // Downloads run one at a time: each success starts the next task, and uploading
                // begins only after the last one.
                if (resFiles.size > indexOfFirst + 1) {
                    playResFile(resFiles[indexOfFirst + 1])
                } else {
                    // the file with id 5 is sent last
                    val findLast = uploadQueue.firstOrNull { it.id == 5 }
                    if (findLast != null) {
                        uploadQueue.remove(findLast)
                        uploadQueue.add(findLast)
                    }
                    // sentSize starts at 0 and fileSize is read from the downloaded file on disk,
                    // in queue order.
                    fileDataList = uploadQueue.map {
                        FileData(
                                it.path,
                                0,
                                File(it.path).length()
                        )
                    }.toMutableList()
                    playNextFile()
                }
            } else if (status is DownloadManager2.Failure) {
                // A failed download ends whichever run is active, using the same reporting rule as
                // a failed send.
                if (isLoading) {
                    statusEvent.postValue(0)
                    isLoading = false
                } else {
                    if (currentIndex >= 0) {
                        playingEvent.postValue(false)
                    }
                    currentIndex = -1
                }
            }
        }
    }

    /**
     * Acts only while a playback run (currentIndex != -1) or a preparation by prepareResFiles
     * (isLoading) is active.
     */
    fun playResFile(resFile: DownloadTask) {
        if (currentIndex == -1 && !isLoading) {
            return
        }
        viewModelScope.launch {
            val url: String = resFile.url
            // Without a path, the file goes into the app cache directory under the name taken from
            // the URL; the path is stored on the task so listener can find it when the download
            // reports.
            val path: String =
                if (TextUtils.isEmpty(resFile.path)) {
                    var fileName: String? =
                        FileUtils2.getFileName(url)
                    val path1 = File(
                        FileUtils2.getCacheDirectory(
                            DonnerApplication.getInstance()
                        ),
                        fileName ?: ""
                    )
                            .absolutePath
                    resFile.path = path1
                    path1
                } else {
                    resFile.path
                }
            // Each file gets its own DownloadManager2, and all of them report to the shared
            // listener.
            val downloadManager2 = DownloadManager2()
            downloadManager2.download(
                listener,
                url,
                path
            )
        }
    }

    fun loadSongById(sheetId: Int) {
        viewModelScope.launch {
            val songResult = songResult.value
            // A cached result for the same sheetId is posted again instead of being refetched, so
            // observers receive it once more.
            if (songResult?.data != null && songResult.data?.sheetId == sheetId) {
                this@G1SongPlayViewModel.songResult.postValue(
                        this@G1SongPlayViewModel.songResult.value
                )
                return@launch
            }
            val jsonObject = JSONObject()
            jsonObject.put("sheetId", sheetId)
            val result: G1SongResult = repository.getSongDetail(jsonObject)
            // The fetched result goes to PostResultCoroutine on the main dispatcher.
            launch(Dispatchers.Main, block = PostResultCoroutine(this@G1SongPlayViewModel, result))
        }
    }

    fun startPlayback() {
        // Set before the coroutine starts so that playResFile's guard sees an active run.
        currentIndex = 0
        viewModelScope.launch {
            resFiles.clear()
            uploadQueue.clear()
            val files = querySongFiles()
            // With no files to upload, settings are applied directly and the run ends at once; a
            // missing player reports false.
            if (files.isEmpty()) {
                if (null == player) {
                    playingEvent.postValue(false)
                    currentIndex = -1
                    return@launch
                }
                val settings: G1AutoPlaySettings? = PresetSettingsBuilder.instance.createAutoPlaySettings(
                        player!!,
                        song ?: G1Song()
                )
                if (settings == null) {
                    playingEvent.postValue(false)
                } else {
                    player?.setAutoPlaySettings(settings)
                    playingEvent.postValue(true)
                }
                currentIndex = -1
                return@launch
            }

            val jsonObject = JSONObject()
            val strBuff = StringBuffer()
            files.forEach { pair ->
                strBuff.append(pair.second).append("|")
            }
            // Same "|" join as prepareResFiles, so pairs named "x" and "y" give "x|y"; files is
            // non-empty at this point.
            jsonObject.put(
                    "resFileNames",
                    strBuff.substring(0, strBuff.length - 1)
            )
            val urlResult: FileUrlListResult = resRepository.fetchResFileUrls(jsonObject)
            if (urlResult.isSucceed) {
                files.forEachIndexed { index, pair ->
                    val url: String = urlResult.data?.fileUrlList?.let { list ->
                        if (list.size > index) {
                            list[index]
                        } else {
                            ""
                        }
                    } ?: ""
                    if (TextUtils.isEmpty(url.trim())) {
                        playingEvent.postValue(false)
                        currentIndex = -1
                        Logger.log("存在查询不到文件url的情况：" + pair.second)
                        return@launch
                    }
                    resFiles.add(DownloadTask(pair.first, pair.second, url))
                }
            } else {
                playingEvent.postValue(false)
                currentIndex = -1
            }
            // Reached also after a failed URL lookup, in which case resFiles is empty.
            if (resFiles.isEmpty()) {
                playingEvent.postValue(false)
                currentIndex = -1
            } else {
                playResFile(resFiles[0])
            }
        }
    }

    fun bindPlayerViews(
            swipeTipsLayout: LinearLayout,
            cardsLayout: ConstraintLayout,
            cardsIconView: AppCompatImageView,
            playerRootView: View
    ) {
        cardController.bind(swipeTipsLayout, cardsLayout, cardsIconView, playerRootView)
    }

    /**
     * Unregisters the listener added in init and asks the device to restore its preset snapshot.
     */
    override fun onCleared() {
        super.onCleared()
        G1SessionBroadcaster.getInstance().removeListener(playerListener)
        player?.restorePresetSnapshot(true)
    }
}
