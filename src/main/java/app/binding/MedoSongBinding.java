/*
 * Binds the song detail layout's views to typed final fields, including two included layouts
 * wrapped as NetworkErrorBinding and MusicPlayerBinding. inflate builds the layout and passes its
 * root to bind. bind checks 19 ids one after another and constructs the instance only if every one
 * is found. The first missing id ends the chain with an exception that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.views.CommentEditTextLayout;

public final class MedoSongBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final AppCompatImageView backButton;
    public final CommentEditTextLayout editTextLayout;
    public final LinearLayout bottomLayout;
    /**
     * Binding of the include with id play_bottom_layout; its inner views are reached through this
     * object, not directly here.
     */
    public final MusicPlayerBinding playBottomLayout;
    public final TextView commentCount;
    public final LinearLayout commentLayout;
    /**
     * Binding of the include with id error, built by NetworkErrorBinding.bind during the lookup
     * chain.
     */
    public final NetworkErrorBinding errorLayout;
    public final TextView likeCount;
    public final AppCompatImageView likeIcon;
    public final LinearLayout likeLayout;
    public final RecyclerView list;
    public final AppCompatImageView moreMenu;
    public final TextView shareCount;
    public final LinearLayout shareLayout;
    public final ConstraintLayout topLayout;
    public final TextView topArtistName;
    public final View topBackground;
    /**
     * A ConstraintLayout Group; setting its visibility changes the visibility of the views it
     * references.
     */
    public final Group topGroup;
    public final TextView topSongName;


    /**
     * The parameter order is the order in which bind looks up ids, and it differs from the field
     * order above: for example, bottomLayout comes before editTextLayout here. Keep this list and
     * the call in bind in step; same-typed neighbours such as the TextView counts would otherwise
     * be swapped without a compile error.
     */
    public MedoSongBinding(
            ConstraintLayout rootLayout, AppCompatImageView backButton, LinearLayout bottomLayout,
            TextView commentCount, LinearLayout commentLayout,
            CommentEditTextLayout editTextLayout, NetworkErrorBinding errorLayout,
            TextView likeCount, AppCompatImageView likeIcon, LinearLayout likeLayout,
            RecyclerView list, AppCompatImageView moreMenu,
            MusicPlayerBinding playBottomLayout, TextView shareCount,
            LinearLayout shareLayout, TextView topArtistName, View topBackground,
            Group topGroup, ConstraintLayout topLayout, TextView topSongName) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.bottomLayout = bottomLayout;
        this.commentCount = commentCount;
        this.commentLayout = commentLayout;
        this.editTextLayout = editTextLayout;
        this.errorLayout = errorLayout;
        this.likeCount = likeCount;
        this.likeIcon = likeIcon;
        this.likeLayout = likeLayout;
        this.list = list;
        this.moreMenu = moreMenu;
        this.playBottomLayout = playBottomLayout;
        this.shareCount = shareCount;
        this.shareLayout = shareLayout;
        this.topLayout = topLayout;
        this.topArtistName = topArtistName;
        this.topBackground = topBackground;
        this.topGroup = topGroup;
        this.topSongName = topSongName;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static  MedoSongBinding inflate(@NonNull LayoutInflater inflater) {
        return MedoSongBinding.inflate(inflater, null, false);
    }
    /**
     * The root is inflated unattached and added by hand only when attachToParent is true, which
     * requires a non-null parent.
     */
    public static  MedoSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_medo_song, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return MedoSongBinding.bind(root);
    }

    /**
     * Resolves back through top_song_name in ascending name order. Any lookup that returns null
     * stops the chain, so later ids are not checked. A view of another class throws
     * ClassCastException at its cast.
     */
    public static  MedoSongBinding bind(@NonNull View rootView) {
	    int id;
      id = R.id.back;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton != null) {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout != null) {
      id = R.id.comment_count;
      TextView commentCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentCount != null) {
      id = R.id.comment_layout;
      LinearLayout commentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentLayout != null) {
      id = R.id.edit_text_layout;
      CommentEditTextLayout editTextLayout = (CommentEditTextLayout) ViewBindings.findChildViewById(rootView, id);
      if (editTextLayout != null) {
      id = R.id.error;
      // Fetched as a plain View because it is the root of an included layout;
      // NetworkErrorBinding.bind resolves its children.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error != null) {
        NetworkErrorBinding binding_errorLayout = NetworkErrorBinding.bind(error);
      id = R.id.like_count;
      TextView likeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (likeCount != null) {
      id = R.id.like_icon;
      AppCompatImageView likeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (likeIcon != null) {
      id = R.id.like_layout;
      LinearLayout likeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (likeLayout != null) {
      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list != null) {
      id = R.id.more_menu;
      AppCompatImageView moreMenu = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreMenu != null) {
      id = R.id.play_bottom_layout;
      View playBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (playBottomLayout != null) {
        // Bound in the middle of the chain, so this include is bound before share_count and the
        // ids after it are looked up.
        MusicPlayerBinding binding_playBottomLayout = MusicPlayerBinding.bind(playBottomLayout);
      id = R.id.share_count;
      TextView shareCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareCount != null) {
      id = R.id.share_layout;
      LinearLayout shareLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareLayout != null) {
      id = R.id.top_artist_name;
      TextView topArtistName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (topArtistName != null) {
      id = R.id.top_bg;
      View topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground != null) {
      id = R.id.top_group;
      Group topGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (topGroup != null) {
      id = R.id.top_layout;
      // topLayout is a child ConstraintLayout distinct from rootView; both are cast without a
      // check.
      ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout != null) {
        id = R.id.top_song_name;
        TextView topSongName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (topSongName != null) {

      // Reached only when all 19 lookups found a view.
      return new MedoSongBinding(
          (ConstraintLayout) rootView, 
          backButton, bottomLayout, commentCount, commentLayout, editTextLayout, binding_errorLayout, likeCount, likeIcon, likeLayout, list, moreMenu, binding_playBottomLayout, shareCount, shareLayout, topArtistName, topBackground, topGroup, topLayout, topSongName
      );
      }
      }
      }
      }
      }
      }
      }
      }
      }
      }
      }
      }
      }
      }
      }
      }
      }
      }
      }
	    // For example, if like_icon is missing, id is still R.id.like_icon here, and the message
	    // carries its full resource name.
	    String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
