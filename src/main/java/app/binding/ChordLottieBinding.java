/*
 * Wraps an already inflated view whose LinearLayout root holds a LottieAnimationView with id
 * chord_lottie_view. There is no inflate method, so callers must obtain the root view elsewhere
 * and pass it to bind, which either returns the wrapper or throws.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChordLottieBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LottieAnimationView chordLottieView;

  public ChordLottieBinding(@NonNull LinearLayout root,
      @NonNull LottieAnimationView chordLottieView) {
    this.root = root;
    this.chordLottieView = chordLottieView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChordLottieBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chord_lottie_view;
      // The generic lookup casts to LottieAnimationView at this assignment, so a view of another
      // class with this id raises ClassCastException rather than the missing-view error.
      LottieAnimationView chordLottieView = ViewBindings.findChildViewById(rootView, id);
      if (chordLottieView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ChordLottieBinding((LinearLayout) rootView, chordLottieView);
    }
    // Only reached when chord_lottie_view is absent, so the message can name only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
