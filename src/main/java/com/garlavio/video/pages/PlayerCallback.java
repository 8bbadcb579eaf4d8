package com.garlavio.video.pages;

import com.google.android.exoplayer2.Player;

import player.DMPlayerControl;
import player.DMPlayerListener;

/**
 * A player listener that hears nothing unless a page overrides the events it needs; the player's
 * back arrow arrives as onBackClick.
 */
public abstract class PlayerCallback implements DMPlayerListener {
    public void onBackClick() {
    }

    @Override
    public void onBackPressed() {
        onBackClick();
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
