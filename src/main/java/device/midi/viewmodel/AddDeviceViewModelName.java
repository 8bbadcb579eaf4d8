/*
 * Supplies one fixed, fully qualified class name string for the add-device view model.
 */
package device.midi.viewmodel;

public abstract class AddDeviceViewModelName {
  public static String getClassName() {
    return "com.garlavio.device.midi.viewmodels.AddDeviceViewModel";
  }
}
