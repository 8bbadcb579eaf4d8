/*
 * Releases its ExoPlayer when the observed lifecycle is destroyed: onDestroy clears listeners,
 * stops and releases any player, then drops the reference.
 */
package com.garlavio.course.helpers;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.List;

public final class AudioHelper implements DefaultLifecycleObserver {
    public SimpleExoPlayer player;
    public List listeners;

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onDestroy(lifecycleOwner);
        // listeners has to be set by the time onDestroy runs.
        listeners.clear();
        if (player != null) {
            SimpleExoPlayer simpleExoPlayer = player;
            simpleExoPlayer.stop();
            simpleExoPlayer.release();
        }
        player = null;
    }
}
