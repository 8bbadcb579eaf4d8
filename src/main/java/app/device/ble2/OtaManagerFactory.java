/*
 * Supplies BleOtaManager objects to Kotlin's lazy delegate: INSTANCE is the shared factory, and
 * each invoke call builds a new manager.
 */
package app.device.ble2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.ble.BleOtaManager;

public final class OtaManagerFactory extends Lambda implements Function0 {

    public static final OtaManagerFactory INSTANCE = new OtaManagerFactory();


    public OtaManagerFactory() {
        super(0);
    }

    @Override 
    public final BleOtaManager invoke() {
        return new BleOtaManager();
    }
}
