/*
 * Shows a selection dialog on the activity with the given title and options, handing onSelect
 * through unchanged to showSelectionDialog as its callback.
 */
package com.garlavio.flowkey.pages

import ui.showSelectionDialog

class ShowOptionPicker(private val activity: FKTestCommandActivity) : (String, List<String>, (Int) -> Unit) -> Unit {
    override fun invoke(title: String, options: List<String>, onSelect: (Int) -> Unit) {
        showSelectionDialog(activity, title, options, onSelect)
    }
}
