package app.config;

import android.content.Context;
import android.media.MediaPlayer;

import com.garlavio.DonnerApplication;

import logging.Logger;

/**
 * Plays a short sound from res/raw once (the scan screen's "connected" sound). A name with no raw
 * resource plays nothing.
 */
public final class AudioPlayer {
    public static final AudioPlayer INSTANCE = new AudioPlayer();

    private AudioPlayer() {
    }

    public final void playRawResource(String name) {
        Context context = DonnerApplication.Companion.getInstance();
        int resId = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        if (resId == 0) {
            Logger.INSTANCE.log("AudioPlayer: no raw resource " + name);
            return;
        }
        MediaPlayer player = MediaPlayer.create(context, resId);
        if (player == null) {
            return;
        }
        // Released when it has played to the end.
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }
}
