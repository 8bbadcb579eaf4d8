/*
 * Binds a tab column item layout. inflate builds it, and bind requires two children, a plain View
 * and a YYButton. A NullPointerException naming the first missing id is thrown if either is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabsColumnItemBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * A plain View because bind stores it without a cast, so any view type with this id is accepted.
   */
  public final View settingChecked;

  /**
   * Typed as YYButton rather than TextView, so the view with this id must be that class or the
   * cast in bind fails.
   */
  public final YYButton text;

  public TabsColumnItemBinding(ConstraintLayout root, View settingChecked, YYButton text) {
    this.root = root;
    this.settingChecked = settingChecked;
    this.text = text;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static TabsColumnItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TabsColumnItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(R.layout.layout_tabs_column_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * id is set before each lookup, so on a break it names the view that was not found.
   */
  public static TabsColumnItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.setting_checked;
      View settingChecked = ViewBindings.findChildViewById(rootView, id);
      if (settingChecked == null) {
        break missingId;
      }

      id = R.id.text;
      YYButton text = (YYButton) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new TabsColumnItemBinding((ConstraintLayout) rootView, settingChecked, text);
    }
    // Reached only through a break. It converts the failing id to its resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
