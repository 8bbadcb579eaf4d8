/*
 * Applies a publish-status change once the server accepts it: the song's status becomes the
 * upper-cased value, the first item of the menu dialog is re-tinted and rebound, a toast confirms,
 * and medo_song_public_state_changed is posted with no payload. On failure only a toast with the
 * result's message appears, and the song and dialog stay unchanged.
 */
package com.garlavio.medo.studio.pages;

import com.garlavio.data.BaseResult;
import com.garlavio.data.MedoSong;
import com.garlavio.doriff.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.ext.ToastUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Locale;

import kotlin.Unit;

import app.bottomsheet.ActionDialog;

public final class PublishStatusResultHandler extends Lambda<Unit> implements Function1<BaseResult, Unit> {
    public final ActionDialog $dialog;
    public final CollectionSongsFragment this$0;
    public final String $status;
    public final MedoSong $song;

    public PublishStatusResultHandler(ActionDialog actionDialog, MedoSong medoSong, String str, CollectionSongsFragment collectionSongsFragment) {
        super(1);
        this.$dialog = actionDialog;
        this.$song = medoSong;
        this.$status = str;
        this.this$0 = collectionSongsFragment;
    }

    public final void handlePublishResult(BaseResult it) {
        if (it.isSucceed()) {
            ActionDialog actionDialog = this.$dialog;
            MedoSong medoSong = this.$song;
            String publishState = this.$status;
            CollectionSongsFragment collectionSongsFragment = this.this$0;
            // The dialog's first item is taken as the status item, and its tint is changed to
            // match the new state.
            ActionDialog.ActionItem item = (ActionDialog.ActionItem) actionDialog.getItems().get(0);
            String upperCase = publishState.toUpperCase(Locale.ROOT);
            medoSong.setPublishStatus(upperCase);
            String upperCase2 = this.$status.toUpperCase(Locale.ROOT);
            // Because the status is upper-cased first, private in any letter case counts as
            // cancelled and gets text_4 with the cancelled toast; every other status gets text_1
            // and the set toast.
            if ("PRIVATE".equals(upperCase2)) {
                item.setTintColor(R.color.text_4);
                ToastUtils.showToastRes(collectionSongsFragment, R.string.status_canceled_successfully, 0, 2, (Object) null);
            } else {
                item.setTintColor(R.color.text_1);
                ToastUtils.showToastRes(collectionSongsFragment, R.string.set_successfully, 0, 2, (Object) null);
            }
            // Rebinding applies the new tint to the visible item while the dialog stays open.
            actionDialog.bindItem(item);
            LiveEventBus.get("medo_song_public_state_changed").post(null);
            return;
        }
        ToastUtils.showToast(this.this$0, it.msgForUi(), 0, 2, (Object) null);
    }

    @Override
    public Unit invoke(BaseResult baseResult) {
        handlePublishResult(baseResult);
        return Unit.INSTANCE;
    }
}
