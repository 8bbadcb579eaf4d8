/*
 * Base class for activities that drive a looper device through a DeviceControl server. onCreate
 * registers this activity with DeviceManager and the subclass's connection listener with
 * DeviceListenerRegistry, then picks the first server. onDestroy removes both registrations. When
 * a looper's connect state changes, the server becomes either that device's sender or another
 * registered looper server. Subclasses learn of it through serverChanged(), and the activity
 * finishes once no server remains.
 */
package com.garlavio.lanrino.pages;

import android.os.Bundle;

import com.garlavio.base.page.DonnerActivity;
import com.garlavio.device.data.QuarolioDevice;

import app.midi.DeviceTypes;

import device.protocol2.AbstractDeviceListener;
import device.protocol2.DeviceControl;
import device.protocol2.DeviceListenerRegistry;

import app.device2.DeviceServerRegistry;

import app.transfer.DeviceListener;
import app.transfer.DeviceManager;

import app.transport.DeviceMessageSender;

public abstract class LTServerActivity extends DonnerActivity implements DeviceListener {

    public DeviceControl server;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceManager.INSTANCE.registerListener(this);
        // The same call in onDestroy removes the listener, so getConnectionListener() must return
        // the same instance each time.
        DeviceListenerRegistry.Companion.getInstance().addListener(getConnectionListener());
        // Can be null here. Only a later looper connect-state event finishes the activity for a
        // missing server.
        server = DeviceServerRegistry.INSTANCE.findLooperServer();
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice device) {
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, device);
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice device, boolean success) {
        // Events for a null device or a non-looper device are ignored.
        if (device != null && DeviceTypes.isLooper(device)) {
            // On connect use the device's own sender, otherwise fall back to a remaining looper server
            DeviceControl serverFind;
            if (success) {
                DeviceMessageSender sender = DeviceManager.INSTANCE.getSender(device);
                // A sender that is not a DeviceControl counts as no server, which leads to
                // finish() below.
                serverFind = sender instanceof DeviceControl ? (DeviceControl) sender : null;
            } else {
                serverFind = DeviceServerRegistry.INSTANCE.findLooperServer();
            }
            server = serverFind;
            // A failed connect that still finds another looper server swaps the reference without
            // calling serverChanged(). For example, success false with a server found skips the
            // callback.
            if (success || serverFind == null) {
                serverChanged();
            }
            // Reads the updated field, so serverChanged() has already run before the activity
            // closes.
            if (server == null) {
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceManager.INSTANCE.unregisterListener(this);
        DeviceListenerRegistry.Companion.getInstance().removeListener(getConnectionListener());
    }

    public final DeviceControl getServer() {
        return server;
    }

    public final void setServer(DeviceControl deviceControl) {
        this.server = deviceControl;
    }

    public abstract void serverChanged();

    public abstract AbstractDeviceListener getConnectionListener();
}
