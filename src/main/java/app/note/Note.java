/*
 * Value type pairing a note id string with an int icon; equals and hashCode both use the two
 * fields. getSegments is not stored on the object: each call reads the accent pattern for this id
 * from MetronomePrefs, so it reflects whatever the preferences hold at that moment.
 */
package app.note;

import app.metronome2.MetronomePrefs;

import kotlin.jvm.internal.Intrinsics;

public final class Note {

    public static final Companion companion = new Companion();
    public final int icon;

    public final String id;

    public Note(String id, int icon) {
        this.id = id;
        this.icon = icon;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * Two notes with equal ids get the same pattern, whatever their icons.
     */
    public final boolean[] getSegments() {
        MetronomePrefs metronomePrefs = MetronomePrefs.INSTANCE;
        return metronomePrefs.getNoteAccentPattern(this.id);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Note)) {
            return false;
        }
        Note note = (Note) obj;
        // Intrinsics.areEqual tolerates a null id on either side.
        if (!Intrinsics.areEqual(this.id, note.id)) {
            return false;
        }
        if (this.icon == note.icon) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // For an id whose hash is h and an icon of 5, this returns 31*h + 5. hashCode calls
        // id.hashCode() directly, so it needs a non-null id.
        return (this.id.hashCode() * 31) + this.icon;
    }

    public String toString() {
        return "Note(id=" + this.id + ", icon=" + this.icon + ')';
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
