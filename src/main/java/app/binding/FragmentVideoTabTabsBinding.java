/*
 * Binds a tab layout whose NestedScrollView root wraps a FrameLayout with id web_view_container.
 * inflate builds the tree, and bind requires that container, naming its id in a
 * NullPointerException if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class FragmentVideoTabTabsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final FrameLayout webViewContainer;

  public FragmentVideoTabTabsBinding(@NonNull NestedScrollView root,
      @NonNull FrameLayout webViewContainer) {
    this.root = root;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentVideoTabTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. The explicit addView below attaches the view when
    // requested and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_video_tab_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoTabTabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.web_view_container;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; otherwise the cast throws ClassCastException.
      return new FragmentVideoTabTabsBinding((NestedScrollView) rootView, webViewContainer);
    }
    // id can only hold web_view_container here, because it is the sole lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
