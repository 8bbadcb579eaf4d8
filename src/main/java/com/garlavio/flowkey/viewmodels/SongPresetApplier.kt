/*
 * Turns a preset's simple info into keyboard style settings and sends them, with the song's key
 * and tempo, to the flowkey server. SongPresetApplier is run by PresetResViewModel.applySong on
 * the IO dispatcher and reads and writes that model's presetWrapper, currentIndex and LiveData. It
 * picks the tempo first, then sends the style settings, and sends chord sound settings only when
 * the preset is the song's default.
 */
package com.garlavio.flowkey.viewmodels

import app.device2.DeviceServerRegistry
import chord.theory.ChordTheory
import com.garlavio.data.G1Song
import com.garlavio.flowkey.data.FKChordStyle
import com.garlavio.flowkey.data.FKDrumStyle
import com.garlavio.flowkey.data.FKStyleSettings
import com.garlavio.g1.data.G1PresetSimpleInfo

/** The keyboard's style settings (A/B chord styles, A/B drum-bass styles) carried by a preset. */
private fun G1PresetSimpleInfo.buildStyleSettings(): FKStyleSettings {
    // Sections A and B each get their own drum-bass style from the matching prefixed fields.
    val aDrum = FKDrumStyle().also {
        it.setBpm(aDrumBassStyleBPM)
        it.setMeterNumerator(aDrumNumerator)
        it.setMeterDenominator(aDrumDenominator)
        it.setDrumBassStyleFileName(aDrumBassFileName)
    }
    val bDrum = FKDrumStyle().also {
        it.setBpm(bDrumBassStyleBPM)
        it.setMeterNumerator(bDrumNumerator)
        it.setMeterDenominator(bDrumDenominator)
        it.setDrumBassStyleFileName(bDrumBassFileName)
    }
    return FKStyleSettings(
        bpm,
        FKChordStyle(aInstrumentType, aPickStyleBPM, aPickStyleNumerator, aPickStyleDenominator, aStyleFileName),
        FKChordStyle(bInstrumentType, bPickStyleBPM, bPickStyleNumerator, bPickStyleDenominator, bStyleFileName),
        aDrum,
        bDrum,
        null
    )
}

/**
 * 谱子相关风格设置和按键弹奏配置应用到设置类
 */
class SongPresetApplier(private val viewModel: PresetResViewModel, private val song: G1Song?) {
    operator fun invoke() {
        val device = DeviceServerRegistry.findFlowkeyServer()
        // With no device it posts failure to both LiveData, resets the index and clears the
        // preset.
        if(device == null){
            viewModel.statusLiveData.postValue(Pair(false, viewModel.presetWrapper))
            viewModel.eventLiveData.postValue(Pair(false, viewModel.presetWrapper))
            viewModel.currentIndex = -1
            viewModel.presetWrapper = null
            return
        }
        val info = viewModel.presetWrapper?.presetSimpleInfo
        // A positive target tempo on the song replaces the preset's bpm.
        if (info != null && song != null && song.targetBpm > 0) {
            info.bpm = song.targetBpm
        }
        // For the song's default preset, the song's bpm wins over targetBpm: targetBpm 90 and bpm
        // 100 give 100. A null song.bpm gives 120.
        val isDefaultPreset = viewModel.presetWrapper == song?.defaultPreset
        //如果预设id和谱子配置预设id一致，则info上的bpm直接取配置的bpm值
        if (isDefaultPreset) {
            info?.bpm = song?.bpm ?: 120
        }
        // Nothing is sent when the preset has no simple info.
        info?.buildStyleSettings()?.let { styleSettings ->
            device
                .sendStyleSettings(styleSettings)
        }
        //配置键盘位置,当前预设为当前谱子的预设时
        if (viewModel.presetWrapper == song?.defaultPreset ?: null) {
            device.chordSoundSettings?.let { cs ->
                device.chordSoundSettings?.originalKey = ChordTheory.noteNames.indexOf(song?.keyName ?: "C")
                device.chordSoundSettings?.key = ChordTheory.noteNames.indexOf(song?.keyName ?: "C")
                device.basicSoundSettings?.key =
                    ChordTheory.noteNames.indexOf(song?.keyName ?: "C")
                device.chordSoundSettings?.bpm =
                    info?.bpm ?: 120
                device.sendChordSoundSettings(cs)
            }
        }
    }
}
