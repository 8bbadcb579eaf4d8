package app.ded260.bridge;

import app.ble.BleOtaManager;

import ex.Function0;

import fx.Lambda;

/**
 * Factory passed to the lazy holder; every call builds a new BleOtaManager, and the lazy holder
 * keeps the first.
 */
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
