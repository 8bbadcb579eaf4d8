/*
 * Drum device page built on DrumInjectableKdFragment. onViewCreated hides the connect button,
 * shows the tools and OTG buttons, wires their click handlers and registers with DeviceManager;
 * onDestroy removes that registration. The connect handler requests a device scan through
 * runWithPermission and logs two analytics events. The OTG handler opens the USB MIDI connect
 * screen with the model of the device shown in the pager. Connection results feed only the
 * analytics for successful Bluetooth drum connections.
 */
package syretor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.garlavio.data.DeviceListResult;
import com.garlavio.deddrum.pages.DrumInjectableKdFragment;
import com.garlavio.deddrum.pages.DrumToolsActivity;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.device.data.SmartDeviceInfo;
import com.garlavio.device.midi.pages.MidiUSBConnectActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import analytics.AnalyticsTracker;

import app.config.SmartDeviceState;
import app.transfer.DeviceListener;
import app.transfer.DeviceManager;
import app.midi.DeviceTypes;
import app.ext.ViewUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public class DrumDeviceFragment extends DrumInjectableKdFragment implements DeviceListener {

    @Override
    public void onDestroy() {
        super.onDestroy();

        DeviceManager.INSTANCE.unregisterListener(this);
    }

    @NonNull
    @Override
    public String getEntranceName() {
        // The same string that onOtgClick uses as the device type when none is selected.
        return "WIRE_DRUM";
    }

    @Override
    public void onCurrentDeviceChanged(@Nullable QuarolioDevice device) {
        // Delegates to the interface's default implementation.
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, device);
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(@Nullable QuarolioDevice device, boolean isConnected) {
        // Counts a connected device only when its kind matches the selected type: a wire drum
        // while WIRE_DRUM is selected, or a wire drum 2 while WIRE_DRUM_2 is selected.
        if (isConnected
                && ((device != null &&
                DeviceTypes.isWireDrum(device)
                && Intrinsics.areEqual(SmartDeviceState.INSTANCE.getDeviceType(), "WIRE_DRUM")) ||
                (device != null &&
                        DeviceTypes.isWireDrum2(device)
                        && Intrinsics.areEqual(SmartDeviceState.INSTANCE.getDeviceType(), "WIRE_DRUM_2")))) {
            // Both branches above require a non-null device, so device is non-null here. USB
            // connections log nothing.
            if (!device.isUsb()) {
                AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                Bundle bundle = new Bundle();
                bundle.putString("entrance_name", "connection_connect");
                bundle.putString("connect_type", "Bluetooth");
                bundle.putBoolean("is_first_time", false);
                bundle.putBoolean("is_success", true);
                Unit unit = Unit.INSTANCE;
                // After the result event, a timer named DisconnectDrumSuccess is started.
                AnalyticsTracker.logEvent$default(tracker, "ConnectDrumResult", bundle, false, 4, null);
                tracker.trackTimerStart2("DisconnectDrumSuccess");
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The connect button stays hidden but keeps its listener, so showing it later needs no
        // extra wiring.
        ViewUtils.hide(getBinding().connectButton);
        getBinding().connectButton.setOnClickListener(this::onConnectClick);

        ViewUtils.show(getBinding().toolButton);
        getBinding().toolButton.setOnClickListener(this::onToolsClick);

        ViewUtils.show(getBinding().otgButton);
        getBinding().otgButton.setOnClickListener(this::onOtgClick);

        // Undone by unregisterListener in onDestroy.
        DeviceManager.INSTANCE.registerListener(this);
    }

    private void onConnectClick(View v) {
        // The scan is not started here; runWithPermission receives it as a callback.
        runWithPermission(new DrumDeviceFragment$ScanDevicesAction(this));

        AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
        Bundle bundle = new Bundle();
        bundle.putString("entrance_name", "connection_connect");
        Unit unit = Unit.INSTANCE;
        AnalyticsTracker.logEvent$default(tracker, "BluetoothConnectDrum", bundle, false, 4, null);

        Bundle bundle2 = new Bundle();
        bundle2.putString("entrance_name", "connection_connect");
        // Both events carry the connection_connect entrance, each in its own bundle.
        AnalyticsTracker.logEvent$default(tracker, "BluetoothConnect", bundle2, false, 4, null);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onToolsClick(View v) {
        Context context = getContext();
        if (context == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        Intent i = new Intent(context, DrumToolsActivity.class);
        startActivity(i);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onOtgClick(View v) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // model of the device currently shown in the pager, if any
        DeviceListResult value = (DeviceListResult) getViewModel().getDeviceListLiveData().getValue();
        DeviceListResult.Data data;
        List<SmartDeviceInfo> list;
        SmartDeviceInfo info;
        String model;
        // Reads the pager's current index straight into the list. If that index is outside the
        // list size, the model falls back to null.
        int position = getBinding().viewPager.getCurrentItem();
        // Example: with a list of 3 entries, pager item 1 gives entry 1's model, while item 3 or
        // higher gives null. A null result, data, list or entry also gives null.
        if (value != null && (data = value.getData()) != null && (list = data.getList()) != null
                && position >= 0 && position < list.size()
                && (info = list.get(position)) != null) {
            model = info.getModel();
        } else {
            model = null;
        }

        // A null selected type is sent as WIRE_DRUM.
        String deviceType = SmartDeviceState.INSTANCE.getDeviceType();
        // The isFromGuide value from the base class is passed on unchanged.
        MidiUSBConnectActivity.Companion.newBuilder(activity)
                .setFromGuide(isFromGuide())
                .setDeviceType(deviceType == null ? "WIRE_DRUM" : deviceType)
                .setModel(model)
                .start();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
