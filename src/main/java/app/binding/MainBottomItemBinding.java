/*
 * Binds the item layout R.layout.layout_main_bottom_item2: a YYLinearLayout root with an ImageView
 * under main_bottom_item_icon and a TextView under main_bottom_item_text. inflate builds the view
 * and calls bind, which looks up the icon first, then the text, and throws a NullPointerException
 * naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;

/**
 * View binding for R.layout.layout_main_bottom_item2
 */
public final class MainBottomItemBinding implements ViewBinding {
  @NonNull
  public final YYLinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  public MainBottomItemBinding(@NonNull YYLinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public YYLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, if given, only supplies layout params, and
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_main_bottom_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBottomItemBinding bind(@NonNull View rootView) {
    int id;
    // If both children are missing, only main_bottom_item_icon is reported, because its lookup
    // runs first and breaks out.
    missingId: {
      id = R.id.main_bottom_item_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.main_bottom_item_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a YYLinearLayout for this cast to succeed.
      return new MainBottomItemBinding((YYLinearLayout) rootView, icon, text);
    }
    // Turns the ID left in id into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
