/*
 * Formats chord names for display according to two persisted integer modes, both read from MMKV
 * when INSTANCE is built and written back by their setters. formatChord checks chordShowType
 * first: the value 1 replaces the chord with a 1-based number from ChordTheory. Otherwise
 * chordKeyShowType 1 transposes the chord root from the original key to the target key, using
 * positions in ChordTheory's note-name list. Any other values return the chord name unchanged.
 */
package app.chord;

import android.text.TextUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

import chord.theory.ChordTheory;

import app.config.AppPreferences;

public final class ChordDisplaySettings {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    public static final ChordDisplaySettings INSTANCE = new ChordDisplaySettings();
    /**
     * Both modes default to 0; formatChord reacts only to the value 1, and chordShowType wins when
     * both are 1.
     */
    public int chordShowType;
    public int chordKeyShowType;

    public ChordDisplaySettings() {
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        this.chordShowType = appPreferences.getMmkv().getInt("chord_show_type", 0);
        this.chordKeyShowType = appPreferences.getMmkv().getInt("chord_key_show_type", 0);
    }

    public static final ChordDisplaySettings getInstance() {
        return INSTANCE;
    }

    public final int getChordKeyShowType() {
        return this.chordKeyShowType;
    }

    /**
     * Formats chordName, written in originalKey, for display. When transposition is on, the target
     * key is targetKey. A missing originalKey falls back to "C". A missing targetKey means no
     * transposition.
     */
    public final String formatChord(String chordName, String originalKey, String targetKey) {
        // TextUtils.isEmpty also covers null, so from here on chordName holds at least one
        // character.
        if (TextUtils.isEmpty(chordName)) {
            return "";
        }

        if (this.chordShowType == 1) {
            ChordTheory chordTheory = ChordTheory.INSTANCE;
            Intrinsics.checkNotNull(chordName);
            // The index from ChordTheory is shifted by one, so index 0 is shown as "1".
            int intKey = chordTheory.chordColorIndexForKey(chordName, originalKey == null ? "C" : originalKey) + 1;
            return String.valueOf(intKey);
        }

        if (this.chordKeyShowType == 1) {
            // When both keys are the same, the name is returned exactly as written.
            if (Intrinsics.areEqual(originalKey, targetKey == null ? originalKey : targetKey)) {
                if (chordName == null) {
                    return "";
                }
                return chordName;
            }
            Intrinsics.checkNotNull(chordName);
            // The second character decides whether the root spans two characters (letter plus
            // sharp or flat sign) or only the first one.
            boolean sharpRoot = chordName.startsWith("♯", 1);
            boolean flatRoot = chordName.startsWith("♭", 1);

            int index;
            if (!sharpRoot && !flatRoot) {
                List noteNames = ChordTheory.INSTANCE.getNoteNames();
                String substring = chordName.substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                index = noteNames.indexOf(substring);
            } else {
                ChordTheory chordTheory = ChordTheory.INSTANCE;
                List noteNames = chordTheory.getNoteNames();
                String substring = chordName.substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                String substring2 = chordName.substring(1, 2);
                Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                // For a two-character root, the letter and sign go through normalizeRoot, and the
                // result is what is looked up in the note-name list.
                index = noteNames.indexOf(chordTheory.normalizeRoot(substring, substring2));
            }

            // Transpose the root from the original key to the target key.
            ChordTheory chordTheory = ChordTheory.INSTANCE;
            // The root moves by the distance between the two keys, kept in 0..11 by adding 12
            // before the modulo. Example: root at index 2, target key at 7 and original key at 5
            // give (2 + 7 - 5 + 12) % 12 = 4.
            int interval = (index + chordTheory.getNoteNames().indexOf(targetKey == null ? originalKey == null ? "C" : originalKey : targetKey)
                    - chordTheory.getNoteNames().indexOf(originalKey == null ? "C" : originalKey) + 12) % 12;

            String chordRoot = (String) chordTheory.getNoteNames().get(interval);
            String chordContent;
            if (!sharpRoot && !flatRoot) {
                chordContent = chordName.substring(1, chordName.length());
                Intrinsics.checkNotNullExpressionValue(chordContent, "substring(...)");
            } else {
                // Everything after the one- or two-character root is appended unchanged to the new
                // root.
                chordContent = chordName.substring(2, chordName.length());
                Intrinsics.checkNotNullExpressionValue(chordContent, "substring(...)");
            }
            // A chord written with a flat whose new root came out with a sharp sign is respelled
            // as the next list entry plus a flat, but only when isSharpKey accepts that entry's
            // first character; otherwise the sharp spelling stays.
            if (flatRoot && StringsKt.contains(chordRoot, "♯", false)) {
                List noteNames = chordTheory.getNoteNames();
                int next = interval + 1;
                String substring7 = ((String) noteNames.get(next)).substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(substring7, "substring(...)");
                if (chordTheory.isSharpKey(substring7)) {
                    return chordTheory.getNoteNames().get(next) + "♭" + chordContent;
                }
            }
            return chordRoot + chordContent;
        }

        if (chordName == null) {
            return "";
        }
        return chordName;
    }

    public final int getChordShowType() {
        return this.chordShowType;
    }

    public final void setChordKeyShowType(int type) {
        this.chordKeyShowType = type;
        AppPreferences.INSTANCE.getMmkv().putInt("chord_key_show_type", type);
    }

    /**
     * Each setter updates both the field and the MMKV key, so the next formatChord call and the
     * next construction of the settings both see the new mode.
     */
    public final void setChordShowType(int type) {
        this.chordShowType = type;
        AppPreferences.INSTANCE.getMmkv().putInt("chord_show_type", type);
    }


    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public Companion() {
            super();
        }

        public final ChordDisplaySettings getInstance() {
            return ChordDisplaySettings.getInstance();
        }
    }
}
