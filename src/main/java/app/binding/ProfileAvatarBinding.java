/*
 * Wraps the dialog_profile_avatar layout, a YYLinearLayout root with two text views, camara and
 * photo. inflate builds the tree, and bind looks up both ids, throwing a NullPointerException with
 * the resource name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;

public final class ProfileAvatarBinding implements ViewBinding {
  @NonNull
  public final YYLinearLayout rootView;

  /**
   * Spelled camara to match its id, R.id.camara.
   */
  @NonNull
  public final TextView camara;

  @NonNull
  public final TextView photo;

  public ProfileAvatarBinding(@NonNull YYLinearLayout rootView, @NonNull TextView camara,
      @NonNull TextView photo) {
    this.rootView = rootView;
    this.camara = camara;
    this.photo = photo;
  }

  @Override
  @NonNull
  public YYLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below and needs a non-null parent
    // when requested.
    View root = inflater.inflate(R.layout.dialog_profile_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAvatarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // If camara is missing, photo is never looked up, and the message names camara.
    missingId: {
      id = R.id.camara;
      TextView camara = ViewBindings.findChildViewById(rootView, id);
      if (camara == null) {
        break missingId;
      }

      id = R.id.photo;
      TextView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // The cast requires the root to be a YYLinearLayout.
      return new ProfileAvatarBinding((YYLinearLayout) rootView, camara, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
