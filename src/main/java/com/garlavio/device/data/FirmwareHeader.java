/*
 * Mutable holder for the fields of a firmware image header, filled in piece by piece through its
 * setters. It does no parsing or validation and keeps no field consistent with any other. Array
 * and String fields stay null until set, and primitive bytes start at zero except flagEnd. Callers
 * read back exactly what they stored.
 */
package com.garlavio.device.data;

public final class FirmwareHeader {

    public static final int $stable = 8;

    /**
     * These are signed Java bytes, so a stored value above 127 from unsigned data reads back as a
     * negative number, for example 200 as -56.
     */
    private byte chipId;
    private byte deviceId;
    private byte headerLength;
    /**
     * Unlike the other byte fields, flagEnd does not start at zero: it holds -9 from construction
     * until setFlagEnd changes it.
     */
    private byte flagEnd = -9;
    /**
     * No array field has a fixed length or a non-null default here, so any reader must handle null
     * and check the length itself.
     */
    private byte[] firmwareVersion;
    private byte[] manufactureId;
    private byte[] headerChecksum;
    private byte[] fileDataChecksum;
    /**
     * headerTotalSize is an int, kept apart from the one-byte headerLength, and no code here ties
     * the two values together.
     */
    private int headerTotalSize;

    private byte[] flagStart;
    private byte[] version;
    private byte[] tag;
    private byte[] modelId;
    private byte[] packetId;
    private byte[] fileLength;
    private byte[] aesKey;

    private String modelName;
    private String sku;
    /**
     * Boxed Byte rather than a primitive, so null can mark a value never set, where the primitive
     * byte fields would read as 0.
     */
    private Byte fwMatchingSensitive;

    public final byte getChipId() {
        return chipId;
    }

    public final void setChipId(byte chipId) {
        this.chipId = chipId;
    }

    public final byte getDeviceId() {
        return deviceId;
    }

    public final void setDeviceId(byte deviceId) {
        this.deviceId = deviceId;
    }

    public final byte getHeaderLength() {
        return headerLength;
    }

    public final void setHeaderLength(byte headerLength) {
        this.headerLength = headerLength;
    }

    public final byte getFlagEnd() {
        return flagEnd;
    }

    public final void setFlagEnd(byte flagEnd) {
        this.flagEnd = flagEnd;
    }

    public final byte[] getFirmwareVersion() {
        return firmwareVersion;
    }

    /**
     * Setters keep the caller's array reference without copying it, so later writes into that
     * array show up through the matching getter.
     */
    public final void setFirmwareVersion(byte[] firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public final byte[] getManufactureId() {
        return manufactureId;
    }

    public final void setManufactureId(byte[] manufactureId) {
        this.manufactureId = manufactureId;
    }

    public final byte[] getHeaderChecksum() {
        return headerChecksum;
    }

    public final void setHeaderChecksum(byte[] headerChecksum) {
        this.headerChecksum = headerChecksum;
    }

    public final byte[] getFileDataChecksum() {
        return fileDataChecksum;
    }

    public final void setFileDataChecksum(byte[] fileDataChecksum) {
        this.fileDataChecksum = fileDataChecksum;
    }

    public final int getHeaderTotalSize() {
        return headerTotalSize;
    }

    public final void setHeaderTotalSize(int headerTotalSize) {
        this.headerTotalSize = headerTotalSize;
    }

    public final byte[] getFlagStart() {
        return flagStart;
    }

    public final void setFlagStart(byte[] flagStart) {
        this.flagStart = flagStart;
    }

    public final byte[] getVersion() {
        return version;
    }

    public final void setVersion(byte[] version) {
        this.version = version;
    }

    public final byte[] getTag() {
        return tag;
    }

    public final void setTag(byte[] tag) {
        this.tag = tag;
    }

    public final byte[] getModelId() {
        return modelId;
    }

    public final void setModelId(byte[] modelId) {
        this.modelId = modelId;
    }

    public final byte[] getPacketId() {
        return packetId;
    }

    public final void setPacketId(byte[] packetId) {
        this.packetId = packetId;
    }

    public final byte[] getFileLength() {
        return fileLength;
    }

    public final void setFileLength(byte[] fileLength) {
        this.fileLength = fileLength;
    }

    /**
     * The stored key array itself is returned, so writing into the result changes this header's
     * key as well.
     */
    public final byte[] getAesKey() {
        return aesKey;
    }

    public final void setAesKey(byte[] aesKey) {
        this.aesKey = aesKey;
    }

    public final String getModelName() {
        return modelName;
    }

    public final void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public final String getSku() {
        return sku;
    }

    /**
     * sku and modelName accept null and start null, unlike the non-null String fields of
     * FirmwareHeaderData.
     */
    public final void setSku(String sku) {
        this.sku = sku;
    }

    public final Byte getFwMatchingSensitive() {
        return fwMatchingSensitive;
    }

    public final void setFwMatchingSensitive(Byte fwMatchingSensitive) {
        this.fwMatchingSensitive = fwMatchingSensitive;
    }
}
