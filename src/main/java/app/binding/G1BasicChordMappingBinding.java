/*
 * Binds the fragment_g1_basic_chord_mapping layout, whose root is itself the RecyclerView, so
 * there are no child lookups and getRoot returns the list directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlavio.doriff.R;

public final class G1BasicChordMappingBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  public G1BasicChordMappingBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static G1BasicChordMappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_g1_basic_chord_mapping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static G1BasicChordMappingBinding bind(@NonNull View rootView) {
    // With no child ids to check, this null test is the only guard; the root is then cast, so a
    // root that is not a RecyclerView throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new G1BasicChordMappingBinding((RecyclerView) rootView);
  }
}
