/*
 * Plays one audio source at a time through an ExoPlayer that is created lazily and then reused.
 * prepare resets the state, resolves the source (a raw resource by name, a downloaded copy or the
 * URL) and prepares the player paused at the seek target. start applies looping, begins playback,
 * applies any pending seek and starts a position-logging loop on a main-thread handler. The
 * listener added in prepare hears onReady once per prepared source and onCompleted at the end. The
 * constructor registers the helper with the activity lifecycle, so onDestroy releases the player.
 */
package com.garlavio.course.helpers;

import utils.AppDirs;
import utils.UrlFileNames;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.garlavio.DonnerApplication;
import com.garlavio.base.page.DonnerActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.DefaultLoadControl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class AudioHelper4 implements DefaultLifecycleObserver {
    public static final Companion Companion = new Companion();
    public final DonnerActivity activity;
    public final Handler handler;
    public final List<Listener> listeners;
    /**
     * Applied as a repeat mode only when start runs; reset clears it.
     */
    public boolean looping;
    public SimpleExoPlayer player;
    /**
     * Guards onReady so listeners hear it at most once per source; reset clears it.
     */
    public boolean ready;
    /**
     * Position to seek to. prepare seeks to it (to 0 when null), and start applies it and then
     * clears it.
     */
    public Integer seekTarget;
    public Uri sourceUri;

    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * Returns false and does nothing else when sourceUri is null. Otherwise it builds the player
     * on first use, sets the current source as its media item and sets play-when-ready; preparing
     * the player is left to the caller.
     */
    public final boolean setupPlayer(boolean playWhenReady) {
        ve.a_2.b_2 logger = ve.a_2.a;
        logger.a("setting player uri is " + sourceUri);
        if (sourceUri == null) {
            logger.j("setPlayer: uri is null");
            return false;
        }
        if (this.player == null) {
            // All four buffer durations (minimum, maximum, before playback starts and after a
            // rebuffer) are 500 ms.
            DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setBufferDurationsMs(500, 500, 500, 500).build();
            SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(DonnerApplication.Companion.getInstance()).setLoadControl(loadControl);
            SimpleExoPlayer newPlayer = builder.build();
            newPlayer.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    ve.a_2.b_2 stateLogger = ve.a_2.a;
                    stateLogger.a("h5audio state is " + state);
                    Player.Listener.super.onPlaybackStateChanged(state);
                    // State 3 reports onReady only the first time after a reset; state 4 reports
                    // onCompleted to every listener; other states are only logged.
                    if (state != 3) {
                        if (state == 4) {
                            for (Listener listener : AudioHelper4.this.listeners) {
                                listener.onCompleted();
                            }
                        }
                    } else if (!AudioHelper4.this.ready) {
                        AudioHelper4.this.ready = true;
                        stateLogger.a("h5audio, ready in source");
                        for (Listener listener : AudioHelper4.this.listeners) {
                            listener.onReady();
                        }
                    }
                }
            });
            this.player = newPlayer;
        }
        SimpleExoPlayer simpleExoPlayer = this.player;
        simpleExoPlayer.setMediaItem(new MediaItem.Builder().setUri(sourceUri).build());
        simpleExoPlayer.setPlayWhenReady(playWhenReady);
        return true;
    }

    @Override
    public void onCreate(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onCreate(lifecycleOwner);
    }

    /**
     * The handler runs on the main looper. Registering with the activity's lifecycle ties
     * onDestroy to the activity.
     */
    public AudioHelper4(DonnerActivity donnerActivity) {
        this.activity = donnerActivity;
        this.listeners = new ArrayList<>();
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // While the player is playing, the position is logged again every 500 ms
                if (msg.what == 111) {
                    SimpleExoPlayer simpleExoPlayer = AudioHelper4.this.player;
                    if (simpleExoPlayer != null) {
                        if (simpleExoPlayer.isPlaying()) {
                            Integer num = AudioHelper4.this.seekTarget;
                            // Example: with seekTarget 3000 and the position at 1200 during
                            // playback, the time is logged and the check is rescheduled. When the
                            // two match, the branch below reschedules anyway while playing, so the
                            // loop ends only once a check finds the player not playing.
                            if ((num != null ? num.intValue() : 0) != simpleExoPlayer.getCurrentPosition()) {
                                ve.a_2.a.a("player time :" + simpleExoPlayer.getCurrentPosition());
                                removeMessages(111);
                                sendEmptyMessageDelayed(111, 500L);
                                return;
                            }
                        }
                        if (simpleExoPlayer.isPlaying()) {
                            ve.a_2.a.a("player time 2:" + simpleExoPlayer.getCurrentPosition());
                            removeMessages(111);
                            sendEmptyMessageDelayed(111, 500L);
                        }
                    }
                }
            }
        };
        donnerActivity.getLifecycle().addObserver(this);
    }

    /**
     * Resets all state, resolves the source, adds the one listener and prepares the player paused
     * at seekTarget. If both url and fileName are empty, the earlier state is kept untouched. Any
     * throwable is swallowed, leaving the helper in whatever state it had reached.
     */
    public final void prepare(String url, String fileName, Listener listener) {
        ve.a_2.a.a("h5audio, prepare in AudioHelper");
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(fileName)) {
            ve.a_2.a.j("prepare: both url and fileName are empty");
            return;
        }
        try {
            reset();
            Uri resolveUri = resolveUri(fileName, url);
            this.sourceUri = resolveUri;
            // No source could be resolved: return with everything reset and no listener added.
            if (resolveUri == null) {
                return;
            }
            this.listeners.add(listener);
            setupPlayer(false);
            SimpleExoPlayer simpleExoPlayer = this.player;
            if (simpleExoPlayer != null) {
                Integer num = this.seekTarget;
                // seekTarget is kept here, so start can compare it with the current position and
                // skip a second seek when they match.
                simpleExoPlayer.seekTo(num != null ? num.intValue() : 0L);
            }
            simpleExoPlayer = this.player;
            if (simpleExoPlayer != null) {
                simpleExoPlayer.prepare();
            }
        } catch (Throwable unused) {
        }
    }

    /**
     * Stores the position for the next prepare or start; setting the same value again changes
     * nothing.
     */
    public final void setSeekTarget(int position) {
        Integer num = this.seekTarget;
        if (num == null || position != num.intValue()) {
            this.seekTarget = Integer.valueOf(position);
        }
    }

    /**
     * Stops the player without releasing it, so setupPlayer can reuse it. Listeners are dropped,
     * so each prepare starts with only its own listener.
     */
    public final void reset() {
        this.sourceUri = null;
        this.looping = false;
        this.ready = false;
        this.listeners.clear();
        SimpleExoPlayer simpleExoPlayer = this.player;
        if (simpleExoPlayer != null) {
            simpleExoPlayer.stop();
        }
    }

    public final void setLooping(boolean looping) {
        this.looping = looping;
    }

    /**
     * With no player yet, one is built with play-when-ready set; a null sourceUri makes this
     * return without playing. Then it sets the repeat mode from looping, plays if not already
     * playing, applies and clears a pending seekTarget when it differs from the current position,
     * and schedules the first position check after 200 ms. Throwables are logged, not thrown.
     */
    public final void start() {
        try {
            if (this.player == null && !setupPlayer(true)) {
                return;
            }
            SimpleExoPlayer simpleExoPlayer = this.player;
            if (simpleExoPlayer != null) {
                simpleExoPlayer.setRepeatMode(this.looping ? 1 : 0);
            }
            simpleExoPlayer = this.player;
            if (simpleExoPlayer != null && !simpleExoPlayer.isPlaying()) {
                simpleExoPlayer = this.player;
                if (simpleExoPlayer != null) {
                    simpleExoPlayer.play();
                }
            }
            Integer num = this.seekTarget;
            if (num != null) {
                this.seekTarget = null;
                int intValue = num.intValue();
                simpleExoPlayer = this.player;
                long position = simpleExoPlayer != null ? simpleExoPlayer.getCurrentPosition() : 0L;
                long targetPosition = intValue;
                if (position != targetPosition) {
                    ve.a_2.a.a("seekTo");
                    SimpleExoPlayer simpleExoPlayer2 = this.player;
                    if (simpleExoPlayer2 != null) {
                        simpleExoPlayer2.seekTo(targetPosition);
                    }
                }
            }
            this.handler.removeMessages(111);
            this.handler.sendEmptyMessageDelayed(111, 200L);
        } catch (Throwable th) {
            ve.a_2.a.d(th, "start audio");
        }
    }

    /**
     * Errors are logged; stop keeps the player, the listeners and seekTarget in place.
     */
    public final void stop() {
        try {
            SimpleExoPlayer simpleExoPlayer = this.player;
            if (simpleExoPlayer != null) {
                simpleExoPlayer.stop();
            }
        } catch (Throwable th) {
            ve.a_2.a.d(th, "stop audio");
        }
    }

    public final void pause() {
        try {
            SimpleExoPlayer simpleExoPlayer = this.player;
            if (simpleExoPlayer != null) {
                simpleExoPlayer.pause();
            }
        } catch (Throwable th) {
            ve.a_2.a.d(th, "pause audio");
        }
    }

    /**
     * After release the reference is nulled, so a later setupPlayer call would build a new player.
     */
    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onDestroy(lifecycleOwner);
        this.listeners.clear();
        if (this.player != null) {
            SimpleExoPlayer simpleExoPlayer = this.player;
            simpleExoPlayer.stop();
            simpleExoPlayer.release();
        }
        this.player = null;
    }

    public final Uri resolveUri(String fileName, String url) {
        if (!TextUtils.isEmpty(fileName)) {
            Resources resources = DonnerApplication.Companion.getInstance().getResources();
            if (resources.getIdentifier(fileName, "raw", DonnerApplication.Companion.getInstance().getPackageName()) != 0) {
                String resourceUri = "android.resource://" + DonnerApplication.Companion.getInstance().getPackageName() + "/raw/" + fileName;
                return Uri.parse(resourceUri);
            }
        }
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // A previously downloaded copy is preferred over the remote address
        File file = new File(AppDirs.INSTANCE.getBaseDir(DonnerApplication.Companion.getInstance()), UrlFileNames.INSTANCE.getFileName(url));
        return file.exists() ? Uri.fromFile(file) : Uri.parse(url);
    }

    public interface Listener {
        void onCompleted();

        void onReady();
    }
}
