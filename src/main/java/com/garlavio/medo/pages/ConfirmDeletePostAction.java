/*
 * Zero-argument callback that opens the delete-post confirmation dialog with a DeletePostAction,
 * but only when the activity has a non-empty post id.
 */
package com.garlavio.medo.pages;

import android.text.TextUtils;

import app.content.action.PostOptionsDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfirmDeletePostAction extends Lambda implements Function0 {
    public final MedoSongPostActivity activity;

    public ConfirmDeletePostAction(MedoSongPostActivity medoSongPostActivity) {
        super(0);
        this.activity = medoSongPostActivity;
    }

    public final void confirmDeletePost() {
        // TextUtils.isEmpty treats both null and "" as empty, so with no post id the tap does
        // nothing. Reached this way, DeletePostAction's non-null assertion on the id holds.
        if (!TextUtils.isEmpty(MedoSongPostActivity.access$getPostId$p(this.activity))) {
            PostOptionsDialogs postOptionsDialogs = PostOptionsDialogs.instance;
            MedoSongPostActivity medoSongPostActivity = this.activity;
            postOptionsDialogs.showDeletePostDialog(medoSongPostActivity, new DeletePostAction(medoSongPostActivity));
        }
    }

    @Override
    public Object invoke() {
        confirmDeletePost();
        return Unit.INSTANCE;
    }
}
