/*
 * Stores the title, cover and save-to-song flag on the edit screen's preset wrapper when there is
 * one, then calls submitPreset.
 */
package com.garlavio.g1.preset.pages

class SavePresetCallback(private val activity: G1PresetEditActivity3) : Function3<String, String?, Boolean, Unit> {

    override fun invoke(title: String, cover: String?, save2Song: Boolean) {
        activity.presetWrapper?.isSave2Song = save2Song
        activity.presetWrapper?.presetName = title
        activity.presetWrapper?.coverUrl = cover
        activity.presetWrapper?.presetName = title
        activity.submitPreset()
    }
}
