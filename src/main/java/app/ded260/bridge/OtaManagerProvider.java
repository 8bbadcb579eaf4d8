/*
 * Function0 that builds a new BleOtaManager on each call; QuarolioBleDevice passes INSTANCE to
 * LazyKt.lazy, so one manager is created on first use.
 */
package app.ded260.bridge;

import app.ble.BleOtaManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OtaManagerProvider extends Lambda implements Function0 {
  public static final OtaManagerProvider INSTANCE = new OtaManagerProvider();

  public OtaManagerProvider() {
    super(0);
  }

  @Override
  public final BleOtaManager invoke() {
    return new BleOtaManager();
  }
}
