/*
 * Paging view model for presets that holds a song result and two repositories, and passes the
 * music repository to the parent. When the parent reports that downloads are finished, the current
 * song's data goes to the inherited applySong. The outcome of applying a preset is read through
 * the parent's status live data.
 */
package com.garlavio.flowkey.viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.music.remote.MusicRepository;
import app.music.remote.PresetRepository;
import app.music.remote.SongRepository;

import com.garlavio.data.G1PresetWrapper;
import com.garlavio.data.G1SongResult;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class FKPresetsViewModel extends PresetResViewModel {
    public final SongRepository presetListRepository;
    public final PresetRepository presetRepository;
    public final MutableLiveData<G1SongResult> songResult;

    public FKPresetsViewModel(SongRepository repository,
            PresetRepository presetRepository,
            MusicRepository resRepository) {
        super(resRepository);
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(presetRepository, "presetRepository");
        Intrinsics.checkNotNullParameter(resRepository, "resRepository");
        this.presetListRepository = repository;
        this.presetRepository = presetRepository;
        this.songResult = new MutableLiveData<>();
        // Each page requests ten items.
        setPageSize(10);
    }

    /** The device's verdict on the preset being applied: (succeeded, preset). */
    public MutableLiveData<Pair<Boolean, G1PresetWrapper>> getPresetLoadResult() {
        return getStatusLiveData();
    }

    @Override
    public void onDownloadsFinished() {
        G1SongResult songResult = this.songResult.getValue();
        // A missing result or missing data gives applySong a null song rather than skipping the
        // call.
        applySong(songResult != null ? songResult.getData() : null);
    }
}
