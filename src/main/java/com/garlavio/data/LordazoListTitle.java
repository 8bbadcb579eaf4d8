/*
 * List entry with type 0, id 0 and an empty name and color that carries a title string; its
 * inherited Fretboard parcel form leaves the title out.
 */
package com.garlavio.data;

public final class LordazoListTitle extends LordazoListItem {

    public static final int $stable = 0;

    private final String title;

    public LordazoListTitle(String title) {
        super(0,  0, "", "");

        this.title = title;
    }

    public final String getTitle() {
        return this.title;
    }
}
