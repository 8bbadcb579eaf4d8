package app.transition;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

/**
 * A cross fade animation that fades between the old and the new content over a given duration.
 */
public class CrossFadeTransition implements Transition {
  public final int duration;
  public final boolean crossFade;

  public CrossFadeTransition(int duration, boolean crossFade) {
    this.duration = duration;
    this.crossFade = crossFade;
  }

  @Override
  public boolean transition(Object data, TransitionTarget adapter) {
    // The data must be a Drawable; anything else throws ClassCastException here.
    return crossFade((Drawable) data, adapter);
  }

  public boolean crossFade(Drawable drawable, TransitionTarget adapter) {
    Drawable previous = adapter.getCurrentDrawable();
    // We might get a null result.
    if (previous == null) {
      previous = new ColorDrawable(Color.TRANSPARENT);
    }

    TransitionDrawable transitionDrawable =
        new TransitionDrawable(new Drawable[]{previous, drawable});
    // With cross fade off, the old layer stays fully opaque under the new one, which suits only
    // opaque images.
    transitionDrawable.setCrossFadeEnabled(crossFade);

    // The animation starts before the drawable is attached and runs over duration milliseconds.
    transitionDrawable.startTransition(duration);
    adapter.setDrawable(transitionDrawable);
    // Always true, since the target's drawable has already been replaced.
    return true;
  }
}
