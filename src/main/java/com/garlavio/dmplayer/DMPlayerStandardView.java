/*
 * Wraps a player view and its control overlay (play, seek bar, time text, mute, fullscreen, back
 * and track buttons) in one ConstraintLayout. The view registers itself as the player view's
 * playback listener, and those callbacks drive the ready and ended flags, the overlays, and
 * control visibility through applyControlsState. Touch input goes through a GestureDetector: a
 * single tap toggles the controls, a double tap in the left or right third starts tap-seeking in
 * seekStepMs steps, and a horizontal drag scrubs. A main-looper ControlsHandler delivers delayed
 * messages that hide the controls and the seek hints. Most playback, fullscreen, mute and track
 * events are passed on to every registered DMPlayerListener.
 */
package com.garlavio.dmplayer;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.DMPlayerStandardBinding;

import dimen.GlideHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import com.google.android.exoplayer2.video.VideoSize;

import player.DMPlayerControl;
import player.DMPlayerListener;
import player.ui.FullscreenHelper;
import player.ui.PlayerViewUtil;
import player.ui.SelectableItem;
import com.garlavio.doriff.R;

import ui.trackselection.TrackSelectionDialog;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlaybackException;

/**
 * 功能综合的播放器示例，增加了全屏和手势
 */
public final class DMPlayerStandardView extends ConstraintLayout implements DMPlayerControl, DMPlayerView.PlaybackListener {
    /**
     * Inflated into this layout by the constructor; every child view is reached through it. After
     * release() has removed all child views, these references point at detached views.
     */
    public final DMPlayerStandardBinding binding;
    public static final Companion COMPANION = new Companion();
    /**
     * Shows the full control set and keeps it up. The auto-hide timer is cancelled, so the
     * controls stay until a tap, a drag or a playback event hides them.
     */
    public static final void showControlsAll(DMPlayerStandardView view){
        PlayerViewUtil.showView$default(view.binding.back, 0.0F, 0L, 3, null);
        PlayerViewUtil.showView$default(view.binding.play, 0.0F, 0L, 3, null);
        PlayerViewUtil.showView$default(view.binding.progressText, 0.0F, 0L, 3, null);
        PlayerViewUtil.showView$default(view.binding.seekBar, 0.0F, 0L, 3, null);
        PlayerViewUtil.showView$default(view.binding.muteView, 0.0F, 0L, 3, null);
        PlayerViewUtil.showView$default(view.binding.bgTop, 0.0F, 0L, 3, null);
        PlayerViewUtil.showView$default(view.binding.bgBottom, 0.0F, 0L, 3, null);
        PlayerViewUtil.showView$default(view.binding.topRightMenuLayout, 0.0F, 0L, 3, null);
        // The fullscreen button is shown only when the host has not opted out through
        // setDontNeedFullScreenButtonTemp.
        if(!view.dontNeedFullScreenButton){
            PlayerViewUtil.showView$default(view.binding.fullscreen, 0.0F, 0L, 3, null);
        }

        // The in-player title appears only in landscape. In portrait it is set to GONE at once,
        // and in any other orientation its visibility is left as it is.
        switch (view.getResources().getConfiguration().orientation){
            case Configuration.ORIENTATION_PORTRAIT://竖屏
                view.binding.videoTitleInPlayerView.setVisibility(View.GONE);
                break;
            case Configuration.ORIENTATION_LANDSCAPE://横屏
                PlayerViewUtil.showView$default(view.binding.videoTitleInPlayerView, 0.0F, 0L, 3, null);
        }
        view.cancelAutoHide();

        // Listeners receive false from this method, while hideControlsAll passes true.
        for(DMPlayerListener listener:view.listeners){
            listener.onControlsVisibilityChanged(false);
        }
    }

    /**
     * Hides the control set. The mute button is hidden only when showMute is set; otherwise it
     * stays in whatever state it was in.
     */
    public static final void hideControlsAll(DMPlayerStandardView view){
        PlayerViewUtil.hideView$default(view.binding.play, 0.0F, 0L, 3, null);
        PlayerViewUtil.hideView$default(view.binding.progressText, 0.0F, 0L, 3, null);
        PlayerViewUtil.hideView$default(view.binding.topRightMenuLayout, 0.0F, 0L, 3, null);
        PlayerViewUtil.hideView$default(view.binding.seekBar, 0.0F, 0L, 3, null);
        if(view.showMute){
            PlayerViewUtil.hideView$default(view.binding.muteView, 0.0F, 0L, 3, null);
        }
        PlayerViewUtil.hideView$default(view.binding.bgTop, 0.0F, 0L, 3, null);
        PlayerViewUtil.hideView$default(view.binding.bgBottom, 0.0F, 0L, 3, null);
        if(!view.dontNeedFullScreenButton){
            PlayerViewUtil.hideView$default(view.binding.fullscreen, 0.0F, 0L, 3, null);
        }
        PlayerViewUtil.hideView$default(view.binding.back, 0.0F, 0L, 3, null);

        // In portrait the back button gets a second hide call and the title is set to GONE
        // directly rather than through PlayerViewUtil.
        switch (view.getResources().getConfiguration().orientation){
            case Configuration.ORIENTATION_PORTRAIT:
                PlayerViewUtil.hideView$default(view.binding.back, 0.0F, 0L, 3, null);
                view.binding.videoTitleInPlayerView.setVisibility(View.GONE);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                PlayerViewUtil.hideView$default(view.binding.videoTitleInPlayerView, 0.0F, 0L, 3, null);
        }

        // While the player is playing this re-arms the 2500 ms hide message. Because
        // MSG_HIDE_CONTROLS ends up back in this method, each such message schedules the next one
        // for as long as playback continues.
        if(view.getPlayer().isPlaying()){
            view.scheduleAutoHide();
        }
        // When getPlayState returns 6 or 4, any timer just armed above is removed again, so no
        // auto-hide is left pending in those states.
        if(view.binding.playerView.getPlayState()==6||
                view.binding.playerView.getPlayState()==4){
            view.cancelAutoHide();
        }

        for(DMPlayerListener listener:view.listeners){
            listener.onControlsVisibilityChanged(true);
        }
    }

    /**
     * Removes only pending MSG_HIDE_CONTROLS messages; a pending MSG_HIDE_HINT is left in place.
     */
    public final void cancelAutoHide(){
        handler.removeMessages(ControlsHandler.MSG_HIDE_CONTROLS);
    }
    /**
     * Cancels first so there is at most one pending hide. Calling this at t=0 and again at t=2000
     * moves the hide to t=4500.
     */
    public final void scheduleAutoHide(){
        cancelAutoHide();
        handler.sendEmptyMessageDelayed(ControlsHandler.MSG_HIDE_CONTROLS, 2500);
    }
    /**
     * When false, applyControlsState collapses the overlay through hideAllControls, onTouchEvent
     * skips its seek handling, onScroll ignores drags, and a single tap is forwarded to listeners
     * as onSingleTap.
     */
    public boolean controlsEnabled = true;

    /**
     * Runs on the main looper, so its messages touch views on the UI thread even when they are
     * posted from elsewhere.
     */
    public static final class ControlsHandler extends Handler {
        private static final int MSG_HIDE_CONTROLS = 1;
        private static final int MSG_HIDE_HINT = 2;
        /**
         * A weak reference, so pending delayed messages do not by themselves keep a discarded view
         * reachable. Once the view has been collected, get() returns null and the message is
         * ignored.
         */
        public WeakReference<DMPlayerStandardView> viewRef;
        public static final Companion COMPANION = new Companion();
        public static final class Companion {
            public Companion() {
            }
        }
        public ControlsHandler(DMPlayerStandardView act) {
            super(Looper.getMainLooper());
            this.viewRef = new WeakReference<DMPlayerStandardView>(act);
        }
        @Override
        public void handleMessage(Message msg) {
            // What 1 is MSG_HIDE_CONTROLS and what 2 is MSG_HIDE_HINT; any other value does
            // nothing.
            WeakReference<DMPlayerStandardView> ref = this.viewRef;
            if (ref != null) {
                DMPlayerStandardView v = ref.get();
                switch(msg.what){
                    case 1:
                        if (v != null) {
                            // Mask 2 clears forceShow, so the pending auto-hide hides the controls.
                            applyControlsStateWithDefaults(v, true, false, 2, null);
                        }
                        break;
                    // Ends a tap-seek session: clears the pending double-tap state, zeroes both
                    // accumulated offsets and hides the hint views and the seek time text.
                    case 2:
                        if (v != null) {
                            v.doubleTapPending = false;
                            v.forwardSeekOffset=0;
                            v.backwardSeekOffset=0;
                            v.binding.rewindHint.setVisibility(View.GONE);
                            v.binding.fastForwardHint.setVisibility(View.GONE);
                            v.binding.seekTimeText.setVisibility(View.GONE);

                        }
                        break;
                }
            }
        }
    }
    /**
     * Notified in insertion order. add and remove ignore null, add does not check for duplicates,
     * and remove drops one matching entry.
     */
    public final List<DMPlayerListener> listeners = new ArrayList<>();
    public boolean gesturesEnabled = true;
    /**
     * Set by a double tap in a side third. While it is true, further taps go to seekFromTap and
     * single-tap control toggling is suppressed. Only MSG_HIDE_HINT clears it, and only
     * seekFromTap schedules that message.
     */
    public boolean doubleTapPending;
    /**
     * Both are clamped to zero or more by onProgress. positionMs is also moved by tap-seeks and
     * serves as the base from which a drag scrubs.
     */
    public long durationMs;
    public long positionMs;
    public final ControlsHandler handler;
    /**
     * Each tap-seek step moves the position by 10 000 ms, and the hint offsets grow by the same
     * amount.
     */
    public final int seekStepMs;
    /**
     * Running totals for the current tap-seek session. Moving into one side third zeroes the other
     * total, so at most one is ever non-zero.
     */
    public int backwardSeekOffset;
    public int forwardSeekOffset;
    public boolean seeking;
    public boolean playingBeforeSeek;
    /**
     * Horizontal drag distance accumulated in pixels since the last progress update or touch
     * release; onScroll turns it into a seek fraction.
     */
    public float scrollX;
    /**
     * The parent to return to when leaving fullscreen. enterFullScreen records it even when
     * attaching fails, and exitFullScreen refuses to run while it is null.
     */
    public ViewGroup unFullScreenParentView;
    public boolean fullScreen;
    public GestureDetector gestureDetector;
    public TrackSelectionDialog trackSelectionDialog;
    public boolean topControlsVisible;
    public boolean bottomControlsVisible;
    public boolean showMute;
    public final boolean getShowMute() {
        return this.showMute;
    }
    public final void setShowMute(boolean showMute) {
        this.showMute = showMute;
    }
    /**
     * When false, applyControlsState does nothing at all. It is set by playback states 3 and 2,
     * and state 6 returns early while it is false.
     */
    public boolean ready;
    /**
     * Set when a progress callback reports current equal to duration, and cleared by playback
     * state 5; resumePlayback reads it.
     */
    public boolean ended;
    /**
     * While true, onPlaybackStateChanged drops callbacks unless the player is playing or the state
     * is 3. Track-button clicks set it, and a passing callback or a player error clears it.
     */
    public boolean tracksInfoChanging;
    public boolean detached;
    /**
     * Only pausePlayback writes 5, and only the constructor and resumePlayback write 4.
     */
    public int playbackState;

    public String url;
    public int lastPlaybackState;


    /**
     * Whole seconds by integer division, so 65 432 ms gives 65.
     */
    public final long getPlayTime(){
        return this.getPlayedTimeInMills()/1000;
    }
    public final void removeListener(DMPlayerListener listener) {
        if (listener != null) {
            this.listeners.remove(listener);
        }
    }

    public final void addListener(DMPlayerListener listener) {
        if (listener != null) {
            this.listeners.add(listener);
        }
    }

    /**
     * Each shorter prepare overload fills in defaults: no track list, then autoPlay true, then
     * start position 0, ending in prepareUrlAt.
     */
    public  void setUrl( String url) {
        this.prepareUrlWithTracks(url,null);

    }
    public final void setCoverImageUrl(String coverImageUrl){
        GlideHelper.INSTANCE.requestManager(this).load(coverImageUrl).into(binding.cover);
    }
    public  void prepareUrlWithTracks(String url,List pmdTracks) {
        this.prepareUrlWithAutoPlay(url,pmdTracks,true);

    }
    public  void prepareUrlWithAutoPlay(String url,List pmdTracks,boolean autoPlay) {
        this.prepareUrlAt(url,pmdTracks,autoPlay,0);

    }
    /**
     * Only the prepare path records url; the playUrl variants pass the source straight to the
     * player view without storing it.
     */
    public  void prepareUrlAt(String url,List pmdTracks,boolean autoPlay,long startPositionMs) {
        this.url=url;
        binding.playerView.prepareSource(url,pmdTracks,autoPlay,startPositionMs);
    }
    /**
     * Same chain of defaults as setUrl, ending in playUrlAt and the player view's setSource.
     */
    public  void playUrl(String url) {
        this.playUrlWithTracks(url,null);

    }
    public  void playUrlWithTracks(String url,List tracks) {
        this.playUrlWithAutoPlay(url,tracks,true);

    }
    public  void playUrlWithAutoPlay(String url,List tracks,boolean autoPlay) {
        this.playUrlAt(url,tracks,autoPlay,0);
    }
    public  void playUrlAt(String url,List tracks,boolean autoPlay,long startPositionMs) {
        binding.playerView.setSource(url,tracks,autoPlay,startPositionMs);
    }
    /**
     * Passing a null token removes every pending message and callback, so neither the hide nor the
     * hint timer fires afterwards. All child views are then removed, leaving the binding's views
     * detached.
     */
    public void release() {
        binding.playerView.release();
        this.handler.removeCallbacksAndMessages((Object)null);
        this.removeAllViews();
    }
    public  void disposePlayer() {
        binding.playerView.stopPlayer();
    }
    /**
     * Marks playbackState 5 only if the player was actually playing, so a later resumePlayback can
     * tell a real pause apart. It then stops play-when-ready, pauses rendering and pauses the
     * player.
     */
    public  void pausePlayback() {
       if(getPlayer().isPlaying()){
           Log.d("DMPlayerStandardView","onPause");
           this.playbackState=5;
        }
        getPlayer().setPlayWhenReady(false);
        binding.playerView.pauseRender();
        getPlayer().pause();
    }
    /**
     * && binds tighter than ||, so a restart happens either after a completed playback that was
     * not flagged as ended, or after any pause that was made while playing. Rendering is resumed
     * in every case.
     */
    public void resumePlayback() {
        if (binding.playerView.isPlaybackComplete() && !this.ended || this.playbackState == 5) {
            this.resetOverlays();
            binding.playerView.restart();
            this.playbackState = 4;
        }
        binding.playerView.resumeRender();
    }
    public final void stopPlayback() {
        this.getPlayer().stop();
    }
    /**
     * Hiding sets both buttons to GONE; showing goes back through refreshTrackButtons, so each
     * button is shown only when its own track rules allow it.
     */
    public final void setTrackControlsVisible(boolean visible) {
            if (visible) {
                this.refreshTrackButtons();
            } else {
                binding.audioTrackButton.setVisibility(GONE);
                binding.videoTrackButton.setVisibility(GONE);
            }
        }
    /**
     * The audio button appears for any non-empty audio list, and its icon shows whether one of the
     * items is selected. The video button appears only when there are two or more video tracks.
     */
    public final void refreshTrackButtons() {
        List audioTracks = this.trackSelectionDialog.getAudioTracks(this.getContext(), this);
        if (audioTracks != null && !audioTracks.isEmpty()) {
            binding.audioTrackButton.setVisibility(View.VISIBLE);
            Iterator trackIterator = audioTracks.iterator();

            // The loop stops at the first selected item; if none is selected, anySelected is false
            // when the iterator runs out.
            boolean anySelected;
            while(true) {
                if (trackIterator.hasNext()) {
                    SelectableItem it = (SelectableItem)trackIterator.next();
                    if (!it.isSelected()) {
                        continue;
                    }

                    anySelected = true;
                    break;
                }

                anySelected = false;
                break;
            }

            binding.audioTrackButton.setImageResource(anySelected ? R.drawable.player_ic_track_selected : R.drawable.player_ic_track_normal);
        } else {
            binding.audioTrackButton.setVisibility(View.GONE);
        }

        List videoTracks = this.trackSelectionDialog.getVideoTracks(this.getContext(), this);
        if (videoTracks != null && !videoTracks.isEmpty() && videoTracks.size() >= 2) {
            binding.videoTrackButton.setVisibility(View.VISIBLE);
            return;
        }

        binding.videoTrackButton.setVisibility(View.GONE);
    }
    public  void startPlayback() {
        binding.playerView.resumeIfNeeded();
    }

    public  void resetPlayback() {
        binding.playerView.restart();
    }

    /**
     * Calls play only while the player reports buffering and lastPlaybackState equals 1.
     */
    public final void resumeAfterBuffer() {
        if (this.getPlayer().getPlaybackState() == 2 && this.lastPlaybackState != 2 && this.lastPlaybackState == 1) {
            this.getPlayer().play();
        }

    }
    public final void hideBuffering() {
        binding.loading.setVisibility(View.GONE);
    }
    /**
     * Puts the view into its loading look: the spinner is visible and the overlay, play button,
     * time text, seek bar and fullscreen button are gone.
     */
    public final void resetOverlays() {
        binding.loading.setVisibility(View.VISIBLE);
        binding.overlayLayout.setVisibility(View.GONE);
        binding.play.setVisibility(View.GONE);
        binding.progressText.setVisibility(View.GONE);
        binding.seekBar.setVisibility(View.GONE);
        binding.fullscreen.setVisibility(View.GONE);
        if(dontNeedFullScreenButton){
            binding.fullscreen.setVisibility(View.GONE);
        }
    }
    /**
     * Nothing changes until ready is true. A disabled overlay takes priority, then forceHide over
     * forceShow. With neither forced, a playing player keeps its current shown or hidden state,
     * and a player that is not playing gets its controls hidden.
     */
    public final void applyControlsState(boolean forceHide, boolean forceShow) {
        if (this.ready) {
            if (!this.controlsEnabled) {
                this.hideAllControls();
            } else if (forceHide) {
                hideControlsAll(this);
            } else if (forceShow) {
                showControlsAll(this);
            } else if (this.getPlayer().isPlaying()){
                if(binding.progressText.getVisibility()==View.VISIBLE){
                    showControlsAll(this);
                }else{
                   hideControlsAll(this);
                }
            } else {
                hideControlsAll(this);
            }
        }
    }
    public final void onStateSettled() {
    }

    public final void setFullScreenIcon(boolean isFullScreen) {
        binding.fullscreen.setImageResource(
                isFullScreen ? R.drawable.player_ic_exit_fullscreen : R.drawable.player_ic_fullscreen);
    }

    /**
     * Negative inputs are clamped before they are stored. The time label, the seek bar percentage
     * and every listener are updated, and the end of the media is detected from the raw arguments.
     */
    @Override
    public  void onProgress(long current, long duration) {
        Log.d("DMPlayerStandardView","updateVideoProgress current:"+current+"-----duration:$"+duration);
        this.positionMs = current < 0L ? 0L : current;
        this.durationMs = duration < 0L ? 0L : duration;
        if(getPlayer().isPlaying()){
            this.hideBuffering();
        }
        this.updateTimeLabel(this.positionMs, this.durationMs);
        // A duration of zero gives 1.0 and a position of zero gives 0.0, so this value is never
        // negative.
        float progress = this.durationMs > 0L ? (float)this.positionMs / (float)this.durationMs : 1.0F;
        if (this.positionMs == 0L) {
            progress = 0.0F;
        }
        this.scrollX = 0.0F;
        // Computed on its own, separately from progress above. For 45 000 of 180 000 ms this gives
        // 25. With duration 0 the float division yields NaN, which casts to 0, or infinity, which
        // casts to Integer.MAX_VALUE and is capped below to 100.
        int percent = (int)((float)this.positionMs / (float)this.durationMs * (float)100);
        Log.d("DMPlayerStandardView","updateVideoProgress current:"+this);
        if (percent > 100) {
            percent = 100;
        }

        if (progress >= 0.0) {
            binding.seekBar.setProgress(percent);
        }

        Iterator iter=listeners.iterator();
        while(iter.hasNext()){
            DMPlayerListener listener=(DMPlayerListener)iter.next();
            listener.onProgressUpdated(percent,current,duration);
        }

        // Compares the unclamped arguments, so a callback with current and duration both 0 also
        // takes this branch. The ended flag is then set, the play icon shown and the controls
        // hidden.
        if (current == duration) {
            this.ended = true;
            binding.play.setImageResource(R.drawable.player_ic_play);
            applyControlsStateWithDefaults(this,true,false,2,null);

        }
    }


    /**
     * A position strictly between 500 and 1000 ms is shown as 1000 ms, so 700 ms reads as the
     * one-second mark and 400 ms reads as zero.
     */
    public final void updateTimeLabel(long current, long duration) {
        String msg="";

        if(500<current && current <1000){
            msg=PlayerViewUtil.formatTime(1000L)+" / "+PlayerViewUtil.formatTime(duration);
        }else{
            msg=PlayerViewUtil.formatTime(current)+" / "+PlayerViewUtil.formatTime(duration);
        }
        binding.progressText.setText(msg);
    }
    /**
     * Writes into the seek time text, the same view that seeking shows and hides.
     */
    public final void setTitle(String title) {
      binding.seekTimeText.setText(title);
    }
    public  void setLoop(boolean isLoop) {
        binding.playerView.setLoop(isLoop);
    }

    /**
     * The icon follows the requested state directly; it does not read the player view's mute state
     * back.
     */
    public  void setMute(boolean isMute) {
        binding.playerView.setMute(isMute);
        binding.muteView.setImageResource(isMute ? R.drawable.player_ic_mute : R.drawable.player_ic_unmute);
    }
    /**
     * The assignment inside the condition records whether the player was playing and pauses it
     * only in that case, so endSeek can restore the earlier state.
     */
    public final void beginSeek() {
        this.seeking = true;
        if (this.playingBeforeSeek = this.getPlayer().isPlaying()) {
            this.getPlayer().pause();
        }
        PlayerViewUtil.showView$default(binding.play, 0.0F, 0L, 3, null);
        binding.seekTimeText.setVisibility(View.VISIBLE);
    }
    /**
     * Resumes only when the player was playing at beginSeek, and hides the seek time text that
     * beginSeek showed.
     */
    public final void endSeek() {
        this.seeking = false;
        if (this.playingBeforeSeek) {
            this.getPlayer().play();
        }

        binding.seekTimeText.setVisibility(View.GONE);
    }

    /**
     * Returns the new play-when-ready value from the player view. Listeners hear about it only for
     * user-initiated toggles.
     */
    public  boolean togglePlayback(boolean fromUser) {
        boolean playWhenReady = binding.playerView.togglePlayPause(fromUser);
        if (fromUser) {
            Iterator iter=listeners.iterator();
            while(iter.hasNext()){
                DMPlayerListener listener=(DMPlayerListener)iter.next();
                listener.onPlayToggled(playWhenReady);
            }
        }

        return playWhenReady;
    }
    public  boolean isPlaybackLocked() {
       return  binding.playerView.isPlaybackLocked();
    }
    public  boolean isSeekAllowed() {
       return binding.playerView.isSeekAllowed();
    }
    /**
     * The seek bar works in percent, matching the 0 to 100 values that onProgress writes into it.
     */
    public final void initSeekBarListener() {
        binding.seekBar.setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener)(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged( SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Progress 40 with durationMs 200 000 gives fraction 0.4, a seek to 80 000 ms
                    // in the current media item, and a label that reads 80 000 ms over 200 000 ms.
                    float fraction = progress / 100.0F;
                    DMPlayerStandardView.this.seekTo(binding.playerView.getMediaItemIndex(), (long)(durationMs * fraction));
                    String timeString = PlayerViewUtil.formatTime((long)(fraction * durationMs)) + " / " + PlayerViewUtil.formatTime(durationMs);
                    binding.progressText.setText(timeString);
                    DMPlayerStandardView.this.setTitle(timeString);

                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
               cancelAutoHide();
                beginSeek();

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                endSeek();
                // The controls auto-hide after a drag only when the player view allows seeking;
                // otherwise they stay until the next hide.
                if(isSeekAllowed()){
                    scheduleAutoHide();
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        }));
    }
    public  void seekTo(int index, long positionMs) {
        binding.playerView.seekTo(index, positionMs);
    }
    /**
     * The collapsed look used when controls are disabled: most overlay parts are set to GONE, yet
     * the seek bar and fullscreen button are still shown.
     */
    public final void hideAllControls() {
        binding.back.setVisibility(View.GONE);
        binding.controlLayout.setVisibility(View.GONE);
        binding.progressText.setVisibility(View.GONE);
        binding.rewindHint.setVisibility(View.GONE);
        binding.bgTop.setVisibility(View.GONE);
        binding.bgBottom.setVisibility(View.GONE);
        binding.topRightMenuLayout.setVisibility(View.GONE);
        binding.videoTitleInPlayerView.setVisibility(View.GONE);
        PlayerViewUtil.showView$default(binding.seekBar, 0.0F, 0L, 3, null);
        PlayerViewUtil.showView$default(binding.fullscreen, 0.0F, 0L, 3, null);
    }
    /**
     * Both flags are stored, but only the back button's visibility is changed here.
     */
    public final void setControlsVisibility(boolean showTopControls, boolean showBottomControls) {
        this.topControlsVisible = showTopControls;
        this.bottomControlsVisible = showBottomControls;
        binding.back.setVisibility(showTopControls ? View.VISIBLE : View.GONE);

    }
    /**
     * Clears tracksInfoChanging so that later state callbacks are no longer filtered. The cover
     * and play button are shown and each listener receives the error message.
     */
    @Override
    public void onPlayerError( PlaybackException error) {
        DMPlayerView.PlaybackListener.super.onPlayerError(error);
        Log.i("DMPlayerStandardView","onPlayerError:"+error.getMessage());
        this.hideBuffering();
        binding.cover.setVisibility(View.VISIBLE);
        binding.play.setVisibility(View.VISIBLE);
        this.tracksInfoChanging = false;

        Iterator iter=listeners.iterator();
        while(iter.hasNext()){
            DMPlayerListener listener=(DMPlayerListener)iter.next();
            listener.onErrorMessage(error.getMessage());
        }

    }
    /**
     * Shows the play button only while the seek bar is visible, which keeps it in step with the
     * rest of the controls.
     */
    @Override
    public void onRenderedFirstFrame() {
        DMPlayerView.PlaybackListener.super.onRenderedFirstFrame();
        Log.i("DMPlayerStandardView","onRenderedFirstFrame");
        if (binding.seekBar.getVisibility() == View.VISIBLE) {
            binding.play.setVisibility(View.VISIBLE);
        }
    }
    /**
     * While a track change is pending, callbacks are dropped unless the player is playing or the
     * state is 3. When a callback does pass, the pending flag is cleared before the state is
     * handled.
     */
    @Override
    public void onPlaybackStateChanged(int what) {
        DMPlayerView.PlaybackListener.super.onPlaybackStateChanged(what);
        Log.i("DMPlayerStandardView","onPlaybackStateChanged:"+what);
        if (!this.tracksInfoChanging || this.getPlayer().isPlaying() || what == 3) {
            this.tracksInfoChanging = false;

            switch(what) {
                // State 2 clears ready, which freezes applyControlsState, and switches to the
                // loading overlay.
                case 2:
                    this.ready = false;
                    this.resetOverlays();
                    break;
                // Ready again. The spinner is removed and the controls are re-evaluated with
                // neither force flag, because mask 3 clears both.
                case 3:
                    this.ready = true;
                    this.hideBuffering();
                    applyControlsStateWithDefaults(this, false, false, 3, (Object)null);
                    break;
                // States 4 and 6 both show the play icon and hide the controls.
                case 4:
                    binding.play.setImageResource(R.drawable.player_ic_play);
                    applyControlsStateWithDefaults(this, true, false, 2, null);
                    break;
                // Starts the auto-hide timer, clears ended and shows the pause icon. The spinner
                // and cover are removed only if they are visible.
                case 5:
                    scheduleAutoHide();
                    this.ended = false;
                    binding.play.setImageResource(R.drawable.player_ic_pause);
                    if(binding.loading.getVisibility()==View.VISIBLE){
                        binding.loading.setVisibility(View.GONE);
                    }
                    if(binding.cover.getVisibility()==View.VISIBLE){
                        binding.cover.setVisibility(View.GONE);
                        binding.cover.setVisibility(View.GONE);
                    }
                    break;
                case 6:
                    // Returning here skips the listener notification and the hooks below, not just
                    // the icon change.
                    if (!this.ready) {
                        return;
                    }

                    binding.play.setImageResource(R.drawable.player_ic_play);
                    applyControlsStateWithDefaults(this, true, false, 2, null);
                    break;
                // State 7 shows the play icon and returns to the loading overlay.
                case 7:
                    binding.play.setImageResource(R.drawable.player_ic_play);
                    resetOverlays();
                    break;
            }



            // Listeners are notified after the view has updated itself, and before the buffering
            // check and the two hooks run.
            Iterator iter=listeners.iterator();
            while(iter.hasNext()){
                DMPlayerListener listener=(DMPlayerListener)iter.next();
                listener.onPlaybackStateChanged(what);
            }





            this.resumeAfterBuffer();
            this.onStateSettled();
            this.onIdleHook();
        }
    }
    public final void onIdleHook() {
    }

    /**
     * Any track change shows the loading overlay and rebuilds the track buttons from the new
     * lists.
     */
    @Override
    public void onTracksChanged( Tracks tracks) {
        DMPlayerView.PlaybackListener.super.onTracksChanged(tracks);
        Log.i("DMPlayerStandardView","onTracksChanged");
        this.resetOverlays();
        this.refreshTrackButtons();
    }

    /**
     * If the batch contains any of these event flags, the spinner is shown and the play button
     * hidden; other batches leave them as they are.
     */
    @Override
    public void onEvents( Player player,  Player.Events events) {
        DMPlayerView.PlaybackListener.super.onEvents(player, events);
        if (events.containsAny(8, 9, 11, 0, 13)) {
            binding.loading.setVisibility(View.VISIBLE);
            binding.play.setVisibility(View.GONE);
        }
    }

    /**
     * The video counts as landscape only when it is strictly wider than it is tall, so 1920x1080
     * is landscape while square and portrait sizes are not.
     */
    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        DMPlayerView.PlaybackListener.super.onVideoSizeChanged(videoSize);
        Log.i("DMPlayerStandardView","videoSize "+videoSize.width+"---"+videoSize.height+"---"+videoSize.pixelWidthHeightRatio);
        boolean showAsLandscape = videoSize.height < videoSize.width;
        binding.playerView.setVideoLandscape(showAsLandscape);

        Iterator iter=listeners.iterator();
        while(iter.hasNext()){
            DMPlayerListener listener=(DMPlayerListener)iter.next();
            listener.onVideoSizeChanged(videoSize.width,videoSize.height);
        }
    }
    public void setVideoHeight(int height) {
       binding.playerView.setVideoHeight(height);
    }
    public int getVideoHeight() {
      return binding.playerView.getVideoHeight();
    }
    public void setVideoWidth(int width) {
        binding.playerView.setVideoWidth(width);
    }
    public int getVideoWidth() {
      return binding.playerView.getVideoWidth();
    }
    public void setVideoIsLandscape(boolean isLandscape) {
        binding.playerView.setVideoIsLandscape(isLandscape);
    }
    public boolean getVideoIsLandscape() {
      return binding.playerView.getVideoIsLandscape();
    }
    public float getProgress() {
      return binding.playerView.getProgress();
    }
    public long getPlayedTimeInMills() {
      return binding.playerView.getPlayedTimeInMills();
    }

    /**
     * Returns the player view's ExoPlayer under the general Player type; callers throughout this
     * class use it directly without a null check.
     */
    public Player getPlayer() {
        ExoPlayer player = binding.playerView.getPlayer();
        return player;
    }

    public final boolean isPlaybackEnded() {
      return binding.playerView.getPlayState() == 6;
    }
    public final boolean  isTimeLabelVisible() {
       return binding.progressText.getVisibility()==View.VISIBLE;
    }
    /**
     * Bit 1 of mask clears forceHide and bit 2 clears forceShow, so mask 3 with any flags gives
     * the default branch. The marker argument is never read.
     */
    public static void applyControlsStateWithDefaults(DMPlayerStandardView view, boolean forceHide, boolean forceShow, int mask, Object marker) {
        if ((mask & 1) != 0) {
            forceHide = false;
        }

        if ((mask & 2) != 0) {
            forceShow = false;
        }

        view.applyControlsState(forceHide, forceShow);
    }

    public static final class Companion {
        public Companion() {
        }
    }


    @Override
    public void onPositionDiscontinuity( Player.PositionInfo oldPosition,  Player.PositionInfo newPosition, int reason) {
        DMPlayerView.PlaybackListener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
        Log.i("DMPlayerStandardView","onPositionDiscontinuity");
    }

    @Override
    public void onCues( List cues) {
        DMPlayerView.PlaybackListener.super.onCues(cues);
        Log.i("DMPlayerStandardView","onCues");
    }

    @Override
    public void onPlayWhenReadyChanged(boolean isPlaying,int what) {
        DMPlayerView.PlaybackListener.super.onPlayWhenReadyChanged(isPlaying,what);
        this.resumeAfterBuffer();
        this.onIdleHook();
    }

    @Override
    public void onIsLoadingChanged(boolean value) {
        DMPlayerView.PlaybackListener.super.onIsLoadingChanged(value);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        DMPlayerView.PlaybackListener.super.onIsPlayingChanged(isPlaying);
        Log.i("DMPlayerStandardView","onIsPlayingChanged");
    }
    /**
     * Dismisses the track selection dialog whenever the view leaves its window.
     */
    @Override
    public void onDetachedFromWindow() {
        this.detached = true;
        super.onDetachedFromWindow();
        this.trackSelectionDialog.dismiss();
    }
    /**
     * Every event goes to the gesture detector first, so taps and drags are recognised even when
     * the controls are disabled.
     */
    @Override
    public boolean onTouchEvent( MotionEvent event) {
        GestureDetector gestureDetector = this.gestureDetector;
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }

        if (!controlsEnabled) {
            return super.onTouchEvent(event);
        } else {
            // Stops parent views such as scrolling lists from taking over the gesture while a
            // drag-seek is in progress.
            if (this.seeking) {
                this.requestDisallowInterceptTouchEvent(true);
            }

            // Finishing the gesture ends the drag-seek. The scroll offset is reset so the next
            // drag starts from zero, and endSeek resumes playback if the player was playing
            // before.
            if (event.getAction() == MotionEvent.ACTION_UP && this.seeking) {
                this.scrollX = 0.0F;
                this.seeking = false;
                this.requestDisallowInterceptTouchEvent(false);
                this.endSeek();
            }

            return super.onTouchEvent(event);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.detached = false;
    }
    /**
     * fullScreen is set only when attaching succeeds, but the icon is switched in either case.
     * Listeners receive the actual flag, so they get false after a failed attempt.
     */
    public final  boolean enterFullScreen(int preferredOrientation,ViewGroup currentParent,Context context){
        this.unFullScreenParentView=currentParent;
       boolean result= FullscreenHelper.INSTANCE.attachFullscreenView(this.getVideoIsLandscape(),this,preferredOrientation,context);
        if(result){
            this.fullScreen=true;
            binding.playerView.clearFrame();
        }
        setFullScreenIcon(true);

        Iterator iter=listeners.iterator();
        while(iter.hasNext()){
            DMPlayerListener listener=(DMPlayerListener)iter.next();
            listener.onFullScreenChanged(this.fullScreen);
        }

        return result;
    }
    /**
     * Returns false and changes nothing when no parent was recorded. Otherwise the view is moved
     * back, the frame is cleared and listeners are told fullscreen is off.
     */
    public final  boolean exitFullScreen(){
        ViewGroup currentParent=this.unFullScreenParentView;
        if(currentParent==null){
            return false;
        }
         this.fullScreen=false;

        FullscreenHelper.INSTANCE.attachViewToGroup(this,currentParent);
        binding.playerView.clearFrame();

        setFullScreenIcon(false);
        Iterator iter=listeners.iterator();
        while(iter.hasNext()){
            DMPlayerListener listener=(DMPlayerListener)iter.next();
            listener.onFullScreenChanged(this.fullScreen);
        }
        return  true;
    }

    /**
     * How long the tap-seek hints stay up after the last tap before MSG_HIDE_HINT clears them.
     */
    private static final long SEEK_HIDE_DELAY = 1000L;

    /**
     * When true, showControlsAll and hideControlsAll leave the fullscreen button alone.
     * resetOverlays hides it regardless.
     */
    public boolean dontNeedFullScreenButton;

    public  final float getScrollOffset() {
        return this.scrollX;
    }

    public  final void setScrollX(float scrollX) {
        this.scrollX = scrollX;
    }

    public  final boolean isSeeking() {
        return this.seeking;
    }

    public  final void setSeeking(boolean seeking) {
        this.seeking = seeking;
    }

    public  final void setPlayingBeforeSeek(boolean playingBeforeSeek) {
        this.playingBeforeSeek = playingBeforeSeek;
    }

    public  final ViewGroup getUnFullScreenParentView() {
        return this.unFullScreenParentView;
    }

    public  final void setUnFullScreenParentView(ViewGroup parentView) {
        this.unFullScreenParentView = parentView;
    }

    public  final boolean isFullScreen() {
        return this.fullScreen;
    }

    public  final DMPlayerStandardBinding getBinding() {
        return this.binding;
    }
    public  final void setIsEnableCtrl(boolean enable){
        this.controlsEnabled=enable;
    }
    /**
     * Stores the flag and applies the button's visibility at once, without waiting for the next
     * control update.
     */
    public  final void setDontNeedFullScreenButtonTemp(boolean dontNeed){
        this.dontNeedFullScreenButton=dontNeed;
        binding.fullscreen.setVisibility(dontNeed?GONE:VISIBLE);
    }
    public  final boolean getTracksInfoChanging() {
        return this.tracksInfoChanging;
    }

    public  final void setTracksInfoChanging(boolean tracksInfoChanging) {
        this.tracksInfoChanging = tracksInfoChanging;
    }

    @Override
    public  Tracks getTracksInfo() {
        return binding.playerView.getTracksInfo();
    }
    public DMPlayerStandardView( Context context, AttributeSet attrs) {
    this(context, attrs, 0);
}

    /**
     * The order of set-up matters: the layout is inflated before anything touches binding, the
     * track dialog exists before refreshTrackButtons reads it, and the handler is created last.
     */
    public DMPlayerStandardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.seekStepMs = 10000;
        this.ended = true;

        this.binding = DMPlayerStandardBinding.inflate(LayoutInflater.from(context), this);

        this.ready = true;
        this.topControlsVisible = true;
        this.bottomControlsVisible = true;

        this.initSeekBarListener();
        TrackSelectionDialog trackSelectionDialog = new TrackSelectionDialog();
        this.trackSelectionDialog = trackSelectionDialog;
        this.refreshTrackButtons();

        // setCompoundDrawables uses the bounds already set on each drawable, so the bounds are set
        // to the intrinsic size before the drawable is attached.
        Drawable nextDrawable = ContextCompat.getDrawable(context, R.drawable.player_ic_seek);
        if (nextDrawable != null) {
            nextDrawable.setBounds(0, 0, nextDrawable.getIntrinsicWidth(), nextDrawable.getIntrinsicHeight());
        }
        binding.fastForwardHint.setCompoundDrawables(null, nextDrawable, null, null);

        Drawable playDrawable = ContextCompat.getDrawable(context, R.drawable.player_ic_seek);
        if (playDrawable != null) {
            Bitmap bitmap;
            Matrix matrix = new Matrix();
            // The cast requires the seek resource to load as a BitmapDrawable. A copy rotated by
            // 180 degrees becomes the rewind hint's icon.
            bitmap = ((BitmapDrawable) playDrawable).getBitmap();
            matrix.setRotate(180F);
            Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            playDrawable = new BitmapDrawable(getResources(), rotatedBitmap);
            playDrawable.setBounds(0, 0, playDrawable.getIntrinsicWidth(), playDrawable.getIntrinsicHeight());
            binding.rewindHint.setCompoundDrawables(null, playDrawable, null, null);
        }

        // Flips the bottom background, which shares its look with the top one.
        binding.bgBottom.setRotation(180F);

        this.setOnClickListener(view -> DMPlayerStandardView.onRootClick(view));

        // Registers this view for the player view's callbacks, which drive the state handling
        // above.
        binding.playerView.addListener(this);

        binding.play.setOnClickListener(view -> DMPlayerStandardView.onSmallPlayClick(DMPlayerStandardView.this, view));

        binding.back.setOnClickListener(view -> DMPlayerStandardView.onBackClick(DMPlayerStandardView.this, context, view));
        binding.fullscreen.setOnClickListener(view -> DMPlayerStandardView.onFullScreenClick(DMPlayerStandardView.this, view));
        binding.muteView.setOnClickListener(view -> DMPlayerStandardView.onMuteClick(DMPlayerStandardView.this, view));

        // Gesture handling shares positionMs, durationMs, the seek offsets and doubleTapPending
        // with the progress callback and the hint timer.
        gestureDetector = new GestureDetector(
      this.getContext(),
              new GestureDetector.SimpleOnGestureListener() {
                  // Double-tap seeking: the right third moves forward, the left third moves back
                  private void seekFromTap( MotionEvent event) {
                      // Region 1 is the right third and -1 the left third. A tap in the middle
                      // third does nothing at all.
                      int region = getTapRegion(event);
                      if (region != -1) {
                          // Taps in the right third accumulate in backwardSeekOffset, and that
                          // total is shown in fastForwardHint.
                          if (region == 1) {
                              forwardSeekOffset = 0;
                              backwardSeekOffset = backwardSeekOffset + seekStepMs;
                              TextView bottomHintTextView = binding.fastForwardHint;
                              String format = context.getString(R.string.player_seek_time_format);
                              String hint = String.format(format, Arrays.copyOf(new Object[]{backwardSeekOffset / (long)1000}, 1));
                              bottomHintTextView.setText(hint);
                          }
                      } else {
                          // Taps in the left third accumulate in forwardSeekOffset, and that total
                          // is shown in rewindHint.
                          backwardSeekOffset = 0;
                          forwardSeekOffset = forwardSeekOffset + seekStepMs;
                          TextView topHintTextView = binding.rewindHint;
                          String format = context.getString(R.string.player_seek_time_format);
                          String hint = String.format(format, Arrays.copyOf(new Object[]{forwardSeekOffset / (long)1000}, 1));
                          topHintTextView.setText(hint);
                      }

                      if (region != 0) {
                          if (binding.seekTimeText.getVisibility() != View.VISIBLE) {
                              binding.seekTimeText.setVisibility(View.VISIBLE);
                          }

                          String timeString;
                          // A non-zero backwardSeekOffset means the tap was in the right third, so
                          // the position moves forward. Starting at 30 000 ms, one tap gives 40
                          // 000 ms and the hint formats 10.
                          if (backwardSeekOffset > 0) {
                              if (binding.fastForwardHint.getVisibility() != View.VISIBLE) {
                                  binding.fastForwardHint.setVisibility(View.VISIBLE);
                              }

                              if (binding.rewindHint.getVisibility() == View.VISIBLE) {
                                  binding.rewindHint.setVisibility(View.GONE);
                              }

                              positionMs += seekStepMs;

                          } else {
                              if (binding.rewindHint.getVisibility() != View.VISIBLE) {
                                  binding.rewindHint.setVisibility(View.VISIBLE);
                              }

                              if (binding.fastForwardHint.getVisibility() == View.VISIBLE) {
                                  binding.fastForwardHint.setVisibility(View.GONE);
                              }

                              positionMs -= seekStepMs;

                          }

                          // The position is clamped to the range 0 to durationMs, so 5 000 ms
                          // minus one step lands on 0 rather than a negative value.
                          if (positionMs  < 0L) {
                              positionMs  = 0L;
                          }

                          if (positionMs > durationMs) {
                              positionMs = durationMs;
                          }

                          timeString = PlayerViewUtil.formatTime(positionMs) + " / " + PlayerViewUtil.formatTime(durationMs);
                          binding.progressText.setText(timeString);
                          setTitle(timeString);

                          binding.playerView.getPlayer().seekTo(positionMs);

                          // Each tap replaces the pending hint message. Reaching the end hides the
                          // hints almost at once; otherwise a further tap within SEEK_HIDE_DELAY
                          // extends the same session.
                          if (positionMs == durationMs) {
                              handler.removeMessages(ControlsHandler.MSG_HIDE_HINT);
                              handler.sendEmptyMessageDelayed(ControlsHandler.MSG_HIDE_HINT, 1L);
                          } else {
                              handler.removeMessages(ControlsHandler.MSG_HIDE_HINT);
                              handler.sendEmptyMessageDelayed(ControlsHandler.MSG_HIDE_HINT, SEEK_HIDE_DELAY);
                          }
                      }
                  }

                  // With a width of 900, x of 700 gives 1, x of 250 gives -1 and x of 450 gives 0.
                  // A null event also gives 0.
                  private int getTapRegion( MotionEvent event) {
                      if (event != null) {
                          float x = event.getX();
                          if (x >= getWidth() * 2 / 3.0F) {
                              return 1;
                          }
                          if (x <= getWidth() / 3.0F) {
                              return -1;
                          }
                      }
                      return 0;
                  }

                  // With controls disabled every single tap goes only to listeners. Otherwise,
                  // during a pending double-tap session each tap seeks again.
                  @Override
                  public boolean onSingleTapUp( MotionEvent e) {
                      Iterator listenerIterator;
                      if (!controlsEnabled) {
                          listenerIterator = listeners.iterator();
                          while(listenerIterator.hasNext()) {
                              DMPlayerListener it = (DMPlayerListener)listenerIterator.next();
                              it.onSingleTap();
                          }

                          return true;
                      } else {
                          if (doubleTapPending) {
                              seekFromTap(e);
                          }

                          return super.onSingleTapUp(e);
                      }
                  }

                  // Toggles the controls only outside a tap-seek session, and only while playing
                  // or when getPlayState returns 6 or 3. Mask 0 keeps both flags, so visible
                  // controls are hidden and hidden ones are shown.
                  @Override
                  public boolean onSingleTapConfirmed( MotionEvent e) {
                      if (!doubleTapPending) {
                          if (getPlayer().isPlaying() || binding.playerView.getPlayState() == 6 ||binding.playerView.getPlayState() ==3) {
                              boolean shown = binding.progressText.getVisibility() == View.VISIBLE;
                              applyControlsStateWithDefaults(DMPlayerStandardView.this, shown, !shown, 0, null);
                          }
                      }

                      return super.onSingleTapConfirmed(e);
                  }

                  // The first double tap in a side third only opens the session without seeking. A
                  // double tap during a session seeks, and a middle-third double tap leaves
                  // doubleTapPending unchanged.
                  @Override
                  public boolean onDoubleTap( MotionEvent e) {
                      if (!doubleTapPending) {
                          switch(getTapRegion(e)) {
                              case -1:
                                  doubleTapPending = true;
                                  break;
                              case 0:
                              default:
                                  break;
                              case 1:
                                  doubleTapPending = true;
                          }
                      } else {
                          seekFromTap(e);
                      }

                      return super.onDoubleTap(e);
                  }

                  // Vertical-dominant drags return false so parents can scroll. A drag seeks only
                  // when the media has a known positive duration or a seek is already under way.
                  @Override
                  public boolean onScroll(MotionEvent e1,  MotionEvent e2, float distanceX, float distanceY) {
                      if (e1 == null) {
                          return false;
                      } else if (controlsEnabled && gesturesEnabled) {
                          if (Math.abs(e1.getY() - e2.getY()) > Math.abs(e1.getX() - e2.getX())) {
                              return false;
                          }

                          if (binding.playerView.getPlayer().getDuration() > 0L || isSeeking()) {
                              if (!isSeeking()) {
                                  beginSeek();
                              }

                              setScrollX(getScrollOffset() + distanceX);
                              // distanceX is the previous x minus the current x, so a drag to the
                              // right makes scrollX negative. At 30 000 of 120 000 ms, width 1000
                              // and a 200-pixel right drag gives 0.25 + 0.2 = 0.45, which is 54
                              // 000 ms.
                              float fraction = (float)positionMs / (float)durationMs - getScrollOffset() / (float)getWidth();
                              if (fraction > 1.0F) {
                                  fraction = 1.0F;
                              }

                              if (fraction < 0.0F) {
                                  fraction = 0.0F;
                              }

                              String timeString = PlayerViewUtil.formatTime((long)(durationMs * fraction)) + " / " + PlayerViewUtil.formatTime(durationMs);
                              binding.progressText.setText(timeString);
                              binding.seekBar.setProgress((int)(100 * fraction));
                              binding.playerView.getPlayer().seekTo((long)(fraction * durationMs));
                              // The controls are hidden on every scroll step while scrubbing.
                              applyControlsStateWithDefaults(DMPlayerStandardView.this, true, false, 2, null);
                              setTitle(timeString);
                          }
                          return true;
                      } else {
                          return false;
                      }
                  }
              }
      );

        // The audio track button leads to onNextButtonClick and the video track button to
        // onPlayButtonClick.
        binding.audioTrackButton.setOnClickListener(view -> DMPlayerStandardView.onNextButtonClick(DMPlayerStandardView.this, view));
        binding.videoTrackButton.setOnClickListener(view -> DMPlayerStandardView.onPlayButtonClick(DMPlayerStandardView.this, view));
        this.playbackState = 4;
        // Stays true until onAttachedToWindow runs.
        this.detached = true;
        // Assigned last. Nothing earlier in the constructor uses the handler, and the gesture
        // callbacks that do use it run only after construction has finished.
        this.handler = new ControlsHandler(this);
    }

    /**
     * Only records the click for analytics; a tap on the root is handled by the gesture detector
     * through onTouchEvent.
     */
    public static final void onRootClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onSmallPlayClick(DMPlayerStandardView this$0, View view) {
        this$0.togglePlayback(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Listeners are told before anything happens. In fullscreen the button leaves fullscreen;
     * otherwise it finishes the Activity found from the construction context, if there is one.
     */
    public static final void onBackClick(DMPlayerStandardView this$0, Context context, View view) {
        Iterator iter=this$0.listeners.iterator();
        while(iter.hasNext()){
            DMPlayerListener listener=(DMPlayerListener)iter.next();
            listener.onBackPressed();
        }

        if (this$0.isFullScreen()) {
            this$0.exitFullScreen();
        } else {
            Activity activiy = FullscreenHelper.INSTANCE.findActivity(context);
            if (activiy != null) {
                activiy.finish();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Listeners receive the state being requested, the opposite of the current one, before the
     * switch is attempted.
     */
    public static final void onFullScreenClick(DMPlayerStandardView this$0, View view) {
        Iterator iter=this$0.listeners.iterator();
        while(iter.hasNext()){
            DMPlayerListener listener=(DMPlayerListener)iter.next();
            listener.onFullScreenToggle(!this$0.isFullScreen());
        }

        if (this$0.isFullScreen()) {
            this$0.exitFullScreen();
        } else {
            // The parent is recorded only when it is a ViewGroup. With a null parent the later
            // exitFullScreen returns false. Mask 4 forces a null context.
            enterFullScreenWithDefaults(this$0, 0, this$0.getParent() instanceof ViewGroup ? (ViewGroup)this$0.getParent() : null, (Context)null, 4, (Object)null);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The new state is read from the player view each time, so a mute changed elsewhere is
     * respected; listeners receive the state after the toggle.
     */
    public static final void onMuteClick(DMPlayerStandardView this$0, View view) {
        this$0.setMute(!this$0.binding.playerView.getMuted());
        Iterator iter=this$0.listeners.iterator();
        while(iter.hasNext()){
            DMPlayerListener listener=(DMPlayerListener)iter.next();
            listener.onMuteToggle(this$0.binding.playerView.getMuted());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The flag and overlay reset happen inside the loop, so with no listeners nothing changes.
     * With several listeners the overlay is reset once per listener.
     */
    public static final void onNextButtonClick(DMPlayerStandardView this$0, View view) {
        if (!this$0.isPlaybackLocked()) {
            Iterator listenerIterator = this$0.listeners.iterator();
            while(listenerIterator.hasNext()) {
               DMPlayerListener listener = (DMPlayerListener)listenerIterator.next();
                this$0.tracksInfoChanging = true;
                this$0.resetOverlays();
                listener.onNextClick(this$0, this$0.getPlayer(), this$0.isFullScreen());

            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Unlike the audio button, this sets the flag and resets the overlay once, before any listener
     * runs, even when the list is empty.
     */
    public static final void onPlayButtonClick(DMPlayerStandardView this$0, View view) {
        if (!this$0.isPlaybackLocked()) {
            this$0.tracksInfoChanging = true;
            this$0.resetOverlays();
            Iterator iter=this$0.listeners.iterator();
            while(iter.hasNext()){
                DMPlayerListener listener=(DMPlayerListener)iter.next();
                listener.onPlayClick(this$0, this$0.getPlayer(), this$0.isFullScreen());
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    /**
     * Bit 1 resets preferredOrientation to 0 and bit 4 forces a null context; the marker argument
     * is unused.
     */
    public static boolean enterFullScreenWithDefaults(DMPlayerStandardView view, int preferredOrientation, ViewGroup currentParent, Context context, int mask, Object marker) {
        if ((mask & 1) != 0) {
            preferredOrientation = 0;
        }

        if ((mask & 4) != 0) {
            context = (Context)null;
        }

        return view.enterFullScreen(preferredOrientation, currentParent, context);
    }

}
