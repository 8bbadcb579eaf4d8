/*
 * Loads paged lists of collection and synth tracks from the repository and sends a chosen track to
 * the active MEDO device server. loadToMEDO downloads the track file, parses it as a preset, and
 * then either sends the device a uuid it already lists or uploads the file. The device listener,
 * registered in init and removed in onCleared, finishes an upload through its callbacks.
 * sendingPath and sendingTrack are shared between loadToMEDO and those callbacks. A non-empty
 * sendingPath marks a send in progress, and each outcome clears it before posting a result to
 * sendToMedoData.
 */
package com.garlavio.medo.studio.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.SongRepository
import app.device.bridge.DeviceEventDispatcher
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.MedoTrackListResult
import com.garlavio.data.BaseResult
import com.garlavio.data.SongTrack
import com.garlavio.device.data.QuarolioDeviceInfo
import com.garlavio.medo.data.PresetInfo
import device.events.DeviceListener
import kotlinx.coroutines.launch
import app.device.ble2.MedoDevice
import org.json.JSONObject
import app.preset.PresetSongParser
import app.device2.DeviceServerRegistry
import app.transport.DeviceMessageSender
import app.config.DownloadManager
import app.config.FileUtils2
import java.io.File

class CollectionSampleViewModel(
    internal val repository: SongRepository
) : PagingViewModel(), DeviceListener {

    /**
     * Shared by both list loaders, so a sample load and a synth load never overlap. It is set
     * before the coroutine starts and cleared only after the result callback returns.
     */
    private var loading = false

    /**
     * Device callbacks ignore events while this is empty. Every reported outcome sets it back to
     * null, so each send yields one result.
     */
    var sendingPath: String? = null
    /**
     * Holds the last track passed to loadToMEDO, so the callbacks can report against it. It is
     * never cleared.
     */
    var sendingTrack: SongTrack? = null

    // Track with its send result: 0 sent, -1 failed, -2 nothing to send or rejected by the device
    val sendToMedoData: MutableLiveData<Pair<SongTrack, Int?>> = MutableLiveData()

    init {
        DeviceEventDispatcher.getInstance().addListener(this)
    }

    /**
     * A call made while another load runs is dropped without invoking result. An append request is
     * dropped when paging info says no pages remain.
     */
    fun getSampleList(append: Boolean = false, result: (MedoTrackListResult) -> Unit) {
        if (loading) return
        if (append && !hasMorePage) {
            return
        }
        loading = true
        viewModelScope.launch {
            val params = JSONObject()
            params.addPage(append)
            val trackList = repository.getTrackCollectionList(params)
            // Paging state is updated from the response before the caller receives it.
            updatePagesInfoWhenResultReturned(trackList)
            result(trackList)
            loading = false
        }
    }

    /**
     * Works the same as getSampleList, with the category added to the request parameters.
     */
    fun getSynthList(category: String, append: Boolean = false, result: (MedoTrackListResult) -> Unit) {
        if (loading) return
        if (append && !hasMorePage) {
            return
        }
        loading = true
        viewModelScope.launch {
            val params = JSONObject()
            params.put("category", category)
            params.addPage(append)
            val trackList = repository.getSynthCollectionList(params)
            updatePagesInfoWhenResultReturned(trackList)
            result(trackList)
            loading = false
        }
    }

    /**
     * The outcome arrives later through sendToMedoData, either from the download listener or from
     * the device callbacks.
     */
    fun loadToMEDO(track: SongTrack) {
        sendingTrack = track
        // Because this is lazy, the downloader and its listener are created only when there is a
        // URL to download.
        val downloader by lazy {
            DownloadManager(object : DownloadManager.DownloadListener {
                override fun onStatus(status: DownloadManager.DownloadStatus) {
                    if (status is DownloadManager.FinishedStatus) {
                        sendingPath = status.path
                        track.filePath = status.path
                        val info =
                            PresetSongParser.INSTANCE.parsePresetFile(File(status.path), true)
                        track.presetInfo = info
                        // Takes the first file item's path; when parsing returns null, wavPath
                        // becomes null.
                        track.wavPath = info?.list?.firstOrNull()?.path
                        val medo = DeviceServerRegistry.findActiveMedoServer()
                        if (medo == null) {
                            sendingPath = null
                            sendToMedoData.postValue(Pair(track, -1))
                            return
                        }
                        val server = medo
                        // When the server is not connected the send is reported as a failure (-1)
                        // and sendingPath is cleared.
                        if (server.isConnected) {
                            // If the device already lists this track's musicFileUuid, only that
                            // uuid is sent and success is posted at once, so no upload happens.
                            val uuids = server.presetList
                            if (uuids != null) {
                                for (uuid in uuids) {
                                    if (uuid == track.musicFileUuid) {
                                        MedoDevice.DeviceCommands.sendTrackUuid(server, 5, uuid as String, false)
                                        sendingPath = null
                                        sendToMedoData.postValue(Pair(track, 0))
                                        return
                                    }
                                }
                            }
                            // The upload name falls back in order: the parsed fileName, then the
                            // name taken from info.path, then a fixed default. Example: a parsed
                            // info with a null fileName but a set path gets its name from that
                            // path.
                            val filePath = status.path
                            var fileName = info?.fileName
                            if (info == null || fileName == null) {
                                val infoPath: String? = info?.path
                                fileName = FileUtils2.getFileName(infoPath)
                                if (fileName == null) {
                                    fileName = "Sample.presetsample"
                                }
                            }
                            // No result is posted here. sendingPath stays set, so
                            // onFileSentComplete or onFileSentFailed reports the outcome.
                            server.sendFile(2, filePath, fileName, false)
                        } else {
                            sendingPath = null
                            sendToMedoData.postValue(Pair(track, -1))
                        }
                    } else if (status is DownloadManager.ErrorStatus) {
                        sendingPath = null
                        sendToMedoData.postValue(Pair(track, -1))
                    }
                }
            })
        }
        // A null or empty URL is reported as -2 and nothing is downloaded.
        if (TextUtils.isEmpty(track.musicFileUrl)) {
            sendingPath = null
            sendToMedoData.postValue(Pair(track, -2))
        } else {
            viewModelScope.launch { downloader.download(track.musicFileUrl!!) }
        }
    }

    fun packPreset(audioPath: String, callback: (SongTrack) -> Unit) {
        viewModelScope.launch(block = SampleTrackBuilder(audioPath, callback))
    }

    fun updatePublishStatus(
        trackId: Long,
        status: String,
        result: (BaseResult) -> Unit
    ) {
        viewModelScope.launch(block = PublishStatusUpdater(trackId, status, this, result))
    }

    override fun onCleared() {
        DeviceEventDispatcher.getInstance().removeListener(this)
        super.onCleared()
    }

    override fun onDeviceInfo(server: DeviceMessageSender, info: QuarolioDeviceInfo) {
        super.onDeviceInfo(server, info)
    }

    /**
     * A non-zero ack for command 158 or 159 during a pending send is reported as -2. Other
     * commands, or a zero result, change nothing.
     */
    override fun onAckResult(server: DeviceMessageSender, cmd: Int, result: Byte) {
        super.onAckResult(server, cmd, result)
        if (result.toInt() != 0 && !TextUtils.isEmpty(sendingPath) && (cmd == 158 || cmd == 159)) {
            val track = sendingTrack
            if (track != null) {
                sendingPath = null
                sendToMedoData.postValue(Pair(track, -2))
            }
        }
    }

    /**
     * Runs for any finished transfer but acts only while a send is pending. If no active server is
     * found, it returns early and sendingPath stays set.
     */
    override fun onFileSentComplete(server: DeviceMessageSender, msgId: Int, filePath: String) {
        super.onFileSentComplete(server, msgId, filePath)
        if (TextUtils.isEmpty(sendingPath) || sendingTrack == null) {
            return
        }
        val medo = DeviceServerRegistry.findActiveMedoServer() ?: return
        if (medo.isConnected) {
            val track = sendingTrack
            if (track != null) {
                val uuid = track.presetInfo?.uuid
                if (uuid != null) {
                    MedoDevice.DeviceCommands.sendTrackUuid(medo, 5, uuid, false)
                }
            }
        }
        // Success is posted even when the server has disconnected or the preset uuid is null. In
        // those cases the uuid command is simply skipped.
        sendingPath = null
        sendToMedoData.postValue(Pair(sendingTrack!!, 0))
        // The server is looked up again, so the preset list is refreshed only if one is still
        // connected.
        val now = DeviceServerRegistry.findActiveMedoServer()
        if (now != null && now.isConnected) {
            now.requestPresetList(0)
        }
    }

    /**
     * Any failed transfer during a pending send is reported as -1 and clears sendingPath.
     */
    override fun onFileSentFailed(server: DeviceMessageSender, cmd: Int, filePath: String, reason: Int) {
        super.onFileSentFailed(server, cmd, filePath, reason)
        if (!TextUtils.isEmpty(sendingPath)) {
            val track = sendingTrack
            if (track != null) {
                sendingPath = null
                sendToMedoData.postValue(Pair(track, -1))
            }
        }
    }
}
