/*
 * Immutable record of a nullable id, a name and a comma-separated color string that can cross
 * Android components as a Parcelable; getColors turns the string into an int array. Because the id
 * is a boxed Long, the parcel layout puts a presence flag before it, and Creator reads that flag,
 * then the long if present, then the two strings.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class Fretboard implements Parcelable {

    public static final int $stable = 0;

    private final Long id;
    private final String name;
    private final String lightsColor;

    public Fretboard() {
        // Mask 7 sets bits 0 to 2, so id, name and lightsColor all become null.
        this(null, null, null,  7, null);
    }

    public Fretboard(Long id, String name, String lightsColor) {
        this.id = id;
        this.name = name;
        this.lightsColor = lightsColor;
    }

    // Each set bit in mask replaces the matching argument with its default (null)
    public Fretboard(Long id, String name, String lightsColor, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : lightsColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Splits lightsColor on commas and parses each part as a decimal int; for example, "255,0,16"
     * gives {255, 0, 16}, and a null lightsColor returns null. Any part that is not an integer,
     * including the empty part from an empty string or a trailing comma, makes Integer.parseInt
     * throw NumberFormatException.
     */
    public final int[] getColors() {
        int[] colors = null;
        // limit -1 keeps trailing empty parts
        String[] list = this.lightsColor != null ?
                this.lightsColor.split(",", -1) : null;

        if(list != null) {
            int[] array = new int[list.length];
            int i = 0;
            for (String item : list) {
                array[i++] = Integer.parseInt(item);
            }
            colors = array;
        }

        return colors;
    }

    public final Long getId() {
        return id;
    }

    public final String getLightsColor() {
        return lightsColor;
    }

    public final String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The flag int lets a null id survive the round trip: 0 means null, and 1 means a long
        // follows.
        if (id == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            out.writeLong(id);
        }
        out.writeString(name);
        out.writeString(lightsColor);
    }

    public static final class Creator implements Parcelable.Creator<Fretboard> {

        @Override
        public Fretboard createFromParcel(Parcel parcel) {
            // Reads the flag before the long, mirroring writeToParcel, so the strings after it
            // stay aligned.
            Long id = parcel.readInt() == 0 ? null : parcel.readLong();
            String name = parcel.readString();
            String lightsColor = parcel.readString();

            // Always builds a plain Fretboard, so a parcelled LordazoListItem comes back
            // without its type.
            return new Fretboard(id, name, lightsColor);
        }

        @Override
        public Fretboard[] newArray(int size) {
            return new Fretboard[size];
        }
    }

    public static final Parcelable.Creator<Fretboard> CREATOR = new Fretboard.Creator();
}
