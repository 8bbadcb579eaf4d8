/*
 * Contract for a component that supplies dependencies to a DrumStylesFragment.
 */
package app.devicepage;

import com.garlavio.flowkey.pages.DrumStylesFragment;

public interface FragmentInjector {
  void injectFragment(DrumStylesFragment drumStylesFragment);
}
