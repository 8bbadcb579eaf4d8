/*
 * Callback for a preset delete request made from the fragment's confirmation dialog. On success it
 * removes the preset from the adapter by id and posts that id on the "preset_delete" bus, which
 * the fragment's own observer also receives. It then re-evaluates the empty view. On failure it
 * shows the result's message as a toast.
 */
package com.garlavio.flowkey.pages;

import com.garlavio.data.BaseResult;
import com.garlavio.data.G1PresetWrapper;
import com.jeremyliao.liveeventbus.LiveEventBus;

import kotlin.jvm.functions.Function1;

import app.ext.ToastUtils;

import kotlin.jvm.internal.Lambda;

import app.timbre.G1PresetAdapter;

import kotlin.Unit;

public final class PresetDeleteResultHandler extends Lambda implements Function1 {

    public final PresetListFragment fragment;
    public final G1PresetWrapper wrapper;

    public PresetDeleteResultHandler(PresetListFragment fragment, G1PresetWrapper wrapper) {
        super(1);
        this.fragment = fragment;
        this.wrapper = wrapper;
    }

    public final void onDeleteResult(BaseResult it) {
        if (it.isSucceed()) {
            G1PresetAdapter adapter = PresetListFragment.access$getAdapter(fragment);
            // The adapter is null until onViewCreated builds it, so the removal is skipped in that
            // case.
            if (adapter != null) {
                adapter.removePreset(this.wrapper.getPresetId());
            }
            LiveEventBus.get("preset_delete").post(this.wrapper.getPresetId());
            PresetListFragment.access$updateEmptyView(fragment);
            return;
        } else {
            ToastUtils.showToast(fragment, it.msgForUi());
        }
    }

    @Override
    public Object invoke(Object p1) {
        this.onDeleteResult((BaseResult)p1);
        return Unit.INSTANCE;
    }
}
