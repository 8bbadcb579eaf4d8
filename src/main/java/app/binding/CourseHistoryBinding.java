/*
 * Gives typed access to the views of the activity_course_history layout. Both inflate overloads
 * build the view tree and hand it to bind. bind finds each required child by id, wraps the two
 * included layouts (empty_view and title_bar) in their own bindings, and returns the instance.
 * bind also works on a tree inflated elsewhere, and any missing child makes it throw rather than
 * return a partial binding.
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

/** ViewBinding implementation for {@code activity_course_history}. */
public final class CourseHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ActionItemBinding emptyView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final NetWorkErrorLayout netWorkError;

  @NonNull
  public final TitleBarBinding2 titleBar;

  public CourseHistoryBinding(@NonNull ConstraintLayout root,
      @NonNull ActionItemBinding emptyView, @NonNull RecyclerView list,
      @NonNull LoadingLayout loadingLayout, @NonNull NetWorkErrorLayout netWorkError,
      @NonNull TitleBarBinding2 titleBar) {
    this.root = root;
    this.emptyView = emptyView;
    this.list = list;
    this.loadingLayout = loadingLayout;
    this.netWorkError = netWorkError;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so it can create layout params and never attaches the root
    // itself; attaching happens below with addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_course_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so breaking out of this labeled block leaves id at the
    // first view not found, and every later lookup is skipped.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      ActionItemBinding binding_emptyView = ActionItemBinding.bind(emptyView);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.net_work_error;
      NetWorkErrorLayout netWorkError = ViewBindings.findChildViewById(rootView, id);
      if (netWorkError == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding2 binding_titleBar = TitleBarBinding2.bind(titleBar);

      return new CourseHistoryBinding((ConstraintLayout) rootView, binding_emptyView, list,
          loadingLayout, netWorkError, binding_titleBar);
    }
    // getResourceName returns the package:type/entry form, for example a name ending in id/list
    // when the list is absent, so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
