/*
 * Acts on an item chosen from the song action sheet, telling items apart by their icon resource:
 * edit asks for confirmation first, and report opens the report screen.
 */
package com.garlavio.flowkey.songs.pages

import android.content.Intent
import com.garlavio.doriff.R
import com.garlavio.medo.pages.ReportActivity
import app.ui.ActionSheet
import ui2.ConfirmDialog

class MenuItemClickHandler(
    private val activity: FKSongPlayActivity
) : (ActionSheet.ActionItem, ActionSheet) -> Unit {

    override fun invoke(item: ActionSheet.ActionItem, dialog: ActionSheet) {
        // The sheet is closed before any action, including for items that match no branch.
        dialog.cancel()

        when (item.iconRes) {
            R.drawable.ic_edit -> {
                val confirmDialog = ConfirmDialog(activity)
                confirmDialog.setTitleRes(R.string.edit_song)
                confirmDialog.setMessageRes(R.string.edit_song_msg_tips)
                confirmDialog.setPositiveButton(R.string.yes, true)
                confirmDialog.setNegativeButton(R.string.cancel, false)
                // Yes leads through EditConfirmListener to the draft request, while cancel only
                // closes this dialog.
                confirmDialog.setOnPositiveListener(EditConfirmListener(activity))
                confirmDialog.setOnNegativeListener(EditCancelListener())
                confirmDialog.show()
            }

            R.drawable.ic_report -> {
                // The post id comes from the loaded song; if no song result is present, the extra
                // is null.
                activity.startActivity(
                    Intent(activity, ReportActivity::class.java)
                        .putExtra("post_id", activity.songViewModel.songResult.value?.data?.sheetId?.toString())
                        .putExtra("report_from_type", "SHEET")
                )
            }

            else -> Unit
        }
    }
}
