/*
 * Binds a collection list item laid out in a YYConstraintLayout and exposes nine of its child
 * views as typed fields. inflate creates the tree from the layout resource and passes its root to
 * bind. bind resolves each child by ID in a fixed order and stops at the first one it cannot find.
 * The constructor only stores the references, and every field is final, so a binding always points
 * at the views it was built with.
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
import com.garlavio.ui.views.YYBlurMaskGradientView;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.ui.views.YYFrameLayout;

public final class CollectionsItem2Binding implements ViewBinding {
  @NonNull
  public final YYConstraintLayout rootView;

  @NonNull
  public final TextView hotRankText;

  @NonNull
  public final YYButton playlist;

  @NonNull
  public final TextView songCount;

  @NonNull
  public final YYBlurMaskGradientView songInfoMask;

  @NonNull
  public final YYFrameLayout songInfoMaskLayout;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final TextView title;

  /**
   * Filled from the view with ID v0, not from an ID named after this field.
   */
  @NonNull
  public final AppCompatImageView icon;

  /**
   * Filled from the view with ID v1.
   */
  @NonNull
  public final LinearLayout infoLayout;

  public CollectionsItem2Binding(@NonNull YYConstraintLayout rootView,
      @NonNull TextView hotRankText, @NonNull YYButton playlist, @NonNull TextView songCount,
      @NonNull YYBlurMaskGradientView songInfoMask, @NonNull YYFrameLayout songInfoMaskLayout,
      @NonNull LinearLayout tagsLayout, @NonNull TextView title, @NonNull AppCompatImageView icon,
      @NonNull LinearLayout infoLayout) {
    this.rootView = rootView;
    this.hotRankText = hotRankText;
    this.playlist = playlist;
    this.songCount = songCount;
    this.songInfoMask = songInfoMask;
    this.songInfoMaskLayout = songInfoMaskLayout;
    this.tagsLayout = tagsLayout;
    this.title = title;
    this.icon = icon;
    this.infoLayout = infoLayout;
  }

  @Override
  @NonNull
  public YYConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionsItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. The view is added below when
    // attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.layout__g1_collections_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionsItem2Binding bind(@NonNull View rootView) {
    // Holds the ID of the lookup under way. After a break out of the labeled block, it therefore
    // names the first child that was not found.
    int id;
    // Each lookup breaks out of this block on null. The return inside runs only when all nine
    // lookups succeed, so the code after the block is reached only when a view is missing.
    missingId: {
      id = R.id.hot_rank_text;
      // findChildViewById searches below the root. If a view of another type carries this ID, the
      // assignment fails with ClassCastException rather than yielding null.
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
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.v1;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a YYConstraintLayout; any other root raises
      // ClassCastException.
      return new CollectionsItem2Binding((YYConstraintLayout) rootView, hotRankText, playlist,
          songCount, songInfoMask, songInfoMaskLayout, tagsLayout, title, icon, infoLayout);
    }
    // getResourceName turns the numeric ID into its full name of the form package:id/name, so a
    // missing title gives a message ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces to callers as a NullPointerException, not as a resource error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
