package device.midi.viewmodel;

import providers.ClassNameProvider;
import registry.ClassRegistry;

public abstract class AddDeviceViewModelResolver implements ClassNameProvider {
  /**
   * The lookup result is cast to String; any other stored type throws ClassCastException.
   */
  public static String getViewModelClass() {
    return (String) ClassRegistry.lookup(AddDeviceViewModelName.getClassName());
  }
}
