/*
 * Supplies a new BleOtaManager each time invoke is called, as a zero-argument Kotlin function;
 * QuarolioBleDeviceOta hands the shared INSTANCE to its lazy holder.
 */
package app.device;

import app.ble.BleOtaManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OtaManagerFactory extends Lambda<BleOtaManager> implements Function0<BleOtaManager> {

    public static final OtaManagerFactory INSTANCE = new OtaManagerFactory();

    public OtaManagerFactory() {
        // The 0 is the function's arity, matching Function0.
        super(0);
    }

    @Override
    public final BleOtaManager invoke() {
        return new BleOtaManager();
    }
}
