/*
 * Fetches track details, follows or cancels follows for users, and pushes a track's music file to
 * the active device, reporting each send through sendState. sendTrackToDevice first looks for the
 * track's preset UUID among the device's presets and just selects it when found. Otherwise it
 * registers a device listener, downloads the file on the IO dispatcher, parses it for a track type
 * and sends it. sendingPath links those steps: it is set when the download finishes, the listener
 * acts only on events for that path, and it is cleared on success or failure. loadTrack must have
 * filled trackResult before sendTrackToDevice reads it.
 */
package com.garlavio.medo.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garlavio.data.BaseResult
import com.garlavio.data.BluetoothInfo
import com.garlavio.data.LooperMidiMsg
import com.garlavio.data.LooperState
import com.garlavio.data.MedoMsgEVT
import com.garlavio.data.SongParam
import com.garlavio.data.SongTrackResult
import com.garlavio.data.TrackParam
import com.garlavio.device.data.QuarolioDeviceInfo
import com.garlavio.medo.data.PresetInfo
import app.device.bridge.DeviceEventDispatcher
import app.config.DownloadManager
import app.config.DownloadManager.DownloadListener
import app.config.DownloadManager.DownloadStatus
import app.config.DownloadManager.ErrorStatus
import app.config.DownloadManager.FinishedStatus
import app.music.theory.InstrumentTypes
import app.config.FileUtils2
import app.preset.PresetSongParser
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import device.events.DeviceListener
import logging.Logger
import device.settings.MedoDeviceSettings
import device.settings.MedoRunningState
import device.settings.TrackColor
import org.json.JSONObject
import app.device2.DeviceServerRegistry
import app.account.FollowRepository
import app.account.SongRepository
import app.transport.DeviceMessageSender

class MedoTrackModel(val repository: SongRepository, val followRepository: FollowRepository) : ViewModel() {

    /**
     * Latest track detail from loadTrack; sendTrackToDevice reads musicFileUrl, musicFileUuid,
     * category and presetInfo.uuid from its data.
     */
    val trackResult = MutableLiveData<SongTrackResult>()
    /**
     * True when a preset is selected or a file send completes; false on an empty URL, a download
     * error, no connected server, a failed send or a failing ack. Always set with postValue, so
     * the listener and download callbacks can post it from any thread.
     */
    val sendState = MutableLiveData<Boolean>()
    /**
     * Null means no send is waiting; onAckResult, onFileSentComplete and onFileSentFailed do
     * nothing unless it is set and, for the file callbacks, equal to their path.
     */
    var sendingPath: String? = null//当前发送的路径

    /**
     * Parsed from the downloaded file; its param.trackType picks the device track the file is sent
     * to and selected on.
     */
    var presetInfo: PresetInfo? = null

    /**
     * An empty or null id returns a default BaseResult at once with no request; otherwise the id
     * is sent to follow as a Long, so a non-numeric id throws inside the coroutine.
     */
    fun checkUserFollow(userId: String?, callbacks: (BaseResult) -> Unit) {
        if (TextUtils.isEmpty(userId)) {
            callbacks.invoke(BaseResult())
            return
        }
        viewModelScope.launch {
            callbacks.invoke(followRepository.follow(JSONObject().apply {
                put("userId", userId?.toLong())
            }))
        }
    }

    /**
     * viewModelScope runs on the main thread, so trackResult is set directly with value rather
     * than postValue.
     */
    fun loadTrack(trackId: Long) {
        viewModelScope.launch {
            trackResult.value = repository.getTrackDetail(JSONObject().apply {
                put("trackId", trackId)
            })
        }
    }


    /**
     * Empty musicFileUrl, including a missing track or data, ends at once with sendState false.
     */
    fun sendTrackToDevice() {
        if (TextUtils.isEmpty(trackResult.value?.data?.musicFileUrl)) {
            sendState.postValue(false)
            return
        }
        val dev = DeviceServerRegistry.findActiveMedoServer()
        if (dev != null) {
            // When the device already lists the track's UUID, the download is skipped: the preset
            // is selected on the track index derived from category and success is posted. A null
            // presetList or no match falls through to the download.
            val uuids = dev.presetList
            uuids?.let {
                for (uui in uuids) {
                    if (uui == trackResult.value?.data?.musicFileUuid) {
                        dev.setTrackPreset(InstrumentTypes.INSTANCE.trackTypeToIndex(trackResult.value?.data?.category), uui as String, true)
                        sendState.postValue(true)
                        return
                    }
                }
            }
        }


        // The previous listener is removed before a new one is made, so repeated sends do not
        // leave several listeners posting into sendState.
        DeviceEventDispatcher.getInstance().removeListener(deviceListener)
        deviceListener = object : DeviceListener {
            override fun onDeviceInfo(server: DeviceMessageSender, info: QuarolioDeviceInfo) {
                super.onDeviceInfo(server, info)
            }

            override fun onTrackStateChanged(device: DeviceMessageSender?, playingTrack: Byte, mode: Byte) {
                super.onTrackStateChanged(device, playingTrack, mode)
            }

            override fun onDeviceMode(device: DeviceMessageSender?, mode: Byte) {
                super.onDeviceMode(device, mode)
            }

            override fun onMedoEVT(device: DeviceMessageSender?, evtInfo: MedoMsgEVT?) {
                super.onMedoEVT(device, evtInfo)
            }

            override fun onLooperPlayState(device: DeviceMessageSender?, state: LooperState?) {
                super.onLooperPlayState(device, state)
            }

            override fun onTrackParam(device: DeviceMessageSender?, param: TrackParam?, playing: Boolean) {
                super.onTrackParam(device, param, playing)
            }

            override fun onMedoRunningState(device: DeviceMessageSender?, state: MedoRunningState?, timestampValid: Boolean) {
                super.onMedoRunningState(device, state, timestampValid)
            }

            override fun onSongParam(device: DeviceMessageSender?, param: SongParam?, playing: Boolean) {
                super.onSongParam(device, param, playing)
            }

            override fun onUpgradeResult(device: DeviceMessageSender?, result: Byte) {
                super.onUpgradeResult(device, result)
            }

            override fun onLooperDispMsg(device: DeviceMessageSender?, disp: LooperMidiMsg?) {
                super.onLooperDispMsg(device, disp)
            }

            override fun onMidi(device: DeviceMessageSender?, data: ByteArray?) {
                super.onMidi(device, data)
            }

            override fun onMidiStreamEvt(device: DeviceMessageSender?, evtIndex: Byte, action: Byte) {
                super.onMidiStreamEvt(device, evtIndex, action)
            }

            override fun onFileSendMaxLength(device: DeviceMessageSender?, fileMaxLengthKB: Int) {
                super.onFileSendMaxLength(device, fileMaxLengthKB)
            }

            override fun onTrackNowPresetUUIDs(device: DeviceMessageSender?, tracks: Byte, uuids: MutableList<String>?) {
                super.onTrackNowPresetUUIDs(device, tracks, uuids)
            }

            override fun onTrackAllPresetUuids(device: DeviceMessageSender?, trackUUIDs: List<String>?) {
                super.onTrackAllPresetUuids(device, trackUUIDs)
            }

            override fun onMedoDeviceSettings(device: DeviceMessageSender?, settings: MedoDeviceSettings?) {
                super.onMedoDeviceSettings(device, settings)
            }

            // Only for message ids 159 and 158 does a failing ack end the send. A result above
            // zero or equal to (byte) -1 counts as failing; for example 0 leaves the send waiting,
            // while 3 or -1 posts false and clears sendingPath.
            override fun onAckResult(server: DeviceMessageSender, messageId: Int, result: Byte) {
                super.onAckResult(server, messageId, result)
                if (TextUtils.isEmpty(sendingPath)) {
                    return
                }
                if (result > 0 || result == (-1).toByte()) {
                    if (messageId == 159) {
                        sendingPath = null
                        sendState.postValue(false)
                    } else if (messageId == 158) {
                        sendingPath = null
                        sendState.postValue(false)
                    }
                }
            }

            override fun onRequestUUID(device: DeviceMessageSender?, trackType: Int) {
                super.onRequestUUID(device, trackType)
            }

            // Success is posted before the preset is selected and even if the server is no longer
            // connected. The preset UUID comes from the track detail, and the track type from the
            // parsed file, falling back to 5 when presetInfo or its type is null.
            override fun onFileSentComplete(server: DeviceMessageSender, messageId: Int, filePath: String) {
                super.onFileSentComplete(server, messageId, filePath)
                if (sendingPath == filePath) {
                    sendState.postValue(true)
                    val medoServer = DeviceServerRegistry.findActiveMedoServer() ?: return
                    if (medoServer.isConnected) {
                        val uuid = trackResult.value?.data?.presetInfo?.uuid
                        if (uuid != null) {
                            val type = presetInfo?.param?.trackType ?: 5
                            medoServer.setTrackPreset(type.toInt(), uuid, true)
                        }
                    }
                    // sendingPath is cleared before the preset list is requested again with
                    // argument 0, so any later callback for this path is ignored.
                    sendingPath = null
                    val device1 = DeviceServerRegistry.findActiveMedoServer()
                    if (device1 != null && device1.isConnected) {
                        device1.requestPresetList(0)
                    }
                }
            }

            override fun onFileSentFailed(server: DeviceMessageSender, messageId: Int, filePath: String, failedPacketIndex: Int) {
                super.onFileSentFailed(server, messageId, filePath, failedPacketIndex)
                // Failures for other paths are ignored; a failing packet index is not used here.
                if (sendingPath == filePath) {
                    sendState.postValue(false)
                    sendingPath = null
                }
            }

            override fun onFileSentSize(device: DeviceMessageSender?, messageId: Int, file: String?, progress: Long, total: Long) {
                super.onFileSentSize(device, messageId, file, progress, total)
            }

            override fun onFirmwareVersion(device: DeviceMessageSender?, firmwareVersion: String?) {
                super.onFirmwareVersion(device, firmwareVersion)
            }

            override fun onBigDataReceiveFailed(device: DeviceMessageSender?) {
                super.onBigDataReceiveFailed(device)
            }

            override fun onBigDataReceiveStart(device: DeviceMessageSender?, messageId: Int, file: File?) {
                super.onBigDataReceiveStart(device, messageId, file)
            }

            override fun onBigDataReceivedSize(device: DeviceMessageSender?, messageId: Int, file: File?, receivedSize: Long, totalSize: Long) {
                super.onBigDataReceivedSize(device, messageId, file, receivedSize, totalSize)
            }

            override fun onBigDataReceiveCompleted(device: DeviceMessageSender?, messageId: Int, file: File?): Int {
                return super.onBigDataReceiveCompleted(device, messageId, file)
            }

            override fun onReceiveFailed(device: DeviceMessageSender?, messageId: Int, file: File?, reason: String?) {
                super.onReceiveFailed(device, messageId, file, reason)
            }

            override fun onBTInfo(device: DeviceMessageSender?, btInfo: BluetoothInfo?, playing: Boolean) {
                super.onBTInfo(device, btInfo, playing)
            }

            override fun onTrackColors(device: DeviceMessageSender?, trackColors: List<Int>, playing: Boolean) {
                super.onTrackColors(device, trackColors, playing)
            }

            override fun onModeName(device: DeviceMessageSender?, name: String?) {
                super.onModeName(device, name)
            }
        }
        // The listener is registered before the download starts, so send callbacks for the file
        // are not missed.
        DeviceEventDispatcher.getInstance().addListener(deviceListener)
        val manager = DownloadManager(object : DownloadListener {
            override fun onStatus(status: DownloadStatus) {
                when (status) {
                    is FinishedStatus -> {
                        // sendingPath is set here, before parsing and sending, so that the file
                        // callbacks can match on the downloaded path; the path is also stored on
                        // the track data.
                        sendingPath = status.path
                        trackResult.value?.data?.filePath = status.path
                        Logger.log("下载完成：${status.path}")
                        // The file is parsed for its track type before sending, because
                        // startPlayMedoFile needs that type; with no type nothing is sent, and with
                        // no connected server the send is reported as failed.
                        loadPresetInfo(status.path) {
                            presetInfo = it as PresetInfo?

                            val server = DeviceServerRegistry.findActiveMedoServer()

                            if (server != null && server.isConnected) {
                                val type = presetInfo?.param?.trackType
                                if (type != null) {
                                    server.sendFile(type.toInt(), status.path, FileUtils2.getFileName(status.path) ?: "", true)
                                }
                            } else {
                                sendState.postValue(false)
                                sendingPath = null
                            }
                        }
                    }
                    is ErrorStatus -> {
                        // sendingPath is not touched here because it is only set once a download
                        // finishes.
                        sendState.postValue(false)
                    }
                }
            }
        })
        // The download runs on the IO dispatcher; the !! relies on musicFileUrl still being
        // non-empty as checked at the start of the method.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                manager.download(trackResult.value?.data?.musicFileUrl!!)
            }
        }
    }

    /**
     * Null until the first download path of sendTrackToDevice; until then removeListener is called
     * with null.
     */
    private var deviceListener: DeviceListener? = null

    /**
     * Parsing runs on the IO dispatcher; the result is stored in presetInfo and then handed to
     * callback back on the main thread. A null path skips parsing and yields null.
     */
    private fun loadPresetInfo(path: String?, callback: (Any?) -> Unit) {
        viewModelScope.launch {
            presetInfo = withContext(Dispatchers.IO) { path?.let { PresetSongParser.INSTANCE.parsePresetFile(File(it), true) } }
            callback.invoke(presetInfo)
        }
    }

    /**
     * An empty or null id returns a default BaseResult without a request; otherwise cancelFollow
     * is called with the id as a String, unlike checkUserFollow, which converts it to Long.
     */
    fun loadUserInfo(userId: String?, callbacks: (BaseResult) -> Unit) {
        if (TextUtils.isEmpty(userId)) {
            callbacks.invoke(BaseResult())
        } else {
            viewModelScope.launch {
                callbacks.invoke(followRepository.cancelFollow(JSONObject().apply {
                    put("userId", userId)
                }))
            }
        }
    }

    /**
     * Removing the listener stops the singleton dispatcher from calling into this ViewModel after
     * it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        DeviceEventDispatcher.getInstance().removeListener(deviceListener)
    }
}
