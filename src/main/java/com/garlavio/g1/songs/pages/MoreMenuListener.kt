/*
 * Dispatches a more-menu item by its icon resource: edit asks for confirmation before editing,
 * report opens the report screen, and any other icon only closes the sheet.
 */
package com.garlavio.g1.songs.pages

import android.content.Intent
import com.garlavio.doriff.R
import com.garlavio.medo.pages.ReportActivity
import app.ui.ActionSheet
import ui2.ConfirmDialog

/** Handles more menu actions like edit and report. */
internal class MoreMenuListener(
    private val activity: G1SongPlay4Activity2
) : (ActionSheet.ActionItem, ActionSheet) -> Unit {
    override fun invoke(item: ActionSheet.ActionItem, dialog: ActionSheet) {
        // The sheet closes first, whatever item was picked.
        dialog.cancel()
        when (item.iconRes) {
            R.drawable.ic_edit -> {
                // Confirm runs EditConfirmListener, which saves a draft and opens the editor;
                // cancel runs EditCancelListener.
                val confirmDialog = ConfirmDialog(activity)
                confirmDialog.setTitleRes(R.string.edit_song)
                confirmDialog.setMessage(R.string.edit_song_msg_tips)
                confirmDialog.setPositiveButton(R.string.yes, true)
                confirmDialog.setNegativeButton(R.string.cancel, false)
                confirmDialog.setOnConfirmListener(EditConfirmListener(activity))
                confirmDialog.setOnNegativeListener(EditCancelListener(activity))
                confirmDialog.show()
            }

            R.drawable.ic_report -> {
                // post_id is the loaded song's sheet id as text, or null before song data is
                // loaded; the result returns through configLauncher.
                activity.configLauncher.launch(
                    Intent(activity, ReportActivity::class.java)
                        .putExtra(
                            "post_id",
                            activity.viewModel.getSongLiveData()
                                .value?.data?.sheetId?.toString()
                        )
                        .putExtra("report_from_type", "SHEET")
                )
            }
        }
    }
}
