/*
 * Bundles a UsbDevice with an int port so the pair can travel through a Parcel, for example inside
 * a QuarolioDevice. writeToParcel writes the device and then the port. ParcelCreator reads them
 * back in that same order, so the two methods must change together. Both fields are final, and the
 * no-argument constructor gives a null device and port 0.
 */
package com.garlavio.device.data;

import android.hardware.usb.UsbDevice;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OTGDevice implements Parcelable {

    public static final Parcelable.Creator<OTGDevice> CREATOR = new ParcelCreator();

    private final UsbDevice device;
    private final int port;

    public OTGDevice() {
        // Mask 3 sets bits 1 and 2, so both device and port fall back to their defaults, null and
        // 0.
        this(null, 0, 3, null);
    }

    public OTGDevice(UsbDevice device, int port) {
        this.device = device;
        this.port = port;
    }

    public /* synthetic */ OTGDevice(UsbDevice device, int port, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this((defaultsMask & 1) != 0 ? null : device, (defaultsMask & 2) != 0 ? 0 : port);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The UsbDevice goes in through writeParcelable, which also handles a null device.
        parcel.writeParcelable(this.device, flags);
        parcel.writeInt(this.port);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final UsbDevice getDevice() {
        return this.device;
    }

    public final int getPort() {
        return this.port;
    }

    public static final class ParcelCreator implements Parcelable.Creator<OTGDevice> {
        @Override
        public final OTGDevice createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the device is read before the port,
            // matching the write order.
            return new OTGDevice((UsbDevice) parcel.readParcelable(OTGDevice.class.getClassLoader()), parcel.readInt());
        }

        @Override
        public final OTGDevice[] newArray(int size) {
            return new OTGDevice[size];
        }
    }
}
