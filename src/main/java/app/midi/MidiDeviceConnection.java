/*
 * Opens one MIDI device through Android's MidiManager, keeps its ports, and moves bytes both ways
 * for the base sender. bindDevice stores the device and opens it either from its MidiDeviceInfo or
 * as a Bluetooth device. The open result arrives in initDeviceInfo on the "midi" handler thread.
 * initDeviceInfo registers the device callback and opens the ports. It attaches a receiver that
 * joins chunked SysEx messages and passes each complete message to transmit, then posts
 * markConnected and a delayed connectCheck to the main handler. writePacket sends through the
 * input port, and disconnect, also run when the bound device is removed, closes everything and
 * reports the device as disconnected.
 */
package app.midi;

import app.ext.ParcelableUtilsKt;
import app.transport.DeviceMessageSender;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.media.midi.MidiDevice;
import android.media.midi.MidiDeviceInfo;
import android.media.midi.MidiDeviceStatus;
import android.media.midi.MidiInputPort;
import android.media.midi.MidiManager;
import android.media.midi.MidiOutputPort;
import android.media.midi.MidiReceiver;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import com.garlavio.device.data.QuarolioDevice;

import app.midi2.MidiDeviceMatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;

import logging.Logger;

import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

import app.transfer.DeviceManager;

/**
 * Subclasses fill in onBytesReceived, onConnected and onKeepAlive. The state lives in the public
 * fields below, written by bindDevice and initDeviceInfo; disconnect nulls device, inputPort and
 * deviceInfo.
 */
public abstract class MidiDeviceConnection extends DeviceMessageSender {
    public static final Companion companion = new Companion();
    public MidiDevice device;
    /**
     * Port the app writes to; writePacket sends nothing while it is null.
     */
    public MidiInputPort inputPort;
    /**
     * Port the device's data arrives on; its receiver is attached in initDeviceInfo.
     */
    public MidiOutputPort outputPort;
    /**
     * Compared against removed and changed devices in deviceCallback. It is set in bindDevice for
     * non-Bluetooth devices and replaced with the opened device's info in initDeviceInfo.
     */
    public MidiDeviceInfo deviceInfo;
    /**
     * Chooses the open path in bindDevice and the connect-check delay: 800 ms for Bluetooth, 300
     * ms otherwise.
     */
    public boolean isBluetooth;
    public final MidiManager midiManager;
    /**
     * Runs the device-open listener and, below API 33, the device callbacks; disconnect quits it.
     */
    public final HandlerThread handlerThread;
    public final Handler handler;
    public final MidiManager.DeviceCallback deviceCallback;

    public MidiDeviceConnection(Context context) {
        this.midiManager = MidiDeviceMatcher.INSTANCE.getMidiManager(context);
        this.handlerThread = new HandlerThread("midi");
        // start must come before getLooper, which returns null while the thread is not alive.
        this.handlerThread.start();
        this.handler = new Handler(this.handlerThread.getLooper());
        // Registered in initDeviceInfo once a device is open and unregistered in disconnect.
        this.deviceCallback = new MidiManager.DeviceCallback() {
            @Override
            public void onDeviceAdded(MidiDeviceInfo deviceInfo) {
                super.onDeviceAdded(deviceInfo);
                Logger.INSTANCE.info("onDeviceAdded:" + deviceInfo);
            }

            @Override
            public void onDeviceRemoved(final MidiDeviceInfo deviceInfo) {
                super.onDeviceRemoved(deviceInfo);
                Logger.INSTANCE.info("onDeviceRemoved:" + deviceInfo + "---" + MidiDeviceConnection.this.getMidiDeviceInfo());
                // Equal infos skip the matching below and reach the final disconnect. A different
                // info object can still describe the bound device, so it is matched first by
                // Bluetooth address and then by USB device.
                if (!Objects.equals(MidiDeviceConnection.this.getMidiDeviceInfo(), deviceInfo)) {
                    QuarolioDevice mCurrentDevice = MidiDeviceConnection.this.getDevice();
                    // The Bluetooth match applies only when the bound device carries a
                    // BluetoothDevice; the removed device's address comes from its
                    // "bluetooth_device" property.
                    if ((mCurrentDevice != null ? mCurrentDevice.getDevice() : null) != null) {
                        Bundle properties = deviceInfo != null ? deviceInfo.getProperties() : null;
                        BluetoothDevice removedBluetoothDevice = properties != null
                                ? (BluetoothDevice) ParcelableUtilsKt.getParcelableCompat(properties, "bluetooth_device", BluetoothDevice.class)
                                : null;
                        String removedAddress = removedBluetoothDevice != null ? removedBluetoothDevice.getAddress() : null;
                        QuarolioDevice mCurrentDevice2 = MidiDeviceConnection.this.getDevice();
                        BluetoothDevice currentBluetoothDevice = mCurrentDevice2 != null ? mCurrentDevice2.getDevice() : null;
                        String currentAddress = currentBluetoothDevice != null ? currentBluetoothDevice.getAddress() : null;
                        if (Objects.equals(removedAddress, currentAddress)) {
                            MidiDeviceConnection.this.disconnect();
                            return;
                        }
                    }
                    // With no bound info there is nothing left to compare, so the removal is
                    // ignored.
                    if (MidiDeviceConnection.this.getMidiDeviceInfo() == null) {
                        return;
                    }
                    Bundle removedProperties = deviceInfo != null ? deviceInfo.getProperties() : null;
                    UsbDevice removedUsbDevice = removedProperties != null
                            ? (UsbDevice) ParcelableUtilsKt.getParcelableCompat(removedProperties, "usb_device", UsbDevice.class)
                            : null;
                    MidiDeviceInfo currentInfo = MidiDeviceConnection.this.getMidiDeviceInfo();
                    Bundle currentProperties = currentInfo != null ? currentInfo.getProperties() : null;
                    UsbDevice currentUsbDevice = currentProperties != null
                            ? (UsbDevice) ParcelableUtilsKt.getParcelableCompat(currentProperties, "usb_device", UsbDevice.class)
                            : null;
                    // A removal without a USB device (a Bluetooth MIDI device) does not match
                    // this way.
                    if (removedUsbDevice == null || !Objects.equals(removedUsbDevice, currentUsbDevice)) {
                        return;
                    }
                }
                MidiDeviceConnection.this.disconnect();
            }

            @Override
            public void onDeviceStatusChanged(MidiDeviceStatus status) {
                super.onDeviceStatusChanged(status);
                Logger.INSTANCE.info("onDeviceStatusChanged:" + (status != null ? status.getDeviceInfo() : null));
                // Reacts only to the bound device, and only by logging input ports that the status
                // reports as closed; no state changes.
                if (status != null && Objects.equals(status.getDeviceInfo(), MidiDeviceConnection.this.getMidiDeviceInfo())) {
                    MidiDeviceInfo.PortInfo[] ports = status.getDeviceInfo().getPorts();
                    for (MidiDeviceInfo.PortInfo portInfo : ports) {
                        if (portInfo.getType() == MidiDeviceInfo.PortInfo.TYPE_INPUT && !status.isInputPortOpen(portInfo.getPortNumber())) {
                            Logger.INSTANCE.info("InputPortOpen close");
                        }
                    }
                }
            }
        };
    }

    /**
     * Posted through getMainHandler from initDeviceInfo, since LiveData.setValue needs the main
     * thread. It sets ready to true, tells the DeviceManager listener, then calls the onConnected
     * hook.
     */
    public static final void markConnected(MidiDeviceConnection midiDeviceConnection) {
        midiDeviceConnection.getReadyLiveData().setValue(true);
        DeviceManager.INSTANCE.getListener().onQuarolioDeviceConnectStateResult(midiDeviceConnection.getDevice(), true);
        midiDeviceConnection.onConnected();
    }

    /**
     * Posted with a delay after markConnected, so connectCheck runs once the connected state is
     * set.
     */
    public static final void completeConnect(MidiDeviceConnection midiDeviceConnection) {
        midiDeviceConnection.connectCheck();
    }

    /**
     * onDeviceOpened passes null when the open failed; that case is ignored here and no connect
     * result is reported.
     */
    public static final void handleOpenedDevice(MidiDeviceConnection midiDeviceConnection, MidiDevice openedDevice) {
        if (openedDevice != null) {
            midiDeviceConnection.initDeviceInfo(openedDevice);
        }
    }

    @Override
    public synchronized boolean writePacket(byte[] messageBytes) {
        try {
            Logger.INSTANCE.info("sendMessage");
            // Sent in 40-byte chunks on OnePlus9Pro, in one piece elsewhere.
            int chunkSize = Objects.equals(Build.DEVICE, "OnePlus9Pro") ? 40 : messageBytes.length;
            int length = messageBytes.length;
            for (int offset = 0; offset < length; offset += chunkSize) {
                // With no input port each chunk is skipped, yet the method still returns true.
                MidiInputPort midiInputPort = inputPort;
                if (midiInputPort != null) {
                    // The last chunk is cut to the remaining bytes, so offset plus count never
                    // passes the array end.
                    midiInputPort.send(messageBytes, offset, offset + chunkSize > messageBytes.length ? messageBytes.length - offset : chunkSize);
                }
            }
        } catch (Throwable e) {
            // A failed send (send can throw IOException) returns false and does not call
            // sendNextPacket.
            Logger.INSTANCE.logException(e);
            return false;
        }
        Logger.INSTANCE.info("midi sent");
        // Only a send without exception reaches this request to the base sender to continue.
        sendNextPacket(true);
        return true;
    }

    @Override
    public void bindDevice(final QuarolioDevice quarolioDevice) {
        Logger.INSTANCE.info("setCurrentChatConnection:" + quarolioDevice);
        setDevice(quarolioDevice);
        DeviceManager.INSTANCE.getListener().onCurrentDeviceChanged(quarolioDevice);
        // quarolioDevice must not be null, because it is dereferenced here.
        setDeviceName(quarolioDevice.getDeviceName());
        MidiManager.OnDeviceOpenedListener listener = new MidiManager.OnDeviceOpenedListener() {
            @Override
            public void onDeviceOpened(MidiDevice device) {
                MidiDeviceConnection.handleOpenedDevice(MidiDeviceConnection.this, device);
            }
        };
        // A device with MidiDeviceInfo is opened directly and its info stored at once. Otherwise
        // the BluetoothDevice it wraps is opened through openBluetoothDevice.
        if (quarolioDevice.getMidiDeviceInfo() != null) {
            this.isBluetooth = false;
            this.deviceInfo = quarolioDevice.getMidiDeviceInfo();
            try {
                this.midiManager.openDevice(quarolioDevice.getMidiDeviceInfo(), listener, this.handler);
            } catch (Exception e) {
                Logger.INSTANCE.error(e);
                // openDevice throwing reports a failed connect to the listener right away.
                DeviceManager.INSTANCE.getListener().onQuarolioDeviceConnectStateResult(getDevice(), false);
            }
        } else if (getDevice() != null) {
            this.isBluetooth = true;
            MidiManager midiManager2 = this.midiManager;
            QuarolioDevice mCurrentDevice = getDevice();
            midiManager2.openBluetoothDevice(mCurrentDevice != null ? mCurrentDevice.getDevice() : null, listener, this.handler);
        }
    }

    public final MidiDeviceInfo getMidiDeviceInfo() {
        return this.deviceInfo;
    }

    /** Opens the bound device again; bindDevice does the opening. */
    @Override
    public void connect() {
        QuarolioDevice quarolioDevice = getDevice();
        // Does nothing when no device has been bound.
        if (quarolioDevice != null) {
            bindDevice(quarolioDevice);
        }
    }

    /** Bytes read from the output port go to onBytesReceived unless a subclass handles them here. */
    @Override
    public void transmit(byte[] packet) {
        onBytesReceived(packet);
    }

    /** Incoming bytes of the device, for subclasses that parse them here. */
    public void onBytesReceived(byte[] bytes) {
    }

    /** Called on the main thread once the device is marked connected. */
    public void onConnected() {
    }

    /**
     * Empty here; connectCheck calls it after the connect delay.
     */
    @Override
    public void onKeepAlive() {
    }

    /**
     * Reached from the open listener with a non-null device. It stores the device, starts watching
     * removals, opens every port and sets the connection id. It then schedules the connected state
     * unless ready was already set to false.
     */
    public final void initDeviceInfo(MidiDevice midiDevice) {
        Logger.INSTANCE.info("initDeviceInfo:" + midiDevice);
        this.device = midiDevice;
        // From API 33 onward, the executor overload is used with the byte-stream transport.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Each call makes its own single-thread executor, so on API 33 and later the callbacks
            // run there rather than on the "midi" handler.
            this.midiManager.registerDeviceCallback(MidiManager.TRANSPORT_MIDI_BYTE_STREAM, Executors.newSingleThreadExecutor(), this.deviceCallback);
        } else {
            this.midiManager.registerDeviceCallback(this.deviceCallback, this.handler);
        }
        MidiDeviceInfo info = midiDevice.getInfo();
        this.deviceInfo = info;
        MidiDeviceInfo.PortInfo[] ports = info.getPorts();
        Bundle properties = info.getProperties();
        for (String key : properties.keySet()) {
            Logger.INSTANCE.info("properties key:" + key + "---value：" + properties.get(key));
        }
        for (MidiDeviceInfo.PortInfo portInfo : ports) {
            Logger.INSTANCE.info("port name:" + portInfo.getName() + "----porNumber:" + portInfo.getPortNumber() + "----port type:" + portInfo.getType());
            // When there are several ports of a type, the last one opened wins.
            if (portInfo.getType() == MidiDeviceInfo.PortInfo.TYPE_INPUT) {
                // writePacket sends through this port.
                inputPort = midiDevice.openInputPort(portInfo.getPortNumber());
            } else if (portInfo.getType() == MidiDeviceInfo.PortInfo.TYPE_OUTPUT) {
                MidiOutputPort openedOutputPort = midiDevice.openOutputPort(portInfo.getPortNumber());
                // Stored before the null check; a null port leaves no receiver attached.
                this.outputPort = openedOutputPort;
                if (openedOutputPort != null) {
                    openedOutputPort.connect(new MidiReceiver() {
                        // Bytes of a message still waiting for more data across onSend calls; null
                        // or empty means nothing is pending.
                        public List<Byte> pendingData;

                        @Override
                        public synchronized void onSend(byte[] msg, int offset, int count, long timestamp) {
                            // Copies the count bytes from offset into an ArrayList, because
                            // processPacket removes from and appends to the list, which the
                            // fixed-size view from asList does not allow.
                            processPacket(new ArrayList<>(ArraysKt.asList(msg).subList(offset, count + offset)));
                        }

                        // Needs a non-empty list because it reads element 0; the recursive calls
                        // below pass only non-empty tails. Each complete message ends in transmit,
                        // and an unfinished SysEx stays in pendingData.
                        public final synchronized void processPacket(List<Byte> list) {
                            byte byteValue = ((Number) list.get(0)).byteValue();
                            // A first byte of 0 to 127 is a data byte, so the packet continues
                            // whatever is pending.
                            if (byteValue < -128 || byteValue >= 0) {
                                List<Byte> pending = this.pendingData;
                                // With nothing pending, the packet is resumed from its first
                                // status byte. Example: hex 10 20 F0 01 is reprocessed as F0 01,
                                // and a packet of only data bytes is dropped.
                                if (pending == null || pending.isEmpty()) {
                                    Logger.INSTANCE.warn("没有上一包数据");
                                    // Resume from the first status byte, if any.
                                    int statusIndex = -1;
                                    int index = 0;
                                    for (Byte value : list) {
                                        byte valueByte = value.byteValue();
                                        if (-128 <= valueByte && valueByte < 0) {
                                            statusIndex = index;
                                            break;
                                        }
                                        index++;
                                    }
                                    if (statusIndex >= 0) {
                                        processPacket(list.subList(statusIndex, list.size()));
                                    } else {
                                        Logger.INSTANCE.info("放弃此条消息");
                                    }
                                    return;
                                } else {
                                    List<Byte> current = this.pendingData;
                                    if (current != null) {
                                        // Continuation bytes are appended to the pending message.
                                        current.addAll(list);
                                    }
                                }
                            } else {
                                Logger.INSTANCE.info("消息头");
                                // 0xF7 (-9) ends a SysEx. With nothing pending the F7 is dropped
                                // and any following bytes become the pending message; with a
                                // message pending, the whole packet, F7 first, is appended to
                                // close it.
                                if (byteValue == -9) {
                                    List<Byte> pending = this.pendingData;
                                    if (pending == null || pending.isEmpty()) {
                                        list.remove(0);
                                        // An F7 alone leaves pendingData as it was.
                                        if (list.size() > 0) {
                                            this.pendingData = list;
                                        }
                                    } else {
                                        List<Byte> current = this.pendingData;
                                        if (current != null) {
                                            current.addAll(list);
                                        }
                                    }
                                } else {
                                    // Any other status byte starts a new message and replaces
                                    // whatever was pending.
                                    this.pendingData = list;
                                }
                            }
                            List<Byte> data = this.pendingData;
                            if (data != null) {
                                MidiDeviceConnection midiDeviceConnection = MidiDeviceConnection.this;
                                // 0xF0 (-16) opens a SysEx and 0xF7 closes it; pending bytes with
                                // no F0 go out whole.
                                int sysExStart = data.indexOf((byte) -16);
                                if (sysExStart > -1) {
                                    int sysExEnd = data.indexOf((byte) -9);
                                    if (sysExStart == 0) {
                                        if (sysExEnd > 0) {
                                            // Example with pending F0 01 F7 90 40: F0 01 F7 is
                                            // transmitted and pendingData cleared. Then 90 40 is
                                            // processed again and sent as its own message.
                                            int end = sysExEnd + 1;
                                            midiDeviceConnection.transmit(CollectionsKt.toByteArray(data.subList(sysExStart, end)));
                                            this.pendingData = null;
                                            if (data.size() != end) {
                                                Logger.INSTANCE.info("处理剩下的数据：" + ((Number) data.get(end)).intValue());
                                                processPacket(data.subList(end, data.size()));
                                                return;
                                            }
                                            return;
                                        }
                                        // No F7 yet, so the SysEx stays pending for the next
                                        // packet to extend.
                                        Logger.INSTANCE.info("消息还不完整，继续接收");
                                        return;
                                    }
                                    // Bytes before F0 form their own message and are sent first:
                                    // 90 40 F0 01 sends 90 40 and keeps F0 01 pending.
                                    this.pendingData = null;
                                    midiDeviceConnection.transmit(CollectionsKt.toByteArray(data.subList(0, sysExStart)));
                                    if (sysExEnd > 0) {
                                        int end = sysExEnd + 1;
                                        midiDeviceConnection.transmit(CollectionsKt.toByteArray(data.subList(sysExStart, end)));
                                        if (end != data.size()) {
                                            // Bytes after the F7 are processed again as a new
                                            // packet.
                                            processPacket(data.subList(end, data.size()));
                                        }
                                    } else {
                                        // Without an F7, the SysEx part is kept pending as a view
                                        // of data.
                                        this.pendingData = data.subList(sysExStart, data.size());
                                    }
                                } else {
                                    List<Byte> remaining = this.pendingData;
                                    // No F0, so the pending bytes are one complete message.
                                    midiDeviceConnection.transmit(CollectionsKt.toByteArray(remaining));
                                    this.pendingData = null;
                                }
                            }
                        }
                    });
                }
            }
        }
        // The connection id is the opened device's hash code; connectCheck sets it again only if
        // it is still 0.
        setConnectionId(midiDevice.hashCode());
        // Only an explicit false stops here; a ready value that was never set (null) still goes on
        // to mark the device connected.
        if (Objects.equals(getReadyLiveData().getValue(), Boolean.FALSE)) {
            Logger.INSTANCE.info("onDeviceRemoved,已经断开了");
            return;
        }
        getMainHandler().post(new Runnable() {
            public final void run() {
                MidiDeviceConnection.markConnected(MidiDeviceConnection.this);
            }
        });
        // connectCheck runs 800 ms after opening for Bluetooth and 300 ms otherwise, after
        // markConnected has been posted.
        getMainHandler().postDelayed(new Runnable() {
            public final void run() {
                MidiDeviceConnection.completeConnect(MidiDeviceConnection.this);
            }
        }, this.isBluetooth ? 800 : 300);
    }

    public final boolean getIsBluetooth() {
        return this.isBluetooth;
    }

    /**
     * False when no device is bound; otherwise the bound device decides with isSameMidi.
     */
    public final boolean isSameDevice(MidiDeviceInfo midiDeviceInfo) {
        QuarolioDevice mCurrentDevice = getDevice();
        if (mCurrentDevice != null) {
            return mCurrentDevice.isSameMidi(midiDeviceInfo);
        }
        return false;
    }

    public void connectCheck() {
        // An id of 0 is filled from the device's hash code, or stays 0 when no device is held.
        if (getConnectionId() == 0) {
            MidiDevice midiDevice = this.device;
            setConnectionId(midiDevice != null ? midiDevice.hashCode() : 0);
        }
        onKeepAlive();
    }

    @Override
    public boolean isConnected() {
        Logger.INSTANCE.info("isConnected:" + getReadyLiveData().getValue());
        // Only Boolean true counts; a value that was never set reads as not connected.
        return Objects.equals(getReadyLiveData().getValue(), true);
    }

    @Override
    public void disconnect() {
        try {
            Logger.INSTANCE.info("disconnect");
            MidiOutputPort midiOutputPort = this.outputPort;
            if (midiOutputPort != null) {
                midiOutputPort.close();
            }
            MidiInputPort midiInputPort = this.inputPort;
            if (midiInputPort != null) {
                midiInputPort.close();
            }
            MidiDevice midiDevice = this.device;
            if (midiDevice != null) {
                midiDevice.close();
            }
            this.device = null;
            this.inputPort = null;
            this.deviceInfo = null;
            shutdown();
            this.handler.removeCallbacksAndMessages(null);
            this.handlerThread.quit();
            this.midiManager.unregisterDeviceCallback(this.deviceCallback);
            getReadyLiveData().postValue(false);
            DeviceManager.INSTANCE.getListener().onQuarolioDeviceConnectStateResult(getDevice(), false);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw only ends this path for the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the IOException from close() without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
