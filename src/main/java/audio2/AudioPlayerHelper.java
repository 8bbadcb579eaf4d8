/*
 * Plays one audio source for an activity through a single ExoPlayer, taking the source from a raw
 * resource, a cached download or the URL itself. prepare resets state, resolves the Uri, registers
 * one listener and points the player at the source without starting it. start creates the player
 * if needed, applies looping and the stored seek position, then starts a main-thread handler that
 * polls the position while audio plays. Player state changes fan out to the listeners as onReady,
 * once per prepare, and onEnded. Because the helper observes the activity lifecycle, onDestroy
 * releases the player.
 */
package audio2;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.garlavio.DonnerApplication;
import com.garlavio.base.page.DonnerActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.config.DownloadCache;
import app.config.FileUtils2;

import logging.Logger;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

public final class AudioPlayerHelper implements DefaultLifecycleObserver {

    private final DonnerActivity activity;
    /**
     * Resolved source, written only by prepare and cleared by reset; initPlayer refuses to build
     * or update the player while it is null.
     */
    private Uri uri;
    /**
     * Read only in start, where true maps to repeat mode 1 (repeat one item) and false to 0 (no
     * repeat).
     */
    private boolean looping;
    /**
     * Makes onReady fire once per prepare even if the player returns to the ready state later, for
     * example after a seek; reset clears it.
     */
    private boolean ready;
    /**
     * reset empties this list, so after a prepare it holds just the listener passed to that call.
     */
    private final List<AudioListener> listeners;
    private ExoPlayer player;
    private final Handler handler;
    /**
     * Target position in milliseconds; null is treated as 0 by prepare. reset leaves it unchanged,
     * so it carries over to the next source.
     */
    private Integer seekPosition;

    private final static Companion Companion = new Companion(null);

    public AudioPlayerHelper(DonnerActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.listeners = new ArrayList<>();
        Looper looper = Looper.getMainLooper();
        // Bound to the main looper, so the polling below runs on the main thread.
        this.handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                super.handleMessage(msg);
                if (msg.what == 111) {
                    ExoPlayer currentPlayer = player;
                    // While the player is playing, both branches log the position and schedule
                    // another tick 500 ms later. Once playback stops or the player is gone, no
                    // tick is scheduled, and the chain ends until start posts a new one.
                    if (currentPlayer != null && currentPlayer.isPlaying() && (seekPosition != null ? seekPosition : 0) != currentPlayer.getCurrentPosition()) {
                        Logger.instance.log("player time :" +  currentPlayer.getCurrentPosition());
                        // Dropping queued ticks first keeps a single polling chain instead of
                        // stacking one per call.
                        removeMessages(111);
                        sendEmptyMessageDelayed(111, 500);
                    }else if (currentPlayer != null && currentPlayer.isPlaying()) {
                        Logger.instance.log("player time 2:" +  currentPlayer.getCurrentPosition());
                        removeMessages(111);
                        sendEmptyMessageDelayed(111, 500);
                    }

                }
            }
        };
        this.activity.getLifecycle().addObserver(this);
    }

    /**
     * Stops the player but keeps the instance and seekPosition, so the next prepare reuses the
     * same ExoPlayer.
     */
    public final void reset() {
        uri = null;
        looping = false;
        ready = false;
        listeners.clear();
        ExoPlayer currentPlayer = player;
        if (currentPlayer != null) {
            currentPlayer.stop();
        }
    }

    private final Uri resolveUri(String fileName, String url) {
        if (!TextUtils.isEmpty(fileName)) {
            // 资源 raw/fileName
            int resId = DonnerApplication.Companion.getInstance().getResources().getIdentifier(
                    fileName, "raw", DonnerApplication.Companion.getInstance().getPackageName());
            // getIdentifier returns 0 when no raw resource has that name, so the code falls
            // through to the URL.
            if (resId != 0) {
                return Uri.parse("android.resource://" + DonnerApplication.Companion.getInstance().getPackageName() + "/raw/" + fileName);
            }
        }
        // With no matching resource and a null url, null is returned, and prepare then adds no
        // listener and builds no player.
        if (url == null) return null;
        File cached = DownloadCache.instance.findCachedFile(url,
                FileUtils2.instance.getCacheDirectory(DonnerApplication.Companion.getInstance()));

        if (cached != null) return Uri.fromFile(cached);
        return Uri.parse(url);
    }
    public final void prepare(String url, String fileName, AudioListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Logger.instance.log("h5audio, prepare in AudioHelper");
        // Returns before reset, so the previous source and listeners stay in place.
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(fileName)) {
            Logger.instance.warn("prepare: both url and fileName are empty");
            return;
        }
        try {
            this.reset();

            this.uri = this.resolveUri(fileName, url);
            Uri uri = this.uri;
            if (uri != null) {
                this.listeners.add(listener);
                // false sets playWhenReady to false: the source loads, but playback waits for
                // start.
                this.initPlayer(false);
                var player = this.player;
                if (player != null) {
                    Integer position =seekPosition;
                    // Seeking before prepare makes loading begin at the stored position rather
                    // than at 0.
                    player.seekTo(position != null ? position : 0);
                }
                var player2 = this.player;
                if (player2 != null) {
                    player2.prepare();
                }
            }
        } catch (Throwable ignored) {

        }
    }

    public final void pause() {
        try {
            ExoPlayer currentPlayer = player;
            if (currentPlayer != null) {
                currentPlayer.pause();
            }
        } catch (Throwable throwable) {
            Logger.instance.error(throwable, "pause audio");
        }
    }

    public final void stop() {
        try {
            ExoPlayer currentPlayer = player;
            if (currentPlayer != null) {
                currentPlayer.stop();
            }
        } catch (Throwable throwable) {
            Logger.instance.error(throwable, "stop audio");
        }
    }

    /**
     * If prepare never built a player, initPlayer(true) uses the current uri and autoplays; it
     * returns false when uri is null, and start stops there.
     */
    public final void start() {
        try {
            if (this.player == null) {
                var succeed = initPlayer(true);
                if (!succeed) {
                    return;
                }
            }
            var player2 = this.player;
            if (player2 != null) {
                player2.setRepeatMode(looping ? 1 : 0);
            }
            var player3 = this.player;
            if (player3 != null) {
                if (!player3.isPlaying()) {
                    var player4 = this.player;
                    if (player4 != null){
                        player4.play();
                    }
                }
            }
            // The stored position is applied after play only when it differs from the current one.
            // With seekPosition 3000 and the player at 0, it seeks to 3000; at 3000 it skips the
            // seek.
            if (seekPosition != null){
                int st = seekPosition.intValue();
                var player = this.player;
                long ct = player != null ? player.getCurrentPosition() : 0;
                if (ct != st) {
                    Logger.instance.log("seekTo");
                    var player5 = this.player;
                    if (player5 != null){
                        player5.seekTo(st);
                    }
                }
            }
            // The first tick comes after 200 ms, and later ticks follow every 500 ms from the
            // handler.
            this.handler.removeMessages(111);
            this.handler.sendEmptyMessageDelayed(111, 200);
        } catch (Throwable throwable) {
            Logger.instance.error(throwable, "start audio");
        }
    }

    public final void setLooping(boolean looping) {
        this.looping = looping;
    }

    /**
     * Only stores the value. It takes effect at the next prepare or start.
     */
    public final void setSeekPosition(int position) {
        if (seekPosition == null || position != seekPosition.intValue()){
            seekPosition = position;
        }
    }

    private boolean initPlayer(boolean autoPlay) {
        Uri uri = this.uri;
        Logger.instance.log("setting player uri is " + uri);
        if (uri == null) {
            Logger.instance.warn("setPlayer: uri is null");
            return false;
        }
        if (this.player == null) {
            // All four buffer durations (minimum, maximum, before playback, after rebuffer) are
            // 500 ms, so playback can begin once half a second is buffered.
            DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setBufferDurationsMs(500, 500, 500,500).build();
            ExoPlayer player = new ExoPlayer.Builder(DonnerApplication.Companion.getInstance())
                    .setLoadControl(loadControl)
                    .build();
            // Attached once, when the player is created. It reads the outer listeners field at
            // each event, so listeners added by later prepare calls are notified too.
            player.addListener(new Player.Listener() {
                @Override
                public void onEvents(Player player, Player.Events events) {
                    Intrinsics.checkNotNullParameter(player, "player");
                    Intrinsics.checkNotNullParameter(events, "events");
                    Player.Listener.super.onEvents(player, events);
                }

                @Override
                public void onPlaybackStateChanged(int state) {
                    Logger.instance.log("h5audio state is " + state);
                    Player.Listener.super.onPlaybackStateChanged(state);
                    // 3: ready, 4: ended
                    if (state == 3) {
                        if (!ready) {
                            ready = true;
                            Logger.instance.log("h5audio, ready in source");
                            for (AudioListener listener : listeners) {
                                listener.onReady();
                            }
                        }
                    } else if (state == 4) {
                        // Unlike onReady, onEnded has no guard flag and fires each time the ended
                        // state is reached.
                        for (AudioListener listener : listeners) {
                            listener.onEnded();
                        }
                    }
                }
            });
            this.player = player;
        }
        var player3 = this.player;
        Intrinsics.checkNotNull(player3);
        var player4 = player3;
        // The media item is replaced on every call, including when an existing player is reused
        // after reset.
        player4.setMediaItem(new MediaItem.Builder().setUri(uri).build());
        var player5 = this.player;
        if (player5 != null){
            player5.setPlayWhenReady(autoPlay);
        }
        return true;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onDestroy(owner);
        this.listeners.clear();
        var player = this.player;
        if (player != null) {
            player.stop();
            player.release();
        }
        this.player = null;
    }

    public interface AudioListener {
        void onReady();
        void onEnded();
    }

    private static final class Companion {
        private Companion() {
        }

        /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
