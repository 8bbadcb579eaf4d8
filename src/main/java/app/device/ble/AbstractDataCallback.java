package app.device.ble;

import device.transfer.DeviceParseCallback;

/**
 * Empty base that adds nothing to DeviceParseCallback; subclasses must implement every method.
 */
public abstract class AbstractDataCallback implements DeviceParseCallback {}
