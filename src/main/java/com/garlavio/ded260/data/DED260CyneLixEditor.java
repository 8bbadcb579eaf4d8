/*
 * Holds eight int settings for one editor entry, each with its own getter and setter, and every
 * setter stores its value as given with no range check. setValue is a second write path that picks
 * the field from a numeric type code, so a caller holding a code and a value can update the
 * matching field in one call. The no-argument constructor goes through the masked constructor to
 * start every field at 0, and toString prints all eight fields.
 */
package com.garlavio.ded260.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DED260CyneLixEditor {
    public static final int $stable = 8;
    private int model;
    private int padSensitivity;
    private int rimSensitivity;
    private int threshold;
    private int maskTime;
    private int xTalk;
    private int curveType;
    private int pinMode;

    public DED260CyneLixEditor() {
        // Mask 255 has all eight low bits set, so the masked constructor replaces every argument
        // with 0.
        this(0, 0, 0, 0, 0, 0, 0, 0, 255, null);
    }

    public final int getCurveType() {
        return this.curveType;
    }

    public final int getMaskTime() {
        return this.maskTime;
    }

    public final int getModel() {
        return this.model;
    }

    public final int getPadSensitivity() {
        return this.padSensitivity;
    }

    public final int getPinMode() {
        return this.pinMode;
    }

    public final int getRimSensitivity() {
        return this.rimSensitivity;
    }

    public final int getThreshold() {
        return this.threshold;
    }

    public final int getXTalk() {
        return this.xTalk;
    }

    public final void setCurveType(int curveType) {
        this.curveType = curveType;
    }

    public final void setMaskTime(int maskTime) {
        this.maskTime = maskTime;
    }

    public final void setModel(int model) {
        this.model = model;
    }

    public final void setPadSensitivity(int padSensitivity) {
        this.padSensitivity = padSensitivity;
    }

    public final void setPinMode(int pinMode) {
        this.pinMode = pinMode;
    }

    public final void setRimSensitivity(int rimSensitivity) {
        this.rimSensitivity = rimSensitivity;
    }

    public final void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    /**
     * Type codes 0 to 7 follow the parameter order of the eight-argument constructor, from model
     * at 0 to pinMode at 7. For example, setValue(4, 20) sets maskTime to 20 and leaves the other
     * fields alone. Any other code, negative or above 7, falls to default and changes nothing,
     * with no error.
     */
    public final void setValue(int type, int value) {
        switch (type) {
            case 0:
                this.model = value;
                return;
            case 1:
                this.padSensitivity = value;
                return;
            case 2:
                this.rimSensitivity = value;
                return;
            case 3:
                this.threshold = value;
                return;
            case 4:
                this.maskTime = value;
                return;
            case 5:
                this.xTalk = value;
                return;
            case 6:
                this.curveType = value;
                return;
            case 7:
                this.pinMode = value;
                return;
            default:
                return;
        }
    }

    public final void setXTalk(int xTalk) {
        this.xTalk = xTalk;
    }

    @Override
    public String toString() {
        return "DED260CyneLixEditor(model=" + this.model + ", padSensitivity=" + this.padSensitivity + ", rimSensitivity=" + this.rimSensitivity + ", threshold=" + this.threshold + ", maskTime=" + this.maskTime + ", xTalk=" + this.xTalk + ", curveType=" + this.curveType + ", pinMode=" + this.pinMode + ")";
    }

    /**
     * Stores each argument as given; the parameter order matches both the setValue type codes and
     * the bits of the masked constructor.
     */
    public DED260CyneLixEditor(int model, int padSensitivity, int rimSensitivity, int threshold, int maskTime, int xTalk, int curveType, int pinMode) {
        this.model = model;
        this.padSensitivity = padSensitivity;
        this.rimSensitivity = rimSensitivity;
        this.threshold = threshold;
        this.maskTime = maskTime;
        this.xTalk = xTalk;
        this.curveType = curveType;
        this.pinMode = pinMode;
    }

    // Each bit set in the mask replaces the matching argument with its default value.
    public DED260CyneLixEditor(int model, int padSensitivity, int rimSensitivity, int threshold, int maskTime, int xTalk, int curveType, int pinMode, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit n covers the nth argument, from model at bit 0 to pinMode at bit 7, and every
        // default is 0. The last test is written as == 0 with its branches swapped, which has the
        // same effect. For example, mask 6 zeroes padSensitivity and rimSensitivity and keeps the
        // other six arguments.
        this((mask & 1) != 0 ? 0 : model, (mask & 2) != 0 ? 0 : padSensitivity, (mask & 4) != 0 ? 0 : rimSensitivity, (mask & 8) != 0 ? 0 : threshold, (mask & 16) != 0 ? 0 : maskTime, (mask & 32) != 0 ? 0 : xTalk, (mask & 64) != 0 ? 0 : curveType, (mask & 128) == 0 ? pinMode : 0);
    }
}
