/*
 * Gives typed access to the layout_more_item layout, a LinearLayout row holding an
 * AppCompatImageView icon, two TextViews and a SwitchCompat. The inflate overloads build the row
 * and pass it to bind, which looks up the four children in field order. bind returns a full
 * instance or throws, naming the first id it could not find.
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
import androidx.appcompat.widget.SwitchCompat;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MoreItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rightText;

  /**
   * The switch is a required view, so every layout_more_item row must contain it even when the row
   * does not use it.
   */
  @NonNull
  public final SwitchCompat switchIcon;

  public MoreItemBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView icon,
      @NonNull TextView name, @NonNull TextView rightText, @NonNull SwitchCompat switchIcon) {
    this.root = root;
    this.icon = icon;
    this.name = name;
    this.rightText = rightText;
    this.switchIcon = switchIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's XML layout parameters are not applied, so for rows placed inside a
    // list the three-argument overload with the real parent keeps the sizes declared in the
    // layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is layout_more_item, not a name derived from the class; renaming either
    // one does not change the other.
    View root = inflater.inflate(R.layout.layout_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      // The generic lookup casts to AppCompatImageView at this assignment; a plain view of another
      // class with this id raises ClassCastException.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.switch_icon;
      // Checked last, so a row missing both name and switch_icon reports name.
      SwitchCompat switchIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchIcon == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new MoreItemBinding((LinearLayout) rootView, icon, name, rightText, switchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
