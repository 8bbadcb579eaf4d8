/*
 * Holds one light color entry: a fixed hexColor, plus an appShowColor and a checked flag that can
 * both change after creation. getColorInt derives an Android color int from appShowColor on every
 * call.
 */
package com.garlavio.smartguitar.data;

import app.devicedialog.ColorHexFormatter;

import android.graphics.Color;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LightColor {
    public static final int $stable = 8;
    private final int hexColor;
    private int appShowColor;
    private boolean isChecked;
    
    public LightColor(int hexColor, int appShowColor, boolean isChecked) {
        this.hexColor = hexColor;
        this.appShowColor = appShowColor;
        this.isChecked = isChecked;
    }
    
    public final int getAppShowColor() {
        return this.appShowColor;
    }
    
    public final int getColorInt() {
        // Formats appShowColor as a hex string with ColorHexFormatter, then parses it with
        // Color.parseColor, which throws IllegalArgumentException for a string it cannot parse.
        // hexColor plays no part here.
        return Color.parseColor(ColorHexFormatter.INSTANCE.formatHexColor(this.appShowColor));
    }
    
    public final int getHexColor() {
        return this.hexColor;
    }
    
    public final boolean isChecked() {
        return this.isChecked;
    }
    
    public final void setAppShowColor(int appShowColor) {
        this.appShowColor = appShowColor;
    }
    
    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
    
    public LightColor(int hexColor, int appShowColor, boolean isChecked, int mask, DefaultConstructorMarker marker) {
        // Bit 4 of mask replaces isChecked with false, so callers can omit it. For example, mask 4
        // with isChecked true yields false, while mask 0 keeps true. Other bits and the marker are
        // ignored.
        this(hexColor, appShowColor, (mask & 4) != 0 ? false : isChecked);
    }
}
