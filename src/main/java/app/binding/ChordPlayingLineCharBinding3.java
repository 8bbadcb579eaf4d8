/*
 * Binds a layout whose only view is a TextView. inflate builds it, and bind wraps that view
 * directly with no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;

/**
 * The layout is a single TextView, so root and preText are the same view.
 */
public final class ChordPlayingLineCharBinding3 implements ViewBinding {
  public final TextView root;

  public final TextView preText;

  public ChordPlayingLineCharBinding3(TextView root, TextView preText) {
    this.root = root;
    this.preText = preText;
  }

  @Override
  public TextView getRoot() {
    return root;
  }

  public static ChordPlayingLineCharBinding3 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChordPlayingLineCharBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(R.layout.view_chord_playing_line_char, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ChordPlayingLineCharBinding3 bind(View rootView) {
    // There are no lookups here and so no missing-id path, so a null root is rejected explicitly.
    // The message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    TextView textView = (TextView) rootView;

    return new ChordPlayingLineCharBinding3(textView, textView);
  }
}
