/*
 * Binds the dialog_lt_un_support_files_name tree, rooted in a FrameLayout, to its title and
 * description labels, a RecyclerView inside a framed container, two action buttons and two further
 * views bound by the ids v0 and v1. inflate builds the tree detached and hands it to bind, which
 * resolves nine ids in a fixed order. bind returns a binding only when every one is present; the
 * first absent id raises a NullPointerException carrying its resource name, and a view of an
 * unexpected class fails its cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYFrameLayout;

public final class UnsupportFilesNameDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final YYFrameLayout listLayout;

  @NonNull
  public final YYButton negativeButton;

  /**
   * Bound from R.id.position_button and typed as YYButton, like negativeButton.
   */
  @NonNull
  public final YYButton positionButton;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so bind performs no cast on it and accepts any view class with that id.
   */
  @NonNull
  public final View v0;

  /**
   * Bound from R.id.v1 and cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout v1;

  /**
   * negativeButton and positionButton share the YYButton type, and actionLayout and v1 share
   * LinearLayout, so swapping either pair in a positional call compiles; bind passes them in
   * declared order.
   */
  public UnsupportFilesNameDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull TextView desc, @NonNull RecyclerView list,
      @NonNull YYFrameLayout listLayout, @NonNull YYButton negativeButton,
      @NonNull YYButton positionButton, @NonNull TextView title, @NonNull View v0,
      @NonNull LinearLayout v1) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.desc = desc;
    this.list = list;
    this.listLayout = listLayout;
    this.negativeButton = negativeButton;
    this.positionButton = positionButton;
    this.title = title;
    this.v0 = v0;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnsupportFilesNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params. addView attaches the tree when attachToParent is true,
    // and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_lt_un_support_files_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnsupportFilesNameDialogBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Order is action_layout, desc, list, list_layout, negative_button, position_button, title,
    // v0, v1. If the tree lacks both negative_button and title, the break comes at the fifth
    // check, so negative_button is reported.
    missingId: {
      id = R.id.action_layout;
      LinearLayout actionLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_layout;
      YYFrameLayout listLayout = (YYFrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.negative_button;
      YYButton negativeButton = (YYButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.position_button;
      YYButton positionButton = (YYButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (positionButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v0;
      View v0 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      id = R.id.v1;
      LinearLayout v1 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // All nine children are non-null here; the root must be a FrameLayout or this cast throws
      // ClassCastException.
      return new UnsupportFilesNameDialogBinding((FrameLayout) rootView, actionLayout, desc, list,
          listLayout, negativeButton, positionButton, title, v0, v1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
