/*
 * Carries the descriptive fields of one smart device as mutable strings and moves them between
 * Android components through a Parcel. writeToParcel and the nested creator must agree on field
 * order: the writer emits eleven strings in constructor-argument order, and the creator reads them
 * back by position into the eleven-argument constructor. The no-argument constructor goes through
 * the masked constructor, so every field takes its default, which is null except for color and
 * type.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SmartDeviceInfo implements Parcelable {
    public static final int $stable = 8;
    /**
     * Used by the Parcelable machinery to rebuild instances, so reading depends on the exact write
     * order in writeToParcel.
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
        @Override
        public final SmartDeviceInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Each readString call takes the next string in sequence, so this argument order must
            // match writeToParcel exactly. Reordering either side swaps fields without any error;
            // for example, name would land in imageUrl.
            return new SmartDeviceInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final SmartDeviceInfo[] newArray(int size) {
            // Only allocates the array, and every slot stays null until the caller fills it.
            return new SmartDeviceInfo[size];
        }
    }

    public SmartDeviceInfo() {
        // 2047 is eleven set bits (2^11 - 1), one per field, so all eleven arguments are replaced:
        // color becomes "#FFFFFF", type becomes "SMART_GUITAR", and the other nine become null.
        this(null, null, null, null, null, null, null, null, null, null, null, 2047, null);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, which matches the fact that only
        // strings are written.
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

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SmartDeviceInfo(deviceDetailUrl=");
        sb.append(this.deviceDetailUrl);
        sb.append(", imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", spu=");
        sb.append(this.spu);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", sku=");
        sb.append(this.sku);
        sb.append(", deviceId=");
        sb.append(this.deviceId);
        sb.append(", color='");
        sb.append(this.color);
        sb.append("', backgroundImageUrl=");
        sb.append(this.backgroundImageUrl);
        sb.append(", iconImageUrl=");
        sb.append(this.iconImageUrl);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes all eleven fields in constructor-argument order, nulls included. The creator
        // depends on this order, so a new field must be added at the same position on both sides.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.deviceDetailUrl);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.name);
        parcel.writeString(this.spu);
        parcel.writeString(this.model);
        parcel.writeString(this.sku);
        parcel.writeString(this.deviceId);
        parcel.writeString(this.color);
        parcel.writeString(this.backgroundImageUrl);
        parcel.writeString(this.iconImageUrl);
        parcel.writeString(this.type);
    }

    /**
     * Stores each argument as given, with no null checks, so any field may be null.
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

    // Each set bit in mask replaces the matching argument with its default value.
    public SmartDeviceInfo(String deviceDetailUrl, String imageUrl, String name, String spu, String model, String sku, String deviceId, String color, String backgroundImageUrl, String iconImageUrl, String type, int mask, DefaultConstructorMarker marker) {
        // Bit n matches the n-th argument counting from zero. Mask 128 sets only color to
        // "#FFFFFF", and mask 1024 sets only type to "SMART_GUITAR". Mask 512 clears iconImageUrl;
        // its test is written inverted but has the same outcome.
        this((mask & 1) != 0 ? null : deviceDetailUrl, (mask & 2) != 0 ? null : imageUrl, (mask & 4) != 0 ? null : name, (mask & 8) != 0 ? null : spu, (mask & 16) != 0 ? null : model, (mask & 32) != 0 ? null : sku, (mask & 64) != 0 ? null : deviceId, (mask & 128) != 0 ? "#FFFFFF" : color, (mask & 256) != 0 ? null : backgroundImageUrl, (mask & 512) == 0 ? iconImageUrl : null, (mask & 1024) != 0 ? "SMART_GUITAR" : type);
    }
}
