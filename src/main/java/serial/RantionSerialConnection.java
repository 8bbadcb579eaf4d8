package serial;

import android.hardware.usb.UsbDevice;

import com.garlavio.DonnerApplication;
import com.garlavio.data.Effector;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.protocol.ChecksumUtil;
import com.garlavio.protocol.EffectorCache;
import com.google.gson.Gson;
import com.hoho.android.usbserial.driver.UsbSerialPort;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import controller.ControlPresenter;
import logging.Logger;
import usb.otg.OtgSerialConnection;
import usb.otg.UsbDeviceReceiver;

/**
 * The USB serial link OtgSerialConnection creates for a device: writes go straight to the open
 * port (the serial link has no answer layer, so the next queued packet is released after each
 * write). While connected it watches for its device being unplugged (the system's detach
 * broadcast) and then drops the link.
 *
 * As the device control page's presenter it steps through the effectors downloaded from the cloud
 * (latest first) with prev and next, and saves the current one to the guitar: the effector as JSON
 * in the guitar's frames (app/bigdata/PacketSender's layout), in chunks of 223 bytes.
 */
public class RantionSerialConnection extends OtgSerialConnection implements ControlPresenter {
    /** Data bytes a chunk carries, as in PacketSender. */
    static final int CHUNK = 223;
    /** Saves an effector: this replacement's command id (the guitar's command table is in no file). */
    static final short SAVE_EFFECTOR = 0x2001;

    private int entry;
    private byte packetSeq = -1;
    private short dataSeq = -1;

    private final EntryController entries = new EntryController() {
        @Override
        public void prev() {
            entry = Math.max(entry - 1, 0);
        }

        @Override
        public void next() {
            entry = Math.max(Math.min(entry + 1, EffectorCache.instance.loadEffectors().size() - 1), 0);
        }
    };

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

    /**
     * Tears the link down (OtgSerialConnection.connect) and stops watching for the unplugging. A
     * link already torn down (its guitar unplugged) has no port left to close: when the guitar is
     * plugged in again, the main screen tears down the other links of its type, this one among them.
     */
    @Override
    public void connect() {
        if (watchingDetach) {
            watchingDetach = false;
            DonnerApplication.Companion.getInstance().unregisterReceiver(detachReceiver);
        }
        if (this.port != null) {
            super.connect();
        }
    }

    @Override
    public EntryController getEntryController() {
        return entries;
    }

    @Override
    public void save() {
        List<Effector> effectors = EffectorCache.instance.loadEffectors();
        if (entry < effectors.size()) {
            for (byte[] frame : frames(SAVE_EFFECTOR, new Gson().toJson(effectors.get(entry)).getBytes(StandardCharsets.UTF_8))) {
                transmit(frame);
            }
        }
    }

    /**
     * 55 FF, length (the bytes after it but the checksum), command, flags (0x81: to be
     * acknowledged), 02, data sequence, packet sequence, chunk count, chunk index, data, checksum.
     */
    private List<byte[]> frames(short command, byte[] data) {
        int total = Math.max(1, (data.length + CHUNK - 1) / CHUNK);
        packetSeq++;
        List<byte[]> frames = new ArrayList<>();
        for (int index = 0; index < total; index++) {
            byte[] part = Arrays.copyOfRange(data, index * CHUNK, Math.min((index + 1) * CHUNK, data.length));
            dataSeq++;
            byte[] frame = ByteBuffer.allocate(15 + part.length).putShort((short) 0x55FF).putShort((short) (11 + part.length))
                    .putShort(command).put((byte) 0x81).put((byte) 2).putShort(dataSeq).put(packetSeq)
                    .put((byte) total).put((byte) index).put(part).array();
            List<Byte> checksum = ChecksumUtil.instance.checksumBytes(frame, true);
            frame[frame.length - 2] = checksum.get(0);
            frame[frame.length - 1] = checksum.get(1);
            frames.add(frame);
        }
        return frames;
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
