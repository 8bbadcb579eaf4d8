/*
 * Handles the result of a delete request for one preset wrapper in one of two modes set by the
 * constructor: for the activity, or for a PresetListFragment. Each constructor leaves the other
 * target null, and invoke routes on whether fragment is set. On success both modes drop the preset
 * from the shown G1PresetAdapter and post its id on the "preset_delete" event channel. On failure
 * they show the result's UI message as a toast.
 */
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

public final class DeletePresetResultHandler extends Lambda implements Function1 {
    /**
     * Set only by the activity constructor; null in list mode.
     */
    public final G1AutoPlayPresetSelectActivity $activity;
    public final G1PresetWrapper $wrapper;

    public DeletePresetResultHandler(G1AutoPlayPresetSelectActivity g1AutoPlayPresetSelectActivity, G1PresetWrapper g1PresetWrapper) {
        super(1);
        this.$wrapper = g1PresetWrapper;
        this.$activity = g1AutoPlayPresetSelectActivity;
        this.fragment = null;
    }

    /**
     * Set only by the preset list constructor; then the result is handled for that list.
     */
    public final PresetListFragment fragment;

    public DeletePresetResultHandler(G1PresetWrapper wrapper, PresetListFragment presetListFragment) {
        super(1);
        this.$wrapper = wrapper;
        this.$activity = null;
        this.fragment = presetListFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // A non-null fragment selects list mode; otherwise the activity path runs and needs
        // $activity to be set.
        if (this.fragment != null) {
            onListDeleteResult((BaseResult) obj);
            return Unit.INSTANCE;
        }
        onDeleteResult((BaseResult) obj);
        return Unit.INSTANCE;
    }

    /**
     * On success it tells other lists, removes the item locally and refreshes the empty view. On
     * failure it shows the server message.
     */
    private void onListDeleteResult(BaseResult it) {
        if (it.isSucceed()) {
            // Listeners on this channel receive the deleted preset's id as the event value.
            LiveEventBus.get("preset_delete").post($wrapper.getPresetId());
            // The adapter may still be null; then only the empty view is refreshed.
            final G1PresetAdapter adapter = fragment.adapter;
            if (adapter != null) {
                adapter.removePreset($wrapper.getPresetId());
            }
            fragment.updateEmptyView();
        } else {
            ToastUtils.showToast(
                    fragment,
                    it.msgForUi()
            );
        }
    }

    public final void onDeleteResult(BaseResult baseResult) {
        Intrinsics.checkNotNullParameter(baseResult, "it");
        if (baseResult.isSucceed()) {
            RecyclerView.Adapter adapter = this.$activity.getBinding().songSpecificList.getAdapter();
            // A missing adapter, or one of another type, becomes null and is skipped, but the
            // event is still posted.
            G1PresetAdapter g1PresetAdapter = adapter instanceof G1PresetAdapter ? (G1PresetAdapter) adapter : null;
            if (g1PresetAdapter != null) {
                g1PresetAdapter.removePreset(this.$wrapper.getPresetId());
            }
            LiveEventBus.get("preset_delete").post(this.$wrapper.getPresetId());
            return;
        }
        // The trailing arguments are Kotlin's default-argument mask, which leaves the toast's
        // remaining parameter at its default.
        ToastUtils.showToast$default(this.$activity, baseResult.msgForUi(), 0, 2, (Object) null);
    }
}
