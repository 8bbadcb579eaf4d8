/*
 * Binds a layout with one required child: inflate builds the LinearLayout tree, and bind looks up
 * the authorize button by id. bind returns the holder, or throws a NullPointerException naming the
 * id when the button is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding for R.layout.fragment_lt_authorize_uri
 */
@SuppressWarnings("ALL")
public final class LtAuthorizeUriBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final YYButton authorize;

  public LtAuthorizeUriBinding(@NonNull LinearLayout rootView, @NonNull YYButton authorize) {
    this.rootView = rootView;
    this.authorize = authorize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind received.
    return rootView;
  }

  @NonNull
  public static LtAuthorizeUriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; when attachToParent is true it must not be
    // null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_lt_authorize_uri, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LtAuthorizeUriBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, the only failure this block can report is a missing authorize id; a root
      // that is not a LinearLayout fails later at the cast with a ClassCastException.
      id = R.id.authorize;
      YYButton authorize = ViewBindings.findChildViewById(rootView, id);
      if (authorize == null) {
        break missingId;
      }

      return new LtAuthorizeUriBinding((LinearLayout) rootView, authorize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
