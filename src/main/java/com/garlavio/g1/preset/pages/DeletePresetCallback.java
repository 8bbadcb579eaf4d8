/*
 * Handles the result of a preset deletion for one preset wrapper inside the preset select
 * activity. On success it removes the preset from the song-specific list, when that list's adapter
 * is a G1PresetAdapter, and posts the preset id on the preset_delete event channel. On failure it
 * shows the result's user message as a toast.
 */
package com.garlavio.g1.preset.pages;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.ToastUtils;
import app.timbre.G1PresetAdapter;

import com.garlavio.data.BaseResult;
import com.garlavio.data.G1PresetWrapper;
import com.jeremyliao.liveeventbus.LiveEventBus;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DeletePresetCallback extends Lambda implements Function1 {
    public final G1PresetSelectActivity2 activity;
    public final G1PresetWrapper wrapper;

    public DeletePresetCallback(G1PresetSelectActivity2 g1PresetSelectActivity2, G1PresetWrapper g1PresetWrapper) {
        super(1);
        this.activity = g1PresetSelectActivity2;
        this.wrapper = g1PresetWrapper;
    }

    @Override
    public Object invoke(Object obj) {
        onDeleteResult((BaseResult) obj);
        return Unit.INSTANCE;
    }

    public final void onDeleteResult(BaseResult baseResult) {
        Intrinsics.checkNotNullParameter(baseResult, "it");
        G1PresetAdapter g1PresetAdapter = null;
        if (baseResult.isSucceed()) {
            RecyclerView.Adapter adapter = this.activity.getBinding().songSpecificList.getAdapter();
            if (adapter instanceof G1PresetAdapter) {
                g1PresetAdapter = (G1PresetAdapter) adapter;
            }
            if (g1PresetAdapter != null) {
                g1PresetAdapter.removePreset(this.wrapper.getPresetId());
            }
            // Posted even when the adapter is missing or of another type, so other listeners on
            // this channel still receive the deleted id.
            LiveEventBus.get("preset_delete").post(this.wrapper.getPresetId());
            return;
        }
        ToastUtils.showToast$default(this.activity, baseResult.msgForUi(), 0, 2, null);
    }
}
