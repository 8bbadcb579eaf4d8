/*
 * Binds the activity_notification layout, which holds a RecyclerView, a LoadingLayout, a
 * NetWorkErrorLayout and two included views wrapped in nested bindings. Both inflate methods
 * inflate that layout and pass the root to bind. bind requires all five children and throws naming
 * the first missing id.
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

final public class NotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This holds an ActionItemBinding built from the view with id empty_view, not the view itself.
   */
  @NonNull
  public final ActionItemBinding emptyView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final NetWorkErrorLayout netWorkErrorLayout;

  /**
   * This is filled from the view with id title, not title_layout, and is wrapped in a
   * TitleBinding.
   */
  @NonNull
  public final TitleBinding titleLayout;

  public NotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionItemBinding emptyView, @NonNull RecyclerView list,
      @NonNull LoadingLayout loadingLayout, @NonNull NetWorkErrorLayout netWorkErrorLayout,
      @NonNull TitleBinding titleLayout) {
    this.rootLayout = rootView;
    this.emptyView = emptyView;
    this.list = list;
    this.loadingLayout = loadingLayout;
    this.netWorkErrorLayout = netWorkErrorLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attachToRoot is false so that inflate returns this layout's root.
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A null lookup breaks to the throw after this block; a full run returns inside it.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Any exception from ActionItemBinding.bind leaves this method uncaught.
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
      NetWorkErrorLayout netWorkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (netWorkErrorLayout == null) {
        break missingId;
      }

      // The id is title, but the value ends up in the field titleLayout through binding_title.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBinding binding_title = TitleBinding.bind(title);

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new NotificationBinding((ConstraintLayout) rootView, binding_emptyView, list,
          loadingLayout, netWorkErrorLayout, binding_title);
    }
    // Converts the first missing id into its package:type/entry resource name for the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
