/*
 * Binds the dialog_song_info layout to typed fields for the song details, the user row and three
 * nested KeyValueRowBinding rows, and keeps the root as a plain View. inflate builds the tree and
 * passes its root to bind, which walks the ids in a fixed order. Two lookups, content_layout and
 * scroll_view, are optional and stored as found, possibly null; every other lookup is required.
 * The first required id not found aborts binding with a NullPointerException naming it, so callers
 * need to null-check only contentLayout and scrollView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.ui.views.YYRoundedImageView;

public final class DialogSongInfoBinding implements ViewBinding {
  /**
   * Declared as View rather than a layout subclass, so bind needs no cast and accepts any root
   * type.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final View spacer0;

  @NonNull
  public final View spacer1;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so toggling this
   * field or chordTypeGroup shows or hides a whole set at once.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group bpmGroup;

  @NonNull
  public final androidx.constraintlayout.widget.Group chordTypeGroup;

  /**
   * Nullable because bind does not require content_layout; code using it must check for null
   * first.
   */
  @Nullable
  public final YYConstraintLayout contentLayout;

  /**
   * Like genreLayout and modeLayout, a nested row binding built by KeyValueRowBinding.bind from
   * the view with the matching id.
   */
  @NonNull
  public final KeyValueRowBinding dateLayout;

  @NonNull
  public final KeyValueRowBinding genreLayout;

  @NonNull
  public final TextView keyType;

  @NonNull
  public final KeyValueRowBinding modeLayout;

  @NonNull
  public final TextView playTypeDesc;

  @NonNull
  public final YYButton playType;

  /**
   * Nullable like contentLayout, because scroll_view is looked up without a null check.
   */
  @Nullable
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView songBpm;

  @NonNull
  public final TextView songSignature;

  @NonNull
  public final TextView songTitle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final YYRoundedImageView userAvatarIcon;

  @NonNull
  public final TextView userName;

  public DialogSongInfoBinding(@NonNull View rootView,
      @NonNull androidx.constraintlayout.widget.Group bpmGroup,
      @NonNull androidx.constraintlayout.widget.Group chordTypeGroup,
      @Nullable YYConstraintLayout contentLayout, @NonNull KeyValueRowBinding dateLayout,
      @NonNull KeyValueRowBinding genreLayout, @NonNull TextView keyType,
      @NonNull KeyValueRowBinding modeLayout, @NonNull YYButton playType,
      @NonNull TextView playTypeDesc, @Nullable NestedScrollView scrollView,
      @NonNull TextView songBpm, @NonNull TextView songSignature, @NonNull TextView songTitle,
      @NonNull YYRoundedImageView userAvatarIcon, @NonNull TextView userName, @NonNull View spacer0,
      @NonNull View spacer1, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.bpmGroup = bpmGroup;
    this.chordTypeGroup = chordTypeGroup;
    this.contentLayout = contentLayout;
    this.dateLayout = dateLayout;
    this.genreLayout = genreLayout;
    this.keyType = keyType;
    this.modeLayout = modeLayout;
    this.playTypeDesc = playTypeDesc;
    this.playType = playType;
    this.scrollView = scrollView;
    this.songBpm = songBpm;
    this.songSignature = songSignature;
    this.songTitle = songTitle;
    this.userAvatarIcon = userAvatarIcon;
    this.userName = userName;
    this.spacer0 = spacer0;
    this.spacer1 = spacer1;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSongInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root manually; with attachToParent true the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_song_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSongInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id below.
    int id;
    // id always holds the lookup being attempted, so when the block is left by break it names the
    // view that failed.
    missingId: {
      id = R.id.bpm_group;
      androidx.constraintlayout.widget.Group bpmGroup = ViewBindings.findChildViewById(rootView, id);
      if (bpmGroup == null) {
        break missingId;
      }

      id = R.id.chord_type_group;
      androidx.constraintlayout.widget.Group chordTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (chordTypeGroup == null) {
        break missingId;
      }

      // Optional view; may be null.
      id = R.id.content_layout;
      // No break on null here: a layout without content_layout still binds, and the holder
      // receives null.
      YYConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.date_layout;
      View dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }
      // Bound only after the null check, so KeyValueRowBinding.bind always gets an existing view;
      // genre_layout and mode_layout follow the same pattern.
      KeyValueRowBinding binding_dateLayout = KeyValueRowBinding.bind(dateLayout);

      id = R.id.genre_layout;
      View genreLayout = ViewBindings.findChildViewById(rootView, id);
      if (genreLayout == null) {
        break missingId;
      }
      KeyValueRowBinding binding_genreLayout = KeyValueRowBinding.bind(genreLayout);

      id = R.id.key_type;
      TextView keyType = ViewBindings.findChildViewById(rootView, id);
      if (keyType == null) {
        break missingId;
      }

      id = R.id.mode_layout;
      View modeLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeLayout == null) {
        break missingId;
      }
      KeyValueRowBinding binding_modeLayout = KeyValueRowBinding.bind(modeLayout);

      id = R.id.play_type;
      YYButton playType = ViewBindings.findChildViewById(rootView, id);
      if (playType == null) {
        break missingId;
      }

      id = R.id.play_type_desc;
      TextView playTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (playTypeDesc == null) {
        break missingId;
      }

      // Optional view; may be null.
      id = R.id.scroll_view;
      // Same optional treatment as content_layout: a null result is kept, not reported.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.song_bpm;
      TextView songBpm = ViewBindings.findChildViewById(rootView, id);
      if (songBpm == null) {
        break missingId;
      }

      id = R.id.song_signature;
      TextView songSignature = ViewBindings.findChildViewById(rootView, id);
      if (songSignature == null) {
        break missingId;
      }

      id = R.id.song_title;
      TextView songTitle = ViewBindings.findChildViewById(rootView, id);
      if (songTitle == null) {
        break missingId;
      }

      id = R.id.user_avatar_icon;
      YYRoundedImageView userAvatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // From here the fields spacer0, spacer1 and subtitle are filled from ids v0, v1 and vt0,
      // whose names do not match the fields.
      id = R.id.v0;
      View spacer0 = ViewBindings.findChildViewById(rootView, id);
      if (spacer0 == null) {
        break missingId;
      }

      id = R.id.v1;
      View spacer1 = ViewBindings.findChildViewById(rootView, id);
      if (spacer1 == null) {
        break missingId;
      }

      id = R.id.vt0;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Arguments follow the constructor order, which differs from the field declaration order;
      // e.g. playType is passed before playTypeDesc while the fields list them the other way
      // round.
      return new DialogSongInfoBinding(rootView, bpmGroup, chordTypeGroup, contentLayout,
          binding_dateLayout, binding_genreLayout, keyType, binding_modeLayout, playType,
          playTypeDesc, scrollView, songBpm, songSignature, songTitle, userAvatarIcon, userName,
          spacer0, spacer1, subtitle);
    }
    // Reports the first missing required id in package:type/entry form; the optional ids never
    // lead here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
