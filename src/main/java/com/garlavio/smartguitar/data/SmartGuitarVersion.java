/*
 * Immutable version record made of major, minor and revision numbers plus an SKU code that may be
 * null.
 */
package com.garlavio.smartguitar.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SmartGuitarVersion {
    public static final int $stable = 0;
    private final int major;
    private final int minor;
    private final int revision;
    private final String skuCode;
    
    public SmartGuitarVersion(int major, int minor, int revision, String skuCode) {
        this.major = major;
        this.minor = minor;
        this.revision = revision;
        this.skuCode = skuCode;
    }
    
    public final int getMajor() {
        return this.major;
    }
    
    public final int getMinor() {
        return this.minor;
    }
    
    public final int getRevision() {
        return this.revision;
    }
    
    public final String getSkuCode() {
        return this.skuCode;
    }
    
    public SmartGuitarVersion(int major, int minor, int revision, String skuCode, int mask, DefaultConstructorMarker marker) {
        // Each set bit in mask zeroes its number: bit 1 major, bit 2 minor, bit 4 revision. For
        // example, mask 5 with (2, 3, 4, "x") gives 0.3.0. skuCode always passes through
        // unchanged.
        this((mask & 1) != 0 ? 0 : major, (mask & 2) != 0 ? 0 : minor, (mask & 4) != 0 ? 0 : revision, skuCode);
    }
}
