/*
 * Binds one row of the G1 basic chord mapping list: a LinearLayout root with an index TextView and
 * a YYButton for the name. Rows come either from inflate, which builds the layout unattached and
 * delegates to bind, or from bind on an existing root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class G1BasicChordMappingItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final YYButton nameButton;

  public G1BasicChordMappingItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView indexText, @NonNull YYButton nameButton) {
    this.rootView = rootView;
    this.indexText = indexText;
    this.nameButton = nameButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static G1BasicChordMappingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; a true attachToParent adds the root afterwards and so needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_g1_basic_chord_mapping_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static G1BasicChordMappingItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids carry a list-item prefix while the fields use shorter names, so search the layout by
    // id. A missing index view is reported before a missing name button.
    missingId: {
      id = R.id.g1_basic_chord_mapping_list_item_index;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.g1_basic_chord_mapping_list_item_name;
      YYButton nameButton = ViewBindings.findChildViewById(rootView, id);
      if (nameButton == null) {
        break missingId;
      }

      // The cast succeeds only if the root view is a LinearLayout.
      return new G1BasicChordMappingItemBinding((LinearLayout) rootView, indexText, nameButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
