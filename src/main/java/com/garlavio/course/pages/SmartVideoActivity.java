/*
 * Full-screen video page that plays one video from its intent and tells the caller how it was
 * left. onCreate reads the path, subtitle, cover and skip-button extras written by
 * Companion.Builder. It finishes at once when the path is empty; otherwise it sets up an immersive
 * landscape window and starts the player with autoplay. The player listener drives the rest: it
 * shows the pause panel, toggles the status bar with the controls, and ends the page when playback
 * completes or when the player's back control is used, and the skip button ends it too. Each exit
 * sets RESULT_OK with one boolean extra, skip, back or finished, that names the path taken.
 */
package com.garlavio.course.pages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.dmplayer.DMPlayerStandardView;
import com.garlavio.tuner.pages.TunerActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ext.ViewUtils;

import java.util.Locale;

import app.binding.SmartVideoActivityBinding;

import player.DMPlayerControl;
import md.PlayerListenerAdapter;

import androidx.core.view.OneShotPreDrawListener;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import ui.trackselection.TrackSelectionDialog;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import com.google.android.exoplayer2.Player;

public final class SmartVideoActivity extends Hilt_SmartVideoActivity {
    public static final int DEFAULT_CODE = 8;
    public static final Companion Companion = new Companion();
    public SmartVideoActivityBinding binding;
    public String path;
    public String subtitleUrl;
    public String coverUrl;
    public boolean needSkipButton = true;
    /**
     * Used by onPlayClick to show the video track dialog for the current player.
     */
    public final TrackSelectionDialog eventDispatcher = new TrackSelectionDialog();
    /**
     * Registered in onCreate and removed in onDestroy before the player is released.
     */
    public final PlayerListenerAdapter playerListener = new PlayerListenerAdapter() {
        @Override
        public void onPlaybackStateChanged(int state) {
            super.onPlaybackStateChanged(state);
            // State 7 shows the player's state layout, which onCreate hid; this listener never
            // hides it again.
            if (state == 7) {
                binding.playerView.getBinding().stateLayout.setVisibility(View.VISIBLE);
            }
            // The pause panel is visible only in state 6 and hidden in every other state, so
            // leaving that state removes it.
            binding.pauseShowLayout.setVisibility(state != 6 ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onProgressUpdated(int state, long position, long duration) {
            super.onProgressUpdated(state, position, duration);
            // Every progress report, the last one included, is posted on the video_progress_millis
            // channel of the event bus.
            LiveEventBus.get("video_progress_millis").post(position);
            // Reaching or passing the duration ends the page with the finished result.
            if (position >= duration) {
                finishWithFinished();
            }
        }

        @Override
        public void onControlsVisibilityChanged(boolean visible) {
            super.onControlsVisibilityChanged(visible);
            // The title bar is hidden on every visibility change, whether the controls are shown
            // or hidden.
            binding.playerView.getBinding().titleLayout.setVisibility(View.GONE);
            // The status bar follows the player controls
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsetsController windowInsetsController = getWindow().getDecorView()
                        .getWindowInsetsController();
                if (visible) {
                    if (windowInsetsController != null) {
                        windowInsetsController.show(WindowInsets.Type.statusBars());
                    }
                } else if (windowInsetsController != null) {
                    windowInsetsController.hide(WindowInsets.Type.statusBars());
                }
            } else if (visible) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            // Outside full screen the option layout stays hidden, whatever the controls do.
            if (!getPlayerView().isFullScreen()) {
                getPlayerView().getBinding().optionLayout.setVisibility(View.GONE);
            }
            AppCompatImageView definitionView = getPlayerView().getBinding().definitionView;
            // The definition control is hidden on each change.
            ViewUtils.hide(definitionView);
        }

        @Override
        public void onBackPressed() {
            super.onBackPressed();
            // The activity ignores system back, so the player's own back control is the way out
            // with a back result.
            finishWithBack();
        }

        @Override
        public void onPlayClick(DMPlayerControl dmPlayer, Player player, boolean ready) {
            super.onPlayClick(dmPlayer, player, ready);
            // Play clicks open the video track dialog with the player and its ready flag.
            getEventDispatcher().showVideoTrackDialog(SmartVideoActivity.this, dmPlayer, player, ready);
        }
    };

    public SmartVideoActivity() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDark();
        getWindow().addFlags(Integer.MIN_VALUE);
        Window window = getWindow();
        // Status bar colour 0 is fully transparent.
        window.setStatusBarColor(0);
        binding = SmartVideoActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Keeps the screen on while this page is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Marked landscape before the orientation request below reads the same flag back.
        getPlayerView().setVideoIsLandscape(true);
        getPlayerView().setControlsVisibility(true, false);
        Intent intent = getIntent();
        // Without an intent each extra falls back to null, or to true for the skip button. The
        // keys match those written by Companion.Builder.build.
        path = intent != null ? intent.getStringExtra("path") : null;
        subtitleUrl = intent != null ? intent.getStringExtra("subtitleUrl") : null;
        coverUrl = intent != null ? intent.getStringExtra("videoCoverUrl") : null;
        needSkipButton = intent != null ? intent.getBooleanExtra("need_skip_button", true) : true;
        // A null or empty path finishes the page before the player is set up. The binding already
        // exists at this point, so onDestroy can still remove the listener and release the player.
        if (TextUtils.isEmpty(path)) {
            finish();
            return;
        }
        // Landscape video gives a landscape orientation; otherwise portrait.
        setRequestedOrientation(!binding.playerView.getVideoIsLandscape() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // From API 30 the insets controller hides the status and navigation bars, and a swipe
        // shows them briefly. Older versions get the same effect from the immersive sticky system
        // UI flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            ConstraintLayout root = binding.getRoot();
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(getWindow(), root);
            controller.hide(WindowInsetsCompat.Type.systemBars());
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        } else {
            binding.getRoot().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        // Lets content extend into the display cutout; see setWindowFlags.
        setWindowFlags(true);
        // The listener is attached before the video is prepared.
        getPlayerView().addListener(playerListener);
        getPlayerView().setShowMute(false);
        getPlayerView().setCoverImageUrl(coverUrl);
        DMPlayerStandardView view = getPlayerView();
        // One subtitle entry: the subtitle URL, which is null when the extra is missing, paired
        // with null.
        Pair[] subtitles = new Pair[1];
        subtitles[0] = new Pair(subtitleUrl, null);
        view.prepareUrlWithAutoPlay(path, CollectionsKt.mutableListOf(subtitles), true);
        getPlayerView().setDontNeedFullScreenButtonTemp(true);
        getPlayerView().getBinding().stateLayout.setVisibility(View.GONE);
        getPlayerView().setIsEnableCtrl(false);
        // finish only marks the activity as finishing, so the tracking call after finishWithSkip
        // still runs.
        binding.skip.setOnClickListener(v -> {
            finishWithSkip();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.skipLayout.setOnClickListener(v -> {
            // The whole skip area forwards to the skip button, so both clicks run finishWithSkip
            // and both are tracked.
            binding.skip.performClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // need_skip_button false hides the whole skip area; by default it is shown.
        binding.skipLayout.setVisibility(!needSkipButton ? View.GONE : View.VISIBLE);
        // Swallows clicks so they don't reach the player below
        binding.pauseShowLayout.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
        binding.pauseReplayView.setOnClickListener(v -> {
            getPlayerView().resetPlayback();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.pauseTunerView.setOnClickListener(v -> {
            // Opens the tuner screen tagged with the coursepage entrance. Playback stays paused
            // because onPause pauses it while this page is not finishing.
            TunerActivity.Companion.create(this).setEntranceName("coursepage").start();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.pausePlayView.setOnClickListener(v -> {
            getPlayerView().startPlayback();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        RelativeLayout skipLayout = binding.skipLayout;
        // Runs once before the next draw, after skipLayout has been measured, so the control bar
        // margin uses its real width.
        OneShotPreDrawListener.add(skipLayout, new SkipButtonMarginUpdater(skipLayout, this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only when the page stays alive; a finishing page is released in onDestroy
        // instead.
        if (!isFinishing()) {
            getPlayerView().pausePlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes on every return to the foreground, including the first one after onCreate.
        getPlayerView().resumePlayback();
    }

    @Override
    public void onDestroy() {
        // The listener is removed first so it gets no callbacks during release, and both steps
        // come before the superclass tears the activity down.
        getPlayerView().removeListener(playerListener);
        getPlayerView().release();
        super.onDestroy();
    }

    public final void setWindowFlags(boolean isAddFlag) {
        // Acts only from API 28 and only when the window attributes exist; on older versions the
        // window is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            if (attributes != null) {
                // Locale.ROOT keeps the lowercasing independent of the device language.
                String brand = Build.BRAND.toLowerCase(Locale.ROOT);
                if ("xiaomi".equals(brand)) {
                    // MIUI has its own notch flags that are only reachable through reflection
                    try {
                        // Any reflection failure, such as the method not existing, is swallowed
                        // and leaves the window unchanged; isAddFlag false passes 0.
                        Window.class.getDeclaredMethod("addExtraFlags", int.class)
                                .invoke(getWindow(), isAddFlag ? 1792 : 0);
                    } catch (Exception ignored) {
                    }
                } else {
                    // Content may extend into the short-edge cutout; otherwise the default behavior.
                    attributes.layoutInDisplayCutoutMode = isAddFlag ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
                    // The attributes must be set back on the window for the new cutout mode to
                    // apply.
                    getWindow().setAttributes(attributes);
                }
            }
        }
    }

    // Back presses are ignored; the page is left through the player's own controls.
    @Override
    public void onBackPressed() {
    }

    public final void finishWithSkip() {
        // Every finish method returns RESULT_OK and names the exit path with one boolean extra;
        // only one of skip, back and finished is set.
        setResult(Activity.RESULT_OK, new Intent().putExtra("skip", true));
        finish();
    }

    public final void finishWithBack() {
        setResult(Activity.RESULT_OK, new Intent().putExtra("back", true));
        finish();
    }

    public final void finishWithFinished() {
        setResult(Activity.RESULT_OK, new Intent().putExtra("finished", true));
        finish();
    }

    public final DMPlayerStandardView getPlayerView() {
        // binding is assigned in onCreate, so a call before that finds it null.
        return binding.playerView;
    }

    public final TrackSelectionDialog getEventDispatcher() {
        return eventDispatcher;
    }

    /**
     * Builder for this page's intent, as Kotlin callers name it (same as Companion.newBuilder).
     */
    public static Companion.Builder newIntent(Context context) {
        return Companion.newBuilder(context);
    }

    public static final class Companion {

        public Companion() {
        }

        public final Builder newBuilder(Context context) {
            // Each call makes a new builder, and builders share no state.
            return new Builder(context);
        }

        public static final class Builder {
            public String entranceName;
            public String path;
            public String subtitleUrl;
            public String coverUrl;
            public final Context context;
            /**
             * Defaults to true, the same fallback the activity uses when the extra is absent.
             */
            public boolean needSkipButton = true;

            public Builder(Context context) {
                this.context = context;
            }

            public final Builder setPath(String path) {
                this.path = path;
                return this;
            }

            public final Intent build() {
                Intent intent = new Intent(context, SmartVideoActivity.class);
                // Every extra is written even when it was never set, so an unset string arrives as
                // null and an unset skip flag as true.
                intent.putExtra("entrance_name", entranceName);
                intent.putExtra("path", path);
                intent.putExtra("videoCoverUrl", coverUrl);
                intent.putExtra("subtitleUrl", subtitleUrl);
                intent.putExtra("need_skip_button", needSkipButton);
                return intent;
            }

            /** The entrance the page is opened from (sent as "entrance_name"). */
            public final Builder setFrom(String from) {
                this.entranceName = from;
                return this;
            }

            /** Whether the skip button shows (sent as "need_skip_button"). */
            public final Builder setFlag(boolean flag) {
                // Writes the same field as setNeedSkipButton, so whichever of the two is called
                // last wins.
                this.needSkipButton = flag;
                return this;
            }

            public final Builder setNeedSkipButton(boolean needSkipButton) {
                this.needSkipButton = needSkipButton;
                return this;
            }
        }
    }
}
