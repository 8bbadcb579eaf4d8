/*
 * Binds the activity_drum_bpm_settings layout, exposing four step buttons, the bpm text, its
 * change area, the meter field and a nested title bar as final fields. bind searches for each
 * child beneath the LinearLayout root in a fixed order, stops at the first one absent and throws
 * with its resource name. The title child is not stored directly. Its view is passed to
 * TitleBarBinding2.bind, and the binding that call returns is kept instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;

public final class DrumBpmSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final YYButton addOneButton;

  @NonNull
  public final YYButton addTenButton;

  @NonNull
  public final TextView bpm;

  @NonNull
  public final YYLinearLayout bpmChangeArea;

  @NonNull
  public final EditText meter;

  @NonNull
  public final YYButton minusOneButton;

  @NonNull
  public final YYButton minusTenButton;

  /**
   * Holds the binding that TitleBarBinding2.bind returned for the title child, not the raw view.
   */
  @NonNull
  public final TitleBarBinding2 titleBar;

  public DrumBpmSettingsBinding(@NonNull LinearLayout rootView, @NonNull YYButton addOneButton,
      @NonNull YYButton addTenButton, @NonNull TextView bpm,
      @NonNull YYLinearLayout bpmChangeArea, @NonNull EditText meter,
      @NonNull YYButton minusOneButton, @NonNull YYButton minusTenButton,
      @NonNull TitleBarBinding2 titleBar) {
    this.rootView = rootView;
    this.addOneButton = addOneButton;
    this.addTenButton = addTenButton;
    this.bpm = bpm;
    this.bpmChangeArea = bpmChangeArea;
    this.meter = meter;
    this.minusOneButton = minusOneButton;
    this.minusTenButton = minusTenButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrumBpmSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrumBpmSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching happens separately below, and
    // only then must parent be non-null.
    View root = inflater.inflate(R.layout.activity_drum_bpm_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrumBpmSettingsBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Example: with add_1 present and add_10 missing, id ends as R.id.add_10 and the thrown
      // message names that resource. Nothing after it is looked up.
      id = R.id.add_1;
      YYButton addOneButton = ViewBindings.findChildViewById(rootView, id);
      if (addOneButton == null) {
        break missingId;
      }

      id = R.id.add_10;
      YYButton addTenButton = ViewBindings.findChildViewById(rootView, id);
      if (addTenButton == null) {
        break missingId;
      }

      id = R.id.bpm;
      TextView bpm = ViewBindings.findChildViewById(rootView, id);
      if (bpm == null) {
        break missingId;
      }

      id = R.id.bpm_change_area;
      YYLinearLayout bpmChangeArea = ViewBindings.findChildViewById(rootView, id);
      if (bpmChangeArea == null) {
        break missingId;
      }

      id = R.id.meter;
      EditText meter = ViewBindings.findChildViewById(rootView, id);
      if (meter == null) {
        break missingId;
      }

      id = R.id.minus_1;
      YYButton minusOneButton = ViewBindings.findChildViewById(rootView, id);
      if (minusOneButton == null) {
        break missingId;
      }

      id = R.id.minus_10;
      YYButton minusTenButton = ViewBindings.findChildViewById(rootView, id);
      if (minusTenButton == null) {
        break missingId;
      }

      id = R.id.title;
      // Typed as plain View because it is handed on to TitleBarBinding2.bind instead of being
      // stored.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after the null check, so TitleBarBinding2.bind never receives null from here.
      // Anything it throws passes straight out of this bind.
      TitleBarBinding2 binding_titleBar = TitleBarBinding2.bind(titleBar);

      return new DrumBpmSettingsBinding((LinearLayout) rootView, addOneButton, addTenButton, bpm,
          bpmChangeArea, meter, minusOneButton, minusTenButton, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
