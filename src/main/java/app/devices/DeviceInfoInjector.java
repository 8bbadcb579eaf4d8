/*
 * Single method through which an implementing component injects a DeviceInfoFragment.
 */
package app.devices;

public interface DeviceInfoInjector {
    void injectDeviceInfoFragment(DeviceInfoFragment fragment);
}
