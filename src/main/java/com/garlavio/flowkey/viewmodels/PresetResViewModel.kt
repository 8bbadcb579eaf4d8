/*
 * Fetches the resource files a preset still lacks, sends them to the connected device one at a
 * time, and reports the outcome through LiveData. prepareDownloads asks the device which files are
 * missing and asks the repository for their URLs. It then downloads the tasks in order: each
 * DownloadManager2 success moves a task into pendingFiles and starts the next download, and the
 * last one starts the transfer. Device callbacks arrive through fileTransferListener, which stays
 * registered from init until onCleared; each completed send removes the head of pendingFiles and
 * sends the next. A failure at any stage posts false to statusLiveData and eventLiveData and
 * resets currentIndex to -1.
 */
package com.garlavio.flowkey.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.DownloadManager2
import app.config.FileUtils2
import app.device2.DeviceServerRegistry
import app.device3.ConnectedDevice
import app.device3.DeviceEventAdapter
import app.device3.EventBroadcaster
import app.lyrics.edit.DownloadTask
import app.music.remote.MusicRepository
import app.transport.DeviceMessageSender
import com.garlavio.DonnerApplication
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.FileData
import com.garlavio.data.G1PresetWrapper
import com.garlavio.data.G1Song
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import logging.Logger
import livedata.UnsupportedFilesLiveData

//加载预设歌曲，文件传输到设备等
abstract class PresetResViewModel(val resRepository: MusicRepository) :
    PagingViewModel() {
    /**
     * Preset being loaded or applied; prepareDownloads sets it, every result post carries it, and
     * the op 96 reply clears it.
     */
    var presetWrapper: G1PresetWrapper? = null
    /**
     * Hook for subclasses: called when nothing is missing, or when the pending queue runs empty.
     */
    abstract fun onDownloadsFinished()

    /**
     * Download tasks in the order of the missing-file list; the success handler uses a task's
     * index here to pick the next download.
     */
    private val resFiles = mutableListOf<DownloadTask>()
    /**
     * Downloaded files waiting to be sent; the head is the file currently on its way to the
     * device.
     */
    private val pendingFiles = mutableListOf<DownloadTask>()
    /**
     * Per-file sent and total byte counts behind progressLiveData; rebuilt once the last download
     * succeeds.
     */
    private var fileDataList: MutableList<FileData> = mutableListOf()
    /**
     * -1 means idle or failed; applySong sets it to 0.
     */
    var currentIndex = -1
    /**
     * First is the success flag, second the preset it refers to.
     */
    val statusLiveData = MutableLiveData<Pair<Boolean, G1PresetWrapper?>>()
    val eventLiveData = UnsupportedFilesLiveData()
    val progressLiveData = MutableLiveData<Float>()

    private val fileTransferListener = object : DeviceEventAdapter() {
        override fun onListReceived(
            server: DeviceMessageSender,
            op: Int,
            p: Byte,
            content: List<*>
        ) {
            super.onListReceived(server, op, p, content)
            // Only op 96 is handled here: a p of 0 posts success, any other value posts failure,
            // and presetWrapper is cleared in both cases.
            if (op == 96) {
                if (p.toInt() == 0) {
                    statusLiveData.postValue(
                        Pair(
                            true,
                            presetWrapper
                        )
                    )
                } else {
                    statusLiveData.postValue(
                        Pair(
                            false,
                            presetWrapper
                        )
                    )
                }
                presetWrapper = null
            }
        }

        override fun onFileSentComplete(server: DeviceMessageSender, p: Int, filePath: String) {
            super.onFileSentComplete(server, p, filePath)
            // Matched by path, taking the last match; the sent file is registered by id and device
            // file name when the server is a ConnectedDevice.
            pendingFiles.findLastAndIndex { it.path == filePath }?.let {
                (server as? ConnectedDevice)?.registerSentFile(it.second.id, it.second.deviceFileName)
                pendingFiles.remove(it.second)
                // An empty queue means the whole preset has been sent; otherwise the new head is
                // sent.
                if (pendingFiles.isEmpty()) {
                    onDownloadsFinished()
                    eventLiveData.postValue(
                        Pair(
                            true,
                            presetWrapper
                        )
                    )
                } else {
                    downloadNextFile()
                }
            }

        }

        override fun onFileSentFailed(server: DeviceMessageSender, index: Int, filePath: String, code: Int) {
            super.onFileSentFailed(server, index, filePath,code)
            // Acts only for files still pending; the entry stays in the list and the run stops
            // there.
            pendingFiles.findLastAndIndex { it.path == filePath }?.let {
                statusLiveData.postValue(Pair(false, presetWrapper))
                eventLiveData.postValue(Pair(false, presetWrapper))
                currentIndex = -1
            }
        }

        override fun onFileSentSize(
            server: DeviceMessageSender,
            p: Int,
            filePath: kotlin.String,
            currSize: Long,
            totalSize: Long
        ) {
            super.onFileSentSize(server, p, filePath, currSize, totalSize)
            // Ratio over all files, e.g. files of 100 and 300 bytes with 100 and 50 sent give 150
            // / 400 = 0.375.
            fileDataList.findLastAndIndex { it.path == filePath }?.let {
                it.second.sentSize = currSize
                var sum: Long = 0
                var total: Long = 0
                fileDataList.forEach {
                    sum += it.sentSize
                    total += it.fileSize
                }
                progressLiveData.postValue(sum.toFloat() / total.toFloat())
            }
        }
    }

    private val statusListener = object : DownloadManager2.DownloadListener {
        override fun onEvent(status: DownloadManager2.DownloadEvent) {
            when (status) {
                is DownloadManager2.Success -> {
                    // Downloads run one after another: the success of index i starts index i + 1,
                    // and the success of the last index builds fileDataList and starts sending.
                    resFiles.findLastAndIndex { it.path == status.path }
                        ?.apply {
                            pendingFiles.add(this.second)
                            if (resFiles.size > this.first + 1) {
                                downloadFile(resFiles[this.first + 1])
                            } else {
                                //开始传输文件
                                fileDataList = pendingFiles.map {
                                    // The path is set by downloadFile before the download starts;
                                    // the size is read from the file on disk.
                                    FileData(
                                        it.path!!,
                                        0,
                                        File(it.path).length()
                                    )
                                }.toMutableList()
                                downloadNextFile()
                            }
                        }
                }

                is DownloadManager2.Failure -> {
                    statusLiveData.postValue(Pair(false, presetWrapper))
                    eventLiveData.postValue(Pair(false, presetWrapper))
                    currentIndex = -1
                }

                else -> {}
            }
        }
    }

    init {
        // Device events reach this model until onCleared removes the listener.
        EventBroadcaster.getInstance().addListener(fileTransferListener)
    }

    fun downloadFile(resFile: DownloadTask) {
        Logger.log("downloadFile:" + resFile.url)
        // With no path set, the target is the cache directory plus the URL's file name, and that
        // path is written back to resFile.path so the success event can be matched in resFiles.
        viewModelScope.launch() {
            DownloadManager2().download(
                statusListener,
                resFile.url!!,
                if (TextUtils.isEmpty(resFile.path)) File(
                    FileUtils2.getCacheDirectory(DonnerApplication.getInstance()),
                    FileUtils2.getFileName(resFile.url!!) ?: ""
                ).absolutePath
                    .apply { resFile.path = this } else resFile.path!!
            )
        }

    }

    private fun downloadNextFile() {
        if (pendingFiles.isEmpty()) {
            onDownloadsFinished()
            return
        }
        val resFile = pendingFiles[0]
        // Always sends the head of the queue; the next send is triggered only by its completion
        // event, so nothing follows if no server is found.
        DeviceServerRegistry.findFlowkeyServer()
            ?.sendFile(resFile.id,resFile.path, resFile.deviceFileName)
    }

    /**
     * Pairs from the device; the second value is the file name put into the URL request. The list
     * is empty when there is no server or it returns null.
     */
    private fun queryPresetFiles(presetWrapper: G1PresetWrapper?, userId: String?) : List<Pair<Int,String>>{
        DeviceServerRegistry.findFlowkeyServer()?.let {
            return it.getMissingFiles(presetWrapper, userId)
                ?: arrayListOf()
        }
        return arrayListOf()
    }
    fun loadPreset(presetWrapper: G1PresetWrapper?, userId: String?) {
        prepareDownloads(presetWrapper,userId)
    }

    /**
     * A currentIndex of 0 marks an apply in progress; the applier runs on the IO dispatcher and
     * reads presetWrapper from this model.
     */
    fun applySong(song: G1Song?) {
        currentIndex = 0
        viewModelScope.launch(Dispatchers.IO) {
            SongPresetApplier(this@PresetResViewModel, song).invoke()
        }

    }

    fun prepareDownloads(presetWrapper: G1PresetWrapper?, userId: String?) {
        // Stored first so that every failure posted below carries this preset.
        this.presetWrapper = presetWrapper
        viewModelScope.launch() {
            // Clears both lists so that tasks from an earlier run do not mix into this one.
            resFiles.clear()
            pendingFiles.clear()
            val missFiles = queryPresetFiles(presetWrapper, userId)
            Logger.log("missFiles:${missFiles}")
            if (missFiles.isEmpty()) {
                onDownloadsFinished()
            } else {
                val taskDetailUrlsParams = JSONObject()
                val nameStr = StringBuffer()
                // Names "a" and "b" build "a|b|", and the trailing bar is cut off to give "a|b".
                missFiles.forEach { nameStr.append(it.second).append("|") }
                taskDetailUrlsParams.put(
                    "resFileNames", nameStr.substring(
                        0,
                        nameStr.length - 1
                    )
                )
                val resUrlResp = resRepository.fetchResFileUrls(taskDetailUrlsParams)
                if (resUrlResp.isSucceed) {
                    // URLs are paired with missing files by position; the first blank or absent
                    // URL aborts the load before any download starts.
                    missFiles.forEachIndexed { index, it ->
                        val url = resUrlResp.data?.fileUrlList?.getOrNull(index) ?: ""
                        if (!TextUtils.isEmpty(url.trim())) {
                            resFiles.add(
                                DownloadTask(
                                    it.first,
                                    it.second,
                                    url
                                )
                            )
                        } else {
                            statusLiveData.postValue(Pair(false, this@PresetResViewModel.presetWrapper))
                            eventLiveData.postValue(Pair(false, this@PresetResViewModel.presetWrapper))
                            currentIndex = -1
                            Logger.log("存在查询不到文件url的情况：${it.second}")
                            return@launch
                        }
                    }


                } else {
                    statusLiveData.postValue(Pair(false, this@PresetResViewModel.presetWrapper))
                    eventLiveData.postValue(Pair(false, this@PresetResViewModel.presetWrapper))
                    currentIndex = -1
                }
                // An empty task list also ends in failure; otherwise the first download starts the
                // chain.
                if (resFiles.isEmpty()) {
                    statusLiveData.postValue(Pair(false, this@PresetResViewModel.presetWrapper))
                    eventLiveData.postValue(Pair(false, this@PresetResViewModel.presetWrapper))
                    currentIndex = -1
                } else {
                    downloadFile(resFiles[0])
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops device events from reaching a cleared model.
        EventBroadcaster.getInstance().removeListener(fileTransferListener)
    }
}

/** The last element matching predicate, with its index (first = index, second = element). */
private fun <T> List<T>.findLastAndIndex(predicate: (T) -> Boolean): Pair<Int, T>? {
    // Scans from the end, so the highest matching index wins; returns null for an empty list or no
    // match.
    for (i in indices.reversed()) {
        if (predicate(this[i])) return Pair(i, this[i])
    }
    return null
}
