/*
 * Binds fragment_drum_practice_types, whose LinearLayout root holds one required RecyclerView.
 * inflate inflates without attaching, optionally adds the root to parent, and calls bind, which
 * finds the list by id or throws a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class DrumPracticeTypesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * recyclerList is looked up under R.id.list; with only one lookup, that id is the only one the
   * error message can name.
   */
  @NonNull
  public final RecyclerView recyclerList;

  public DrumPracticeTypesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerList) {
    this.rootView = rootView;
    this.recyclerList = recyclerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrumPracticeTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_drum_practice_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrumPracticeTypesBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new DrumPracticeTypesBinding((LinearLayout) rootView, recyclerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
