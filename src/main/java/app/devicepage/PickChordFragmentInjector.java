/*
 * Contract for a component that supplies dependencies to a PickChordGenreStyleFragment.
 */
package app.devicepage;

public interface PickChordFragmentInjector {
  void injectPickChordFragment(PickChordGenreStyleFragment pickChordGenreStyleFragment);
}
