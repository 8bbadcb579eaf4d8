/*
 * Binds the layout_chord_line_play_chord_item layout, a ConstraintLayout root holding a
 * YYFrameLayout and a YYLinearLayout. It also holds a drum_on_ trio and a pick_type_ trio, each
 * made of an icon, a ConstraintLayout and a text. inflate creates the tree and passes its root to
 * bind. bind resolves eight ids in order and either returns the binding or throws a
 * NullPointerException naming the first one absent. Callers read the views through final fields
 * that only the constructor sets.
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

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYFrameLayout;
import com.garlavio.ui.views.YYLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutChordLinePlayChordItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind casts to YYFrameLayout, so a view of another class under bg_view throws
   * ClassCastException.
   */
  @NonNull
  public final YYFrameLayout bgView;

  @NonNull
  public final YYLinearLayout chordLayout;

  @NonNull
  public final AppCompatImageView drumOnIcon;

  @NonNull
  public final ConstraintLayout drumOnLayout;

  @NonNull
  public final TextView drumOnText;

  @NonNull
  public final AppCompatImageView pickTypeIcon;

  @NonNull
  public final ConstraintLayout pickTypeLayout;

  @NonNull
  public final TextView pickTypeText;

  /**
   * Arguments map to fields by position; bind passes them in id order, bg_view first and
   * pick_type_text last.
   */
  public LayoutChordLinePlayChordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull YYFrameLayout bgView, @NonNull YYLinearLayout chordLayout,
      @NonNull AppCompatImageView drumOnIcon, @NonNull ConstraintLayout drumOnLayout,
      @NonNull TextView drumOnText, @NonNull AppCompatImageView pickTypeIcon,
      @NonNull ConstraintLayout pickTypeLayout, @NonNull TextView pickTypeText) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.chordLayout = chordLayout;
    this.drumOnIcon = drumOnIcon;
    this.drumOnLayout = drumOnLayout;
    this.drumOnText = drumOnText;
    this.pickTypeIcon = pickTypeIcon;
    this.pickTypeLayout = pickTypeLayout;
    this.pickTypeText = pickTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChordLinePlayChordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root for bind; parent, when given, only supplies the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.layout_chord_line_play_chord_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChordLinePlayChordItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups go alphabetically by id name: bg_view, chord_layout, then the drum_on_ icon, layout
    // and text, then the pick_type_ icon, layout and text.
    missingId: {
      id = R.id.bg_view;
      YYFrameLayout bgView = (YYFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.chord_layout;
      YYLinearLayout chordLayout = (YYLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chordLayout == null) {
        break missingId;
      }

      // drum_on_icon is checked before drum_on_layout, so if both are absent the error names the
      // icon.
      id = R.id.drum_on_icon;
      AppCompatImageView drumOnIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (drumOnIcon == null) {
        break missingId;
      }

      id = R.id.drum_on_layout;
      ConstraintLayout drumOnLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (drumOnLayout == null) {
        break missingId;
      }

      id = R.id.drum_on_text;
      TextView drumOnText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (drumOnText == null) {
        break missingId;
      }

      // The pick_type_ trio repeats the drum_on_ pattern of icon, then layout, then text, each
      // with its own cast.
      id = R.id.pick_type_icon;
      AppCompatImageView pickTypeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (pickTypeIcon == null) {
        break missingId;
      }

      id = R.id.pick_type_layout;
      ConstraintLayout pickTypeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (pickTypeLayout == null) {
        break missingId;
      }

      id = R.id.pick_type_text;
      TextView pickTypeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pickTypeText == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout, else
      // ClassCastException.
      return new LayoutChordLinePlayChordItemBinding((ConstraintLayout) rootView, bgView,
          chordLayout, drumOnIcon, drumOnLayout, drumOnText, pickTypeIcon, pickTypeLayout,
          pickTypeText);
    }
    // Example: if everything through drum_on_text is found but pick_type_icon is not, id is
    // R.id.pick_type_icon and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
