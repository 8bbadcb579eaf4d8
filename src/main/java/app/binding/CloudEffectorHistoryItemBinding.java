/*
 * Wraps the history item layout: a LinearLayout root holding a check image and an included section
 * that gets its own ItemLayoutBinding. inflate creates the views and hands the root to bind. bind
 * finds each child by id, and if one is absent it throws with that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class CloudEffectorHistoryItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView checkView;

  @NonNull
  public final ItemLayoutBinding itemLayout;

  public CloudEffectorHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView checkView, @NonNull ItemLayoutBinding itemLayout) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudEffectorHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. With attachToParent true the root is added afterwards, so
    // the parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_cloud_effector_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudEffectorHistoryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // check_view is resolved before item_layout, so when both are missing the exception names
    // check_view.
    missingId: {
      id = R.id.check_view;
      AppCompatImageView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.item_layout;
      // This view is found as a plain View and handed to ItemLayoutBinding.bind. The field
      // therefore exposes the nested binding rather than the view itself, and the nested binding
      // is built before the outer constructor runs.
      View itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }
      ItemLayoutBinding binding_itemLayout = ItemLayoutBinding.bind(itemLayout);

      return new CloudEffectorHistoryItemBinding((LinearLayout) rootView, checkView,
          binding_itemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
