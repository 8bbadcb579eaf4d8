/*
 * Wraps a layout whose root YYButton is the only bound view, so binding needs no child lookups.
 * inflate builds the view and hands it to bind, which only rejects null and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class BasicSoundListItemBinding implements ViewBinding {
  /** The root view. */
  public final YYButton rootView;

  public BasicSoundListItemBinding(YYButton rootView) {
    this.rootView = rootView;
  }

  @Override
  public YYButton getRoot() {
    return rootView;
  }

  public static BasicSoundListItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a YYButton fails here with ClassCastException rather than with a
    // missing-ID error.
    return new BasicSoundListItemBinding((YYButton) rootView);
  }

  public static BasicSoundListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_basic_sound_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
