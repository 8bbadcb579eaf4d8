/*
 * Carries display data for one device (names, identifiers, image and detail URLs, color and type)
 * as nullable strings, and moves it between Android components through Parcel. writeToParcel
 * writes the eleven fields in a fixed order, and the nested creator reads them back in that same
 * order into the positional constructor. The write sequence, the read sequence and the
 * constructor's parameter order must therefore all change together. Otherwise, fields can be read
 * and replaced freely through the getters and setters.
 */
package com.garlavio.device.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SmartDeviceInfo implements Parcelable {
    /**
     * Android looks up this static CREATOR by name when unparcelling, so it must stay public,
     * static and named exactly this.
     */
    public static final Parcelable.Creator<SmartDeviceInfo> CREATOR = new SmartDeviceInfoCreator();

    private String backgroundImageUrl;

    private String color;

    private String deviceDetailUrl;

    private String deviceId;

    private String iconImageUrl;

    private String imageUrl;

    private String model;

    private String name;

    private String sku;

    private String spu;

    private String type;

    public static final class SmartDeviceInfoCreator implements Parcelable.Creator<SmartDeviceInfo> {
        @Override // android.os.Parcelable.Creator
        public final SmartDeviceInfo createFromParcel(Parcel parcel) {
            // Java evaluates these eleven readString calls left to right, so the first value read
            // fills deviceDetailUrl and the last fills type, mirroring writeToParcel.
            return new SmartDeviceInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final SmartDeviceInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size, used when arrays of this type are
            // unparcelled.
            return new SmartDeviceInfo[size];
        }
    }

    public SmartDeviceInfo() {
        // Mask 2047 sets all eleven low bits, so every field becomes null except color, which the
        // masked constructor defaults to #FFFFFF.
        this(null, null, null, null, null, null, null, null, null, null, null, 2047, null);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero means the parcelled content holds no file descriptors; every field is a plain
        // string.
        return 0;
    }

    public final String getBackgroundImageUrl() {
        return this.backgroundImageUrl;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getDeviceDetailUrl() {
        return this.deviceDetailUrl;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getIconImageUrl() {
        return this.iconImageUrl;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getModel() {
        return this.model;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSku() {
        return this.sku;
    }

    public final String getSpu() {
        return this.spu;
    }

    public final String getType() {
        return this.type;
    }

    public final void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public final void setColor(String color) {
        this.color = color;
    }

    public final void setDeviceDetailUrl(String deviceDetailUrl) {
        this.deviceDetailUrl = deviceDetailUrl;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final void setIconImageUrl(String iconImageUrl) {
        this.iconImageUrl = iconImageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setModel(String model) {
        this.model = model;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setSku(String sku) {
        this.sku = sku;
    }

    public final void setSpu(String spu) {
        this.spu = spu;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public String toString() {
        // Wraps color in single quotes, so a null color prints as color='null'.
        return "SmartDeviceInfo(deviceDetailUrl=" + this.deviceDetailUrl + ", imageUrl=" + this.imageUrl + ", name=" + this.name + ", spu=" + this.spu + ", model=" + this.model + ", sku=" + this.sku + ", deviceId=" + this.deviceId + ", color='" + this.color + "', backgroundImageUrl=" + this.backgroundImageUrl + ", iconImageUrl=" + this.iconImageUrl + ')';
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.deviceDetailUrl);
        out.writeString(this.imageUrl);
        out.writeString(this.name);
        out.writeString(this.spu);
        out.writeString(this.model);
        out.writeString(this.sku);
        out.writeString(this.deviceId);
        out.writeString(this.color);
        out.writeString(this.backgroundImageUrl);
        out.writeString(this.iconImageUrl);
        out.writeString(this.type);
    }

    /**
     * Assigns arguments directly with no copying or checks; unlike the masked constructor, a null
     * color passed here stays null.
     */
    public SmartDeviceInfo(String deviceDetailUrl, String imageUrl, String name, String spu, String model, String sku, String deviceId, String color, String backgroundImageUrl, String iconImageUrl, String type) {
        this.deviceDetailUrl = deviceDetailUrl;
        this.imageUrl = imageUrl;
        this.name = name;
        this.spu = spu;
        this.model = model;
        this.sku = sku;
        this.deviceId = deviceId;
        this.color = color;
        this.backgroundImageUrl = backgroundImageUrl;
        this.iconImageUrl = iconImageUrl;
        this.type = type;
    }

    public /* synthetic */ SmartDeviceInfo(String deviceDetailUrl, String imageUrl, String name, String spu, String model, String sku, String deviceId, String color, String backgroundImageUrl, String iconImageUrl, String type, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 128 is the only position with a non-null default: when set, color becomes #FFFFFF,
        // while every other set bit yields null. Mask 0 keeps all eleven passed values as given.
        this((mask & 1) != 0 ? null : deviceDetailUrl, (mask & 2) != 0 ? null : imageUrl, (mask & 4) != 0 ? null : name, (mask & 8) != 0 ? null : spu, (mask & 16) != 0 ? null : model, (mask & 32) != 0 ? null : sku, (mask & 64) != 0 ? null : deviceId, (mask & 128) != 0 ? "#FFFFFF" : color, (mask & 256) != 0 ? null : backgroundImageUrl, (mask & 512) != 0 ? null : iconImageUrl, (mask & 1024) != 0 ? null : type);
    }
}
