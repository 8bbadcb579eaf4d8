package com.garlavio.g1.preset.pages;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.BaseResult;
import com.garlavio.data.G1PresetWrapper;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.timbre.G1PresetAdapter;

import kotlin.jvm.functions.Function1;

import app.ext.ToastUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Handles the server result of deleting the captured preset.
 */
public final class DeletePresetResultHandler extends Lambda implements Function1 {
    public final G1AutoPlayPresetSelectActivity $activity;
    public final G1PresetWrapper $wrapper;

    public DeletePresetResultHandler(G1AutoPlayPresetSelectActivity g1AutoPlayPresetSelectActivity, G1PresetWrapper g1PresetWrapper) {
        super(1);
        this.$wrapper = g1PresetWrapper;
        this.$activity = g1AutoPlayPresetSelectActivity;
    }

    @Override
    public Object invoke(Object obj) {
        onDeleteResult((BaseResult) obj);
        return Unit.INSTANCE;
    }

    public final void onDeleteResult(BaseResult baseResult) {
        Intrinsics.checkNotNullParameter(baseResult, "it");
        // On success the row is removed locally and the id is broadcast so other screens drop the
        // preset too.
        if (baseResult.isSucceed()) {
            RecyclerView.Adapter adapter = this.$activity.getBinding().recyclerView.getAdapter();
            // If the list uses another adapter type, the local removal is skipped but the
            // broadcast still goes out.
            G1PresetAdapter g1PresetAdapter = adapter instanceof G1PresetAdapter ? (G1PresetAdapter) adapter : null;
            if (g1PresetAdapter != null) {
                g1PresetAdapter.removePresetById(this.$wrapper.getPresetId());
            }
            LiveEventBus.get("preset_delete").post(this.$wrapper.getPresetId());
            return;
        }
        // On failure nothing is removed; the server message is shown as a toast.
        ToastUtils.showToast$default(this.$activity, baseResult.msgForUi(), 0, 2, (Object) null);
    }
}
