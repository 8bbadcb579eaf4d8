/*
 * Shows swipe and lyric gesture tips with Lottie animations, and lets the user turn them off for
 * later sessions. bind stores the four views and wires the toggle icon and the touch view.
 * showTips then either hides everything or shows it and starts the animations. hideTips hides all
 * four views when the swipe animation ends or the touch view is touched. The enabled flag belongs
 * to each instance and is loaded from and saved to preferences, while tipsShown is static and
 * shared by all instances.
 */
package app.practice;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.config.AppPreferences;

import logging.Logger;

public final class SongSwipeTipsHelper {

    public static final Companion Companion = new Companion();
    /**
     * Static, so once any instance shows the tips or its toggle is clicked, every later showTips
     * call on any instance hides them instead.
     */
    public static boolean tipsShown = false;
    /**
     * Starts from the saved preference, true if nothing was saved; the toggle flips it and saves
     * it.
     */
    public boolean enabled;
    public ImageView toggleIcon;
    public View swipeTipsView;
    public View lyricTipsView;
    public View touchView;

    public SongSwipeTipsHelper() {
        this.enabled = AppPreferences.INSTANCE.getPrefs().getBoolean(
                "g1_song_swipe_tips_enable_show", true);
    }

    /**
     * Call before showTips, which reads only these fields; a null view is skipped everywhere, so
     * any of the four may be left out.
     */
    public final void bind(View swipeTipsView, View lyricTipsView,
                           ImageView toggleIcon, View touchView) {
        this.swipeTipsView = swipeTipsView;
        this.lyricTipsView = lyricTipsView;
        this.toggleIcon = toggleIcon;
        this.touchView = touchView;

        if (toggleIcon != null) {
            // Each click flips enabled, swaps the icon, saves the new value and sets tipsShown, so
            // the tips are not shown again.
            toggleIcon.setOnClickListener(v -> {
                SongSwipeTipsHelper that = SongSwipeTipsHelper.this;
                that.enabled = !that.enabled;
                // The icon is shown unchecked while the tips are enabled
                toggleIcon.setImageResource(that.enabled
                        ? R.drawable.ic_radio_button_un_check3
                        : R.drawable.ic_radio_button_checked3);
                // Passes the just-flipped field with isSave true so the choice persists under the
                // key the constructor reads.
                setEnabledAndSave(enabled, true);
                tipsShown = true;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        if (touchView != null) {
            // Any touch hides the tips and returns true, consuming the event so the views
            // underneath do not receive it.
            touchView.setOnTouchListener((v, event) -> {
                SongSwipeTipsHelper that = SongSwipeTipsHelper.this;
                that.hideTips();
                return true;
            });
        }
    }

    /**
     * With isSave false only the in-memory flag changes; with true it is also written under the
     * same key the constructor reads.
     */
    public final void setEnabledAndSave(boolean enabled, boolean isSave) {
        this.enabled = enabled;
        if (!isSave) return;
        AppPreferences.INSTANCE.getPrefs().putBoolean("g1_song_swipe_tips_enable_show", enabled);
    }

    public final void showTips() {
        // Hides when the user turned the tips off or they were already shown; for example, a
        // second showTips after a first successful one hides all four views.
        if (!enabled || tipsShown) {
            if (swipeTipsView != null) {
                swipeTipsView.setVisibility(View.GONE);
            }
            if (lyricTipsView != null) {
                lyricTipsView.setVisibility(View.GONE);
            }
            if (toggleIcon != null) {
                toggleIcon.setVisibility(View.GONE);
            }
            if (touchView != null) {
                touchView.setVisibility(View.GONE);
            }
        } else {
            if (swipeTipsView != null) {
                swipeTipsView.setVisibility(View.VISIBLE);
            }
            if (lyricTipsView != null) {
                lyricTipsView.setVisibility(View.VISIBLE);
            }
            if (toggleIcon != null) {
                toggleIcon.setVisibility(View.VISIBLE);
            }
            if (touchView != null) {
                touchView.setVisibility(View.VISIBLE);
            }
            // Set before the animations start, so a repeated call hides the tips rather than
            // restarting them.
            tipsShown = true;
            if (swipeTipsView != null) {
                // Only the swipe animation gets an end listener, so its end hides both tips,
                // whatever state the lyric animation is in.
                LottieAnimationView chordLottie = swipeTipsView.findViewById(R.id.chord_lottie_view);
                if (chordLottie != null) {
                    chordLottie.setAnimation("swipe_left_right.json");
                    chordLottie.playAnimation();
                    chordLottie.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(@NonNull Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(@NonNull Animator animation) {
                            Logger.instance.log("G1SongSwipeTipsHelper: onAnimationEnd");
                            hideTips();
                        }

                        @Override
                        public void onAnimationCancel(@NonNull Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(@NonNull Animator animation) {
                        }
                    });
                }
            }
            if (lyricTipsView != null) {
                LottieAnimationView lyricLottie = lyricTipsView.findViewById(R.id.lyric_lottie_view);
                if (lyricLottie != null) {
                    // The lyric animation has no listener; it disappears when hideTips hides its
                    // parent view.
                    lyricLottie.setAnimation("swipe_up_down.json");
                    lyricLottie.playAnimation();
                }
            }
        }
    }

    /**
     * Only changes visibility: it neither resets tipsShown nor stops the animations.
     */
    public final void hideTips() {
        if (swipeTipsView != null) {
            swipeTipsView.setVisibility(View.GONE);
        }
        if (lyricTipsView != null) {
            lyricTipsView.setVisibility(View.GONE);
        }
        if (toggleIcon != null) {
            toggleIcon.setVisibility(View.GONE);
        }
        if (touchView != null) {
            touchView.setVisibility(View.GONE);
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
