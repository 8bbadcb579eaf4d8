/*
 * Binds layout_chord_char_edit_item, a LinearLayout row with image views, text views and a
 * YYButton, to seven public fields. inflate builds the row detached and hands it to bind, which
 * looks up each id in order and returns the binding only when all are present. A missing view ends
 * the search at once with a NullPointerException naming that id, so the later ids are not looked
 * up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class LayoutChordCharEditItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView activeBeatIcon;

  @NonNull
  public final TextView beatCount;

  @NonNull
  public final YYButton charText;

  @NonNull
  public final TextView chordText;

  @NonNull
  public final ImageView drumIcon;

  @NonNull
  public final AppCompatImageView pickAIcon;

  @NonNull
  public final AppCompatImageView pickBIcon;

  public LayoutChordCharEditItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activeBeatIcon, @NonNull TextView beatCount, @NonNull YYButton charText,
      @NonNull TextView chordText, @NonNull ImageView drumIcon, @NonNull AppCompatImageView pickAIcon,
      @NonNull AppCompatImageView pickBIcon) {
    this.rootView = rootView;
    this.activeBeatIcon = activeBeatIcon;
    this.beatCount = beatCount;
    this.charText = charText;
    this.chordText = chordText;
    this.drumIcon = drumIcon;
    this.pickAIcon = pickAIcon;
    this.pickBIcon = pickBIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChordCharEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachToParent true is handled by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_chord_char_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChordCharEditItemBinding bind(@NonNull View rootView) {
    // Tracks the id being searched so that the error after the block names the view that failed.
    int id;
    missingId: {
      // Order matters only for the error: with active_beat_icon, beat_count and char_text found
      // but chord_text absent, the message names chord_text even if drum_icon or the pick icons
      // are also missing.
      id = R.id.active_beat_icon;
      ImageView activeBeatIcon = ViewBindings.findChildViewById(rootView, id);
      if (activeBeatIcon == null) {
        break missingId;
      }

      id = R.id.beat_count;
      TextView beatCount = ViewBindings.findChildViewById(rootView, id);
      if (beatCount == null) {
        break missingId;
      }

      id = R.id.char_text;
      // findChildViewById is generic, so a view of another type under this id fails with a
      // ClassCastException at this assignment rather than returning null.
      YYButton charText = ViewBindings.findChildViewById(rootView, id);
      if (charText == null) {
        break missingId;
      }

      id = R.id.chord_text;
      TextView chordText = ViewBindings.findChildViewById(rootView, id);
      if (chordText == null) {
        break missingId;
      }

      id = R.id.drum_icon;
      ImageView drumIcon = ViewBindings.findChildViewById(rootView, id);
      if (drumIcon == null) {
        break missingId;
      }

      id = R.id.pick_a_icon;
      AppCompatImageView pickAIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickAIcon == null) {
        break missingId;
      }

      id = R.id.pick_b_icon;
      AppCompatImageView pickBIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickBIcon == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutChordCharEditItemBinding((LinearLayout) rootView, activeBeatIcon, beatCount,
          charText, chordText, drumIcon, pickAIcon, pickBIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
