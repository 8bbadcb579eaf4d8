/*
 * Writes a song's tempo into the view model's current preset info and sends that info to the
 * connected G1 device. When no device is connected, it posts failure to both observers, sets state
 * to -1 and clears currentPreset.
 */
package com.garlavio.g1.preset.viewmodels

import com.garlavio.data.G1Song
import com.garlavio.g1.data.G1PresetSimpleInfo
import app.device2.DeviceServerRegistry

class ApplyBpmCallback(private val viewModel: PresetUploadViewModel, private val song: G1Song?) {
    /**
     * 将歌曲的bpm写入当前预设，并把预设信息交给设备
     */
    suspend operator fun invoke() {
        val server = DeviceServerRegistry.findConnectedG1Server()
        if (server == null) {
            viewModel.resultLiveData.postValue(Pair(false, viewModel.currentPreset))
            viewModel.statusEvent.postValue(Pair(false, viewModel.currentPreset))
            viewModel.state = -1
            viewModel.currentPreset = null
            return
        }
        val presetSimpleInfo: G1PresetSimpleInfo? = viewModel.currentPreset?.presetSimpleInfo
        if (song != null && song.targetBpm > 0 && presetSimpleInfo != null) {
            presetSimpleInfo.bpm = song.targetBpm
        }
        // This runs after the targetBpm step, so for the song's default preset the song's own bpm
        // wins. For example, with targetBpm 90 and bpm 100 the result is 100, or 120 when song is
        // null.
        if (viewModel.currentPreset == song?.defaultPreset) {
            //如果当前预设是歌曲自带的默认预设，则将歌曲自带的默认预设的bpm赋值给当前预设
            presetSimpleInfo?.bpm = song?.bpm ?: 120
        }
        server.setPresetSimpleInfo(presetSimpleInfo)
    }
}
