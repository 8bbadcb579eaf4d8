/*
 * Binds layout_medo_song_post, a ConstraintLayout holding an avatar and user name, a description,
 * a tags row, a song image, song and artist names, a YYConstraintLayout and a YYFrameLayout. bind
 * resolves nine ids in order and either returns the binding or throws naming the first missing
 * one. The three-argument inflate creates the tree, can attach it, and then calls bind. There is
 * no single-argument inflate, so callers always pass a parent argument, which may be null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYAvatarView;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.ui.views.YYFrameLayout;
import com.garlavio.ui.views.YYRoundedImageView;

/**
 * ViewBinding for R.layout.layout_medo_song_post
 */
public final class SongPostBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final TextView artistName;

  public final YYFrameLayout blockBg;

  public final TextView desc;

  public final YYAvatarView postUserAvatar;

  public final TextView postUserName;

  public final YYRoundedImageView songImage;

  public final YYConstraintLayout songLayout;

  public final TextView songName;

  public final LinearLayout tagsLayout;

  public SongPostBinding(ConstraintLayout root, TextView artistName, YYFrameLayout blockBg,
      TextView desc, YYAvatarView postUserAvatar, TextView postUserName,
      YYRoundedImageView songImage, YYConstraintLayout songLayout, TextView songName,
      LinearLayout tagsLayout) {
    this.root = root;
    this.artistName = artistName;
    this.blockBg = blockBg;
    this.desc = desc;
    this.postUserAvatar = postUserAvatar;
    this.postUserName = postUserName;
    this.songImage = songImage;
    this.songLayout = songLayout;
    this.songName = songName;
    this.tagsLayout = tagsLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * bind is declared before inflate here, but the dependency runs one way: inflate calls bind, and
   * bind never inflates. bind can therefore be used on a root that was inflated elsewhere.
   */
  public static SongPostBinding bind(View view) {
    int id;
    id = R.id.artist_name;
    TextView artistName = ViewBindings.findChildViewById(view, id);
    if (artistName != null) {
      id = R.id.block_bg;
      YYFrameLayout blockBg = ViewBindings.findChildViewById(view, id);
      if (blockBg != null) {
        id = R.id.desc;
        TextView desc = ViewBindings.findChildViewById(view, id);
        if (desc != null) {
          id = R.id.post_user_avatar;
          YYAvatarView postUserAvatar = ViewBindings.findChildViewById(view, id);
          if (postUserAvatar != null) {
            id = R.id.post_user_name;
            TextView postUserName = ViewBindings.findChildViewById(view, id);
            if (postUserName != null) {
              id = R.id.song_image;
              YYRoundedImageView songImage = ViewBindings.findChildViewById(view, id);
              if (songImage != null) {
                id = R.id.song_layout;
                YYConstraintLayout songLayout = ViewBindings.findChildViewById(view, id);
                if (songLayout != null) {
                  id = R.id.song_name;
                  TextView songName = ViewBindings.findChildViewById(view, id);
                  if (songName != null) {
                    id = R.id.tags_layout;
                    LinearLayout tagsLayout = ViewBindings.findChildViewById(view, id);
                    if (tagsLayout != null) {
                      // The cast of view to ConstraintLayout is the last check. A root of another
                      // type throws ClassCastException only after all nine children have been
                      // found.
                      return new SongPostBinding((ConstraintLayout) view, artistName, blockBg, desc,
                          postUserAvatar, postUserName, songImage, songLayout, songName, tagsLayout);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: with artist_name present and block_bg absent, id is R.id.block_bg here, and the
    // message ends with id/block_bg.
    String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }

  public static SongPostBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // when it is non-null. The returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.layout_medo_song_post, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
