/*
 * Callback interface through which the player UI reports fullscreen and lock changes, error
 * messages, controller visibility, track changes and selections, loading and playback state,
 * play-when-ready, progress and video size.
 */
package player.ui;

import com.google.android.exoplayer2.Player;

public interface PlayerEventListener {

    void onFullscreenChanged(boolean isFullscreen);

    void onLockChanged(boolean isLocked);

    void onErrorMessage(String message);

    void onVisibilityChanged(boolean isShown);

    void onTracksChanged(DED260Repository trackGroups, Player trackSelections, boolean isInitial);

    void onControllerHidden();

    void onLoadingChanged(boolean isLoading);

    void onPlayerStateChanged(int state);

    void onTrackSelectionChanged(DED260Repository trackGroups, Player trackSelections, boolean clicked);

    void onPlaybackEnded();

    void onPlayWhenReadyChanged(boolean playWhenReady);

    void onProgressUpdate(int state, long progress, long duration);

    void onVideoSizeChanged(int width, int height);
}
