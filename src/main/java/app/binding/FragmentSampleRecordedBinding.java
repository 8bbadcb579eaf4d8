/*
 * Binds the fragment_sample_recorded layout: a ConstraintLayout with start and end time labels, a
 * play image, a sound wave view, two NestedScrollView panels with a LinearLayout tab row, several
 * YYFrameLayout views and two included layouts. The includes are bound as ADSRBinding and
 * NoteSettingsBinding. inflate produces the root and calls bind, which resolves fourteen ids in a
 * fixed order and builds a sub-binding for each include. If any id is absent, bind stops there and
 * throws a NullPointerException with that id's resource name; the binding is built only when every
 * lookup succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYFrameLayout;
import com.garlavio.views.SoundWaveView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSampleRecordedBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final TextView endTime;

  public final YYFrameLayout more;

  public final AppCompatImageView playView;

  public final YYFrameLayout save;

  /**
   * set1Layout and set2Layout are separate scroll panels. Nothing in this class links either of
   * them to setTabLayout.
   */
  public final NestedScrollView set1Layout;

  public final NestedScrollView set2Layout;

  public final LinearLayout setTabLayout;

  public final SoundWaveView soundWaveView;

  public final TextView startTime;

  /**
   * Holds the binding of the included track_sample layout rather than its root view.
   */
  public final ADSRBinding trackSample;

  /**
   * Holds the binding of the included track_standard layout rather than its root view.
   */
  public final NoteSettingsBinding trackStandard;

  public final YYFrameLayout v0;

  public final TextView v1;

  public final TextView v2;

  public FragmentSampleRecordedBinding(ConstraintLayout root, TextView endTime,
      YYFrameLayout more, AppCompatImageView playView,
      YYFrameLayout save, NestedScrollView set1Layout,
      NestedScrollView set2Layout, LinearLayout setTabLayout,
      SoundWaveView soundWaveView, TextView startTime,
      ADSRBinding trackSample, NoteSettingsBinding trackStandard,
      YYFrameLayout v0, TextView v1, TextView v2) {
    this.root = root;
    this.endTime = endTime;
    this.more = more;
    this.playView = playView;
    this.save = save;
    this.set1Layout = set1Layout;
    this.set2Layout = set2Layout;
    this.setTabLayout = setTabLayout;
    this.soundWaveView = soundWaveView;
    this.startTime = startTime;
    this.trackSample = trackSample;
    this.trackStandard = trackStandard;
    this.v0 = v0;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static FragmentSampleRecordedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Passing attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_sample_recorded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSampleRecordedBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run top to bottom. An absent view near the end, such as v2, is reported only after
    // the thirteen before it have all been found.
    missingId: {
      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.more;
      YYFrameLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.play_view;
      AppCompatImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.save;
      YYFrameLayout save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.set1_layout;
      NestedScrollView set1Layout = ViewBindings.findChildViewById(rootView, id);
      if (set1Layout == null) {
        break missingId;
      }

      id = R.id.set2_layout;
      NestedScrollView set2Layout = ViewBindings.findChildViewById(rootView, id);
      if (set2Layout == null) {
        break missingId;
      }

      id = R.id.set_tab_layout;
      LinearLayout setTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (setTabLayout == null) {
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

      // The include root is found by id, then bound as a ADSRBinding, which checks its own
      // children.
      id = R.id.track_sample;
      View trackSample = ViewBindings.findChildViewById(rootView, id);
      if (trackSample == null) {
        break missingId;
      }
      // If ADSRBinding.bind throws, the exception leaves this method as it is. The labeled break
      // and the resource-name message below handle only a null include root.
      ADSRBinding binding_trackSample = ADSRBinding.bind(trackSample);

      id = R.id.track_standard;
      View trackStandard = ViewBindings.findChildViewById(rootView, id);
      if (trackStandard == null) {
        break missingId;
      }
      // Same pattern as track_sample: NoteSettingsBinding.bind runs on the include root, and its
      // failure is not rewrapped here.
      NoteSettingsBinding binding_trackStandard = NoteSettingsBinding.bind(trackStandard);

      id = R.id.v0;
      YYFrameLayout v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      id = R.id.v1;
      TextView v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      TextView v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // Arguments follow the constructor order. The two include fields receive the sub-bindings,
      // not the raw include roots.
      return new FragmentSampleRecordedBinding((ConstraintLayout) rootView, endTime, more, playView,
          save, set1Layout, set2Layout, setTabLayout, soundWaveView, startTime,
          binding_trackSample, binding_trackStandard, v0, v1, v2);
    }
    // Runs only after a break. At that point id names the first of the fourteen lookups that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
