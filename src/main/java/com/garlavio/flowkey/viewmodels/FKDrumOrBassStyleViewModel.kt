/*
 * Applies a chosen drum or bass style resource to the connected FlowKey device and reports the
 * outcome through applyResultLiveData. selectRes stores the resource in currentRes and applies it
 * at once if the device already lists its file. Otherwise it downloads the file, and a finished
 * download goes to sendFilePath, which sends it to the device. The fileSendListener then applies
 * the resource once that transfer completes. currentRes carries the pending resource across these
 * callbacks and is cleared whenever a result is posted. loadDrumStyle has to run first, because
 * drumStyle stays null until then and the style fields are not written without it.
 */
package com.garlavio.flowkey.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.AppPreferences
import app.config.DownloadManager
import app.config.FileUtils2
import app.device2.DeviceServerRegistry
import app.device3.ConnectedDevice
import app.device3.DeviceEventAdapter
import app.device3.EventBroadcaster
import app.ext.cloneParcelable
import app.midi.DeviceTypes
import app.music.remote.MusicRepository
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import app.transport.DeviceMessageSender
import com.google.gson.Gson
import com.garlavio.data.G1TimbreRes
import com.garlavio.data.InstrumentGenreListResult
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.flowkey.data.FKDrumStyle
import com.garlavio.g1.preset.viewmodels.DownloadingViewModel
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import logging.Logger

class FKDrumOrBassStyleViewModel(val repository: MusicRepository) : DownloadingViewModel() {

    val genreListLiveData: MutableLiveData<InstrumentGenreListResult> = MutableLiveData()
    val pendingLiveData: MutableLiveData<Any> = MutableLiveData()
    val placeholderLiveData: MutableLiveData<Any> = MutableLiveData()

    /**
     * First is whether the apply succeeded; second is the resource it concerned.
     */
    val applyResultLiveData: MutableLiveData<Pair<Boolean, G1TimbreRes>> = MutableLiveData()

    /**
     * Holds the object read from the server's style settings, so writes to its fields land on that
     * same object.
     */
    var drumStyle: FKDrumStyle? = null
        private set
    var server: ConnectedDevice? = null
    /**
     * Path of the file being sent; send callbacks compare against it to ignore other transfers,
     * and it is reset to empty on failure.
     */
    var filePath: String = ""
    var resFileName: String? = null
    /**
     * Resource whose apply is in progress; once it is nulled, later callbacks find nothing pending
     * and post no result.
     */
    var currentRes: G1TimbreRes? = null
    /** Code of the genre style selected on the page; null when none is. */
    var styleCode: String? = null

    /**
     * 0 selects drumStyle from the style settings; any other value selects bDrumStyle.
     */
    var styleMode: Int = 0
        private set

    /**
     * A finished download moves straight on to sending the file; a failed one reports failure for
     * the pending resource and drops it.
     */
    override fun onStatusChanged(status: DownloadManager.DownloadStatus) {
        if (status is DownloadManager.FinishedStatus) {
            sendFilePath(status.path)
        } else if (status is DownloadManager.ErrorStatus) {
            currentRes?.let {
                applyResultLiveData.postValue(Pair(false, it))
                currentRes = null
            }
        }
    }

    /**
     * The result is posted whatever its outcome, so observers must check it themselves.
     */
    fun loadGenreList() {
        viewModelScope.launch {
            val json = JSONObject()
            json.put("resType", "DRUM_BASS")
            val result = repository.fetchGenreStyleList(json)
            genreListLiveData.postValue(result)
        }
    }

    private val deviceListener: DeviceListener = object : DeviceListener {
        override fun onCurrentDeviceChanged(device: QuarolioDevice?) {
            super.onCurrentDeviceChanged(device)
        }

        override fun onQuarolioDeviceConnectStateResult(
            device: QuarolioDevice?, connected: Boolean
        ) {
            if (device != null && DeviceTypes.isFlowKey(device)) {
                if (connected) {
                    server = DeviceManager.getServer(device) as? ConnectedDevice
                }
                server = DeviceServerRegistry.findFlowkeyServer()
            }
        }

    }
    /**
     * Receives transfer events for every file sent through the broadcaster, so each handler
     * filters on this view model's filePath.
     */
    private val fileSendListener: DeviceEventAdapter = object : DeviceEventAdapter() {

        override fun onListReceived(
            server: DeviceMessageSender,
            cmdCode: Int,
            packetId: Byte,
            list: List<*>
        ) {
            super.onListReceived(server, cmdCode, packetId, list)
            // reply to the style command; packetId 0 means it was applied
            if (cmdCode == 98) {
                // Posts only if the resource is still pending.
                currentRes?.let {
                    applyResultLiveData.postValue(Pair(packetId.toInt() == 0, it.cloneParcelable()!!))
                    drumStyle?.drumBassStyleFileName = it.resFileName
                    currentRes = null
                }
            }
        }

        override fun onFileSentComplete(
            server: DeviceMessageSender,
            index: Int,
            filePath: String
        ) {
            super.onFileSentComplete(server, index, filePath)
            // Reacts only to the transfer that sendFilePath started; it records the file name on
            // the style and the device, then applies, which requires currentRes to still be set.
            if (filePath == this@FKDrumOrBassStyleViewModel.filePath) {
                drumStyle?.drumBassStyleFileName = currentRes?.resFileName
                (server as? ConnectedDevice)?.let {
                    it.resFileName = currentRes?.resFileName
                }
                applyResToDevice(currentRes!!)
            }
        }

        override fun onFileSentFailed(
            server: DeviceMessageSender,
            index: Int,
            filePath: String,
            errorCode: Int
        ) {
            super.onFileSentFailed(server, index, filePath, errorCode)
            // Reports failure and clears the pending state so the next selection starts fresh.
            if (filePath == this@FKDrumOrBassStyleViewModel.filePath) {
                if (currentRes != null) {
                    applyResultLiveData.postValue(Pair(false, currentRes!!))
                }
                this@FKDrumOrBassStyleViewModel.filePath = ""
                currentRes = null
            }
        }

        override fun onFileSentSize(
            server: DeviceMessageSender,
            index: Int,
            filePath: String,
            size: Long,
            total: Long
        ) {
            super.onFileSentSize(server, index, filePath, size, total)
        }
    }

    /**
     * Both listeners are registered for the life of the view model and removed in onCleared.
     */
    init {
        EventBroadcaster.getInstance().addListener(fileSendListener)
        server = DeviceServerRegistry.findFlowkeyServer()
        DeviceManager.addListener(deviceListener)
    }

    override fun onCleared() {
        super.onCleared()
        EventBroadcaster.getInstance().removeListener(fileSendListener)
        DeviceManager.removeListener(deviceListener)
    }

    /**
     * With a server whose file list contains the name, for example "a.mid", the resource is
     * applied without downloading. Otherwise fileUrl must be non-null and is downloaded, and the
     * send happens only if a server exists by then.
     */
    fun selectRes(res: G1TimbreRes) {
        currentRes = res
        server?.let {
            val fileList = it.fileList
            if (fileList != null && fileList.contains(res.resFileName)) {
                applyResToDevice(res)
                return
            }
        }
        enqueueDownload(res.fileUrl!!)
    }

    fun applyResToDevice(res: G1TimbreRes) {
        Logger.info("setRes2Device")

        drumStyle?.drumBassStyleFileName = res.resFileName
        drumStyle?.bpm = res.bpm
        // A missing signature defaults to 4/4; a value like "6/8" splits into numerator 6 and
        // denominator 8.
        if (TextUtils.isEmpty(res.timeSignature)) res.timeSignature = "4/4"
        val list = res.timeSignature?.split("/")
        drumStyle?.meterNumerator = list!![0].toInt()
        drumStyle?.meterDenominator = list!![1].toInt()
        // Without a server only the local drumStyle fields change, and no result is posted.
        server?.let { srv ->
            drumStyle?.let {
                srv.sendDrumBassStyle(
                    it.bpm,
                    it.meterNumerator,
                    it.meterDenominator,
                    it.drumBassStyleFileName
                )
            }
            // Keeps chord playback on the same tempo and meter, using 4 when drumStyle is null;
            // reassigning the property writes it back through the setter.
            srv.chordSoundSettings?.let {
                it.bpm = res.bpm
                it.beatsPerMeasure = drumStyle?.meterNumerator ?: 4
                it.beatUnit = drumStyle?.meterDenominator ?: 4
                srv.chordSoundSettings = it
            }
            // Must run before currentRes is cleared below, since it reads currentRes.
            launchApplyStyle()
            currentRes?.let {
                applyResultLiveData.postValue(Pair(true, it))
                currentRes = null
            }
        }

    }

    fun sendFilePath(path: String) {
        this.filePath = path
        server?.let {
            // The name falls back to the file name taken from the path, then to an empty string.
            val resName = currentRes?.resFileName ?: FileUtils2.getFileName(path) ?: ""
            it.sendFile(path, resName)
        }
    }

    /**
     * Stamps the apply time and saves history on the IO dispatcher.
     */
    fun launchApplyStyle() {
        currentRes?.let { res ->
            viewModelScope.launch(Dispatchers.IO) {
                res.applyTime = System.currentTimeMillis()
                runSaveHistory(res)
            }
        }
    }

    /**
     * Keeps history newest first with one entry per resId; for example, applying A to [B, A] gives
     * [A, B]. Unparsable stored JSON starts an empty list, and any other exception is logged.
     */
    private fun runSaveHistory(res: G1TimbreRes) {
        try {
            var appliedRes: List<G1TimbreRes?>? = null
            val json = AppPreferences.get()
                .getString("fk_drum_style_apply_history", "")
            if (!TextUtils.isEmpty(json)) {
                try {
                    appliedRes = Gson().fromJson(
                        json, object : TypeToken<MutableList<G1TimbreRes>>() {}.type
                    )
                } catch (e: Throwable) {
                    // unreadable history starts over empty
                }
            }
            if (appliedRes == null) {
                appliedRes = ArrayList()
            }
            val mutableRes = appliedRes.toMutableList()
            val applied = mutableRes.firstOrNull { it?.resId == res.resId }
            applied?.let {
                mutableRes.remove(it)
            }
            mutableRes.add(0, res)
            AppPreferences.get().putString(
                "fk_drum_style_apply_history", Gson().toJson(mutableRes)
            )
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    /**
     * Selects which style object the following apply calls edit.
     */
    fun loadDrumStyle(mode: Int) {
        styleMode = mode
        drumStyle = if (mode == 0) {
            server?.styleSettings?.drumStyle
        } else {
            server?.styleSettings?.bDrumStyle
        }
    }
}
