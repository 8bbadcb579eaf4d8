package app.scan;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.device.data.QuarolioDevice;

import app.device2.DeviceServerRegistry;
import app.transfer.DeviceManager;
import app.transport.DeviceMessageSender;
import logging.Logger;

/**
 * Headless fragment a device-mode shell adds under the tag "auto_connect", with the device type in
 * its "type" argument. When no device of that type is connected, it scans for the device of that
 * type chosen last in this run (ScanTracker) and connects to it the way the scan screen connects a
 * picked device: server created, attached to the manager, then bound.
 */
public final class CommandDispatcher extends HiltBaseFragment {
    public String type;

    public DeviceScanViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        this.type = arguments != null ? arguments.getString("type") : null;
        this.viewModel = new ViewModelProvider(this).get(DeviceScanViewModel.class);
        this.viewModel.getDeviceResult().observe(this, device -> connect(device));
        String address = ScanTracker.INSTANCE.addressOf(this.type);
        // Nothing to reconnect to, a device of this type is connected already, or scanning is not
        // allowed yet (the shell asks for it when the user connects).
        if (address == null || DeviceServerRegistry.INSTANCE.findServerByType(this.type) != null || !isReady()) {
            return;
        }
        Logger.INSTANCE.log("auto connect " + this.type + " " + address);
        this.viewModel.setFilterName(this.type);
        this.viewModel.setAddress(address);
        this.viewModel.startScan();
    }

    public final void connect(QuarolioDevice device) {
        Context context = getContext();
        if (context == null || device == null || DeviceServerRegistry.INSTANCE.findServerByType(this.type) != null) {
            return;
        }
        DeviceMessageSender server = DeviceServerRegistry.INSTANCE.createServer(context, device);
        DeviceManager.INSTANCE.attachServer(device, server);
        server.bindDevice(device);
    }

    @Override
    public void onDestroy() {
        if (this.viewModel != null) {
            this.viewModel.stopScan(false);
        }
        super.onDestroy();
    }
}
