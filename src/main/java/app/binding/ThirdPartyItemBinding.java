/*
 * Binds an already inflated view with a ConstraintLayout root to five named children: a more icon,
 * a brand TextView, a YYRoundedImageView, a type layout and a user name TextView. There is no
 * inflate method, so whoever inflates the layout calls bind directly with its root. bind checks
 * the ids in declaration order and throws a NullPointerException naming the first one without a
 * view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYRoundedImageView;

public final class ThirdPartyItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView showMoreIcon;

  @NonNull
  public final TextView thirdPartyBrand;

  @NonNull
  public final YYRoundedImageView thirdPartyIcon;

  /**
   * Typed as plain View, so any view class at third_party_type_layout passes bind.
   */
  @NonNull
  public final View thirdPartyTypeLayout;

  @NonNull
  public final TextView thirdPartyUserName;

  public ThirdPartyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView showMoreIcon, @NonNull TextView thirdPartyBrand,
      @NonNull YYRoundedImageView thirdPartyIcon, @NonNull View thirdPartyTypeLayout,
      @NonNull TextView thirdPartyUserName) {
    this.rootView = rootView;
    this.showMoreIcon = showMoreIcon;
    this.thirdPartyBrand = thirdPartyBrand;
    this.thirdPartyIcon = thirdPartyIcon;
    this.thirdPartyTypeLayout = thirdPartyTypeLayout;
    this.thirdPartyUserName = thirdPartyUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdPartyItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.show_more_icon;
      ImageView showMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (showMoreIcon == null) {
        break missingId;
      }

      id = R.id.third_party_brand;
      TextView thirdPartyBrand = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyBrand == null) {
        break missingId;
      }

      id = R.id.third_party_icon;
      // The view at this id must be a YYRoundedImageView or a subclass, or the assignment fails
      // with ClassCastException.
      YYRoundedImageView thirdPartyIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyIcon == null) {
        break missingId;
      }

      id = R.id.third_party_type_layout;
      View thirdPartyTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyTypeLayout == null) {
        break missingId;
      }

      id = R.id.third_party_user_name;
      TextView thirdPartyUserName = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyUserName == null) {
        break missingId;
      }

      // rootView is whatever the caller passed, so bind cannot check which layout it came from;
      // only the five ids and the root class are enforced.
      return new ThirdPartyItemBinding((ConstraintLayout) rootView, showMoreIcon, thirdPartyBrand,
          thirdPartyIcon, thirdPartyTypeLayout, thirdPartyUserName);
    }
    // e.g. a row missing third_party_user_name passes four lookups, then reports "Missing required
    // view with ID: " followed by a name ending in ":id/third_party_user_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
