/*
 * Hosts a lazily created ExoPlayer together with the render view and subtitle view of its inflated
 * binding, and relays the player's events to registered PlaybackListeners. The constructor wires
 * the player to the render view and registers this view as the player's listener. Sources go
 * through setUrl, setUrlWithSubtitles or setSource into prepareSource, which builds a MediaItem
 * that setMediaItemAndPlay hands to the player. Each player callback overridden here is forwarded
 * to the listener list, and several also update playState, which mixes ExoPlayer states 1 to 4
 * with this view's own values 5, 6 and 7. While playback runs, PlayerHandler calls updateProgress
 * about once a second.
 */
package com.garlavio.dmplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import player.ui.DED260Repository;
import player.ui.PlayerProvider;

import com.google.android.exoplayer2.video.VideoSize;

import app.ui.binding.PlayerViewBinding;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import com.google.common.collect.ImmutableList;

import logging.Logger;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.Tracks;

import com.google.android.exoplayer2.text.Cue;

public final class DMPlayerView extends ConstraintLayout implements DED260Repository, Player.Listener {
    public static final Companion Companion;
    public PlayerViewBinding binding;
    /**
     * PlaybackListener instances added through addListener; every forwarding loop casts entries to
     * that type, and release empties the list.
     */
    public final List listeners;
    /**
     * Latest tracks from onTracksChanged; null until the first report arrives.
     */
    public Tracks tracksInfo;
    /**
     * True when the last reported video is wider than tall; starts true before any size is known.
     */
    public boolean videoIsLandscape;
    public int videoWidth;
    public int videoHeight;
    /**
     * Kotlin lazy holder: the player is created by PlayerProvider on the first getPlayer call, and
     * that same instance is returned afterwards.
     */
    public final Lazy playerLazy$delegate;
    public TrackSelectionParameters.Builder trackSelectorParameters = new TrackSelectionParameters.Builder();
    public boolean looping;
    public boolean muted;
    public boolean detached;
    /**
     * Starts at 1, the ExoPlayer idle state. Besides ExoPlayer states 1 to 4 it takes 5 while
     * playing, 6 when not playing or after an error, and 7 while loading.
     */
    public int playState;
    /**
     * Drives the once-a-second progress reports through message 5.
     */
    public final PlayerHandler handler;

    public final ExoPlayer getPlayer() {
        return (ExoPlayer) this.playerLazy$delegate.getValue();
    }

    public final boolean getLooping() {
        return this.looping;
    }

    public final boolean getMuted() {
        return this.muted;
    }

    /**
     * Only records the flag; setMute is the method that also changes the player volume.
     */
    public final void setMuted(boolean muted) {
        this.muted = muted;
    }

    public final boolean getMutedState() {
        return this.muted;
    }

    public final int getPlayState() {
        return this.playState;
    }

    public final int getMCurrentPlayState() {
        return this.playState;
    }

    public final void setMCurrentPlayState(int playState) {
        this.playState = playState;
    }

    @Override
    public Tracks getTracksInfo() {
        return this.tracksInfo;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        Log.i("DmPlayerView", "onPlaybackStateChanged:" + playbackState);
        // Assigning first makes the updatePlayState call below see no change, so listeners receive
        // this state once, from the loop that follows, instead of twice.
        this.playState = playbackState;
        this.updatePlayState(playbackState);

        for (Object t : (Iterable<?>) this.listeners) {
            PlaybackListener listener = (PlaybackListener) t;
            listener.onPlaybackStateChanged(playbackState);
        }

    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Intrinsics.checkNotNullParameter(oldPosition, "oldPosition");
        Intrinsics.checkNotNullParameter(newPosition, "newPosition");
        Log.i("DmPlayerView", "onPositionDiscontinuity");

        for (Object t : (Iterable<?>) this.listeners) {
            PlaybackListener listener = (PlaybackListener) t;
            listener.onPositionDiscontinuity(oldPosition, newPosition, reason);
        }

        // The new position is paired with the current duration, so listeners get progress right
        // after a seek or other jump.
        this.updateProgress(newPosition.positionMs, this.getPlayer().getDuration());
    }

    @Override
    public void onCues(List cues) {
        Intrinsics.checkNotNullParameter(cues, "cues");

        for (Object t : (Iterable<?>) this.listeners) {
            PlaybackListener listener = (PlaybackListener) t;
            listener.onCues(cues);
        }

        // The subtitle view is made visible on every call but is raised above the other children
        // only when cues are present; an empty list passed to setCues below clears the shown text.
        this.binding.subtitles.setVisibility(View.VISIBLE);
        if (!((Collection<?>) cues).isEmpty()) {
            this.binding.subtitles.bringToFront();
            StringBuilder sb = new StringBuilder();

            for (Object value : cues) {
                Cue cue = (Cue) value;
                sb.append("---");
                sb.append("cue:");
                sb.append(cue.text);
                sb.append("\n");
            }

            Logger.log("------------", "cue:" + sb);
        }

        this.binding.subtitles.setCues(cues);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Log.i("DmPlayerView", "onPlayWhenReadyChanged");

        for (Object t : (Iterable<?>) this.listeners) {
            PlaybackListener listener = (PlaybackListener) t;
            listener.onPlayWhenReadyChanged(playWhenReady, reason);
        }

    }

    public DMPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");

        // Inflates the layout with this view as the parent, so renderView and subtitles become its
        // children.
        PlayerViewBinding inflated =
                PlayerViewBinding.inflate(LayoutInflater.from(this.getContext()), this);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        this.listeners = new ArrayList();
        this.videoIsLandscape = true;
        this.playerLazy$delegate = LazyKt.lazy(new PlayerProvider(this));
        this.playState = 1;
        // Skipped in the layout editor, so no player is created there; the lazy holder is touched
        // only on first use.
        if (!this.isInEditMode()) {
            this.initPlayer();
        }

        // Stays true until the view is attached to a window.
        this.detached = true;
        this.handler = new PlayerHandler(this);
    }

    public final void initPlayer() {
        DMPlayerRenderView renderView = this.binding.renderView;
        ExoPlayer player = this.getPlayer();
        Intrinsics.checkNotNullExpressionValue(player, "<get-player>(...)");
        renderView.setPlayer(player);
        this.getPlayer().setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);

        // Registering this view is what makes the player's callbacks reach the overrides here and,
        // through them, the listeners.
        this.getPlayer().addListener(this);

        this.binding.subtitles.setFontSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        Intrinsics.checkNotNullParameter(videoSize, "videoSize");
        this.binding.renderView.updateVideoSize();
        // The assignments inside the log message store the new width and height.
        Log.i("DmPlayerView", "videoSize " + (this.videoWidth = videoSize.width) + "---" + (this.videoHeight = videoSize.height) + "---" + videoSize.pixelWidthHeightRatio);
        // Width must be strictly greater, so 1920 x 1080 counts as landscape and a square 1080 x
        // 1080 video does not.
        this.videoIsLandscape = videoSize.height < videoSize.width;

        for (Object t : (Iterable<?>) this.listeners) {
            PlaybackListener listener = (PlaybackListener) t;
            listener.onVideoSizeChanged(videoSize);
        }

    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Player.Listener.super.onPlayerError(error);

        for (Object t : (Iterable<?>) this.listeners) {
            PlaybackListener listener = (PlaybackListener) t;
            listener.onPlayerError(error);
        }

        // Set directly, so listeners are not told of state 6 here; dropping the pending tick stops
        // progress reports for the failed item.
        this.playState = 6;
        this.handler.removeMessages(5);
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
        Player.Listener.super.onPlayerErrorChanged(error);

        for (Object t : (Iterable<?>) listeners) {
            PlaybackListener listener = (PlaybackListener) t;
            listener.onPlayerErrorChanged(error);
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.detached = false;
    }

    @Override
    public void onDetachedFromWindow() {
        this.detached = true;
        super.onDetachedFromWindow();
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Player.Listener.super.onIsLoadingChanged(isLoading);
        // Loading always shows as 7. When loading ends, the state is restored only if nothing
        // replaced 7 in the meantime: to 5 if playing, otherwise 6.
        if (isLoading) {
            this.updatePlayState(7);
        } else if (this.playState == 7) {
            this.updatePlayState(this.getPlayer().isPlaying() ? 5 : 6);
        }

        for (Object t : (Iterable<?>) listeners) {
            PlaybackListener listener = (PlaybackListener) t;
            listener.onIsLoadingChanged(isLoading);
        }

    }

    /**
     * Single place that both changes playState and notifies listeners; a repeated value is
     * ignored, so listeners hear only real changes.
     */
    public final void updatePlayState(int playState) {
        if (this.playState != playState) {
            this.playState = playState;
            Log.i("DmPlayerView", "updatePlayState:" + playState);

            for (Object t : (Iterable<?>) this.listeners) {
                PlaybackListener listener = (PlaybackListener) t;
                listener.onPlaybackStateChanged(playState);
            }
        }

    }

    public final int getMediaItemIndex() {
        return this.getPlayer().getCurrentMediaItemIndex();
    }

    public void seekTo(int mediaItemIndex, long positionMs) {
        this.getPlayer().seekTo(mediaItemIndex, positionMs);
    }

    public boolean isPlaying() {
        return this.getPlayer().isPlaying();
    }

    public void setUrlWithSubtitles(String url, List subtitles) {
        Intrinsics.checkNotNullParameter(url, "url");
        setUrlWithSubtitles(url, subtitles, true);
    }

    public void setUrlWithSubtitles(String url, List subtitles, boolean playWhenReady) {
        Intrinsics.checkNotNullParameter(url, "url");
        prepareSource(url, subtitles, playWhenReady, 0L);
    }

    public void prepareSource(String url, List subtitles, boolean playWhenReady, long positionMs) {
        Intrinsics.checkNotNullParameter(url, "url");
        Uri mediaUri;

        if (!StringsKt.startsWith(url, "http://", false) && !StringsKt.startsWith(url, "https://", false)) {
            int resId = this.getContext().getResources().getIdentifier(url, "raw", this.getContext().getPackageName());
            //URL为本地raw
            if (resId != 0) {
                StringBuilder sb = new StringBuilder();
                sb.append("android.resource://");
                sb.append(this.getContext().getPackageName());
                sb.append("/raw/");
                sb.append(url);
                mediaUri = Uri.parse(sb.toString());
            } else {
                // No raw resource has that name, so the string is parsed as given, for example as
                // a file or content URI.
                mediaUri = Uri.parse(url);
            }
        } else {
            //URL为网络
            mediaUri = Uri.parse(url);
        }

        MediaItem.Builder builder = (new MediaItem.Builder()).setUri(mediaUri);
        Intrinsics.checkNotNullExpressionValue(builder, "setUri(...)");
        List subtitleConfigurations = null;
        // Each subtitle is a Pair of URL and label; entries whose URL is null or empty are
        // dropped.
        if (subtitles != null) {
            List validSubtitles = new ArrayList();

            for (Object element : (Iterable) subtitles) {
                Pair sub = (Pair) element;
                if (!TextUtils.isEmpty((CharSequence) sub.getFirst())) {
                    validSubtitles.add(element);
                }
            }

            Collection configurations = new ArrayList(CollectionsKt.collectionSizeOrDefault(validSubtitles, 10));

            for (Object element : validSubtitles) {
                Pair pair = (Pair) element;
                // Every subtitle is declared as SubRip text with selection flag 1,
                // C.SELECTION_FLAG_DEFAULT.
                MediaItem.SubtitleConfiguration subtitleConfiguration = (new MediaItem.SubtitleConfiguration.Builder(Uri.parse((String) pair.getFirst()))).setMimeType("application/x-subrip").setLabel((String) pair.getSecond()).setSelectionFlags(1).build();
                Intrinsics.checkNotNullExpressionValue(subtitleConfiguration, "build(...)");
                configurations.add(subtitleConfiguration);
            }

            subtitleConfigurations = CollectionsKt.toList(configurations);
        }

        Collection configurationCollection = subtitleConfigurations;
        // Subtitle configurations are attached only when at least one valid entry remains.
        if (configurationCollection != null && !configurationCollection.isEmpty()) {
            builder.setSubtitleConfigurations(ImmutableList.builder().addAll((Iterable) CollectionsKt.toList(subtitleConfigurations)).build());
        }

        MediaItem mediaItem = builder.build();
        Intrinsics.checkNotNullExpressionValue(mediaItem, "build(...)");
        this.setMediaItemAndPlay(mediaItem, playWhenReady, positionMs);
    }

    public void setMediaItemAndPlay(MediaItem mediaItem, boolean playWhenReady, long startPositionMs) {
        Intrinsics.checkNotNullParameter(mediaItem, "mediaItem");
        // playWhenReady is set before the item is loaded, so passing false keeps the new item
        // paused once it is prepared.
        if (this.getPlayer().getPlayWhenReady() != playWhenReady) {
            this.getPlayer().setPlayWhenReady(playWhenReady);
        }

        //开始播放
        this.getPlayer().setMediaItem(mediaItem, startPositionMs);
        // prepare starts loading the item set just above from startPositionMs; without it the
        // player would stay idle.
        this.getPlayer().prepare();
    }

    /**
     * Each listener is kept in the forwarding list only: this view passes the player's callbacks
     * on, so registering it with the player as well would deliver every event twice.
     */
    public final void addListener(PlaybackListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listeners.add(listener);
    }

    /**
     * Tears down in order: leaves the parent, unregisters from the player, drops the video surface
     * and the listeners, then stops and releases the player. getPlayer keeps returning that
     * released instance, so this view cannot play again afterwards.
     */
    public void release() {
        ViewParent parent = this.getParent();
        ViewGroup group;
        if (parent instanceof ViewGroup) {
            group = (ViewGroup) parent;
        } else {
            group = null;
        }

        if (group != null) {
            group.removeView(this);
        }

        this.getPlayer().removeListener(this);
        this.getPlayer().clearVideoSurface();
        this.listeners.clear();
        this.getPlayer().stop();
        this.getPlayer().release();
        this.detachAllViewsFromParent();
    }

    public void pauseRender() {
        this.binding.renderView.reset();
    }

    public final void clearFrame() {
        this.binding.renderView.updateVideoSize();
    }

    public void resumeRender() {
        this.binding.renderView.pauseGlSurface();
    }

    /**
     * Fraction of the item played: 30000 ms of 120000 ms gives 0.25, and a duration of 0 returns 0
     * instead of dividing.
     */
    public float getProgress() {
        float progress;
        if (this.getPlayer().getDuration() == 0L) {
            progress = 0.0F;
        } else {
            progress = (float) this.getPlayer().getCurrentPosition() / (float) this.getPlayer().getDuration();
        }

        return progress;
    }

    public final void updateProgress(long currentPosition, long contentDuration) {
        Log.i("DmPlayerView", "updateProgress currentPosition:" + currentPosition + "---contentDuration:" + contentDuration);
        this.binding.renderView.initSurface();
        // A negative duration, which ExoPlayer reports while the duration is unknown, skips the
        // report, the next tick and the end check.
        if (contentDuration >= 0L) {
            for (Object t : (Iterable<?>) this.listeners) {
                PlaybackListener listener = (PlaybackListener) t;
                listener.onProgress(currentPosition, contentDuration);
            }


            if (this.getPlayer().isPlaying()) {
                // Removing before sending keeps at most one tick pending; the chain continues only
                // while the player is playing, so pausing ends it after the current tick.
                this.handler.removeMessages(5);
                this.handler.sendEmptyMessageDelayed(5, 1000L);
            }

            // Listeners also get state 4 (ended) once the position reaches the duration, which
            // already holds when both are 0; playState itself is not changed here.
            if (currentPosition >= contentDuration) {
                for (Object t : (Iterable<?>) this.listeners) {
                    PlaybackListener listener = (PlaybackListener) t;
                    listener.onPlaybackStateChanged(4);
                }
            }
        }

    }

    @Override
    public void onRenderedFirstFrame() {
        Log.i("DmPlayerView", "onRenderedFirstFrame");

        for (Object t : (Iterable<?>) listeners) {
            PlaybackListener listener = (PlaybackListener) t;
            listener.onRenderedFirstFrame();
        }

    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        Intrinsics.checkNotNullParameter(player, "player");
        Intrinsics.checkNotNullParameter(events, "events");
        Player.Listener.super.onEvents(player, events);
        StringBuffer buffer = new StringBuffer();
        int eventCount = events.size();

        for (int i = 0; i < eventCount; ++i) {
            buffer.append(events.get(i) + "--- ");
        }

        Log.i("DmPlayerView", "onEvents:" + buffer);
        // Events arrive in batches, and a player that is playing is reported as state 5 here as
        // well.
        if (player.isPlaying()) {
            this.updatePlayState(5);
        }

        events.containsAny(new int[]{4, 5});

        // Event codes 4, 5 and 7 are playback state, play-when-ready and is-playing changes; 11
        // and 0 below are a position discontinuity and a timeline change. Each of these refreshes
        // progress at once instead of waiting for the next tick.
        if (events.containsAny(new int[]{4, 5, 7})) {
            this.updateProgress(player.getCurrentPosition(), player.getDuration());
        }

        events.contains(8);

        events.contains(9);

        events.containsAny(new int[]{8, 9, 11, 0, 13});

        if (events.containsAny(new int[]{11, 0})) {
            this.updateProgress(player.getCurrentPosition(), player.getDuration());
        }

        for (Object t : (Iterable<?>) listeners) {
            PlaybackListener listener = (PlaybackListener) t;
            listener.onEvents(player, events);
        }

    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        for (Object t : listeners) {
            PlaybackListener listener = (PlaybackListener) t;
            listener.onIsPlayingChanged(isPlaying);
        }

        // Listeners get onIsPlayingChanged before the derived state 5 or 6.
        this.updatePlayState(isPlaying ? 5 : 6);
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        Intrinsics.checkNotNullParameter(tracks, "tracks");
        Log.i("DmPlayerView", "onTracksInfoChanged:" + tracks.getGroups());
        this.tracksInfo = tracks;

        for (Object t : (Iterable<?>) this.listeners) {
            PlaybackListener listener = (PlaybackListener) t;
            listener.onTracksChanged(tracks);
        }

    }

    public void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        setUrlWithSubtitles(url, null);
    }

    public void setSource(String url, List subtitleUrls, boolean playWhenReady, long startMs) {
        Intrinsics.checkNotNullParameter(url, "url");
        prepareSource(url, subtitleUrls, playWhenReady, startMs);
    }

    /**
     * Pauses and returns false when the player is neither idle (1) nor ended (4) and is set to
     * play when ready; otherwise starts playback and returns true.
     */
    public boolean togglePlayPause(boolean playFromStart) {
        int state = this.getPlayer().getPlaybackState();
        if (state != 1 && state != 4 && this.getPlayer().getPlayWhenReady()) {
            this.pausePlayer();
            return false;
        }
        this.prepareAndPlay();
        return true;
    }

    public final void prepareAndPlay() {
        // Idle needs prepare before play, and ended needs a seek to C.TIME_UNSET, the item's
        // default position; buffering and ready go straight to play.
        switch (this.getPlayer().getPlaybackState()) {
            case 1:
                this.getPlayer().prepare();
                break;
            case 4:
                // Back to the default position of the current item.
                this.seekTo(this.getPlayer().getCurrentMediaItemIndex(), -9223372036854775807L);
        }

        this.getPlayer().play();
    }

    public void stopPlayer() {
        this.getPlayer().pause();
    }

    public void restart() {
        // Seeks to the start of the current item, then starts playback unless the player is
        // already set to play.
        this.getPlayer().seekTo(0L);
        this.resumeIfNeeded();
    }

    public void resumeIfNeeded() {
        int state = this.getPlayer().getPlaybackState();
        if (state != 1 && state != 4 && this.getPlayer().getPlayWhenReady()) {
            return;
        }
        this.prepareAndPlay();
    }

    public boolean isPlaybackComplete() {
        // Both values must be positive, so an unloaded player at 0 of 0 and an unknown negative
        // duration do not count as complete.
        return this.getPlayer().getCurrentPosition() >= this.getPlayer().getDuration() && this.getPlayer().getCurrentPosition() > 0L && this.getPlayer().getDuration() > 0L;
    }

    /** Play and next clicks are ignored while the player is loading (play state 7). */
    public boolean isPlaybackLocked() {
        return this.playState == 7;
    }

    public boolean isSeekAllowed() {
        return this.getPlayer().isCurrentMediaItemSeekable();
    }

    public long getPlayedTimeInMills() {
        // Negative positions are reported as 0.
        return this.getPlayer().getCurrentPosition() < 0L ? 0L : this.getPlayer().getCurrentPosition();
    }

    public void setLoop(boolean loop) {
        this.looping = loop;
        // Repeat mode 1 repeats the current item, and 0 turns repeating off.
        this.getPlayer().setRepeatMode(loop ? 1 : 0);
    }

    public void setMute(boolean mute) {
        this.muted = mute;
        // The volume goes to 0 or back to full 1.0; any other earlier volume is not kept.
        if (mute) {
            this.getPlayer().setVolume(0.0F);
            return;
        }
        this.getPlayer().setVolume(1.0F);
    }

    public final void setVideoLandscape(boolean videoIsLandscape) {
        this.videoIsLandscape = videoIsLandscape;
    }

    public final void pausePlayer() {
        this.getPlayer().pause();
    }

    public boolean getVideoIsLandscape() {
        return this.videoIsLandscape;
    }

    public void setVideoIsLandscape(boolean videoIsLandscape) {
        this.videoIsLandscape = videoIsLandscape;
    }

    public int getVideoWidth() {
        return this.videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return this.videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    static {
        Companion = new Companion((DefaultConstructorMarker) null);
    }

    /**
     * Adds onProgress, which updateProgress calls with the position and duration in milliseconds.
     */
    public interface PlaybackListener extends Player.Listener {
        void onProgress(long currentPosition, long contentDuration);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Runs on the main looper and holds the view only through a WeakReference, so a queued tick
     * does not keep the view reachable.
     */
    public static final class PlayerHandler extends Handler {
        public static final Companion Companion = new Companion(null);
        public WeakReference activity;

        public PlayerHandler(DMPlayerView act) {
            super(Looper.getMainLooper());
            Intrinsics.checkNotNullParameter(act, "act");
            this.activity = new WeakReference(act);
        }

        @Override
        public void handleMessage(Message msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            Reference reference = this.activity;
            if (reference != null) {
                DMPlayerView view = (DMPlayerView) reference.get();
                // Only message 5 is handled, and only while the view still exists and is playing;
                // updateProgress then queues the next tick.
                if (msg.what == 5 && view != null && view.getPlayer().isPlaying()) {
                    view.updateProgress(view.getPlayer().getCurrentPosition(), view.getPlayer().getDuration());
                }
            }

        }

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            public Companion() {
            }
        }

    }
}
