/*
 * Binds a screen with two buttons and two included sub-layouts, each wrapped in its own nested
 * binding. There is no inflate method, so callers must pass a root that is already inflated. bind
 * finds each child by id, throwing for the first one missing, and builds the nested bindings as it
 * goes.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class CylaRixBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YYButton set1Button;

  @NonNull
  public final YYButton set2Button;

  @NonNull
  public final ADSRBinding trackSample;

  @NonNull
  public final NoteSettingsBinding trackStandard;

  public CylaRixBinding(@NonNull ConstraintLayout rootView, @NonNull YYButton set1Button,
      @NonNull YYButton set2Button, @NonNull ADSRBinding trackSample,
      @NonNull NoteSettingsBinding trackStandard) {
    this.rootView = rootView;
    this.set1Button = set1Button;
    this.set2Button = set2Button;
    this.trackSample = trackSample;
    this.trackStandard = trackStandard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CylaRixBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout id set1 is stored in the field set1Button, and set2 likewise in set2Button.
      id = R.id.set1;
      YYButton set1Button = ViewBindings.findChildViewById(rootView, id);
      if (set1Button == null) {
        break missingId;
      }

      id = R.id.set2;
      YYButton set2Button = ViewBindings.findChildViewById(rootView, id);
      if (set2Button == null) {
        break missingId;
      }

      id = R.id.track_sample;
      View trackSample = ViewBindings.findChildViewById(rootView, id);
      if (trackSample == null) {
        break missingId;
      }
      // The included view is checked by ADSRBinding.bind before track_standard is looked up.
      // Anything that bind throws propagates out of this method unchanged.
      ADSRBinding binding_trackSample = ADSRBinding.bind(trackSample);

      id = R.id.track_standard;
      View trackStandard = ViewBindings.findChildViewById(rootView, id);
      if (trackStandard == null) {
        break missingId;
      }
      NoteSettingsBinding binding_trackStandard = NoteSettingsBinding.bind(trackStandard);

      // The cast requires the root to be a ConstraintLayout.
      return new CylaRixBinding((ConstraintLayout) rootView, set1Button, set2Button,
          binding_trackSample, binding_trackStandard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
