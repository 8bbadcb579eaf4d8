/*
 * Turns device connect and disconnect callbacks into analytics events. On connect it starts named
 * SensorsData timers, and on disconnect it logs a matching AnalyticsTracker event with connection
 * and product details, then ends the timer of the same name. The checks run one after another
 * rather than as alternatives, so one callback can fire several events: a USB smart drum
 * connecting logs both ConnectDrumResult and ConnectResult.
 */
package app.device2;

import analytics.AnalyticsTracker;

import android.os.Bundle;
import android.util.Log;

import app.config.SmartDeviceState;
import app.midi.DeviceTypes;
import app.transfer.DeviceListener;

import com.garlavio.device.data.QuarolioDevice;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public final class DeviceConnectTracker implements DeviceListener {
    @Override
    public void onCurrentDeviceChanged(QuarolioDevice quarolioDevice) {
        // Current-device changes are not tracked here; the interface's default behaviour handles
        // them.
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, quarolioDevice);
    }
    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice device, boolean isConnected) {
        String productType;
        Log.d("QuarolioServer", "onQuarolioDeviceConnectStateResult:" + isConnected);
        if (isConnected) {
            // This timer is closed by trackTimerEnd under the same name in the disconnect branch
            // below.
            SensorsDataAPI.sharedInstance().trackTimerStart("DisconnectSuccess");
        } else {
            AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
            Bundle bundle = new Bundle();
            // A null device is reported as Bluetooth, because USB is chosen only for a non-null
            // device whose isUsb is true.
            bundle.putString("connect_type", device != null && device.isUsb() ? "USB" : "Bluetooth");
            if (device != null) {
                productType = device.getType();
            } else {
                productType = null;
            }
            bundle.putString("product_type", productType);
            // By the Kotlin default-argument convention, mask 4 (bit 2) makes the third parameter
            // take its default, so the false passed here is not used.
            AnalyticsTracker.logEvent$default(analyticsTracker, "DisconnectSuccess", bundle, false, 4, null);
            SensorsDataAPI.sharedInstance().trackTimerEnd("DisconnectSuccess");
        }
        // Only a smart guitar disconnect logs this extra event, and no timer is involved.
        if (device != null && DeviceTypes.isSmartGuitar(device) && !isConnected) {
            // Mask 2 makes the second parameter take its default, so the false passed here is not
            // used.
            AnalyticsTracker.logEventWithFlag$default(AnalyticsTracker.INSTANCE, "DisconnectGuitarSuccess", false, 2, null);
        }
        if (device != null && DeviceTypes.isSynthesizer(device)) {
            if (isConnected) {
                SensorsDataAPI.sharedInstance().trackTimerStart("DisconnectMedoSuccess");
            } else {
                AnalyticsTracker analyticsTracker2 = AnalyticsTracker.INSTANCE;
                Bundle bundle2 = new Bundle();
                // Product type is read from SmartDeviceState here, not from the device as in the
                // generic disconnect event above.
                bundle2.putString("product_type", SmartDeviceState.INSTANCE.getDeviceType());
                AnalyticsTracker.logEvent$default(analyticsTracker2, "DisconnectMedoSuccess", bundle2, false, 4, null);
                SensorsDataAPI.sharedInstance().trackTimerEnd("DisconnectMedoSuccess");
            }
        }
        if (device != null && DeviceTypes.isSmartDrum(device)) {
            // Only USB connects are handled, so a Bluetooth drum connect neither logs
            // ConnectDrumResult nor starts the drum timer.
            if (isConnected && device.isUsb()) {
                AnalyticsTracker analyticsTracker3 = AnalyticsTracker.INSTANCE;
                Bundle bundle3 = new Bundle();
                bundle3.putString("entrance_name", "usb_connect");
                bundle3.putString("connect_type", "USB");
                bundle3.putBoolean("is_success", true);
                bundle3.putBoolean("is_first_time", false);
                AnalyticsTracker.logEvent$default(analyticsTracker3, "ConnectDrumResult", bundle3, false, 4, null);
                SensorsDataAPI.sharedInstance().trackTimerStart("DisconnectDrumSuccess");
            }
            // The drum timer is ended on every drum disconnect, whatever the connection type.
            if (!isConnected) {
                AnalyticsTracker analyticsTracker4 = AnalyticsTracker.INSTANCE;
                Bundle bundle4 = new Bundle();
                bundle4.putString("connect_type", device.isUsb() ? "USB" : "Bluetooth");
                AnalyticsTracker.logEvent$default(analyticsTracker4, "DisconnectDrumSuccess", bundle4, false, 4, null);
                SensorsDataAPI.sharedInstance().trackTimerEnd("DisconnectDrumSuccess");
            }
        }
        // This covers every USB device type and sends is_first_time true, while the drum-specific
        // event above sends false.
        if (device != null && device.isUsb() && isConnected) {
            AnalyticsTracker analyticsTracker5 = AnalyticsTracker.INSTANCE;
            Bundle bundle5 = new Bundle();
            bundle5.putString("entrance_name", "usb_connect");
            bundle5.putString("connect_type", "USB");
            bundle5.putString("product_type", device.getType());
            bundle5.putBoolean("is_success", true);
            bundle5.putBoolean("is_first_time", true);
            AnalyticsTracker.logEvent$default(analyticsTracker5, "ConnectResult", bundle5, false, 4, null);
            SensorsDataAPI.sharedInstance().trackTimerStart("DisconnectSuccess");
        }
    }
}
