/*
 * Binds the fragment_usb_audio_record layout, a ConstraintLayout root with seventeen required
 * children. Among them are mic_ and record_ prefixed views, nested ConstraintLayouts, a
 * ConstraintLayout Group, a RecordingWaveView2 and a CircleDotView. inflate builds the tree and
 * passes its root to bind. bind resolves the ids one by one in a fixed order. It either returns a
 * binding holding every child or throws a NullPointerException naming the first missing id.
 * Callers then reach each view through a final field without further lookups.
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
import androidx.constraintlayout.widget.Group;

import com.garlavio.base.view.CircleDotView;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYFrameLayout;
import com.garlavio.ui.views.YYRoundedImageView;
import com.garlavio.views.RecordingWaveView2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentUsbAudioRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView filesText;

  @NonNull
  public final AppCompatImageView micIcon;

  @NonNull
  public final ConstraintLayout micLayout;

  @NonNull
  public final AppCompatImageView micSettingIcon;

  @NonNull
  public final TextView micTipsText;

  @NonNull
  public final TextView micTitle;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references rather than
   * holding them as children; bind still finds it by id like any other child.
   */
  @NonNull
  public final Group pauseGroup;

  @NonNull
  public final YYRoundedImageView recordListView;

  @NonNull
  public final TextView recordPauseText;

  @NonNull
  public final AppCompatImageView recordPauseView;

  @NonNull
  public final AppCompatImageView recordView;

  @NonNull
  public final TextView recordedTime;

  @NonNull
  public final ConstraintLayout recordingLayout;

  @NonNull
  public final RecordingWaveView2 soundWaveView;

  @NonNull
  public final View v0;

  @NonNull
  public final CircleDotView v1;

  @NonNull
  public final YYFrameLayout v3;

  /**
   * Takes the seventeen children in the order bind finds them; position, not name, decides which
   * field each argument fills.
   */
  public FragmentUsbAudioRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filesText, @NonNull AppCompatImageView micIcon,
      @NonNull ConstraintLayout micLayout, @NonNull AppCompatImageView micSettingIcon,
      @NonNull TextView micTipsText, @NonNull TextView micTitle, @NonNull Group pauseGroup,
      @NonNull YYRoundedImageView recordListView, @NonNull TextView recordPauseText,
      @NonNull AppCompatImageView recordPauseView, @NonNull AppCompatImageView recordView,
      @NonNull TextView recordedTime, @NonNull ConstraintLayout recordingLayout,
      @NonNull RecordingWaveView2 soundWaveView, @NonNull View v0, @NonNull CircleDotView v1,
      @NonNull YYFrameLayout v3) {
    this.rootView = rootView;
    this.filesText = filesText;
    this.micIcon = micIcon;
    this.micLayout = micLayout;
    this.micSettingIcon = micSettingIcon;
    this.micTipsText = micTipsText;
    this.micTitle = micTitle;
    this.pauseGroup = pauseGroup;
    this.recordListView = recordListView;
    this.recordPauseText = recordPauseText;
    this.recordPauseView = recordPauseView;
    this.recordView = recordView;
    this.recordedTime = recordedTime;
    this.recordingLayout = recordingLayout;
    this.soundWaveView = soundWaveView;
    this.v0 = v0;
    this.v1 = v1;
    this.v3 = v3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsbAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself for bind, while parent, when non-null,
    // supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_usb_audio_record, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsbAudioRecordBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookup order is files_text, the mic_ views, pause_group, the record_ views, recorded_time,
    // recording_layout, sound_wave_view, v0, v1, v3; this order picks which id the error names
    // when several are missing.
    missingId: {
      id = R.id.files_text;
      TextView filesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filesText == null) {
        break missingId;
      }

      id = R.id.mic_icon;
      AppCompatImageView micIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.mic_layout;
      // The search for every id runs from rootView, so a child is found whether or not it sits
      // inside this nested layout.
      ConstraintLayout micLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (micLayout == null) {
        break missingId;
      }

      id = R.id.mic_setting_icon;
      AppCompatImageView micSettingIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (micSettingIcon == null) {
        break missingId;
      }

      id = R.id.mic_tips_text;
      TextView micTipsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (micTipsText == null) {
        break missingId;
      }

      id = R.id.mic_title;
      TextView micTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (micTitle == null) {
        break missingId;
      }

      id = R.id.pause_group;
      // The view under pause_group must be a Group; any other class throws ClassCastException
      // instead of the missing-view error.
      Group pauseGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (pauseGroup == null) {
        break missingId;
      }

      id = R.id.record_list_view;
      YYRoundedImageView recordListView = (YYRoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (recordListView == null) {
        break missingId;
      }

      id = R.id.record_pause_text;
      TextView recordPauseText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recordPauseText == null) {
        break missingId;
      }

      id = R.id.record_pause_view;
      AppCompatImageView recordPauseView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (recordPauseView == null) {
        break missingId;
      }

      id = R.id.record_view;
      AppCompatImageView recordView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.recorded_time;
      TextView recordedTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recordedTime == null) {
        break missingId;
      }

      id = R.id.recording_layout;
      ConstraintLayout recordingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (recordingLayout == null) {
        break missingId;
      }

      id = R.id.sound_wave_view;
      // A view under sound_wave_view that is not a RecordingWaveView2 or a subclass of it fails
      // this cast with ClassCastException.
      RecordingWaveView2 soundWaveView = (RecordingWaveView2) ViewBindings.findChildViewById(rootView, id);
      if (soundWaveView == null) {
        break missingId;
      }

      // This lookup has no cast, so any View class under this id is accepted.
      id = R.id.v0;
      View v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      id = R.id.v1;
      CircleDotView v1 = (CircleDotView) ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // Checked last, so a tree lacking both sound_wave_view and v3 reports sound_wave_view.
      id = R.id.v3;
      YYFrameLayout v3 = (YYFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      // The root cast requires the top element of the layout to be a ConstraintLayout.
      return new FragmentUsbAudioRecordBinding((ConstraintLayout) rootView, filesText, micIcon,
          micLayout, micSettingIcon, micTipsText, micTitle, pauseGroup, recordListView,
          recordPauseText, recordPauseView, recordView, recordedTime, recordingLayout,
          soundWaveView, v0, v1, v3);
    }
    // Example: if every view up to record_view is found but recorded_time is not, id is
    // R.id.recorded_time here and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
