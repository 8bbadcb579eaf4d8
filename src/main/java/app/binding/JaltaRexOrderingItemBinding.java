/*
 * Binds a ConstraintLayout row root to seven required children: a YYLinearLayout, two image views,
 * a plain View with ID line, a YYFrameLayout and two TextViews. inflate builds the row detached,
 * attaches it on request and delegates to bind. bind looks the children up by ID in a fixed
 * sequence and returns the filled binding only if every lookup succeeds; otherwise it throws for
 * the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYFrameLayout;
import com.garlavio.ui.views.YYLinearLayout;

public final class JaltaRexOrderingItemBinding implements ViewBinding {
  /** The root view. */
  public final ConstraintLayout rootView;

  /** The view with ID bg_layout. */
  public final YYLinearLayout bgLayout;

  /** The view with ID image. */
  public final AppCompatImageView image;

  /** The view with ID line. */
  public final View line;

  /** The view with ID switch_icon. */
  public final ImageView switchIcon;

  /** The view with ID switch_layout. */
  public final YYFrameLayout switchLayout;

  /** The view with ID text_no. */
  public final TextView textNo;

  /** The view with ID title. */
  public final TextView title;

  public JaltaRexOrderingItemBinding(ConstraintLayout rootView, YYLinearLayout bgLayout,
      AppCompatImageView image, View line, ImageView switchIcon,
      YYFrameLayout switchLayout, TextView textNo, TextView title) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.image = image;
    this.line = line;
    this.switchIcon = switchIcon;
    this.switchLayout = switchLayout;
    this.textNo = textNo;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static JaltaRexOrderingItemBinding bind(View rootView) {
    // Reassigned before each lookup so that, after a break, it holds the ID that came back null.
    int id;
    missingId: {
      id = R.id.bg_layout;
      YYLinearLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.switch_icon;
      ImageView switchIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchIcon == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      YYFrameLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.text_no;
      TextView textNo = ViewBindings.findChildViewById(rootView, id);
      if (textNo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the only type check on the root and comes after all seven
      // lookups.
      return new JaltaRexOrderingItemBinding((ConstraintLayout) rootView, bgLayout, image, line,
          switchIcon, switchLayout, textNo, title);
    }
    // Example: if bg_layout through switch_layout are present but text_no is not, the message ends
    // with the resource name of R.id.text_no and title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static JaltaRexOrderingItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row root itself; attaching it afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_drum_kit_ordering_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
