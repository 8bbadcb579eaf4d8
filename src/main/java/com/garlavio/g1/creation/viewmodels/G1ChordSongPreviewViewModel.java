/*
 * Chord-song preview view model that adds a main-thread Handler to the chord edit view model and,
 * when cleared, drops everything pending on it before releasing it.
 */
package com.garlavio.g1.creation.viewmodels;

import android.os.Handler;
import android.os.Looper;

import app.account.ApiRepository;
import app.music.remote.MusicRepository;
import app.music.remote.SongRepository;

public final class G1ChordSongPreviewViewModel extends G1ChordEditViewModel {
    public Handler handler = new Handler(Looper.getMainLooper());

    public G1ChordSongPreviewViewModel(SongRepository songRepository, ApiRepository commonRepository, MusicRepository resRepository) {
        super(songRepository, commonRepository, resRepository);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        Handler handler = this.handler;
        if (handler != null) {
            // Passing null as the token removes all callbacks and messages posted to this handler.
            handler.removeCallbacksAndMessages(null);
        }
        this.handler = null;
    }

    public void resetPreview() {
        reset();
    }
}
