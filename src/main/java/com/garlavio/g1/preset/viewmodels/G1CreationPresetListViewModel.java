/*
 * ViewModel that holds a song in songResult for a later upload. publishSong wraps the song in a
 * fresh G1SongResult and posts it. When PresetUploadViewModel reports that the upload has
 * finished, onUploadFinished hands that same song to the inherited applySongBpm, so publishSong
 * must run before the upload completes.
 */
package com.garlavio.g1.preset.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.garlavio.data.G1Song;
import com.garlavio.data.G1SongResult;

import kotlin.jvm.internal.Intrinsics;

import app.music.remote.MusicRepository;
import app.music.remote.PresetRepository;

public final class G1CreationPresetListViewModel extends PresetUploadViewModel {

    public final MutableLiveData<G1SongResult> songResult;

    public final MutableLiveData presets;

    public final PresetRepository presetRepository;

    public G1CreationPresetListViewModel(PresetRepository presetRepository, MusicRepository musicRepository) {
        super(musicRepository);
        Intrinsics.checkNotNullParameter(presetRepository, "presetRepository");
        Intrinsics.checkNotNullParameter(musicRepository, "resRepository");
        this.presetRepository = presetRepository;
        this.presets = new MutableLiveData<>();
        this.songResult = new MutableLiveData<>();
    }

    public final MutableLiveData<G1SongResult> getSongResult() {
        return this.songResult;
    }

    /**
     * setValue notifies observers at once and must be called on the main thread. Each call
     * replaces the earlier result, so only the last published song reaches applySongBpm.
     */
    public final void publishSong(G1Song g1Song) {
        Intrinsics.checkNotNullParameter(g1Song, "song");
        MutableLiveData<G1SongResult> mutableLiveData = this.songResult;
        G1SongResult g1SongResult = new G1SongResult();
        g1SongResult.setData(g1Song);
        g1SongResult.setRc(1);
        mutableLiveData.setValue(g1SongResult);
    }

    @Override
    public void onUploadFinished() {
        G1SongResult g1SongResult = (G1SongResult) this.songResult.getValue();
        // If publishSong was never called, null is passed.
        applySongBpm(g1SongResult != null ? g1SongResult.getData() : null);
    }
}
