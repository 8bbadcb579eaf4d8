/*
 * Binds an inflated item whose root is a YYLinearLayout holding an icon ImageFilterView and a
 * title TextView. bind resolves both by id in order and throws with the resource name of the first
 * that is absent. Otherwise it returns a holder with final fields and getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;

public final class RangeItemBinding implements ViewBinding {
  @NonNull
  public final YYLinearLayout rootView;

  @NonNull
  public final ImageFilterView rangeIcon;

  @NonNull
  public final TextView title;

  public RangeItemBinding(@NonNull YYLinearLayout rootView, @NonNull ImageFilterView rangeIcon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.rangeIcon = rangeIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public YYLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RangeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.range_icon;
      ImageFilterView rangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (rangeIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to YYLinearLayout runs only after both lookups succeed, and throws
      // ClassCastException for any other root.
      return new RangeItemBinding((YYLinearLayout) rootView, rangeIcon, title);
    }
    // Reached only by a break, so id still holds range_icon or title, whichever lookup came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
