/*
 * A ViewModel that runs one sample recording session against the active device and keeps the
 * resulting SongTrack. On construction it registers a device listener, which it removes in
 * onCleared. startRecording raises recordingActive, and the listener acts only while that flag is
 * up: a matching UUID request copies the device name into the track, and a matching file
 * completion ends the wait and hands the file to importSampleFile. Import parses off the main
 * thread, updates or creates the track, shares it through SampleTrackHelper, and then refreshes
 * recordState and presetInfoLiveData.
 */
package com.garlavio.medo.studio.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.SongRepository
import app.device.ble2.MedoDevice
import app.device.bridge.DeviceEventDispatcher
import com.garlavio.data.SongTrack
import com.garlavio.device.data.QuarolioDeviceInfo
import com.garlavio.medo.data.PresetInfo
import app.config.UserSession
import app.device2.DeviceServerRegistry
import device.events.DeviceListener
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.preset.PresetSongParser
import app.cylarix.SampleTrackHelper
import app.transport.DeviceMessageSender

class SampleRecordModel(private val repository: SongRepository) :
    androidx.lifecycle.ViewModel() {

    private val listener: DeviceListener = object : DeviceListener {

        override fun onDeviceInfo(server: DeviceMessageSender, info: QuarolioDeviceInfo) {
            super.onDeviceInfo(server, info)
            Logger.log("onDeviceInfo")
        }

        override fun onRequestUUID(server: DeviceMessageSender, uuid: Int) {
            super.onRequestUUID(server, uuid)
            // Requests are acted on only while a recording is awaited and the uuid equals 4;
            // anything else returns after the super call.
            if (!recordingActive || uuid != 4) return
            Logger.log("请求sample 发送UUID到设备")
            val channelState: String =
                (server as? MedoDevice)?.deviceName2.orEmpty()
            if (channelState.isNotEmpty()) {
                DeviceServerRegistry.findActiveMedoServer()
                    ?.setTrackName(channelState, false)
                track?.presetInfo?.uuid = channelState
                track?.musicFileUuid = channelState
            }
        }

        override fun onBigDataReceiveCompleted(
            server: DeviceMessageSender,
            fileType: Int,
            file: File
        ): Int {
            // The flag is cleared before importing, so a second completion for the same recording
            // does not import again; the super result is returned either way.
            if (fileType == 2 && recordingActive) {
                recordingActive = false
                hasMusicFile = true
                importSampleFile(file)
            }
            return super.onBigDataReceiveCompleted(server, fileType, file)
        }
    }

    /**
     * Writes the same value to both uuid fields, as onRequestUUID does, keeping them equal; with
     * no track this does nothing.
     */
    fun applyMusicFileUuid(musicFileUuid: String?) {
        track?.musicFileUuid = musicFileUuid
        track?.presetInfo?.uuid = musicFileUuid
    }

    var hasMusicFile = false

    var presetUuid: String? = null

    var fileName: String? = null

    var recording = false

    /** The page of the sample record screen: 0 start, 1 capture, 2 edit. */
    val currentPage = MutableLiveData<Int>()

    /** The sample on the record screen has changes that are not saved. */
    var modified = false

    var busy = false

    // 是否在等待设备回传录制文件
    var recordingActive = false

    var muted = false

    var trackId: Long = 0

    var track: SongTrack? = null
        private set

    /**
     * Posted by updateRecordState with 0, 2 or 3.
     */
    val recordState = MutableLiveData<Int>()
    val countdown = MutableLiveData(0)

    var reset = true

    val presetInfoLiveData = MutableLiveData<PresetInfo?>()

    init {
        DeviceEventDispatcher.getInstance().addListener(listener)
    }

    /**
     * hasMusicFile is only raised here, never lowered; resetState clears it. A null track leaves
     * trackId at its previous value.
     */
    fun updateTrack(track: SongTrack?) {
        if (!TextUtils.isEmpty(track?.musicFileUuid) && track?.presetInfo != null) {
            hasMusicFile = true
        }
        this.track = track
        track?.let { trackId = it.trackId }
        SampleTrackHelper.INSTANCE.setSample(track)
    }

    fun updateRecordState() {
        val server = DeviceServerRegistry.findActiveMedoServer()
        // For example, with a connected server: presetUuid "x" gives 2; presetUuid null with
        // fileName "a" gives 3; presetUuid null, fileName null and track null gives 0. A missing
        // or disconnected server gives 0 regardless.
        val nextState = when {
            server == null || !server.isConnected -> 0
            presetUuid.isNullOrEmpty() -> {
                if (fileName.isNullOrEmpty() && track == null) 0 else 3
            }

            else -> 2
        }

        // The first call always posts because the value is still null; after that, an unchanged
        // state is not re-posted.
        if (recordState.value != null && nextState == recordState.value) return
        recordState.postValue(nextState)
        Logger.log("recordState:$nextState")
    }

    /**
     * The reset flag is left as it is; restart sets it before calling this.
     */
    fun resetState() {
        hasMusicFile = false
        fileName = null
        presetUuid = null
        track = null
        SampleTrackHelper.INSTANCE.setSample(null)
        trackId = 0
        recording = false
        updateRecordState()
    }

    override fun onCleared() {
        super.onCleared()
        DeviceEventDispatcher.getInstance().removeListener(listener)
    }

    /**
     * recording is lowered while recordingActive is raised; the recorded file then arrives through
     * the listener.
     */
    fun startRecording(server: MedoDevice) {
        recording = false
        recordingActive = true
        server.setSampleEnabled(true)
    }

    fun importSampleFile(file: File) {
        viewModelScope.launch {
            if (track != null) {
                // 用解析结果更新现有曲目
                val new = withContext(Dispatchers.IO) {
                    // The second argument is true when the current track has no filePath.
                    PresetSongParser.INSTANCE.parsePresetFile(file, track?.filePath.isNullOrEmpty())
                }
                track?.wavPath = new?.list?.get(0)?.path
                track?.presetInfo = new
                track?.musicFileUuid = new?.uuid

                val pendingTrack = SampleTrackHelper.INSTANCE.getSample()
                // When the helper holds a different track it is replaced; otherwise the same
                // fields are written onto the object it already holds.
                if (pendingTrack != track) {
                    SampleTrackHelper.INSTANCE.setSample(track)
                } else {
                    pendingTrack?.wavPath = new?.list?.get(0)?.path
                    pendingTrack?.presetInfo = new
                    pendingTrack?.musicFileUuid = new?.uuid
                }
            } else {
                // 新建 sample 曲目
                val newTrack = SongTrack().also { track ->
                    track.filePath = file.absolutePath
                    track.category = "SAMPLE"
                    track.type = "USER"
                    track.publishStatus = "PRIVATE"
                    track.beVisitable = true
                    track.beSelfOwn = true
                    track.userId = UserSession.getUser()?.userId
                    track.musicFileDecode = "MIDI"
                    // track is still null on this branch, so the flag passed to the parser is
                    // always true here; a null parse result leaves the new track without preset
                    // info.
                    withContext(Dispatchers.IO) {
                        PresetSongParser.INSTANCE.parsePresetFile(
                            file,
                            this@SampleRecordModel.track?.filePath.isNullOrEmpty()
                        )
                    }?.let {
                        track.wavPath = it.list?.get(0)?.path
                        track.presetInfo = it
                        track.musicFileUuid = it.uuid
                    }
                }
                // The helper receives the new track before the model's own track is assigned.
                SampleTrackHelper.INSTANCE.setSample(newTrack)
                track = newTrack
            }
            updateRecordState()
            // Posts null when the track has no preset info.
            presetInfoLiveData.postValue(track?.presetInfo)
        }
    }

    fun restart() {
        reset = true
        resetState()
    }
}
