/*
 * Shows a list picker titled 芯片ID with the choices "1" to "4"; ChipIdSelectionListener handles the
 * pick, so every choice parses cleanly as an Int.
 */
package com.garlavio.flowkey.pages

import picker.ListPickerDialog

class ShowChipIdDialog(private val activity: FKTestCommandActivity) : () -> Unit {
    override fun invoke() {
        val options = mutableListOf("1", "2", "3", "4")
        ListPickerDialog(
            activity,
            "芯片ID",
            null,
            options,
            ChipIdSelectionListener(activity)
        ).show()
    }
}
