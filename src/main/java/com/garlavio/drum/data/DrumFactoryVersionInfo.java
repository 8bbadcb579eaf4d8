/*
 * Holds a drum's serial number, SKU string and language byte as mutable fields with plain getters
 * and setters; nothing is checked or converted when a value is stored.
 */
package com.garlavio.drum.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DrumFactoryVersionInfo {

    private String serialNumber;

    private String sku;

    private byte language;

    public DrumFactoryVersionInfo() {
        // Mask 7 sets bits 1, 2 and 4, so all three arguments are replaced: serialNumber and sku
        // become null and language becomes 0.
        this(null, null, (byte) 0, 7, null);
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    public String getSku() {
        return this.sku;
    }

    public byte getLanguage() {
        return this.language;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setLanguage(byte language) {
        this.language = language;
    }

    public DrumFactoryVersionInfo(String serialNumber, String sku, byte language) {
        this.serialNumber = serialNumber;
        this.sku = sku;
        this.language = language;
    }

    // each set bit of mask replaces the matching argument with its default
    public DrumFactoryVersionInfo(String serialNumber, String sku, byte language, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4 keeps serialNumber and sku as passed and sets language to 0.
        this((mask & 1) != 0 ? null : serialNumber,
                (mask & 2) != 0 ? null : sku,
                (mask & 4) != 0 ? (byte) 0 : language);
    }
}
