package app.devicepage;

import com.garlavio.flowkey.pages.FKPresetsActivity;

/**
 * Contract for a component that supplies dependencies to an FKPresetsActivity.
 */
public interface PresetsActivityInjector {
  void injectPresets(FKPresetsActivity presets);
}
