/*
 * Callback that receives a DeviceScanActivity once that activity is ready.
 */
package devicescan;

import com.garlavio.smartguitar.scan.DeviceScanActivity;

public interface DeviceScanListener {
    void onActivityReady(DeviceScanActivity activity);
}
