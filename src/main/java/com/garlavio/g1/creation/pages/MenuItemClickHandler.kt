/*
 * Handles picks from the activity's action sheet. The sheet is always closed first, and then the
 * picked item's icon resource decides the action. The edit icon opens a confirm dialog that uses
 * the edit confirm and cancel listeners, and the report icon opens the report screen for the sheet
 * currently held by the view model.
 */
package com.garlavio.g1.creation.pages

import com.garlavio.data.G1SongResult
import android.content.Intent
import com.garlavio.doriff.R
import com.garlavio.medo.pages.ReportActivity
import app.ui.ActionSheet
import ui2.ConfirmDialog

internal class MenuItemClickHandler(private val activity: G1CreationSongStepPlayActivity) :
    (ActionSheet.ActionItem, ActionSheet) -> Unit {
    override fun invoke(item: ActionSheet.ActionItem, sheet: ActionSheet) {
        onItemClick(item, sheet)
    }

    fun onItemClick(item: ActionSheet.ActionItem, dialog: ActionSheet) {
        dialog.cancel()
        // Items are matched by icon resource, not by position or label, and any other icon does
        // nothing beyond closing the sheet.
        when (item.iconRes) {
            R.drawable.ic_edit -> {
                ConfirmDialog(activity).apply {
                    setTitleText(R.string.edit_song)
                    setMessage(R.string.edit_song_msg_tips)
                    setConfirmText(R.string.yes, true)
                    setCancelText(R.string.cancel, false)
                    setConfirmListener(EditConfirmListener(activity))
                    setCancelListener(EditCancelListener())
                }.show()
            }

            // The report screen gets the current sheet id and a fixed source type.
            R.drawable.ic_report -> {
                activity.startActivity(
                    Intent(activity, ReportActivity::class.java).putExtra(
                        "post_id",
                        (activity.viewModel.liveData.value as G1SongResult?)?.data?.sheetId?.let {
                            // The post id extra is null when the view model holds no song result
                            // or the result has no sheet id.
                            it.toString()
                        },
                    ).putExtra("report_from_type", "SHEET"),
                )
            }
        }
    }
}
