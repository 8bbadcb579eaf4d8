/*
 * Holds typed references to the ten child views of a preset item. inflate creates the item from
 * its layout, and bind resolves each child by id in declaration order, then passes them with the
 * ConstraintLayout root to the constructor. The fields are final and non-null, so once bind
 * returns every view is present and the holder can be kept without further lookups. The first
 * absent id ends binding with an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYFrameLayout;
import com.garlavio.ui.views.YYRoundedImageView;

public final class PresetItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView auditionState;

  @NonNull
  public final YYFrameLayout auditionStateLayout;

  @NonNull
  public final YYFrameLayout checkBgView;

  @NonNull
  public final YYFrameLayout checkIcon;

  @NonNull
  public final YYRoundedImageView imageView;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final TextView presetName;

  @NonNull
  public final TextView songBpm;

  @NonNull
  public final TextView songSignature;

  /**
   * Typed only as View, so callers need a cast to use any widget-specific methods on it.
   */
  @NonNull
  public final View v0;

  public PresetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView auditionState, @NonNull YYFrameLayout auditionStateLayout,
      @NonNull YYFrameLayout checkBgView, @NonNull YYFrameLayout checkIcon,
      @NonNull YYRoundedImageView imageView, @NonNull AppCompatImageView moreIcon,
      @NonNull TextView presetName, @NonNull TextView songBpm, @NonNull TextView songSignature,
      @NonNull View v0) {
    this.rootView = rootView;
    this.auditionState = auditionState;
    this.auditionStateLayout = auditionStateLayout;
    this.checkBgView = checkBgView;
    this.checkIcon = checkIcon;
    this.imageView = imageView;
    this.moreIcon = moreIcon;
    this.presetName = presetName;
    this.songBpm = songBpm;
    this.songSignature = songSignature;
    this.v0 = v0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the item root, which bind needs,
    // while the parent, if any, gives it matching layout params. Because attaching is done
    // afterwards by hand, a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_g1_preset_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresetItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception.
    int id;
    // Each step stores its id in id before the lookup, so on a break id holds exactly the failing
    // lookup. For example, if check_icon and song_bpm are both missing, audition_state,
    // audition_state_layout and check_bg_view succeed and check_icon breaks. song_bpm is never
    // checked, so the message names only check_icon.
    missingId: {
      id = R.id.audition_state;
      // findChildViewById searches the children of rootView for the id and yields null when none
      // matches. The assignment casts the found view to the declared type, so a view of another
      // class fails with ClassCastException rather than null.
      LottieAnimationView auditionState = ViewBindings.findChildViewById(rootView, id);
      if (auditionState == null) {
        break missingId;
      }

      id = R.id.audition_state_layout;
      YYFrameLayout auditionStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (auditionStateLayout == null) {
        break missingId;
      }

      id = R.id.check_bg_view;
      YYFrameLayout checkBgView = ViewBindings.findChildViewById(rootView, id);
      if (checkBgView == null) {
        break missingId;
      }

      id = R.id.check_icon;
      YYFrameLayout checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.image_view;
      YYRoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.more_icon;
      AppCompatImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.preset_name;
      TextView presetName = ViewBindings.findChildViewById(rootView, id);
      if (presetName == null) {
        break missingId;
      }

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

      id = R.id.v0;
      View v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new PresetItemBinding((ConstraintLayout) rootView, auditionState, auditionStateLayout,
          checkBgView, checkIcon, imageView, moreIcon, presetName, songBpm, songSignature, v0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
