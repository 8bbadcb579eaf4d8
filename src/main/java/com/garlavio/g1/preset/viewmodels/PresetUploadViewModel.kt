/*
 * Base view model that uploads a preset's resources to a connected G1 device and reports the
 * outcome through resultLiveData, statusEvent and progressLiveData. uploadPreset asks the device
 * which files it lacks, fetches their URLs from the repository, and queues the downloads in
 * resFiles. uploaderListener downloads those one after another, then moves them into uploadQueue.
 * startNextUpload sends the queue head, and serverListener's completion callback registers it on
 * the device and sends the next, until onUploadFinished is called. All device callbacks arrive
 * through serverListener, which init registers and onCleared removes; failures set state to -1.
 */
package com.garlavio.g1.preset.viewmodels

import android.text.TextUtils
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlavio.DonnerApplication
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.FileData
import com.garlavio.data.G1PresetWrapper
import com.garlavio.data.G1Song
import com.garlavio.g1.data.G1PresetSimpleInfo
import app.transport.DeviceMessageSender
import app.device.preset.G1ParseListenerAdapter
import app.device.preset.G1SessionBroadcaster
import app.device.preset.PresetDevice
import app.device.preset.PresetSettingsBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import livedata.UnsupportedFilesLiveData
import logging.Logger
import chord.theory.ChordTheory
import org.json.JSONObject
import app.device2.DeviceServerRegistry
import app.music.remote.MusicRepository
import app.lyrics.edit.DownloadTask
import app.config.DownloadManager2
import app.config.FileUtils2
import java.io.File

abstract class PresetUploadViewModel(
    val resRepository: MusicRepository,
) : PagingViewModel() {
    /**
     * Preset being uploaded or applied. It is cleared once the device reports list type 96, or
     * when the tracked id-5 file finishes or fails.
     */
    var currentPreset: G1PresetWrapper? = null
    /**
     * Most recently selected preset. The type 97 success handler applies it.
     */
    var lastPreset: G1PresetWrapper? = null
    /**
     * Preview string of the preset last applied after a type 97 success. selectPreset compares
     * against it to skip reloading audition data.
     */
    var previewKey: String? = null

    var currentFilePath: String? = null
    /**
     * Set to -1 by failures and reset, and to 0 when a bpm apply starts.
     */
    var state = -1

    /**
     * Download tasks in the order findMissingFiles returned them. They are downloaded strictly one
     * after another.
     */
    private val resFiles: MutableList<DownloadTask> = ArrayList()
    /**
     * Downloaded files waiting to be sent. The head is the file currently being sent and stays
     * here until its completion callback removes it.
     */
    private val uploadQueue: MutableList<DownloadTask> = ArrayList()
    /**
     * Sent and total byte counts per queued file, for progress. It is rebuilt only after the last
     * download succeeds.
     */
    private var fileDataList: MutableList<FileData> = ArrayList()

    val resultLiveData = MutableLiveData<Pair<Boolean, G1PresetWrapper?>>()
    val statusEvent = UnsupportedFilesLiveData()
    val progressLiveData = MutableLiveData<Float>()

    private val serverListener = object : G1ParseListenerAdapter() {
        override fun onListReceived(server: DeviceMessageSender, type: Int, code: Byte, msgs: MutableList<Any?>?) {
            super.onListReceived(server, type, code, msgs)
            when (type) {
                // Only code 0 applies lastPreset, and it also records lastPreset's preview as
                // previewKey.
                97 -> {
                    if (code.toInt() == 0) {
                        lastPreset?.let {
                            previewKey = it.preview
                            applyPreset(server as PresetDevice, it)
                        }
                    }
                }
                // Any code ends the upload: the result is posted and currentPreset and
                // currentFilePath are cleared.
                96 -> {
                    if (code.toInt() == 0) {
                        resultLiveData.postValue(Pair(true, currentPreset))
                    } else {
                        resultLiveData.postValue(Pair(false, currentPreset))
                    }
                    currentPreset = null
                    currentFilePath = null
                }
            }
        }

        override fun onFileSentComplete(server: DeviceMessageSender, fileType: Int, filePath: String) {
            super.onFileSentComplete(server, fileType, filePath)
            // A completed id-5 send that matches currentFilePath ends the flow directly, without
            // touching uploadQueue.
            if (fileType == 5 && currentFilePath==filePath) {
                resultLiveData.postValue(Pair(true, currentPreset))
                currentPreset = null
                currentFilePath = null
                return
            }

            // Paths not in the queue are ignored. A matched file is registered on the device,
            // removed, and then either the next file is sent or the upload finishes.
            val file = uploadQueue.firstOrNull { it.path == filePath }
            if (file != null) {
                (server as? PresetDevice)?.setDeviceFile(file.id, file.deviceFileName)
                uploadQueue.remove(file)
                if (uploadQueue.isEmpty()) {
                    onUploadFinished()
                    statusEvent.postValue(Pair(true, currentPreset))
                } else {
                    startNextUpload()
                }
            }
        }

        override fun onFileSentFailed(server: DeviceMessageSender, fileType: Int, filePath: String, code: Int) {
            super.onFileSentFailed(server, fileType, filePath, code)
            // Here only currentPreset is cleared; currentFilePath keeps its value.
            if (fileType == 5 && currentFilePath==filePath) {
                resultLiveData.postValue(Pair(false, currentPreset))
                state = -1
                currentPreset = null
                return
            }

            // The failed file stays in the queue and no further send is started, so the upload
            // stops here.
            if (uploadQueue.any { it.path == filePath }) {
                resultLiveData.postValue(Pair(false, currentPreset))
                statusEvent.postValue(Pair(false, currentPreset))
                state = -1
            }
        }

        override fun onFileSentSize(server: DeviceMessageSender, fileType: Int, filePath: String, fileSize: Long, size: Long) {
            super.onFileSentSize(server, fileType, filePath, fileSize, size)
            // The callback's fileSize argument is stored as this file's sent amount, and progress
            // is the sum over all files. For example, with files of 100 and 300 bytes and the
            // first reporting 100, progress is 100/400 = 0.25. If every file length is 0, the
            // division gives NaN.
            val file = fileDataList.firstOrNull { it.path == filePath } ?: return
            file.sentSize = fileSize
            var sentSizeTotal = 0L
            var fileSizeTotal = 0L
            fileDataList.forEach { sentSizeTotal += it.sentSize; fileSizeTotal += it.fileSize }
            progressLiveData.postValue(sentSizeTotal.toFloat() / fileSizeTotal)
        }
    }

    init {
        G1SessionBroadcaster.instance.addListener(serverListener)
    }

    fun applyPreset(server: PresetDevice, preset: G1PresetWrapper) {
        // The preset argument is not read; the device gets play state 1 for the fixed name that
        // selectPreset loads audition data under.
        server.setPresetPlayState(1, "fxx.bin")
    }

    /**
     * Called when nothing is missing, when the upload queue empties, or when startNextUpload finds
     * it empty.
     */
    abstract fun onUploadFinished()

    private val uploaderListener= object : DownloadManager2.DownloadListener {
        override fun onEvent(event: DownloadManager2.DownloadEvent) {
            // Paths not in resFiles are ignored. Each success enqueues the file and starts the
            // download after it, so downloads chain in resFiles order.
            if (event is DownloadManager2.Success) {
                val index = resFiles.indexOfFirst { it.path == event.path }
                if (index < 0) return
                val resFile = resFiles[index]
                uploadQueue.add(resFile)
                if (resFiles.size > index + 1) {
                    val nextResFile = resFiles[index + 1]
                    downloadFile(nextResFile)
                } else {
                    // For example, resFiles [A(id 5), B(id 2)] gives uploadQueue [B, A].
                    val stopLiveFile = uploadQueue.firstOrNull { it.id == 5 }
                    if (stopLiveFile != null) {
                        // 类型为5的文件排到最后发送
                        uploadQueue.remove(stopLiveFile)
                        uploadQueue.add(stopLiveFile)
                    }
                    // File lengths are read from disk here, after every download has finished.
                    fileDataList = uploadQueue.map { FileData(it.path!!, 0L, File(it.path!!).length()) }.toMutableList()
                    startNextUpload()
                }
            } else if (event is DownloadManager2.Failure) {
                resultLiveData.postValue(Pair(false, currentPreset))
                statusEvent.postValue(Pair(false, currentPreset))
                state = -1
            }
        }
    }

    fun uploadPreset(
        preset: G1PresetWrapper?,
        filePath: String?,
        song: G1Song?,
    ) {
        // currentPreset is set before the coroutine starts, so listener callbacks already see it.
        currentPreset = preset
        viewModelScope.launch {
            resFiles.clear()
            uploadQueue.clear()
            val missFiles = findMissingFiles(preset, filePath)
            Logger.debug("missFiles:$missFiles")

            //如果当前选中预设等于歌曲自带的默认预设
            if (currentPreset == song?.defaultPreset) {
                val server = DeviceServerRegistry.findConnectedG1Server() ?: return@launch
                val presetSimpleInfo: G1PresetSimpleInfo? = currentPreset?.presetSimpleInfo
                // The device bpm falls back to 120, and the song's targetBpm is overwritten with
                // it.
                server.audioState?.bpm = presetSimpleInfo?.bpm ?: 120
                song?.targetBpm = server.audioState?.bpm ?: 120
                // A key name absent from noteNames gives indexOf -1, which is sent as byte -1.
                server.audioState?.temperament = ChordTheory.noteNames.indexOf(song?.keyName ?: "C").toByte()
                val soundSettings = PresetSettingsBuilder.instance.createSoundSettings(server)
                if (soundSettings != null) {
                    server.setSoundSettings(soundSettings)
                }
            }
            if (missFiles.isEmpty()) {
                onUploadFinished()
            } else {
                val params = JSONObject()
                val resFileNames = StringBuffer()
                missFiles.forEach { pair ->
                    resFileNames.append(pair.second)
                    resFileNames.append("|")
                }
                // The trailing "|" is dropped, so names a and b give "a|b".
                params.put("resFileNames", resFileNames.substring(0, resFileNames.length - 1))

                val response = resRepository.fetchResFileUrls(params)
                if (response.isSucceed) {
                    // URLs are matched to missing files by list index. One blank or absent URL
                    // aborts the whole upload before any download starts.
                    missFiles.forEachIndexed { i, pair ->
                        val resFileName = pair.second
                        val resFileUrl = response.data?.fileUrlList?.getOrNull(i) ?: ""
                        if (TextUtils.isEmpty(resFileUrl.trim())) {
                            resultLiveData.postValue(Pair(false, currentPreset))
                            statusEvent.postValue(Pair(false, currentPreset))
                            state = -1
                            Logger.debug("存在查询不到文件url的情况：$resFileName")
                            return@launch
                        }
                        val downloadTask = DownloadTask(pair.first, pair.second, resFileUrl)
                        resFiles.add(downloadTask)
                    }
                } else {
                    resultLiveData.postValue(Pair(false, currentPreset))
                    statusEvent.postValue(Pair(false, currentPreset))
                    state = -1
                }

                if (resFiles.isEmpty()) {
                    resultLiveData.postValue(Pair(false, currentPreset))
                    statusEvent.postValue(Pair(false, currentPreset))
                    state = -1
                } else {
                    // Only the first download starts here; uploaderListener starts each following
                    // one.
                    downloadFile(resFiles[0])
                }
            }
        }
    }

    fun selectPreset(preset: G1PresetWrapper?) {
        // lastPreset is recorded even when no server is connected. A null or empty preview sends
        // nothing.
        preset?.let {
            lastPreset = preset
            val server = DeviceServerRegistry.findConnectedG1Server() ?: return
            if (!TextUtils.isEmpty(it.preview) && it.preview == previewKey) {
                // The audition data for this preview was already loaded, so the preset is applied
                // at once.
                applyPreset(server, it)
            } else {
                if (!TextUtils.isEmpty(it.preview)) {
                    val data = Base64.decode(it.preview!!, Base64.NO_WRAP)
                    // After loading, applying waits for the device's type 97 reply.
                    server.loadAuditionPresetStyleData(data, "fxx.bin")
                }
            }
        }
    }

    /**
     * Drops pending downloads and sends and asks the device to resync. currentPreset is left as it
     * is.
     */
    fun reset() {
        state = -1
        uploadQueue.clear()
        resFiles.clear()
        fileDataList.clear()
        DeviceServerRegistry.findConnectedG1Server()?.requestSync()
    }

    fun downloadFile(resFile: DownloadTask) {
        Logger.debug("downloadFile:" + resFile.url)
        viewModelScope.launch {
            // With no path set, the file goes to the cache directory under the name taken from its
            // URL.
            if (TextUtils.isEmpty(resFile.path)) {
                val fileName = FileUtils2.getFileName(resFile.url)
                resFile.path = File(FileUtils2.getCacheDirectory(DonnerApplication.getInstance()), fileName ?: "").absolutePath
            }
            DownloadManager2().download(uploaderListener,resFile.url, resFile.path)
        }
    }

    /**
     * Returns (id, name) pairs, or an empty list when no server is connected or the device returns
     * null.
     */
    private fun findMissingFiles(preset: G1PresetWrapper?, filePath: String?): List<Pair<Int, String>> {
        val server = DeviceServerRegistry.findConnectedG1Server()
        @Suppress("UNCHECKED_CAST")
        return (server?.getDeviceMissFiles(preset, filePath, null) as List<Pair<Int, String>>?) ?: ArrayList()
    }

    fun hasMissingFiles(preset: G1PresetWrapper?, filePath: String?): Boolean {
        val server = DeviceServerRegistry.findConnectedG1Server()
        // Returns false when no server is connected.
        return !server?.getDeviceMissFiles(preset, filePath, null).isNullOrEmpty()
    }

    fun startUpload(preset: G1PresetWrapper?, filePath: String?, song: G1Song?) {
        uploadPreset(preset, filePath, song)
    }

    /**
     * 开始调bpm保存
     */
    fun applySongBpm(song: G1Song?) {
        // state is 0 while the bpm is applied. ApplyBpmCallback sets it to -1 only when no device
        // is found.
        state = 0
        viewModelScope.launch(Dispatchers.IO) {
            ApplyBpmCallback(this@PresetUploadViewModel, song).invoke()
        }
    }

    /**
     * Sends only the queue head. Without a connected server nothing is sent and no callback
     * follows.
     */
    private fun startNextUpload() {
        if (uploadQueue.isEmpty()) {
            onUploadFinished()
            return
        }
        val resFile = uploadQueue[0]
        DeviceServerRegistry.findConnectedG1Server()?.sendFile(resFile.id, resFile.path, resFile.deviceFileName, false)
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters the listener added in init, so the broadcaster stops calling into this view
        // model.
        G1SessionBroadcaster.instance.removeListener(serverListener)
    }
}
