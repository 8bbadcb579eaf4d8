package com.garlavio.course.helpers;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import e8.C_2;

import java.util.List;

/**
 * Releases its player when the observed lifecycle is destroyed.
 */
public final class AudioHelper implements DefaultLifecycleObserver {
    public C_2 player;
    public List listeners;

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onDestroy(lifecycleOwner);
        listeners.clear();
        if (player != null) {
            C_2 simpleExoPlayer = player;
            simpleExoPlayer.stop();
            simpleExoPlayer.release();
        }
        // Cleared so that later code never reaches an already released player.
        player = null;
    }
}
