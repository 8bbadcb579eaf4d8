/*
 * Bottom-sheet click handler that builds and shows a confirmation dialog for deleting a comment.
 * Cancelling goes through CancelDialogListener, and confirming hands the comment and activity to
 * PostCommentDeleteConfirmListener, which does the actual deletion.
 */
package com.garlavio.medo.pages;

import com.garlavio.data.Comment;
import com.garlavio.doriff.R;

import app.content.action.BottomDialog;
import ui2.ConfirmDialog;

public final class DeleteCommentAction implements BottomDialog.ClickCallback {
    public final MedoSongPostActivity activity;
    public final Comment comment;

    public DeleteCommentAction(MedoSongPostActivity medoSongPostActivity, Comment comment) {
        this.activity = medoSongPostActivity;
        this.comment = comment;
    }

    @Override
    public void onAction() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this.activity, false, 2, null);
        Comment comment = this.comment;
        MedoSongPostActivity medoSongPostActivity = this.activity;
        confirmDialog.setTitleRes(R.string.delete_comment2);
        confirmDialog.setMessageRes(R.string.can_not_de_undone);
        // The confirm button is given false and the cancel button true as their second argument.
        // The confirm path closes the dialog itself, because PostCommentDeleteConfirmListener
        // calls cancel on it.
        confirmDialog.setConfirmButton(R.string.delete, false);
        confirmDialog.setCancelButton(R.string.cancel, true);
        confirmDialog.setCancelListener(new CancelDialogListener(confirmDialog));
        confirmDialog.setConfirmListener(new PostCommentDeleteConfirmListener(confirmDialog, comment, medoSongPostActivity));
        confirmDialog.show();
    }
}
