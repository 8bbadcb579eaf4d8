/*
 * Keeps a page's reference to the connected FlowKey device server in step with connection events.
 * onViewCreated registers the page with DeviceManager and the subclass's adapter with
 * EventBroadcaster, then seeds currentState from DeviceServerRegistry; onDestroy removes both
 * registrations. Connect results for FlowKey devices reported as connected replace currentState
 * with that device's server.
 */
package com.garlavio.flowkey.pages;

import android.os.Bundle;
import android.view.View;

import com.garlavio.base.page.BasePageFragment;
import com.garlavio.device.data.QuarolioDevice;

import app.device2.DeviceServerRegistry;
import app.device3.ConnectedDevice;
import app.device3.DeviceEventAdapter;
import app.device3.EventBroadcaster;
import app.midi.DeviceTypes;
import app.transfer.DeviceListener;
import app.transfer.DeviceManager;
import app.transport.DeviceMessageSender;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDevicePage extends BasePageFragment implements DeviceListener {
    /**
     * Null until onViewCreated, and afterwards null whenever no server is found or the server is
     * not a ConnectedDevice.
     */
    public ConnectedDevice currentState;

    /**
     * Called once to add and once to remove, so both calls are expected to return the same adapter
     * instance.
     */
    public abstract DeviceEventAdapter getListener();

    public final ConnectedDevice getCurrentState() {
        return this.currentState;
    }

    public final void setCurrentState(ConnectedDevice connectedDevice) {
        this.currentState = connectedDevice;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceManager.INSTANCE.unregisterListener(this);
        EventBroadcaster.Companion.getInstance().removeListener(getListener());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        DeviceManager.INSTANCE.registerListener(this);
        EventBroadcaster.Companion.getInstance().addListener(getListener());
        // Seeded only after both registrations, so later connect results overwrite this value.
        this.currentState = DeviceServerRegistry.INSTANCE.findFlowkeyServer();
    }

    @Override // app.transfer.DeviceListener
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice quarolioDevice, boolean z) {
        // A disconnect (z false) or a non-FlowKey device leaves currentState unchanged.
        if (quarolioDevice != null && DeviceTypes.isFlowKey(quarolioDevice) && z) {
            DeviceMessageSender serverFor = DeviceManager.INSTANCE.getServerFor(quarolioDevice);
            // A server that is not a ConnectedDevice clears the state to null.
            this.currentState = serverFor instanceof ConnectedDevice ? (ConnectedDevice) serverFor : null;
        }
    }

    @Override // app.transfer.DeviceListener
    public void onCurrentDeviceChanged(QuarolioDevice quarolioDevice) {
        // Uses the interface's default behaviour.
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, quarolioDevice);
    }
}
