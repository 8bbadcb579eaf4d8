/*
 * Keeps a song result in live data and passes its song to the inherited applySong once the parent
 * reports that downloads are finished. publishSong wraps a song in a result and posts it.
 * onDownloadsFinished reads whatever value is current when it runs, so a song published after that
 * call is not applied by it. presetLiveData is created empty and the preset repository is only
 * stored.
 */
package com.garlavio.flowkey.viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.music.remote.MusicRepository;
import app.music.remote.PresetRepository;

import com.garlavio.data.G1Song;
import com.garlavio.data.G1SongResult;

import kotlin.jvm.internal.Intrinsics;

public final class FKCreationEditPresetSelectViewModel extends PresetResViewModel {
    public final PresetRepository presetRepository;
    public final MutableLiveData presetLiveData;
    public final MutableLiveData<G1SongResult> songResult;

    public FKCreationEditPresetSelectViewModel(PresetRepository presetRepository,
            MusicRepository resRepository) {
        super(resRepository);
        Intrinsics.checkNotNullParameter(presetRepository, "presetRepository");
        Intrinsics.checkNotNullParameter(resRepository, "resRepository");
        this.presetRepository = presetRepository;
        this.presetLiveData = new MutableLiveData<>();
        this.songResult = new MutableLiveData<>();
    }

    @Override
    public void onDownloadsFinished() {
        G1SongResult songResult = this.songResult.getValue();
        // If no result has been published, or the result has no data, applySong receives null.
        applySong(songResult != null ? songResult.getData() : null);
    }

    public final MutableLiveData<G1SongResult> getSongResult() {
        return songResult;
    }

    public final void publishSong(G1Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        G1SongResult result = new G1SongResult();
        result.setData(song);
        result.setRc(1);
        // setValue must run on the main thread, as LiveData requires, and the result carries rc 1
        // next to the song.
        songResult.setValue(result);
    }
}
