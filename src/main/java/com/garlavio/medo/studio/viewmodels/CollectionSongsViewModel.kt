/*
 * Lists the user's collected songs page by page, sends a chosen song to the active device, and
 * publishes songs to the community. A send runs as a chain: the song detail is fetched, its file
 * is downloaded and parsed, the parsed preset is attached to the song's first SAMPLE track, and
 * the file goes to the device with sendFile. The device-listener callbacks then report the outcome
 * through sendToMedoData. sendingPath and sendingSong carry one send's state across these
 * asynchronous steps. The listener is registered in init and removed in onCleared.
 */
package com.garlavio.medo.studio.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.device.bridge.DeviceEventDispatcher
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.BaseResult
import com.garlavio.data.MedoSong
import com.garlavio.data.MedoSongListResult
import com.garlavio.data.PostDetailResult
import com.garlavio.device.data.QuarolioDeviceInfo
import app.config.DownloadManager
import app.config.FileUtils2
import kotlinx.coroutines.launch
import device.events.DeviceListener
import org.json.JSONObject
import app.preset.PresetSongParser
import app.device.ble2.MedoDevice
import app.device2.DeviceServerRegistry
import app.account.PostRepository
import app.account.SongRepository
import app.transport.DeviceMessageSender
import java.io.File

/**
 * 收藏的song
 */
class CollectionSongsViewModel(internal val repository: SongRepository, private val communityRepository: PostRepository) : PagingViewModel(), DeviceListener {

    /**
     * Guards against overlapping page requests; it is cleared only after the result callback has
     * run.
     */
    private var loading = false

    /**
     * 发送到MEDO用到的数据变量
     */
    var sendingPath: String? = null
    var sendingSong: MedoSong? = null

    /**
     * Holds the song and a status code: 0 when the file transfer completes; -1 when the detail
     * request fails, the download errors, no connected server exists, or the transfer fails; -2
     * when the detail has no data or no file URL, or when command 158 or 159 is acked with a
     * non-zero code.
     */
    val sendToMedoData = MutableLiveData<Pair<MedoSong, Int>>()

    init {
        DeviceEventDispatcher.getInstance().addListener(this)
    }

    fun getSongList(loadMore: Boolean = false, result: (MedoSongListResult) -> Unit) {
        // With loadMore true and no further page, this returns without ever calling result.
        if (loading || (loadMore && !hasMorePage)) return
        loading = true
        viewModelScope.launch {
            val param = JSONObject()
            param.addPage(loadMore)
            val listResult = repository.getSongCollectionList(param)
            // Page bookkeeping is updated before the caller sees the list, so a later loadMore
            // call reads the new page state.
            updatePagesInfoWhenResultReturned(listResult)
            result(listResult)
            loading = false
        }
    }

    /**
     * 发送到MEDO
     */
    fun loadToMEDO(song: MedoSong) {
        // The active server is looked up twice, so the stop command (mode 2) and startPlayback
        // each act on whatever server is active at that moment.
        DeviceServerRegistry.findActiveMedoServer()?.let { MedoDevice.DeviceCommands.disconnect(it) }
        DeviceServerRegistry.findActiveMedoServer()?.startPlayback()

        // Failure posts in this listener use the song argument, while the success path works on
        // sendingSong, the detail fetched below.
        val downLoadManager = DownloadManager(object : DownloadManager.DownloadListener {
            override fun onStatus(status: DownloadManager.DownloadStatus) {
                if (status is DownloadManager.FinishedStatus) {
                    sendingPath = status.path

                    // Mutates the fetched detail object, so sendToMedoData observers later receive
                    // it with the local file path.
                    sendingSong?.path = status.path

                    // 解析数据并存
                    val songInfo = PresetSongParser.INSTANCE.parseSongFile(File(status.path))
                    sendingSong?.songInfo = songInfo

                    // Only the first SAMPLE track is changed; it gets the first preset whose
                    // trackType is 5, or null when no preset matches.
                    sendingSong?.trackList?.filter { it.category == "SAMPLE" }?.firstOrNull()?.run {
                        this.presetInfo = songInfo?.presetList?.firstOrNull { it.param?.trackType?.toInt() == 5 }
                        this.presetInfo?.list?.run {
                            if (this.isNotEmpty()) {
                                // the track takes the path of the first file of its preset
                                wavPath = this[0]?.path
                            }
                        }
                    }

                    // Connection state is checked only after the download, since the device may
                    // drop while the file is loading.
                    val des = DeviceServerRegistry.findActiveMedoServer()
                    if (des == null || !des.isConnected()) {
                        sendingPath = null
                        sendToMedoData.postValue(Pair(song, -1))
                    } else {
                        // When a server exists but is not connected, -1 is posted above and
                        // sendingPath is cleared, so the caller gets one result for this send.
                        if (des.isConnected()) {
                            val filePath = status.path
                            // The name comes from the parsed file name, then the name taken from
                            // its path, then a uuid template; if songInfo is null, the template
                            // yields "null-medo.song".
                            val fileName = songInfo?.fileName ?: FileUtils2.getFileName(songInfo?.path)
                                    ?: "${songInfo?.uuid}-medo.song"
                            des.sendFile(1, filePath, fileName, false)
                        }
                    }

                } else if (status is DownloadManager.ErrorStatus) {
                    sendingPath = null
                    sendToMedoData.postValue(Pair(song, -1))
                }
            }
        })

        viewModelScope.launch {
            val param = JSONObject()
            param.put("melodyId", song.melodyId)
            param.put("melodySid", song.melodySid)

            val result = repository.getSongDetail(param)
            if (result.isSucceed) {
                // A new send overwrites the shared state, so callbacks from an earlier transfer
                // that is still in progress are reported against this song.
                sendingSong = result.data
                sendingSong?.let {
                    if (TextUtils.isEmpty(it.fileUrl)) {
                        sendToMedoData.postValue(Pair(it, -2))
                        return@launch
                    }
                    // The isEmpty check above guarantees fileUrl is non-null and non-empty here.
                    downLoadManager.download(it.fileUrl!!)
                } ?: run {
                    sendToMedoData.postValue(Pair(song, -2))
                }
            } else {
                sendToMedoData.postValue(Pair(song, -1))
            }
        }
    }

    public override fun onCleared() {
        DeviceEventDispatcher.getInstance().removeListener(this)
        super.onCleared()
    }

    override fun onDeviceInfo(server: DeviceMessageSender, info: QuarolioDeviceInfo) {
        super.onDeviceInfo(server, info)
    }

    override fun onFileSentComplete(server: DeviceMessageSender, id: Int, filePath: String) {
        super.onFileSentComplete(server, id, filePath)
        // A non-empty sendingPath marks a send in progress; clearing it means only the first
        // completion or failure callback posts a result. The filePath argument is not compared
        // with it.
        if (!TextUtils.isEmpty(sendingPath)) {
            sendingSong?.let {
                sendingPath = null
                sendToMedoData.postValue(Pair(it, 0))
            }
        }
    }

    override fun onFileSentFailed(server: DeviceMessageSender, id: Int, filePath: String, reason: Int) {
        super.onFileSentFailed(server, id, filePath, reason)
        if (!TextUtils.isEmpty(sendingPath)) {
            sendingSong?.let {
                sendingPath = null
                sendToMedoData.postValue(Pair(it, -1))
            }
        }
    }

    override fun onAckResult(server: DeviceMessageSender, ackedCmd: Int, resultCode: Byte) {
        super.onAckResult(server, ackedCmd, resultCode)
        // A zero result code is ignored; a non-zero code affects only commands 158 and 159, and
        // only while a send is pending.
        if (resultCode != 0.toByte()) {
            if (!TextUtils.isEmpty(sendingPath)) {
                when (ackedCmd) {
                    158 -> {
                        sendingSong?.let {
                            sendingPath = null
                            sendToMedoData.postValue(Pair(it, -2))
                        }
                    }
                    159 -> {
                        sendingSong?.let {
                            sendingPath = null
                            sendToMedoData.postValue(Pair(it, -2))
                        }
                    }
                }
            }
        }
    }

    /**
     * 发布歌曲到社区
     */
    fun postSongToCommunity(song: MedoSong, string: String, function: (PostDetailResult) -> Unit) {
        viewModelScope.launch {
            // A song that is already PUBLIC skips the status update and goes straight to addPost.
            if (song.publishStatus != "PUBLIC") {
                val param1 = JSONObject()
                param1.put("melodyId", song.melodyId)
                param1.put("publishStatus", "PUBLIC")
                // Change the status to public before sending to community
                val result1 = repository.updateSongPublishStatus(param1)
                if (!result1.isSucceed) {
                    // On failure the caller receives an empty PostDetailResult instead of the
                    // repository's error.
                    function(PostDetailResult())
                    return@launch
                }
            }
            val param = JSONObject()
            param.put("melodyId", song.melodyId)
            param.put("contentText", string)

            val result = communityRepository.addPost(param)
            function(result)
        }
    }

    fun updatePublishStatus(melodyId: String, status: String, result: (BaseResult) -> Unit) {
        // The melody id, the status, this view model and the callback are passed to
        // MelodyPublishStatusUpdate, which runs as the coroutine block.
        viewModelScope.launch(block = MelodyPublishStatusUpdate(melodyId, status, this, result))
    }
}
