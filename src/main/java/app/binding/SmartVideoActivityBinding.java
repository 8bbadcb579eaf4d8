/*
 * Inflates the activity_smart_video layout and binds seven children: three pause text views and
 * their LinearLayout, a DMPlayerStandardView, a YYButton and a RelativeLayout. The one-argument
 * inflate serves a root with no parent, and both overloads reach bind. bind resolves every child
 * by id in a fixed order or throws for the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.dmplayer.DMPlayerStandardView;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class SmartVideoActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * pausePlayView, pauseReplayView and pauseTunerView share the TextView type, so mixing up their
   * order in the constructor call still compiles.
   */
  @NonNull
  public final TextView pausePlayView;

  @NonNull
  public final TextView pauseReplayView;

  @NonNull
  public final LinearLayout pauseShowLayout;

  @NonNull
  public final TextView pauseTunerView;

  @NonNull
  public final DMPlayerStandardView playerView;

  @NonNull
  public final YYButton skip;

  @NonNull
  public final RelativeLayout skipLayout;

  public SmartVideoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pausePlayView, @NonNull TextView pauseReplayView,
      @NonNull LinearLayout pauseShowLayout, @NonNull TextView pauseTunerView,
      @NonNull DMPlayerStandardView playerView, @NonNull YYButton skip,
      @NonNull RelativeLayout skipLayout) {
    this.rootView = rootView;
    this.pausePlayView = pausePlayView;
    this.pauseReplayView = pauseReplayView;
    this.pauseShowLayout = pauseShowLayout;
    this.pauseTunerView = pauseTunerView;
    this.playerView = playerView;
    this.skip = skip;
    this.skipLayout = skipLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a standalone root with no container layout params and skip the
    // addView branch.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent, when present, only supplies layout params, and
    // attachToParent true needs it non-null for addView.
    View root = inflater.inflate(R.layout.activity_smart_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartVideoActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so leaving the block by break means id identifies the
    // first view, in this order, that was not found.
    missingId: {
      id = R.id.pause_play_view;
      TextView pausePlayView = ViewBindings.findChildViewById(rootView, id);
      if (pausePlayView == null) {
        break missingId;
      }

      id = R.id.pause_replay_view;
      TextView pauseReplayView = ViewBindings.findChildViewById(rootView, id);
      if (pauseReplayView == null) {
        break missingId;
      }

      id = R.id.pause_show_layout;
      LinearLayout pauseShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (pauseShowLayout == null) {
        break missingId;
      }

      id = R.id.pause_tuner_view;
      TextView pauseTunerView = ViewBindings.findChildViewById(rootView, id);
      if (pauseTunerView == null) {
        break missingId;
      }

      id = R.id.player_view;
      DMPlayerStandardView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.skip;
      // skip and skip_layout are separate required ids, so a layout that has the RelativeLayout
      // but not the button still fails here.
      YYButton skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.skip_layout;
      RelativeLayout skipLayout = ViewBindings.findChildViewById(rootView, id);
      if (skipLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and the arguments follow the constructor's
      // parameter order exactly.
      return new SmartVideoActivityBinding((ConstraintLayout) rootView, pausePlayView,
          pauseReplayView, pauseShowLayout, pauseTunerView, playerView, skip, skipLayout);
    }
    // If pause_show_layout is missing, the two earlier lookups succeed, id is left at
    // R.id.pause_show_layout and the message ends in id/pause_show_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
