package serial;

import android.hardware.usb.UsbDevice;

import com.garlavio.DonnerApplication;
import com.garlavio.device.data.QuarolioDevice;
import com.hoho.android.usbserial.driver.UsbSerialPort;

import java.io.IOException;

import logging.Logger;
import usb.otg.OtgSerialConnection;
import usb.otg.UsbDeviceReceiver;

/**
 * The USB serial link OtgSerialConnection creates for a device: writes go straight to the open
 * port (the serial link has no answer layer, so the next queued packet is released after each
 * write). While connected it watches for its device being unplugged (the system's detach
 * broadcast) and then drops the link.
 */
public class RantionSerialConnection extends OtgSerialConnection {

    private final UsbDeviceReceiver detachReceiver = new UsbDeviceReceiver() {
        @Override
        public void onDeviceAttached(UsbDevice device) {
        }

        @Override
        public void onDeviceDetached(UsbDevice device) {
            if (device.equals(usbDevice)) {
                disconnect();
            }
        }
    };
    private boolean watchingDetach;

    public RantionSerialConnection(QuarolioDevice device, int portIndex, int baudRate) {
        super(device, portIndex, baudRate);
    }

    @Override
    public void onConnected() {
        Logger.INSTANCE.log("serial connected, port " + this.portIndex + " at " + this.baudRate);
        DonnerApplication.Companion.getInstance().registerReceiver(detachReceiver, UsbDeviceReceiver.companion.createFilter());
        watchingDetach = true;
    }

    /** Tears the link down (OtgSerialConnection.connect) and stops watching for the unplugging. */
    @Override
    public void connect() {
        if (watchingDetach) {
            watchingDetach = false;
            DonnerApplication.Companion.getInstance().unregisterReceiver(detachReceiver);
        }
        super.connect();
    }

    @Override
    public void transmit(byte[] packet) {
        sendPacket(packet);
    }

    @Override
    public boolean writePacket(byte[] packet) {
        UsbSerialPort currentPort = this.port;
        boolean written = false;
        if (currentPort != null && isConnected()) {
            try {
                currentPort.write(packet, 1000);
                written = true;
            } catch (IOException e) {
                Logger.INSTANCE.log("serial write failed: " + e.getMessage());
            }
        }
        sendNextPacket(true);
        return written;
    }

    /**
     * OtgSerialConnection.connect closes the port and reports the device disconnected.
     */
    @Override
    public void disconnect() {
        if (this.port != null) {
            connect();
        }
    }
}
