/*
 * Contract for a component that supplies dependencies to a DrumOrBassStyleFragment.
 */
package app.devicepage;

import com.garlavio.flowkey.pages.DrumOrBassStyleFragment;

public interface PageInjector {
  void injectPage(DrumOrBassStyleFragment drumOrBassStyleFragment);
}
