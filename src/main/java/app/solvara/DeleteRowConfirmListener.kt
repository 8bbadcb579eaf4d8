package app.solvara

import com.garlavio.data.ChordLyricLine
import ui2.ConfirmDialog

/**
 * Confirm button of the delete-row dialog: closes the dialog and deletes the line that was current when the dialog
 * opened.
 */
class DeleteRowConfirmListener(private val sheet: ChordEditSheet, private val line: ChordLyricLine) : ConfirmDialog.Listener {
    override fun onConfirmClick(dialog: ConfirmDialog) {
        dialog.cancel()
        sheet.listener.onDeleteLine(line)
    }
}
