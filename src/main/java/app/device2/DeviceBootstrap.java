/*
 * Registers one connect-state analytics listener with the device manager; the static initialized
 * flag turns every later register call into a no-op.
 */
package app.device2;

import app.transfer.DeviceManager;

public final class DeviceBootstrap {
    public static boolean initialized;
    public static final DeviceBootstrap INSTANCE = new DeviceBootstrap();

    private DeviceBootstrap() {
    }

    public final void register() {
        if (initialized) return;
        initialized = true;
        DeviceManager.INSTANCE.addListener(new DeviceConnectTracker());
    }
}
