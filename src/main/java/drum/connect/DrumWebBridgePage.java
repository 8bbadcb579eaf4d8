/*
 * Links a web page shown in a SmartDrumFragment to the drum connection flows. Requests arrive as
 * JSONObject payloads with a DonnerWebView.Callback. A connect request opens either the USB MIDI
 * connect screen or the Bluetooth scan screen. A state query replies with the connection state and
 * transport, and a lost-connection notice shows a dialog that offers USB, Bluetooth or not now.
 * Connect-state changes for SMART_DRUM_2 go to handleDeviceState.
 */
package drum.connect;

import analytics.AnalyticsTracker;

import app.config.SmartDeviceState;
import app.ext.ActivityUtilsKt;
import app.transfer.DeviceManager;
import app.transport.DeviceMessageSender;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.garlavio.base.page.SmartDrumFragment;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.device.midi.pages.MidiUSBConnectActivity;
import com.garlavio.doriff.R;
import com.garlavio.smartguitar.scan.DeviceScanActivity;
import com.garlavio.webview.DonnerWebView;

import ui2.ConfirmDialog;

import java.util.Objects;

import logging.Logger;

import org.json.JSONObject;

public final class DrumWebBridgePage extends SmartDrumFragment {

    @Override
    public void onPageAttached(Object payload, DonnerWebView.Callback sender) {
        super.onPageAttached(payload, sender);
    }

    // Opens the USB or Bluetooth connection flow requested by the web page.
    @Override
    public void onConnectRequest(Object payload, DonnerWebView.Callback sender) {
        // A payload that is not a JSONObject, or one without a "data" object, ends the request
        // with no screen and no reply.
        JSONObject json = payload instanceof JSONObject ? (JSONObject) payload : null;
        if (json == null) {
            return;
        }
        JSONObject data = json.optJSONObject("data");
        if (data == null) {
            return;
        }
        // Only the type "usb" chooses USB; any other or missing type falls through to the
        // Bluetooth scan below.
        if (Objects.equals(data.optString("type"), "usb")) {
            MidiUSBConnectActivity.Companion companion = MidiUSBConnectActivity.Companion;
            // When ensureActive gives null, the request stops before any screen opens.
            FragmentActivity activity = (FragmentActivity) ActivityUtilsKt.ensureActive(getActivity());
            if (activity == null) {
                return;
            }
            companion.newBuilder(activity).setDeviceType("SMART_DRUM_2").start();
            return;
        }
        DeviceScanActivity.Companion companion2 = DeviceScanActivity.companion;
        FragmentActivity activity2 = (FragmentActivity) ActivityUtilsKt.ensureActive(getActivity());
        if (activity2 == null) {
            return;
        }
        // The scan auto-connects and takes its device type from SmartDeviceState, not the fixed
        // SMART_DRUM_2 used for USB.
        companion2.newBuilder(activity2).setEntranceName("song_connect").setAutoConnect(true).setDeviceType(SmartDeviceState.INSTANCE.getDeviceType()).start();
        // Both events are logged only after the scan screen starts, and both carry entrance_name
        // "song_connect": one is drum-specific and one is general.
        AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
        Bundle drumBundle = new Bundle();
        drumBundle.putString("entrance_name", "song_connect");
        AnalyticsTracker.logEvent$default(analyticsTracker, "BluetoothConnectDrum", drumBundle, false, 4, null);
        Bundle bundle = new Bundle();
        bundle.putString("entrance_name", "song_connect");
        AnalyticsTracker.logEvent$default(analyticsTracker, "BluetoothConnect", bundle, false, 4, null);
    }

    @Override
    public void onQueryConnectState(Object payload, DonnerWebView.Callback sender) {
        // Replies with rc 1 and a data object. state is 1 only when a SMART_DRUM_2 sender exists
        // and reports connected, otherwise 0. type is "usb" when the found device has MIDI device
        // info, otherwise "bluetooth", which includes the case where no device is found. For
        // example, a USB drum that is not connected gives
        // {"rc":1,"data":{"state":0,"type":"usb"}}.
        try {
            JSONObject response = new JSONObject();
            response.put("rc", 1);
            JSONObject data = new JSONObject();
            DeviceManager deviceManager = DeviceManager.INSTANCE;
            DeviceMessageSender server = deviceManager.getSender(deviceManager.findDevice("SMART_DRUM_2"));
            data.put("state", server != null && server.isConnected() ? 1 : 0);
            QuarolioDevice device = deviceManager.findDevice("SMART_DRUM_2");
            data.put("type", (device == null ? null : device.getMidiDeviceInfo()) != null ? "usb" : "bluetooth");
            response.put("data", data);
            replyToWeb(sender, response);
        } catch (Throwable thrown) {
            // Any failure while the JSON is built goes up to the caller and skips replyToWeb.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onDeviceStatus(DeviceMessageSender server, byte flag) {
        super.onDeviceStatus(server, flag);
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice device, boolean result) {
        Logger.INSTANCE.log("quarolio device connect state change " + result);
        // Only SMART_DRUM_2 events reach handleDeviceState; a null device or another type is just
        // logged.
        if (!Objects.equals(device == null ? null : device.getType(), "SMART_DRUM_2")) {
            return;
        }
        handleDeviceState(device, result);
    }

    @Override
    public void onConnectLost(Object payload, DonnerWebView.Callback sender) {
        // When ensureActive gives null, no dialog is built or shown.
        FragmentActivity activity = (FragmentActivity) ActivityUtilsKt.ensureActive(getActivity());
        if (activity == null) {
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(activity, false, 2, null);
        confirmDialog.setTitleRes(R.string.connection_lost);
        confirmDialog.setMessageRes(R.string.lite_fat_beat_connection_lost_detail);
        // The positive button stands for USB and the negative button for Bluetooth.
        confirmDialog.setPositiveButton(R.string.usb, true);
        confirmDialog.setNegativeButton(R.string.bluetooth, false);
        confirmDialog.setOnPositiveListener(new ConfirmDialog.DialogActionListener() {
            @Override
            public void onPositiveClick(ConfirmDialog dialog) {
                dialog.dismiss();
                MidiUSBConnectActivity.Companion companion = MidiUSBConnectActivity.Companion;
                // The USB reconnect asks for auto-connect, which the first USB request in
                // onConnectRequest does not.
                FragmentActivity activity2 = DrumWebBridgePage.this.getActivity();
                if (activity2 == null) {
                    return;
                }
                companion.newBuilder(activity2).setDeviceType("SMART_DRUM_2").setAutoConnect(true).start();
            }
        });
        confirmDialog.setOnNegativeListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onNegativeClick(ConfirmDialog dialog) {
                dialog.dismiss();
                DeviceScanActivity.Companion companion = DeviceScanActivity.companion;
                FragmentActivity activity2 = (FragmentActivity) ActivityUtilsKt.ensureActive(DrumWebBridgePage.this.getActivity());
                if (activity2 == null) {
                    return;
                }
                // This repeats the Bluetooth branch of onConnectRequest but tags the scan and both
                // events with "song_reconnect".
                companion.newBuilder(activity2).setEntranceName("song_reconnect").setAutoConnect(true).setDeviceType(SmartDeviceState.INSTANCE.getDeviceType()).start();
                AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                Bundle drumBundle = new Bundle();
                drumBundle.putString("entrance_name", "song_reconnect");
                AnalyticsTracker.logEvent$default(analyticsTracker, "BluetoothConnectDrum", drumBundle, false, 4, null);
                Bundle bundle = new Bundle();
                bundle.putString("entrance_name", "song_reconnect");
                AnalyticsTracker.logEvent$default(analyticsTracker, "BluetoothConnect", bundle, false, 4, null);
            }
        });
        confirmDialog.setOnNotNowListener(new ReconnectNotNowListener());
        // The dialog is handed to setConnectDialog before it is shown. The third choice uses the
        // shared ReconnectNotNowListener.
        setConnectDialog(confirmDialog);
        confirmDialog.show();
    }

    // Rethrows without wrapping, so checked JSON errors reach the caller unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the Throwable is rethrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
