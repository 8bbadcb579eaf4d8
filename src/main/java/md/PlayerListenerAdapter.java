package md;

import com.google.android.exoplayer2.Player;

import player.DMPlayerControl;
import player.DMPlayerListener;

/**
 * DMPlayerListener with empty callbacks, so a listener overrides only the events it needs.
 */
public abstract class PlayerListenerAdapter implements DMPlayerListener {
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onControlsVisibilityChanged(boolean visible) {
    }

    @Override
    public void onErrorMessage(String message) {
    }

    @Override
    public void onFullScreenChanged(boolean isFullScreen) {
    }

    @Override
    public void onFullScreenToggle(boolean toFullScreen) {
    }

    @Override
    public void onMuteToggle(boolean isMute) {
    }

    @Override
    public void onNextClick(DMPlayerControl dmPlayer, Player player, boolean isFullScreen) {
    }

    @Override
    public void onPlayClick(DMPlayerControl dmPlayer, Player player, boolean isFullScreen) {
    }

    @Override
    public void onPlayToggled(boolean playWhenReady) {
    }

    @Override
    public void onPlaybackStateChanged(int state) {
    }

    @Override
    public void onProgressUpdated(int percent, long current, long duration) {
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
    }

    @Override
    public void onSingleTap() {
    }
}
