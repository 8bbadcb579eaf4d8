/*
 * Supplies the app's fixed music tables: the twelve note spellings, the notes at each interval of
 * every key, the triads of every major key, colors and labels for each interval and note, and a
 * 126-slot grid of notes. The maps, the sample colors and the grid all name notes with the
 * spellings in noteNames, so a spelling changed in one table must change in every one of them. The
 * maps are built once when the class loads and are shared by all callers. getIntonationColors,
 * getSampleColors and getLordazoNotes build new arrays on each call, and only getIntonationColors
 * needs a Context, to read its labels.
 */
package app.config;

import android.content.Context;

import com.garlavio.data.LordazoChord;
import com.garlavio.data.LordazoNote;
import com.garlavio.data.Intonation;
import com.garlavio.data.SampleColor;
import com.garlavio.data.SampleIntonationColor;
import com.garlavio.doriff.R;

import kotlin.Pair;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class LordazoData {

    /**
     * The class has no instance fields and declares no constructor, so this object holds no state;
     * everything is reached through the static members.
     */
    public static final LordazoData instance = new LordazoData();
    /**
     * Twelve pitch classes from C in semitone order. The same spellings, with the sharp and flat
     * joined by a slash, are used as keys in intonationMap and chordMap and as names in
     * getSampleColors and getLordazoNotes. A lookup with any other spelling, such as "Db"
     * alone, will not match.
     */
    public static final String[] noteNames = {"C", "C#/Db", "D", "D#/Eb", "E", "F", "F#/Gb", "G", "G#/Ab", "A", "A#/Bb", "B"};
    // Per root note: the note at each interval, in the same order as getIntonationColors.
    public static final Map intonationMap = MapsKt.mapOf(new Pair[]{
            new Pair("C",
                    new Intonation("C", "C", "D", "D#/Eb", "E", "F", "G", "B", "A#/Bb")),
            new Pair("C#/Db",
                    new Intonation("C#/Db", "C#/Db", "D#/Eb", "E", "F", "F#/Gb", "G#/Ab", "C", "B")),
            new Pair("D",
                    new Intonation("D", "D", "E", "F", "F#/Gb", "G", "A", "C#/Db", "C")),
            new Pair("D#/Eb",
                    new Intonation("D#/Eb", "D#/Eb", "F", "F#/Gb", "G", "G#/Ab", "A#/Bb", "D", "C#/Db")),
            new Pair("E",
                    new Intonation("E", "E", "F#/Gb", "G", "G#/Ab", "A", "B", "D#/Eb", "D")),
            new Pair("F",
                    new Intonation("F", "F", "G", "G#/Ab", "A", "A#/Bb", "C", "E", "D#/Eb")),
            new Pair("F#/Gb",
                    new Intonation("F#/Gb", "F#/Gb", "G#/Ab", "A", "A#/Bb", "B", "C#/Db", "F", "E")),
            new Pair("G",
                    new Intonation("G", "G", "A", "A#/Bb", "B", "C", "D", "F#/Gb", "F")),
            new Pair("G#/Ab",
                    new Intonation("G#/Ab", "G#/Ab", "A#/Bb", "B", "C", "C#/Db", "D#/Eb", "G", "F#/Gb")),
            new Pair("A", new Intonation("A", "A", "B", "C", "C#/Db", "D", "E", "G#/Ab", "G")),
            new Pair("A#/Bb",
                    new Intonation("A#/Bb", "A#/Bb", "C", "C#/Db", "D", "D#/Eb", "F", "A", "G#/Ab")),
            new Pair("B", new Intonation("B", "B", "C#/Db", "D", "D#/Eb", "E", "F#/Gb", "A#/Bb", "A"))});
    // Per major key: the triads of its seven scale degrees.
    public static final Map chordMap = MapsKt.mapOf(new Pair[]{
            new Pair("C", new LordazoChord("C", new LordazoChord.Note[]{new LordazoChord.Note("C", "E", "G"), new LordazoChord.Note("D", "F", "A"), new LordazoChord.Note("E", "G", "B"), new LordazoChord.Note("F", "A", "C"), new LordazoChord.Note("G", "B", "D"), new LordazoChord.Note("A", "C", "E"), new LordazoChord.Note("B", "D", "F")})),
            new Pair("C#/Db", new LordazoChord("C#/Db", new LordazoChord.Note[]{new LordazoChord.Note("C#/Db", "F", "G#/Ab"), new LordazoChord.Note("D#/Eb", "F#/Gb", "A#/Bb"), new LordazoChord.Note("F", "G#/Ab", "C"), new LordazoChord.Note("F#/Gb", "A#/Bb", "C#/Db"), new LordazoChord.Note("G#/Ab", "C", "D#/Eb"), new LordazoChord.Note("A#/Bb", "C#/Db", "F"), new LordazoChord.Note("C", "D#/Eb", "F#/Gb")})),
            new Pair("D", new LordazoChord("D", new LordazoChord.Note[]{new LordazoChord.Note("D", "F#/Gb", "A"), new LordazoChord.Note("E", "G", "B"), new LordazoChord.Note("F#/Gb", "A", "C#/Db"), new LordazoChord.Note("G", "B", "D"), new LordazoChord.Note("A", "C#/Db", "E"), new LordazoChord.Note("B", "D", "F#/Gb"), new LordazoChord.Note("C#/Db", "E", "G")})),
            new Pair("D#/Eb", new LordazoChord("D#/Eb", new LordazoChord.Note[]{new LordazoChord.Note("D#/Eb", "G", "A#/Bb"), new LordazoChord.Note("F", "G#/Ab", "C"), new LordazoChord.Note("G", "A#/Bb", "D"), new LordazoChord.Note("G#/Ab", "C", "D#/Eb"), new LordazoChord.Note("A#/Bb", "D", "F"), new LordazoChord.Note("C", "D#/Eb", "G"), new LordazoChord.Note("D", "F", "G#/Ab")})),
            new Pair("E", new LordazoChord("E", new LordazoChord.Note[]{new LordazoChord.Note("E", "G#/Ab", "B"), new LordazoChord.Note("F#/Gb", "A", "C#/Db"), new LordazoChord.Note("G#/Ab", "B", "D#/Eb"), new LordazoChord.Note("A", "C#/Db", "E"), new LordazoChord.Note("B", "D#/Eb", "F#/Gb"), new LordazoChord.Note("C#/Db", "E", "G#/Ab"), new LordazoChord.Note("D#/Eb", "F#/Gb", "A")})),
            new Pair("F", new LordazoChord("F", new LordazoChord.Note[]{new LordazoChord.Note("F", "A", "C"), new LordazoChord.Note("G", "A#/Bb", "D"), new LordazoChord.Note("A", "C", "E"), new LordazoChord.Note("A#/Bb", "D", "F"), new LordazoChord.Note("C", "E", "G"), new LordazoChord.Note("D", "F", "A"), new LordazoChord.Note("E", "G", "A#/Bb")})),
            new Pair("F#/Gb", new LordazoChord("F#/Gb", new LordazoChord.Note[]{new LordazoChord.Note("F#/Gb", "A#/Bb", "C#/Db"), new LordazoChord.Note("G#/Ab", "B", "D#/Eb"), new LordazoChord.Note("A#/Bb", "C#/Db", "F"), new LordazoChord.Note("B", "D#/Eb", "F#/Gb"), new LordazoChord.Note("C#/Db", "F", "G#/Ab"), new LordazoChord.Note("D#/Eb", "F#/Gb", "A#/Bb"), new LordazoChord.Note("F", "G#/Ab", "B")})),
            new Pair("G", new LordazoChord("G", new LordazoChord.Note[]{new LordazoChord.Note("G", "B", "D"), new LordazoChord.Note("A", "C", "E"), new LordazoChord.Note("B", "D", "F#/Gb"), new LordazoChord.Note("C", "E", "G"), new LordazoChord.Note("D", "F#/Gb", "A"), new LordazoChord.Note("E", "G", "B"), new LordazoChord.Note("F#/Gb", "A", "C")})),
            new Pair("G#/Ab", new LordazoChord("G#/Ab", new LordazoChord.Note[]{new LordazoChord.Note("G#/Ab", "C", "D#/Eb"), new LordazoChord.Note("A#/Bb", "C#/Db", "F"), new LordazoChord.Note("C", "D#/Eb", "G"), new LordazoChord.Note("C#/Db", "F", "G#/Ab"), new LordazoChord.Note("D#/Eb", "G", "A#/Bb"), new LordazoChord.Note("F", "G#/Ab", "C"), new LordazoChord.Note("G", "A#/Bb", "C#/Db")})),
            new Pair("A", new LordazoChord("A", new LordazoChord.Note[]{new LordazoChord.Note("A", "C#/Db", "E"), new LordazoChord.Note("B", "D", "F#/Gb"), new LordazoChord.Note("C#/Db", "E", "G#/Ab"), new LordazoChord.Note("D", "F#/Gb", "A"), new LordazoChord.Note("E", "G#/Ab", "B"), new LordazoChord.Note("F#/Gb", "A", "C#/Db"), new LordazoChord.Note("G#/Ab", "B", "D")})),
            new Pair("A#/Bb", new LordazoChord("A#/Bb", new LordazoChord.Note[]{new LordazoChord.Note("A#/Bb", "D", "F"), new LordazoChord.Note("C", "D#/Eb", "G"), new LordazoChord.Note("D", "F", "A"), new LordazoChord.Note("D#/Eb", "G", "A#/Bb"), new LordazoChord.Note("F", "A", "C"), new LordazoChord.Note("G", "A#/Bb", "D"), new LordazoChord.Note("A", "C", "D#/Eb")})),
            new Pair("B", new LordazoChord("B", new LordazoChord.Note[]{new LordazoChord.Note("B", "D#/Eb", "F#/Gb"), new LordazoChord.Note("C#/Db", "E", "G#/Ab"), new LordazoChord.Note("D#/Eb", "F#/Gb", "A#/Bb"), new LordazoChord.Note("E", "G#/Ab", "B"), new LordazoChord.Note("F#/Gb", "A#/Bb", "C#/Db"), new LordazoChord.Note("G#/Ab", "B", "D#/Eb"), new LordazoChord.Note("A#/Bb", "C#/Db", "E")}))});
    /**
     * Equals the length of the array getIntonationColors returns, whose indices run 0 to 7;
     * getSampleColors returns twelve entries, not this many.
     */
    public static final int colorCount = 8;

    /**
     * Returns the shared noteNames array itself, so writing into the result changes it for every
     * other caller and for code that reads noteNames directly.
     */
    public static String[] getNoteNames() {
        return noteNames;
    }

    /**
     * Each value is an Intonation of nine spellings: the key itself, then the notes at root, major
     * second, minor third, major third, perfect fourth, perfect fifth, major seventh and minor
     * seventh, matching indices 0 to 7 of getIntonationColors. For example, get("G") yields G,
     * then G, A, A#/Bb, B, C, D, F#/Gb, F, so the perfect fifth at index 5 is D. A key spelled any
     * other way, such as "Ab", gets null back from get.
     */
    public static Map<String, Intonation> getIntonationMap() {
        // intonationMap is declared as a raw Map, so this return is an unchecked conversion; the
        // String and Intonation types hold only because every pair built above has a String key
        // and an Intonation value.
        return intonationMap;
    }

    /**
     * Each LordazoChord holds seven three-note entries for its key, starting with the triad on
     * the key note itself. For the key "C" the first is C, E, G and the last is B, D, F.
     */
    public static Map getChordMap() {
        // The seven triads of a key start on the notes of its major scale. For key D the roots are
        // D, E, F#/Gb, G, A, B, C#/Db; all of them but B also appear in intonationMap's entry for
        // D, which has no sixth.
        return chordMap;
    }

    /**
     * Builds eight entries in interval order, each with a label from the Context's string
     * resources, two color values and an index equal to its position in the array. These indices
     * line up with the eight notes that follow the key in each Intonation of intonationMap. The
     * color pairs repeat those of the first eight entries of getSampleColors: the entry at index i
     * uses the same two values as the note noteNames[i], so the perfect fifth at 5 shares the pair
     * of F. Editing one list does not change the other.
     */
    public static SampleIntonationColor[] getIntonationColors(Context context) {
        // getString reads the text for the Context's current configuration, so the labels follow
        // its language; new objects are built on every call.
        String rootLabel = context.getString(R.string.intonation_root);
        Integer rootColor = Integer.valueOf(16768000);
        Integer rootAltColor = Integer.valueOf(14148352);
        // Index 0 pairs with the root, which in every Intonation repeats the key name, for example
        // C for key C.
        SampleIntonationColor root = new SampleIntonationColor(rootLabel, rootColor, rootAltColor, 0);
        String majorSecondLabel = context.getString(R.string.major_second);
        SampleIntonationColor majorSecond = new SampleIntonationColor(majorSecondLabel, Integer.valueOf(16716800), Integer.valueOf(15336503), 1);
        String minorThirdLabel = context.getString(R.string.minor_third);
        Integer minorThirdColor = Integer.valueOf(16737280);
        Integer minorThirdAltColor = Integer.valueOf(16755968);
        SampleIntonationColor minorThird = new SampleIntonationColor(minorThirdLabel, minorThirdColor, minorThirdAltColor, 2);
        String majorThirdLabel = context.getString(R.string.major_third);
        Integer majorThirdColor = Integer.valueOf(11992832);
        Integer majorThirdAltColor = Integer.valueOf(10016092);
        SampleIntonationColor majorThird = new SampleIntonationColor(majorThirdLabel, majorThirdColor, majorThirdAltColor, 3);
        // Index 4 pairs with the sixth argument of each Intonation, for example F for key C and C
        // for key G.
        String perfectFourthLabel = context.getString(R.string.perfect_forth);
        Integer perfectFourthColor = Integer.valueOf(6160374);
        Integer perfectFourthAltColor = Integer.valueOf(5683174);
        SampleIntonationColor perfectFourth = new SampleIntonationColor(perfectFourthLabel, perfectFourthColor, perfectFourthAltColor, 4);
        String perfectFifthLabel = context.getString(R.string.perfect_fifth);
        Integer perfectFifthColor = Integer.valueOf(32868);
        Integer perfectFifthAltColor = Integer.valueOf(49891);
        SampleIntonationColor perfectFifth = new SampleIntonationColor(perfectFifthLabel, perfectFifthColor, perfectFifthAltColor, 5);
        // The major seventh takes index 6 and the minor seventh 7, the same order the two sevenths
        // take in each Intonation: for key C, B and then A#/Bb.
        String majorSeventhLabel = context.getString(R.string.major_seventh);
        Integer majorSeventhColor = Integer.valueOf(1376020);
        Integer majorSeventhAltColor = Integer.valueOf(50576);
        SampleIntonationColor majorSeventh = new SampleIntonationColor(majorSeventhLabel, majorSeventhColor, majorSeventhAltColor, 6);
        String minorSeventhLabel = context.getString(R.string.minor_seventh);
        Integer minorSeventhColor = Integer.valueOf(10488063);
        Integer minorSeventhAltColor = Integer.valueOf(6763194);
        // The array lists the entries in index order 0 to 7, so each entry's position and its
        // stored index agree; reordering the array without changing the indices would break that.
        return new SampleIntonationColor[]{root, majorSecond, minorThird, majorThird, perfectFourth, perfectFifth, majorSeventh, new SampleIntonationColor(minorSeventhLabel, minorSeventhColor, minorSeventhAltColor, 7)};
    }

    /**
     * Returns twelve entries, one per noteNames spelling and in the same order, each with a name
     * and two color values, in a new array on every call. Only the last four, G#/Ab through B,
     * have pairs that getIntonationColors does not also use.
     */
    public static SampleColor[] getSampleColors() {
        return new SampleColor[]{new SampleColor("C", 16768000, 14148352), new SampleColor("C#/Db", 16716800, 15336503), new SampleColor("D", 16737280, 16755968), new SampleColor("D#/Eb", 11992832, 10016092), new SampleColor("E", 6160374, 5683174), new SampleColor("F", 32868, 49891), new SampleColor("F#/Gb", 1376020, 50576), new SampleColor("G", 10488063, 6763194), new SampleColor("G#/Ab", 10495, 26566), new SampleColor("A", 6566655, 6181831), new SampleColor("A#/Bb", 16777215, 12503785), new SampleColor("B", 16711780, 15679664)};
    }

    // Six rows of 21 slots each; every row starts with an empty slot.
    public static LordazoNote[] getLordazoNotes() {
        // In every entry the second argument equals its position in the returned array, and every
        // entry passes 12 and the same three nulls, so only the name and position differ; slot 0
        // has an empty name.
        LordazoNote other = new LordazoNote("", 0, null, null, 12, null);
        // Row 0 climbs one semitone per slot, from F at slot 1 to C at slot 20, wrapping from B
        // back to C at slot 8.
        LordazoNote other2 = new LordazoNote("F", 1, null, null, 12, null);
        LordazoNote other3 = new LordazoNote("F#/Gb", 2, null, null, 12, null);
        LordazoNote other4 = new LordazoNote("G", 3, null, null, 12, null);
        LordazoNote other5 = new LordazoNote("G#/Ab", 4, null, null, 12, null);
        LordazoNote other6 = new LordazoNote("A", 5, null, null, 12, null);
        LordazoNote other7 = new LordazoNote("A#/Bb", 6, null, null, 12, null);
        LordazoNote other8 = new LordazoNote("B", 7, null, null, 12, null);
        LordazoNote other9 = new LordazoNote("C", 8, null, null, 12, null);
        LordazoNote other10 = new LordazoNote("C#/Db", 9, null, null, 12, null);
        LordazoNote other11 = new LordazoNote("D", 10, null, null, 12, null);
        LordazoNote other12 = new LordazoNote("D#/Eb", 11, null, null, 12, null);
        LordazoNote other13 = new LordazoNote("E", 12, null, null, 12, null);
        LordazoNote other14 = new LordazoNote("F", 13, null, null, 12, null);
        LordazoNote other15 = new LordazoNote("F#/Gb", 14, null, null, 12, null);
        LordazoNote other16 = new LordazoNote("G", 15, null, null, 12, null);
        LordazoNote other17 = new LordazoNote("G#/Ab", 16, null, null, 12, null);
        LordazoNote other18 = new LordazoNote("A", 17, null, null, 12, null);
        LordazoNote other19 = new LordazoNote("A#/Bb", 18, null, null, 12, null);
        LordazoNote other20 = new LordazoNote("B", 19, null, null, 12, null);
        // Slot i sits in row i / 21 and column i % 21. Column 0 is the empty slot, and a column c
        // from 1 to 20 lies c - 1 semitones above the row's first note. Rows 0 to 5 start at F, C,
        // G#/Ab, D#/Eb, A#/Bb and F. Each row starts on the note that ended the row before it,
        // except row 2, which starts one semitone above the G that ends row 1. Example: slot 64 is
        // row 3, column 1, so D#/Eb; slot 47 is row 2, column 5, four semitones above G#/Ab, so C.
        return new LordazoNote[]{other, other2, other3, other4, other5, other6, other7, other8, other9, other10, other11, other12, other13, other14, other15, other16, other17, other18, other19, other20, new LordazoNote("C", 20, null, null, 12, null), new LordazoNote("", 21, null, null, 12, null), new LordazoNote("C", 22, null, null, 12, null), new LordazoNote("C#/Db", 23, null, null, 12, null), new LordazoNote("D", 24, null, null, 12, null), new LordazoNote("D#/Eb", 25, null, null, 12, null), new LordazoNote("E", 26, null, null, 12, null), new LordazoNote("F", 27, null, null, 12, null), new LordazoNote("F#/Gb", 28, null, null, 12, null), new LordazoNote("G", 29, null, null, 12, null), new LordazoNote("G#/Ab", 30, null, null, 12, null), new LordazoNote("A", 31, null, null, 12, null), new LordazoNote("A#/Bb", 32, null, null, 12, null), new LordazoNote("B", 33, null, null, 12, null), new LordazoNote("C", 34, null, null, 12, null), new LordazoNote("C#/Db", 35, null, null, 12, null), new LordazoNote("D", 36, null, null, 12, null), new LordazoNote("D#/Eb", 37, null, null, 12, null), new LordazoNote("E", 38, null, null, 12, null), new LordazoNote("F", 39, null, null, 12, null), new LordazoNote("F#/Gb", 40, null, null, 12, null), new LordazoNote("G", 41, null, null, 12, null), new LordazoNote("", 42, null, null, 12, null), new LordazoNote("G#/Ab", 43, null, null, 12, null), new LordazoNote("A", 44, null, null, 12, null), new LordazoNote("A#/Bb", 45, null, null, 12, null), new LordazoNote("B", 46, null, null, 12, null), new LordazoNote("C", 47, null, null, 12, null), new LordazoNote("C#/Db", 48, null, null, 12, null), new LordazoNote("D", 49, null, null, 12, null), new LordazoNote("D#/Eb", 50, null, null, 12, null), new LordazoNote("E", 51, null, null, 12, null), new LordazoNote("F", 52, null, null, 12, null), new LordazoNote("F#/Gb", 53, null, null, 12, null), new LordazoNote("G", 54, null, null, 12, null), new LordazoNote("G#/Ab", 55, null, null, 12, null), new LordazoNote("A", 56, null, null, 12, null), new LordazoNote("A#/Bb", 57, null, null, 12, null), new LordazoNote("B", 58, null, null, 12, null), new LordazoNote("C", 59, null, null, 12, null), new LordazoNote("C#/Db", 60, null, null, 12, null), new LordazoNote("D", 61, null, null, 12, null), new LordazoNote("D#/Eb", 62, null, null, 12, null), new LordazoNote("", 63, null, null, 12, null), new LordazoNote("D#/Eb", 64, null, null, 12, null), new LordazoNote("E", 65, null, null, 12, null), new LordazoNote("F", 66, null, null, 12, null), new LordazoNote("F#/Gb", 67, null, null, 12, null), new LordazoNote("G", 68, null, null, 12, null), new LordazoNote("G#/Ab", 69, null, null, 12, null), new LordazoNote("A", 70, null, null, 12, null), new LordazoNote("A#/Bb", 71, null, null, 12, null), new LordazoNote("B", 72, null, null, 12, null), new LordazoNote("C", 73, null, null, 12, null), new LordazoNote("C#/Db", 74, null, null, 12, null), new LordazoNote("D", 75, null, null, 12, null), new LordazoNote("D#/Eb", 76, null, null, 12, null), new LordazoNote("E", 77, null, null, 12, null), new LordazoNote("F", 78, null, null, 12, null), new LordazoNote("F#/Gb", 79, null, null, 12, null), new LordazoNote("G", 80, null, null, 12, null), new LordazoNote("G#/Ab", 81, null, null, 12, null), new LordazoNote("A", 82, null, null, 12, null), new LordazoNote("A#/Bb", 83, null, null, 12, null), new LordazoNote("", 84, null, null, 12, null), new LordazoNote("A#/Bb", 85, null, null, 12, null), new LordazoNote("B", 86, null, null, 12, null), new LordazoNote("C", 87, null, null, 12, null), new LordazoNote("C#/Db", 88, null, null, 12, null), new LordazoNote("D", 89, null, null, 12, null), new LordazoNote("D#/Eb", 90, null, null, 12, null), new LordazoNote("E", 91, null, null, 12, null), new LordazoNote("F", 92, null, null, 12, null), new LordazoNote("F#/Gb", 93, null, null, 12, null), new LordazoNote("G", 94, null, null, 12, null), new LordazoNote("G#/Ab", 95, null, null, 12, null), new LordazoNote("A", 96, null, null, 12, null), new LordazoNote("A#/Bb", 97, null, null, 12, null), new LordazoNote("B", 98, null, null, 12, null), new LordazoNote("C", 99, null, null, 12, null), new LordazoNote("C#/Db", 100, null, null, 12, null), new LordazoNote("D", 101, null, null, 12, null), new LordazoNote("D#/Eb", 102, null, null, 12, null), new LordazoNote("E", 103, null, null, 12, null), new LordazoNote("F", 104, null, null, 12, null), new LordazoNote("", 105, null, null, 12, null), new LordazoNote("F", 106, null, null, 12, null), new LordazoNote("F#/Gb", 107, null, null, 12, null), new LordazoNote("G", 108, null, null, 12, null), new LordazoNote("G#/Ab", 109, null, null, 12, null), new LordazoNote("A", 110, null, null, 12, null), new LordazoNote("A#/Bb", 111, null, null, 12, null), new LordazoNote("B", 112, null, null, 12, null), new LordazoNote("C", 113, null, null, 12, null), new LordazoNote("C#/Db", 114, null, null, 12, null), new LordazoNote("D", 115, null, null, 12, null), new LordazoNote("D#/Eb", 116, null, null, 12, null), new LordazoNote("E", 117, null, null, 12, null), new LordazoNote("F", 118, null, null, 12, null), new LordazoNote("F#/Gb", 119, null, null, 12, null), new LordazoNote("G", 120, null, null, 12, null), new LordazoNote("G#/Ab", 121, null, null, 12, null), new LordazoNote("A", 122, null, null, 12, null), new LordazoNote("A#/Bb", 123, null, null, 12, null), new LordazoNote("B", 124, null, null, 12, null), new LordazoNote("C", 125, null, null, 12, null)};
    }
}
