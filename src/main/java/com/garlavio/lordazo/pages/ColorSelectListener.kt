/*
 * Forwards color choices reported through ColorListener to the editor activity: one color goes to
 * applySampleColor, an array to applySampleColors.
 */
package com.garlavio.lordazo.pages

import com.garlavio.data.SampleColor
import fretboard.ColorListener

class ColorSelectListener(private val activity: LordazoEditorActivity) : ColorListener {
    override fun onColorSelected(color: SampleColor) {
        activity.applySampleColor(color)
    }

    override fun onColorsSelected(colors: Array<SampleColor>) {
        activity.applySampleColors(colors)
    }
}
