/*
 * Binds the activity_metronme_setting screen, exposing its LinearLayout root and six children: a
 * SwitchCompat, a SeekBar, a timbre container and its text, a nested title binding and v1. The
 * one-argument inflate delegates with no parent. The three-argument inflate creates the view and
 * calls bind. bind resolves each child in declaration order, stopping at the first absent one with
 * an exception that names it. The fields are final, so the binding holds the views found when bind
 * ran.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.garlavio.doriff.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MetronomeSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchCompat shockSwitch;

  @NonNull
  public final SeekBar soundSeekBar;

  @NonNull
  public final LinearLayout timbreLayout;

  @NonNull
  public final TextView timbreText;

  @NonNull
  public final TitleBinding titleLayout;

  @NonNull
  public final TextView v1;

  public MetronomeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat shockSwitch, @NonNull SeekBar soundSeekBar,
      @NonNull LinearLayout timbreLayout, @NonNull TextView timbreText,
      @NonNull TitleBinding titleLayout, @NonNull TextView v1) {
    this.rootView = rootView;
    this.shockSwitch = shockSwitch;
    this.soundSeekBar = soundSeekBar;
    this.timbreLayout = timbreLayout;
    this.timbreText = timbreText;
    this.titleLayout = titleLayout;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetronomeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached, with no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetronomeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only guides the root's layout params here; adding the root to it is a
    // separate, optional step.
    View root = inflater.inflate(R.layout.activity_metronme_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetronomeSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.shock_switch;
      SwitchCompat shockSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (shockSwitch == null) {
        break missingId;
      }

      id = R.id.sound_seek_bar;
      SeekBar soundSeekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (soundSeekBar == null) {
        break missingId;
      }

      id = R.id.timbre_layout;
      LinearLayout timbreLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (timbreLayout == null) {
        break missingId;
      }

      id = R.id.timbre_text;
      TextView timbreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timbreText == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title_layout child is wrapped by TitleBinding.bind and stored as titleLayout, so the
      // field's type is the nested binding rather than a View.
      TitleBinding titleBinding = TitleBinding.bind(titleLayout);

      id = R.id.v1;
      TextView v1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // Reached only when all six children are found; the root cast demands a LinearLayout.
      return new MetronomeSettingBinding((LinearLayout) rootView, shockSwitch, soundSeekBar,
          timbreLayout, timbreText, titleBinding, v1);
    }
    // For example, a layout with shock_switch and sound_seek_bar but no timbre_layout reports the
    // timbre_layout resource name, since id was set just before that break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
