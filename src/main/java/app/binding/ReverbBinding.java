/*
 * Binds an effect settings panel rooted in a LinearLayout, with name and seekbar rows, a mode
 * selector, a reset button and line, a title and an embedded switch. inflate builds the tree and
 * passes its root to bind, which resolves each child by ID. The switch is found as a plain View
 * and then handed to MidiSwitchBinding.bind, so this binding holds a nested binding rather than
 * the view itself. The first absent ID ends binding with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYConstraintLayout;

public final class ReverbBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemNameLayout;

  @NonNull
  public final LinearLayout itemSeekbarLayout;

  @NonNull
  public final YYConstraintLayout modeLayout;

  @NonNull
  public final AppCompatImageView modeMoreIcon;

  @NonNull
  public final TextView modeName;

  @NonNull
  public final YYButton reset;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View resetLine;

  /**
   * A nested binding for the view with ID reverb_switch_layout. The switch's own views are reached
   * through this object.
   */
  @NonNull
  public final MidiSwitchBinding reverbSwitch;

  @NonNull
  public final TextView title;

  public ReverbBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemNameLayout,
      @NonNull LinearLayout itemSeekbarLayout, @NonNull YYConstraintLayout modeLayout,
      @NonNull AppCompatImageView modeMoreIcon, @NonNull TextView modeName, @NonNull YYButton reset,
      @NonNull View resetLine, @NonNull MidiSwitchBinding reverbSwitch, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemNameLayout = itemNameLayout;
    this.itemSeekbarLayout = itemSeekbarLayout;
    this.modeLayout = modeLayout;
    this.modeMoreIcon = modeMoreIcon;
    this.modeName = modeName;
    this.reset = reset;
    this.resetLine = resetLine;
    this.reverbSwitch = reverbSwitch;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReverbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated with the parent for layout parameters only and is attached below on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reverb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReverbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_name_layout;
      LinearLayout itemNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemNameLayout == null) {
        break missingId;
      }

      id = R.id.item_seekbar_layout;
      LinearLayout itemSeekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemSeekbarLayout == null) {
        break missingId;
      }

      id = R.id.mode_layout;
      YYConstraintLayout modeLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.mode_more_icon;
      AppCompatImageView modeMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (modeMoreIcon == null) {
        break missingId;
      }

      id = R.id.mode_name;
      TextView modeName = ViewBindings.findChildViewById(rootView, id);
      if (modeName == null) {
        break missingId;
      }

      id = R.id.reset;
      YYButton reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.reset_line;
      View resetLine = ViewBindings.findChildViewById(rootView, id);
      if (resetLine == null) {
        break missingId;
      }

      // The ID name, reverb_switch_layout, differs from the field name reverbSwitch.
      id = R.id.reverb_switch_layout;
      View reverbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (reverbSwitch == null) {
        break missingId;
      }
      // This call runs before the title lookup, so any failure raised inside
      // MidiSwitchBinding.bind surfaces ahead of a missing title. The nested bind receives the
      // switch's root, not this panel's root.
      MidiSwitchBinding binding_reverbSwitch = MidiSwitchBinding.bind(reverbSwitch);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The panel root must be a LinearLayout, or this cast throws ClassCastException.
      return new ReverbBinding((LinearLayout) rootView, itemNameLayout, itemSeekbarLayout,
          modeLayout, modeMoreIcon, modeName, reset, resetLine, binding_reverbSwitch, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
