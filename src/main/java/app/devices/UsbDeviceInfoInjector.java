/*
 * Hilt entry point that injects a UsbDeviceInfoFragment.
 */
package app.devices;

public interface UsbDeviceInfoInjector {
  void inject(UsbDeviceInfoFragment fragment);
}
