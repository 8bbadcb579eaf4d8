/*
 * One-argument callback for a single preset in the preset select activity; the numeric argument is
 * ignored. It first records the preset as pending on the activity. A checked preset opens the edit
 * screen with edit type 2 through the activity's launcher and logs a SetPreset analytics event. An
 * unchecked preset shows a loading dialog and starts an upload through the activity's view model.
 */
package com.garlavio.g1.preset.pages;

import android.os.Bundle;

import analytics.AnalyticsTracker;

import loading.LoadingDialogs;

import com.garlavio.data.G1PresetWrapper;
import com.garlavio.data.G1SongResult;
import com.garlavio.g1.preset.viewmodels.PresetUploadViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class TogglePresetCallback extends Lambda implements Function1 {
    public final G1PresetSelectActivity2 activity;
    public final G1PresetWrapper wrapper;

    public TogglePresetCallback(G1PresetSelectActivity2 g1PresetSelectActivity2, G1PresetWrapper g1PresetWrapper) {
        super(1);
        this.activity = g1PresetSelectActivity2;
        this.wrapper = g1PresetWrapper;
    }

    @Override
    public Object invoke(Object obj) {
        togglePreset(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void togglePreset(int i) {
        this.activity.setPendingPreset(this.wrapper);
        if (this.wrapper.isChecked()) {
            G1PresetEditActivity3.Companion.createBuilder(this.activity).setEditType(2).setSource("g1_song_preset_select")
                    .setEntranceName(this.activity.getIntent().getStringExtra("entrance_name")).setPreset(this.wrapper)
                    .launch(G1PresetSelectActivity2.getLauncher(this.activity));
            AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
            Bundle bundle = new Bundle();
            // The event's entrance name is fixed here, unlike the intent's entrance name that is
            // passed to the edit screen.
            bundle.putString("entrance_name", "song_specificedit");
            Unit unit = Unit.INSTANCE;
            AnalyticsTracker.track$default(analyticsTracker, "SetPreset", bundle, false, 4, null);
            return;
        }
        LoadingDialogs.showLoading(this.activity);
        PresetUploadViewModel viewModel = this.activity.getViewModel();
        G1PresetWrapper g1PresetWrapper = this.wrapper;
        G1SongResult value = (G1SongResult) this.activity.getViewModel().getSongResult().getValue();
        // The song data is null while the song result has no value yet, and the second argument is
        // always null here.
        viewModel.startUpload(g1PresetWrapper, null, value != null ? value.getData() : null);
    }
}
