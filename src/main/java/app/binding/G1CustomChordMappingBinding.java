/*
 * Binds fragment_g1_custom_chord_mapping, whose root is itself a RecyclerView, so no children are
 * looked up and the binding holds only the cast root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;

public final class G1CustomChordMappingBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  public G1CustomChordMappingBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static G1CustomChordMappingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root passed in is not a RecyclerView. A null root
    // is rejected earlier with the message "rootView".
    return new G1CustomChordMappingBinding((RecyclerView) rootView);
  }

  @NonNull
  public static G1CustomChordMappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_g1_custom_chord_mapping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
