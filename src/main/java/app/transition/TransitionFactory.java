package app.transition;

import com.bumptech.glide.load.DataSource;

/** Creates a new {@link Transition}. */
public interface TransitionFactory {
  /**
   * Called per load; the returned transition may be shared across loads, so implementations should
   * not keep per-load state.
   */
  Transition create(DataSource dataSource, boolean isFirstResource);
}
