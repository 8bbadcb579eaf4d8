/*
 * Handles the outcome of a preset deletion on the song preset selection screen. On success it
 * removes the preset from the list adapter and announces the deleted id on the "preset_delete"
 * event bus channel. On failure it shows the result's user-facing message as a toast.
 */
package com.garlavio.flowkey.pages;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.BaseResult;
import com.garlavio.data.G1PresetWrapper;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.ext.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.timbre.G1PresetAdapter;

public final class DeletePresetResultCallback extends Lambda implements Function1 {
    public final FKSongPresetSelectActivity activity;
    public final G1PresetWrapper wrapper;

    @Override
    public Object invoke(Object result) {
        this.onDeleteResult((BaseResult) result);
        return Unit.INSTANCE;
    }

    public DeletePresetResultCallback(FKSongPresetSelectActivity activity, G1PresetWrapper wrapper) {
        super(1);
        this.activity = activity;
        this.wrapper = wrapper;
    }

    public final void onDeleteResult(BaseResult result) {
        Intrinsics.checkNotNullParameter(result, "it");
        G1PresetAdapter presetAdapter = null;
        RecyclerView.Adapter adapter;
        if (result.isSucceed()) {
            adapter = this.activity.getBinding().songSpecificList.getAdapter();
            // If the list has no adapter, or has a different adapter type, removal is skipped, but
            // the event below is still posted.
            if (adapter instanceof G1PresetAdapter) {
                presetAdapter = (G1PresetAdapter) adapter;
            }
            if (presetAdapter != null) {
                presetAdapter.removePreset(this.wrapper.getPresetId());
            }
            // Posted after the local removal, so other listeners learn of the deletion even when
            // this screen's list was not updated.
            LiveEventBus.get("preset_delete").post(this.wrapper.getPresetId());
        } else {
            // Mask 2 leaves the duration at its default value
            ToastUtils.showToast(this.activity, result.msgForUi(), 0, 2, null);
        }

    }
}
