/*
 * No-argument factory that BleDeviceConnection's lazy holder calls on first access to build its
 * BleOtaManager; each call returns a new manager.
 */
package app.device.ble;

import app.ble.BleOtaManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OtaHelperFactory extends Lambda implements Function0 {
    public static final OtaHelperFactory INSTANCE = new OtaHelperFactory();

    public OtaHelperFactory() {
        super(0);
    }

    @Override
    public final BleOtaManager invoke() {
        return new BleOtaManager();
    }
}
