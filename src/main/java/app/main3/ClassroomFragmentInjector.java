package app.main3;

/**
 * Injects the dependencies of a {@link ClassroomFragment}.
 */
public interface ClassroomFragmentInjector {
  /**
   * Called once per fragment from HiltFragment.inject.
   */
  void injectInto(ClassroomFragment page);
}
