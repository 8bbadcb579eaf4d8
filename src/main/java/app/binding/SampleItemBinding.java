/*
 * Gives typed access to one layout_lt_sample_item row: a check image, an index text, a more icon
 * and a title under a YYLinearLayout root. Only the three-argument inflate exists, so callers
 * always give a parent and say whether to attach. bind checks the four children in order and
 * throws on the first one missing.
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
import com.garlavio.ui.views.YYLinearLayout;

/** ViewBinding implementation for {@code layout_lt_sample_item}. */
public final class SampleItemBinding implements ViewBinding {
  @NonNull
  public final YYLinearLayout root;

  @NonNull
  public final AppCompatImageView checkView;

  @NonNull
  public final TextView index;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final TextView title;

  public SampleItemBinding(@NonNull YYLinearLayout root, @NonNull AppCompatImageView checkView,
      @NonNull TextView index, @NonNull AppCompatImageView moreIcon, @NonNull TextView title) {
    this.root = root;
    this.checkView = checkView;
    this.index = index;
    this.moreIcon = moreIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public YYLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SampleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the row layout params that fit the parent.
    // When attachToParent is false the caller adds the row later; when it is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_lt_sample_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run check_view, index, more_icon, then title; if both index and title are missing,
    // the error names index because it is checked first.
    missingId: {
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

      // All four children exist here; the root cast requires the row's root to be a
      // YYLinearLayout.
      return new SampleItemBinding((YYLinearLayout) rootView, checkView, index, moreIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
