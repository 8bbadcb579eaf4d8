/*
 * Binds the popupwindow_simple layout, a YYFrameLayout root holding one RecyclerView under the id
 * list. The one-argument inflate passes a null parent and no attachment, so the root gets no
 * parent-derived layout parameters and the caller places it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupSimpleBinding implements ViewBinding {
  public final YYFrameLayout rootView;

  public final RecyclerView list;

  public PopupSimpleBinding(YYFrameLayout rootView, RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  public YYFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false); the null parent never reaches addView because
   * attachToParent is false.
   */
  public static PopupSimpleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopupSimpleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popupwindow_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupSimpleBinding bind(View rootView) {
    // ViewBindings.findChildViewById looks up a view by id under rootView; null means the view is missing
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // If the root is not a YYFrameLayout, this cast throws ClassCastException even though list
      // was found.
      return new PopupSimpleBinding((YYFrameLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
