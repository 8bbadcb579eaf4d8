/*
 * Binds one row of layout_g1_custom_chord_mapping_list_item: an index label, three name buttons
 * and a YYLinearLayout with the names ID. Every ID carries the layout's name as a prefix, unlike
 * the short IDs in the other bindings. inflate creates the row and passes it to bind, which
 * resolves each view in field order and throws with the resource name of the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class G1CustomChordMappingListItemBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView index;

  /**
   * name0, name1 and name2 map to the IDs ending _name_0, _name_1 and _name_2 in that order.
   */
  public final YYButton name0;

  public final YYButton name1;

  public final YYButton name2;

  public final YYLinearLayout names;

  public G1CustomChordMappingListItemBinding(LinearLayout root, TextView index, YYButton name0,
      YYButton name1, YYButton name2, YYLinearLayout names) {
    this.root = root;
    this.index = index;
    this.name0 = name0;
    this.name1 = name1;
    this.name2 = name2;
    this.names = names;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static G1CustomChordMappingListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters; parent must be
    // non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.layout_g1_custom_chord_mapping_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static G1CustomChordMappingListItemBinding bind(View rootView) {
    int id;
    // Lookups follow field order: index, the three buttons, then the names layout; if several are
    // absent, only the first in that order is named in the exception.
    missingId: {
      id = R.id.g1_custom_chord_mapping_list_item_index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.g1_custom_chord_mapping_list_item_name_0;
      YYButton name0 = ViewBindings.findChildViewById(rootView, id);
      if (name0 == null) {
        break missingId;
      }

      id = R.id.g1_custom_chord_mapping_list_item_name_1;
      YYButton name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.g1_custom_chord_mapping_list_item_name_2;
      YYButton name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.g1_custom_chord_mapping_list_item_names;
      YYLinearLayout names = ViewBindings.findChildViewById(rootView, id);
      if (names == null) {
        break missingId;
      }

      // The cast assumes the row's root is a LinearLayout; another root type throws
      // ClassCastException here.
      return new G1CustomChordMappingListItemBinding((LinearLayout) rootView, index, name0, name1,
          name2, names);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
