/*
 * A Kotlin no-argument function whose invoke builds a new BleOtaManager on each call. Its shared
 * INSTANCE is the initializer for BleDeviceConnection's lazy OTA helper.
 */
package device.link;

import kotlin.jvm.internal.Lambda;

import app.ble.BleOtaManager;

import kotlin.jvm.functions.Function0;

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
