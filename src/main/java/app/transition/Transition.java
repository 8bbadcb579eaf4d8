/*
 * Contract for moving new content onto a target that exposes its current drawable and accepts a
 * replacement.
 */
package app.transition;

import android.graphics.drawable.Drawable;

/**
 * An interface for transitions.
 */
public interface Transition {

  boolean transition(Object data, TransitionTarget adapter);

  interface TransitionTarget {
    void setDrawable(Drawable drawable);

    Drawable getCurrentDrawable();
  }
}
