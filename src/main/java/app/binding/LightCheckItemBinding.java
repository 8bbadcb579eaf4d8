/*
 * Binds a layout that consists of a single YYButton, so the root itself is the only view held and
 * no child lookups are made.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class LightCheckItemBinding implements ViewBinding {
  public final YYButton rootView;

  public LightCheckItemBinding(YYButton rootView) {
    this.rootView = rootView;
  }

  @Override
  public YYButton getRoot() {
    return rootView;
  }

  public static LightCheckItemBinding bind(View rootView) {
    // With no children to look up, a null root is the only missing-view case, and it is reported
    // with the fixed message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LightCheckItemBinding((YYButton) rootView);
  }

  public static LightCheckItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_light_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
