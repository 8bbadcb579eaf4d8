package app.solvara

import app.dialog2.InputBottomSheet

/**
 * Called with the edited text of the current line: closes the input sheet and hands the text on.
 */
class LyricEditCallback(private val sheet: ChordEditSheet) : (InputBottomSheet, String) -> Unit {
    override fun invoke(inputSheet: InputBottomSheet, text: String) {
        inputSheet.cancel()
        sheet.editLine?.let { sheet.listener.onLineTextChanged(it, text) }
    }
}
