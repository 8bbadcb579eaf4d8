/*
 * Binds an already inflated swipe tip view: a ConstraintLayout root holding a LottieAnimationView,
 * a LinearLayout and an AppCompatImageView. There is no inflate method, so callers pass the root
 * to bind. bind resolves lyric_lottie_view, show_swipe_check_layout and swipe_tip_check_view in
 * that order.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.doriff.R;

public final class SwipeTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from id lyric_lottie_view; the field name drops the lyric prefix.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final LinearLayout swipeCheckLayout;

  /**
   * swipeCheckView comes from swipe_tip_check_view, while swipeCheckLayout comes from
   * show_swipe_check_layout.
   */
  @NonNull
  public final AppCompatImageView swipeCheckView;

  public SwipeTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieView, @NonNull LinearLayout swipeCheckLayout,
      @NonNull AppCompatImageView swipeCheckView) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.swipeCheckLayout = swipeCheckLayout;
    this.swipeCheckView = swipeCheckView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeTipBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.lyric_lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.show_swipe_check_layout;
      LinearLayout swipeCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeCheckLayout == null) {
        break missingId;
      }

      id = R.id.swipe_tip_check_view;
      AppCompatImageView swipeCheckView = ViewBindings.findChildViewById(rootView, id);
      if (swipeCheckView == null) {
        break missingId;
      }

      return new SwipeTipBinding((ConstraintLayout) rootView, lottieView, swipeCheckLayout,
          swipeCheckView);
    }
    // For example, with the Lottie view present but show_swipe_check_layout missing, the message
    // names show_swipe_check_layout and swipe_tip_check_view is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
