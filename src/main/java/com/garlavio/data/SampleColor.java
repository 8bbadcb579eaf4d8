/*
 * Holds a named colour with two nullable integer colour values; the name is fixed and checked
 * non-null at construction, while both colour values can be replaced later through their setters.
 */
package com.garlavio.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class SampleColor {
    public static final int $stable = 8;

    private final String name;
    private Integer hexColor;
    private Integer appShowColor;

    public SampleColor(String name, Integer hexColor, Integer appShowColor) {
        // Throws with the parameter name if name is null, so getName never returns null.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.hexColor = hexColor;
        this.appShowColor = appShowColor;
    }

    public Integer getAppShowColor() {
        return this.appShowColor;
    }

    public Integer getHexColor() {
        return this.hexColor;
    }

    public String getName() {
        return this.name;
    }

    public void setAppShowColor(Integer appShowColor) {
        this.appShowColor = appShowColor;
    }

    public void setHexColor(Integer hexColor) {
        this.hexColor = hexColor;
    }

    // Default-argument constructor: bits in the mask select null for the omitted parameters
    public SampleColor(String name, Integer hexColor, Integer appShowColor, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, a mask of 6 sets bits 2 and 4, so both colour values become null whatever
        // was passed; bit 1 is not read because name has no default.
        this(name, (i & 2) != 0 ? null : hexColor, (i & 4) != 0 ? null : appShowColor);
    }
}
