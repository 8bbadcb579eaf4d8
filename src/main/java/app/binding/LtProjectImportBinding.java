/*
 * Binds dialog_lt_project_import: a FrameLayout root holding title, desc and tips text views, a
 * RecyclerView list, negative and position buttons, and a footer LinearLayout. bind checks seven
 * children in a fixed order and stops at the first one that is absent, throwing with that view's
 * resource name. The ids after it are never searched. inflate creates the tree without attaching,
 * adds it to the parent when asked, then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LtProjectImportBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final YYButton negativeButton;

  @NonNull
  public final YYButton positionButton;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout footerLayout;

  public LtProjectImportBinding(@NonNull FrameLayout rootView, @NonNull TextView desc,
      @NonNull RecyclerView list, @NonNull YYButton negativeButton,
      @NonNull YYButton positionButton, @NonNull TextView tips, @NonNull TextView title,
      @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.desc = desc;
    this.list = list;
    this.negativeButton = negativeButton;
    this.positionButton = positionButton;
    this.tips = tips;
    this.title = title;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LtProjectImportBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookup order is desc, list, negative_button, position_button, tips, title, v0. When several
    // views are missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.desc;
      TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.negative_button;
      YYButton negativeButton = (YYButton) ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.position_button;
      YYButton positionButton = (YYButton) ViewBindings.findChildViewById(rootView, id);
      if (positionButton == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The footer field is bound to the id v0, so a missing footer shows v0 in the error, not
      // footerLayout.
      id = R.id.v0;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups succeed. A root that is not a
      // FrameLayout throws ClassCastException.
      return new LtProjectImportBinding((FrameLayout) rootView, desc, list, negativeButton,
          positionButton, tips, title, footerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LtProjectImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent passed here supplies layout params to the inflater. With attachToParent true it
    // must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_lt_project_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
