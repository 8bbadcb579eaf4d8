/*
 * Mutable record of one drum device's identity: a byte id plus name, app, boot and hardware
 * version, mode, SKU and serial number strings. Values come in through the full constructor, the
 * bit-mask constructor or the setters, and toString prints every field. Nothing is validated, so
 * any string may be null and the id may be any byte.
 */
package com.garlavio.drum.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DrumDeviceInfo {
    public static final int $stable = 8;
    /**
     * Being a byte, the id only holds -128 to 127, and setId takes no wider value.
     */
    private byte id;
    private String name;
    private String appVersion;
    private String bootVersion;
    private String hWVersion;
    private String mode;
    private String sku;
    private String serialNumber;

    public DrumDeviceInfo(byte id, String name, String appVersion, String bootVersion, String hWVersion, String mode, String sku, String serialNumber) {
        this.id = id;
        this.name = name;
        this.appVersion = appVersion;
        this.bootVersion = bootVersion;
        this.hWVersion = hWVersion;
        this.mode = mode;
        this.sku = sku;
        this.serialNumber = serialNumber;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public DrumDeviceInfo(byte id, String name, String appVersion, String bootVersion, String hWVersion, String mode, String sku, String serialNumber, int mask, DefaultConstructorMarker marker) {
        // Bit 1 resets the id to 0, and bits 2 through 128 each reset one string, in parameter
        // order, to null. For example, mask 6 (2 + 4) keeps the id and every other value but nulls
        // name and appVersion. The marker argument is never read.
        this((mask & 1) != 0 ? (byte) 0 : id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : appVersion, (mask & 8) != 0 ? null : bootVersion, (mask & 16) != 0 ? null : hWVersion, (mask & 32) != 0 ? null : mode, (mask & 64) != 0 ? null : sku, (mask & 128) != 0 ? null : serialNumber);
    }

    public final byte getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getAppVersion() {
        return appVersion;
    }

    public final String getBootVersion() {
        return bootVersion;
    }

    public final String getHWVersion() {
        return hWVersion;
    }

    public final String getMode() {
        return mode;
    }

    public final String getSku() {
        return sku;
    }

    public final String getSerialNumber() {
        return serialNumber;
    }

    public final void setId(byte id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public final void setBootVersion(String bootVersion) {
        this.bootVersion = bootVersion;
    }

    public final void setHWVersion(String hWVersion) {
        this.hWVersion = hWVersion;
    }

    public final void setMode(String mode) {
        this.mode = mode;
    }

    public final void setSku(String sku) {
        this.sku = sku;
    }

    public final void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    @Override
    public String toString() {
        // The byte is widened to a signed int before it is printed, so an id whose bits are all
        // set prints as -1 rather than 255.
        int id = this.id;
        String name = this.name;
        String appVersion = this.appVersion;
        String bootVersion = this.bootVersion;
        String hWVersion = this.hWVersion;
        String mode = this.mode;
        String sku = this.sku;
        String serialNumber = this.serialNumber;
        return "DrumDeviceInfo(id=" + id + ", name=" + name + ", appVersion=" + appVersion + ", bootVersion=" + bootVersion + ", hWVersion=" + hWVersion + ", mode=" + mode + ", sku=" + sku + ", serialNumber=" + serialNumber + ")";
    }

    public DrumDeviceInfo() {
        // Mask 255 sets all eight bits, so every argument is replaced: the id becomes 0 and all
        // seven strings null, whatever values are passed here.
        this((byte) 0, null, null, null, null, null, null, null, 255, null);
    }
}
