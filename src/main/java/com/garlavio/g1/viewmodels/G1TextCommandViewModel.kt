package com.garlavio.g1.viewmodels

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.DownloadManager2
import app.config.FileUtils2
import app.device.preset.G1ParseListenerAdapter
import app.device.preset.G1SessionBroadcaster
import app.device.preset.PresetDevice
import app.lyrics.edit.DownloadTask
import app.music.remote.MusicRepository
import app.transport.DeviceMessageSender
import com.garlavio.DonnerApplication
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * G1 测试指令界面 ViewModel。
 *
 * Copies a picked file into the cache so it can be sent, and restores the factory drums: the drum
 * files the guitar listed are deleted, the first two official drum styles are downloaded and sent
 * in their place (type 8), one after the other; [drumResetResult] tells when both have arrived.
 */
class G1TextCommandViewModel(private val resRepository: MusicRepository) : ViewModel() {

    /** true once both new drums are on the guitar, false when they could not be had or sent. */
    val drumResetResult = MutableLiveData<Boolean>()

    /** The new drums' file names on the guitar (slots 0 and 1). */
    var firstDrumFileName: String? = null
        private set
    var secondDrumFileName: String? = null
        private set

    private var drums: List<DownloadTask> = emptyList()
    private val sendQueue = mutableListOf<DownloadTask>()
    private var device: PresetDevice? = null
    private var sending = false

    private val serverListener = object : G1ParseListenerAdapter() {
        override fun onFileSentComplete(server: DeviceMessageSender, fileType: Int, filePath: String) {
            super.onFileSentComplete(server, fileType, filePath)
            val drum = sendQueue.firstOrNull { it.path == filePath } ?: return
            sendQueue.remove(drum)
            if (sendQueue.isEmpty()) {
                drumResetResult.postValue(true)
            } else {
                sendNext()
            }
        }

        override fun onFileSentFailed(server: DeviceMessageSender, fileType: Int, filePath: String, errorCode: Int) {
            super.onFileSentFailed(server, fileType, filePath, errorCode)
            if (sendQueue.any { it.path == filePath }) {
                sendQueue.clear()
                drumResetResult.postValue(false)
            }
        }
    }

    private val downloadListener = object : DownloadManager2.DownloadListener {
        // Each download reports on its own thread.
        @Synchronized
        override fun onEvent(event: DownloadManager2.DownloadEvent) {
            if (drums.none { it.url == event.url }) return
            if (event is DownloadManager2.Success) {
                drums.first { it.url == event.url }.path = event.path
                // Sending starts once every new drum is downloaded.
                if (!sending && drums.all { File(it.path ?: "").isFile }) {
                    sending = true
                    sendQueue.clear()
                    sendQueue.addAll(drums)
                    sendNext()
                }
            } else if (event is DownloadManager2.Failure) {
                drums = emptyList()
                drumResetResult.postValue(false)
            }
        }
    }

    init {
        G1SessionBroadcaster.instance.addListener(serverListener)
    }

    override fun onCleared() {
        super.onCleared()
        G1SessionBroadcaster.instance.removeListener(serverListener)
    }

    /** The picked file's copy in the cache, or null when it can't be read. */
    suspend fun getFilePath(context: Context, uri: Uri): String? = withContext(Dispatchers.IO) {
        FileUtils2.copyUriToCache(context, uri)
    }

    fun restoreFactoryDrums(service: PresetDevice?) {
        if (service == null) {
            drumResetResult.value = false
            return
        }
        device = service
        sending = false
        viewModelScope.launch {
            // 删除鼓机
            service.drumFileNames.toList().forEach { service.setSelectedFile(8, it) }
            // 下发新鼓
            val official = resRepository.fetchTimbreResList(JSONObject().put("resType", "DRUM_BASS"))
                .data?.list.orEmpty().filter { !it.fileUrl.isNullOrEmpty() && !it.resFileName.isNullOrEmpty() }
            if (official.size < 2) {
                drumResetResult.value = false
                return@launch
            }
            firstDrumFileName = official[0].resFileName
            secondDrumFileName = official[1].resFileName
            val cache = FileUtils2.getCacheDirectory(DonnerApplication.getInstance())
            drums = official.take(2).map {
                DownloadTask(8, it.resFileName, it.fileUrl, File(cache, "factory_" + it.resFileName).absolutePath)
            }
            drums.forEach { File(it.path).delete() }
            drums.forEach { DownloadManager2().download(downloadListener, it.url, it.path) }
        }
    }

    private fun sendNext() {
        val drum = sendQueue.firstOrNull() ?: return
        device?.sendFile(8, drum.path, drum.deviceFileName, false)
    }
}
