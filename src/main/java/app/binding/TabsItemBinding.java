/*
 * Wraps an already inflated view with a LinearLayout root and exposes its icon, tabs_layout and
 * text children. There is no inflate method, so callers pass a view built elsewhere to bind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabsItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView icon;

  /**
   * A separate LinearLayout found by id under the root, not the root itself.
   */
  public final LinearLayout tabsLayout;

  public final TextView text;

  public TabsItemBinding(LinearLayout rootView, AppCompatImageView icon,
      LinearLayout tabsLayout, TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.tabsLayout = tabsLayout;
    this.text = text;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TabsItemBinding bind(View rootView) {
    // ViewBindings.findChildViewById looks up a view by id under rootView; null means the view is missing
    int id;
    // Lookups run icon, tabs_layout, text; the first null leaves its id in id for the error
    // message, so a layout lacking both tabs_layout and text reports only tabs_layout.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tabs_layout;
      LinearLayout tabsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new TabsItemBinding((LinearLayout) rootView, icon, tabsLayout, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
