/*
 * Binds the profile screen shown when no user is logged in, built from
 * R.layout.fragment_profile_not_logged_in. Its only required child is an included user-info
 * layout, wrapped in a UserInfoBinding. inflate builds the tree and calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class ProfileNotLoggedInBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UserInfoBinding infoLayout;

  public ProfileNotLoggedInBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserInfoBinding infoLayout) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileNotLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_not_logged_in, parent, false);
    // The root is attached by hand here, so parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileNotLoggedInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the sole lookup, so any missing-view message from this method always names
      // info_layout. Errors inside the included layout come from UserInfoBinding.bind instead.
      id = R.id.info_layout;
      View infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }
      UserInfoBinding binding_infoLayout = UserInfoBinding.bind(infoLayout);

      // The cast requires the root to be a ConstraintLayout.
      return new ProfileNotLoggedInBinding((ConstraintLayout) rootView, binding_infoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
