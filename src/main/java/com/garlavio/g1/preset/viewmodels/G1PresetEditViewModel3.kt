/*
 * Applies a selected timbre resource to the connected G1 preset device and reports the outcome
 * through resultLiveData. selectTimbre stores a pending key/timbre pair, then either sends the
 * plectrum settings at once, when the device's fileList7 already holds the file, or starts a
 * download. A finished download goes to applyDownloadedFile, which hands the file to the device.
 * The matching onFileSentComplete callback then sends the settings. pendingTimbre, downloadPath
 * and currentDevice are shared by these steps, and init registers the two listeners that onCleared
 * removes.
 */
package com.garlavio.g1.preset.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chord.PresetCodec
import app.config.DownloadManager
import app.config.FileUtils2
import app.device.preset.G1ParseListenerAdapter
import app.device.preset.G1SessionBroadcaster
import app.device.preset.PresetDevice
import app.device2.DeviceServerRegistry
import app.music.remote.MusicRepository
import app.music.remote.PresetRepository
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import app.transport.DeviceMessageSender
import chord.theory.InstrumentHelper
import app.midi.DeviceTypes
import com.garlavio.data.G1PresetWrapper
import com.garlavio.data.G1TimbreRes
import com.garlavio.device.data.QuarolioDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File
import logging.Logger

class G1PresetEditViewModel3(
    val presetRepository: PresetRepository,
    val resRepository: MusicRepository,
) : DownloadingViewModel() {

    private val presetLiveData = MutableLiveData<Any?>()
    val timbreLiveData = MutableLiveData<Any?>()
    val resFileNamesLiveData = MutableLiveData<Any?>()
    val downloadStatusLiveData = MutableLiveData<Any?>()

    private val loadingState = MutableLiveData(false)
    /**
     * First is success; second is the key and timbre, or null when the pending timbre has no
     * resource file name.
     */
    val resultLiveData = MutableLiveData<Pair<Boolean, Pair<Int, G1TimbreRes>?>>()

    // Connected current device
    var currentDevice: PresetDevice? = null

    /**
     * Chooses the last argument to buildPresetJson in uploadPreset: 3 while syncing, 2 otherwise.
     */
    var syncing = false
    /**
     * Key 0 targets the A pick and any other key the B pick; set by selectTimbre and cleared on
     * success or failure.
     */
    var pendingTimbre: Pair<Int, G1TimbreRes>? = null
    /**
     * Path of the last downloaded file handed to the device, compared against file-sent callbacks
     * so transfers of other files are ignored.
     */
    var downloadPath = ""

    /**
     * Does nothing when no timbre is pending, so a second call after success is a no-op.
     */
    private fun sendResToDevice() {
        pendingTimbre?.let { timbre ->
            val instrument = currentDevice?.presetInfo?.findPlectrumByInstrument(timbre.first, timbre.second.instrumentType ?: "")
            instrument?.pickStyleFileName = timbre.second.resFileName
            instrument?.pickStyleBPM = timbre.second.bpm
            if (!TextUtils.isEmpty(timbre.second.timeSignature)) {
                // Expects "numerator/denominator", e.g. "3/4" gives numerator 3 and denominator 4;
                // text without a slash or with non-numeric parts throws here.
                val meter = timbre.second.timeSignature!!.split("/")
                instrument?.meterNumerator = meter[0].toInt()
                instrument?.meterDenominator = meter[1].toInt()
            }
            Logger.writer.info("setPlectrum2Device")
            // The plectrum is replaced and sent only if one was found for the key and instrument,
            // but success is posted below in either case.
            instrument?.let {
                currentDevice?.presetInfo?.replacePlectrum(timbre.first, instrument)
                // Records the instrument index in the general settings slot for the same pick the
                // plectrum replaced.
                if (timbre.first == 0) {
                    currentDevice?.presetInfo?.generalSettings?.setAPickInstrumentTypeSel(
                        InstrumentHelper.INSTANCE.getInstrumentIndexByName(timbre.second.instrumentType!!))
                } else {
                    currentDevice?.presetInfo?.generalSettings?.setBPickInstrumentTypeSel(
                        InstrumentHelper.INSTANCE.getInstrumentIndexByName(timbre.second.instrumentType!!))
                }
                currentDevice?.setPlectrum(instrument)
            }
            resultLiveData.postValue(Pair(true, Pair(timbre.first, timbre.second)))

            // Send Audition Chord
            viewModelScope.launch {
                delay(50)
                currentDevice?.auditionChord(timbre.first)
            }
            pendingTimbre = null
            Logger.writer.info("setRes2Device success ${pendingTimbre}")
        }
    }

    /**
     * A finished download proceeds only if the file exists on disk; a missing file or an error
     * status reports failure for the pending timbre and clears it, and other statuses are ignored.
     */
    override fun onStatusChanged(status: DownloadManager.DownloadStatus) {
        when (status) {
            is DownloadManager.FinishedStatus -> {
                val f = File(status.path)
                if (f.exists()) { applyDownloadedFile(status.path); return }
                Logger.writer.warn("文件不存在")
                pendingTimbre?.let {
                    resultLiveData.postValue(Pair(false, Pair(it.first, it.second)))
                    pendingTimbre = null
                    Logger.writer.info("onDownloadStatus:${pendingTimbre}")
                }
            }
            is DownloadManager.ErrorStatus -> {
                pendingTimbre?.let {
                    resultLiveData.postValue(Pair(false, Pair(it.first, it.second)))
                    pendingTimbre = null
                    Logger.writer.info("onDownloadStatus:${pendingTimbre}")
                }
            }
            else -> {}
        }
    }

    /**
     * Joins the non-empty names with "|", e.g. ["a", "", "b"] becomes "a|b"; if every name is
     * empty, no request is made and nothing is posted.
     */
    fun requestResFileNames(resFileNames: List<String>) {
        viewModelScope.launch {
            val requestBody = JSONObject()
            val strB = StringBuffer()
            for (resFileName in resFileNames) {
                if(TextUtils.isEmpty(resFileName)) continue
                strB.append(resFileName).append("|")
            }
            if(strB.isEmpty()) return@launch

            // Drops the trailing separator added by the loop.
            requestBody.put("resFileNames", strB.substring(0, strB.length-1))
            resFileNamesLiveData.postValue(resRepository.fetchResFileUrls(requestBody))
        }
    }

    /**
     * The song id is sent only when songId is positive and the wrapper is marked isSave2Song,
     * otherwise null.
     */
    fun uploadPreset(presetWrapper: G1PresetWrapper, songId: Int, isUpdate: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val requestBody = JSONObject()
            requestBody.put("presetUrlEncoded", PresetCodec.INSTANCE.buildPresetJson(presetWrapper, isUpdate,
                if (songId > 0 && presetWrapper.isSave2Song) songId.toString() else null,
                if (syncing) 3 else 2
            ))
            timbreLiveData.postValue(presetRepository.savePreset(requestBody))
        }
    }

    /**
     * When a download is needed, fileUrl must be non-null or this throws.
     */
    fun selectTimbre(pKey: Int, res: G1TimbreRes) {
        this.pendingTimbre = Pair(pKey, res)
        if (currentDevice?.fileList7?.contains(res.resFileName) == true) sendResToDevice()
        else enqueueDownload(res.fileUrl!!)
    }

    /**
     * Records the path before handing the file to the device, so that onFileSentComplete can
     * recognise the transfer. The device name falls back to the file name taken from the path,
     * then to "".
     */
    fun applyDownloadedFile(path: String) {
        this.downloadPath = path
        if (TextUtils.isEmpty(pendingTimbre?.second?.resFileName)) {
            resultLiveData.postValue(Pair(false, null))
            return
        }
        currentDevice?.updateFileName(path, pendingTimbre?.second?.resFileName ?: FileUtils2.getFileName(path) ?: "")
    }

    /**
     * Same settings path as sendResToDevice, but it takes explicit arguments and touches neither
     * pendingTimbre nor the download state. The result carries a G1TimbreRes built only from
     * instrument and res.
     */
    fun applyPlectrum(pkey: Int, instrument: String?, bpm: Int, timeSignature: String?, res: String?) {
        val plectrum = currentDevice?.presetInfo?.findPlectrumByInstrument(pkey, instrument ?: "")
        plectrum?.pickStyleFileName = res
        plectrum?.pickStyleBPM = bpm
        if (!TextUtils.isEmpty(timeSignature)) {
            val meter = timeSignature!!.split("/")
            plectrum?.meterNumerator = meter[0].toInt()
            plectrum?.meterDenominator = meter[1].toInt()
        }
        Logger.writer.info("setPlectrum2Device")
        plectrum?.let {
            currentDevice?.presetInfo?.replacePlectrum(pkey, plectrum)
            if (pkey == 0) {
                currentDevice?.presetInfo?.generalSettings?.setAPickInstrumentTypeSel(
                    InstrumentHelper.INSTANCE.getInstrumentIndexByName(instrument!!))
            } else {
                currentDevice?.presetInfo?.generalSettings?.setBPickInstrumentTypeSel(
                    InstrumentHelper.INSTANCE.getInstrumentIndexByName(instrument!!))
            }
            currentDevice?.setPlectrum(plectrum)
        }
        val timbre = G1TimbreRes(0, null, instrument, 0, null, res, null, null, false, null, null, null, false, 0, null)
        resultLiveData.postValue(Pair(true, Pair(pkey, timbre)))
        viewModelScope.launch {
            delay(50)
            currentDevice?.auditionChord(pkey)
        }
    }

    // Connect Devices Listener
    private val deviceListener = object : DeviceListener {

        override fun onQuarolioDeviceConnectStateResult(rdv: QuarolioDevice?, isConnected: Boolean) {
            if (rdv == null || !DeviceTypes.isFreeGuitar(rdv)) return
            if (isConnected) this@G1PresetEditViewModel3.currentDevice = DeviceManager.getServer(rdv) as? PresetDevice
            else this@G1PresetEditViewModel3.currentDevice = DeviceServerRegistry.findConnectedG1Server()

        }
    }

    private val fileSendListener = object : G1ParseListenerAdapter() {

        override fun onListReceived(server: DeviceMessageSender, sid: Int, response: Byte, list: MutableList<*>?) {
            super.onListReceived(server, sid, response, list)
        }

        override fun onFileSentComplete(server: DeviceMessageSender, sid: Int, filePath: String) {
            super.onFileSentComplete(server, sid, filePath)
            // Ignores completions for files other than the current download.
            if (filePath != this@G1PresetEditViewModel3.downloadPath) return
            if (server is PresetDevice) {
                // Runs before sendResToDevice, while pendingTimbre still holds the resource file
                // name.
                server.deleteFileType7(this@G1PresetEditViewModel3.pendingTimbre?.second?.resFileName)
            }
            sendResToDevice()
        }

        override fun onFileSentFailed(server: DeviceMessageSender, sid: Int, filePath: String, missId: Int) {
            super.onFileSentFailed(server, sid, filePath, missId)
            pendingTimbre?.let {
                // Only a failure of the current download clears state and reports failure.
                if (filePath != downloadPath) return@let
                resultLiveData.postValue(Pair(false, Pair(it.first, it.second)))
                this@G1PresetEditViewModel3.downloadPath = ""
                this@G1PresetEditViewModel3.pendingTimbre = null
            }
        }

        override fun onFileSentSize(server: DeviceMessageSender, sid: Int, filePath: String, received: Long, total: Long) {
            super.onFileSentSize(server, sid, filePath, received, total)
        }
    }

    /**
     * Picks up a device that was already connected, since the listener only reports later changes.
     */
    init {
        G1SessionBroadcaster.instance.addListener(fileSendListener)
        currentDevice = DeviceServerRegistry.findConnectedG1Server()
        DeviceManager.addListener(deviceListener)
    }

    /**
     * Unregisters from both singletons so they stop calling back into this cleared view model.
     */
    override fun onCleared() {
        G1SessionBroadcaster.getInstance().removeListener(fileSendListener)
        DeviceManager.removeListener(deviceListener)
        super.onCleared()
    }

}
