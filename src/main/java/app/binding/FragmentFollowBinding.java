/*
 * Binds the fragment_follow layout: a RecyclerView, a LoadingLayout and a NetWorkErrorLayout under
 * a FrameLayout root. inflate creates the tree, optionally attaches it, and delegates to bind.
 * bind returns a holder only when all three views are found and otherwise throws a
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.base.loading.LoadingLayout;
import com.garlavio.base.networkerror.NetWorkErrorLayout;
import com.garlavio.doriff.R;

public final class FragmentFollowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final NetWorkErrorLayout netWorkError;

  public FragmentFollowBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list,
      @NonNull LoadingLayout loadingLayout, @NonNull NetWorkErrorLayout netWorkError) {
    this.rootView = rootView;
    this.list = list;
    this.loadingLayout = loadingLayout;
    this.netWorkError = netWorkError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and then added manually, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // The checks run list, loading_layout, net_work_error in that order, which decides which id is
    // reported when several are missing.
    missingId: {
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

      // The root cast requires a FrameLayout; other root types throw ClassCastException.
      return new FragmentFollowBinding((FrameLayout) rootView, list, loadingLayout, netWorkError);
    }
    // Reached only by break; the message carries the full package:type/entry name of the id that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
