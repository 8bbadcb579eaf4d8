/*
 * Gives typed access to a layout whose root is itself a TextView, so there are no child views to
 * look up. inflate builds the view from R.layout.view_chord_playing_line_char3 and hands it to
 * bind, which wraps it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;

public final class ChordPlayingLineCharBinding2 implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textView;

  public ChordPlayingLineCharBinding2(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChordPlayingLineCharBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so no layout params are applied and the view is not
    // placed in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChordPlayingLineCharBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chord_playing_line_char3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChordPlayingLineCharBinding2 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and textView are the same object; the cast throws ClassCastException if the root is
    // not a TextView.
    TextView textView = (TextView) rootView;

    return new ChordPlayingLineCharBinding2((TextView) rootView, textView);
  }
}
