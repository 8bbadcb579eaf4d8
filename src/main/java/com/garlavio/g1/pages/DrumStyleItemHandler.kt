/*
 * On an action-sheet tap, calls setDrumStyle(0, settings) with the current preset's drum style
 * settings, or G1DrumStyleSettings(120, 4, 4) when the preset has none; the tapped item is
 * ignored, and nothing is sent when there is no service.
 */
package com.garlavio.g1.pages

import com.garlavio.g1.data.G1DrumStyleSettings
import app.ui.ActionSheet

class DrumStyleItemHandler(private val activity: G1TestCommandActivity) :
    Function2<ActionSheet.ActionItem, ActionSheet,Unit> {
        override fun invoke(item: ActionSheet.ActionItem, sheet: ActionSheet) {
        val presetInfo = activity.serviceOf()?.presetInfo
        val settings = presetInfo?.drumStyleSettings ?: G1DrumStyleSettings(120, 4, 4)
        activity.serviceOf()?.setDrumStyle(0, settings)
    }
}
