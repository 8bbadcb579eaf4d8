/*
 * Receives a preset title, cover URI and save-to-song flag as a Kotlin three-argument function,
 * writes them into the activity's current preset, then asks the activity to save.
 */
package com.garlavio.flowkey.pages;

import androidx.annotation.NonNull;

import com.garlavio.data.G1PresetWrapper;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PresetSaveCallback extends Lambda implements Function3 {
    public final FKPresetEditActivity activity;

    public PresetSaveCallback(@NonNull FKPresetEditActivity activity) {
        super(3);
        this.activity = activity;
    }

    /**
     * Each setter fetches the preset again and skips it when getPreset returns null; the save
     * request is still made either way.
     */
    public void savePreset(@NonNull String name, String uri, boolean toSong) {
        Intrinsics.checkNotNullParameter(name, "title");
        G1PresetWrapper preset = this.activity.getPreset();
        if (preset != null) {
            preset.setSave2Song(toSong);
        }

        G1PresetWrapper preset2 = this.activity.getPreset();
        if (preset2 != null) {
            preset2.setPresetName(name);
        }

        G1PresetWrapper preset3 = this.activity.getPreset();
        if (preset3 != null) {
            preset3.setCoverUrl(uri);
        }

        G1PresetWrapper preset4 = this.activity.getPreset();
        if (preset4 != null) {
            preset4.setPresetName(name);
        }

        this.activity.onSavePresetRequested();
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Arguments must be a String, a String and a non-null Boolean, in that order, since the
        // third is unboxed; a null title fails the check in savePreset.
        this.savePreset((String) p1, (String) p2, (Boolean) p3);
        return Unit.INSTANCE;
    }
}
