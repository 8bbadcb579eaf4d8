// Stand-in for usb-serial-for-android (com.hoho.android.usbserial, served only by JitPack):
// a small working replacement of the members this app calls, written from its callers.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

/**
 * Serial ports over the bulk endpoints of a USB device: one port per interface that has a bulk
 * in and a bulk out endpoint. Line settings go out as FTDI vendor requests.
 */
public class FtdiSerialDriver implements UsbSerialDriver {
    private static final int REQTYPE_HOST_TO_DEVICE = 0x40;
    private static final int SIO_SET_BAUD_RATE_REQUEST = 3;
    private static final int SIO_SET_DATA_REQUEST = 4;
    private static final int SIO_GET_MODEM_STATUS_REQUEST = 5;
    private static final int USB_TIMEOUT_MS = 5000;

    private final UsbDevice device;
    private final List<UsbSerialPort> ports = new ArrayList<>();

    public FtdiSerialDriver(UsbDevice device) {
        this.device = device;
        int count = Math.max(1, device.getInterfaceCount());
        for (int i = 0; i < count; i++) {
            ports.add(new FtdiSerialPort(i));
        }
    }

    @Override
    public UsbDevice getDevice() {
        return device;
    }

    @Override
    public List<UsbSerialPort> getPorts() {
        return Collections.unmodifiableList(ports);
    }

    public class FtdiSerialPort implements UsbSerialPort {
        private final int portNumber;
        private UsbDeviceConnection connection;
        private UsbInterface usbInterface;
        private UsbEndpoint readEndpoint;
        private UsbEndpoint writeEndpoint;

        FtdiSerialPort(int portNumber) {
            this.portNumber = portNumber;
        }

        @Override
        public void open(UsbDeviceConnection connection) throws IOException {
            if (connection == null) {
                throw new IOException("no connection");
            }
            if (portNumber < device.getInterfaceCount()) {
                usbInterface = device.getInterface(portNumber);
                if (!connection.claimInterface(usbInterface, true)) {
                    throw new IOException("could not claim interface " + portNumber);
                }
                for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
                    UsbEndpoint endpoint = usbInterface.getEndpoint(i);
                    if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) {
                        continue;
                    }
                    if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                        readEndpoint = endpoint;
                    } else {
                        writeEndpoint = endpoint;
                    }
                }
            }
            this.connection = connection;
        }

        @Override
        public void close() throws IOException {
            UsbDeviceConnection current = connection;
            if (current == null) {
                throw new IOException("already closed");
            }
            if (usbInterface != null) {
                current.releaseInterface(usbInterface);
            }
            current.close();
            connection = null;
        }

        @Override
        public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
            UsbDeviceConnection current = requireOpen();
            int divisor = baudRate > 0 ? 3000000 / baudRate : 0;
            controlOut(current, SIO_SET_BAUD_RATE_REQUEST, divisor & 0xFFFF, portNumber + 1);
            int config = dataBits | (parity << 8) | ((stopBits == 1 ? 0 : 2) << 11);
            controlOut(current, SIO_SET_DATA_REQUEST, config, portNumber + 1);
        }

        @Override
        public EnumSet<ControlLine> getControlLines() throws IOException {
            UsbDeviceConnection current = requireOpen();
            byte[] status = new byte[2];
            int read = current.controlTransfer(0xC0, SIO_GET_MODEM_STATUS_REQUEST, 0, portNumber + 1, status, status.length, USB_TIMEOUT_MS);
            if (read < 0) {
                throw new IOException("get modem status failed");
            }
            EnumSet<ControlLine> lines = EnumSet.noneOf(ControlLine.class);
            if ((status[0] & 0x10) != 0) lines.add(ControlLine.CTS);
            if ((status[0] & 0x20) != 0) lines.add(ControlLine.DSR);
            if ((status[0] & 0x40) != 0) lines.add(ControlLine.RI);
            if ((status[0] & 0x80) != 0) lines.add(ControlLine.CD);
            return lines;
        }

        @Override
        public EnumSet<ControlLine> getSupportedControlLines() throws IOException {
            requireOpen();
            return EnumSet.allOf(ControlLine.class);
        }

        @Override
        public void write(byte[] src, int timeout) throws IOException {
            UsbDeviceConnection current = requireOpen();
            if (writeEndpoint == null || current.bulkTransfer(writeEndpoint, src, src.length, timeout) < 0) {
                throw new IOException("write failed");
            }
        }

        @Override
        public int read(byte[] dest, int timeout) throws IOException {
            UsbDeviceConnection current = requireOpen();
            if (readEndpoint == null) {
                return 0;
            }
            int read = current.bulkTransfer(readEndpoint, dest, dest.length, timeout);
            return Math.max(read, 0);
        }

        private UsbDeviceConnection requireOpen() throws IOException {
            if (connection == null) {
                throw new IOException("port not open");
            }
            return connection;
        }

        private void controlOut(UsbDeviceConnection current, int request, int value, int index) throws IOException {
            if (current.controlTransfer(REQTYPE_HOST_TO_DEVICE, request, value, index, null, 0, USB_TIMEOUT_MS) < 0) {
                throw new IOException("control request " + request + " failed");
            }
        }
    }
}
