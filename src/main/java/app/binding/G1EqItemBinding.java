/*
 * Binds the layout_g1_eq_item layout to a holder rooted at a YYConstraintLayout with six required
 * children: bg_view, check_bg, check_icon, desc, divider and title. inflate creates the tree, and
 * bind finds each child beneath the root in a fixed order. The holder is built only if all six are
 * present; otherwise bind throws with the first missing resource name. The root is cast to
 * YYConstraintLayout, so a root of another type fails with ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.ui.views.YYFrameLayout;

public final class G1EqItemBinding implements ViewBinding {
  @NonNull
  public final YYConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final YYConstraintLayout checkBg;

  @NonNull
  public final YYFrameLayout checkIcon;

  @NonNull
  public final TextView desc;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  public G1EqItemBinding(@NonNull YYConstraintLayout rootView, @NonNull View bgView,
      @NonNull YYConstraintLayout checkBg, @NonNull YYFrameLayout checkIcon,
      @NonNull TextView desc, @NonNull View divider, @NonNull TextView title) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.checkBg = checkBg;
    this.checkIcon = checkIcon;
    this.desc = desc;
    this.divider = divider;
    this.title = title;
  }

  @Override
  @NonNull
  public YYConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static G1EqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here. The optional addView below is the single
    // attach step and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_g1_eq_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static G1EqItemBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // Example: if bg_view exists but check_bg does not, id holds R.id.check_bg at the break and
      // the remaining four ids are never searched.
      id = R.id.check_bg;
      YYConstraintLayout checkBg = ViewBindings.findChildViewById(rootView, id);
      if (checkBg == null) {
        break missingId;
      }

      id = R.id.check_icon;
      YYFrameLayout checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All six lookups have succeeded here, and the arguments follow the constructor's parameter
      // order.
      return new G1EqItemBinding((YYConstraintLayout) rootView, bgView, checkBg, checkIcon, desc,
          divider, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
