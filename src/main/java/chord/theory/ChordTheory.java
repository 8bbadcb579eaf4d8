/*
 * Supplies chord-theory lookups for chord sheets. It maps a chord root within a key to one of
 * seven scale-degree colors, and parses chord names and sheet chords into G1Chord root and type
 * indices. Flat roots are rewritten by normalizeRoot as the sharp names that every table uses
 * before any lookup. All tables are static and built when the class loads. The color list is
 * resolved from resources at that moment through the application instance, so loading the class
 * depends on that instance being reachable.
 */
package chord.theory;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.garlavio.DonnerApplication;
import com.garlavio.data.ChordLyricChar;
import com.garlavio.doriff.R;
import com.garlavio.g1.data.G1Chord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

public final class ChordTheory {
    public static final ChordTheory INSTANCE = new ChordTheory();

    /**
     * Twelve pitch names from C, sharps only; a root's position here is the root index stored in
     * G1Chord.
     */
    public static final List<String> noteNames = CollectionsKt.listOf(new String[]{"C", "C♯", "D", "D♯", "E", "F", "F♯", "G", "G♯", "A", "A♯", "B"});
    /**
     * One color resource per scale degree 0–6, in the order that the values of chordRootOffsets
     * index.
     */
    public static final List keyColorResIds =
            CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.color.key_c), Integer.valueOf(R.color.key_d), Integer.valueOf(R.color.key_e), Integer.valueOf(R.color.key_f), Integer.valueOf(R.color.key_g), Integer.valueOf(R.color.key_a), Integer.valueOf(R.color.key_b)});
    /**
     * Must stay below keyColorResIds: static fields initialise in textual order, and moving it up
     * would hand colorsFromResources a null list.
     */
    public static final List<Integer> keyColors = colorsFromResources(keyColorResIds);
    public static final List<Integer> levelDrawables = CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.drawable.ic_key_level_1), Integer.valueOf(R.drawable.ic_key_level_2), Integer.valueOf(R.drawable.ic_key_level_3), Integer.valueOf(R.drawable.ic_key_level_4), Integer.valueOf(R.drawable.ic_key_level_5), Integer.valueOf(R.drawable.ic_key_level_6), Integer.valueOf(R.drawable.ic_key_level_7)});
    /**
     * Letter names used by normalizeRoot to step one letter down for a flat.
     */
    public static final List diatonicNotes = CollectionsKt.listOf(new String[]{"C", "D", "E", "F", "G", "A", "B"});
    /**
     * Key name to a map from chord root to scale degree 0–6. Each inner map follows the semitone
     * pattern 0,0,1,1,2,3,3,4,4,5,5,6 counted up from the key, so a sharp outside the scale shares
     * the degree of the note below it: in key D, G♯ gives 3 like G. Keys and roots use sharp names
     * only.
     */
    public static final HashMap chordRootOffsets;

    static {
        HashMap map = new HashMap();
        map.put("C", MapsKt.hashMapOf(TuplesKt.to("C", 0), TuplesKt.to("C♯", 0), TuplesKt.to("D", 1), TuplesKt.to("D♯", 1), TuplesKt.to("E", 2), TuplesKt.to("F", 3), TuplesKt.to("F♯", 3), TuplesKt.to("G", 4), TuplesKt.to("G♯", 4), TuplesKt.to("A", 5), TuplesKt.to("A♯", 5), TuplesKt.to("B", 6)));
        map.put("C♯", MapsKt.hashMapOf(TuplesKt.to("C♯", 0), TuplesKt.to("D", 0), TuplesKt.to("D♯", 1), TuplesKt.to("E", 1), TuplesKt.to("F", 2), TuplesKt.to("F♯", 3), TuplesKt.to("G", 3), TuplesKt.to("G♯", 4), TuplesKt.to("A", 4), TuplesKt.to("A♯", 5), TuplesKt.to("B", 5), TuplesKt.to("C", 6)));
        map.put("D", MapsKt.hashMapOf(TuplesKt.to("D", 0), TuplesKt.to("D♯", 0), TuplesKt.to("E", 1), TuplesKt.to("F", 1), TuplesKt.to("F♯", 2), TuplesKt.to("G", 3), TuplesKt.to("G♯", 3), TuplesKt.to("A", 4), TuplesKt.to("A♯", 4), TuplesKt.to("B", 5), TuplesKt.to("C", 5), TuplesKt.to("C♯", 6)));
        map.put("D♯", MapsKt.hashMapOf(TuplesKt.to("D♯", 0), TuplesKt.to("E", 0), TuplesKt.to("F", 1), TuplesKt.to("F♯", 1), TuplesKt.to("G", 2), TuplesKt.to("G♯", 3), TuplesKt.to("A", 3), TuplesKt.to("A♯", 4), TuplesKt.to("B", 4), TuplesKt.to("C", 5), TuplesKt.to("C♯", 5), TuplesKt.to("D", 6)));
        map.put("E", MapsKt.hashMapOf(TuplesKt.to("E", 0), TuplesKt.to("F", 0), TuplesKt.to("F♯", 1), TuplesKt.to("G", 1), TuplesKt.to("G♯", 2), TuplesKt.to("A", 3), TuplesKt.to("A♯", 3), TuplesKt.to("B", 4), TuplesKt.to("C", 4), TuplesKt.to("C♯", 5), TuplesKt.to("D", 5), TuplesKt.to("D♯", 6)));
        map.put("F", MapsKt.hashMapOf(TuplesKt.to("F", 0), TuplesKt.to("F♯", 0), TuplesKt.to("G", 1), TuplesKt.to("G♯", 1), TuplesKt.to("A", 2), TuplesKt.to("A♯", 3), TuplesKt.to("B", 3), TuplesKt.to("C", 4), TuplesKt.to("C♯", 4), TuplesKt.to("D", 5), TuplesKt.to("D♯", 5), TuplesKt.to("E", 6)));
        map.put("F♯", MapsKt.hashMapOf(TuplesKt.to("F♯", 0), TuplesKt.to("G", 0), TuplesKt.to("G♯", 1), TuplesKt.to("A", 1), TuplesKt.to("A♯", 2), TuplesKt.to("B", 3), TuplesKt.to("C", 3), TuplesKt.to("C♯", 4), TuplesKt.to("D", 4), TuplesKt.to("D♯", 5), TuplesKt.to("E", 5), TuplesKt.to("F", 6)));
        map.put("G", MapsKt.hashMapOf(TuplesKt.to("G", 0), TuplesKt.to("G♯", 0), TuplesKt.to("A", 1), TuplesKt.to("A♯", 1), TuplesKt.to("B", 2), TuplesKt.to("C", 3), TuplesKt.to("C♯", 3), TuplesKt.to("D", 4), TuplesKt.to("D♯", 4), TuplesKt.to("E", 5), TuplesKt.to("F", 5), TuplesKt.to("F♯", 6)));
        map.put("G♯", MapsKt.hashMapOf(TuplesKt.to("G♯", 0), TuplesKt.to("A", 0), TuplesKt.to("A♯", 1), TuplesKt.to("B", 1), TuplesKt.to("C", 2), TuplesKt.to("C♯", 3), TuplesKt.to("D", 3), TuplesKt.to("D♯", 4), TuplesKt.to("E", 4), TuplesKt.to("F", 5), TuplesKt.to("F♯", 5), TuplesKt.to("G", 6)));
        map.put("A", MapsKt.hashMapOf(TuplesKt.to("A", 0), TuplesKt.to("A♯", 0), TuplesKt.to("B", 1), TuplesKt.to("C", 1), TuplesKt.to("C♯", 2), TuplesKt.to("D", 3), TuplesKt.to("D♯", 3), TuplesKt.to("E", 4), TuplesKt.to("F", 4), TuplesKt.to("F♯", 5), TuplesKt.to("G", 5), TuplesKt.to("G♯", 6)));
        map.put("A♯", MapsKt.hashMapOf(TuplesKt.to("A♯", 0), TuplesKt.to("B", 0), TuplesKt.to("C", 1), TuplesKt.to("C♯", 1), TuplesKt.to("D", 2), TuplesKt.to("D♯", 3), TuplesKt.to("E", 3), TuplesKt.to("F", 4), TuplesKt.to("F♯", 4), TuplesKt.to("G", 5), TuplesKt.to("G♯", 5), TuplesKt.to("A", 6)));
        map.put("B", MapsKt.hashMapOf(TuplesKt.to("B", 0), TuplesKt.to("C", 0), TuplesKt.to("C♯", 1), TuplesKt.to("D", 1), TuplesKt.to("D♯", 2), TuplesKt.to("E", 3), TuplesKt.to("F", 3), TuplesKt.to("F♯", 4), TuplesKt.to("G", 4), TuplesKt.to("G♯", 5), TuplesKt.to("A", 5), TuplesKt.to("A♯", 6)));
        chordRootOffsets = map;
    }

    // 21 个级别颜色，每 3 个一组
    public static final String[] KEY_COLOR_HEX = {"#FF6A6A",
            "#FF6A6A",
            "#FF6A6A",
            "#FF9558",
            "#FF9558",
            "#FF9558",
            "#EDC85B",
            "#EDC85B",
            "#EDC85B",
            "#AEDB69",
            "#AEDB69",
            "#AEDB69",
            "#53D3D7",
            "#53D3D7",
            "#53D3D7",
            "#6EABFF",
            "#6EABFF",
            "#6EABFF",
            "#FF8AF8",
            "#FF8AF8",
            "#FF8AF8"
    };

    // C 大调的顺阶和弦
    public static List<String> commonChordNames() {
        // Returns a new mutable list on each call, so callers may edit it without changing later
        // results.
        return CollectionsKt.mutableListOf(new String[]{"C",
                "Dm",
                "Em",
                "F",
                "G",
                "Am",
                "Bdim"
        });
    }

    // 获取和弦在当前调中的颜色
    public static int chordColor(ChordLyricChar.SheetChord chord, String keyEntity) {
        // The index is always 0–6, since every value in chordRootOffsets and the fallback 0 lie in
        // that range, so the get cannot run past keyColors.
        return ((Number) keyColors.get(chordColorIndex(chord, keyEntity))).intValue();
    }

    public static int chordColorByName(String chordName, String keyEntity) {
        // A null name becomes empty, which chordColorIndexForKey answers with degree 0.
        if (chordName == null) {
            chordName = "";
        }
        return ((Number) keyColors.get(chordColorIndexForKey(chordName, keyEntity))).intValue();
    }

    //获取key的颜色对应的值
    public static int chordColorIndex(ChordLyricChar.SheetChord chord, String keyEntity) {
        String note = chord != null ? chord.getNote() : null;
        String accidental;
        // A chord without an accidental is looked up by its bare note; D in key C gives degree 1.
        if (chord == null || (accidental = chord.getAccidental()) == null) {
            accidental = "";
        }
        return chordColorIndexForKey(note + accidental, keyEntity);
    }

    public static int chordColorIndexForKey(String chordName, String keyEntity) {
        Intrinsics.checkNotNullParameter(chordName, "chordName");
        // An empty or null key falls back to C. A key missing from chordRootOffsets, such as a
        // flat name, leaves rootOffsets null and the result 0.
        if (TextUtils.isEmpty(keyEntity)) {
            keyEntity = "C";
        }
        HashMap<String, Integer> rootOffsets = (HashMap<String, Integer>) chordRootOffsets.get(keyEntity);
        if (chordName.length() > 1) {
            String secondChar = chordName.substring(1, 2);
            Intrinsics.checkNotNullExpressionValue(secondChar, "substring(...)");
            // A flat root is rewritten to its sharp twin first: B♭m in key F becomes A♯, degree 3.
            // No match gives 0.
            if (Intrinsics.areEqual(secondChar, "♭")) {
                Integer normalizedOffset = null;
                if (rootOffsets != null) {
                    String letter = chordName.substring(0, 1);
                    Intrinsics.checkNotNullExpressionValue(letter, "substring(...)");
                    String accidental = chordName.substring(1, 2);
                    Intrinsics.checkNotNullExpressionValue(accidental, "substring(...)");
                    normalizedOffset = rootOffsets.get(normalizeRoot(letter, accidental));
                }
                return normalizedOffset != null ? normalizedOffset.intValue() : 0;
            }
        }
        // Otherwise the root is the letter plus a following ♯, or the letter alone, and any suffix
        // is ignored: F♯m7 in key D reads F♯ and gives 2, and Dm7 reads D. An empty name leaves
        // basicRoot null, whose lookup finds nothing and yields 0.
        if (rootOffsets != null) {
            String basicRoot = null;
            if (chordName.length() <= 1) {
                if (chordName.length() > 0) {
                    String letter = chordName.substring(0, 1);
                    Intrinsics.checkNotNullExpressionValue(letter, "substring(...)");
                    basicRoot = letter;
                }
            } else {
                String accidental = chordName.substring(1, 2);
                Intrinsics.checkNotNullExpressionValue(accidental, "substring(...)");
                if (Intrinsics.areEqual(accidental, "♯")) {
                    String sharpRoot = chordName.substring(0, 2);
                    Intrinsics.checkNotNullExpressionValue(sharpRoot, "substring(...)");
                    basicRoot = sharpRoot;
                } else {
                    String letter = chordName.substring(0, 1);
                    Intrinsics.checkNotNullExpressionValue(letter, "substring(...)");
                    basicRoot = letter;
                }
            }
            Integer basicOffset = rootOffsets.get(basicRoot);
            if (basicOffset != null) {
                return basicOffset.intValue();
            }
        }
        return 0;
    }

    public static List<String> getNoteNames() {
        return noteNames;
    }

    public static String getRootNameByIndex(byte i) {
        List list = noteNames;
        // Indices outside 0–11 are logged and answered with C instead of throwing.
        if (i < list.size() && i >= 0) {
            return (String) list.get(i);
        }
        Logger.INSTANCE.d("getChordRootNameByIndex error:" + (int) i);
        return (String) list.get(0);
    }

    public static List allChordNames() {
        // Major, minor and seventh chords on each of the seven letters, 21 names, returned as a
        // new mutable list per call.
        return CollectionsKt.mutableListOf(new String[]{"Cm",
                "C",
                "C7",
                "D",
                "Dm",
                "D7",
                "E",
                "Em",
                "E7",
                "Fm",
                "F",
                "F7",
                "Gm",
                "G",
                "G7",
                "A",
                "Am",
                "A7",
                "Bm",
                "B",
                "B7"
        });
    }

    // key 颜色值
    public static List getKeyColors() {
        return keyColors;
    }

    public static List<Integer> getLevelDrawables() {
        return levelDrawables;
    }

    public final List getChordTypes() {
        // Chord type suffixes. A suffix's position is the type index stored in G1Chord, with major
        // M at 0. A fresh list is built per call.
        return CollectionsKt.mutableListOf(new String[]{"M", "m", "maj7", "m7", "add9", "m9", "aug", "dim", "dim7", "7", "9", "sus2", "sus4", "6"});
    }


    private static List colorsFromResources(List<Integer> colorResIds) {
        // Sizes the list from the input and resolves each id through the application context,
        // keeping input order.
        ArrayList colors = new ArrayList(CollectionsKt.collectionSizeOrDefault(colorResIds, 10));
        for (Integer resId : colorResIds) {
            colors.add(ContextCompat.getColor(DonnerApplication.Companion.getApplication(), resId.intValue()));
        }
        return colors;
    }

    public static  int levelFromIndex(int index) {
        // Maps the 21 KEY_COLOR_HEX entries to seven levels, three at a time; 14 gives 4, and
        // anything outside 0–20 gives -1.
        return (index>=0 && index<21) ? index / 3 : -1;
    }

    // 和弦根音在音名列表中的索引，无效时为 -1
    public static int indexOfChord(String note, String accidental) {
        int result;
        // A flat is turned into its sharp name first, so E with ♭ gives D♯, index 3.
        if (!TextUtils.isEmpty(note)) {
            Intrinsics.checkNotNull(note);
            String chordName = normalizeRoot(note, accidental);
            result = getNoteNames().indexOf(chordName);
        } else {
            result = -1;
        }
        return result;
    }


    public static G1Chord parseChord(String chordName) {
        // Empty or null names give null. A first character outside noteNames, such as a lowercase
        // letter, gives root -1 and forces type -1. A suffix not in getChordTypes, including none
        // at all, falls back to M. G parses to (7, 0) and A♭m7 to (8, 3).
        if (TextUtils.isEmpty(chordName)) {
            return null;
        } else {
            Intrinsics.checkNotNull(chordName);
            // Only a sharp or flat right after the letter counts as part of the root; the suffix
            // is then taken from index 2.
            boolean hasSharp = chordName.startsWith("♯", 1);
            boolean hasFlat = chordName.startsWith("♭", 1);
            byte rootIndex;
            if (!hasSharp && !hasFlat) {
                rootIndex = (byte)getNoteNames().indexOf(String.valueOf(chordName.charAt(0)));
            } else {
                String rootLetter = chordName.substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(rootLetter, "substring(...)");
                String accidental = chordName.substring(1, 2);
                Intrinsics.checkNotNullExpressionValue(accidental, "substring(...)");
                rootIndex = (byte)getNoteNames().indexOf(normalizeRoot(rootLetter, accidental));
            }

            byte typeIndex;
            if (hasSharp || hasFlat) {
                typeIndex = (byte)INSTANCE.getChordTypes().indexOf(chordName.substring(2, chordName.length()));
            } else {
                typeIndex = (byte)INSTANCE.getChordTypes().indexOf(chordName.substring(1, chordName.length()));
            }

            byte typeIndex1;
            if (rootIndex < 0) {
                typeIndex1 = -1;
            } else if (typeIndex < 0) {
                typeIndex1 = (byte)INSTANCE.getChordTypes().indexOf("M");
            } else {
                typeIndex1 = typeIndex;
            }

            return new G1Chord(rootIndex, typeIndex1);
        }
    }

    public static G1Chord toG1Chord(ChordLyricChar.SheetChord sheetChord) {
        // Null input gives null. A null note becomes empty and a null type becomes M. Unlike
        // parseChord, an unknown root or type is stored as -1 without fallback, and an unknown
        // root leaves the type as found.
        if (sheetChord == null) {
            return null;
        } else {
            ChordTheory theory = INSTANCE;
            String note = sheetChord.getNote();
            if (note == null) {
                note = "";
            }
            String chordName = theory.normalizeRoot(note, sheetChord.getAccidental());
            byte rootIndex = (byte)noteNames.indexOf(chordName);
            String chordType = sheetChord.getChordType();
            if (chordType == null) {
                chordType = "M";
            }
            return new G1Chord(rootIndex,
                    (byte)theory.getChordTypes().indexOf(chordType));
        }
    }

    public static String normalizeRoot(String root, String accidental) {
        // A flat becomes the sharp of the letter below, wrapping from C to the last letter: D♭
        // gives C♯ and C♭ gives B♯. Any other accidental is appended unchanged, and a null one
        // leaves the bare root.
        Intrinsics.checkNotNullParameter(root, "root");
        List notes = diatonicNotes;
        int baseIndex = notes.indexOf(root);
        if (Intrinsics.areEqual(accidental, "♭")) {
            int prevIndex = baseIndex - 1;
            if (prevIndex < 0) {
                prevIndex += notes.size();
            }
            return notes.get(prevIndex) + "♯";
        }
        return root + (accidental != null ? accidental : "");
    }

    public final boolean isSharpKey(String key) {
        // Exact string match on these five letters; any other key, including sharped names such as
        // F♯, gives false.
        Intrinsics.checkNotNullParameter(key, "key");
        switch (key) {
            case "A":
            case "E":
            case "B":
            case "D":
            case "G":
                return true;
            default:
                return false;
        }
    }

    public final boolean isFlatKey(String key) {
        // Exact string match on these five letters; every other key string gives false.
        Intrinsics.checkNotNullParameter(key, "key");
        switch (key) {
            case "C":
            case "D":
            case "F":
            case "A":
            case "G":
                return true;
            default:
                return false;
        }
    }

}
