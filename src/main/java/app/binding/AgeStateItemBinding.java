/*
 * Wraps the layout_age_state_item view tree and exposes its one required TextView as a field.
 * inflate builds the tree unattached, adds it to the parent only when asked, then hands it to
 * bind, which looks the text view up and fails fast if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AgeStateItemBinding implements ViewBinding {
  @NonNull
  public final YYFrameLayout rootView;

  @NonNull
  public final TextView text;

  public AgeStateItemBinding(@NonNull YYFrameLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public YYFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgeStateItemBinding bind(@NonNull View rootView) {
    // The resource name of this id goes into the exception message, so the error names the missing
    // view rather than printing its number.
    int id = R.id.text;
    TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AgeStateItemBinding((YYFrameLayout) rootView, text);
  }

  @NonNull
  public static AgeStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false uses parent only for layout params, and attaching is done
    // by hand below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_age_state_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
