/*
 * Base page fragment that keeps track of a looper device control server for its subclasses. When
 * the view is created it registers itself with DeviceManager and registers the subclass's listener
 * with DeviceListenerRegistry, and onDestroy removes both. currentServer starts from a registry
 * lookup. After that, only a successful looper connection report replaces it.
 */
package app.base.hilt;

import android.os.Bundle;
import android.view.View;

import com.garlavio.base.page.BasePageFragment;
import com.garlavio.device.data.QuarolioDevice;

import app.midi.DeviceTypes;
import app.device2.DeviceServerRegistry;
import app.transfer.DeviceListener;
import app.transfer.DeviceManager;
import app.transport.DeviceMessageSender;
import device.protocol2.AbstractDeviceListener;
import device.protocol2.DeviceControl;
import device.protocol2.DeviceListenerRegistry;

import kotlin.jvm.internal.Intrinsics;

public abstract class DeviceAwareFragment extends BasePageFragment implements DeviceListener {
    /**
     * Holds null until onViewCreated runs, or whenever the looked-up or connected server is not a
     * DeviceControl.
     */
    public DeviceControl currentServer;

    /**
     * Should return the same object on each call, so the listener removed in onDestroy is the one
     * added in onViewCreated.
     */
    public abstract AbstractDeviceListener getDeviceListener();

    public final DeviceControl getCurrentServer() {
        return this.currentServer;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceManager.INSTANCE.unregisterListener(this);
        DeviceListenerRegistry.Companion.getInstance().removeListener(getDeviceListener());
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice device) {
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, device);
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice device, boolean result) {
        // Only a successful connect of a looper device changes the server; a failed result or a
        // disconnect (result false) leaves currentServer as it was.
        if (device != null && DeviceTypes.isLooper(device) && result) {
            DeviceMessageSender server = DeviceManager.INSTANCE.getServerFor(device);
            this.currentServer = server instanceof DeviceControl ? (DeviceControl) server : null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        DeviceManager.INSTANCE.registerListener(this);
        DeviceListenerRegistry.Companion.getInstance().addListener(getDeviceListener());
        this.currentServer = DeviceServerRegistry.INSTANCE.findLooperServer();
    }
}
