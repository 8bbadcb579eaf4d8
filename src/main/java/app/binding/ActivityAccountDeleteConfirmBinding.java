/*
 * Wraps the views of the activity_account_delete_confirm layout in typed final fields, so callers
 * reach them without repeated lookups. Either inflate overload builds the layout and hands its
 * root to bind. bind can also wrap a tree inflated elsewhere. It resolves the confirm button, the
 * tips text and the title view, and fails on the first one that is absent. The title view is
 * wrapped through TitleBinding, so this binding holds a nested binding there rather than a raw
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAccountDeleteConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YYButton confirmButton;

  @NonNull
  public final TextView tips;

  /**
   * Holds a TitleBinding built from the view with id title, not that view itself.
   */
  @NonNull
  public final TitleBinding title;

  public ActivityAccountDeleteConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull YYButton confirmButton, @NonNull TextView tips, @NonNull TitleBinding title) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * detached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityAccountDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return parent instead of the
    // layout root that bind expects; parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_account_delete_confirm, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDeleteConfirmBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.confirm_button;
      YYButton confirmButton = (YYButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is handed to TitleBinding.bind instead of being stored as a plain View.
      TitleBinding binding_title = TitleBinding.bind(title);

      // The cast assumes the layout root is a ConstraintLayout; a root of another class makes it
      // throw ClassCastException.
      return new ActivityAccountDeleteConfirmBinding((ConstraintLayout) rootView, confirmButton,
          tips, binding_title);
    }
    // id still holds the id whose lookup failed. For example, if the button was found but tips was
    // not, id is R.id.tips and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
