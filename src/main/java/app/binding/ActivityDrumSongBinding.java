/*
 * Holds typed references to the views of the activity_drum_song layout, so callers avoid repeated
 * id lookups. inflate builds the view tree, optionally adds it to a parent, and hands the root to
 * bind. bind finds fourteen children in a fixed order and wraps the title child in a
 * TitleBarBinding2. It then either returns the filled holder or throws, naming the first id it
 * could not find. All fields are final and set once in the constructor, and getRoot returns the
 * ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class ActivityDrumSongBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final LinearLayout buttonsWhenResourcesReady;

  @NonNull
  public final YYButton challenge;

  @NonNull
  public final ConstraintLayout challengeLayout;

  @NonNull
  public final TextView comboValue;

  @NonNull
  public final TextView correctPercent;

  @NonNull
  public final YYButton download;

  @NonNull
  public final YYButton learnToPlay;

  @NonNull
  public final YYButton practice;

  @NonNull
  public final LinearLayout recordLayout;

  @NonNull
  public final TextView scoreValue;

  @NonNull
  public final LinearLayout starLayout;

  /**
   * Not a view but the binding built from the title child, so the title bar's own views are
   * reached through this object.
   */
  @NonNull
  public final TitleBarBinding2 title;

  @NonNull
  public final FrameLayout webViewContainer;

  public ActivityDrumSongBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonsLayout, @NonNull LinearLayout buttonsWhenResourcesReady,
      @NonNull YYButton challenge, @NonNull ConstraintLayout challengeLayout,
      @NonNull TextView comboValue, @NonNull TextView correctPercent, @NonNull YYButton download,
      @NonNull YYButton learnToPlay, @NonNull YYButton practice,
      @NonNull LinearLayout recordLayout, @NonNull TextView scoreValue,
      @NonNull LinearLayout starLayout, @NonNull TitleBarBinding2 title,
      @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.buttonsWhenResourcesReady = buttonsWhenResourcesReady;
    this.challenge = challenge;
    this.challengeLayout = challengeLayout;
    this.comboValue = comboValue;
    this.correctPercent = correctPercent;
    this.download = download;
    this.learnToPlay = learnToPlay;
    this.practice = practice;
    this.recordLayout = recordLayout;
    this.scoreValue = scoreValue;
    this.starLayout = starLayout;
    this.title = title;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrumSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrumSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still supplies layout
    // params for the root while the addView below does the attaching. With attachToParent true, a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_drum_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrumSongBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups run in a fixed order and the first null breaks out, so only the first absent id is
    // reported. For example, if download is absent, id is R.id.download when the break fires, and
    // the six views found before it are discarded.
    missingId: {
      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.buttons_when_resources_ready;
      LinearLayout buttonsWhenResourcesReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonsWhenResourcesReady == null) {
        break missingId;
      }

      id = R.id.challenge;
      YYButton challenge = ViewBindings.findChildViewById(rootView, id);
      if (challenge == null) {
        break missingId;
      }

      id = R.id.challenge_layout;
      ConstraintLayout challengeLayout = ViewBindings.findChildViewById(rootView, id);
      if (challengeLayout == null) {
        break missingId;
      }

      id = R.id.combo_value;
      TextView comboValue = ViewBindings.findChildViewById(rootView, id);
      if (comboValue == null) {
        break missingId;
      }

      id = R.id.correct_percent;
      TextView correctPercent = ViewBindings.findChildViewById(rootView, id);
      if (correctPercent == null) {
        break missingId;
      }

      id = R.id.download;
      YYButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.learn_to_play;
      YYButton learnToPlay = ViewBindings.findChildViewById(rootView, id);
      if (learnToPlay == null) {
        break missingId;
      }

      id = R.id.practice;
      YYButton practice = ViewBindings.findChildViewById(rootView, id);
      if (practice == null) {
        break missingId;
      }

      id = R.id.record_layout;
      LinearLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.score_value;
      TextView scoreValue = ViewBindings.findChildViewById(rootView, id);
      if (scoreValue == null) {
        break missingId;
      }

      id = R.id.star_layout;
      LinearLayout starLayout = ViewBindings.findChildViewById(rootView, id);
      if (starLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Called before web_view_container is checked, so any exception thrown inside
      // TitleBarBinding2.bind leaves this method before that last lookup runs.
      TitleBarBinding2 binding_title = TitleBarBinding2.bind(title);

      id = R.id.web_view_container;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every child is found, so a root of another
      // type fails here with ClassCastException rather than at the start.
      return new ActivityDrumSongBinding((ConstraintLayout) rootView, buttonsLayout,
          buttonsWhenResourcesReady, challenge, challengeLayout, comboValue, correctPercent,
          download, learnToPlay, practice, recordLayout, scoreValue, starLayout, binding_title,
          webViewContainer);
    }
    // Only reachable by a break, with id left at the failing lookup. getResourceName gives its
    // package:type/entry name, and itself throws Resources.NotFoundException if the root's
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
