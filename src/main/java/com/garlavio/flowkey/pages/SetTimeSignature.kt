/*
 * Records beats and unit in the chord sound settings, then sends both in one updateSettings call
 * keyed by the BeatsPerMeasure and BeatUnit codes, so 3 and 4 become two pairs, beats first.
 */
package com.garlavio.flowkey.pages

import app.device3.ConnectedDevice

class SetTimeSignature(private val activity: FKTestCommandActivity) : (Int, Int) -> Unit {
    override fun invoke(beats: Int, unit: Int) {
        activity.connection?.getChordSoundSettings()?.setBeatsPerMeasure(beats)
        activity.connection?.getChordSoundSettings()?.setBeatUnit(unit)
        activity.connection?.updateSettings(
            listOf(
                ConnectedDevice.SettingKey.BeatsPerMeasure.code to beats,
                ConnectedDevice.SettingKey.BeatUnit.code to unit
            )
        )
    }
}
