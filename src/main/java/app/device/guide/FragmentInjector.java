/*
 * Component interface that injects dependencies into a DeviceConnectFragment2 instance.
 */
package app.device.guide;

public interface FragmentInjector {
    void inject(DeviceConnectFragment2 deviceConnectFragment);
}
