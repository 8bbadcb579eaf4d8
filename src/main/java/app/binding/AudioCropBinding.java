/*
 * Holds typed references to the views of the audio crop screen, so callers read fields instead of
 * looking views up by ID. Either inflate overload creates the layout and hands its root to bind,
 * which looks up each required child in a fixed order and then calls the constructor. bind can
 * also be called directly on a root inflated elsewhere. All fields are final and set once, and the
 * included title layout is exposed as its own nested binding rather than as a bare view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYFrameLayout;
import com.garlavio.ui.views.YYLinearLayout;
import com.garlavio.views.SoundWaveView;

/**
 * View Binding for {@code activity_audio_crop.xml}.
 */
public final class AudioCropBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YYLinearLayout cancel;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final AppCompatImageView playView;

  @NonNull
  public final YYLinearLayout save;

  @NonNull
  public final SoundWaveView soundWaveView;

  @NonNull
  public final TextView startTime;

  /**
   * Holds the binding built by TitleBinding.bind from the view with ID title, so the included
   * layout's children are reached through this object.
   */
  @NonNull
  public final TitleBinding title;

  @NonNull
  public final TextView extraView0;

  @NonNull
  public final TextView extraText1;

  @NonNull
  public final YYFrameLayout extraLayout3;

  public AudioCropBinding(@NonNull ConstraintLayout rootView, @NonNull YYLinearLayout cancel,
      @NonNull TextView endTime, @NonNull AppCompatImageView playView, @NonNull YYLinearLayout save,
      @NonNull SoundWaveView soundWaveView, @NonNull TextView startTime, @NonNull TitleBinding title,
      @NonNull TextView extraView0, @NonNull TextView extraText1,
      @NonNull YYFrameLayout extraLayout3) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.endTime = endTime;
    this.playView = playView;
    this.save = save;
    this.soundWaveView = soundWaveView;
    this.startTime = startTime;
    this.title = title;
    this.extraView0 = extraView0;
    this.extraText1 = extraText1;
    this.extraLayout3 = extraLayout3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching is always left
    // to the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_audio_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioCropBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id naming the first child not
    // found; because lookups run in the order shown, with both cancel and save absent only cancel
    // is reported.
    missingId: {
      id = R.id.cancel;
      YYLinearLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.play_view;
      AppCompatImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.save;
      YYLinearLayout save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.sound_wave_view;
      SoundWaveView soundWaveView = ViewBindings.findChildViewById(rootView, id);
      if (soundWaveView == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Reached only after the title view was found; the field stores this nested binding, not the
      // view itself.
      TitleBinding titleBinding = TitleBinding.bind(title);

      id = R.id.v0;
      TextView extraView0 = ViewBindings.findChildViewById(rootView, id);
      if (extraView0 == null) {
        break missingId;
      }

      id = R.id.v1;
      TextView extraText1 = ViewBindings.findChildViewById(rootView, id);
      if (extraText1 == null) {
        break missingId;
      }

      id = R.id.v3;
      YYFrameLayout extraLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout3 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type fails
      // here with ClassCastException.
      return new AudioCropBinding((ConstraintLayout) rootView, cancel, endTime, playView, save,
          soundWaveView, startTime, titleBinding, extraView0, extraText1, extraLayout3);
    }
    // Reached only through a break. Example: if end_time is absent, the message ends with its
    // resource name in the package:id/end_time form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
