/*
 * Shared no-op transition: transition leaves the target untouched and returns false, and the
 * factory returns the same INSTANCE for every load.
 */
package app.transition;

import com.bumptech.glide.load.DataSource;

/**
 * A transition that does nothing.
 */
public class NoTransition implements Transition {
  public static final NoTransition INSTANCE = new NoTransition();
  /**
   * Initialized after INSTANCE, which is the value its create method returns.
   */
  public static final TransitionFactory FACTORY = new NoTransitionFactory();

  public static Transition getInstance() {
    return INSTANCE;
  }

  public static TransitionFactory getFactory() {
    return FACTORY;
  }

  @Override
  public boolean transition(Object data, TransitionTarget adapter) {
    return false;
  }

  public static class NoTransitionFactory implements TransitionFactory {
    @Override
    public Transition create(DataSource dataSource, boolean isFirstResource) {
      return INSTANCE;
    }
  }
}
