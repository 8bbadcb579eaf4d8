/*
 * Binds an item layout with a ConstraintLayout root, a YYButton for character text, an ImageView
 * and two TextViews for key info and preceding text. It inflates
 * R.layout.layout_chord_line_step_chord_play_item. bind finds the four children in order and
 * throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class LayoutChordLineStepRenveVoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final YYButton charText;

  @NonNull
  public final ImageView correctView;

  @NonNull
  public final TextView keyInfo;

  @NonNull
  public final TextView preText;

  public LayoutChordLineStepRenveVoItemBinding(@NonNull ConstraintLayout root,
      @NonNull YYButton charText, @NonNull ImageView correctView, @NonNull TextView keyInfo,
      @NonNull TextView preText) {
    this.root = root;
    this.charText = charText;
    this.correctView = correctView;
    this.keyInfo = keyInfo;
    this.preText = preText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutChordLineStepRenveVoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for items built without a parent, in which case the root's XML layout
    // params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChordLineStepRenveVoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent given only for layout params. attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_chord_line_step_chord_play_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChordLineStepRenveVoItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is char_text, correct_view, key_info, pre_text. For example, if only key_info and
    // pre_text are missing, the message names key_info.
    missingId: {
      id = R.id.char_text;
      YYButton charText = ViewBindings.findChildViewById(rootView, id);
      if (charText == null) {
        break missingId;
      }

      id = R.id.correct_view;
      ImageView correctView = ViewBindings.findChildViewById(rootView, id);
      if (correctView == null) {
        break missingId;
      }

      id = R.id.key_info;
      TextView keyInfo = ViewBindings.findChildViewById(rootView, id);
      if (keyInfo == null) {
        break missingId;
      }

      id = R.id.pre_text;
      TextView preText = ViewBindings.findChildViewById(rootView, id);
      if (preText == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so any other root type throws ClassCastException.
      return new LayoutChordLineStepRenveVoItemBinding((ConstraintLayout) rootView, charText,
          correctView, keyInfo, preText);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
