/*
 * Binds one layout_node_list block: a RecyclerView, a see-all YYButton and a TextView under a
 * ConstraintLayout root. inflate inflates it against the caller's parent and forwards to bind,
 * which checks list, see_all and text in that order. Every field is final and set once in the
 * constructor, so the references stay fixed for the life of the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class NodeListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * Bound from id see_all; the field name differs from the id.
   */
  @NonNull
  public final YYButton seeAllButton;

  @NonNull
  public final TextView text;

  public NodeListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull YYButton seeAllButton, @NonNull TextView text) {
    this.rootView = rootView;
    this.list = list;
    this.seeAllButton = seeAllButton;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot is always false here, so the add below is the single place the view joins parent,
    // and only when requested.
    View root = inflater.inflate(R.layout.layout_node_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NodeListBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.see_all;
      YYButton seeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new NodeListBinding((ConstraintLayout) rootView, list, seeAllButton, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
