/*
 * Zero-argument callback that shows a loading dialog over the post activity, then calls the view
 * model's loadPost with the activity's post id and a BlockPostCallback that receives the result.
 */
package com.garlavio.medo.pages;

import loading.LoadingDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BlockPostAction extends Lambda implements Function0 {
    public final MedoSongPostActivity activity;

    /**
     * The loading dialog opened here stays up until BlockPostCallback dismisses it when the result
     * arrives.
     */
    public final void blockPost() {
        LoadingDialogs.show(this.activity);
        MedoSongPostActivity.access$getViewModel(this.activity).loadPost(MedoSongPostActivity.access$getPostId$p(this.activity), new BlockPostCallback(this.activity));
    }

    public BlockPostAction(MedoSongPostActivity medoSongPostActivity) {
        super(0);
        this.activity = medoSongPostActivity;
    }

    @Override
    public Object invoke() {
        blockPost();
        return Unit.INSTANCE;
    }
}
