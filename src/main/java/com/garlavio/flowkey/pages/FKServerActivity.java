/*
 * Base for screens that need a connected FlowKey device. It registers with DeviceManager and the
 * event broadcaster in onCreate, unregisters both in onDestroy, and keeps the current
 * ConnectedDevice in server. On a FlowKey connect event server becomes that device's server when
 * it is a ConnectedDevice; on a disconnect it becomes the registry's remaining FlowKey server. The
 * activity finishes when neither exists.
 */
package com.garlavio.flowkey.pages;

import android.os.Bundle;

import com.garlavio.base.page.DonnerActivity;
import com.garlavio.device.data.QuarolioDevice;

import app.transfer.DeviceListener;
import app.transfer.DeviceManager;

import app.transport.DeviceMessageSender;

import app.midi.DeviceTypes;

import app.device2.DeviceServerRegistry;

import app.device3.ConnectedDevice;
import app.device3.DeviceEventAdapter;
import app.device3.EventBroadcaster;

public abstract class FKServerActivity extends DonnerActivity implements DeviceListener {
    public ConnectedDevice server;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DeviceManager.INSTANCE.addListener(this);
        // Called before any subclass onCreate code runs, so the subclass listener must already
        // exist, for example as a field set in the constructor.
        EventBroadcaster.Companion.getInstance().addListener(getStateListener());
        this.server = DeviceServerRegistry.INSTANCE.findFlowkeyServer();
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice quarolioDevice) {
        // Delegates to the interface's default implementation without adding behaviour.
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, quarolioDevice);
    }

    public final ConnectedDevice getServer() {
        return this.server;
    }

    public abstract DeviceEventAdapter getStateListener();

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice quarolioDevice, boolean isConnect) {
        if (quarolioDevice != null && DeviceTypes.isFlowKey(quarolioDevice)) {
            ConnectedDevice connectedDevice;
            if (isConnect) {
                DeviceMessageSender deviceServer = DeviceManager.INSTANCE.getDeviceServer(quarolioDevice);
                connectedDevice = deviceServer instanceof ConnectedDevice ? (ConnectedDevice) deviceServer : null;
            } else {
                connectedDevice = DeviceServerRegistry.INSTANCE.findFlowkeyServer();
            }
            this.server = connectedDevice;
            if (connectedDevice == null) {
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceManager.INSTANCE.removeListener(this);
        EventBroadcaster.Companion.getInstance().removeListener(getStateListener());
    }

    /**
     * Lets subclasses replace the device after their own lookup, as FKPresetsActivity does on
     * connect events.
     */
    public final void setServer(ConnectedDevice connectedDevice) {
        this.server = connectedDevice;
    }
}
