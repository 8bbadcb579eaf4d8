/*
 * Sends a chosen IR body resource file to the connected preset device, then applies it to the
 * settings for presetIndex. Each outcome is reported on statusLiveData as a (success, resource)
 * pair. A finished download reaches updatePath, which hands the file to the server. fileListener
 * waits for that same path to finish sending, then after 200 ms calls deleteSongFile and
 * applySettings. A later list reply of type 85 reports the device result, copies the file name
 * into preset A or B per sendMode, and clears selectedRes. connectListener keeps server current,
 * and onCleared removes both listeners and any pending handler work.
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
import logging.Logger
import app.midi.DeviceTypes
import app.music.remote.MusicRepository
import app.music.remote.PresetRepository
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import app.transport.DeviceMessageSender
import com.garlavio.data.G1TimbreRes
import com.garlavio.data.InstrumentGenreListResult
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.g1.data.G1IRBodyAllSettings
import kotlinx.coroutines.launch
import org.json.JSONObject

class G1IRBodyViewModel(
        val repository: MusicRepository,
        private val presetRepository: PresetRepository,
        resRepository: MusicRepository
) : DownloadingViewModel() {

    /**
     * Passed to findByInstrumentType to pick which entry of the settings receives the selected
     * file name.
     */
    var presetIndex = 0

    var channel = 0
    var allSettings: G1IRBodyAllSettings? = null

    // 0 -> preset A, otherwise preset B
    var sendMode = 0
    /**
     * Set by callers before a transfer. Several paths use !! on it, and it is cleared once a
     * failure or the type 85 reply has been reported.
     */
    var selectedRes: G1TimbreRes? = null

    val pendingLiveData = MutableLiveData<Any>()
    val instrumentGenresLiveData =
            MutableLiveData<InstrumentGenreListResult>()
    val statusLiveData = MutableLiveData<Pair<Boolean, G1TimbreRes>>()

    /**
     * Path of the file last handed to the device. Transfer callbacks compare against it to ignore
     * other files, and it is reset to "" on failure.
     */
    var path = ""
    /**
     * May be null when no matching device is connected; updatePath and applySettings then send
     * nothing.
     */
    var server: PresetDevice? = null

    /**
     * Nullable so onCleared can drop it; after that, the delayed apply in onFileSentComplete is
     * never scheduled.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())

    override fun onStatusChanged(status: DownloadManager.DownloadStatus) {
        if (status is DownloadManager.FinishedStatus) {
            updatePath(status.path)
        } else if (status is DownloadManager.ErrorStatus) {
            if (null != selectedRes) {
                // Reports the failed download and clears selectedRes, so no later callback reports
                // on the same resource.
                statusLiveData.postValue(Pair(false, selectedRes!!))
                selectedRes = null
            }
        }
    }

    fun updatePath(path: String) {
        this.path = path
        server?.let {
            var name: String? = selectedRes?.resFileName
            if (name == null) {
                // Falls back to the file name taken from the path, or "" when FileUtils2 returns
                // null.
                name = FileUtils2.getFileName(path) ?: ""
            }
            it.sendPresetFile(path, name)
        }
    }

    /**
     * Requires selectedRes to be non-null, because both status posts use !!. The file name is
     * written into the cloned settings, which are then sent to the server.
     */
    fun applySettings() {
        if (null == allSettings) {
            statusLiveData.postValue(Pair(false, selectedRes!!))
            Logger.log("preset is null,then ir Body is null?")
            return
        }
        allSettings?.run {
            val last = this.cloneParcelable()
            last?.let { settings ->
                settings.findByInstrumentType(presetIndex)?.let {
                    it.irBodySelFileName = selectedRes?.resFileName
                }

                server?.let {
                    settings.findByInstrumentType(presetIndex)?.let { s ->
                        it.setIrBodySettings(s, true)
                    }
                }
                statusLiveData.postValue(Pair(true, selectedRes!!))
            }
        }
    }

    /**
     * Loads the genre list for IR body resources.
     */
    fun loadGenres() {
        viewModelScope.launch {
            val json = JSONObject()
            json.put("resType", "IR_BODY")

            val genres = repository.fetchGenreStyleList(json)
            instrumentGenresLiveData.postValue(genres)
        }
    }

    /**
     * Only free-guitar devices change the server: a connect takes that device's server, a
     * disconnect looks one up again in the registry.
     */
    private val connectListener = object : DeviceListener {
        override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, connect: Boolean) {
            if (null != device) {
                if (DeviceTypes.isFreeGuitar(device)) {
                    if (connect) {
                        // The safe cast leaves server null if the device's server is not a
                        // PresetDevice.
                        server = DeviceManager.getServer(device) as? PresetDevice
                    } else {
                        server = DeviceServerRegistry.findConnectedG1Server()
                    }
                }
            }
        }
    }

    private val fileListener = object : G1ParseListenerAdapter() {
        override fun onListReceived(server: DeviceMessageSender, type: Int, result: Byte, fList: List<*>?) {
            super.onListReceived(server, type, result, fList)
            // Only list replies of type 85 are handled here; a result byte of 0 counts as success.
            if (type == 85) {
                if (null != selectedRes) {
                    allSettings?.findByInstrumentType(presetIndex)?.let {
                        it.irBodySelFileName = selectedRes?.resFileName
                    }
                    statusLiveData.postValue(Pair((result.toInt() == 0), selectedRes!!))
                    // Copies the selected name into the stored settings of preset A when sendMode
                    // is 0, and of preset B otherwise.
                    if (sendMode == 0) {
                        (server as? PresetDevice)?.presetInfo?.getAIRBodyAllSettings()?.findByInstrumentType(presetIndex)?.let {
                            it.irBodySelFileName = selectedRes?.resFileName
                        }
                    } else {
                        (server as? PresetDevice)?.presetInfo?.getBIRBodyAllSettings()?.findByInstrumentType(presetIndex)?.let {
                            it.irBodySelFileName = selectedRes?.resFileName
                        }
                    }
                    selectedRes = null
                }
            }
        }

        override fun onFileSentComplete(server: DeviceMessageSender, code: Int, filePath: String) {
            super.onFileSentComplete(server, code, filePath)
            if (filePath == path) {
                // Runs on the main looper 200 ms later, after the completed file matches path.
                handler?.postDelayed({
                    (server as? PresetDevice)?.deleteSongFile(selectedRes?.resFileName)
                    applySettings()
                }, 200L)
            }
        }

        override fun onFileSentFailed(server: DeviceMessageSender, code: Int, filePath: String, errorCode: Int) {
            super.onFileSentFailed(server, code, filePath, errorCode)
            if (filePath == path) {
                if (null != selectedRes) {
                    statusLiveData.postValue(Pair(false, selectedRes!!))
                    selectedRes = null
                }
                this@G1IRBodyViewModel.path = ""
            }
        }

        override fun onFileSentSize(server: DeviceMessageSender, code: Int, filePath: String, sentSize: Long, totalSize: Long) {
            super.onFileSentSize(server, code, filePath, sentSize, totalSize)
        }
    }

    /**
     * The listeners are registered here and removed in onCleared.
     */
    init {
        G1SessionBroadcaster.getInstance().addListener(fileListener)
        // Takes any already connected server at creation; it stays null until connectListener sees
        // a free-guitar device connect.
        server = DeviceServerRegistry.findConnectedG1Server()
        DeviceManager.addDeviceListener(connectListener)
    }

    override fun onCleared() {
        super.onCleared()
        G1SessionBroadcaster.getInstance().removeListener(fileListener)
        DeviceManager.removeDeviceListener(connectListener)
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }


}
