/*
 * Owns a map of ExoPlayer instances, a list of pending beats, a beat index and a handler. stopAll
 * resets the flag and index, stops and releases each player, empties the list and the map, and
 * drops the handler's queue. onDestroy runs stopAll when the owner is destroyed.
 */
package com.garlavio.course.helpers;

import android.os.Handler;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.List;
import java.util.Map;

public final class MetronomeAudioHelper implements DefaultLifecycleObserver {
    public int beatIndex;
    public Handler handler;
    public boolean isPlaying;
    public List pendingBeats;
    public Map<?, SimpleExoPlayer> players;

    public final void stopAll() {
        isPlaying = false;
        beatIndex = 0;
        pendingBeats.clear();
        for (SimpleExoPlayer simpleExoPlayer : players.values()) {
            simpleExoPlayer.stop();
            simpleExoPlayer.release();
        }
        // A null token removes every pending callback and message.
        handler.removeCallbacksAndMessages(null);
        players.clear();
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onDestroy(lifecycleOwner);
        stopAll();
    }
}
