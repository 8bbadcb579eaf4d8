/*
 * Owns one lazily built ExoPlayer and relays its state, position, completion and error events to a
 * list of PlaybackListener objects. A single Player.Listener is created in the constructor,
 * attached to each new player in initPlayer and removed in release. load calls initPlayer itself.
 * The other controls and getters do nothing, or return 0 or false, when no player exists. release
 * stops and frees the player, reports state 1 and drops all listeners, so callers must add
 * listeners again before reuse.
 */
package app.playback;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;

/**
 * Wraps a player and forwards its callbacks to the registered listeners.
 */
public final class PlaybackController {
    private final Context context;

    /**
     * This is null before initPlayer and after release, and isReleased reports exactly that.
     */
    private ExoPlayer player;

    public interface PlaybackListener {
        public void onPlaybackState(int state);

        public void onPositionChanged(long positionMs, long durationMs);

        public void onCompletion();

        public void onError(Throwable error);
    }

    private final List<PlaybackListener> listeners;

    /**
     * The same instance is reused across players, so removeListener in release detaches the one
     * that initPlayer attached.
     */
    private final Player.Listener playerListener;

    public PlaybackController(Context context) {
        this.context = context;
        this.listeners = new ArrayList();

        this.playerListener = new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                Iterator it = listeners.iterator();
                while (it.hasNext()) {
                    ((PlaybackListener) it.next()).onPlaybackState(state);
                }
                // After every listener has seen the new state, state 4 also triggers onCompletion.
                // Listeners therefore get both calls, in that order.
                if (state == 4) {
                    Iterator it2 = listeners.iterator();
                    while (it2.hasNext()) {
                        ((PlaybackListener) it2.next()).onCompletion();
                    }
                }
            }

            /**
             * Called when there is an error.
             *
             * @param error The error.
             */
            @Override
            public void onPlayerError(PlaybackException error) {
                Iterator it = listeners.iterator();
                while (it.hasNext()) {
                    ((PlaybackListener) it.next()).onError(error);
                }
            }

            /**
             * Reports the new position after a position jump.
             */
            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                long newPositionMs = newPosition.positionMs;
                // The duration comes from the controller's current player field, falling back to 0
                // once that field has been cleared.
                Player currentPlayer = player;
                notifyPosition(newPositionMs, currentPlayer != null ? currentPlayer.getDuration() : 0L);
            }

            @Override
            public void onEvents(Player player, Player.Events events) {
                Player.Listener.super.onEvents(player, events);

                // Events 4, 5 and 7 send a position update. An event set that also holds 11 or 0
                // sends a second, identical update from the check below.
                if (events.containsAny(4, 5, 7)) {
                    // listeners get state 10 when event 7 is reported
                    if (events.containsAny(7)) {
                        for (PlaybackListener l : listeners) {
                            l.onPlaybackState(10);
                        }
                    }
                    notifyPosition(player.getCurrentPosition(), player.getDuration());
                }
                if (events.containsAny(11, 0)) {
                    notifyPosition(player.getCurrentPosition(), player.getDuration());
                }
            }

            // Used by both the discontinuity and the event callbacks to send one position and
            // duration pair to each listener.
            public final void notifyPosition(long positionMs, long durationMs) {
                for (PlaybackListener l : listeners) {
                    l.onPositionChanged(positionMs, durationMs);
                }
            }
        };
    }

    /** Adds a listener. */
    public final void addListener(PlaybackListener l) {
        listeners.add(l);
    }

    /** Clear all listeners. */
    public final void clearListeners() {
        listeners.clear();
    }

    /** Creates the player if needed. */
    public final void initPlayer() {
        if (player == null) {
            // The player is given the application context rather than the context passed to the
            // constructor.
            ExoPlayer newPlayer = (new ExoPlayer.Builder(context.getApplicationContext()))
                    .build();
            newPlayer.addListener(playerListener);
            player = newPlayer;
        }
    }

    public final long getPosition() {
        Player player = this.player;
        long currentPosition = player != null ? player.getCurrentPosition() : 0;
        return currentPosition;
    }

    public final long getDuration() {
        Player player = this.player;
        long duration = player != null ? player.getDuration() : 0;
        return duration;
    }

    public final boolean isPlaying() {
        Player player = this.player;
        boolean playing = player != null ? player.isPlaying() : false;
        return playing;
    }

    public final boolean isReleased() {
        Player player = this.player;
        boolean released = player == null;
        return released;
    }

    public final void pause() {
        Player player = this.player;
        if (player != null) {
            player.pause();
        }
    }

    public final void load(Uri uri) {
        // This creates the player on first use, so load works without an earlier initPlayer.
        // Because playWhenReady is set below, playback starts on its own once preparation
        // finishes.
        initPlayer();
        Player player = this.player;
        if (player != null) {
            MediaItem mediaItem = MediaItem.fromUri(uri);
            player.setMediaItem(mediaItem);
        }
        Player player2 = this.player;
        if (player2 != null) {
            player2.prepare();
        }
        Player player3 = this.player;
        if (player3 != null) {
            player3.setPlayWhenReady(true);
        }
    }

    public final void release() {
        if(isPlaying()){
            Player player = this.player;
            if (player != null) {
                player.stop();
            }
        }

        // Listeners are told state 1 before they are cleared below, so this is the last call they
        // receive.
        for (PlaybackListener l : listeners) {
            l.onPlaybackState(1);
        }

        Player player2 = this.player;
        if (player2 != null) {
            player2.removeListener(playerListener);
        }
        Player player3 = this.player;
        if (player3 != null) {
            player3.release();
        }
        this.player = null;
        listeners.clear();
    }

    public final void play() {
        Player player = this.player;
        if (player != null) {
            player.play();
        }
    }

    public final void seekTo(long ms) {
        Player player = this.player;
        if (player != null) {
            player.seekTo(ms);
        }
    }
}
