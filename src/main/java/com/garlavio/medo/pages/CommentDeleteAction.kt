/*
 * Opens the delete-comment confirmation when its bottom-sheet action is clicked. Cancel is wired
 * to DeleteDialogCancelListener, and confirm to DeleteDialogConfirmListener with the comment and
 * the page.
 */
package com.garlavio.medo.pages

import app.content.action.BottomDialog
import com.garlavio.data.Comment
import com.garlavio.doriff.R
import ui2.ConfirmDialog

class CommentDeleteAction(
    private val activity: MedoSongDetailActivity,
    private val comment: Comment,
) : BottomDialog.ClickCallback {
    override fun onAction() {
        ConfirmDialog(activity).apply {
            setDialogTitle(R.string.delete_comment2)
            setMessage(R.string.can_not_de_undone)
            setConfirmButton(R.string.delete, false)
            setCancelButton(R.string.cancel, true)
            // Both listeners receive this dialog so that they can close it themselves.
            setCancelListener(DeleteDialogCancelListener(this))
            setConfirmListener(DeleteDialogConfirmListener(this, comment, activity))
            show()
        }
    }
}
