package app.binding;

import androidx.appcompat.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.dmplayer.DMPlayerView;
import com.garlavio.doriff.R;

/**
 * Holds the views of the standard player, merged into its DMPlayerStandardView parent.
 */
public final class DMPlayerStandardBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView audioTrackButton;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View bgBottom;

  @NonNull
  public final View bgTop;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView fastForwardHint;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView muteView;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final ImageView play;

  @NonNull
  public final DMPlayerView playerView;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView rewindHint;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView seekTimeText;

  @NonNull
  public final LinearLayout topRightMenuLayout;

  @NonNull
  public final TextView videoTitleInPlayerView;

  @NonNull
  public final ImageView videoTrackButton;

  @NonNull
  public final FrameLayout stateLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final AppCompatImageView definitionView;

  public DMPlayerStandardBinding(@NonNull View rootView, @NonNull ImageView audioTrackButton,
      @NonNull ImageView back, @NonNull View bgBottom, @NonNull View bgTop,
      @NonNull LinearLayout controlLayout, @NonNull ImageView cover,
      @NonNull TextView fastForwardHint, @NonNull ImageView fullscreen,
      @NonNull ProgressBar loading, @NonNull ImageView muteView, @NonNull FrameLayout overlayLayout,
      @NonNull ImageView play, @NonNull DMPlayerView playerView, @NonNull TextView progressText,
      @NonNull TextView rewindHint, @NonNull SeekBar seekBar, @NonNull TextView seekTimeText,
      @NonNull LinearLayout topRightMenuLayout, @NonNull TextView videoTitleInPlayerView,
      @NonNull ImageView videoTrackButton, @NonNull FrameLayout stateLayout,
      @NonNull LinearLayout titleLayout, @NonNull LinearLayout optionLayout,
      @NonNull AppCompatImageView definitionView) {
    this.rootView = rootView;
    this.audioTrackButton = audioTrackButton;
    this.back = back;
    this.bgBottom = bgBottom;
    this.bgTop = bgTop;
    this.controlLayout = controlLayout;
    this.cover = cover;
    this.fastForwardHint = fastForwardHint;
    this.fullscreen = fullscreen;
    this.loading = loading;
    this.muteView = muteView;
    this.overlayLayout = overlayLayout;
    this.play = play;
    this.playerView = playerView;
    this.progressText = progressText;
    this.rewindHint = rewindHint;
    this.seekBar = seekBar;
    this.seekTimeText = seekTimeText;
    this.topRightMenuLayout = topRightMenuLayout;
    this.videoTitleInPlayerView = videoTitleInPlayerView;
    this.videoTrackButton = videoTrackButton;
    this.stateLayout = stateLayout;
    this.titleLayout = titleLayout;
    this.optionLayout = optionLayout;
    this.definitionView = definitionView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DMPlayerStandardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is a merge, so its views go straight into the parent, which becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.dm_player_standard, parent);
    return bind(parent);
  }

  @NonNull
  public static DMPlayerStandardBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.audio_track_button;
      ImageView audioTrackButton = ViewBindings.findChildViewById(rootView, id);
      if (audioTrackButton == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg_bottom;
      View bgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.bg_top;
      View bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.control_layout;
      LinearLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.fast_forward_hint;
      TextView fastForwardHint = ViewBindings.findChildViewById(rootView, id);
      if (fastForwardHint == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mute_view;
      ImageView muteView = ViewBindings.findChildViewById(rootView, id);
      if (muteView == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.player_view;
      DMPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.rewind_hint;
      TextView rewindHint = ViewBindings.findChildViewById(rootView, id);
      if (rewindHint == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seek_time_text;
      TextView seekTimeText = ViewBindings.findChildViewById(rootView, id);
      if (seekTimeText == null) {
        break missingId;
      }

      id = R.id.top_right_menu_layout;
      LinearLayout topRightMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topRightMenuLayout == null) {
        break missingId;
      }

      id = R.id.video_title_in_player_view;
      TextView videoTitleInPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleInPlayerView == null) {
        break missingId;
      }

      id = R.id.video_track_button;
      ImageView videoTrackButton = ViewBindings.findChildViewById(rootView, id);
      if (videoTrackButton == null) {
        break missingId;
      }

      id = R.id.state_layout;
      FrameLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.option_layout;
      LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.definition_view;
      AppCompatImageView definitionView = ViewBindings.findChildViewById(rootView, id);
      if (definitionView == null) {
        break missingId;
      }

      return new DMPlayerStandardBinding((View) rootView, audioTrackButton, back, bgBottom, bgTop,
          controlLayout, cover, fastForwardHint, fullscreen, loading, muteView, overlayLayout, play, playerView, progressText, rewindHint, seekBar, seekTimeText, topRightMenuLayout, videoTitleInPlayerView, videoTrackButton,
          stateLayout, titleLayout, optionLayout, definitionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
