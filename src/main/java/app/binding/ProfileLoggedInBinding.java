/*
 * Binds the logged-in profile screen layout, a NestedScrollView root that contains an included
 * user info layout. inflate creates the views from the layout resource and hands the root to bind.
 * bind finds the user_info child and wraps it with UserInfoBinding.bind, so the nested binding's
 * own view checks run as part of this call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class ProfileLoggedInBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final UserInfoBinding userInfo;

  public ProfileLoggedInBinding(@NonNull NestedScrollView rootView,
      @NonNull UserInfoBinding userInfo) {
    this.rootView = rootView;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_logged_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLoggedInBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.user_info;
      View userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }
      // Only the nested binding is kept in the result, not the raw child view found above.
      UserInfoBinding binding_userInfo = UserInfoBinding.bind(userInfo);

      // The root must be a NestedScrollView, otherwise the cast throws ClassCastException.
      return new ProfileLoggedInBinding((NestedScrollView) rootView, binding_userInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
