/*
 * Lets the user assign a timbre or chord style to a FlowKey slot, where the slot index is 0 for A
 * and any other value for B. It also posts repository results for preset JSON and resource file
 * URLs. selectTimbre stores the selection in pendingResult and applies it at once if the device
 * already holds its resource file. Otherwise it downloads the file. onStatusChanged then calls
 * onPathResolved, which hands the path to the device, and a matching file-sent-complete event
 * leads to applyPendingStyle. Each outcome reaches resultLiveData as Pair(success, Pair(index,
 * res)). Listeners are registered in init and removed in onCleared.
 */
package com.garlavio.flowkey.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chord.PresetCodec
import chords.PadDrawableFactory
import com.garlavio.data.G1PresetWrapper
import com.garlavio.data.G1TimbreRes
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.g1.preset.viewmodels.DownloadingViewModel
import app.config.DownloadManager
import app.config.FileUtils2
import app.device3.ConnectedDevice
import app.device3.DeviceEventAdapter
import app.device3.EventBroadcaster
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import app.midi.DeviceTypes
import org.json.JSONObject
import app.device2.DeviceServerRegistry
import app.music.remote.MusicRepository
import app.music.remote.PresetRepository
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import app.transport.DeviceMessageSender

class FKPresetEditViewModel @Inject
constructor(val presetRepository: PresetRepository, val resRepository: MusicRepository) :
    DownloadingViewModel() {

    val timbreLiveData = MutableLiveData<Any>()
    val presetJsonLiveData = MutableLiveData<Any>()
    val uploadResultLiveData = MutableLiveData<Any>()
    val styleLiveData = MutableLiveData<Any>()
    val resultLiveData = MutableLiveData<Any>()
    // Absolute path of the downloaded file for the pending selection; send events for any other
    // path are ignored, and it is reset to "" after a failed send.
    var currentPath = ""

    var currentDevice: ConnectedDevice? = null
    // Slot index and timbre awaiting application; null when nothing is pending, and a new
    // selectTimbre call replaces it.
    var pendingResult: Pair<Int, G1TimbreRes>? = null

    private val deviceListener = object : DeviceListener {

        override fun onCurrentDeviceChanged(device: QuarolioDevice?) {
            super.onCurrentDeviceChanged(device)
        }

        override fun onQuarolioDeviceConnectStateResult(
            device: QuarolioDevice?,
            connected: Boolean
        ) {
            // Only FlowKey devices update currentDevice; events for other devices are ignored.
            if (device != null && DeviceTypes.isFlowKey(device)) {
                if (connected) {
                    currentDevice = DeviceManager.getServer(device) as? ConnectedDevice
                }
                currentDevice = DeviceServerRegistry.findFlowkeyServer()
            }
        }

    }

    private val fileSendListener = object : DeviceEventAdapter() {
        override fun onListReceived(
            server: DeviceMessageSender,
            flag: Int,
            typeId: Byte,
            args: List<*>
        ) {
            super.onListReceived(server, flag, typeId, args)
        }

        override fun onFileSentComplete(
            server: DeviceMessageSender,
            fileId: Int,
            sentFilePath: String,
        ) {
            super.onFileSentComplete(server, fileId, sentFilePath)
            // Only the file sent for the current selection completes it, because other transfers
            // share the same broadcaster.
            if (sentFilePath == currentPath) {
                (server as? ConnectedDevice)?.resFileName = pendingResult?.second?.resFileName
                onUploadFinished()
            }
        }

        override fun onFileSentFailed(
            server: DeviceMessageSender,
            fileId: Int,
            filePath: String,
            reason: Int
        ) {
            super.onFileSentFailed(server, fileId, filePath, reason)
            // Failure is reported only while a selection is pending; clearing both fields makes
            // later events for the same path no-ops.
            pendingResult?.apply {
                if (filePath == currentPath) {
                    resultLiveData.postValue(Pair(false, Pair(first, second)))
                    currentPath = ""
                    pendingResult = null
                }
            }
        }

        override fun onFileSentSize(
            server: DeviceMessageSender,
            fileId: Int,
            filePath: String,
            sentLength: Long,
            totalLength: Long
        ) {
            super.onFileSentSize(server, fileId, filePath, sentLength, totalLength)
        }
    }

    init {
        // The broadcaster and DeviceManager are global and hold these listeners, so onCleared must
        // remove them again.
        EventBroadcaster.getInstance().addListener(fileSendListener)
        currentDevice = DeviceServerRegistry.findFlowkeyServer()
        DeviceManager.addListener(deviceListener)
    }

    override fun onCleared() {
        EventBroadcaster.getInstance().removeListener(fileSendListener)
        DeviceManager.removeListener(deviceListener)
        super.onCleared()
    }

    override fun onStatusChanged(status: DownloadManager.DownloadStatus) {
        // Statuses other than finished or error are ignored; an error fails the pending selection
        // without touching currentPath.
        if (status is DownloadManager.FinishedStatus) {
            onPathResolved(status.path)
        } else if (status is DownloadManager.ErrorStatus) {
            pendingResult?.apply {
                resultLiveData.postValue(Pair(false, Pair(first, second)))
                pendingResult = null
            }
        }
    }

    fun uploadResFileNames(resFileNames: List<String?>) {
        viewModelScope.launch {
            var json = JSONObject()
            val fileNames = StringBuffer()
            // Joins the non-empty names with "|"; for example ["a", null, "b"] builds "a|b|", and
            // the last character is trimmed to give "a|b".
            for (fileName in resFileNames) {
                if (!TextUtils.isEmpty(fileName)) {
                    fileNames.append(fileName)
                    fileNames.append("|")
                }
            }
            // If every name is null or empty, nothing is fetched or posted.
            if (fileNames.isEmpty())
                return@launch
            json.put("resFileNames", fileNames.substring(0, fileNames.length - 1))
            uploadResultLiveData.postValue(resRepository.fetchResFileUrls(json))
        }
    }

    fun fetchPresetJson(presetWrapper: G1PresetWrapper, songId: Int, updateSong: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val json = JSONObject()
            val jsonString =
                PresetCodec.INSTANCE.buildPresetJson(
                    presetWrapper,
                    updateSong,
                    if (songId > 0 && presetWrapper.isSave2Song) "$songId" else null,
                    2
                )
            json.put("presetUrlEncoded", jsonString)
            // Runs on the IO dispatcher, so the result must be delivered with postValue rather
            // than setValue.
            presetJsonLiveData.postValue(presetRepository.savePreset(json))
        }
    }

    fun updateChordStyle(
        index: Int,
        timbreName: String?,
        bpm: Int,
        timeSignature: String?,
        plectrumFileName: String?
    ) {
        // With no device or no style for this index, style stays null; the safe call skips the
        // instrument update and the failure branch below runs.
        var style = currentDevice?.styleSettings?.getChordStyle(index)
        style?.instrumentType = PadDrawableFactory.INSTANCE.getInstrumentId(timbreName ?: "")
        if (style == null) {
            resultLiveData.postValue(
                Pair(
                    false,
                    Pair(index, G1TimbreRes(0, null, timbreName ?: "", 0, null, plectrumFileName ?: "", null, null, false, null, null, null, false, 0L, null))
                )
            )
            return
        }
        style.pickStyleFileName = plectrumFileName
        style.styleBPM = bpm
        if (!TextUtils.isEmpty(timeSignature)) {
            // A signature such as "3/4" sets 3 beats per measure and a beat unit of 4; text
            // without "/" or with non-numbers throws.
            val temp = timeSignature!!.split("/")
            style.styleBeatsPerMeasure = temp[0].toInt()
            style.styleBeatUnit = temp[1].toInt()
        }
        Logger.log("setPlectrum2Device")
        currentDevice?.sendChordStyle(index, style)
        resultLiveData.postValue(
            Pair(
                true,
                Pair(index, G1TimbreRes(0, null, timbreName, 0, null, plectrumFileName, null, null, false, null, null, null, false, 0L, null))
            )
        )
    }

    fun selectTimbre(index: Int, res: G1TimbreRes) {
        pendingResult = Pair(index, res)
        val resFileNames = currentDevice?.resFileNames
        // The device already lists this resource file, so the style is applied without
        // downloading; otherwise fileUrl must be non-null.
        if (null != resFileNames && resFileNames.contains(res.resFileName)) {
            //无需下载 直接使用
            applyPendingStyle()
        } else {
            enqueueDownload(res.fileUrl!!)
        }
    }

    private fun applyPendingStyle() {
        // If tran2FKChordStyle returns null, nothing is sent or posted and pendingResult stays
        // set.
        pendingResult ?: return
        val fkChordStyle = pendingResult!!.second.tran2FKChordStyle()
        fkChordStyle?.apply {
            currentDevice?.sendChordStyle(pendingResult!!.first, fkChordStyle)
            // Index 0 updates the device's A style; any other index updates the B style.
            if (pendingResult!!.first == 0) {
                currentDevice?.styleSettings?.setAChordStyle(fkChordStyle)
            } else {
                currentDevice?.styleSettings?.setBChordStyle(fkChordStyle)
            }
            resultLiveData.postValue(Pair(true, Pair(pendingResult!!.first, pendingResult!!.second)))
            pendingResult = null
        }
    }

    fun onPathResolved(absolutePath: String) {
        currentPath = absolutePath
        // With no resource file name, failure is posted with a null payload and pendingResult is
        // left as it is.
        if (TextUtils.isEmpty(pendingResult?.second?.resFileName)) {
            resultLiveData.postValue(Pair(false, null))
        } else {
            currentDevice?.queryPath(
                absolutePath,
                pendingResult?.second?.resFileName ?: FileUtils2.getFileName(absolutePath)
                ?: ""
            )
        }
    }

    // Reached only from onFileSentComplete, after the uploaded path matched currentPath.
    private fun onUploadFinished() {
        applyPendingStyle()
    }
}
