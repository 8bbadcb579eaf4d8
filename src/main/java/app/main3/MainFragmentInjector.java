package app.main3;

/**
 * Injects the dependencies of a {@link MainFragment}.
 */
public interface MainFragmentInjector {
  /**
   * Called once per fragment from HiltFragmentV2.inject.
   */
  void injectInto(MainFragment page);
}
