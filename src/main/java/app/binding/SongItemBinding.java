/*
 * Gives typed access to one layout_g1_song_item entry under a ConstraintLayout root: an image, a
 * title, a postUserName text, three YYButtons, a tag row, a collect icon, a new-song icon and a
 * line view. Only the three-argument inflate is provided, so callers pass a parent and choose
 * whether to attach. bind looks up ten children by id in a fixed order and returns the binding
 * only when every one is found; otherwise it throws naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.base.view.RoundedImageView;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

/** ViewBinding implementation for {@code layout_g1_song_item}. */
public final class SongItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView collectIcon;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final YYButton level;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatImageView newSongView;

  @NonNull
  public final YYButton original;

  @NonNull
  public final TextView postUserName;

  @NonNull
  public final YYButton sheetType;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView title;

  public SongItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView collectIcon,
      @NonNull RoundedImageView image, @NonNull YYButton level, @NonNull View line,
      @NonNull AppCompatImageView newSongView, @NonNull YYButton original,
      @NonNull TextView postUserName, @NonNull YYButton sheetType, @NonNull LinearLayout tagLayout,
      @NonNull TextView title) {
    this.root = root;
    this.collectIcon = collectIcon;
    this.image = image;
    this.level = level;
    this.line = line;
    this.newSongView = newSongView;
    this.original = original;
    this.postUserName = postUserName;
    this.sheetType = sheetType;
    this.tagLayout = tagLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the row, while attaching stays with addView below. When
    // attachToParent is false the row is returned detached; when it is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_g1_song_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is exited by a break on the first null lookup; id keeps that lookup's id,
    // and the lookups after it never run.
    missingId: {
      id = R.id.collect_icon;
      AppCompatImageView collectIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.image;
      // RoundedImageView is the declared type; if the view under R.id.image has another class, the
      // implicit cast on assignment throws ClassCastException instead of reaching the missing-id
      // path.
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

      id = R.id.post_user_name;
      TextView postUserName = ViewBindings.findChildViewById(rootView, id);
      if (postUserName == null) {
        break missingId;
      }

      id = R.id.sheet_type;
      YYButton sheetType = ViewBindings.findChildViewById(rootView, id);
      if (sheetType == null) {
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

      // Every value passed here is non-null because of the checks above; rootView is cast, so a
      // root of another type throws ClassCastException.
      return new SongItemBinding((ConstraintLayout) rootView, collectIcon, image, level, line,
          newSongView, original, postUserName, sheetType, tagLayout, title);
    }
    // With post_user_name absent, for example, id holds R.id.post_user_name and the message ends
    // in id/post_user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
