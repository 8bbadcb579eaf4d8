/*
 * Describes a device by name, connection time, a required address, an optional list of bytes in
 * ads and a JSON string, and moves it through an Android Parcel. Identity rests on the address
 * alone: equals and hashCode both use it, so two records with the same address count as one entry
 * in sets and maps even when their other fields differ. The Parcel order is name, time, address,
 * flagged byte list, then json, and the Creator reads it back in that order.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ConnectedDeviceInfo implements Parcelable {
    public static final int $stable = 8;
    public static final Parcelable.Creator<ConnectedDeviceInfo> CREATOR = new ConnectedDeviceInfo.Creator();
    private List<Byte> ads;
    private String blueToothName;
    private long connectedTime;
    /**
     * Final and checked non-null in the constructor, so it can serve as the equality and hash key.
     */
    private final String address;
    private String json;

    public ConnectedDeviceInfo(String blueToothName, long connectedTime, String address, List<Byte> ads, String json) {
        Intrinsics.checkNotNullParameter(address, "address");
        this.blueToothName = blueToothName;
        this.connectedTime = connectedTime;
        this.address = address;
        this.ads = ads;
        this.json = json;
    }

    @Override
    public boolean equals(Object other) {
        // When other is not a ConnectedDeviceInfo, info is null and the address is compared to
        // null, which is false for a non-null address, so the result falls back to Object
        // identity. Example: records with address "A" but different names compare equal.
        ConnectedDeviceInfo info = other instanceof ConnectedDeviceInfo ? (ConnectedDeviceInfo) other : null;
        return Intrinsics.areEqual(this.address, info != null ? info.address : null) ||
                super.equals(other);
    }

    public final String getAddress() {
        return address;
    }

    public final List<Byte> getAds() {
        return ads;
    }

    public final String getBlueToothName() {
        return blueToothName;
    }

    public final long getConnectedTime() {
        return connectedTime;
    }

    public final String getJson() {
        return json;
    }

    @Override
    public int hashCode() {
        // Uses only address, consistent with equals: records that compare equal share an address
        // and so share a hash.
        return address.hashCode();
    }

    public final void setAds(List<Byte> ads) {
        this.ads = ads;
    }

    public final void setBlueToothName(String blueToothName) {
        this.blueToothName = blueToothName;
    }

    public final void setConnectedTime(long connectedTime) {
        this.connectedTime = connectedTime;
    }

    public final void setJson(String json) {
        this.json = json;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(blueToothName);
        out.writeLong(connectedTime);
        out.writeString(address);
        // 0 alone marks a null list; otherwise 1, the size, then one byte per element, unboxed.
        if (ads == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(ads.size());
            for (Byte b : ads) {
                out.writeByte(b.byteValue());
            }
        }
        out.writeString(json);
    }

    public static final class Creator implements Parcelable.Creator<ConnectedDeviceInfo> {
        @Override
        public final ConnectedDeviceInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String blueToothName = parcel.readString();
            long readLong = parcel.readLong();
            String address = parcel.readString();
            ArrayList arrayList;
            if (parcel.readInt() == 0) {
                arrayList = null;
            } else {
                int readInt = parcel.readInt();
                arrayList = new ArrayList(readInt);
                int i = 0;
                while (i != readInt) {
                    arrayList.add(Byte.valueOf(parcel.readByte()));
                    i++;
                }
            }
            // The json read sits in the last argument, after the byte list, matching the write
            // order; a null address read here is rejected by the constructor.
            return new ConnectedDeviceInfo(blueToothName, readLong, address, arrayList, parcel.readString());
        }

        @Override
        public final ConnectedDeviceInfo[] newArray(int i) {
            return new ConnectedDeviceInfo[i];
        }
    }

    // Default-arguments constructor: each set bit in mask replaces the matching argument with its default
    public ConnectedDeviceInfo(String blueToothName, long connectedTime, String address, List ads, String json,
                               int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 4 is not tested because address has no default. Example: mask 1 | 2 = 3 sets
        // blueToothName to null and connectedTime to 0, while address, ads and json stay as
        // passed.
        this((mask & 1) != 0 ? null : blueToothName, (mask & 2) != 0 ? 0L : connectedTime, address,
                (mask & 8) != 0 ? null : ads, (mask & 16) != 0 ? null : json);
    }
}
