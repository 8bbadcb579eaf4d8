/*
 * Zero-argument callback that asks PostOptionsDialogs to show the block-post confirmation for the
 * activity. It passes a BlockPostAction that runs only if the dialog invokes it.
 */
package com.garlavio.medo.pages;

import app.content.action.PostOptionsDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfirmBlockPostAction extends Lambda implements Function0 {
    public final MedoSongPostActivity activity;

    public ConfirmBlockPostAction(MedoSongPostActivity medoSongPostActivity) {
        super(0);
        this.activity = medoSongPostActivity;
    }

    /**
     * Nothing is sent to the server here; the request chain continues in BlockPostAction and then
     * BlockPostCallback.
     */
    public final void confirmBlockPost() {
        PostOptionsDialogs postOptionsDialogs = PostOptionsDialogs.instance;
        MedoSongPostActivity medoSongPostActivity = this.activity;
        postOptionsDialogs.showBlockPostDialog(medoSongPostActivity, new BlockPostAction(medoSongPostActivity));
    }

    @Override
    public Object invoke() {
        confirmBlockPost();
        return Unit.INSTANCE;
    }
}
