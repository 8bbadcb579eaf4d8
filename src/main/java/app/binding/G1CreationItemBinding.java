/*
 * Binds the creation list item layout. inflate creates the view tree without attaching it, and
 * bind fetches thirteen child views by id in a fixed order and wraps them with the
 * ConstraintLayout root. Every lookup sits in one labeled block, so the first absent id ends the
 * search and becomes a NullPointerException naming that resource; otherwise the constructor
 * receives all views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.base.view.CircleDotView;
import com.garlavio.base.view.RoundedImageView;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;

public final class G1CreationItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatImageView more;

  @NonNull
  public final TextView newSongView;

  @NonNull
  public final AppCompatImageView postStateIcon;

  @NonNull
  public final YYLinearLayout postStateLayout;

  @NonNull
  public final TextView postStateText;

  @NonNull
  public final TextView postTime;

  @NonNull
  public final AppCompatImageView publicIcon;

  /**
   * Bound as a ConstraintLayout Group; a view of another class under public_icon_group makes bind
   * fail with ClassCastException.
   */
  @NonNull
  public final Group publicIconGroup;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView title;

  @NonNull
  public final CircleDotView vD;

  /**
   * Plain field assignment in parameter order with no null checks, so code that calls it directly
   * instead of bind must supply every view itself.
   */
  public G1CreationItemBinding(@NonNull ConstraintLayout root, @NonNull RoundedImageView image,
      @NonNull View line, @NonNull AppCompatImageView more, @NonNull TextView newSongView,
      @NonNull AppCompatImageView postStateIcon, @NonNull YYLinearLayout postStateLayout,
      @NonNull TextView postStateText, @NonNull TextView postTime,
      @NonNull AppCompatImageView publicIcon, @NonNull Group publicIconGroup,
      @NonNull TextView stateText, @NonNull TextView title, @NonNull CircleDotView vD) {
    this.root = root;
    this.image = image;
    this.line = line;
    this.more = more;
    this.newSongView = newSongView;
    this.postStateIcon = postStateIcon;
    this.postStateLayout = postStateLayout;
    this.postStateText = postStateText;
    this.postTime = postTime;
    this.publicIcon = publicIcon;
    this.publicIconGroup = publicIconGroup;
    this.stateText = stateText;
    this.title = title;
    this.vD = vD;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static G1CreationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached so the root passed to bind is the layout root; attachToParent
    // true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_g1_creation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static G1CreationItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a shared error exit: each failed lookup breaks here with id still set
    // to the requested resource. Example: if both more and title are absent, the search stops at
    // more, id holds R.id.more, the message names more, and title is never looked up.
    missingId: {
      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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
      TextView newSongView = ViewBindings.findChildViewById(rootView, id);
      if (newSongView == null) {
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
      // ViewBindings.findChildViewById returns null when no descendant has the id, while a view of
      // the wrong class under the id fails with ClassCastException at this assignment.
      Group publicIconGroup = ViewBindings.findChildViewById(rootView, id);
      if (publicIconGroup == null) {
        break missingId;
      }

      id = R.id.state_text;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_d;
      CircleDotView vD = ViewBindings.findChildViewById(rootView, id);
      if (vD == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; another root class throws ClassCastException
      // after all lookups succeed.
      return new G1CreationItemBinding((ConstraintLayout) rootView, image, line, more, newSongView,
          postStateIcon, postStateLayout, postStateText, postTime, publicIcon, publicIconGroup,
          stateText, title, vD);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
