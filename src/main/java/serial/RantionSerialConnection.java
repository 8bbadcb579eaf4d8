package serial;

import com.garlavio.device.data.QuarolioDevice;
import com.hoho.android.usbserial.driver.UsbSerialPort;

import java.io.IOException;

import logging.Logger;
import usb.otg.OtgSerialConnection;

/**
 * The USB serial link OtgSerialConnection creates for a device: writes go straight to the open
 * port (the serial link has no answer layer, so the next queued packet is released after each
 * write).
 */
public class RantionSerialConnection extends OtgSerialConnection {

    public RantionSerialConnection(QuarolioDevice device, int portIndex, int baudRate) {
        super(device, portIndex, baudRate);
    }

    @Override
    public void onConnected() {
        Logger.INSTANCE.log("serial connected, port " + this.portIndex + " at " + this.baudRate);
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
