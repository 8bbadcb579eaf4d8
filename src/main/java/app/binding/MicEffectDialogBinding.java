/*
 * Binds a YYConstraintLayout dialog root to a SwitchCompat, a LinearLayout under ID tab_layout and
 * a TextView under ID title. inflate creates the layout detached, attaches it to the parent if
 * asked and returns what bind gives back. bind resolves the three children in order and throws
 * naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYConstraintLayout;

public final class MicEffectDialogBinding implements ViewBinding {
  /** The root view. */
  public final YYConstraintLayout rootView;

  /** The view with ID mic_effect_switch. */
  public final SwitchCompat micEffectSwitch;

  /** The view with ID tab_layout. */
  public final LinearLayout tabLayout;

  /** The view with ID title. */
  public final TextView title;

  public MicEffectDialogBinding(YYConstraintLayout rootView, SwitchCompat micEffectSwitch,
      LinearLayout tabLayout, TextView title) {
    this.rootView = rootView;
    this.micEffectSwitch = micEffectSwitch;
    this.tabLayout = tabLayout;
    this.title = title;
  }

  @Override
  public YYConstraintLayout getRoot() {
    return rootView;
  }

  public static MicEffectDialogBinding bind(View rootView) {
    // The last ID assigned before a break is the one named in the exception.
    int id;
    missingId: {
      id = R.id.mic_effect_switch;
      SwitchCompat micEffectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (micEffectSwitch == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // tab_layout is typed as a LinearLayout here, so a different view class under that ID fails
      // with ClassCastException at this assignment.
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MicEffectDialogBinding((YYConstraintLayout) rootView, micEffectSwitch, tabLayout,
          title);
    }
    // Example: with mic_effect_switch and tab_layout present but no title, the message ends with
    // the resource name of R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MicEffectDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the dialog root itself, which bind needs; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_mic_effext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
