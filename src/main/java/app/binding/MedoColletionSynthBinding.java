/*
 * Binds fragment_medo_colletion_synth: a LinearLayout root holding an included empty-state layout,
 * a RecyclerView list and an included pull-down layout. bind finds each child in turn and wraps
 * the two included views in EmptyStateBinding and PullDownBinding. The first missing id is
 * reported through one shared exception. inflate inflates unattached, attaches on request, then
 * binds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MedoColletionSynthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final PullDownBinding pullDown;

  public MedoColletionSynthBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyStateBinding emptyState, @NonNull RecyclerView list,
      @NonNull PullDownBinding pullDown) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.list = list;
    this.pullDown = pullDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedoColletionSynthBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The emptyState field comes from the id empty, so an absent empty-state view is reported as
      // empty.
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The include's own binding is built before list is looked up, so an exception inside
      // EmptyStateBinding.bind ends bind before later children are searched.
      EmptyStateBinding binding_empty = EmptyStateBinding.bind(empty);

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.pull_down;
      View pullDown = ViewBindings.findChildViewById(rootView, id);
      if (pullDown == null) {
        break missingId;
      }
      // pull_down is handled like empty: the raw view is null-checked here, and PullDownBinding
      // then binds its inner views.
      PullDownBinding binding_pullDown = PullDownBinding.bind(pullDown);

      return new MedoColletionSynthBinding((LinearLayout) rootView, binding_empty, list,
          binding_pullDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MedoColletionSynthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_medo_colletion_synth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
