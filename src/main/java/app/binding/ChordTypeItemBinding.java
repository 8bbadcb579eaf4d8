/*
 * Wraps the chord type item layout, whose root is itself a YYButton, in a binding that exposes
 * that button as its only view; inflate creates the view from the layout resource and bind wraps
 * an existing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class ChordTypeItemBinding implements ViewBinding {
  @NonNull
  public final YYButton rootView;

  public ChordTypeItemBinding(@NonNull YYButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public YYButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ChordTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chord_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChordTypeItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the given view is not a YYButton, so bind accepts
    // only a view whose root has that type.
    return new ChordTypeItemBinding((YYButton) rootView);
  }
}
