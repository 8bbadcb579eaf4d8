/*
 * Binds a YYConstraintLayout root to nine required child views, among them three TextViews, a
 * YYButton, a YYBlurMaskGradientView with its YYFrameLayout, and the views under IDs v0 and v1.
 * inflate creates the layout without attaching it, adds it to the parent only on request, and
 * passes it to bind. bind resolves the children one after another in a fixed order and stops at
 * the first absent ID, so only that one ID is reported even if several are missing. The resulting
 * object holds final references and does no further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYBlurMaskGradientView;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.ui.views.YYFrameLayout;

public final class CollectionsItemBinding implements ViewBinding {
  /** The root view. */
  public final YYConstraintLayout rootView;

  /** The view with ID hot_rank_text. */
  public final TextView hotRankText;

  /** The view with ID playlist. */
  public final YYButton playlist;

  /** The view with ID song_count. */
  public final TextView songCount;

  /** The view with ID song_info_mask. */
  public final YYBlurMaskGradientView songInfoMask;

  /** The view with ID song_info_mask_layout. */
  public final YYFrameLayout songInfoMaskLayout;

  /** The view with ID tags_layout. */
  public final LinearLayout tagsLayout;

  /** The view with ID title. */
  public final TextView title;

  /** The view with ID v0. */
  public final AppCompatImageView v0;

  /** The view with ID v1. */
  public final LinearLayout v1;

  public CollectionsItemBinding(YYConstraintLayout rootView, TextView hotRankText,
      YYButton playlist, TextView songCount, YYBlurMaskGradientView songInfoMask,
      YYFrameLayout songInfoMaskLayout, LinearLayout tagsLayout, TextView title,
      AppCompatImageView v0, LinearLayout v1) {
    this.rootView = rootView;
    this.hotRankText = hotRankText;
    this.playlist = playlist;
    this.songCount = songCount;
    this.songInfoMask = songInfoMask;
    this.songInfoMaskLayout = songInfoMaskLayout;
    this.tagsLayout = tagsLayout;
    this.title = title;
    this.v0 = v0;
    this.v1 = v1;
  }

  @Override
  public YYConstraintLayout getRoot() {
    return rootView;
  }

  public static CollectionsItemBinding bind(View rootView) {
    // Updated before every lookup; its value at the break is the ID reported in the exception.
    int id;
    // Lookups run in the order of the fields; reordering them changes which ID is reported when
    // more than one is missing.
    missingId: {
      id = R.id.hot_rank_text;
      TextView hotRankText = ViewBindings.findChildViewById(rootView, id);
      if (hotRankText == null) {
        break missingId;
      }

      id = R.id.playlist;
      YYButton playlist = ViewBindings.findChildViewById(rootView, id);
      if (playlist == null) {
        break missingId;
      }

      id = R.id.song_count;
      TextView songCount = ViewBindings.findChildViewById(rootView, id);
      if (songCount == null) {
        break missingId;
      }

      id = R.id.song_info_mask;
      YYBlurMaskGradientView songInfoMask = ViewBindings.findChildViewById(rootView, id);
      if (songInfoMask == null) {
        break missingId;
      }

      id = R.id.song_info_mask_layout;
      YYFrameLayout songInfoMaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (songInfoMaskLayout == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v0;
      AppCompatImageView v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      id = R.id.v1;
      LinearLayout v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // The cast to YYConstraintLayout happens only after all nine children are found, so a wrong
      // root type that also lacks children reports the missing ID first, not a ClassCastException.
      return new CollectionsItemBinding((YYConstraintLayout) rootView, hotRankText, playlist,
          songCount, songInfoMask, songInfoMaskLayout, tagsLayout, title, v0, v1);
    }
    // getResourceName turns the numeric ID into its package:id/name form for the message; for
    // example a missing v1 after eight found views reports the name of R.id.v1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CollectionsItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns the item root itself, which bind requires; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout__g1_collections_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
