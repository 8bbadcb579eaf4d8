/*
 * Binds a layout whose root is a YYConstraintLayout holding a background image view and a title
 * text view. inflate inflates the layout and passes the root to bind. bind requires both children
 * and throws NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYConstraintLayout;

/** A view binding class. */
public final class EasyPlayListItemBinding implements ViewBinding {
  @NonNull public final YYConstraintLayout root;

  @NonNull public final AppCompatImageView bgView;

  @NonNull public final TextView title;

  public EasyPlayListItemBinding(
      @NonNull YYConstraintLayout root,
      @NonNull AppCompatImageView bgView,
      @NonNull TextView title) {
    this.root = root;
    this.bgView = bgView;
    this.title = title;
  }

  @Override
  @NonNull
  public YYConstraintLayout getRoot() {
    return root;
  }

  /**
   * Looks up the background first, then the title, and the id variable carries whichever lookup
   * failed to the error message. The root must be a YYConstraintLayout or the cast throws.
   */
  @NonNull
  public static EasyPlayListItemBinding bind(@NonNull View view) {
    int id;
    missingId:
    {
      id = R.id.bg_view;
      AppCompatImageView bgView = ViewBindings.findChildViewById(view, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      return new EasyPlayListItemBinding((YYConstraintLayout) view, bgView, title);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EasyPlayListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the parent only supplies layout params. Attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_easy_play_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
