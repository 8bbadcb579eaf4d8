/*
 * Applies a drum or bass-drum style resource to the connected guitar device and reports the
 * outcome through applyResult. selectTimbre either applies at once when the device already lists
 * the resource's file, or starts a download. A finished download leads to uploadFile, and the
 * completed transfer callback then calls applyToDevice. currentRes carries the resource through
 * these asynchronous steps and is cleared whenever a result is posted. Each applied resource is
 * also recorded in a history list kept in preferences.
 */
package com.garlavio.g1.preset.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlavio.data.BaseResult
import com.garlavio.data.G1TimbreRes
import com.garlavio.data.InstrumentGenreListResult
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.g1.data.G1DrumStyleSettings
import com.garlavio.g1.data.G1SoundSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import logging.Logger
import app.transport.DeviceMessageSender
import app.midi.DeviceTypes
import app.device2.DeviceServerRegistry
import app.music.remote.MusicRepository
import app.device.preset.G1ParseListenerAdapter
import app.device.preset.G1SessionBroadcaster
import app.device.preset.PresetDevice
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import app.config.AppPreferences
import app.config.DownloadManager
import app.config.FileUtils2
import app.ext.cloneParcelable

class G1DrumOrBassStyleViewModel(val repository: MusicRepository) : DownloadingViewModel() {
    /**
     * Kept current by deviceListener, and selectTimbre checks its drumFileNames; applyToDevice
     * instead looks up the connected server itself.
     */
    var device: PresetDevice? = null
    /**
     * Path of the file most recently passed to uploadFile; transfer callbacks for any other path
     * are ignored. It is only reset on a failed transfer.
     */
    var lastPath = ""
    
    // 0: DrumsStyle, 1: BDrumStyle
    var styleType: Int = 0
        set(value) {
            field = value
            // Points styleSettings at the device's drumStyleSettings for 0 and at
            // bDrumStyleSettings for any other value, read at the moment of assignment; with no
            // device it becomes null.
            styleSettings = if (value == 0) {
                device?.presetInfo?.drumStyleSettings
            } else {
                device?.presetInfo?.bDrumStyleSettings
            }
        }

    val genreList = MutableLiveData<InstrumentGenreListResult>()
    /**
     * First is the success flag, second is the resource the result belongs to.
     */
    val applyResult = MutableLiveData<Pair<Boolean, G1TimbreRes>>()
    val applying = MutableLiveData<Boolean>(false)
    val loadingState = MutableLiveData(false)
    
    /**
     * Both pairs carry the requested resId, so an observer can match a reply to its request even
     * when several requests overlap.
     */
    val detailResults = MutableLiveData<Pair<Int, BaseResult>>()
    val batchResults = MutableLiveData<Pair<Int, BaseResult>>()

    private val deviceListener = object : DeviceListener {
        override fun onCurrentDeviceChanged(device: QuarolioDevice?) {
            super.onCurrentDeviceChanged(device)
        }

        override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, connected: Boolean) {
            // Only free-guitar devices matter here. On connect, the device's sender is used, or
            // null if it is not a PresetDevice; on disconnect, the view model falls back to
            // whichever G1 server is still connected.
            if (device != null && DeviceTypes.isFreeGuitar(device)) {
                if (connected) {
                    this@G1DrumOrBassStyleViewModel.device = DeviceManager.getSender(device) as? PresetDevice
                } else {
                    this@G1DrumOrBassStyleViewModel.device = DeviceServerRegistry.findConnectedG1Server()
                }
            }
        }
    }

    private val serverAdapter = object : G1ParseListenerAdapter() {
        override fun onAckResult(server: DeviceMessageSender, commandId: Int, result: Byte) {
            super.onAckResult(server, commandId, result)
            // A result byte of 0 counts as success. Clearing currentRes afterwards makes any later
            // ack for command 84 return early without posting a second result.
            if (commandId == 84) {
                if (currentRes == null) return
                
                val res = currentRes!!
                val success = result == 0.toByte()
                applyResult.postValue(success to res.cloneParcelable()!!)
                styleSettings?.drumBassStyleFileName = res.resFileName
                currentRes = null
            }
        }
        
        override fun onFileSentComplete(server: DeviceMessageSender, commandId: Int, filePath: String) {
            super.onFileSentComplete(server, commandId, filePath)
            // Only the transfer started by uploadFile continues here, and it ends by applying the
            // resource now stored on the device.
            if (filePath == lastPath) {
                styleSettings?.drumBassStyleFileName = currentRes?.resFileName
                (server as? PresetDevice)?.deleteFileType8(currentRes?.resFileName)
                applyToDevice(currentRes!!)
            }
        }

        override fun onFileSentFailed(
            server: DeviceMessageSender,
            commandId: Int,
            filePath: String,
            reason: Int
        ) {
            super.onFileSentFailed(server, commandId, filePath, reason)
            // Clearing lastPath as well as currentRes stops any later callback for the same path
            // from being matched to this request.
            if (filePath == lastPath) {
                if (currentRes != null) {
                    applyResult.postValue(false to currentRes!!)
                }
                lastPath = ""
                currentRes = null
            }
        }

        override fun onFileSentSize(
            server: DeviceMessageSender,
            commandId: Int,
            filePath: String,
            sentSize: Long,
            totalSize: Long
        ) {
            super.onFileSentSize(server, commandId, filePath, sentSize, totalSize)
        }
    }

    /**
     * A finished download uploads the downloaded path. An error posts failure for the pending
     * resource. All other statuses are ignored.
     */
    override fun onStatusChanged(status: DownloadManager.DownloadStatus) {
        if (status is DownloadManager.FinishedStatus) {
            uploadFile(status.path)
        } else if (status is DownloadManager.ErrorStatus) {
            currentRes?.let {
                applyResult.postValue(false to it)
                currentRes = null
            }
        }
    }

    init {
        // Both listeners registered here are removed again in onCleared; otherwise the singletons
        // would keep calling into a cleared view model.
        G1SessionBroadcaster.instance.addListener(serverAdapter)
        device = DeviceServerRegistry.findConnectedG1Server()
        DeviceManager.addDeviceListener(deviceListener)
    }

    override fun onCleared() {
        super.onCleared()
        G1SessionBroadcaster.instance.removeListener(serverAdapter)
        DeviceManager.removeDeviceListener(deviceListener)
    }

    /**
     * Property initializers do not run the styleType setter, so this stays null until styleType is
     * assigned explicitly. While it is null, applyToDevice updates no settings and sends no style
     * command.
     */
    var styleSettings: G1DrumStyleSettings? = null
        private set

    var savedPath: String? = null

    /**
     * The resource currently being downloaded, uploaded or applied; a new selectTimbre call
     * replaces it.
     */
    var currentRes: G1TimbreRes? = null

    fun loadGenres() {
        viewModelScope.launch {
            val params = JSONObject().put("resType", "DRUM_BASS")
            val result = repository.fetchGenreStyleList(params)
            genreList.postValue(result)
        }
    }

    fun fetchDetail(resId: Int) {
        viewModelScope.launch {
            val params = JSONObject().put("resId", resId)
            val result = repository.fetchResFavor(params)
            detailResults.postValue(resId to result)
        }
    }

    fun fetchBatch(resId: Int) {
        viewModelScope.launch {
            val params = JSONObject().put("resId", resId)
            val result = repository.fetchResUnFavor(params)
            batchResults.postValue(resId to result)
        }
    }

    /**
     * If the file is not already on the device, fileUrl must be non-null, otherwise this throws.
     * The download path continues in onStatusChanged.
     */
    fun selectTimbre(res: G1TimbreRes) {
        currentRes = res

        // 判断文件是否已下载
        if (device?.drumFileNames?.contains(res.resFileName) == true) {
            applyToDevice(res)
            return
        }
        
        // 开始下载文件
        enqueueDownload(res.fileUrl!!)
    }

    fun uploadFile(path: String) {
        // lastPath is set before the transfer starts so that its callbacks can be recognised. The
        // device file is named after currentRes's resFileName, then the path's file name, and
        // otherwise an empty string.
        lastPath = path
        
        // 重命名并写入设备
        if (device != null) {
            val fileName = currentRes?.resFileName ?: FileUtils2.getFileName(path) ?: ""
            device?.renameDeviceFile(path, fileName)
        }
    }
    
    fun applyToDevice(res: G1TimbreRes) {
        Logger.log("setRes2Device")
        
        // 更新设置信息
        styleSettings?.drumBassStyleFileName = res.resFileName
        styleSettings?.bpm = res.bpm
        
        // A null or empty signature defaults to "4/4". For example, "6/8" gives numerator 6 and
        // denominator 8, while a value without "/" or with non-numeric parts throws here.
        if (TextUtils.isEmpty(res.timeSignature)) {
            res.timeSignature = "4/4"
        }
        val split = res.timeSignature?.split("/")
        styleSettings?.meterNumerator = split!![0].toInt()
        styleSettings?.meterDenominator = split!![1].toInt()
        
        // If no G1 server is connected, nothing is sent and no result is posted.
        val device = DeviceServerRegistry.findConnectedG1Server()
        if (device != null) {
            var styleSent = false
            // styleSent records that a style command went out, so the result will come from the
            // command 84 ack rather than from this method.
            if (styleSettings != null) {
                styleSettings!!.cloneParcelable()?.let {
                    it.drumBassStyleFileName = res.resFileName
                    device.setDrumStyle(styleType, it)
                    styleSent = true
                }
            }
            val system = device.systemSettings
            val audioState = device.audioState
            val persetInfo = device.presetInfo
            if (system != null && audioState != null && persetInfo != null) {
                // The drum style uses 1 and the bass-drum style uses 2. Bit 8 is OR-ed in when
                // sending, so 1 is sent as 9 and 2 as 10.
                audioState.drumStart = if (styleType == 0) {
                    1.toByte()
                } else {
                    2.toByte()
                }
                // A missing emphasis group or plectrum for general slot 0 or 1 falls back to 0.
                device.setSoundSettings(G1SoundSettings(
                    audioState.temperament,
                    system.singleHandMode,
                    audioState.metronomeStart.toByte(),
                    (audioState.drumStart.toInt() or 8).toByte(),
                    (persetInfo.generalSettings?.emphasisGroupSel ?: 0).toByte(),
                    persetInfo.findPlectrumByGeneral(0)?.instrumentType ?: 0,
                    persetInfo.findPlectrumByGeneral(1)?.instrumentType ?: 0,
                    audioState.bpm
                ))
                // 记录应用历史：设置值= (g1_drum_style_apply_history)
                recordApply()
                // When a style command was sent, the result is posted by the ack for command 84.
                if (!styleSent) {
                    currentRes?.let {
                        applyResult.postValue(true to it)
                        currentRes = null
                    }
                }
            } else {
                // If system settings, audio state or preset info is missing, the apply is reported
                // as failed.
                currentRes?.let {
                    applyResult.postValue(false to it)
                    currentRes = null
                }
            }
        }
    }

    fun recordApply() {
        // currentRes is captured before the coroutine starts, because it may be cleared
        // right after this call.
        val res = currentRes ?: return
        // applyTime is stamped with the current epoch milliseconds on the IO dispatcher before the
        // resource is stored.
        viewModelScope.launch(Dispatchers.IO) {
            res.applyTime = System.currentTimeMillis()
            try {
                val key = "g1_drum_style_apply_history"
                val pref = AppPreferences.getPreferences()
                val json = pref.getString(key, "")
                // 读取既有历史（解析失败不阻塞，直接当空集合处理）
                val list = if (!TextUtils.isEmpty(json)) try {
                    Gson().fromJson<MutableList<G1TimbreRes>>(json, object : TypeToken<MutableList<G1TimbreRes>>() {}.type)
                        ?: mutableListOf()
                } catch (_: Throwable) {
                    mutableListOf()
                } else mutableListOf<G1TimbreRes>()

                // Removing the existing entry with the same resId keeps one entry per resource,
                // with the most recent first. For example, a history of [A, B] becomes [B, A] when
                // B is applied again.
                val exists = list.firstOrNull { it?.resId == res.resId }
                if (exists != null) list.remove(exists)
                // 头插
                list.add(0, res)
                val newJson = Gson().toJson(list)
                // The whole list is rewritten as JSON. Any exception along the way is logged, and
                // the stored history is left unchanged.
                AppPreferences.getPreferences().putString(key, newJson)
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
    }
}
