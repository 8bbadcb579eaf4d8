/*
 * Binds the list screen layout: a ConstraintLayout root holding a RecyclerView and three included
 * sections, each wrapped in its own binding type. bind checks empty_layout, error, list and title
 * in that order. Each included view is bound as soon as its null check passes, so the nested binds
 * run interleaved with the lookups in that same order. The first missing id is reported by
 * resource name.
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

public final class ListActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view under empty_layout is exposed only through an ActionItemBinding, not as a raw view.
   */
  @NonNull
  public final ActionItemBinding emptyLayout;

  @NonNull
  public final NetworkErrorBinding error;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TitleBinding title;

  public ListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionItemBinding emptyLayout, @NonNull NetworkErrorBinding error,
      @NonNull RecyclerView list, @NonNull TitleBinding title) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.error = error;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the flag below decides attachment, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_layout;
      // Included sections are found as plain Views because their own binding classes resolve their
      // children.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Bound before error is looked up, so this nested bind runs even if a later id turns out to
      // be missing.
      ActionItemBinding binding_emptyLayout = ActionItemBinding.bind(emptyLayout);

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      NetworkErrorBinding binding_error = NetworkErrorBinding.bind(error);

      id = R.id.list;
      // The only non-included child, cast directly to RecyclerView, so a wrong type throws
      // ClassCastException.
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBinding binding_title = TitleBinding.bind(title);

      // Arguments must follow the constructor's order: empty layout, error, list, title.
      return new ListActivityBinding((ConstraintLayout) rootView, binding_emptyLayout,
          binding_error, list, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
