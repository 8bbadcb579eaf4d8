/*
 * Binds a LinearLayout row holding a check image and a privacy service text. Callers inflate the
 * layout themselves and call bind, which requires both check_view and privacy_service. bind
 * reports the first missing id by its resource name in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

@SuppressWarnings("all")
public final class PrivacyCheckBinding implements ViewBinding {
  /**
   * The row root; bind casts it to LinearLayout only after both children are found.
   */
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView checkView;

  @NonNull
  public final TextView privacyService;

  public PrivacyCheckBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView checkView,
      @NonNull TextView privacyService) {
    this.root = root;
    this.checkView = checkView;
    this.privacyService = privacyService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * There are no inflate overloads, so this is the only factory; the given root must already
   * contain both ids.
   */
  @NonNull
  public static PrivacyCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.check_view;
      AppCompatImageView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.privacy_service;
      TextView privacyService = ViewBindings.findChildViewById(rootView, id);
      if (privacyService == null) {
        break missingId;
      }

      return new PrivacyCheckBinding((LinearLayout) rootView, checkView, privacyService);
    }
    // id is check_view or privacy_service, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
