/*
 * Gives typed access to the views of the chord lyric line item layout: a ConstraintLayout root, a
 * TextView, a YYButton, a CircleDotView and two plain Views. inflate builds the layout without
 * attaching it, attaches it when asked, and passes the root to bind. bind looks up the five
 * children in a fixed order and builds the binding only when all are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.base.view.CircleDotView;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChordLyricLineItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView beatCount;

  public final YYButton charText;

  public final CircleDotView drumMakerMark;

  public final View noChordMark;

  public final View selectedPitch;

  public ChordLyricLineItemBinding(ConstraintLayout rootView,
      TextView beatCount, YYButton charText,
      CircleDotView drumMakerMark, View noChordMark,
      View selectedPitch) {
    this.rootView = rootView;
    this.beatCount = beatCount;
    this.charText = charText;
    this.drumMakerMark = drumMakerMark;
    this.noChordMark = noChordMark;
    this.selectedPitch = selectedPitch;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChordLyricLineItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params; the manual addView below
    // does the attaching, so a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_chord_lyric_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChordLyricLineItemBinding bind(View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.beat_count;
      TextView beatCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (beatCount == null) {
        break missingId;
      }

      id = R.id.char_text;
      YYButton charText = (YYButton) ViewBindings.findChildViewById(rootView, id);
      if (charText == null) {
        break missingId;
      }

      id = R.id.drum_maker_mark;
      // The cast throws ClassCastException if the view under drum_maker_mark is not a
      // CircleDotView.
      CircleDotView drumMakerMark = (CircleDotView) ViewBindings.findChildViewById(rootView, id);
      if (drumMakerMark == null) {
        break missingId;
      }

      // noChordMark and selectedPitch are held as plain Views, so they are not cast and only their
      // presence is checked.
      id = R.id.no_chord_mark;
      View noChordMark = ViewBindings.findChildViewById(rootView, id);
      if (noChordMark == null) {
        break missingId;
      }

      id = R.id.selected_pitch;
      View selectedPitch = ViewBindings.findChildViewById(rootView, id);
      if (selectedPitch == null) {
        break missingId;
      }

      return new ChordLyricLineItemBinding((ConstraintLayout) rootView, beatCount, charText,
          drumMakerMark, noChordMark, selectedPitch);
    }
    // getResourceName gives the full resource name, so a missing beat_count gives a message ending
    // in ":id/beat_count". If both beat_count and char_text are missing, only beat_count is
    // reported, because the first null lookup breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
