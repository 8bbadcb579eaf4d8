package player;

import com.google.android.exoplayer2.Player;

/**
 * Receives the control events and playback updates of a standard player view.
 */
public interface DMPlayerListener {
    void onBackPressed();

    void onControlsVisibilityChanged(boolean visible);

    void onErrorMessage(String message);

    void onFullScreenChanged(boolean isFullScreen);

    void onFullScreenToggle(boolean toFullScreen);

    void onMuteToggle(boolean isMute);

    void onNextClick(DMPlayerControl dmPlayer, Player player, boolean isFullScreen);

    void onPlayClick(DMPlayerControl dmPlayer, Player player, boolean isFullScreen);

    void onPlayToggled(boolean playWhenReady);

    void onPlaybackStateChanged(int state);

    void onProgressUpdated(int percent, long current, long duration);

    void onVideoSizeChanged(int width, int height);

    void onSingleTap();
}
