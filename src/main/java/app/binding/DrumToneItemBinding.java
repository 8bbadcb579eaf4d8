/*
 * Binds one layout_g1_drum_tone_item row, rooted in a YYConstraintLayout, to six child views:
 * bpm_text, check_icon, like_icon, name, signature_text and v0. inflate inflates against the given
 * parent and forwards to bind. bind checks the ids in that order and builds the instance only when
 * all six are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.ui.views.YYFrameLayout;

public final class DrumToneItemBinding implements ViewBinding {
  @NonNull
  public final YYConstraintLayout rootView;

  @NonNull
  public final TextView bpmText;

  @NonNull
  public final YYFrameLayout checkIcon;

  @NonNull
  public final AppCompatImageView likeIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView signatureText;

  @NonNull
  public final View v;

  public DrumToneItemBinding(@NonNull YYConstraintLayout rootView, @NonNull TextView bpmText,
      @NonNull YYFrameLayout checkIcon, @NonNull AppCompatImageView likeIcon,
      @NonNull TextView nameText, @NonNull TextView signatureText, @NonNull View v) {
    this.rootView = rootView;
    this.bpmText = bpmText;
    this.checkIcon = checkIcon;
    this.likeIcon = likeIcon;
    this.nameText = nameText;
    this.signatureText = signatureText;
    this.v = v;
  }

  @Override
  @NonNull
  public YYConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrumToneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; when attachToParent is true it is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_g1_drum_tone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrumToneItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bpm_text;
      TextView bpmText = ViewBindings.findChildViewById(rootView, id);
      if (bpmText == null) {
        break missingId;
      }

      id = R.id.check_icon;
      YYFrameLayout checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.like_icon;
      AppCompatImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.signature_text;
      TextView signatureText = ViewBindings.findChildViewById(rootView, id);
      if (signatureText == null) {
        break missingId;
      }

      // This sixth lookup must succeed like the others before the row binding can be built.
      id = R.id.v0;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // Casting to YYConstraintLayout requires the row's root element to be that view class or a
      // subclass of it.
      return new DrumToneItemBinding((YYConstraintLayout) rootView, bpmText, checkIcon, likeIcon,
          nameText, signatureText, v);
    }
    // For example, a row layout lacking like_icon ends here with id set to like_icon, even if name
    // and signature_text are also absent, because the walk stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
