/*
 * Binds the activity_medo_song_settings layout: a root LinearLayout with eleven required child
 * references, ten of them plain views and one title bar wrapped by TitleBarBinding2. inflate
 * builds the tree and passes it to bind. bind checks ids from R.id.add_1 to R.id.title in a fixed
 * order and either returns a binding with every field set or throws a NullPointerException naming
 * the first id not found. No field here is optional.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYFrameLayout;
import com.garlavio.ui.views.YYLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MedoSongSettingsBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * add1Button and minus1Button are YYFrameLayout while add10Button and minus10Button are
   * YYButton, so the two pairs expose different view APIs.
   */
  public final YYFrameLayout add1Button;

  public final YYButton add10Button;

  public final TextView bpmText;

  public final YYLinearLayout bpmChangeArea;

  /**
   * keyNumbers and keyNumbers2 are looked up under separate ids, R.id.key_numbers and
   * R.id.key_numbers2, and both must be present.
   */
  public final LinearLayout keyNumbers;

  public final LinearLayout keyNumbers2;

  public final YYFrameLayout minus1Button;

  public final YYButton minus10Button;

  public final YYLinearLayout modesLayout;

  public final SwitchCompat tempoSwitch;

  public final TitleBarBinding2 titleBar;

  /**
   * Stores every argument unchanged with no null checks; bind is the method that guarantees
   * non-null values.
   */
  public MedoSongSettingsBinding(LinearLayout rootView,
      YYFrameLayout add1Button, YYButton add10Button,
      TextView bpmText, YYLinearLayout bpmChangeArea,
      LinearLayout keyNumbers, LinearLayout keyNumbers2,
      YYFrameLayout minus1Button, YYButton minus10Button,
      YYLinearLayout modesLayout, SwitchCompat tempoSwitch,
      TitleBarBinding2 titleBar) {
    this.rootView = rootView;
    this.add1Button = add1Button;
    this.add10Button = add10Button;
    this.bpmText = bpmText;
    this.bpmChangeArea = bpmChangeArea;
    this.keyNumbers = keyNumbers;
    this.keyNumbers2 = keyNumbers2;
    this.minus1Button = minus1Button;
    this.minus10Button = minus10Button;
    this.modesLayout = modesLayout;
    this.tempoSwitch = tempoSwitch;
    this.titleBar = titleBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the caller to place getRoot() on screen.
   */
  public static MedoSongSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MedoSongSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_medo_song_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MedoSongSettingsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.add_1;
      YYFrameLayout add1Button = (YYFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (add1Button == null) {
        break missingId;
      }

      id = R.id.add_10;
      YYButton add10Button = (YYButton) ViewBindings.findChildViewById(rootView, id);
      if (add10Button == null) {
        break missingId;
      }

      id = R.id.bpm;
      TextView bpmText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bpmText == null) {
        break missingId;
      }

      id = R.id.bpm_change_area;
      YYLinearLayout bpmChangeArea = (YYLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bpmChangeArea == null) {
        break missingId;
      }

      id = R.id.key_numbers;
      LinearLayout keyNumbers = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (keyNumbers == null) {
        break missingId;
      }

      id = R.id.key_numbers2;
      LinearLayout keyNumbers2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (keyNumbers2 == null) {
        break missingId;
      }

      id = R.id.minus_1;
      YYFrameLayout minus1Button = (YYFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (minus1Button == null) {
        break missingId;
      }

      id = R.id.minus_10;
      YYButton minus10Button = (YYButton) ViewBindings.findChildViewById(rootView, id);
      if (minus10Button == null) {
        break missingId;
      }

      id = R.id.modes_layout;
      YYLinearLayout modesLayout = (YYLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (modesLayout == null) {
        break missingId;
      }

      id = R.id.tempo_switch;
      SwitchCompat tempoSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (tempoSwitch == null) {
        break missingId;
      }

      // The title view is null-checked before TitleBarBinding2.bind sees it, so a missing title is
      // reported under R.id.title.
      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      TitleBarBinding2 titleBar = TitleBarBinding2.bind(titleView);

      // If the root is not a LinearLayout, this cast throws ClassCastException even when every
      // child was found.
      return new MedoSongSettingsBinding((LinearLayout) rootView, add1Button, add10Button, bpmText,
          bpmChangeArea, keyNumbers, keyNumbers2, minus1Button, minus10Button, modesLayout,
          tempoSwitch, titleBar);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null; for
    // example, if bpmText's view is absent, the message carries the resource name of R.id.bpm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
