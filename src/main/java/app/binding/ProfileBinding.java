/*
 * Binds the profile layout: a ConstraintLayout root holding one FragmentContainerView with id
 * nav_profile_host. inflate builds the layout, attaches it to the parent only when asked, and
 * passes its root to bind. bind builds the binding only if that container is found below the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FragmentContainerView navProfileHost;

  public ProfileBinding(ConstraintLayout rootView,
      FragmentContainerView navProfileHost) {
    this.rootView = rootView;
    this.navProfileHost = navProfileHost;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileBinding bind(View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.nav_profile_host;
      // The cast throws ClassCastException if the view under this id is not a
      // FragmentContainerView; if no view has the id, the message ends in ":id/nav_profile_host".
      FragmentContainerView navProfileHost = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (navProfileHost == null) {
        break missingId;
      }

      return new ProfileBinding((ConstraintLayout) rootView, navProfileHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
