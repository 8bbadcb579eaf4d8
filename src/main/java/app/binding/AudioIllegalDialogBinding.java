/*
 * Inflates the dialog_lt_audio_iligal layout and collects nine of its child views into final
 * fields, so callers reach them without repeated lookups. Both inflate and a direct call to bind
 * end in bind. bind looks up each id in a fixed order and throws at the first one it cannot find,
 * so a returned binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYFrameLayout;

public final class AudioIllegalDialogBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is the same view passed to bind.
   */
  public final FrameLayout rootView;

  public final LinearLayout actionLayout;

  public final TextView descText;

  public final RecyclerView list;

  public final YYFrameLayout listLayout;

  public final YYButton negativeButton;

  public final YYButton positionButton;

  public final TextView titleText;

  public final View divider;

  public final LinearLayout v1Layout;

  public AudioIllegalDialogBinding(FrameLayout rootView, LinearLayout actionLayout,
      TextView descText, RecyclerView list, YYFrameLayout listLayout, YYButton negativeButton,
      YYButton positionButton, TextView titleText, View divider, LinearLayout v1Layout) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.descText = descText;
    this.list = list;
    this.listLayout = listLayout;
    this.negativeButton = negativeButton;
    this.positionButton = positionButton;
    this.titleText = titleText;
    this.divider = divider;
    this.v1Layout = v1Layout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AudioIllegalDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params that suit that
    // parent. Attaching is left false here and done by addView below, so bind sees the same tree
    // either way. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_lt_audio_iligal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AudioIllegalDialogBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still set to that
    // view's id, so the error names the first missing view. For example, if action_layout is found
    // but desc is not, the message carries desc's resource name.
    missingId: {
      id = R.id.action_layout;
      // The generic result is cast when it is assigned to this typed local. A view that has this
      // id but a different class fails with ClassCastException, not with the missing-view error.
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_layout;
      YYFrameLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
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
      // Here title is a plain TextView, not an included layout wrapped in its own binding.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.v1;
      LinearLayout v1Layout = ViewBindings.findChildViewById(rootView, id);
      if (v1Layout == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws after every lookup has already passed.
      return new AudioIllegalDialogBinding((FrameLayout) rootView, actionLayout, descText, list,
          listLayout, negativeButton, positionButton, titleText, divider, v1Layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
