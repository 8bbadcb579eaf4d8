/*
 * Binds the level selection dialog: a YYConstraintLayout root, a required LinearLayout holding the
 * level list, and an optional close icon and title. bind treats only level_list_view as required.
 * close and title are looked up without a null check, so layouts lacking them still bind with
 * those fields left null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYConstraintLayout;

public final class DialogLevelSelectBinding implements ViewBinding {
  @NonNull
  public final YYConstraintLayout root;

  /**
   * Nullable because bind stores whatever the lookup returns, so callers must check for null
   * before use.
   */
  @Nullable
  public final AppCompatImageView close;

  @NonNull
  public final LinearLayout levelListView;

  @Nullable
  public final TextView title;

  public DialogLevelSelectBinding(@NonNull YYConstraintLayout root,
      @Nullable AppCompatImageView close, @NonNull LinearLayout levelListView,
      @Nullable TextView title) {
    this.root = root;
    this.close = close;
    this.levelListView = levelListView;
    this.title = title;
  }

  @Override
  @NonNull
  public YYConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLevelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_level_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLevelSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No break follows this lookup, so a missing close view never triggers the exception, and id
      // is overwritten by the next assignment.
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);

      id = R.id.level_list_view;
      LinearLayout levelListView = ViewBindings.findChildViewById(rootView, id);
      if (levelListView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);

      return new DialogLevelSelectBinding((YYConstraintLayout) rootView, close, levelListView,
          title);
    }
    // Only level_list_view can reach this point, since it is the sole lookup followed by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
