/*
 * Deferred action that opens the device scan screen for the currently selected device type, tagged
 * with the connection_connect entrance. DrumDeviceFragment passes it to runWithPermission, so the
 * scan starts when that method calls invoke.
 */
package syretor;

import androidx.fragment.app.FragmentActivity;

import com.garlavio.smartguitar.scan.DeviceScanActivity;

import app.config.SmartDeviceState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DrumDeviceFragment$ScanDevicesAction extends Lambda<Unit> implements Function0<Unit> {

    public final DrumDeviceFragment fragment;

    public DrumDeviceFragment$ScanDevicesAction(DrumDeviceFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final void scanDevices() {
        FragmentActivity context = fragment.getActivity();
        // Returns without doing anything if the fragment is no longer attached to an activity.
        if (context == null) return;

        DeviceScanActivity.Companion.newBuilder(context)
                .setEntranceName("connection_connect")
                .setDeviceType(SmartDeviceState.INSTANCE.getDeviceType())
                .start();
    }

    @Override
    public Unit invoke() {
        scanDevices();
        return Unit.INSTANCE;
    }

}
