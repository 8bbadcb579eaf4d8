/*
 * Zero-argument Kotlin function that builds a new BleOtaManager on each invoke; the controller
 * wraps it in lazy.
 */
package app.device3;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.ble.BleOtaManager;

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
