/*
 * Binds fragment_ded260_midi: a ConstraintLayout root with two included layouts, wrapped in
 * CyneLixItemBinding and MidiSwitchBinding, plus a list LinearLayout and a reset button. bind
 * resolves the four children in a fixed order and builds each nested binding as soon as its view
 * is found. Every miss is routed to one shared exception. inflate inflates without attaching, adds
 * the tree to the parent only on request, then binds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class Ded260MidiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CyneLixItemBinding cyneLixLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final MidiSwitchBinding midiSwitchLayout;

  @NonNull
  public final YYButton reset;

  public Ded260MidiBinding(@NonNull ConstraintLayout rootView,
      @NonNull CyneLixItemBinding cyneLixLayout, @NonNull LinearLayout listLayout,
      @NonNull MidiSwitchBinding midiSwitchLayout, @NonNull YYButton reset) {
    this.rootView = rootView;
    this.cyneLixLayout = cyneLixLayout;
    this.listLayout = listLayout;
    this.midiSwitchLayout = midiSwitchLayout;
    this.reset = reset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ded260MidiBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The field cyneLixLayout is found under the id drum_pad_layout, so the names differ, and a
      // missing view here is reported as drum_pad_layout.
      id = R.id.drum_pad_layout;
      View cyneLixLayout = ViewBindings.findChildViewById(rootView, id);
      if (cyneLixLayout == null) {
        break missingId;
      }
      // Nested bindings are made before the next lookup, so an exception inside
      // CyneLixItemBinding.bind surfaces before list_layout is even searched.
      CyneLixItemBinding binding_cyneLixLayout = CyneLixItemBinding.bind(cyneLixLayout);

      id = R.id.list_layout;
      LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.midi_switch_layout;
      View midiSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (midiSwitchLayout == null) {
        break missingId;
      }
      // midi_switch_layout follows the same include pattern: the raw view is checked for null
      // here, and its own binding does the inner lookups.
      MidiSwitchBinding binding_midiSwitchLayout = MidiSwitchBinding.bind(midiSwitchLayout);

      id = R.id.reset;
      YYButton reset = (YYButton) ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      return new Ded260MidiBinding((ConstraintLayout) rootView, binding_cyneLixLayout, listLayout,
          binding_midiSwitchLayout, reset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static Ded260MidiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_ded260_midi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
