package com.garlavio.g1.preset.pages;

import app.ext.ToastUtils;
import app.timbre.G1PresetAdapter;

import com.garlavio.data.BaseResult;
import com.garlavio.data.G1PresetWrapper;
import com.jeremyliao.liveeventbus.LiveEventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the delete response. On success it removes the item locally and tells other lists. On
 * failure it shows the server message.
 */
final class DeletePresetResultHandler extends Lambda implements Function1 {

    DeletePresetResultHandler(final G1PresetWrapper wrapper, final PresetListFragment presetListFragment) {
        super(1);
        this.wrapper = wrapper;
        this.fragment = presetListFragment;
    }

    private void onResult(BaseResult it) {
        if (it.isSucceed()) {
            // This is posted before the local removal, and this fragment's own bus observer also
            // removes the item and loads the next page. Removing twice has to be harmless in the
            // adapter.
            LiveEventBus.get("preset_delete").post(wrapper.getPresetId());
            final G1PresetAdapter adapter = fragment.adapter;
            if (adapter != null) {
                adapter.removePreset(wrapper.getPresetId());
            }
            // The empty view is refreshed because the deleted item may have been the last one.
            fragment.updateEmptyView();
        } else {
            ToastUtils.showToast(
                    fragment,
                    it.msgForUi()
            );
        }
    }

    @Override
    public Object invoke(Object p1) {
        onResult((BaseResult) p1);
        return Unit.INSTANCE;
    }

    private final G1PresetWrapper wrapper;
    private final PresetListFragment fragment;
}
