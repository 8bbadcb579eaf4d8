/*
 * Wraps an already inflated view holding a name text and a switch_view SwitchCompat. No inflate
 * methods exist, so callers obtain the view elsewhere and pass it to bind. bind looks up both
 * children and throws naming the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class MidiSwitchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final SwitchCompat switchView;

  public MidiSwitchBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull SwitchCompat switchView) {
    this.rootView = rootView;
    this.name = name;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MidiSwitchBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when name was found. If switch_view is absent, id holds R.id.switch_view for
      // the message.
      id = R.id.switch_view;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not a LinearLayout, even when both
      // children exist.
      return new MidiSwitchBinding((LinearLayout) rootView, name, switchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
