/*
 * Lists IR body timbre resources fetched page by page from the repository and applies a chosen one
 * to the connected G1 preset device. selectTimbre applies at once if the device already holds the
 * file; otherwise it downloads the file, onStatusChanged passes the finished path to
 * onFilePathChanged, and the file is sent to the device. When the send completes, serverListener
 * calls applyIrBody after 200 ms, and a type 85 list reply then writes the file name into local
 * and device settings and posts the outcome. selectedRes carries the selection across these
 * asynchronous steps and is cleared on failure or on that reply.
 */
package com.garlavio.g1.preset.viewmodels

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.DownloadManager
import app.config.FileUtils2
import app.device.preset.G1ParseListenerAdapter
import app.device.preset.G1SessionBroadcaster
import app.device.preset.PresetDevice
import app.device2.DeviceServerRegistry
import app.ext.cloneParcelable
import app.midi.DeviceTypes
import app.music.remote.MusicRepository
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import app.transport.DeviceMessageSender
import com.garlavio.data.G1TimbreRes
import com.garlavio.data.G1TimbreResListResult
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.g1.data.G1IRBodyAllSettings
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import logging.Logger

class G1PIRBodyListViewModel(repository: MusicRepository) : DownloadingViewModel() {
    val repository: MusicRepository
    val resultLiveData = MutableLiveData<G1TimbreResListResult?>()
    /**
     * Key passed to findByInstrumentType for both the local and the device-side settings.
     */
    var settingsIndex: Int = 0
    lateinit var fromType: String
    var instrumentType: String? = null
    var styleCode: String? = null
    var selectedRes: G1TimbreRes? = null
    /**
     * True when the file had to be downloaded first, which lengthens the audition delay in
     * applyIrBody from 50 ms to 300 ms.
     */
    var pendingSend: Boolean = false
    /**
     * Path of the file this ViewModel sent; the broadcaster's file callbacks are matched against
     * it so that other transfers are ignored.
     */
    var sentFilePath: String = ""
    val selectionLiveData = MutableLiveData<Pair<Boolean?, G1TimbreRes?>?>()
    var currentServer: PresetDevice? = null


    /**
     * Sets or returns the preset mode (A or B).
     */
    var presetMode: Int = 0

    /**
     * Must be set before a selection is applied, otherwise applyIrBody posts a failure.
     */
    var allSettings: G1IRBodyAllSettings? = null

    var loading: Boolean = false

    /**
     * Main-looper handler; it is nulled in onCleared so that late send callbacks schedule nothing.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())

    private val serverListener = object : G1ParseListenerAdapter() {
        override fun onListReceived(
            server: DeviceMessageSender, type: Int, count: Byte, items: List<Any?>?
        ) {
            super.onListReceived(server, type, count, items)
            // Replies are ignored unless a selection is in progress.
            val res = selectedRes ?: return
            if (type == 85) {
                allSettings?.findByInstrumentType(settingsIndex)?.irBodySelFileName =
                    res.resFileName
                // The success flag is true only when count is zero.
                selectionLiveData.postValue(Pair(count == 0.toByte(), res))
                // presetMode 0 updates the device's A settings, any other value the B settings.
                if (presetMode == 0) {
                    (server as? PresetDevice)?.presetInfo?.getAIRBodyAllSettings()?.findByInstrumentType(
                        settingsIndex
                    )?.irBodySelFileName = res.resFileName
                } else {
                    (server as? PresetDevice)?.presetInfo?.getBIRBodyAllSettings()?.findByInstrumentType(
                        settingsIndex
                    )?.irBodySelFileName = res.resFileName
                }
                // Clearing the selection ends it, so later type 85 replies do nothing.
                selectedRes = null
            }
        }

        override fun onFileSentComplete(server: DeviceMessageSender, mode: Int, filePath: String) {
            super.onFileSentComplete(server, mode, filePath)
            if (filePath == sentFilePath) {
                // 延迟发送应用指令
                handler?.postDelayed({
                    (server as? PresetDevice)?.deleteSongFile(selectedRes?.resFileName)
                    applyIrBody()
                }, 200)
            }
        }

        override fun onFileSentSize(
            server: DeviceMessageSender, mode: Int, filePath: String, totalSize: Long, sentSize: Long
        ) {
            super.onFileSentSize(server, mode, filePath, totalSize, sentSize)
        }

        override fun onFileSentFailed(server: DeviceMessageSender, mode: Int, filePath: String, errorCode: Int) {
            super.onFileSentFailed(server, mode, filePath, errorCode)
            // A failure on this transfer posts false for the pending selection and forgets the
            // path.
            if (filePath == sentFilePath) {
                selectedRes?.let {
                    selectionLiveData.postValue(Pair(false, it))
                    selectedRes = null
                }
                sentFilePath = ""
            }
        }
    }



    fun loadPages(loadMore: Boolean) {
        if (loading) return
        // A load-more with no further page is a no-op, while a first-page load (loadMore false)
        // proceeds whenever no fetch is running.
        if (loadMore && !hasMorePage) return
        viewModelScope.launch {
            loading = true
            val query = JSONObject()
            query.addPage(loadMore)
            query.put("resType", "IR_BODY")
            query.put("instrumentType", this@G1PIRBodyListViewModel.instrumentType)
            query.put("styleCode", this@G1PIRBodyListViewModel.styleCode)
            val result = repository.fetchGenreStyleTimbreResList(query)
            updatePagesInfoWhenResultReturned(result)
            resultLiveData.postValue(result)
            loading = false
        }
    }

    /**
     * A download error reports failure for the selection, and a finished download continues by
     * sending the file to the device.
     */
    override fun onStatusChanged(status: DownloadManager.DownloadStatus) {
        when (status) {
            is DownloadManager.ErrorStatus -> {
                selectedRes?.let {
                    selectionLiveData.postValue(Pair(false, it))
                    selectedRes = null
                }
            }

            is DownloadManager.FinishedStatus -> {
                onFilePathChanged(status.path)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        G1SessionBroadcaster.getInstance().removeListener(serverListener)
        DeviceManager.removeListener(deviceListener)
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    private val deviceListener: DeviceListener = object : DeviceListener {
        override fun onCurrentDeviceChanged(device: QuarolioDevice?) {
            super.onCurrentDeviceChanged(device)
        }

        override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, isConnect: Boolean) {
            if (device == null) return
            // Only free-guitar devices change currentServer; on disconnect it falls back to
            // whichever connected G1 server the registry finds.
            if (DeviceTypes.isFreeGuitar(device)) {
                if (isConnect) {
                    currentServer = DeviceManager.getServer(device) as? PresetDevice
                } else {
                    currentServer = DeviceServerRegistry.findConnectedG1Server()
                }
            }
        }
    }

    /**
     * Runs after the listener properties above are initialized, because Kotlin runs initializers
     * and init blocks in declaration order, so non-null listeners are registered.
     */
    init {
        this.repository = repository
        G1SessionBroadcaster.getInstance().addListener(serverListener)
        currentServer = DeviceServerRegistry.findConnectedG1Server()
        DeviceManager.addListener(deviceListener)
    }


    fun selectTimbre(res: G1TimbreRes) {
        selectedRes = res
        val server = currentServer ?: return
        // The device already has the file, so it is applied without downloading.
        if (server.songFileList.contains(res.resFileName)) {
            pendingSend = false
            applyIrBody()
        } else {
            pendingSend = true
            // Throws if the resource has no fileUrl.
            enqueueDownload(res.fileUrl!!)
        }
    }

    fun onFilePathChanged(filePath: String) {
        sentFilePath = filePath
        val server = currentServer ?: return
        // 发送文件到设备
        server.sendPresetFile(filePath, selectedRes?.resFileName ?: FileUtils2.getFileName(filePath) ?: "")
    }

    private fun applyIrBody() {
        val preset = allSettings
        if (preset == null) {
            selectionLiveData.postValue(Pair(false, selectedRes!!))
            Logger.log("preset is null,then ir Body is null?")
            return
        }
        // The change is made on a clone, so allSettings itself is only updated when the device's
        // type 85 reply arrives in serverListener.
        val safeCopy = preset?.cloneParcelable()

        safeCopy?.let {
            // 设置 IR Body 文件名
            it.findByInstrumentType(settingsIndex)?.irBodySelFileName = selectedRes?.resFileName

            // 将 IR Body 设置发送到设备
            currentServer?.let { server ->
                it.findByInstrumentType(settingsIndex)?.let { irBody ->
                    server.setIrBodySettings(irBody, true)
                }
            }
            // 回调通知
            selectionLiveData.postValue(Pair(true, selectedRes!!))

            // 刚发送过文件时延迟更久
            viewModelScope.launch {
                // For example, a freshly downloaded file waits 300 ms before the chord audition,
                // and a file already on the device waits 50 ms.
                delay(if (pendingSend) 300 else 50)
                currentServer?.auditionChord(presetMode)
            }
        }
    }
}
