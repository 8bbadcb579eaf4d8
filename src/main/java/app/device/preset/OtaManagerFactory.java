/*
 * Supplies the lazy initializer for an OTA manager: the one shared, stateless instance builds a
 * new BleOtaManager every time it is invoked.
 */
package app.device.preset;

import app.ble.BleOtaManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OtaManagerFactory extends Lambda implements Function0 {
    public static final OtaManagerFactory instance = new OtaManagerFactory();

    public OtaManagerFactory() {
        super(0);
    }


    @Override
    public final BleOtaManager invoke() {
        return new BleOtaManager();
    }
}
