/*
 * Menu callback for changing a song's publish status: it sends the song's melody id and the chosen
 * status, upper-cased, to the collection view model. It passes PublishStatusResultHandler the menu
 * dialog, the song and the status as given, so that the song and the menu can be updated once the
 * server replies.
 */
package com.garlavio.medo.studio.pages;

import com.garlavio.data.MedoSong;
import com.garlavio.medo.studio.viewmodels.CollectionSongsViewModel;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import java.util.Locale;

import kotlin.Unit;

import app.bottomsheet.ActionDialog;

public final class PublishConfirmHandler extends Lambda<Unit> implements Function4<MedoSong, String, ActionDialog, ActionDialog.ActionItem, Unit> {
    public final MedoSong $song;
    public final CollectionSongsFragment this$0;

    public PublishConfirmHandler(CollectionSongsFragment collectionSongsFragment, MedoSong medoSong) {
        super(4);
        this.this$0 = collectionSongsFragment;
        this.$song = medoSong;
    }

    /**
     * Uses the song captured at construction, not the medoSong argument, and a missing melody id
     * is sent as an empty string.
     */
    public final void confirmPublishStatus(MedoSong medoSong, String status, ActionDialog dialog, ActionDialog.ActionItem actionItem) {
        CollectionSongsViewModel collectionViewModel = CollectionSongsFragment.collectionViewModelOf(this.this$0);
        String melodyId = this.$song.getMelodyId();
        if (melodyId == null) {
            melodyId = "";
        }
        // Locale.ROOT makes the upper-casing independent of the device's language, so private
        // always becomes PRIVATE.
        String upperCase = status.toUpperCase(Locale.ROOT);
        collectionViewModel.updatePublishStatus(melodyId, upperCase, new PublishStatusResultHandler(dialog, this.$song, status, this.this$0));
    }

    @Override
    public Unit invoke(MedoSong medoSong, String str, ActionDialog actionDialog, ActionDialog.ActionItem actionItem) {
        confirmPublishStatus(medoSong, str, actionDialog, actionItem);
        return Unit.INSTANCE;
    }
}
