/*
 * Binds activity_tabs: a RecyclerView, a LoadingLayout, a NetWorkErrorLayout and an included title
 * bar under a ConstraintLayout root. Both inflate overloads lead to bind. bind finds each child by
 * id and, as its last step, wraps the title_bar view in a TitleBarBinding2. It constructs the
 * binding only when all four lookups succeed; any missing id ends in a NullPointerException that
 * names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.base.loading.LoadingLayout;
import com.garlavio.base.networkerror.NetWorkErrorLayout;
import com.garlavio.doriff.R;

public final class TabsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by the id list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final NetWorkErrorLayout networkErrorLayout;

  /**
   * The nested binding built from the view with id title_bar, not the raw view.
   */
  @NonNull
  public final TitleBarBinding2 titleBar;

  public TabsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull LoadingLayout loadingLayout, @NonNull NetWorkErrorLayout networkErrorLayout,
      @NonNull TitleBarBinding2 titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.loadingLayout = loadingLayout;
    this.networkErrorLayout = networkErrorLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so addView below is the only attach, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // If net_work_error is missing, list and loading resolve, id is R.id.net_work_error, and
    // title_bar is never searched, so the message names net_work_error.
    missingId: {
      id = R.id.list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.net_work_error;
      NetWorkErrorLayout networkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // This nested bind is the final step before construction. If it throws, every other child
      // has already been found, and its exception leaves this method instead of the missing-view
      // one.
      TitleBarBinding2 binding_titleBar = TitleBarBinding2.bind(titleBar);

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new TabsBinding((ConstraintLayout) rootView, recyclerView, loadingLayout,
          networkErrorLayout, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
