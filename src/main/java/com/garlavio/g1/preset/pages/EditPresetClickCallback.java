/*
 * Handles the edit entry of a preset's sheet menu. It looks for a connected G1 server. If one is
 * found, it stores the wrapper as the fragment's pending preset and then either opens the editor
 * directly or shows loading and uploads the preset. For an upload, the fragment's apply-result
 * observer opens the editor later. If no server is connected, it logs a BluetoothConnect event
 * with an entrance name derived from the fragment's arguments and starts the device scan screen.
 */
package com.garlavio.g1.preset.pages;

import android.content.Context;
import android.os.Bundle;

import analytics.AnalyticsTracker;

import app.config.SmartDeviceState;
import app.device.preset.PresetDevice;
import app.device2.DeviceServerRegistry;

import com.garlavio.data.G1PresetWrapper;
import com.garlavio.smartguitar.scan.DeviceScanActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import loading.LoadingDialogs;

final class EditPresetClickCallback extends Lambda implements Function1 {

    EditPresetClickCallback(final PresetListFragment presetListFragment, final G1PresetWrapper wrapper) {
        super(1);
        this.fragment = presetListFragment;
        this.wrapper = wrapper;
    }

    private void onClick(int position) {
        final PresetDevice device = DeviceServerRegistry.INSTANCE.findConnectedG1Server();
        if (device != null) {
            // Set before either branch so that the fragment's apply-result observer and its
            // activity-result callback can find this preset afterwards.
            fragment.setPendingPreset(wrapper);
            // A checked preset is opened in the editor straight away. An unchecked one must first
            // go through uploadPreset, and its result arrives on the fragment's result LiveData.
            if (wrapper.isChecked()) {
                final G1PresetEditActivity3.Companion companion = G1PresetEditActivity3.Companion;
                final Context context = fragment.getContext();
                if (context != null) {
                    companion.createBuilder(context).setEditType(2).setPreset(wrapper).launch(fragment.launcher);
                    fragment.logSetPresetEvent();
                }
            } else {
                // The loading dialog is hidden by the fragment's apply-result observer once the
                // upload result is posted.
                LoadingDialogs.showLoading(fragment);
                fragment.getViewModel().uploadPreset(wrapper, null, null);
            }
        } else {
            // Maps the caller's entrance argument to an analytics name. For example,
            // "g1_song_preview_detail" becomes "creations_step4_edit", while a missing argument,
            // absent arguments or any other value gives an empty string.
            final String entrance = fragment.getArguments() != null ? fragment.getArguments()
                    .getString("entrance_name") : null;
            final String entranceName;
            if ("song_creation_basic_info".equals(entrance)) {
                entranceName = "creations_step1_edit";
            } else if ("g1_song_preview_detail".equals(entrance)) {
                entranceName = "creations_step4_edit";
            } else {
                entranceName = "";
            }
            final AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
            final Bundle bundle = new Bundle();
            bundle.putString("entrance_name", entranceName);
            tracker.logEvent("BluetoothConnect", bundle);
            DeviceScanActivity.Companion.newBuilder(
                            fragment.requireContext()
                    )
                    .setDeviceType(SmartDeviceState.INSTANCE.getDeviceType())
                    .setEntranceName(entranceName)
                    .start();
        }
    }

    /**
     * Function1 entry point used by the sheet menu. The argument must be a Number or the cast
     * throws, and it always returns Unit.
     */
    @Override
    public Object invoke(Object p1) {
        onClick(((Number) p1).intValue());
        return Unit.INSTANCE;
    }

    private final PresetListFragment fragment;
    private final G1PresetWrapper wrapper;
}
