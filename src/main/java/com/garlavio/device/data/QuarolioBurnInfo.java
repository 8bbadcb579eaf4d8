/*
 * Mutable record of four optional strings, product name, hardware version, SKU code and serial
 * number, with a readable toString for logging or display. It has no validation. Every field
 * accepts and may hold null.
 */
package com.garlavio.device.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class QuarolioBurnInfo {
    public static final int $stable = 8;
    private String productName;
    private String hWVersion;
    private String sKUCode;
    private String serialNumber;

    public QuarolioBurnInfo() {
        // Mask 15 sets the four low bits, so every field defaults to null, the same as passing
        // four nulls to the main constructor.
        this(null, null, null, null, 15, null);
    }

    public QuarolioBurnInfo(String productName, String hWVersion, String sKUCode, String serialNumber) {
        this.productName = productName;
        this.hWVersion = hWVersion;
        this.sKUCode = sKUCode;
        this.serialNumber = serialNumber;
    }

    public /* synthetic */ QuarolioBurnInfo(String productName, String hWVersion, String sKUCode, String serialNumber, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1, 2, 4 and 8 map to the four strings in order; mask 5 defaults productName and
        // sKUCode and keeps the other two.
        this((defaultsMask & 1) != 0 ? null : productName, (defaultsMask & 2) != 0 ? null : hWVersion, (defaultsMask & 4) != 0 ? null : sKUCode, (defaultsMask & 8) != 0 ? null : serialNumber);
    }

    public final String getHWVersion() {
        return this.hWVersion;
    }

    public final String getProductName() {
        return this.productName;
    }

    public final String getSKUCode() {
        return this.sKUCode;
    }

    public final String getSerialNumber() {
        return this.serialNumber;
    }

    public final void setHWVersion(String hWVersion) {
        this.hWVersion = hWVersion;
    }

    public final void setProductName(String productName) {
        this.productName = productName;
    }

    public final void setSKUCode(String sKUCode) {
        this.sKUCode = sKUCode;
    }

    public final void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as the text "null" rather than throwing.
        return "QuarolioBurnInfo(productName=" + this.productName + ", hWVersion=" + this.hWVersion + ", sKUCode=" + this.sKUCode + ", serialNumber=" + this.serialNumber + ')';
    }
}
