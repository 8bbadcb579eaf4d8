/*
 * Wraps one connectable device found over Bluetooth, OTG or MIDI, and carries it between Android
 * components as a Parcelable. The constructor fills in the type from the advertising bytes when
 * none is given, then picks an identifier: the MIDI id when MIDI or OTG info is present, else the
 * Bluetooth address, else a random UUID. The is* predicates either compare the type string or
 * check which transport field is set. writeToParcel and Creator must keep the same field order for
 * a round trip to work.
 */
package com.garlavio.smartguitar.data;

import common.ValueMapper;

import utils.AndroidUtils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.hardware.usb.UsbDevice;
import android.media.midi.MidiDeviceInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.config.ByteConverter;

import com.garlavio.data.SmartDeviceInfo;

import java.util.Objects;
import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;

import otg.OtgDevice;

public final class QuarolioDevice implements Parcelable {

    public static final int $stable = 8;
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<QuarolioDevice> CREATOR = new QuarolioDevice.Creator();
    /**
     * Raw advertising bytes. The constructor feeds them to setType, and the no-argument path
     * supplies an empty array rather than null.
     */
    private final byte[] ads;
    private final BluetoothDevice device;
    private SmartDeviceInfo deviceInfo;
    private OtgDevice otgDevice;
    private MidiDeviceInfo midiDeviceInfo;
    private String sku;
    private String type;
    /**
     * Identifier chosen by the constructor from the transport info; setUuid can replace it later.
     */
    private String uuid;

    /**
     * Mask 255 sets all eight default bits, so ads becomes an empty array and every other argument
     * is null. With no MIDI, OTG or Bluetooth info, uuid ends up a random UUID.
     */
    public QuarolioDevice() {
        this(null, null, null, null, null, null, null, null, 255, null);
    }

    /**
     * Assigns the fields, then derives type only if the given one is empty. uuid is assigned in
     * both branches below, so its final value comes from the transport info rather than from the
     * argument.
     */
    public QuarolioDevice(byte[] ads, BluetoothDevice device, SmartDeviceInfo deviceInfo, OtgDevice otgDevice, MidiDeviceInfo midiDeviceInfo, String sku, String type, String uuid) {
        this.ads = ads;
        this.device = device;
        this.deviceInfo = deviceInfo;
        this.otgDevice = otgDevice;
        this.midiDeviceInfo = midiDeviceInfo;
        this.sku = sku;
        this.type = type;
        this.uuid = uuid;
        // Runs before the uuid choice and reads this.type, so a non-empty type argument is kept as
        // given.
        setType(ads);
        // USB and OTG devices are identified by their MIDI id, others by their Bluetooth address
        if (isUsb() || isOtg()) {
            String midiId;
            MidiDeviceInfo currentMidi = this.midiDeviceInfo;
            // Integer.toString never returns null, so the random UUID is used only when no MIDI
            // info exists; MIDI id 3, for example, gives uuid "3". This branch is also taken for
            // OTG devices, so an OTG device without MIDI info gets a random UUID.
            this.uuid = (currentMidi == null || (midiId = Integer.valueOf(currentMidi.getId()).toString()) == null) ? UUID.randomUUID().toString() : midiId;
            return;
        }
        String address;
        BluetoothDevice bluetoothDevice = this.device;
        // A Bluetooth device yields its address string as uuid; with no device, or a null address,
        // a random UUID is used.
        this.uuid = (bluetoothDevice == null || (address = bluetoothDevice.getAddress()) == null) ? UUID.randomUUID().toString() : address;
    }

    /**
     * Default-argument bridge: each mask bit from 1 to 128 replaces the matching parameter, in
     * order, with its default. The default is an empty array for ads and null for the rest; mask
     * 6, for example, drops device and deviceInfo.
     */
    public QuarolioDevice(byte[] ads, BluetoothDevice device, SmartDeviceInfo deviceInfo, OtgDevice otgDevice, MidiDeviceInfo midiDeviceInfo, String sku, String type, String uuid, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new byte[0] : ads, (mask & 2) != 0 ? null : device, (mask & 4) != 0 ? null : deviceInfo, (mask & 8) != 0 ? null : otgDevice, (mask & 16) != 0 ? null : midiDeviceInfo, (mask & 32) != 0 ? null : sku, (mask & 64) != 0 ? null : type, (mask & 128) != 0 ? null : uuid);
    }

    // Derives the device type from the advertising data when no type was given
    private final void setType(byte[] bytes) {
        // TextUtils.isEmpty treats null and "" alike, so either one triggers derivation from the
        // bytes.
        if (TextUtils.isEmpty(this.type)) {
            String encoded = ByteConverter.INSTANCE.bytesToString(bytes);
            this.type = ValueMapper.INSTANCE.map(encoded);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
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

    /**
     * Picks the first transport present in the order Bluetooth, OTG, MIDI, and returns "" when
     * that source has no name. A Bluetooth device with a null name yields "" without trying the
     * OTG or MIDI source.
     */
    @SuppressLint({"MissingPermission"})
    public final String getDeviceName() {
        String fallback = "";
        if (this.device != null) {
            String name = this.device.getName();
            return name == null ? fallback : name;
        } else if (this.otgDevice != null) {
            UsbDevice usbDevice = this.otgDevice.getUsbDevice();
            String name = usbDevice != null ? usbDevice.getDeviceName() : null;
            return name == null ? fallback : name;
        } else if (this.midiDeviceInfo == null) {
            return fallback;
        } else {
            Bundle properties = this.midiDeviceInfo.getProperties();
            // MIDI devices expose their name under the "name" key of the properties bundle.
            String name = properties != null ? properties.getString("name") : null;
            return name != null ? name : fallback;
        }
    }

    public final MidiDeviceInfo getMidiDeviceInfo() {
        return this.midiDeviceInfo;
    }

    public final OtgDevice getOtgDevice() {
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

    /**
     * This and the following type checks each compare type to one fixed string, so all of them are
     * false while type is null.
     */
    public final boolean isCommonPiano() {
        return Objects.equals(this.type, "E_PIANO");
    }

    public final boolean isDEDDrum() {
        return Objects.equals(this.type, "WIRE_DRUM");
    }

    public final boolean isDrum() {
        return Objects.equals(this.type, "SMART_DRUM");
    }

    public final boolean isLiteFatBeat() {
        return Objects.equals(this.type, "SMART_DRUM_2");
    }

    public final boolean isMedo() {
        return Objects.equals(this.type, "SYNTHESIZER");
    }

    public final boolean isMusician() {
        return Objects.equals(this.type, "ONE_MAN_BAND_GUITAR");
    }

    /**
     * A transport test that is true whenever an OtgDevice is attached, whatever the type.
     */
    public final boolean isOtg() {
        return this.otgDevice != null;
    }

    /**
     * Tries three matches in order. First, equal MidiDeviceInfo objects. Second, a Bluetooth
     * device stored under "bluetooth_device" in the other info's properties that has this device's
     * address. Third, equal UsbDevice objects under "usb_device" in both property bundles.
     */
    public final boolean isSameMidi(MidiDeviceInfo deviceInfo) {
        if (Objects.equals(this.midiDeviceInfo, deviceInfo)) {
            return true;
        }
        BluetoothDevice bluetoothDevice = this.device;
        if (bluetoothDevice != null) {
            Bundle properties = deviceInfo.getProperties();
            // A missing properties bundle leaves the address null.
            BluetoothDevice midiBluetoothDevice = properties != null ? (BluetoothDevice) AndroidUtils.getParcelableCompat(properties, "bluetooth_device", BluetoothDevice.class) : null;
            String address = midiBluetoothDevice != null ? midiBluetoothDevice.getAddress() : null;
            if (Objects.equals(address, bluetoothDevice.getAddress())) {
                return true;
            }
        }
        // The USB comparison needs this device's own MIDI info, because the other side's UsbDevice
        // is matched against the one stored in it.
        if (this.midiDeviceInfo != null) {
            Bundle otherProperties = deviceInfo.getProperties();
            UsbDevice usbDevice = otherProperties == null ? null : (UsbDevice) AndroidUtils.getParcelableCompat(otherProperties, "usb_device", UsbDevice.class);
            MidiDeviceInfo currentMidi = this.midiDeviceInfo;
            Bundle currentProperties = currentMidi == null ? null : currentMidi.getProperties();
            // Only a present "usb_device" entry on the other info can report a match here.
            if (usbDevice != null && Objects.equals(usbDevice, currentProperties != null ? (UsbDevice) AndroidUtils.getParcelableCompat(currentProperties, "usb_device", UsbDevice.class) : null)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isSmartGuitar() {
        return Objects.equals(this.type, "SMART_GUITAR");
    }

    /**
     * Groups the three drum types; E_PIANO, SYNTHESIZER and the guitar types return false.
     */
    public final boolean isSupportTypeBeat() {
        return Objects.equals(this.type, "SMART_DRUM_2") || Objects.equals(this.type, "WIRE_DRUM") || Objects.equals(this.type, "SMART_DRUM");
    }

    /**
     * A transport test, not a type test: true as soon as any MidiDeviceInfo is set, which also
     * steers the constructor to use the MIDI id.
     */
    public final boolean isUsb() {
        return this.midiDeviceInfo != null;
    }

    public final void setDeviceInfo(SmartDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * Changing the MIDI or OTG info after construction does not recompute uuid.
     */
    public final void setMidiDeviceInfo(MidiDeviceInfo midiDeviceInfo) {
        this.midiDeviceInfo = midiDeviceInfo;
    }

    public final void setOtgDevice(OtgDevice otgDevice) {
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

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        out.writeByteArray(this.ads);
        out.writeParcelable(this.device, flags);
        SmartDeviceInfo smartDeviceInfo = this.deviceInfo;
        if (smartDeviceInfo == null) {
            // A 0 or 1 marker precedes each of the two nested objects so the reader knows whether
            // one follows.
            out.writeInt(0);
        } else {
            out.writeInt(1);
            smartDeviceInfo.writeToParcel(out, flags);
        }
        OtgDevice otgDevice = this.otgDevice;
        if (otgDevice == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            otgDevice.writeToParcel(out, flags);
        }
        out.writeParcelable(this.midiDeviceInfo, flags);
        out.writeString(this.sku);
        out.writeString(this.type);
        out.writeString(this.uuid);
    }

    public static final class Creator implements Parcelable.Creator<QuarolioDevice> {
        @Override // android.os.Parcelable.Creator
        public final QuarolioDevice createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads happen in the order
            // writeToParcel wrote them. Each readInt marker decides whether the nested creator
            // runs.
            return new QuarolioDevice(in.createByteArray(), (BluetoothDevice) in.readParcelable(QuarolioDevice.class.getClassLoader()), in.readInt() == 0 ? null : SmartDeviceInfo.CREATOR.createFromParcel(in), in.readInt() == 0 ? null : OtgDevice.CREATOR.createFromParcel(in), (MidiDeviceInfo) in.readParcelable(QuarolioDevice.class.getClassLoader()), in.readString(), in.readString(), in.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final QuarolioDevice[] newArray(int size) {
            return new QuarolioDevice[size];
        }
    }
}
