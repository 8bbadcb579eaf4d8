/*
 * Collects the twenty-two child views of the activity_medo_track layout into one holder; three of
 * them are wrapped in their own nested binding classes. The inflate overloads inflate the layout
 * detached, attach it when asked, and pass the root to bind. bind walks the ids in a fixed order
 * and binds each included layout as soon as its view is found. It stops at the first missing id
 * with a NullPointerException that carries that id's resource name. Only when every lookup
 * succeeds is the root cast to ConstraintLayout and the holder built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYRoundedImageView;

@SuppressWarnings("all")
public final class MedoTrackBinding implements ViewBinding {
  public final ConstraintLayout root;

  @NonNull
  public final TextView artistName;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView bgImage;

  /**
   * A nested holder for the include with id citation_view; playView uses the same binding class
   * for a second include with id play_view.
   */
  @NonNull
  public final CitationViewBinding citationView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final YYButton loadMedo;

  /**
   * A ConstraintLayout Group, a helper that is not drawn itself; its lookup still has to succeed
   * for bind to return.
   */
  @NonNull
  public final Group loadedGroup;

  @NonNull
  public final TextView more;

  @NonNull
  public final AppCompatImageView moreMenu;

  @NonNull
  public final TextView name;

  /**
   * A nested holder for the include with id play_bottom_layout, bound through MusicPlayerBinding.
   */
  @NonNull
  public final MusicPlayerBinding playBottomLayout;

  @NonNull
  public final CitationViewBinding playView;

  @NonNull
  public final YYRoundedImageView songImage;

  @NonNull
  public final RecyclerView songTrackList;

  @NonNull
  public final TextView topArtistName;

  @NonNull
  public final View topBg;

  @NonNull
  public final YYButton topFollow;

  @NonNull
  public final Group topGroup;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView topSongName;

  /**
   * Read from id v0; the field name and the id name differ.
   */
  @NonNull
  public final Space spacer;

  /**
   * Read from id vb; a ConstraintLayout Barrier, which is placed from other views rather than
   * drawn.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Takes the nested bindings, not their raw root views, for the three included layouts; bind
   * passes the arguments in this order.
   */
  public MedoTrackBinding(@NonNull ConstraintLayout root, @NonNull TextView artistName,
      @NonNull AppCompatImageView back, @NonNull AppCompatImageView bgImage,
      @NonNull CitationViewBinding citationView, @NonNull TextView desc,
      @NonNull YYButton loadMedo, @NonNull Group loadedGroup, @NonNull TextView more,
      @NonNull AppCompatImageView moreMenu, @NonNull TextView name,
      @NonNull MusicPlayerBinding playBottomLayout, @NonNull CitationViewBinding playView,
      @NonNull YYRoundedImageView songImage, @NonNull RecyclerView songTrackList,
      @NonNull TextView topArtistName, @NonNull View topBg, @NonNull YYButton topFollow,
      @NonNull Group topGroup, @NonNull ConstraintLayout topLayout, @NonNull TextView topSongName,
      @NonNull Space spacer, @NonNull Barrier barrier) {
    this.root = root;
    this.artistName = artistName;
    this.back = back;
    this.bgImage = bgImage;
    this.citationView = citationView;
    this.desc = desc;
    this.loadMedo = loadMedo;
    this.loadedGroup = loadedGroup;
    this.more = more;
    this.moreMenu = moreMenu;
    this.name = name;
    this.playBottomLayout = playBottomLayout;
    this.playView = playView;
    this.songImage = songImage;
    this.songTrackList = songTrackList;
    this.topArtistName = topArtistName;
    this.topBg = topBg;
    this.topFollow = topFollow;
    this.topGroup = topGroup;
    this.topLayout = topLayout;
    this.topSongName = topSongName;
    this.spacer = spacer;
    this.barrier = barrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MedoTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the root are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedoTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent requires a non-null parent, because addView is
    // called on it below.
    View root = inflater.inflate(R.layout.activity_medo_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedoTrackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Twenty-two lookups share this block; any null one breaks out with id naming it, and the rest
    // are skipped.
    missingId: {
      id = R.id.artist_name;
      TextView artistName = ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg_image;
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.citation_view;
      View citationView = ViewBindings.findChildViewById(rootView, id);
      if (citationView == null) {
        break missingId;
      }
      // The include is bound right after its view is found. If CitationViewBinding.bind throws,
      // the ids after citation_view are never checked.
      CitationViewBinding binding_citationView = CitationViewBinding.bind(citationView);

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.load_medo;
      YYButton loadMedo = ViewBindings.findChildViewById(rootView, id);
      if (loadMedo == null) {
        break missingId;
      }

      id = R.id.loaded_group;
      Group loadedGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadedGroup == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.more_menu;
      AppCompatImageView moreMenu = ViewBindings.findChildViewById(rootView, id);
      if (moreMenu == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.play_bottom_layout;
      View playBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (playBottomLayout == null) {
        break missingId;
      }
      // Wraps the bottom player include; any lookups inside it are left to
      // MusicPlayerBinding.bind.
      MusicPlayerBinding binding_playBottomLayout = MusicPlayerBinding.bind(playBottomLayout);

      id = R.id.play_view;
      View playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }
      // A second CitationViewBinding, separate from binding_citationView, built from the play_view
      // include.
      CitationViewBinding binding_playView = CitationViewBinding.bind(playView);

      id = R.id.song_image;
      YYRoundedImageView songImage = ViewBindings.findChildViewById(rootView, id);
      if (songImage == null) {
        break missingId;
      }

      id = R.id.song_track_list;
      RecyclerView songTrackList = ViewBindings.findChildViewById(rootView, id);
      if (songTrackList == null) {
        break missingId;
      }

      id = R.id.top_artist_name;
      TextView topArtistName = ViewBindings.findChildViewById(rootView, id);
      if (topArtistName == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.top_follow;
      YYButton topFollow = ViewBindings.findChildViewById(rootView, id);
      if (topFollow == null) {
        break missingId;
      }

      id = R.id.top_group;
      Group topGroup = ViewBindings.findChildViewById(rootView, id);
      if (topGroup == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_song_name;
      TextView topSongName = ViewBindings.findChildViewById(rootView, id);
      if (topSongName == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view under v0 that is not a Space fails on this
      // assignment with a ClassCastException.
      id = R.id.v0;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.vb;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The nested bindings are passed in place of the raw included views, in the constructor's
      // parameter order.
      return new MedoTrackBinding((ConstraintLayout) rootView, artistName, back, bgImage,
          binding_citationView, desc, loadMedo, loadedGroup, more, moreMenu, name,
          binding_playBottomLayout, binding_playView, songImage, songTrackList, topArtistName, topBg,
          topFollow, topGroup, topLayout, topSongName, spacer, barrier);
    }
    // id still holds the lookup that failed, so the message names exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
