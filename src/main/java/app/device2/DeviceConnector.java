/*
 * Maps USB MIDI devices to device-type strings and opens a connection for a chosen type. typeOf
 * classifies a MidiDeviceInfo by running MidiDeviceMatcher checks in a fixed order. findDeviceInfo
 * does the reverse, scanning the attached MIDI devices for the first one that passes the check
 * tied to a type. connect first disconnects every sender already registered for the type, then
 * posts the type on the event bus, wraps the info in a new QuarolioDevice and binds that device to
 * a newly created sender.
 */
package app.device2;

import app.ext.ContextUtilsKt;
import app.transfer.DeviceManager;
import app.transport.DeviceMessageSender;

import android.hardware.usb.UsbDevice;
import android.media.midi.MidiDeviceInfo;
import android.os.Bundle;

import com.garlavio.DonnerApplication;
import com.garlavio.device.data.QuarolioDevice;
import com.jeremyliao.liveeventbus.LiveEventBus;

import kotlin.jvm.internal.Intrinsics;

import app.midi2.MidiDeviceMatcher;

import java.util.List;

import app.config.SmartDeviceState;

import logging.Logger;

public final class DeviceConnector {
    public static final DeviceConnector INSTANCE = new DeviceConnector();

    private DeviceConnector() {
    }

    public final QuarolioDevice connect(String deviceType, MidiDeviceInfo deviceInfo) {
        // A null list means no sender exists for this type, and the disconnect loop is skipped.
        List<DeviceMessageSender> serversByType = DeviceServerRegistry.INSTANCE.findServersByType(deviceType);
        if (serversByType != null) {
            for (DeviceMessageSender deviceMessageSender : serversByType) {
                Logger.INSTANCE.log("disconnect:" + deviceMessageSender);
                deviceMessageSender.disconnect();
            }
        }
        Logger.INSTANCE.log("connect:" + deviceInfo);
        // Listeners on usb_device_connecting receive only the type string, posted before the
        // device object exists.
        LiveEventBus.get("usb_device_connecting").post(deviceType);
        // Only deviceInfo and deviceType are supplied: mask 175 (binary 10101111) sets bits 0-3, 5
        // and 7, so parameters 1-4, 6 and 8 take their defaults and the nulls passed there are not
        // used.
        QuarolioDevice quarolioDevice = new QuarolioDevice(null, null, null, null, deviceInfo, null, deviceType, null, 175, null);
        DeviceServerRegistry deviceServerRegistry = DeviceServerRegistry.INSTANCE;
        DonnerApplication application = DonnerApplication.Companion.getInstance();
        DeviceMessageSender createServer = deviceServerRegistry.createServer(application, quarolioDevice);
        // Song metadata is cleared for the new device and sender before the sender is bound to the
        // device.
        DeviceManager.INSTANCE.clearSongMeta(quarolioDevice, createServer);
        createServer.bindDevice(quarolioDevice);
        return quarolioDevice;
    }

    public final MidiDeviceInfo findDeviceInfo(String type) {
        List<MidiDeviceInfo> midiDevices = MidiDeviceMatcher.INSTANCE.getMidiDevices(DonnerApplication.Companion.getInstance());
        // A null list from the matcher gives the same result as finding no match.
        if (midiDevices == null) {
            return null;
        }
        // Each type uses MidiDeviceMatcher's id check of the same rank (its declaration order).
        for (MidiDeviceInfo midiDeviceInfo : midiDevices) {
            // For each element only the check paired with the given type can pass, so the first
            // device in the list that passes it is returned; if two devices match, the earlier one
            // wins.
            if (Intrinsics.areEqual(type, "FREE_GUITAR") && MidiDeviceMatcher.INSTANCE.isBeatDevice(midiDeviceInfo)) {
                return midiDeviceInfo;
            }
            if (Intrinsics.areEqual(type, "FLOWKEY") && MidiDeviceMatcher.INSTANCE.isProduct13DeviceNotBeat(midiDeviceInfo)) {
                return midiDeviceInfo;
            }
            if (Intrinsics.areEqual(type, "HUSH") && MidiDeviceMatcher.INSTANCE.isProduct13DeviceNotBeatAlt(midiDeviceInfo)) {
                return midiDeviceInfo;
            }
            if (Intrinsics.areEqual(type, "LOOPER") && MidiDeviceMatcher.INSTANCE.isProduct22Device(midiDeviceInfo)) {
                return midiDeviceInfo;
            }
            if (Intrinsics.areEqual(type, "PLUGONE") && MidiDeviceMatcher.INSTANCE.isProduct3099Device(midiDeviceInfo)) {
                return midiDeviceInfo;
            }
            if (Intrinsics.areEqual(type, "SMART_DRUM") && MidiDeviceMatcher.INSTANCE.isProduct30Device(midiDeviceInfo)) {
                return midiDeviceInfo;
            }
            if (Intrinsics.areEqual(type, "SMART_DRUM_3") && MidiDeviceMatcher.INSTANCE.isProduct33Device(midiDeviceInfo)) {
                return midiDeviceInfo;
            }
            if (Intrinsics.areEqual(type, "SMART_DRUM_2") && MidiDeviceMatcher.INSTANCE.isProduct17456Device(midiDeviceInfo)) {
                return midiDeviceInfo;
            }
            if (Intrinsics.areEqual(type, "SYNTHESIZER") && MidiDeviceMatcher.INSTANCE.isVendor8137Device(midiDeviceInfo)) {
                return midiDeviceInfo;
            }
            // Wired drum types run no id check, so the first device in the list is returned; a
            // match here depends only on the list being non-empty.
            if (Intrinsics.areEqual(type, "WIRE_DRUM") || Intrinsics.areEqual(type, "WIRE_DRUM_2")) {
                return midiDeviceInfo;
            }
        }
        // Reached on an empty list, an unknown type, or no device passing the type's check.
        return null;
    }

    public final String typeOf(MidiDeviceInfo deviceInfo) {
        Bundle properties = deviceInfo.getProperties();
        // Only devices whose properties hold a UsbDevice under usb_device are run through the
        // matcher; all others fall through to the wired-drum result.
        if (properties != null && ((UsbDevice) ContextUtilsKt.getParcelableCompat(properties, "usb_device", UsbDevice.class)) != null) {
            if (MidiDeviceMatcher.INSTANCE.isBeatDevice(deviceInfo)) {
                return "FREE_GUITAR";
            }
            if (MidiDeviceMatcher.INSTANCE.isProduct13DeviceNotBeat(deviceInfo)) {
                return "FLOWKEY";
            }
            if (MidiDeviceMatcher.INSTANCE.isProduct13DeviceNotBeatAlt(deviceInfo)) {
                return "HUSH";
            }
            if (MidiDeviceMatcher.INSTANCE.isProduct22Device(deviceInfo)) {
                return "LOOPER";
            }
            if (MidiDeviceMatcher.INSTANCE.isProduct3099Device(deviceInfo)) {
                return "PLUGONE";
            }
            // This check runs before the three drum checks below, so a device that passes both it
            // and a drum check is typed SYNTHESIZER.
            if (MidiDeviceMatcher.INSTANCE.isVendor8137Device(deviceInfo)) {
                return "SYNTHESIZER";
            }
            if (MidiDeviceMatcher.INSTANCE.isProduct30Device(deviceInfo)) {
                return "SMART_DRUM";
            }
            if (MidiDeviceMatcher.INSTANCE.isProduct33Device(deviceInfo)) {
                return "SMART_DRUM_3";
            }
            if (MidiDeviceMatcher.INSTANCE.isProduct17456Device(deviceInfo)) {
                return "SMART_DRUM_2";
            }
        }
        // For a non-USB or unmatched device, the type stored in SmartDeviceState decides:
        // WIRE_DRUM_2 if that is the stored type, otherwise WIRE_DRUM, including when the stored
        // type is null.
        if (Intrinsics.areEqual(SmartDeviceState.INSTANCE.getDeviceType(), "WIRE_DRUM_2")) {
            return "WIRE_DRUM_2";
        }
        return "WIRE_DRUM";
    }
}
