/*
 * Wraps a dialog layout rooted in a FrameLayout whose named children include a back icon, a list,
 * two buttons and two text views. inflate inflates the tree and passes its root to bind. bind
 * looks up the eight children in order and throws with the first missing one's resource name.
 * Otherwise it builds an object whose fields all hold found views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProjectImportBinding implements ViewBinding{
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final YYButton negativeButton;

  @NonNull
  public final YYButton positionButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout v0;

  @NonNull
  public final View v1;

  /**
   * No checks happen here, so callers outside bind must pass non-null views themselves.
   */
  public ProjectImportBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIcon,
      @NonNull RecyclerView list, @NonNull YYButton negativeButton,
      @NonNull YYButton positionButton, @NonNull TextView title, @NonNull TextView titleText,
      @NonNull LinearLayout v0, @NonNull View v1) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.list = list;
    this.negativeButton = negativeButton;
    this.positionButton = positionButton;
    this.title = title;
    this.titleText = titleText;
    this.v0 = v0;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets it generate layout params while attach stays false.
    // addView then attaches the view once, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_lt_project_import_from_samples, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectImportBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    // The eight look-ups run in order; when back is missing, nothing after it is searched and the
    // message names back.
    missingId: {
      id = R.id.back;
      // The search covers descendants of the root but not the root itself, so the root's own id
      // would not satisfy any of these look-ups.
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.negative_button;
      YYButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.position_button;
      YYButton positionButton = ViewBindings.findChildViewById(rootView, id);
      if (positionButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v0;
      LinearLayout v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; otherwise it throws ClassCastException even though
      // all children were found.
      return new ProjectImportBinding((FrameLayout) rootView, backIcon, list, negativeButton,
          positionButton, title, titleText, v0, v1);
    }
    // id still holds the failed look-up's id, which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
