package com.garlavio.course.helpers;

import android.os.Handler;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import e8.C_2;

import java.util.List;
import java.util.Map;

/**
 * Plays metronome beats through one player per key in players.
 */
public final class MetronomeAudioHelper implements DefaultLifecycleObserver {
    public int beatIndex;
    public Handler handler;
    public boolean isPlaying;
    public List pendingBeats;
    public Map<?, C_2> players;

    /**
     * Players are released and the map emptied, so playback afterwards needs new players. Null
     * removes every pending callback and message on the handler.
     */
    public final void stopAll() {
        isPlaying = false;
        beatIndex = 0;
        pendingBeats.clear();
        for (C_2 simpleExoPlayer : players.values()) {
            simpleExoPlayer.stop();
            simpleExoPlayer.release();
        }
        handler.removeCallbacksAndMessages(null);
        players.clear();
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onDestroy(lifecycleOwner);
        stopAll();
    }
}
