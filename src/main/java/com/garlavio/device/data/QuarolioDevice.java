/*
 * Describes one connectable device that may be backed by a Bluetooth device, a USB OTG link or
 * Android MIDI info, and carries it across Parcel boundaries. The constructor derives uuid from
 * whichever source is present. getDeviceName picks a display name from the first present source.
 * isSameMidi matches an incoming MidiDeviceInfo by equality, Bluetooth address or USB device.
 * writeToParcel and ParcelCreator.createFromParcel share one field order, and unparceling goes
 * through the constructor, so uuid is derived again rather than taken from the parcel.
 */
package com.garlavio.device.data;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.hardware.usb.UsbDevice;
import android.media.midi.MidiDeviceInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.ext.ParcelableUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class QuarolioDevice implements Parcelable {
    public static final Parcelable.Creator<QuarolioDevice> CREATOR = new ParcelCreator();
    private final BluetoothDevice device;
    /**
     * ads must be non-null; the array is stored and returned by getAds without copying.
     */
    private final byte[] ads;
    private SmartDeviceInfo deviceInfo;
    private OTGDevice otgDevice;
    private MidiDeviceInfo midiDeviceInfo;
    /**
     * name is set by no constructor and is not written to the parcel, so it holds only what
     * setName stored on this instance.
     */
    private String name;
    private String sku;
    private String type;
    private String uuid;

    public QuarolioDevice() {
        this(null, null, null, null, null, null, null, null, 255, null);
    }

    public QuarolioDevice(byte[] ads, BluetoothDevice device, SmartDeviceInfo deviceInfo, OTGDevice otgDevice,
            MidiDeviceInfo midiDeviceInfo, String sku, String type, String uuid) {
        Intrinsics.checkNotNullParameter(ads, "ads");
        this.ads = ads;
        this.device = device;
        this.deviceInfo = deviceInfo;
        this.otgDevice = otgDevice;
        this.midiDeviceInfo = midiDeviceInfo;
        this.sku = sku;
        this.type = type;
        this.uuid = uuid;
        // Bluetooth devices are keyed by address, USB/OTG devices by MIDI id
        if (!isUsb() && !isOtg()) {
            // A missing Bluetooth device, or a null address, falls back to a random UUID string,
            // so two such instances get differing ids. The uuid argument is replaced in both
            // branches.
            if (device == null || (uuid = device.getAddress()) == null) {
                uuid = UUID.randomUUID().toString();
            }
            this.uuid = uuid;
            return;
        }
        // Reached when OTG or MIDI info is present. A MIDI id of 3 gives the uuid "3", while an
        // OTG device without MIDI info gets a random UUID, because the id string itself is never
        // null.
        MidiDeviceInfo currentMidiInfo = this.midiDeviceInfo;
        if (currentMidiInfo == null || (uuid = Integer.valueOf(currentMidiInfo.getId()).toString()) == null) {
            uuid = UUID.randomUUID().toString();
        }
        this.uuid = uuid;
    }

    public /* synthetic */ QuarolioDevice(byte[] ads, BluetoothDevice device, SmartDeviceInfo deviceInfo, OTGDevice otgDevice,
            MidiDeviceInfo midiDeviceInfo, String sku, String type, String uuid, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 defaults ads to an empty array rather than null, so the non-null check passes.
        // Mask 255, as the no-argument constructor uses, defaults all eight arguments and ends
        // with a random uuid.
        this((defaultsMask & 1) != 0 ? new byte[0] : ads, (defaultsMask & 2) != 0 ? null : device, (defaultsMask & 4) != 0 ? null : deviceInfo, (defaultsMask & 8) != 0 ? null : otgDevice, (defaultsMask & 16) != 0 ? null : midiDeviceInfo, (defaultsMask & 32) != 0 ? null : sku, (defaultsMask & 64) != 0 ? null : type, (defaultsMask & 128) != 0 ? null : uuid);
    }

    @SuppressLint("MissingPermission")
    public final String getDeviceName() {
        String name;
        // The first present source decides: a Bluetooth device whose name is null returns ""
        // without falling through to the OTG or MIDI sources.
        BluetoothDevice bluetoothDevice = this.device;
        if (bluetoothDevice != null) {
            name = bluetoothDevice.getName();
            if (name == null) {
                return "";
            }
        } else {
            OTGDevice currentOtgDevice = this.otgDevice;
            if (currentOtgDevice != null) {
                UsbDevice usbDevice;
                // An OTGDevice holding a null UsbDevice yields "" through the null check below.
                if (currentOtgDevice != null && (usbDevice = currentOtgDevice.getDevice()) != null) {
                    name = usbDevice.getDeviceName();
                } else {
                    name = null;
                }
                if (name == null) {
                    return "";
                }
            } else {
                MidiDeviceInfo currentMidiInfo = this.midiDeviceInfo;
                if (currentMidiInfo != null) {
                    Bundle properties;
                    String string;
                    // For MIDI, the name comes from the "name" entry of the info's properties
                    // bundle, and a missing bundle or entry gives "".
                    if (currentMidiInfo != null && (properties = currentMidiInfo.getProperties()) != null && (string = properties.getString("name")) != null) {
                        return string;
                    }
                    return "";
                } else {
                    return "";
                }
            }
        }
        return name;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Fields are written in the order ads, Bluetooth device, flagged deviceInfo, flagged
        // otgDevice, MIDI info, sku, type, uuid, and createFromParcel must read in exactly this
        // order.
        parcel.writeByteArray(this.ads);
        parcel.writeParcelable(this.device, flags);
        SmartDeviceInfo smartDeviceInfo = this.deviceInfo;
        // A 0 or 1 marker goes before each nested object, which is written inline with its own
        // writeToParcel, so the reader knows whether to call that type's creator.
        if (smartDeviceInfo == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            smartDeviceInfo.writeToParcel(parcel, flags);
        }
        OTGDevice currentOtgDevice = this.otgDevice;
        if (currentOtgDevice == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            currentOtgDevice.writeToParcel(parcel, flags);
        }
        parcel.writeParcelable(this.midiDeviceInfo, flags);
        parcel.writeString(this.sku);
        parcel.writeString(this.type);
        parcel.writeString(this.uuid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final boolean isSameMidi(MidiDeviceInfo midiDeviceInfo) {
        String address;
        UsbDevice ownUsbDevice = null;
        Intrinsics.checkNotNullParameter(midiDeviceInfo, "deviceInfo");
        // Equal MIDI info returns true at once, before any bundle lookup.
        if (Intrinsics.areEqual(this.midiDeviceInfo, midiDeviceInfo)) {
            return true;
        }
        BluetoothDevice bluetoothDevice = this.device;
        // For a Bluetooth-backed device, the incoming info's "bluetooth_device" entry is compared
        // by address. A missing bundle or entry leaves a null address, which is compared against
        // this device's address.
        if (bluetoothDevice != null) {
            Bundle properties = midiDeviceInfo.getProperties();
            if (properties != null) {
                BluetoothDevice midiBluetoothDevice = (BluetoothDevice) ParcelableUtilsKt.getParcelableCompat(properties, "bluetooth_device", BluetoothDevice.class);
                if (midiBluetoothDevice != null) {
                    address = midiBluetoothDevice.getAddress();
                } else {
                    address = null;
                }
            } else {
                address = null;
            }
            if (Intrinsics.areEqual(address, bluetoothDevice.getAddress())) {
                return true;
            }
        }
        // When neither bundle holds a USB device, this check does not count the two MIDI infos as
        // the same.
        if (this.midiDeviceInfo != null) {
            // Both "usb_device" entries are read through getParcelableCompat and compared with
            // equals, but only while this object holds MIDI info of its own.
            Bundle otherProperties = midiDeviceInfo.getProperties();
            UsbDevice otherUsbDevice = null;
            if (otherProperties != null) {
                otherUsbDevice = (UsbDevice) ParcelableUtilsKt.getParcelableCompat(otherProperties, "usb_device", UsbDevice.class);
            }
            MidiDeviceInfo ownMidiInfo = this.midiDeviceInfo;
            if (ownMidiInfo != null) {
                Bundle ownProperties = ownMidiInfo.getProperties();
                if (ownProperties != null) {
                    ownUsbDevice = (UsbDevice) ParcelableUtilsKt.getParcelableCompat(ownProperties, "usb_device", UsbDevice.class);
                }
            }
            if (ownUsbDevice != null && Intrinsics.areEqual(otherUsbDevice, ownUsbDevice)) {
                return true;
            }
        }
        return false;
    }

    public final byte[] getAds() {
        return this.ads;
    }

    public final BluetoothDevice getDevice() {
        return this.device;
    }

    public final SmartDeviceInfo getDeviceInfo() {
        return this.deviceInfo;
    }

    public final MidiDeviceInfo getMidiDeviceInfo() {
        return this.midiDeviceInfo;
    }

    public final String getName() {
        return this.name;
    }

    public final OTGDevice getOtgDevice() {
        return this.otgDevice;
    }

    public final String getSku() {
        return this.sku;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final boolean isOtg() {
        if (this.otgDevice != null) {
            return true;
        }
        return false;
    }

    public final boolean isUsb() {
        // isUsb depends only on midiDeviceInfo being set, and isOtg only on otgDevice, so both can
        // be true at once.
        if (this.midiDeviceInfo != null) {
            return true;
        }
        return false;
    }

    public final void setDeviceInfo(SmartDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * Replacing midiDeviceInfo or otgDevice after construction leaves uuid as the constructor
     * derived it, while isUsb and isOtg follow the new value at once.
     */
    public final void setMidiDeviceInfo(MidiDeviceInfo midiDeviceInfo) {
        this.midiDeviceInfo = midiDeviceInfo;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setOtgDevice(OTGDevice otgDevice) {
        this.otgDevice = otgDevice;
    }

    public final void setSku(String sku) {
        this.sku = sku;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public static final class ParcelCreator implements Parcelable.Creator<QuarolioDevice> {
        @Override
        public final QuarolioDevice createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads follow writeToParcel's order, and left-to-right argument evaluation keeps each
            // readInt marker just before its optional object, so the stream stays aligned.
            byte[] ads = parcel.createByteArray();
            BluetoothDevice bluetoothDevice = (BluetoothDevice) parcel.readParcelable(QuarolioDevice.class.getClassLoader());
            // The uuid read last goes through the constructor, which derives it again, so a random
            // uuid does not survive a round trip.
            return new QuarolioDevice(ads, bluetoothDevice, parcel.readInt() == 0 ? null : (SmartDeviceInfo) SmartDeviceInfo.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : OTGDevice.CREATOR.createFromParcel(parcel),
                    (MidiDeviceInfo) parcel.readParcelable(QuarolioDevice.class.getClassLoader()), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final QuarolioDevice[] newArray(int size) {
            return new QuarolioDevice[size];
        }
    }
}
