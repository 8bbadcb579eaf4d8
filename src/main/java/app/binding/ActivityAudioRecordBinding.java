/*
 * Wraps the audio-recording screen's inflated layout in one object that holds the root and fifteen
 * final references to child views or nested bindings, so callers reach them without repeated
 * lookups. Both inflate overloads build the tree from activity_audio_record and hand the root to
 * bind. bind looks up each required id in a fixed order, casts each view to its expected type, and
 * wraps the title include in a TitleBinding. The instance is created only after every lookup
 * succeeds, and the first absent id aborts binding with a NullPointerException naming that id. The
 * fields are never reassigned, so the binding stays tied to the one tree it was made from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.base.view.CircleDotView;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYFrameLayout;
import com.garlavio.ui.views.YYLinearLayout;
import com.garlavio.ui.views.YYRoundedImageView;
import com.garlavio.views.RecordingWaveView;

public final class ActivityAudioRecordBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.v0, not from an id of its own name; bind passes it through the constructor's
   * thirteenth parameter.
   */
  @NonNull
  public final View dividerView;

  /**
   * Bound from R.id.v1 and cast to CircleDotView in bind.
   */
  @NonNull
  public final CircleDotView dotView;

  @NonNull
  public final TextView inspirationView;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final YYLinearLayout playLayout;

  @NonNull
  public final TextView playText;

  @NonNull
  public final YYRoundedImageView playView;

  @NonNull
  public final AppCompatImageView recordView;

  @NonNull
  public final TextView recordedTime;

  @NonNull
  public final ConstraintLayout recordingLayout;

  /**
   * Bound from R.id.save; the field name adds a Layout suffix.
   */
  @NonNull
  public final YYLinearLayout saveLayout;

  @NonNull
  public final RecordingWaveView soundWaveView;

  /**
   * A nested binding over the view with R.id.title; TitleBinding.bind resolves its inner views,
   * not this class.
   */
  @NonNull
  public final TitleBinding titleBar;

  @NonNull
  public final TextView v2;

  @NonNull
  public final YYFrameLayout v3;

  /**
   * Parameter order differs from field order because dividerView and dotView come after titleBar.
   * Several parameters share a type (five are TextView), so the compiler will not catch a
   * positional swap; callers must follow this list exactly, as bind does.
   */
  public ActivityAudioRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView inspirationView, @NonNull TextView phoneView,
      @NonNull YYLinearLayout playLayout, @NonNull TextView playText,
      @NonNull YYRoundedImageView playView, @NonNull AppCompatImageView recordView,
      @NonNull TextView recordedTime, @NonNull ConstraintLayout recordingLayout,
      @NonNull YYLinearLayout saveLayout, @NonNull RecordingWaveView soundWaveView,
      @NonNull TitleBinding titleBar, @NonNull View dividerView, @NonNull CircleDotView dotView,
      @NonNull TextView v2, @NonNull YYFrameLayout v3) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.dotView = dotView;
    this.inspirationView = inspirationView;
    this.phoneView = phoneView;
    this.playLayout = playLayout;
    this.playText = playText;
    this.playView = playView;
    this.recordView = recordView;
    this.recordedTime = recordedTime;
    this.recordingLayout = recordingLayout;
    this.saveLayout = saveLayout;
    this.soundWaveView = soundWaveView;
    this.titleBar = titleBar;
    this.v2 = v2;
    this.v3 = v3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), so the tree gets no layout params from a parent
   * and is left detached.
   */
  @NonNull
  public static ActivityAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params.
    // Attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_audio_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves inspiration, phone, play_layout, play_text, play_view, record_view, recorded_time,
   * recording_layout, save, sound_wave_view, title, v0, v1, v2 and v3 in that order, stopping at
   * the first one missing. For example, if the tree has inspiration but no phone, the second check
   * breaks with id set to R.id.phone, and phone is named even if later ids are absent too. A view
   * present with the wrong class fails its cast with ClassCastException instead.
   */
  @NonNull
  public static ActivityAudioRecordBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and landing on
    // the throw below; the block itself always ends in return.
    missingId: {
      id = R.id.inspiration;
      TextView inspiration = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inspiration == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.play_layout;
      YYLinearLayout playLayout = (YYLinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.play_text;
      TextView playText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (playText == null) {
        break missingId;
      }

      id = R.id.play_view;
      YYRoundedImageView playView = (YYRoundedImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.record_view;
      AppCompatImageView recordView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.recorded_time;
      TextView recordedTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recordedTime == null) {
        break missingId;
      }

      id = R.id.recording_layout;
      ConstraintLayout recordingLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recordingLayout == null) {
        break missingId;
      }

      id = R.id.save;
      YYLinearLayout save = (YYLinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.sound_wave_view;
      RecordingWaveView soundWaveView = (RecordingWaveView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (soundWaveView == null) {
        break missingId;
      }

      id = R.id.title;
      View titleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Runs before the v0 lookup, so anything TitleBinding.bind throws surfaces ahead of the
      // checks on the remaining ids.
      TitleBinding titleBar = TitleBinding.bind(titleView);

      id = R.id.v0;
      View v0 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      id = R.id.v1;
      CircleDotView v1 = (CircleDotView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      TextView v2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      YYFrameLayout v3 = (YYFrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found, so a wrong root
      // type surfaces here as ClassCastException. The v0 and v1 views fill dividerView and
      // dotView.
      return new ActivityAudioRecordBinding((ConstraintLayout) rootView, inspiration, phone,
          playLayout, playText, playView, recordView, recordedTime, recordingLayout, save,
          soundWaveView, titleBar, v0, v1, v2, v3);
    }
    // getResourceName turns the numeric id into its package:type/entry name. This line is reached
    // only through a break, so id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
