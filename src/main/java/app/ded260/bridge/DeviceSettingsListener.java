package app.ded260.bridge;

import com.garlavio.ded260.data.DED260AllSettings;
import com.garlavio.ded260.data.DED260JaltaRexGroupDetail;

import device.transfer.DeviceParseCallback;

import java.util.List;

/**
 * Callback for parsed device data: full settings, one kit group, and the list of drum kit names.
 */
public abstract class DeviceSettingsListener implements DeviceParseCallback {

  public abstract void onAllSettings(DED260AllSettings all);

  public abstract void onJaltaRexGroup(DED260JaltaRexGroupDetail group);

  public abstract void onDeviceList(List jaltaRexNames);
}
