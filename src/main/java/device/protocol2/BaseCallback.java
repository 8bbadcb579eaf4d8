/*
 * Abstract base for DeviceParseCallback implementations; ListenerDispatcher extends it.
 */
package device.protocol2;

import device.transfer.DeviceParseCallback;

public abstract class BaseCallback implements DeviceParseCallback {
}
