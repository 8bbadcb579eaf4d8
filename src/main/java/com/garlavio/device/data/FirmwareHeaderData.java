/*
 * Holds the decoded values of a firmware header in a form with non-null references: numeric
 * lengths and checksums, strings for sku and name, and byte arrays for version and key. The main
 * constructor and every setter for a reference field reject null. The no-argument constructor
 * routes through the mask constructor to fill every field with a default, so a new instance can be
 * built empty and then filled in.
 */
package com.garlavio.device.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FirmwareHeaderData {
    public static final int $stable = 8;

    private byte chipId;
    /**
     * fileLength and checksum are longs, so values past the int limit of 2147483647 are stored
     * without wrapping to negative.
     */
    private long fileLength;
    private long checksum;
    private String sku;
    private String name;
    private byte[] version;
    private byte sensitive;
    private byte[] aesKey;

    public FirmwareHeaderData() {
        // The mask 255 sets all eight low bits, so every argument is replaced by its default and
        // the nulls passed here are never used.
        this((byte) 0, 0, 0, null, null, null, (byte) 0, null, 255, null);
    }

    public FirmwareHeaderData(byte chipId, long fileLength, long checksum, String sku, String name, byte[] version, byte sensitive, byte[] aesKey) {
        // The null checks come before any assignment, so a rejected argument leaves no partly
        // built object.
        Intrinsics.checkNotNullParameter(sku, "sku");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(aesKey, "aesKey");
        this.chipId = chipId;
        this.fileLength = fileLength;
        this.checksum = checksum;
        this.sku = sku;
        this.name = name;
        this.version = version;
        this.sensitive = sensitive;
        this.aesKey = aesKey;
    }

    /**
     * Each mask bit picks the default for one parameter in order: bit 1 chipId, up to bit 128
     * aesKey. For example, mask 6 (2 + 4) sets fileLength and checksum to 0 and keeps every other
     * argument.
     */
    public /* synthetic */ FirmwareHeaderData(byte chipId, long fileLength, long checksum, String sku, String name, byte[] version, byte sensitive, byte[] aesKey, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // The default version is a new three-element array and the default key a new 16-element
        // array, so each default-built instance owns separate arrays.
        this((defaultsMask & 1) != 0 ? (byte) 0 : chipId, (defaultsMask & 2) != 0 ? 0L : fileLength, (defaultsMask & 4) != 0 ? 0L : checksum, (defaultsMask & 8) != 0 ? "" : sku, (defaultsMask & 16) != 0 ? "" : name, (defaultsMask & 32) != 0 ? new byte[]{0, 0, 0} : version, (defaultsMask & 64) != 0 ? (byte) 0 : sensitive, (defaultsMask & 128) != 0 ? new byte[16] : aesKey);
    }

    public final long getChecksum() {
        return checksum;
    }

    public final void setChecksum(long checksum) {
        this.checksum = checksum;
    }

    public final long getFileLength() {
        return fileLength;
    }

    public final void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final byte[] getVersion() {
        return version;
    }

    public final void setVersion(byte[] version) {
        // The "<set-?>" text only names the parameter in the exception message when a null is
        // passed.
        Intrinsics.checkNotNullParameter(version, "<set-?>");
        this.version = version;
    }

    public final byte getSensitive() {
        return sensitive;
    }

    public final void setSensitive(byte sensitive) {
        this.sensitive = sensitive;
    }

    public final byte[] getAesKey() {
        return aesKey;
    }

    public final void setAesKey(byte[] aesKey) {
        Intrinsics.checkNotNullParameter(aesKey, "<set-?>");
        this.aesKey = aesKey;
    }

    public final byte getChipId() {
        return chipId;
    }

    public final void setChipId(byte chipId) {
        this.chipId = chipId;
    }

    public final String getSku() {
        return sku;
    }

    public final void setSku(String sku) {
        Intrinsics.checkNotNullParameter(sku, "<set-?>");
        this.sku = sku;
    }
}
