/*
 * Binds an already inflated row whose root is a LinearLayout holding an AppCompatImageView and a
 * TextView. There is no inflate method, so callers inflate the row and pass its root to bind,
 * which checks switch_icon before title.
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

public final class SwitchTitleItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView switchIcon;

  @NonNull
  public final TextView title;

  public SwitchTitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView switchIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.switchIcon = switchIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchTitleItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.switch_icon;
      AppCompatImageView switchIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a view of another type throws ClassCastException
      // here instead of the missing-view exception.
      return new SwitchTitleItemBinding((LinearLayout) rootView, switchIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
