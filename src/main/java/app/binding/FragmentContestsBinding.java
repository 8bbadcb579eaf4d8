/*
 * Binds the fragment_contests layout: a list plus loading and network-error layouts, and an
 * empty_view child wrapped in ActionItemBinding. inflate creates the tree and bind finds the four
 * children by ID in order. The first missing child ends construction with a NullPointerException
 * naming it. The binding only stores the references, and callers reach them through the public
 * fields and getRoot.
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

public final class FragmentContestsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the binding built over the empty_view child rather than the child view itself.
   */
  @NonNull
  public final ActionItemBinding emptyView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final NetWorkErrorLayout netWorkError;

  public FragmentContestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionItemBinding emptyView, @NonNull RecyclerView list,
      @NonNull LoadingLayout loadingLayout, @NonNull NetWorkErrorLayout netWorkError) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.list = list;
    this.loadingLayout = loadingLayout;
    this.netWorkError = netWorkError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContestsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // Lookup order is empty_view, list, loading_layout, net_work_error. A null at any step breaks
    // to the throw below with that step's ID.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Built immediately after empty_view is found, so it runs even if a later lookup such as
      // loading_layout then fails.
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

      // The root must be a ConstraintLayout for this cast, or ClassCastException is thrown after
      // all four lookups succeeded.
      return new FragmentContestsBinding((ConstraintLayout) rootView, binding_emptyView, list,
          loadingLayout, netWorkError);
    }
    // Turns the last attempted ID into its package:type/entry name so the message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
