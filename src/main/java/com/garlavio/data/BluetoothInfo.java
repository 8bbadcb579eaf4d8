/*
 * Parcelable description of a Bluetooth device: a name, a BLE name, a MAC string and a version
 * string, all mutable through setters. writeToParcel and Creator.createFromParcel move the four
 * strings in the order name, bleName, mac, version. fixVersion reformats the stored version into a
 * dotted form. On any failure it logs and returns an empty string instead of throwing.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

import kotlin.text.StringsKt;

import logging.Logger;

public final class BluetoothInfo implements Parcelable {
    public static final int $stable = 8;
    public static final Parcelable.Creator<BluetoothInfo> CREATOR = new Creator();
    private String bleName;
    private String mac;
    private String name;
    private String version;

    public static final class Creator implements Parcelable.Creator<BluetoothInfo> {
        /**
         * Reads name, bleName, mac and version, the same order writeToParcel writes them.
         */
        public com.garlavio.data.BluetoothInfo createFromParcel(android.os.Parcel parcel) {
            return new BluetoothInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        public BluetoothInfo[] newArray(int size) {
            return new BluetoothInfo[size];
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Mask 15 sets all four bits, so every field starts null.
     */
    public BluetoothInfo() {
        this((String) null, (String) null, (String) null, (String) null, 15, (DefaultConstructorMarker) null);
    }

    // Turns a version such as "1.23_x" into "1.2.3"; returns "" when that fails.
    public final String fixVersion() {
        String prefix;
        // Any Throwable from the steps below lands in the catch and yields an empty string.
        try {
            String version = this.version;
            if (version != null) {
                // Keeps the text before the first "_". When there is none, indexOf gives -1,
                // substring throws, and the method returns "".
                prefix = version.substring(0, version != null ? StringsKt.indexOf(version, "_", 0, false) : 0);
            } else {
                prefix = null;
            }
            // Splits the prefix on "." with no limit, but only parts 0 and 1 are used. So
            // "1.2.3_x" splits into 1, 2, 3 and ends as "1.2".
            List<String> split = StringsKt.split(prefix, new String[]{"."}, false, 0);
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(split.get(0));
            // A prefix with no "." has only one part, so get(1) throws and the result is "".
            String minor = split.get(1);
            int length = minor.length();
            int i = 0;
            while (i < length) {
                char charAt = minor.charAt(i);
                stringBuffer.append(".");
                stringBuffer.append(charAt);
                i++;
            }
            return stringBuffer.toString();
        } catch (Throwable th) {
            Logger.Companion.e(th);
            return "";
        }
    }

    public final String getBleName() {
        return this.bleName;
    }

    public final String getMac() {
        return this.mac;
    }

    public final String getName() {
        return this.name;
    }

    public final String getVersion() {
        return this.version;
    }

    public final void setBleName(String bleName) {
        this.bleName = bleName;
    }

    public final void setMac(String mac) {
        this.mac = mac;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    /**
     * Lists all four fields, including mac and version, in constructor order.
     */
    public String toString() {
        String name = this.name;
        String bleName = this.bleName;
        String mac = this.mac;
        String version = this.version;
        return "BluetoothInfo(name=" + name + ", bleName=" + bleName + ", mac=" + mac + ", version=" + version + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeString(this.bleName);
        parcel.writeString(this.mac);
        parcel.writeString(this.version);
    }

    public BluetoothInfo(String name, String bleName, String mac, String version) {
        this.name = name;
        this.bleName = bleName;
        this.mac = mac;
        this.version = version;
    }

    // Every parameter whose bit is set in mask falls back to null.
    public BluetoothInfo(String name, String bleName, String mac, String version, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? null : bleName, (mask & 4) != 0 ? null : mac, (mask & 8) != 0 ? null : version);
    }
}
