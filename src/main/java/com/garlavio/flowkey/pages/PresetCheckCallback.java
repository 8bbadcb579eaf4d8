/*
 * Reacts to a tap on a preset in the song preset selection screen. It records the preset as the
 * activity's editing preset, then branches on whether that preset is already checked.
 */
package com.garlavio.flowkey.pages;

import android.os.Bundle;

import analytics.AnalyticsTracker;

import com.garlavio.data.G1PresetWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import loading.LoadingDialogs;

public final class PresetCheckCallback extends Lambda implements Function1 {
    public final FKSongPresetSelectActivity activity;
    public final G1PresetWrapper wrapper;

    @Override
    public Object invoke(Object position) {
        // The position is unboxed but not used; the preset comes from the wrapper fixed at
        // construction.
        this.handlePresetCheck(((Number) position).intValue());
        return Unit.INSTANCE;
    }

    public PresetCheckCallback(FKSongPresetSelectActivity activity, G1PresetWrapper wrapper) {
        super(1);
        this.activity = activity;
        this.wrapper = wrapper;
    }

    public final void handlePresetCheck(int position) {
        this.activity.setEditingPreset(this.wrapper);
        // A checked preset opens the edit screen with edit type 2, the source tag and the entrance
        // name taken from this activity's intent. Its result comes back through the activity's
        // result launcher, and a SetPreset analytics event follows.
        if (this.wrapper.isChecked()) {
            FKPresetEditActivity.Companion.builder(this.activity)
                    .setEditType(2)
                    .fromType("g1_song_preset_select")
                    .setEntranceName(this.activity.getIntent().getStringExtra("entrance_name"))
                    .setPreset(this.wrapper)
                    .launch(FKSongPresetSelectActivity.access$getResultLauncher$p(this.activity));
            Bundle bundle = new Bundle();
            bundle.putString("entrance_name", "song_specificedit");
            // Mask 4 leaves the third argument at its default value
            AnalyticsTracker.logEvent(AnalyticsTracker.instance, "SetPreset", bundle, false, 4, null);
        } else {
            // An unchecked preset gets a loading dialog and is then selected through the view
            // model.
            LoadingDialogs.show(this.activity);
            this.activity.getViewModel().selectPreset(this.wrapper);
        }
    }
}
