/*
 * Zero-argument callback that passes the activity's post id to the view model's loadPostStatus,
 * with a DeletePostCallback that handles the reply.
 */
package com.garlavio.medo.pages;

import com.garlavio.medo.viewmodels.MedoSongPostModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeletePostAction extends Lambda implements Function0 {
    public final MedoSongPostActivity activity;

    public final void deletePost() {
        MedoSongPostModel postModel = MedoSongPostActivity.access$getViewModel(this.activity);
        String postId = MedoSongPostActivity.access$getPostId$p(this.activity);
        // checkNotNull throws a NullPointerException on a null id. When this action comes from
        // ConfirmDeletePostAction, the id has already been checked as non-empty.
        Intrinsics.checkNotNull(postId);
        postModel.loadPostStatus(postId, new DeletePostCallback(this.activity));
    }

    public DeletePostAction(MedoSongPostActivity medoSongPostActivity) {
        super(0);
        this.activity = medoSongPostActivity;
    }

    @Override
    public Object invoke() {
        deletePost();
        return Unit.INSTANCE;
    }
}
