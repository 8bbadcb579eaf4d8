/*
 * Releases its ExoPlayer when the observed lifecycle is destroyed: onDestroy clears listeners,
 * stops and releases any player, then drops the reference. The static Companion holder has no
 * members.
 */
package com.garlavio.course.helpers;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.List;

public final class AudioHelper3 implements DefaultLifecycleObserver {
    public static final Companion Companion = new Companion();
    public SimpleExoPlayer player;
    public List listeners;

    public static final class Companion {
        public Companion() {
        }
    }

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
