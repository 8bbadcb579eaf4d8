/*
 * Binds the player controls layout, which is inflated directly into a given parent. The parent
 * itself becomes the binding's root, and bind then looks up twenty-two required views under it.
 * Views are checked in a fixed order, and the first one not found ends the search with a
 * NullPointerException naming its resource id. The constructor takes views in that same lookup
 * order, which differs from the order the fields are declared in.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;

import com.garlavio.dmplayer.DMPlayerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class PlayerControlsBinding implements ViewBinding {
   @NonNull
   public final View rootView;

   @NonNull
   public final AppCompatImageView cover;

   @NonNull
   public final Barrier barrier;

   @NonNull
   public final LinearLayout controlBar;

   @NonNull
   public final ImageView coverImage;

   @NonNull
   public final TextView currentTime;

   @NonNull
   public final TextView durationTime;

   @NonNull
   public final View gradient;

   @NonNull
   public final AppCompatImageView fullscreenButton;

   @NonNull
   public final TextView lockText;

   @NonNull
   public final ProgressBar loading;

   @NonNull
   public final AppCompatImageView moreButton;

   @NonNull
   public final AppCompatImageView pauseButton;

   @NonNull
   public final AppCompatImageView playButton;

   @NonNull
   public final DMPlayerView player;

   @NonNull
   public final SeekBar progress;

   @NonNull
   public final View scrim;

   @NonNull
   public final TextView speedText;

   @NonNull
   public final ImageView thumbnail;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final View topDivider;

   @NonNull
   public final View bottomDivider;

   @NonNull
   public final View touchOverlay;

   /**
    * Arguments follow the lookup order in bind, not the field order. bind passes them by position,
    * and several share a type such as View, TextView or AppCompatImageView, so a swapped pair
    * still compiles but binds the wrong views.
    */
   public PlayerControlsBinding(@NonNull View rootView, @NonNull AppCompatImageView cover,
           @NonNull View topDivider, @NonNull View bottomDivider, @NonNull View gradient,
           @NonNull ImageView thumbnail, @NonNull AppCompatImageView playButton,
           @NonNull AppCompatImageView pauseButton, @NonNull ProgressBar loading,
           @NonNull AppCompatImageView fullscreenButton, @NonNull ImageView coverImage,
           @NonNull TextView titleText, @NonNull View touchOverlay, @NonNull TextView currentTime,
           @NonNull TextView durationTime, @NonNull SeekBar progress, @NonNull TextView speedText,
           @NonNull AppCompatImageView moreButton, @NonNull LinearLayout controlBar, @NonNull View scrim,
           @NonNull Barrier barrier, @NonNull TextView lockText, @NonNull DMPlayerView player) {
      this.rootView = rootView;
      this.cover = cover;
      this.topDivider = topDivider;
      this.bottomDivider = bottomDivider;
      this.gradient = gradient;
      this.thumbnail = thumbnail;
      this.playButton = playButton;
      this.pauseButton = pauseButton;
      this.loading = loading;
      this.fullscreenButton = fullscreenButton;
      this.coverImage = coverImage;
      this.titleText = titleText;
      this.touchOverlay = touchOverlay;
      this.currentTime = currentTime;
      this.durationTime = durationTime;
      this.progress = progress;
      this.speedText = speedText;
      this.moreButton = moreButton;
      this.controlBar = controlBar;
      this.scrim = scrim;
      this.barrier = barrier;
      this.lockText = lockText;
      this.player = player;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

   @NonNull
   public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
           @NonNull ViewGroup parent) {
      // Checked explicitly because the layout is attached to parent and parent is then bound as
      // the root; there is no detached root to fall back on.
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      // With the layout attached on inflate, its views sit under parent, so parent is what bind
      // searches and what getRoot later returns.
      inflater.inflate(R.layout.f_player_view_controls, parent);
      return PlayerControlsBinding.bind(parent);
   }

   @NonNull
   public static PlayerControlsBinding bind(@NonNull View rootView) {
      int id;
      // Leaves the block with the id of the first required view that is missing.
      missingId: {
         // The lookups run top to bottom, so when several views are missing the message names the
         // earliest one, starting with cover.
         id = R.id.cover;
         AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
         if (cover == null) {
            break missingId;
         }

         id = R.id.topDivider;
         View topDivider = ViewBindings.findChildViewById(rootView, id);
         if (topDivider == null) {
            break missingId;
         }

         id = R.id.bottomDivider;
         View bottomDivider = ViewBindings.findChildViewById(rootView, id);
         if (bottomDivider == null) {
            break missingId;
         }

         id = R.id.gradient;
         View gradient = ViewBindings.findChildViewById(rootView, id);
         if (gradient == null) {
            break missingId;
         }

         id = R.id.thumbnail;
         // The result of findChildViewById is assigned to the declared type, so a view of another
         // type at this id fails with ClassCastException rather than the missing-view error.
         ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
         if (thumbnail == null) {
            break missingId;
         }

         id = R.id.playButton;
         AppCompatImageView playButton = ViewBindings.findChildViewById(rootView, id);
         if (playButton == null) {
            break missingId;
         }

         id = R.id.pauseButton;
         AppCompatImageView pauseButton = ViewBindings.findChildViewById(rootView, id);
         if (pauseButton == null) {
            break missingId;
         }

         id = R.id.loading;
         ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
         if (loading == null) {
            break missingId;
         }

         // The full-screen, more, play and pause buttons are all AppCompatImageView, so the
         // compiler cannot catch two of them being passed in swapped positions.
         id = R.id.fullscreenButton;
         AppCompatImageView fullscreenButton = ViewBindings.findChildViewById(rootView, id);
         if (fullscreenButton == null) {
            break missingId;
         }

         id = R.id.coverImage;
         ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
         if (coverImage == null) {
            break missingId;
         }

         id = R.id.titleText;
         TextView titleText = ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         id = R.id.touchOverlay;
         View touchOverlay = ViewBindings.findChildViewById(rootView, id);
         if (touchOverlay == null) {
            break missingId;
         }

         id = R.id.currentTime;
         TextView currentTime = ViewBindings.findChildViewById(rootView, id);
         if (currentTime == null) {
            break missingId;
         }

         id = R.id.durationTime;
         TextView durationTime = ViewBindings.findChildViewById(rootView, id);
         if (durationTime == null) {
            break missingId;
         }

         // The seek bar is required like the text views; a layout variant without it cannot be
         // bound at all.
         id = R.id.progress;
         SeekBar progress = ViewBindings.findChildViewById(rootView, id);
         if (progress == null) {
            break missingId;
         }

         id = R.id.speedText;
         TextView speedText = ViewBindings.findChildViewById(rootView, id);
         if (speedText == null) {
            break missingId;
         }

         id = R.id.moreButton;
         AppCompatImageView moreButton = ViewBindings.findChildViewById(rootView, id);
         if (moreButton == null) {
            break missingId;
         }

         id = R.id.controlBar;
         LinearLayout controlBar = ViewBindings.findChildViewById(rootView, id);
         if (controlBar == null) {
            break missingId;
         }

         id = R.id.scrim;
         View scrim = ViewBindings.findChildViewById(rootView, id);
         if (scrim == null) {
            break missingId;
         }

         id = R.id.barrier;
         // Barrier is a ConstraintLayout helper, but it is found by id like any other view and
         // must be present.
         Barrier barrier = ViewBindings.findChildViewById(rootView, id);
         if (barrier == null) {
            break missingId;
         }

         id = R.id.lockText;
         TextView lockText = ViewBindings.findChildViewById(rootView, id);
         if (lockText == null) {
            break missingId;
         }

         id = R.id.player;
         // The player view is looked up last; once it is found, every field of the new binding is
         // non-null.
         DMPlayerView player = ViewBindings.findChildViewById(rootView, id);
         if (player == null) {
            break missingId;
         }

         return new PlayerControlsBinding(rootView, cover, topDivider, bottomDivider, gradient,
             thumbnail, playButton, pauseButton, loading, fullscreenButton, coverImage, titleText,
             touchOverlay, currentTime, durationTime, progress, speedText, moreButton, controlBar,
             scrim, barrier, lockText, player);
      }
      // Reached only through break missingId, with id still holding the id of the lookup that
      // failed.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
