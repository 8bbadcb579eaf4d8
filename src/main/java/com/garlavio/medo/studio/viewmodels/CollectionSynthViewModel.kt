/*
 * Loads pages of the synth collection by category from the repository, and pushes a chosen preset
 * track to the active device, reporting each outcome through sendToMedoData as a (track, code)
 * pair. loadToMEDO downloads and parses the preset file. It then either selects a preset the
 * device already holds or starts a file upload, and the device listener callbacks finish that
 * upload. sendingPath and sendingTrack are state shared between loadToMEDO and those callbacks. A
 * non-empty sendingPath marks a pending send, and every outcome branch clears it before posting.
 * The listener is registered when the object is constructed and removed in onCleared.
 */
package com.garlavio.medo.studio.viewmodels

import app.account.SongRepository
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.device.bridge.DeviceEventDispatcher
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.BaseResult
import com.garlavio.data.MedoTrackListResult
import com.garlavio.data.SongTrack
import com.garlavio.device.data.QuarolioDeviceInfo
import app.config.DownloadManager
import app.config.FileUtils2
import app.device2.DeviceServerRegistry
import device.events.DeviceListener
import kotlinx.coroutines.launch
import app.device.ble2.MedoDevice
import org.json.JSONObject
import app.preset.PresetSongParser
import app.music.theory.InstrumentTypes
import app.transport.DeviceMessageSender
import java.io.File

class CollectionSynthViewModel(internal val repository: SongRepository) : PagingViewModel(), DeviceListener {

    /**
     * The last category requested; asking for a different one resets paging and makes any
     * in-flight request stale.
     */
    private var currentFilterCategory: String? = null
    private var loading = false
    /**
     * Each launched request captures this counter, so a slow reply for category A is dropped once
     * B has been requested.
     */
    private var requestGeneration = 0
    /**
     * Non-empty only while a downloaded preset is being sent; the ack and file-send callbacks
     * ignore events when it is empty.
     */
    var sendingPath: String? = null
    var sendingTrack: SongTrack? = null
    /**
     * Codes posted: 0 when the preset was selected or uploaded, -1 on a download error, a missing
     * or disconnected server, or a failed upload, and -2 for an empty URL or a nonzero ack on
     * command 0x9e or 0x9f.
     */
    val sendToMedoData: MutableLiveData<Pair<SongTrack?, Int>> = MutableLiveData()

    init {
        DeviceEventDispatcher.getInstance().addListener(this)
    }

    /**
     * 获取乐器库
     **/
    fun getSynthList(
        category: String,
        loadMore: Boolean = false,
        onResult: (MedoTrackListResult) -> Unit
    ) {
        // For example, after "drums" then "bass": generation goes 1 to 2, the paging data is
        // cleared, and the loading flag is dropped so the new request is not blocked by the old
        // one.
        if (category != currentFilterCategory) {
            currentFilterCategory = category
            requestGeneration++
            loading = false
            resetData()
        }
        // Ignores a call while a request is outstanding, and a load-more call once the last page
        // has been reached.
        if (loading || (loadMore && !hasMorePage)) {
            return
        }
        loading = true
        val generation = requestGeneration
        viewModelScope.launch {
            val obj = JSONObject()
            obj.put("category",category)
            loadMore.let { obj.addPage(it) }
            val result = repository.getSynthCollectionList(obj)
            // A stale reply returns without touching paging or loading, since the category switch
            // already reset both.
            if (generation != requestGeneration) return@launch
            updatePagesInfoWhenResultReturned(result)
            onResult.invoke(result)
            loading = false
        }
    }

    /**
     * 加载预设到Medo
     **/
    fun loadToMEDO(track: SongTrack) {
        sendingTrack = track
        // Lazy, so no DownloadManager is built when the URL is empty.
        val downloadManager = lazy {
            DownloadManager(object : DownloadManager.DownloadListener {
                override fun onStatus(status: DownloadManager.DownloadStatus) {
                    if (status is DownloadManager.FinishedStatus) {
                        sendingPath = status.path
                        track.filePath = status.path
                        val songBean = PresetSongParser.INSTANCE.parsePresetFile(File(status.path), true)
                        track.presetInfo = songBean
                        // The wav path comes from the first entry of the parsed preset, or stays
                        // null if it has none.
                        track.wavPath = songBean?.list?.firstOrNull()?.path
                        val server = DeviceServerRegistry.findActiveMedoServer()
                        // With no active server, or one that is not connected, the result is -1.
                        if (server == null) {
                            sendingPath = null
                            sendToMedoData.postValue(Pair(track, -1))
                        }else{
                            if (server.isConnected) {
                                val presetList = server.getPresetList()
                                if (presetList != null) {
                                    // If the device already lists this uuid, the preset is
                                    // selected by uuid and reported as 0, and the return skips the
                                    // upload.
                                    for (p in presetList) {
                                        if (p == track.musicFileUuid) {
                                            MedoDevice.DeviceCommands.sendTrackUuid(server, InstrumentTypes.INSTANCE.trackTypeToIndex(track.category), p as String, false)
                                            sendingPath = null
                                            sendToMedoData.postValue(Pair(track, 0))
                                            return
                                        }
                                    }
                                }
                                // The upload's result arrives later through onFileSentComplete or
                                // onFileSentFailed. The name used is the parsed file name, then
                                // the file name of the parsed path, then "Sample.presetsample".
                                server.sendFile(
                                    2,
                                    status.path,
                                    (songBean?.fileName ?: FileUtils2.getFileName(songBean?.path)) ?: "Sample.presetsample",
                                    false
                                )
                            } else {
                                sendingPath = null
                                sendToMedoData.postValue(Pair(track, -1))
                            }
                        }
                    } else if (status is DownloadManager.ErrorStatus) {
                        sendingPath = null
                        sendToMedoData.postValue(Pair(track, -1))
                    }
                }
            })
        }
        // An empty URL fails at once with -2 and starts no download.
        if (TextUtils.isEmpty(track.musicFileUrl)) {
            sendingPath = null
            sendToMedoData.postValue(Pair(track, -2))
        } else {
            viewModelScope.launch {
                downloadManager.value.download(track.musicFileUrl!!)
            }
        }
    }

    override fun onCleared() {
        DeviceEventDispatcher.getInstance().removeListener(this)
        super.onCleared()
    }

    override fun onAckResult(server: DeviceMessageSender, cmd: Int, reason: Byte) {
        super.onAckResult(server, cmd, reason)
        // Only a nonzero reason matters, and only while a send is pending.
        if (reason != 0.toByte() && !TextUtils.isEmpty(sendingPath)) {
            if (cmd == 0x9e || cmd == 0x9f) {
                if (sendingTrack != null) {
                    sendingPath = null
                    sendToMedoData.postValue(Pair(sendingTrack, -2))
                }
            }
        }
    }

    override fun onDeviceInfo(server: DeviceMessageSender, info: QuarolioDeviceInfo) {
        super.onDeviceInfo(server, info)
    }

    override fun onFileSentComplete(server: DeviceMessageSender, bigType: Int, filePath: String) {
        super.onFileSentComplete(server, bigType, filePath)
        if (!TextUtils.isEmpty(sendingPath)) {
            if (sendingTrack != null) {
                DeviceServerRegistry.findActiveMedoServer()?.let { s ->
                    if (s.isConnected) {
                        // The uploaded preset is selected by its parsed uuid; if that uuid is
                        // null, no selection is sent, but 0 is still posted.
                        val uuid = sendingTrack?.presetInfo?.uuid
                        if (uuid != null) {
                            MedoDevice.DeviceCommands.sendTrackUuid(s, InstrumentTypes.INSTANCE.trackTypeToIndex(sendingTrack?.category), uuid, false)
                        }
                    }
                    sendingPath = null
                    sendToMedoData.postValue(Pair(sendingTrack!!, 0))
                    // The preset list is requested again after the upload.
                    val server1 = DeviceServerRegistry.findActiveMedoServer()
                    if (null != server1 && server1.isConnected) {
                        server1.requestPresetList(0)
                    }
                }
            }
        }
    }

    override fun onFileSentFailed(server: DeviceMessageSender, bigType: Int, filePath: String, length: Int) {
        super.onFileSentFailed(server, bigType, filePath, length)
        // A failed upload while a send is pending reports -1 and clears the pending path.
        if (!TextUtils.isEmpty(sendingPath)) {
            if (sendingTrack != null) {
                sendingPath = null
                sendToMedoData.postValue(Pair(sendingTrack, -1))
            }
        }

    }

    /**
     * 更新发布状态
     **/
    fun updatePublishStatus(
        trackId: Long,
        publishStatus: String,
        onResult: (BaseResult) -> Unit
    ) {
        viewModelScope.launch {
            val obj = JSONObject()
            obj.put("trackId",trackId)
            // The status is upper-cased before sending, e.g. "public" becomes "PUBLIC".
            obj.put("publishStatus",publishStatus.uppercase())
            onResult.invoke(repository.updateTrackPublishStatus(obj))
        }
    }

}
