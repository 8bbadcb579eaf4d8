/*
 * Gives typed access to every view of one feed entry: author avatar and name, message, a song
 * block, and an action row. It inflates R.layout.layout_medo_feed_item and passes the root to
 * bind. bind looks up seventeen required children in a fixed order, throwing with the resource
 * name of the first one missing. Four of them are included sub-layouts: citation_view, comment,
 * like and share. Each is wrapped in its own ButtonItemBinding as soon as it is found, so those
 * nested binds run part-way through the lookup sequence.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.ui.views.YYFrameLayout;

/**
 * Binding for one feed item; comment, like and share reuse one item layout, each bound as a
 * separate ButtonItemBinding.
 */
public final class MedoFeedItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final YYFrameLayout blockBg;

  @NonNull
  public final ConstraintLayout citationLayout;

  /**
   * Holds a nested binding, not a view: reach the included views through the nested binding's own
   * fields.
   */
  @NonNull
  public final ButtonItemBinding citationView;

  @NonNull
  public final ButtonItemBinding comment;

  @NonNull
  public final ButtonItemBinding like;

  /**
   * Kept as a plain View, so any view type carrying the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView name;

  @NonNull
  public final ButtonItemBinding share;

  @NonNull
  public final TextView songArtist;

  @NonNull
  public final ImageFilterView songCover;

  @NonNull
  public final YYConstraintLayout songLayout;

  @NonNull
  public final TextView songName;

  @NonNull
  public final LinearLayout songTags;

  @NonNull
  public final TextView tracksCountTips;

  /**
   * The constructor stores its arguments without checking them; only bind validates that each view
   * exists.
   */
  public MedoFeedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull ImageFilterView avatar,
      @NonNull YYFrameLayout blockBg, @NonNull ConstraintLayout citationLayout,
      @NonNull ButtonItemBinding citationView, @NonNull ButtonItemBinding comment,
      @NonNull ButtonItemBinding like, @NonNull View line, @NonNull TextView message,
      @NonNull TextView name, @NonNull ButtonItemBinding share, @NonNull TextView songArtist,
      @NonNull ImageFilterView songCover, @NonNull YYConstraintLayout songLayout,
      @NonNull TextView songName, @NonNull LinearLayout songTags,
      @NonNull TextView tracksCountTips) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.avatar = avatar;
    this.blockBg = blockBg;
    this.citationLayout = citationLayout;
    this.citationView = citationView;
    this.comment = comment;
    this.like = like;
    this.line = line;
    this.message = message;
    this.name = name;
    this.share = share;
    this.songArtist = songArtist;
    this.songCover = songCover;
    this.songLayout = songLayout;
    this.songName = songName;
    this.songTags = songTags;
    this.tracksCountTips = tracksCountTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedoFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching happens below by hand. That step needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_medo_feed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedoFeedItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it on the first missing child. For example,
    // if like is absent, comment has already been wrapped by ButtonItemBinding.bind, and the
    // exception names R.id.like, not any later id.
    missingId: {
      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.block_bg;
      YYFrameLayout blockBg = ViewBindings.findChildViewById(rootView, id);
      if (blockBg == null) {
        break missingId;
      }

      id = R.id.citation_layout;
      ConstraintLayout citationLayout = ViewBindings.findChildViewById(rootView, id);
      if (citationLayout == null) {
        break missingId;
      }

      id = R.id.citation_view;
      // The included view is found as a plain View and then given to ButtonItemBinding.bind.
      // Anything that nested bind throws propagates unchanged, before later ids such as comment
      // are checked.
      View citationView = ViewBindings.findChildViewById(rootView, id);
      if (citationView == null) {
        break missingId;
      }
      ButtonItemBinding binding_citationView = ButtonItemBinding.bind(citationView);

      id = R.id.comment;
      View comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }
      ButtonItemBinding binding_comment = ButtonItemBinding.bind(comment);

      id = R.id.like;
      View like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }
      ButtonItemBinding binding_like = ButtonItemBinding.bind(like);

      // Unlike its neighbours, line is not cast to a specific type, matching the plain View field.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.share;
      View share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }
      ButtonItemBinding binding_share = ButtonItemBinding.bind(share);

      id = R.id.song_artist;
      TextView songArtist = ViewBindings.findChildViewById(rootView, id);
      if (songArtist == null) {
        break missingId;
      }

      id = R.id.song_cover;
      ImageFilterView songCover = ViewBindings.findChildViewById(rootView, id);
      if (songCover == null) {
        break missingId;
      }

      id = R.id.song_layout;
      YYConstraintLayout songLayout = ViewBindings.findChildViewById(rootView, id);
      if (songLayout == null) {
        break missingId;
      }

      id = R.id.song_name;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.song_tags;
      LinearLayout songTags = ViewBindings.findChildViewById(rootView, id);
      if (songTags == null) {
        break missingId;
      }

      // This is the last required child. Reaching the return below means all seventeen lookups and
      // all four nested binds succeeded.
      id = R.id.tracks_count_tips;
      TextView tracksCountTips = ViewBindings.findChildViewById(rootView, id);
      if (tracksCountTips == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the three ButtonItemBinding arguments must stay in
      // comment, like, share order to match the constructor.
      return new MedoFeedItemBinding((ConstraintLayout) rootView, actionLayout, avatar, blockBg,
          citationLayout, binding_citationView, binding_comment, binding_like, line, message, name,
          binding_share, songArtist, songCover, songLayout, songName, songTags, tracksCountTips);
    }
    // The numeric id is converted to a resource name so the message names the missing view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
