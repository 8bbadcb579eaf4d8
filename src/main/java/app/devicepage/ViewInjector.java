package app.devicepage;

import com.garlavio.flowkey.pages.PresetListFragment;

/**
 * Contract for a component that supplies dependencies to a PresetListFragment.
 */
public interface ViewInjector {
  void injectView(PresetListFragment presetListFragment);
}
