package app.devicepage;

import com.garlavio.flowkey.pages.FKPresetEditActivity;

/**
 * Contract for a component that supplies dependencies to an FKPresetEditActivity.
 */
public interface PresetEditActivityInjector {
  void injectPresetEdit(FKPresetEditActivity presetEditActivity);
}
