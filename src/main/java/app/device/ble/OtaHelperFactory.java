package app.device.ble;

import app.ble.BleOtaManager;

import ex.a_2;

import fx.u_2;

/**
 * Zero-argument factory given to the lazy holder; every call returns a fresh BleOtaManager.
 */
public final class OtaHelperFactory extends u_2 implements a_2 {
    public static final OtaHelperFactory INSTANCE = new OtaHelperFactory();

    public OtaHelperFactory() {
        super(0);
    }

    @Override
    public final BleOtaManager invoke() {
        return new BleOtaManager();
    }
}
