/*
 * Builds Glide load transitions from a fixed duration and a fixed cross-fade flag, and ignores
 * isFirstResource.
 */
package app.transition;

import com.bumptech.glide.load.DataSource;

/**
 * Creates {@link CrossFadeTransition CrossFadeTransitions}
 *
 * Memory cache loads get no transition; all other loads share one cached cross fade.
 */
public class CrossFadeFactory implements TransitionFactory {

  public final int duration;
  public final boolean crossFade;

  /**
   * Null until the first load that is not from the memory cache, then created with the factory's
   * duration and flag and returned for every such load after.
   */
  public CrossFadeTransition cachedTransition;

  public CrossFadeFactory(int duration, boolean crossFade) {
    this.duration = duration;
    this.crossFade = crossFade;
  }

  @Override
  public Transition create(DataSource dataSource, boolean isFirstResource) {
    if (dataSource == DataSource.MEMORY_CACHE) {
      return NoTransition.getInstance();
    } else {
      return getTransition();
    }
  }

  public final Transition getTransition() {
    if (cachedTransition == null) {
      cachedTransition = new CrossFadeTransition(duration, crossFade);
    }
    return cachedTransition;
  }

  public static class Builder {
    public final int duration;
    /**
     * Stays false unless it is set before build, because the factory copies the value.
     */
    public boolean crossFade;

    public Builder(int duration) {
      this.duration = duration;
    }

    public CrossFadeFactory build() {
      return new CrossFadeFactory(duration, crossFade);
    }
  }
}
