/*
 * Extends Fretboard with an int type and boxes the primitive id into the parent's Long, so the id
 * is never null. LordazoClear is a fixed entry with type -1, id 0 and an empty name and color.
 */
package com.garlavio.data;

public class LordazoListItem extends Fretboard {

    public static final int $stable = 0;

    private final int type;

    public LordazoListItem(int type, long id, String name, String lightsColor) {
        super(Long.valueOf(id), name, lightsColor);
        this.type = type;
    }

    public static final class LordazoClear extends LordazoListItem {

        public static final int $stable = 0;

        public LordazoClear() {
            super(-1, 0, "", "");
        }
    }

    public final int getType() {
        return type;
    }
}
