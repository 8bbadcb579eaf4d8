/*
 * Binds one layout_trimbre_item view, a LinearLayout root holding the selected_icon image and a
 * text label. inflate builds the root without letting the inflater attach it, adds it to the
 * parent only on request and calls bind. bind resolves selected_icon before text and throws with
 * the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.garlavio.doriff.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TrimbreItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView selectedIcon;

  @NonNull
  public final TextView text;

  public TrimbreItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView selectedIcon, @NonNull TextView text) {
    this.rootView = rootView;
    this.selectedIcon = selectedIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrimbreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this layout's root, which bind requires; with true, the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.layout_trimbre_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrimbreItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.selected_icon;
      AppCompatImageView selectedIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new TrimbreItemBinding((LinearLayout) rootView, selectedIcon, text);
    }
    // If selected_icon is found but text is not, id was overwritten with R.id.text just before the
    // break, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
