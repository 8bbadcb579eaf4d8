/*
 * Holds a note name and index fixed at construction, plus two nullable Integer colors that setters
 * can change later.
 */
package com.garlavio.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LordazoNote {

    public static final int $stable = 8;

    private final String name;
    private final int index;

    /**
     * Boxed so it can be null, which is the mask constructor's default.
     */
    private Integer color;
    private Integer appShowColor;

    public LordazoNote(String name, int index, Integer color, Integer appShowColor) {
        this.name = name;
        this.index = index;
        this.color = color;
        this.appShowColor = appShowColor;
    }

    // Bits 4 and 8 of mask replace color and appShowColor with null
    public LordazoNote(String name, int index, Integer color, Integer appShowColor, int mask,
                           DefaultConstructorMarker marker) {
        // Bits 1 and 2 are ignored because name and index have no defaults; for example, mask 12
        // nulls both colors, while mask 8 keeps color and nulls appShowColor.
        this(name, index, (mask & 4) != 0 ? null : color, (mask & 8) != 0 ? null : appShowColor);
    }

    public final Integer getAppShowColor() {
        return this.appShowColor;
    }

    public final Integer getColor() {
        return this.color;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String getName() {
        return this.name;
    }

    public final void setAppShowColor(Integer appShowColor) {
        this.appShowColor = appShowColor;
    }

    public final void setColor(Integer color) {
        this.color = color;
    }
}
