/*
 * Binds the activity_g1_creation_edit_preview layout to typed fields. inflate builds the view
 * tree, adds it to a parent if asked, and passes it to bind. bind resolves each required child by
 * ID and wraps the song_info_layout and title children in their own SongDetailBinding and
 * TitleBinding. The resulting object only holds references: callers reach the views through its
 * final fields and reach the ConstraintLayout root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;

public final class ActivityG1CreationEditPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout countDownLayout;

  @NonNull
  public final View cover0;

  @NonNull
  public final View cover1;

  @NonNull
  public final View cover2;

  @NonNull
  public final RecyclerView lyricsList;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final View prepareSelectView;

  @NonNull
  public final YYLinearLayout setModeLayout;

  /**
   * Holds the binding built over the song_info_layout child, not the raw view, so that layout's
   * own views are reached through this object.
   */
  @NonNull
  public final SongDetailBinding songInfoLayout;

  @NonNull
  public final TitleBinding title;

  public ActivityG1CreationEditPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout countDownLayout, @NonNull View cover0, @NonNull View cover1,
      @NonNull View cover2, @NonNull RecyclerView lyricsList, @NonNull AppCompatImageView play,
      @NonNull View prepareSelectView, @NonNull YYLinearLayout setModeLayout,
      @NonNull SongDetailBinding songInfoLayout, @NonNull TitleBinding title) {
    this.rootView = rootView;
    this.countDownLayout = countDownLayout;
    this.cover0 = cover0;
    this.cover1 = cover1;
    this.cover2 = cover2;
    this.lyricsList = lyricsList;
    this.play = play;
    this.prepareSelectView = prepareSelectView;
    this.setModeLayout = setModeLayout;
    this.songInfoLayout = songInfoLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityG1CreationEditPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityG1CreationEditPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_g1_creation_edit_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityG1CreationEditPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // Each failed lookup breaks out of this labelled block straight to the throw below, with id
    // still holding the ID just tried. Reaching the return means all ten children were found. The
    // lookup order decides which ID gets reported: if both cover_1 and play are absent, the
    // message names cover_1.
    missingId: {
      id = R.id.count_down_layout;
      LinearLayout countDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.cover_0;
      View cover0 = ViewBindings.findChildViewById(rootView, id);
      if (cover0 == null) {
        break missingId;
      }

      id = R.id.cover_1;
      View cover1 = ViewBindings.findChildViewById(rootView, id);
      if (cover1 == null) {
        break missingId;
      }

      id = R.id.cover_2;
      View cover2 = ViewBindings.findChildViewById(rootView, id);
      if (cover2 == null) {
        break missingId;
      }

      id = R.id.lyrics_list;
      RecyclerView lyricsList = ViewBindings.findChildViewById(rootView, id);
      if (lyricsList == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.prepare_select_view;
      View prepareSelectView = ViewBindings.findChildViewById(rootView, id);
      if (prepareSelectView == null) {
        break missingId;
      }

      id = R.id.set_mode_layout;
      YYLinearLayout setModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (setModeLayout == null) {
        break missingId;
      }

      id = R.id.song_info_layout;
      View songInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (songInfoLayout == null) {
        break missingId;
      }
      // Runs only after the child is known to exist, so a missing song_info_layout is reported by
      // this method's own message rather than inside SongDetailBinding.
      SongDetailBinding binding_songInfoLayout = SongDetailBinding.bind(songInfoLayout);

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBinding binding_title = TitleBinding.bind(title);

      // The cast needs the inflated root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new ActivityG1CreationEditPreviewBinding((ConstraintLayout) rootView, countDownLayout,
          cover0, cover1, cover2, lyricsList, play, prepareSelectView, setModeLayout,
          binding_songInfoLayout, binding_title);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the exception
    // names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
