/*
 * Binds the activity_medo_song_post layout to typed fields for a post screen with like, comment
 * and share controls, a list and a top bar. inflate creates the tree and hands it to bind. bind
 * finds the fifteen required children in a fixed order and wraps the error child in a
 * NetworkErrorBinding. Construction either returns a fully populated binding or throws naming the
 * first absent ID. Callers use the public fields and getRoot directly, and the binding holds no
 * other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.views.CommentEditTextLayout;

public final class ActivityMedoSongPostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final CommentEditTextLayout editTextLayout;

  /**
   * Holds the nested binding built over the error child, not the plain View that bind found.
   */
  @NonNull
  public final NetworkErrorBinding error;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final AppCompatImageView likeIcon;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatImageView moreMenu;

  @NonNull
  public final TextView shareCount;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final View topBg;

  @NonNull
  public final ConstraintLayout topLayout;

  public ActivityMedoSongPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull LinearLayout bottomLayout,
      @NonNull TextView commentCount, @NonNull LinearLayout commentLayout,
      @NonNull CommentEditTextLayout editTextLayout, @NonNull NetworkErrorBinding error,
      @NonNull TextView likeCount, @NonNull AppCompatImageView likeIcon,
      @NonNull LinearLayout likeLayout, @NonNull RecyclerView list,
      @NonNull AppCompatImageView moreMenu, @NonNull TextView shareCount,
      @NonNull LinearLayout shareLayout, @NonNull View topBg,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.commentCount = commentCount;
    this.commentLayout = commentLayout;
    this.editTextLayout = editTextLayout;
    this.error = error;
    this.likeCount = likeCount;
    this.likeIcon = likeIcon;
    this.likeLayout = likeLayout;
    this.list = list;
    this.moreMenu = moreMenu;
    this.shareCount = shareCount;
    this.shareLayout = shareLayout;
    this.topBg = topBg;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedoSongPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedoSongPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_medo_song_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedoSongPostBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // A null result from any of the fifteen lookups breaks to the throw after this block, carrying
    // the last ID assigned. Only the first gap in lookup order is reported. For example, with
    // like_icon and top_bg both absent, the message names like_icon and top_bg is never checked.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.edit_text_layout;
      CommentEditTextLayout editTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextLayout == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The nested bind runs as soon as error is found, before like_count and the later children
      // are checked. So it has already run even when a later lookup fails.
      NetworkErrorBinding binding_error = NetworkErrorBinding.bind(error);

      id = R.id.like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.like_icon;
      AppCompatImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.like_layout;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.more_menu;
      AppCompatImageView moreMenu = ViewBindings.findChildViewById(rootView, id);
      if (moreMenu == null) {
        break missingId;
      }

      id = R.id.share_count;
      TextView shareCount = ViewBindings.findChildViewById(rootView, id);
      if (shareCount == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root element to be a ConstraintLayout; otherwise
      // this throws ClassCastException instead of the missing-view NullPointerException.
      return new ActivityMedoSongPostBinding((ConstraintLayout) rootView, back, bottomLayout,
          commentCount, commentLayout, editTextLayout, binding_error, likeCount, likeIcon,
          likeLayout, list, moreMenu, shareCount, shareLayout, topBg, topLayout);
    }
    // Resolves the integer ID to its package:type/entry resource name, so the exception text
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
