/*
 * Applies a chosen pick/chord style (a G1TimbreRes) to one plectrum slot of a preset device and
 * reports the outcome through resultLiveData as Pair(success, Pair(index, timbre)). selectTimbre
 * stores the choice in pendingSelection, which every later step reads and clears when it finishes.
 * If the device already lists the style file, the style is applied at once. Otherwise the file is
 * downloaded, its path is handed to the device, and the file-sent callback applies it. Applying
 * sets the plectrum's file name, tempo and meter, writes the plectrum back into the preset and
 * auditions the chord; a command-83 reply also records the style in a JSON history in shared
 * preferences.
 */
package com.garlavio.g1.preset.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlavio.data.G1TimbreRes
import com.garlavio.device.data.QuarolioDevice
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.config.DownloadManager
import app.config.FileUtils2
import app.config.AppPreferences.SharedPrefsHolder as PrefsHolder
import chord.theory.InstrumentHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import app.midi.DeviceTypes
import app.device.preset.G1ParseListenerAdapter
import app.device.preset.G1SessionBroadcaster
import app.device.preset.PresetDevice
import app.device2.DeviceServerRegistry
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import app.transport.DeviceMessageSender

class G1PickChordStyleViewModel : DownloadingViewModel() {

    private val isLoading = MutableLiveData(false)
    /**
     * The first value is the success flag and the second is the index and timbre of the pending
     * selection, so observers know which choice the result belongs to.
     */
    val resultLiveData = MutableLiveData<Pair<Boolean, Any?>>()

    /**
     * Holds (slot index, G1TimbreRes) while a selection is in flight and is null when idle;
     * callbacks that find it null do nothing.
     */
    var pendingSelection: Pair<Any, Any>? = null

    var device: PresetDevice? = null

    /**
     * The first value may be any Number and is converted to Int; the second must be a G1TimbreRes,
     * or the cast throws.
     */
    private fun setPlectrumToDevice() {
        pendingSelection?.let {
            val index: Int = (it.first as Number).toInt()
            val timbre = it.second as G1TimbreRes

            val plecturmInfo = device?.presetInfo
            // The plectrum is looked up by slot index and instrument type, and a null instrument
            // type is passed as an empty string.
            var plectrum = plecturmInfo?.findPlectrumByInstrument(index, timbre.instrumentType ?: "")
            plectrum?.pickStyleFileName = timbre.resFileName
            plectrum?.pickStyleBPM = timbre.bpm
            timbre.timeSignature?.let { time ->
                if (!TextUtils.isEmpty(time)) {
                    // For example, "6/8" splits into "6" and "8", giving meterNumerator 6 and
                    // meterDenominator 8.
                    val times = time.split("/")
                    val meterNumerator = times[0]
                    val meterDenominator = times[1]
                    plectrum?.meterNumerator = meterNumerator.toInt()
                    plectrum?.meterDenominator = meterDenominator.toInt()
                }
            }
            Logger.info("setPlectrum2Device")

            if (plectrum != null) {
                device?.presetInfo?.replacePlectrum(index, plectrum)
                // Slot 0 updates the A pick instrument selection; every other index updates the B
                // pick instrument selection.
                if (index == 0) {
                    device?.presetInfo?.generalSettings?.setAPickInstrumentTypeSel(
                        InstrumentHelper.INSTANCE.getInstrumentIndexByName(timbre?.instrumentType!!))
                } else {
                    device?.presetInfo?.generalSettings?.setBPickInstrumentTypeSel(
                        InstrumentHelper.INSTANCE.getInstrumentIndexByName(timbre?.instrumentType!!))
                }

                device?.setPlectrum(plectrum)
                // The audition runs 50 ms after setPlectrum. It is launched in viewModelScope, so
                // it is cancelled if the view model is cleared.
                viewModelScope.launch {
                    delay(50)
                    device?.auditionChord(index)
                }
            }

            // Success is posted even when no matching plectrum was found, and the pending
            // selection is cleared either way.
            resultLiveData.postValue(Pair(true, Pair(it.first, it.second)))
            pendingSelection = null
        }
    }

    override fun onStatusChanged(status: DownloadManager.DownloadStatus) {
        // A finished download moves on to sending the file. A download error posts failure for the
        // pending selection.
        if (status is DownloadManager.FinishedStatus) {
            sendFileToDevice(status.path)
        } else if (status is DownloadManager.ErrorStatus) {
            pendingSelection?.let {
                resultLiveData.postValue(Pair(false, Pair(it.first, it.second)))
                pendingSelection = null
            }
        }
    }

    fun selectTimbre(index: Int, res: G1TimbreRes) {
        pendingSelection = Pair(index, res)

        device?.let { server ->
            val fileList = server.getFileList7()
            // If the style file is already on the device, it is applied at once with no download.
            if (fileList != null && fileList.contains(res.resFileName)) {
                setPlectrumToDevice()
                return
            }
        }
        //如果有 直接试弹

        //先下载文件 保存，试弹
        val fileUrl = res.fileUrl
        // Throws if fileUrl is null. The result comes back later through onStatusChanged.
        enqueueDownload(fileUrl!!)
    }

    /**
     * Path of the file being sent, compared with the paths in the file-sent callbacks so that only
     * this transfer is handled.
     */
    var filePath: String = ""

    fun sendFileToDevice(path: String) {
        this.filePath = path
        device?.let { server ->
            val res: G1TimbreRes? = pendingSelection?.second as? G1TimbreRes
            // Uses the style's resFileName if there is one, then the name taken from the path,
            // then an empty string.
            val fileName = res?.resFileName ?: FileUtils2.getFileName(path) ?: ""
            server.updateFileName(path, fileName)
        }
    }

    /**
     * Removes the listeners added in init; otherwise the broadcaster singleton would keep
     * delivering events to this cleared instance.
     */
    override fun onCleared() {
        super.onCleared()
        G1SessionBroadcaster.getInstance().removeListener(fileSendListener)
        DeviceManager.removeDeviceListener(deviceListener)
    }

    private val fileSendListener: G1ParseListenerAdapter = object : G1ParseListenerAdapter() {
        override fun onListReceived(
            server: DeviceMessageSender,
            cmd: Int,
            ret: Byte,
            list: MutableList<*>?
        ) {
            super.onListReceived(server, cmd, ret, list)
            pendingSelection?.let {
                // Only command 83 records history and posts a result, with success meaning ret is
                // 0.
                if (cmd == 83) {
                    recordApplyHistory()
                    resultLiveData.postValue(
                        Pair(
                            ret.toInt() == 0,
                            Pair(it.first, it.second)
                        )
                    )
                }
                // Any list reply that arrives while a selection is pending clears it, whatever the
                // command.
                pendingSelection = null
            }
        }

        override fun onFileSentComplete(
            server: DeviceMessageSender,
            fileType: Int,
            filePath: String
        ) {
            super.onFileSentComplete(server, fileType, filePath)
            if (filePath == this@G1PickChordStyleViewModel.filePath) {
                if (server is PresetDevice) {
                    // After the transfer, the file-type-7 entry named by the pending style's
                    // resFileName is deleted, or null is passed when nothing is pending.
                    server.deleteFileType7(
                        if (pendingSelection != null)
                            (pendingSelection!!.second as? G1TimbreRes)?.resFileName
                        else null
                    )
                }
                //传输完毕 切换文件
                pendingSelection?.let {
                    setPlectrumToDevice()
                }
            }
        }

        override fun onFileSentSize(
            server: DeviceMessageSender,
            fileType: Int,
            filePath: String,
            sentSize: Long,
            totalSize: Long
        ) {
            super.onFileSentSize(server, fileType, filePath, sentSize, totalSize)
        }

        override fun onFileSentFailed(
            server: DeviceMessageSender,
            fileType: Int,
            filePath: String,
            err: Int
        ) {
            super.onFileSentFailed(server, fileType, filePath, err)
            pendingSelection?.let {
                // A failure for another path is ignored, and the pending selection stays.
                if (filePath == this@G1PickChordStyleViewModel.filePath) {
                    resultLiveData.postValue(
                        Pair(
                            false,
                            Pair(it.first, it.second)
                        )
                    )
                    this@G1PickChordStyleViewModel.filePath = ""
                    pendingSelection = null
                }
            }
        }
    }

    private val deviceListener = object : DeviceListener {

        override fun onQuarolioDeviceConnectStateResult(
            device: QuarolioDevice?,
            connectState: Boolean
        ) {
            device?.let {
                // Both branches end with the registry lookup, so that lookup sets the final device
                // on both connect and disconnect.
                if (DeviceTypes.isFreeGuitar(device)) {
                    if (connectState) {
                        this@G1PickChordStyleViewModel.device =
                            DeviceManager.getServerFor(it) as? PresetDevice
                    }
                    this@G1PickChordStyleViewModel.device =
                        DeviceServerRegistry.findConnectedG1Server()
                }
            }
        }

        override fun onCurrentDeviceChanged(device: QuarolioDevice?) {
            super.onCurrentDeviceChanged(device)
        }
    }

    init {
        G1SessionBroadcaster.getInstance().addListener(fileSendListener)
        // Picks up a G1 server that is already connected before any connect event arrives.
        device = DeviceServerRegistry.findConnectedG1Server()
        DeviceManager.addDeviceListener(deviceListener)
    }

    /**
     * Runs on the IO dispatcher and stamps applyTime with the current time before the list is
     * stored.
     */
    fun recordApplyHistory() {
        pendingSelection?.let { selection ->
            val timbre = selection.second as? G1TimbreRes ?: return
            viewModelScope.launch(Dispatchers.IO) {
                timbre.applyTime = System.currentTimeMillis()
                try {
                    val cacheJson =
                        PrefsHolder.getPrefs().getString("g1_drum_style_apply_history", "")
                    // An empty string, unparseable JSON or a null parse result all start from an
                    // empty list.
                    val cache = if (!TextUtils.isEmpty(cacheJson)) {
                        val type = object : TypeToken<MutableList<G1TimbreRes>>() {}.type
                        try {
                            val list =
                                Gson().fromJson<Any?>(cacheJson, type) as? MutableList<G1TimbreRes>
                            list ?: mutableListOf()
                        } catch (e: Throwable) {
                            mutableListOf()
                        }
                    } else mutableListOf()

                    // Any earlier entry with the same resId is removed, and the style is then
                    // inserted at the front. For example, applying A to [B, A] gives [A, B].
                    cache.find { item -> item?.resId == timbre.resId }?.let { found ->
                        cache.remove(found)
                    }
                    cache.add(0, timbre)

                    PrefsHolder.getPrefs()
                        .putString("g1_drum_style_apply_history", Gson().toJson(cache))
                } catch (e: Exception) {
                    Logger.error(e)
                }
            }
        }
    }

}
