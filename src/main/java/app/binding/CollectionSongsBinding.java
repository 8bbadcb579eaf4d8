/*
 * Holds typed references to the sixteen named children and the ConstraintLayout root of the
 * collection songs layout. inflate builds the view tree, optionally attaches it, and passes it to
 * bind. bind looks up every child by id in a fixed order and builds the binding only once all of
 * them are found. The shared local id always holds the id tried last, so when a lookup fails the
 * labeled block is left and that id's resource name goes into the NullPointerException message.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYBlurMaskGradientView;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the constructor, and only bind checks that each reference
 * is non-null before construction.
 */
public final class CollectionSongsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backView;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final TextView hotRankText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View listGradientBgView;

  @NonNull
  public final YYBlurMaskGradientView listMask;

  @NonNull
  public final YYButton playlist;

  @NonNull
  public final TextView songCount;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references rather than
   * holding them as children.
   */
  @NonNull
  public final Group songInfoGroup;

  @NonNull
  public final YYBlurMaskGradientView songInfoMask;

  @NonNull
  public final YYFrameLayout songInfoMaskLayout;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView v0;

  @NonNull
  public final LinearLayout v1;

  @NonNull
  public final AppCompatImageView badgeImage;

  /**
   * Stores the references exactly as given and checks nothing, so any caller other than bind must
   * pass a complete non-null set in this parameter order.
   */
  public CollectionSongsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backView, @NonNull AppCompatImageView bannerImage,
      @NonNull TextView hotRankText, @NonNull RecyclerView list,
      @NonNull View listGradientBgView, @NonNull YYBlurMaskGradientView listMask,
      @NonNull YYButton playlist, @NonNull TextView songCount, @NonNull Group songInfoGroup,
      @NonNull YYBlurMaskGradientView songInfoMask, @NonNull YYFrameLayout songInfoMaskLayout,
      @NonNull LinearLayout tagsLayout, @NonNull TextView title, @NonNull AppCompatImageView v0,
      @NonNull LinearLayout v1, @NonNull AppCompatImageView badgeImage) {
    this.rootView = rootView;
    this.backView = backView;
    this.bannerImage = bannerImage;
    this.hotRankText = hotRankText;
    this.list = list;
    this.listGradientBgView = listGradientBgView;
    this.listMask = listMask;
    this.playlist = playlist;
    this.songCount = songCount;
    this.songInfoGroup = songInfoGroup;
    this.songInfoMask = songInfoMask;
    this.songInfoMaskLayout = songInfoMaskLayout;
    this.tagsLayout = tagsLayout;
    this.title = title;
    this.v0 = v0;
    this.v1 = v1;
    this.badgeImage = badgeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionSongsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params. Attaching is left to the flag
    // below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_g1_collection_songs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionSongsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value is still readable after a break.
    int id;
    // Each null lookup breaks out of this block. The block can only otherwise end in a return, so
    // reaching the code after it always means a view was missing.
    missingId: {
      // The lookup order decides which id is reported. If back_view is found but banner_image is
      // not, id equals R.id.banner_image at the break, and that name is reported even if later ids
      // are missing too.
      id = R.id.back_view;
      // The cast is checked at run time, so a view of the wrong type under this id throws
      // ClassCastException instead of the missing-view message.
      AppCompatImageView backView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.banner_image;
      AppCompatImageView bannerImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.hot_rank_text;
      TextView hotRankText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hotRankText == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_gradient_bg_view;
      // Kept as a plain View with no cast, so any view type under this id is accepted.
      View listGradientBgView = ViewBindings.findChildViewById(rootView, id);
      if (listGradientBgView == null) {
        break missingId;
      }

      id = R.id.list_mask;
      YYBlurMaskGradientView listMask = (YYBlurMaskGradientView) ViewBindings.findChildViewById(rootView, id);
      if (listMask == null) {
        break missingId;
      }

      id = R.id.playlist;
      YYButton playlist = (YYButton) ViewBindings.findChildViewById(rootView, id);
      if (playlist == null) {
        break missingId;
      }

      id = R.id.song_count;
      TextView songCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (songCount == null) {
        break missingId;
      }

      id = R.id.song_info_group;
      Group songInfoGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (songInfoGroup == null) {
        break missingId;
      }

      id = R.id.song_info_mask;
      YYBlurMaskGradientView songInfoMask = (YYBlurMaskGradientView) ViewBindings.findChildViewById(rootView, id);
      if (songInfoMask == null) {
        break missingId;
      }

      id = R.id.song_info_mask_layout;
      YYFrameLayout songInfoMaskLayout = (YYFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (songInfoMaskLayout == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      LinearLayout tagsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v0;
      AppCompatImageView v0 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      id = R.id.v1;
      LinearLayout v1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.badge_image;
      // There is no explicit cast because the generic lookup takes its type from the assignment
      // target. A mismatched view type still throws ClassCastException here.
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new CollectionSongsBinding((ConstraintLayout) rootView, backView, bannerImage,
          hotRankText, list, listGradientBgView, listMask, playlist,
          songCount, songInfoGroup, songInfoMask, songInfoMaskLayout, tagsLayout, title, v0, v1,
              badgeImage);
    }
    // getResourceName renders the id as package:type/entry, so the message shows the layout id's
    // name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
