/*
 * Handles the confirm action of the text-input dialog opened to share a song. It closes the dialog
 * and, for action index 0, passes the song and the typed text to the fragment's collection view
 * model. A PostResultHandler for the same fragment receives the outcome.
 */
package com.garlavio.medo.studio.pages;

import com.garlavio.data.MedoSong;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.ui.dialog2.NameInputDialog;

import com.garlavio.medo.studio.viewmodels.CollectionSongsViewModel;

public final class PublishConfirmCallback extends Lambda implements Function2 {
    /**
     * Index of the share option picked in the action sheet. Any value other than 0 makes
     * confirmation simply close the dialog.
     */
    public final int $actionIndex;
    public final CollectionSongsFragment $fragment;
    public final MedoSong $song;

    public PublishConfirmCallback(int actionIndex, CollectionSongsFragment collectionSongsFragment, MedoSong medoSong) {
        super(2);
        this.$actionIndex = actionIndex;
        this.$fragment = collectionSongsFragment;
        this.$song = medoSong;
    }

    public final void onPublishConfirmed(NameInputDialog inputDialog, String string) {
        Intrinsics.checkNotNullParameter(inputDialog, "dialog");
        Intrinsics.checkNotNullParameter(string, "string");
        // The dialog is cancelled before the index check, so it closes for every option, including
        // those that post nothing.
        inputDialog.cancel();
        // Only the first share option posts the song to the community
        if (this.$actionIndex != 0) {
            return;
        }
        CollectionSongsViewModel collectionViewModel = CollectionSongsFragment.collectionViewModelOf(this.$fragment);
        collectionViewModel.postSongToCommunity(this.$song, string, new PostResultHandler(this.$fragment));
    }

    @Override
    public Object invoke(Object dialog, Object text) {
        this.onPublishConfirmed((NameInputDialog) dialog, (String) text);
        return Unit.INSTANCE;
    }
}
