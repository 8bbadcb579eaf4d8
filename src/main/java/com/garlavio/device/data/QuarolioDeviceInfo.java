/*
 * Mutable record of a device's identity and version details: a byte id, several optional strings
 * and an int product type. Every field can be set after construction. toString prints all fields
 * except bleProduceType. The no-argument constructor yields id 0, null strings and type 0 through
 * the default mask.
 */
package com.garlavio.device.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class QuarolioDeviceInfo {
    public static final int $stable = 8;
    private String appVersion;
    /**
     * bleProduceType is a plain int with no range check here, and it defaults to 0 when not given.
     */
    private int bleProduceType;
    private String bootVersion;
    private String hWVersion;
    /**
     * id is a signed byte, so an unsigned wire value such as 200 is stored and printed as -56.
     */
    private byte id;
    private String mode;
    private String name;
    private String serialNumber;
    private String sku;

    public QuarolioDeviceInfo() {
        // Mask 511 sets the nine low bits, one per parameter, so every argument falls back to its
        // default and the values passed here are ignored.
        this((byte) 0, null, null, null, null, null, null, null, 0, 511, null);
    }

    public QuarolioDeviceInfo(byte id, String name, String appVersion, String bootVersion, String hWVersion, String mode, String sku, String serialNumber, int bleProduceType) {
        this.id = id;
        this.name = name;
        this.appVersion = appVersion;
        this.bootVersion = bootVersion;
        this.hWVersion = hWVersion;
        this.mode = mode;
        this.sku = sku;
        this.serialNumber = serialNumber;
        this.bleProduceType = bleProduceType;
    }

    public /* synthetic */ QuarolioDeviceInfo(byte id, String name, String appVersion, String bootVersion, String hWVersion, String mode, String sku, String serialNumber, int bleProduceType, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits map to parameters in declaration order, from 1 for id to 256 for bleProduceType.
        // For example, mask 257 (1 + 256) defaults id and bleProduceType to 0 and keeps all seven
        // strings.
        this((defaultsMask & 1) != 0 ? (byte) 0 : id, (defaultsMask & 2) != 0 ? null : name, (defaultsMask & 4) != 0 ? null : appVersion, (defaultsMask & 8) != 0 ? null : bootVersion, (defaultsMask & 16) != 0 ? null : hWVersion, (defaultsMask & 32) != 0 ? null : mode, (defaultsMask & 64) != 0 ? null : sku, (defaultsMask & 128) != 0 ? null : serialNumber, (defaultsMask & 256) != 0 ? 0 : bleProduceType);
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final int getBleProduceType() {
        return this.bleProduceType;
    }

    public final String getBootVersion() {
        return this.bootVersion;
    }

    public final String getHWVersion() {
        return this.hWVersion;
    }

    public final byte getId() {
        return this.id;
    }

    public final String getMode() {
        return this.mode;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSerialNumber() {
        return this.serialNumber;
    }

    public final String getSku() {
        return this.sku;
    }

    public final void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * No setter validates its input; any String, null included, and any int are stored as given.
     */
    public final void setBleProduceType(int bleProduceType) {
        this.bleProduceType = bleProduceType;
    }

    public final void setBootVersion(String bootVersion) {
        this.bootVersion = bootVersion;
    }

    public final void setHWVersion(String hWVersion) {
        this.hWVersion = hWVersion;
    }

    public final void setId(byte id) {
        this.id = id;
    }

    public final void setMode(String mode) {
        this.mode = mode;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public final void setSku(String sku) {
        this.sku = sku;
    }

    @Override
    public String toString() {
        // The byte id is printed in decimal, signed, and bleProduceType is absent, so two
        // instances differing only in type print the same text.
        return "QuarolioDeviceInfo(id=" + this.id + ", name=" + this.name + ", appVersion=" + this.appVersion + ", bootVersion=" + this.bootVersion + ", hWVersion=" + this.hWVersion + ", mode=" + this.mode + ", sku=" + this.sku + ", serialNumber=" + this.serialNumber + ')';
    }
}
