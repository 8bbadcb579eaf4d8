/*
 * Gives typed access to the seventeen child views of a creation list item with a ConstraintLayout
 * root. inflate builds the tree from its layout, and bind resolves every child by resource ID in a
 * fixed order, returning a binding only when all are present. A missing child aborts bind with a
 * NullPointerException naming that child, so removing or renaming any of these views in the layout
 * makes bind throw.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.base.view.CircleDotView;
import com.garlavio.base.view.RoundedImageView;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;

public final class MyCreationItemBinding implements ViewBinding {
  /**
   * Cast from the bound view, so callers get ConstraintLayout methods without casting.
   */
  public final ConstraintLayout rootView;

  public final RoundedImageView image;

  public final YYButton level;

  public final View line;

  public final AppCompatImageView more;

  public final AppCompatImageView newSongView;

  public final YYButton original;

  public final AppCompatImageView postStateIcon;

  public final YYLinearLayout postStateLayout;

  public final TextView postStateText;

  public final TextView postTime;

  public final AppCompatImageView publicIcon;

  /**
   * A ConstraintLayout Group is a helper whose visibility applies to the views it references; it
   * is found by ID like the others and is required just the same.
   */
  public final Group publicIconGroup;

  public final YYButton sheetType;

  public final TextView stateText;

  public final LinearLayout tagLayout;

  public final TextView title;

  public final CircleDotView versionDot;

  /**
   * Parameters are stored as given with no checks; only bind guarantees that they are non-null.
   */
  public MyCreationItemBinding(ConstraintLayout rootView, RoundedImageView image, YYButton level,
      View line, AppCompatImageView more, AppCompatImageView newSongView, YYButton original,
      AppCompatImageView postStateIcon, YYLinearLayout postStateLayout, TextView postStateText,
      TextView postTime, AppCompatImageView publicIcon, Group publicIconGroup, YYButton sheetType,
      TextView stateText, LinearLayout tagLayout, TextView title, CircleDotView versionDot) {
    this.rootView = rootView;
    this.image = image;
    this.level = level;
    this.line = line;
    this.more = more;
    this.newSongView = newSongView;
    this.original = original;
    this.postStateIcon = postStateIcon;
    this.postStateLayout = postStateLayout;
    this.postStateText = postStateText;
    this.postTime = postTime;
    this.publicIcon = publicIcon;
    this.publicIconGroup = publicIconGroup;
    this.sheetType = sheetType;
    this.stateText = stateText;
    this.tagLayout = tagLayout;
    this.title = title;
    this.versionDot = versionDot;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MyCreationItemBinding bind(View rootView) {
    int id;
    // Seventeen lookups run one after another, and each sets id first, so the exception names
    // whichever view is the first one missing.
    missingId: {
      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.level;
      YYButton level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.new_song_view;
      AppCompatImageView newSongView = ViewBindings.findChildViewById(rootView, id);
      if (newSongView == null) {
        break missingId;
      }

      id = R.id.original;
      YYButton original = ViewBindings.findChildViewById(rootView, id);
      if (original == null) {
        break missingId;
      }

      id = R.id.post_state_icon;
      AppCompatImageView postStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (postStateIcon == null) {
        break missingId;
      }

      id = R.id.post_state_layout;
      YYLinearLayout postStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (postStateLayout == null) {
        break missingId;
      }

      id = R.id.post_state_text;
      TextView postStateText = ViewBindings.findChildViewById(rootView, id);
      if (postStateText == null) {
        break missingId;
      }

      id = R.id.post_time;
      TextView postTime = ViewBindings.findChildViewById(rootView, id);
      if (postTime == null) {
        break missingId;
      }

      id = R.id.public_icon;
      AppCompatImageView publicIcon = ViewBindings.findChildViewById(rootView, id);
      if (publicIcon == null) {
        break missingId;
      }

      id = R.id.public_icon_group;
      Group publicIconGroup = ViewBindings.findChildViewById(rootView, id);
      if (publicIconGroup == null) {
        break missingId;
      }

      id = R.id.sheet_type;
      YYButton sheetType = ViewBindings.findChildViewById(rootView, id);
      if (sheetType == null) {
        break missingId;
      }

      id = R.id.state_text;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The field is versionDot but the resource ID looked up is v_d; a rename on either side must
      // keep this lookup matched to the layout.
      id = R.id.v_d;
      CircleDotView versionDot = ViewBindings.findChildViewById(rootView, id);
      if (versionDot == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a layout with a missing child
      // reports that child rather than a type mismatch.
      return new MyCreationItemBinding((ConstraintLayout) rootView, image, level, line, more,
          newSongView, original, postStateIcon, postStateLayout, postStateText, postTime,
          publicIcon, publicIconGroup, sheetType, stateText, tagLayout, title, versionDot);
    }
    // Example: if the layout lacks post_time, lookups succeed up to post_state_text, id holds
    // post_time at the break, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MyCreationItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the returned view is the item root that bind needs; attaching
    // is then done by addView when requested.
    View root = inflater.inflate(R.layout.layout_g1_my_creation_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
