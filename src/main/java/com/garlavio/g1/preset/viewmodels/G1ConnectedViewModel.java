/*
 * ViewModel that keeps a song repository and a preset repository along with the music repository
 * passed up to PresetUploadViewModel, and exposes songResult as LiveData. When an upload finishes,
 * it hands the song inside songResult, if there is one, to the inherited applySongBpm.
 */
package com.garlavio.g1.preset.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.garlavio.data.G1PresetWrapper;
import com.garlavio.data.G1SongResult;

import kotlin.jvm.internal.Intrinsics;

import app.music.remote.MusicRepository;
import app.music.remote.PresetRepository;
import app.music.remote.SongRepository;

public final class G1ConnectedViewModel extends PresetUploadViewModel {
    public final MutableLiveData<G1SongResult> songResult;
    public final PresetRepository presetRepository;

    public final SongRepository repository;

    public G1ConnectedViewModel(SongRepository songRepository, PresetRepository presetRepository, MusicRepository musicRepository) {
        super(musicRepository);
        // Each check throws before any field is set if its argument is null; the messages use the
        // names given here, such as resRepository for musicRepository.
        Intrinsics.checkNotNullParameter(songRepository, "repository");
        Intrinsics.checkNotNullParameter(presetRepository, "presetRepository");
        Intrinsics.checkNotNullParameter(musicRepository, "resRepository");
        this.repository = songRepository;
        this.presetRepository = presetRepository;
        this.songResult = new MutableLiveData<>();
    }

    @Override
    public void onUploadFinished() {
        G1SongResult g1SongResult = (G1SongResult) this.songResult.getValue();
        // If no result has been posted yet, null is passed on rather than skipping the call.
        applySongBpm(g1SongResult != null ? g1SongResult.getData() : null);
    }

    /**
     * Records a preset the device has loaded as the current one, so later style names reported by
     * the device are matched to it.
     */
    public final void onPresetLoaded(G1PresetWrapper preset) {
        setCurrentPreset(preset);
    }
}
