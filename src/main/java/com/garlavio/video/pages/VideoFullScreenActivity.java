/*
 * Shows a video player full screen, in a mode chosen by the "path" intent extra. With a path, it
 * plays that file in the layout's own player view and picks the orientation from the file's
 * metadata. Without one, it takes the PlayerManager singleton's player view, if there is one,
 * moves it into this activity's root and keeps its playback. resolvePlayerView makes this choice
 * on every call, so each step works on the same view. onDestroy detaches the shared view and
 * releases the PlayerManager.
 */
package com.garlavio.video.pages;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.garlavio.dmplayer.DMPlayerStandardView;
import com.garlavio.doriff.R;


import app.binding.VideoFullScreenBinding;

import app.ext.ContextUtilsKt;
import app.ext.ViewUtils;

import java.lang.reflect.Method;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import com.garlavio.video.pages.PlayerCallback;

import player.PlayerManager;

import app.binding.DMPlayerStandardBinding;

public final class VideoFullScreenActivity extends Hilt_VideoFullScreenActivity {
    /**
     * Taken from the "path" extra; when it is empty or null, onCreate and resolvePlayerView use
     * the shared-player mode.
     */
    public String videoPath;
    public VideoFullScreenBinding binding;
    /**
     * Taken from the "preview" extra, false by default; when true, the full-screen button is
     * hidden and the back button shows a white close icon.
     */
    public boolean isPreview;

    /**
     * Acts only on API 28 and above. For one device brand, matched by lowercase Build.BRAND, it
     * calls Window's addExtraFlags by reflection with a fixed flag value or 0, and ignores any
     * reflection failure. On other devices it sets layoutInDisplayCutoutMode to 1 when enabled and
     * 0 otherwise, then applies the window attributes again.
     */
    private final void setLayoutInCutout(boolean enable) {
        WindowManager.LayoutParams params;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && (params = getWindow().getAttributes()) != null) {
            String myManufacturer = Build.BRAND;
            Intrinsics.checkNotNullExpressionValue(myManufacturer, "BRAND");
            String lowerCase = myManufacturer.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            if (Intrinsics.areEqual(lowerCase, "xiaomi")) {
                try {
                    Method addExtraFlags = Window.class.getDeclaredMethod("addExtraFlags", new Class[]{Integer.TYPE});
                    Window window = getWindow();
                    Object[] args = new Object[1];
                    args[0] = enable ? 1792 : 0;
                    addExtraFlags.invoke(window, args);
                } catch (Exception e) {
                    Unit unit = Unit.INSTANCE;
                }
            } else {
                params.layoutInDisplayCutoutMode = enable ? 1 : 0;
                getWindow().setAttributes(params);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar is made transparent, together with the flag that draws system bar
        // backgrounds, before the content view is set.
        setStatusBarDark();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        VideoFullScreenBinding inflate = VideoFullScreenBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // With no intent, the path is null and preview is false.
        videoPath = getIntent() != null ? getIntent().getStringExtra("path") : null;
        isPreview = getIntent() != null ? getIntent().getBooleanExtra("preview", false) : false;
        if (!TextUtils.isEmpty(videoPath)) {
            try {
                // Landscape means the displayed frame is wider than it is tall: width > height
                // with a rotation other than 90 or 270, or height > width with a rotation of 90 or
                // 270. For example, 1920x1080 at 0 is landscape, 1920x1080 at 90 is portrait, and
                // 1080x1920 at 270 is landscape. A missing value becomes the text "null", parseInt
                // throws, and the catch logs the error without setting the flag.
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(videoPath);
                String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                int rotationInt = Integer.parseInt(String.valueOf(rotation));
                int widthInt = Integer.parseInt(String.valueOf(width));
                int heightInt = Integer.parseInt(String.valueOf(height));
                DMPlayerStandardView playerView = resolvePlayerView();
                if (playerView != null) {
                    playerView.setVideoIsLandscape(((widthInt > heightInt && rotationInt != 90 && rotationInt != 270)
                            || (heightInt > widthInt && (rotationInt == 90 || rotationInt == 270)))
                    );
                }
            } catch (Exception e) {
                Logger.instance.error(e);
            }
        }

        DMPlayerStandardView playerView = resolvePlayerView();
        // Portrait unless there is a player view and it reports landscape; in shared mode this
        // reads the flag the shared player already has.
        setRequestedOrientation(playerView == null || !playerView.getVideoIsLandscape() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // On API 30 and above, the bars are hidden through WindowInsetsControllerCompat and come
        // back for a moment on a swipe; older versions set the immersive-sticky system UI flags on
        // the root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            Window window = getWindow();
            VideoFullScreenBinding binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding1 = null;
            }
            WindowInsetsControllerCompat mWindowInsetsController = new WindowInsetsControllerCompat(window, binding1.getRoot());
            mWindowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
            mWindowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        } else {
            VideoFullScreenBinding binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding1 = null;
            }
            binding1.getRoot().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }

        // Lets the layout extend into a display cutout, after the bars are hidden.
        setLayoutInCutout(true);

        DMPlayerStandardView playerView2 = resolvePlayerView();
        if (playerView2 != null) {
            // playerCallback is an instance field, so its initializer has run before onCreate and
            // it is non-null here.
            playerView2.addListener(playerCallback);
        }

        // Dont Need Mute Button
        DMPlayerStandardView playerView3 = resolvePlayerView();
        if (null != playerView3) {
            playerView3.setShowMute(false);
        }

        // Shared-player mode: the view is removed from its current parent before addView, because
        // Android refuses to add a view that still has a parent. If PlayerManager has no view,
        // resolvePlayerView returns the layout's own player view, which is removed from the same
        // root and added back to it.
        if (TextUtils.isEmpty(videoPath)) {
            DMPlayerStandardView resolvePlayerView = resolvePlayerView();
            ViewParent parent = resolvePlayerView != null ? resolvePlayerView.getParent() : null;
            ViewGroup vg1 = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (null != vg1) {
                vg1.removeView(resolvePlayerView());
            }

            DMPlayerStandardView playerStandardView = resolvePlayerView();
            if (null != playerStandardView) {
                DMPlayerStandardBinding playerBinding = playerStandardView.getBinding();
                if (null != playerBinding) {
                    android.widget.ImageView imageView = playerBinding.back;
                    if (null != imageView) {
                        // Sets the back button's top padding to the value of
                        // ContextUtilsKt.getNavBarHeight() and keeps its other three paddings.
                        imageView.setPadding(imageView.getPaddingLeft(), ContextUtilsKt.getNavBarHeight(), imageView.getPaddingRight(), imageView.getPaddingBottom());
                    }
                }
            }

            // MATCH_PARENT in both directions, so the moved player fills the root.
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            DMPlayerStandardView resolvePlayerView2 = resolvePlayerView();
            if (resolvePlayerView2 != null) {
                resolvePlayerView2.setLayoutParams(lp);
            }
            VideoFullScreenBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding2 = null;
            }
            binding2.getRoot().addView(resolvePlayerView());
        } else {
            DMPlayerStandardView myPlayerView = resolvePlayerView();
            if (myPlayerView != null) {
                String str = this.videoPath;
                Intrinsics.checkNotNull(str);
                // Path mode: the non-null check holds because the path was found non-empty above;
                // the path is played with autoplay on.
                myPlayerView.playUrlWithAutoPlay(str, null, true);
            }
        }

        // 预览
        if (isPreview) {
            // Applied in both modes, to whichever view resolvePlayerView returns.
            DMPlayerStandardView playerView4 = resolvePlayerView();
            if (playerView4 != null) {
                playerView4.setDontNeedFullScreenButtonTemp(true);
            }

            DMPlayerStandardView playerStandardView3 = resolvePlayerView();
            if (playerStandardView3 != null) {
                DMPlayerStandardBinding playerBinding3 = playerStandardView3.getBinding();
                if (null != playerBinding3) {
                    android.widget.ImageView btnClose = playerBinding3.back;
                    btnClose.setImageResource(R.drawable.ic_close);
                    ViewUtils.setTint(btnClose, R.color.white);
                }
            }
        }
    }

    private final DMPlayerStandardView resolvePlayerView() {
        // Uses the PlayerManager view only when there is no path and that view exists; otherwise
        // it uses the layout's view, so in path mode the shared player is touched only in
        // onDestroy.
        if (TextUtils.isEmpty(videoPath) && PlayerManager.Companion.getInstance().getPlayerView() != null) {
            return PlayerManager.Companion.getInstance().getPlayerView();
        }
        VideoFullScreenBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding1 = null;
        }
        return binding1.playerView;
    }

    @Override
    public void onDestroy() {
        VideoFullScreenBinding videoFullScreenBinding = this.binding;
        if (videoFullScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoFullScreenBinding = null;
        }
        // Detaches the PlayerManager's view from this root before the manager is released.
        videoFullScreenBinding.getRoot().removeView(PlayerManager.Companion.getInstance().getPlayerView());

        DMPlayerStandardView playerView = resolvePlayerView();
        if (null != playerView) {
            playerView.removeListener(playerCallback);
        }
        // Releases the PlayerManager singleton in both modes, after the callback has been removed.
        PlayerManager.Companion.getInstance().release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pauses only when the activity is not finishing; a finishing activity goes on to
        // onDestroy, which releases the manager.
        if (!isFinishing()) {
            DMPlayerStandardView playerView = resolvePlayerView();
            if (playerView != null) {
                playerView.pausePlayback();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate.
        DMPlayerStandardView playerView = resolvePlayerView();
        if (playerView != null) {
            playerView.resumePlayback();
        }
    }

    /**
     * Hides the overlay layout on each change in control visibility. It then shows or hides the
     * status bar along with the controls, but only when the shared player is landscape or absent.
     * A back click closes the activity.
     */
    public final PlayerCallback playerCallback = new PlayerCallback() {
        @Override
        public void onControlsVisibilityChanged(boolean v) {
            super.onControlsVisibilityChanged(v);

            DMPlayerStandardView resolvePlayerView = resolvePlayerView();
            if (null != resolvePlayerView) {
                resolvePlayerView.getBinding().overlayLayout.setVisibility(View.GONE);
            }
            
            DMPlayerStandardView playerView = PlayerManager.Companion.getInstance().getPlayerView();
            // The landscape check reads the PlayerManager view, not resolvePlayerView; when there
            // is no shared view, the status bar is still toggled.
            if (playerView != null && !playerView.getVideoIsLandscape()) return;

            // Visible controls show the status bar and hidden controls hide it; API 30 and above
            // use the decor view's WindowInsetsController, while older versions clear or add
            // FLAG_FULLSCREEN.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsetsController windowInsetsController = getWindow().getDecorView().getWindowInsetsController();
                if (v) {
                    if (windowInsetsController != null) {
                        windowInsetsController.show(WindowInsets.Type.statusBars());
                    }
                    return;
                }
                if (windowInsetsController != null) {
                    windowInsetsController.hide(WindowInsets.Type.statusBars());
                }
                return;
            }
            if (v) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }

        @Override
        public void onBackClick() {
            super.onBackClick();
            // Closing the activity here leads to onDestroy, which removes the callback and
            // releases the player.
            finish();
        }
    };

}
