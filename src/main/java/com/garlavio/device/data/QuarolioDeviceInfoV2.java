/*
 * Holds a flat set of nullable strings describing one device: its name, hardware version, SKU,
 * serial number and mode, plus app and boot version pairs for several components and a sound bank
 * version. Values enter through either of two constructors or the per-field setters, and leave
 * through the matching getters or toString. No field is checked, converted or derived from
 * another. The object is mutable and has no locking, so callers that share one instance across
 * threads must coordinate writes themselves.
 */
package com.garlavio.device.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class QuarolioDeviceInfoV2 {
    public static final int $stable = 8;
    /**
     * Each of the fourteen fields below may be null; the no-argument constructor leaves all of
     * them null, and nothing here later rejects a null or replaces it with a default.
     */
    private String bTAppVersion;
    private String bTBootVersion;
    private String iRAppVersion;
    private String iRBootVersion;
    private String dreamAppVersion;
    private String dreamBootVersion;
    private String lordaZoAppVersion;
    private String lordaZoBootVersion;
    private String hWVersion;
    private String mode;
    private String name;
    private String serialNumber;
    private String sku;
    private String soundBankVersion;

    /**
     * Passes mask 16383, which is 2^14 - 1, so all fourteen low bits are set and the masked
     * constructor below replaces every argument with null.
     */
    public QuarolioDeviceInfoV2() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16383, null);
    }

    public final String getBTAppVersion() {
        return this.bTAppVersion;
    }

    public final String getBTBootVersion() {
        return this.bTBootVersion;
    }

    public final String getDreamAppVersion() {
        return this.dreamAppVersion;
    }

    public final String getDreamBootVersion() {
        return this.dreamBootVersion;
    }

    public final String getLordaZoAppVersion() {
        return this.lordaZoAppVersion;
    }

    public final String getLordaZoBootVersion() {
        return this.lordaZoBootVersion;
    }

    public final String getHWVersion() {
        return this.hWVersion;
    }

    public final String getIRAppVersion() {
        return this.iRAppVersion;
    }

    public final String getIRBootVersion() {
        return this.iRBootVersion;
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

    public final String getSoundBankVersion() {
        return this.soundBankVersion;
    }

    /**
     * Setters overwrite the field in place without validation, so a value set after construction
     * is what the getters and toString report next.
     */
    public final void setBTAppVersion(String bTAppVersion) {
        this.bTAppVersion = bTAppVersion;
    }

    public final void setBTBootVersion(String bTBootVersion) {
        this.bTBootVersion = bTBootVersion;
    }

    public final void setDreamAppVersion(String dreamAppVersion) {
        this.dreamAppVersion = dreamAppVersion;
    }

    public final void setDreamBootVersion(String dreamBootVersion) {
        this.dreamBootVersion = dreamBootVersion;
    }

    public final void setLordaZoAppVersion(String lordaZoAppVersion) {
        this.lordaZoAppVersion = lordaZoAppVersion;
    }

    public final void setLordaZoBootVersion(String lordaZoBootVersion) {
        this.lordaZoBootVersion = lordaZoBootVersion;
    }

    public final void setHWVersion(String hWVersion) {
        this.hWVersion = hWVersion;
    }

    public final void setIRAppVersion(String iRAppVersion) {
        this.iRAppVersion = iRAppVersion;
    }

    public final void setIRBootVersion(String iRBootVersion) {
        this.iRBootVersion = iRBootVersion;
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

    public final void setSoundBankVersion(String soundBankVersion) {
        this.soundBankVersion = soundBankVersion;
    }

    public String toString() {
        // Lists fields in constructor order rather than declaration order, and string
        // concatenation prints a null field as the text null, so an unset version shows as, for
        // example, dreamAppVersion=null.
        return "QuarolioDeviceInfoV2(name=" + this.name + ", hWVersion=" + this.hWVersion + ", sku=" + this.sku + ", serialNumber=" + this.serialNumber + ", mode=" + this.mode + ", dreamAppVersion=" + this.dreamAppVersion + ", dreamBootVersion=" + this.dreamBootVersion + ", lordaZoAppVersion=" + this.lordaZoAppVersion + ", lordaZoBootVersion=" + this.lordaZoBootVersion + ", bTAppVersion=" + this.bTAppVersion + ", bTBootVersion=" + this.bTBootVersion + ", iRAppVersion=" + this.iRAppVersion + ", iRBootVersion=" + this.iRBootVersion + ", soundBankVersion=" + this.soundBankVersion + ')';
    }

    /**
     * The argument order here (name, hardware version, SKU, serial, mode, then the app/boot pairs
     * and sound bank) differs from field declaration order; positional callers and the masked
     * constructor below both depend on it.
     */
    public QuarolioDeviceInfoV2(String name, String hWVersion, String sku, String serialNumber, String mode, String dreamAppVersion, String dreamBootVersion, String lordaZoAppVersion, String lordaZoBootVersion, String bTAppVersion, String bTBootVersion, String iRAppVersion, String iRBootVersion, String soundBankVersion) {
        this.name = name;
        this.hWVersion = hWVersion;
        this.sku = sku;
        this.serialNumber = serialNumber;
        this.mode = mode;
        this.dreamAppVersion = dreamAppVersion;
        this.dreamBootVersion = dreamBootVersion;
        this.lordaZoAppVersion = lordaZoAppVersion;
        this.lordaZoBootVersion = lordaZoBootVersion;
        this.bTAppVersion = bTAppVersion;
        this.bTBootVersion = bTBootVersion;
        this.iRAppVersion = iRAppVersion;
        this.iRBootVersion = iRBootVersion;
        this.soundBankVersion = soundBankVersion;
    }

    /**
     * Each mask bit, from 1 up to 8192, nulls the argument in the same position. For example, mask
     * 3 (bits 1 and 2) yields null name and hWVersion while keeping the other twelve passed
     * values. The trailing marker parameter is unused and only keeps this signature distinct.
     */
    public /* synthetic */ QuarolioDeviceInfoV2(String name, String hWVersion, String sku, String serialNumber, String mode, String dreamAppVersion, String dreamBootVersion, String lordaZoAppVersion, String lordaZoBootVersion, String bTAppVersion, String bTBootVersion, String iRAppVersion, String iRBootVersion, String soundBankVersion, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? null : hWVersion, (mask & 4) != 0 ? null : sku, (mask & 8) != 0 ? null : serialNumber, (mask & 16) != 0 ? null : mode, (mask & 32) != 0 ? null : dreamAppVersion, (mask & 64) != 0 ? null : dreamBootVersion, (mask & 128) != 0 ? null : lordaZoAppVersion, (mask & 256) != 0 ? null : lordaZoBootVersion, (mask & 512) != 0 ? null : bTAppVersion, (mask & 1024) != 0 ? null : bTBootVersion, (mask & 2048) != 0 ? null : iRAppVersion, (mask & 4096) != 0 ? null : iRBootVersion, (mask & 8192) != 0 ? null : soundBankVersion);
    }
}
