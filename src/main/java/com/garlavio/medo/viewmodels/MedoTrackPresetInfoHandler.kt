/*
 * Callback that stores a parsed preset on the current track result and then gets it onto the
 * active device. If the preset's uuid is already in the device's preset list, it is selected on
 * the device directly. Otherwise the downloaded file is sent to the device. sendState posts true
 * when the preset was selected, and false when no active or connected server is found. sendingPath
 * is cleared in those cases but left unchanged once a file transfer starts.
 */
package com.garlavio.medo.viewmodels

import com.garlavio.medo.data.PresetInfo
import app.config.DownloadManager
import app.device2.DeviceServerRegistry

class MedoTrackPresetInfoHandler(
    private val dataModel: MedoTrackModel,
    private val status: DownloadManager.DownloadStatus
) :
    (PresetInfo?) -> Unit {
    override fun invoke(presetInfo: PresetInfo?) {
        dataModel.trackResult.value?.data?.presetInfo = presetInfo
        dataModel.trackResult.value?.data?.wavPath =
            presetInfo?.list?.firstOrNull()?.path

        val device = DeviceServerRegistry.findActiveMedoServer()
        if (device == null) {
            dataModel.sendState.postValue(false)
            dataModel.sendingPath = null
            return
        }
        val presetList = device.getPresetList()
        if (presetList != null) {
            for (s in presetList) {
                if (s == presetInfo?.uuid) {
                    device.setTrackPreset(
                        presetInfo?.param?.trackType?.toInt() ?: 5,
                        s as String, true
                    )
                    dataModel.sendState.postValue(true)
                    dataModel.sendingPath = null
                    return
                }
            }
        }
        val bleDevice = DeviceServerRegistry.findActiveMedoServer()
        if (bleDevice == null || !bleDevice.isConnected()) {
            dataModel.sendState.postValue(false)
            dataModel.sendingPath = null
            return
        }
        // Transfer type 6 is used only for an official track while the device reports playing;
        // every other case uses 2.
        val transferType = if ((dataModel.trackResult.value?.data?.isOfficial == true)
                .let { bl -> bl && (bleDevice.isPlaying == true) }
        ) 6 else 2
        bleDevice.sendFile(
            transferType,
            status.path,
            presetInfo?.fileName ?: "Sample.presetsample",
            false
        )
    }
}
