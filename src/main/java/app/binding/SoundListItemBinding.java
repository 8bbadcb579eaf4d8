/*
 * Binds layout_sound_list_item, a YYConstraintLayout row with an index label, a title, a like icon
 * and an addOrMinus icon. Only the three-argument inflate is provided. It inflates without
 * attaching, adds the row to parent on request, and hands the root to bind, which checks the four
 * ids in order and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYConstraintLayout;

/**
 * ViewBinding for R.layout.layout_sound_list_item
 */
public final class SoundListItemBinding implements ViewBinding {
  public final YYConstraintLayout root;

  /**
   * Filled from the id R.id.add_or_min, which differs from the field name.
   */
  public final AppCompatImageView addOrMinus;

  public final TextView index;

  public final AppCompatImageView likeIcon;

  public final TextView title;

  public SoundListItemBinding(YYConstraintLayout root, AppCompatImageView addOrMinus,
      TextView index, AppCompatImageView likeIcon, TextView title) {
    this.root = root;
    this.addOrMinus = addOrMinus;
    this.index = index;
    this.likeIcon = likeIcon;
    this.title = title;
  }

  @Override
  public YYConstraintLayout getRoot() {
    return root;
  }

  public static SoundListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sound_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any null lookup skips the rest and falls through to the throw, with id set to that view's id.
   */
  public static SoundListItemBinding bind(View view) {
    int id;
    id = R.id.add_or_min;
    AppCompatImageView addOrMinus = ViewBindings.findChildViewById(view, id);
    if (addOrMinus != null) {
      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(view, id);
      if (index != null) {
        id = R.id.like_icon;
        AppCompatImageView likeIcon = ViewBindings.findChildViewById(view, id);
        if (likeIcon != null) {
          id = R.id.title;
          TextView title = ViewBindings.findChildViewById(view, id);
          if (title != null) {
            // Reached only after all four lookups are non-null. The root must be a
            // YYConstraintLayout, or the cast throws ClassCastException.
            return new SoundListItemBinding((YYConstraintLayout) view, addOrMinus, index, likeIcon,
                title);
          }
        }
      }
    }
    String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
