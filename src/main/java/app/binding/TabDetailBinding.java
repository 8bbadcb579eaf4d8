/*
 * Gives typed access to the activity_tab_detail layout: a RecyclerView list and a title bar kept
 * as a nested TitleBarBinding2, under a ConstraintLayout root. inflate creates the tree, attaching
 * it only on request, and passes it to bind. bind resolves list and then title, throwing with the
 * resource name of the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TitleBarBinding2 title;

  public TabDetailBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull TitleBarBinding2 title) {
    this.rootView = rootView;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns this layout's own root instead of parent; with attachToParent true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_tab_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBarBinding2 binding_title = TitleBarBinding2.bind(title);

      // Reached only after both lookups succeed; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new TabDetailBinding((ConstraintLayout) rootView, list, binding_title);
    }
    // If list is missing, title is never searched and the message names list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
