/*
 * Component interface that injects dependencies into a DeviceConnectFragment instance.
 */
package app.device.guide;

public interface ActivityInjector {
    void inject(DeviceConnectFragment deviceConnectFragment);
}
