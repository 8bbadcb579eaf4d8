/*
 * One-argument Kotlin function bound to the preset-select activity and one preset wrapper;
 * invoking it with a position marks that wrapper as pending. A checked wrapper configures the
 * edit-screen builder in mode 2 with the activity's edit launcher and logs a SetPreset analytics
 * event. An unchecked wrapper shows a loading dialog and asks the view model to upload the preset.
 */
package com.garlavio.g1.preset.pages;

import android.os.Bundle;

import com.garlavio.data.G1PresetWrapper;
import com.garlavio.data.G1SongResult;

import com.garlavio.g1.preset.viewmodels.PresetUploadViewModel;

import analytics.AnalyticsTracker;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import loading.LoadingDialogs;

import kotlin.Unit;

public final class PresetSelectHandler extends Lambda implements Function1 {
    public final G1AutoPlayPresetSelectActivity $activity;
    public final G1PresetWrapper $wrapper;

    public PresetSelectHandler(G1AutoPlayPresetSelectActivity g1AutoPlayPresetSelectActivity, G1PresetWrapper g1PresetWrapper) {
        super(1);
        this.$wrapper = g1PresetWrapper;
        this.$activity = g1AutoPlayPresetSelectActivity;
    }

    @Override
    public Object invoke(Object obj) {
        onPresetToggled(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void onPresetToggled(int position) {
        // Recorded first, whichever branch follows.
        this.$activity.setPendingPreset(this.$wrapper);
        if (this.$wrapper.isChecked()) {
            G1AutoPlayPresetSelectActivity g1AutoPlayPresetSelectActivity = this.$activity;
            // The entrance comes from the intent's "entrance_name" extra and is null when that
            // extra is absent.
            G1PresetEditActivity3.Companion.newBuilder(g1AutoPlayPresetSelectActivity)
                    .setMode(2)
                    .setSource("g1_song_preset_select")
                    .setEntrance(this.$activity.getIntent().getStringExtra("entrance_name"))
                    .setPreset(this.$wrapper)
                    .setLauncher(G1AutoPlayPresetSelectActivity.getEditLauncher(g1AutoPlayPresetSelectActivity));
            Bundle bundle = new Bundle();
            bundle.putString("entrance_name", "song_specificedit");
            // The logged entrance is fixed to "song_specificedit", independent of the entrance
            // given to the builder.
            AnalyticsTracker.logEvent$default(AnalyticsTracker.INSTANCE, "SetPreset", bundle, false, 4, null);
            return;
        }
        LoadingDialogs.showLoading(this.$activity);
        PresetUploadViewModel viewModel = this.$activity.getViewModel();
        G1PresetWrapper g1PresetWrapper = this.$wrapper;
        // Before any song result has loaded the value is null, so the upload is sent with null
        // song data.
        G1SongResult g1SongResult = (G1SongResult) this.$activity.getViewModel().getSongResult().getValue();
        viewModel.uploadPreset(g1PresetWrapper, null, g1SongResult != null ? g1SongResult.getData() : null);
    }
}
