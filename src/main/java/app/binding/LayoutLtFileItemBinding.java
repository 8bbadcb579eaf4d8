/*
 * Gives typed access to the layout_lt_file_item layout: two image views, two TextViews, and a
 * YYLinearLayout root. inflate creates the tree and hands its root to bind. bind looks up
 * check_view, index, more_icon and title in that order and throws a NullPointerException naming
 * the first id that has no view. Every field is final and set once through the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutLtFileItemBinding implements ViewBinding {
  /**
   * The root is the custom YYLinearLayout type, so bind can only succeed on a tree whose top view
   * is that class.
   */
  @NonNull
  public final YYLinearLayout rootView;

  @NonNull
  public final AppCompatImageView checkView;

  @NonNull
  public final TextView index;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final TextView title;

  public LayoutLtFileItemBinding(@NonNull YYLinearLayout rootView,
      @NonNull AppCompatImageView checkView, @NonNull TextView index,
      @NonNull AppCompatImageView moreIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.index = index;
    this.moreIcon = moreIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public YYLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLtFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters; the optional attach is
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_lt_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an existing tree without inflating; a root of another class throws ClassCastException
   * at the final cast.
   */
  @NonNull
  public static LayoutLtFileItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it holds the failing id. Two TextViews
      // follow with ids index and title, and either one missing stops the scan at that point.
      id = R.id.check_view;
      AppCompatImageView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.more_icon;
      AppCompatImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new LayoutLtFileItemBinding((YYLinearLayout) rootView, checkView, index, moreIcon,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
