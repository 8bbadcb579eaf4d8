/*
 * Turns a chord name into piano key indices for primary and secondary notes. The difficulty level
 * picks a chord catalog, and the chord root is transposed relative to an original key. The
 * matching catalog entry is found by its name with accidentals removed, and each of its notes
 * becomes a key index (A0 is 0), shifted one semitone for a sharp or flat root. getChordLights
 * resolves the level through getLevelChords and delegates to buildChordLights, which calls
 * getNoteIndex for every note. The current level lives in a static field that is read from
 * preferences when the class loads and saved back by setPressKeyLevel.
 */
package chords;

import android.content.Context;

import com.garlavio.doriff.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import app.config.AppPreferences;

import app.settings.ChordPitches;

import chord.theory.ChordTheory;

import kotlin.Pair;

public final class ChordLevelHelper {

    /**
     * Shared singleton; the class keeps no per-instance state, since the level is held in a static
     * field.
     */
    public static final ChordLevelHelper instance = new ChordLevelHelper();

    /**
     * Read once at class initialisation and defaults to 0; because it is static, setPressKeyLevel
     * changes it for every caller.
     */
    public static int pressKeyLevel = AppPreferences.instance.getStore().getInt("press_key_level",0);



    public int getPressKeyLevel() {
        return pressKeyLevel;
    }

    public static final int levelCount = 8;

    /**
     * Levels 1 to 4 each select their own catalog, while 0 and any other value, negatives
     * included, fall back to ChordCatalog. A new catalog object is created on every call.
     */
    public List<ChordPitches> getLevelChords(int level) {
        List levelLightInfoList;
        switch (level) {
            case 1:
                levelLightInfoList = new ChordCatalog2().buildChords();
                break;
            case 2:
                levelLightInfoList = new ChordLibrary().buildChords();
                break;
            case 3:
                levelLightInfoList = new ChordCatalog3().getChords();
                break;
            case 4:
                levelLightInfoList = new ChordCatalog4().getChords();
                break;
            case 0:
            default:
                levelLightInfoList = new ChordCatalog().getChords();
                break;
        }
        return levelLightInfoList;
    }

    /**
     * Uses the same level mapping as getLevelChords, so any level outside 1..4 gets the first
     * difficulty text; a null context throws before any lookup.
     */
    public  String getLevelDifficultyText(Context context, int level) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string;
        switch (level) {
            case 1:
                string = context.getString(R.string.level_difficulty2_2);
                break;
            case 2:
                string = context.getString(R.string.level_difficulty2_3);
                break;
            case 3:
                string = context.getString(R.string.level_difficulty2_4);
                break;
            case 4:
                string = context.getString(R.string.level_difficulty2_5);
                break;
            case 0:
            default:
                string = context.getString(R.string.level_difficulty2_1);
                break;
        }
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }



    /**
     * Resolves the level to its catalog and delegates the work; a null argument throws before the
     * catalog is built.
     */
    public final Pair<List<Integer>, List<Integer>> getChordLights(String chordName, String originalRoot, int level) {

        Intrinsics.checkNotNullParameter(chordName, "chordName");
        Intrinsics.checkNotNullParameter(originalRoot, "originalRoot");
        List<ChordPitches> levelLightInfoList = getLevelChords(level);

        return buildChordLights(chordName, originalRoot, levelLightInfoList);

    }

    public final Pair<List<Integer>, List<Integer>> buildChordLights(String chordName, String originalRoot, List<ChordPitches> levelLightInfoList) {

        Intrinsics.checkNotNullParameter(chordName, "chordName");
        Intrinsics.checkNotNullParameter(originalRoot, "originalRoot");
        Intrinsics.checkNotNullParameter(levelLightInfoList, "levelLightInfoList");

        List<String> names = ChordTheory.INSTANCE.getNoteNames();

        // 这个是原始调代码中的位置
        int num = names.indexOf(originalRoot);

        // Sharp and flat are tested only right after the root letter.
        boolean isSharpUp = chordName.startsWith("\u266f", 1);
        boolean isBemolDown2 = chordName.startsWith("\u266d", 1);

        // 这个是注音文本中的根音调代码中的位置
        int position = names.indexOf(isSharpUp ? StringsKt.take(chordName, 2) : StringsKt.take(chordName,1)) - (isBemolDown2 ? 1 :  0);
        // If the two-character sharp name is not in names, the sharp is applied as the letter's
        // index plus one; a flat uses the letter's index minus one; a bare letter that is not
        // found throws through sneakyThrow.
        if (position < 0) {
            if (isSharpUp) {
                position = names.indexOf(StringsKt.take(chordName, 1) ) + 1;
            } else if (isBemolDown2) {
                position = names.indexOf(StringsKt.take(chordName, 1) ) - 1;
            } else {
                throw sneakyThrow(new Exception("查找不到对应下标"));
            }
        }
        // Wraps the index into 0..11, so -1 becomes 11. The root is then shifted down by the
        // original root's index: position 5 with num 2 selects names[3].
        if (position < 0 || position >= 12) {
            position += 12;
            position %= 12;
        }

        // 取出下标，即根音
        String rootNoteName = names.get((position - num + names.size()) % names.size());
        String prefix = "";

        // prefix is the chord suffix after the root letter and its accidental, such as "m7"; a
        // bare root leaves it empty.
        if (isSharpUp || isBemolDown2) {
            if (chordName.length() > 2) {
                prefix = chordName.substring(2, chordName.length());
            }
        } else if (chordName.length() > 1) {
            prefix = chordName.substring(1, chordName.length());
        }

        String rootNote = rootNoteName + prefix;
        // isEnd looks for a sharp in the whole transposed name, suffix included, while isMiddle
        // looks for a flat only in the transposed root. Together they set the semitone shift
        // applied to every note below, and a sharp takes precedence.
        boolean isEnd = StringsKt.contains(rootNote, "\u266f", false);
        boolean isMiddle = StringsKt.contains(rootNoteName, "\u266d", false);

        // The sharp sign and a flat on the root are stripped, so catalog entries are matched by name without them.
        String chordIndex = StringsKt.replace(StringsKt.replace(rootNoteName, "\u266d", "", false) + prefix, "\u266f", "", false);
        // Linear search for the first catalog entry whose name equals chordIndex.
        Object obj = null;
        Iterator<ChordPitches> it = levelLightInfoList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ChordPitches pitch = it.next();
            if (Intrinsics.areEqual(((ChordPitches) pitch).getChordName(), chordIndex)) {
                obj = pitch;
                break;
            }
        }
        ChordPitches chordPitches = (ChordPitches) obj;
        // An unmatched name falls back to the first catalog entry, and an empty catalog makes
        // get(0) throw IndexOutOfBoundsException.
        if (chordPitches == null) {
            chordPitches = (ChordPitches) levelLightInfoList.get(0);
        }
        ChordPitches levelInfo = chordPitches;

        // 开始查找和弦中所有音的位置
        List collection = new ArrayList();

        // Each note name becomes a key index, moved up one for a sharp root or down one for a flat
        // root; a null note list yields an empty list.
        List<String> ns = levelInfo.getPrimaryNotes();
        if (ns != null) {
            for (String hand : ns) {
                // 开始查找和弦中所有音的位置
                int pitch = getNoteIndex(hand);
                if (isEnd) {
                    pitch++;
                } else if (isMiddle) {
                    pitch--;
                }
                collection.add(pitch);
            }
        }

        List collection2 = new ArrayList();
        List<String> ns2 = levelInfo.getSecondaryNotes();
        if (ns2 != null) {
            for (String hand : ns2) {
                // 开始查找和弦中所有音的位置
                int pitch = getNoteIndex(hand);
                if (isEnd) {
                    pitch ++;
                } else if (isMiddle) {
                    pitch--;
                }
                collection2.add(pitch);
            }
        }
        // The first list holds the primary notes' keys and the second the secondary notes' keys,
        // each in catalog order.
        return new Pair(collection,collection2);
    }

    /**
     * Counts semitones from A0: 12 per octave minus 9 gives that octave's C, then the accidental
     * and the letter offset are added. For example, "E♭4" gives 48 - 9 - 1 + 4 = 42, and "A0"
     * gives 0 - 9 + 9 = 0. The octave is read from the last character, so it must be a single
     * digit, and a non-digit throws.
     */
    public final int getNoteIndex(String noteName) {

        // 按八度计算琴键序号，A0 为 0
        char octaveChar = StringsKt.last(noteName);
        int octave = CharsKt.digitToInt(octaveChar);
        int value = 12 * octave - 9 + (StringsKt.contains(noteName, "\u266d", false) ? -1 : (StringsKt.contains(noteName, "\u266f", false) ? 1 :  0));

        // Letters are tested in the order D, E, F, G, A, B, and only the first match counts; C
        // matches none and adds 0.
        if (StringsKt.contains(noteName, "D", false)) {
            value += 2;
        } else if (StringsKt.contains(noteName, "E", false)) {
            value += 4;
        } else if (StringsKt.contains(noteName, "F", false)) {
            value += 5;
        } else if (StringsKt.contains(noteName, "G", false)) {
            value += 7;
        } else if (StringsKt.contains(noteName, "A", false)) {
            value += 9;
        } else if (StringsKt.contains(noteName, "B", false)) {
            value += 11;
        }

        return value;
    }

    /**
     * Updates the shared static level and stores it under "press_key_level", so the next class
     * load reads it back.
     */
    public final void setPressKeyLevel(int cl) {
        pressKeyLevel = cl;
        AppPreferences.instance.getStore().putInt("press_key_level",pressKeyLevel);
    }

    // 不声明受检异常而抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape without a throws clause at the call
        // site. Callers write throw sneakyThrow(...) so the compiler treats that branch as ending.
        throw (T) thrown;
    }
}
