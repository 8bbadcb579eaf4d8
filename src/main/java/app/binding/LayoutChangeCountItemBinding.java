/*
 * Binds the layout_change_count_item layout, a LinearLayout row with a title, a value label and
 * two YYFrameLayout containers, named minor and plus, each paired with an icon. The one-argument
 * inflate builds a detached root, and the three-argument one can attach it. Both end in bind,
 * which checks six ids in turn and throws a NullPointerException naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutChangeCountItemBinding implements ViewBinding {
  public final LinearLayout root;

  /**
   * minorIcon and minorLayout are found by separate id lookups. bind does not check that the icon
   * sits inside its layout, and the same holds for the plus pair.
   */
  public final AppCompatImageView minorIcon;

  public final YYFrameLayout minorLayout;

  public final AppCompatImageView plusIcon;

  public final YYFrameLayout plusLayout;

  public final TextView title;

  public final TextView value;

  public LayoutChangeCountItemBinding(LinearLayout root,
      AppCompatImageView minorIcon, YYFrameLayout minorLayout,
      AppCompatImageView plusIcon, YYFrameLayout plusLayout,
      TextView title, TextView value) {
    this.root = root;
    this.minorIcon = minorIcon;
    this.minorLayout = minorLayout;
    this.plusIcon = plusIcon;
    this.plusLayout = plusLayout;
    this.title = title;
    this.value = value;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static LayoutChangeCountItemBinding inflate(LayoutInflater inflater) {
    // Returns a root with no parent, which the caller must add to a container. Because the
    // inflater gets no parent, the root's own layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  public static LayoutChangeCountItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching with addView after an unattached inflate keeps the returned view as the item root.
    // bind therefore searches the item's children rather than the parent's.
    View root = inflater.inflate(R.layout.layout_change_count_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutChangeCountItemBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The ids are checked in this order: minor_icon, minor_layout, plus_icon, plus_layout, title,
    // value. The first null among them is the one reported.
    missingId: {
      id = R.id.minor_icon;
      AppCompatImageView minorIcon = ViewBindings.findChildViewById(rootView, id);
      if (minorIcon == null) {
        break missingId;
      }

      id = R.id.minor_layout;
      YYFrameLayout minorLayout = ViewBindings.findChildViewById(rootView, id);
      if (minorLayout == null) {
        break missingId;
      }

      id = R.id.plus_icon;
      AppCompatImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      id = R.id.plus_layout;
      YYFrameLayout plusLayout = ViewBindings.findChildViewById(rootView, id);
      if (plusLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast requires the item root to be a LinearLayout. getRoot later returns that same
      // view.
      return new LayoutChangeCountItemBinding((LinearLayout) rootView, minorIcon, minorLayout,
          plusIcon, plusLayout, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
