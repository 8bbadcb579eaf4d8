/*
 * Applies a multi-select dialog's choices as the activity's filter set, then closes the dialog,
 * publishes the selection and refreshes the filter icon.
 */
package com.garlavio.flowkey.pages

import app.dialog5.MultiSelectDialog
import kotlin.jvm.internal.Lambda

class FilterApplyCallback(private val activity: FKSoundBankActivity) : Lambda<Unit>(2), Function2<MultiSelectDialog, List<Any?>, Unit> {
    fun applyFilters(dialog: MultiSelectDialog, filters: List<Any?>) {
        // Clearing before adding makes the dialog's list replace earlier choices instead of
        // merging with them.
        activity.viewModel.selectedItems.clear()
        activity.viewModel.selectedItems.addAll(filters)
        dialog.cancel()
        activity.viewModel.publishSelection()
        activity.updateFilterIcon()
    }
    override fun invoke(dialog: MultiSelectDialog, filters: List<Any?>) {
        applyFilters(dialog, filters)
    }

}
