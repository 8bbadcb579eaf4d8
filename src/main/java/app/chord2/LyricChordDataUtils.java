/*
 * Converts song sheets between Base64-wrapped JSON, plain text and lists of chord/lyric lines, and
 * works out the playback timing of their chars. Timing runs as prepareRenveVo → computeTicks →
 * layoutTicks → assignChordTicks → distributeTicks, which writes start and end ticks onto the
 * chars in place. buildChordList then copies the beat-counted chars into RenveVoItem entries on
 * the song, and computePlayTimes turns all of those ticks into milliseconds. Ticks assume 384 per
 * whole note, so a beat spans 384/denominator ticks. The class keeps no state of its own and only
 * changes the objects passed to it.
 */
package app.chord2;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;

import com.garlavio.data.ChordLyricChar;
import com.garlavio.data.ChordLyricLine;
import com.garlavio.data.RenveVoItem;
import com.garlavio.data.G1LineContentData;
import com.garlavio.data.G1Song;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import midi.TickConverter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import app.config.InputValidator;

public final class LyricChordDataUtils {

    /**
     * Shared instance for callers; the class has no fields, so every caller works on the same
     * stateless object.
     */
    public static final LyricChordDataUtils instance = new LyricChordDataUtils();

    /**
     * Reverses encodeContent: decodes Base64 text, parses the UTF-8 JSON with Gson and sets each
     * line's editCharIndex back to 0. Any failure, such as bad Base64 or malformed JSON, is logged
     * and gives null.
     */
    public final G1LineContentData decodeContent(String content) {
        try {
            // Flag 2 is Base64.NO_WRAP, the same flag encodeContent writes with.
            byte[] decoded = Base64.decode(content, 2);
            Gson json = new Gson();
            G1LineContentData data = (G1LineContentData) json.fromJson(new String(decoded, Charsets.UTF_8), G1LineContentData.class);
            if (data != null) {
                List<ChordLyricLine> list = data.getList();
                if (list != null) {
                    for (ChordLyricLine line : list) {
                        line.setEditCharIndex(0);
                    }
                }
            }
            return data;
        } catch (Exception e) {
            Log.e("LyricChordDataUtils", e.toString());
            return null;
        }
    }

    /**
     * Walks the lines from the given position, groups each chord (or beat-marked char) with the
     * plain chars that follow it and spreads the chord's beats over that group.
     */
    public final void assignChordTicks(List<? extends ChordLyricLine> lines, int lineIndex, int charIndex, int startBeat, int ticksPerBeat) {
        // A start line past the end does nothing, which also ends the recursion.
        if (lineIndex < lines.size()) {
            List<ChordLyricChar> segment = new ArrayList<>();
            int lineCount = lines.size();
            // Holds the index of the next marked char once one is found, or -1; it is passed as
            // the char index to the recursive call at the end.
            int nextCharIndex = -1;
            for (int current = lineIndex; current < lineCount; current++) {
                ChordLyricLine line = lines.get(current);
                int charCount = line.getList().size();
                int chordIndex = charIndex;
                // Finds the first char from chordIndex on that has a chord note or is flagged
                // shouldUseBeat; -1 means the line has none.
                while (true) {
                    if (chordIndex >= charCount) {
                        chordIndex = -1;
                        break;
                    }
                    ChordLyricChar chordLyricChar = line.getList().get(chordIndex);
                    ChordLyricChar.SheetChord chord = chordLyricChar.getChord();
                    if (!TextUtils.isEmpty(chord != null ? chord.getNote() : null) || chordLyricChar.getShouldUseBeat()) {
                        break;
                    }
                    chordIndex++;
                }
                // With no marked char left and this being the last line, the whole line is treated
                // as one segment and timed from its first char's beat.
                if (chordIndex < 0 && current == lines.size() - 1) {
                    distributeTicks(line.getList(), startBeat, ticksPerBeat);
                    line.getList().get(0).getBeat();
                    return;
                }
                if (chordIndex >= 0) {
                    segment.clear();
                    // The segment starts at the marked char, whose beat count is later spread
                    // across every char in the segment.
                    segment.add(line.getList().get(chordIndex));
                    chordIndex++;
                    int lineSize = line.getList().size();
                    for (; chordIndex < lineSize; chordIndex++) {
                        ChordLyricChar chordLyricChar = line.getList().get(chordIndex);
                        ChordLyricChar.SheetChord chord = chordLyricChar.getChord();
                        if (!TextUtils.isEmpty(chord != null ? chord.getNote() : null) || chordLyricChar.getShouldUseBeat()) {
                            nextCharIndex = chordIndex;
                            break;
                        }
                        segment.add(chordLyricChar);
                    }
                    // The next marked char is in the same line, so this segment is closed and its
                    // beats are added to startBeat. For example, a chord of beat 2 at startBeat 4
                    // moves the next segment to start at beat 6.
                    if (nextCharIndex > 0) {
                        distributeTicks(segment, startBeat, ticksPerBeat);
                        startBeat += segment.get(0).getBeat();
                        break;
                    }
                    if (nextCharIndex == -1) {
                        if (current == lines.size() - 1) {
                            distributeTicks(segment, startBeat, ticksPerBeat);
                            segment.get(0).getBeat();
                            return;
                        }
                        // The segment continues into the following lines until the next chord.
                        current++;
                        int total = lines.size();
                        while (current < total) {
                            ChordLyricLine nextLine = lines.get(current);
                            int nextLineSize = nextLine.getList().size();
                            for (int index = 0; index < nextLineSize; index++) {
                                ChordLyricChar chordLyricChar = nextLine.getList().get(index);
                                ChordLyricChar.SheetChord chord = chordLyricChar.getChord();
                                if (!TextUtils.isEmpty(chord != null ? chord.getNote() : null) || chordLyricChar.getShouldUseBeat()) {
                                    nextCharIndex = index;
                                    break;
                                }
                                segment.add(chordLyricChar);
                            }
                            // The segment ends at the first marked char of a later line, or at the
                            // end of the last line; either way its beats are laid out and counted.
                            if (nextCharIndex >= 0 || current == lines.size() - 1) {
                                distributeTicks(segment, startBeat, ticksPerBeat);
                                startBeat += segment.get(0).getBeat();
                                if (current == lines.size() - 1 && nextCharIndex == -1) {
                                    return;
                                }
                                lineIndex = current;
                                break;
                            }
                            lineIndex = current++;
                        }
                        break;
                    }
                }
            }
            // Goes on from the marked char that ended the segment, carrying the running beat
            // count.
            assignChordTicks(lines, lineIndex, nextCharIndex, startBeat, ticksPerBeat);
        }
    }

    /**
     * Counts display columns: a char for which isWideChar is true counts 2 and any other counts 1.
     * Entries with a null char add nothing, and a null or empty list gives 0.
     */
    public final int countCharWidth(List<ChordLyricChar> list) {
        if (list == null || list.isEmpty()) {
            return 0;
        }
        int width = 0;
        InputValidator inputValidator = InputValidator.INSTANCE;
        for (ChordLyricChar chordLyricChar : list) {
            if (chordLyricChar.getChar() != null) {
                Character character = chordLyricChar.getChar();
                width += inputValidator.isWideChar(character.charValue()) ? 2 : 1;
            }
        }
        return width;
    }

    /**
     * Splits the text on "\n" and turns each piece into a ChordLyricLine with one char per
     * character, each given the same beat. An empty piece, including one made by a trailing
     * newline, becomes a line of two spaces, so no line is ever left without chars.
     */
    public final List<ChordLyricLine> textToLines(String text, int beat) {
        ArrayList lines = new ArrayList();
        Iterator iterator = StringsKt.split(text, new String[]{"\n"}, false, 0).iterator();
        while (iterator.hasNext()) {
            String lineText = (String) iterator.next();
            Character blank = lineText == null || lineText.length() == 0 ? ' ' : null;
            if (blank != null) {
                ArrayList blankChars = new ArrayList();
                blankChars.add(ChordLyricChar.Companion.newInstance(blank, beat));
                blankChars.add(ChordLyricChar.Companion.newInstance(blank, beat));
                lines.add(new ChordLyricLine(blankChars, 0, 0L, 0L, 14, null));
            } else {
                StringBuffer buffer = new StringBuffer();
                char[] chars = lineText.toCharArray();
                int length = lineText.length();
                for (int index = 0; index < length; index++) {
                    buffer.append(chars[index]);
                    InputValidator inputValidator = InputValidator.INSTANCE;
                    inputValidator.isWideChar(chars[index]);
                    // The buffer is turned into a line only after its last character has been
                    // added, so each text line yields exactly one ChordLyricLine.
                    if (index == lineText.length() - 1) {
                        ArrayList lineChars = new ArrayList();
                        int bufferLength = buffer.length();
                        for (int charIndex = 0; charIndex < bufferLength; charIndex++) {
                            lineChars.add(ChordLyricChar.Companion.newInstance(Character.valueOf(buffer.charAt(charIndex)), beat));
                        }
                        lines.add(new ChordLyricLine(lineChars, 0, 0L, 0L, 14, null));
                        buffer.delete(0, buffer.length());
                    }
                }
            }
        }
        return lines;
    }

    /**
     * Looks after charIndex, only within the line at lineIndex, for a char whose chord has a
     * non-empty note; chars flagged shouldUseBeat without a note are skipped. It returns the index
     * and the char, or null when lines is null or nothing follows. An out-of-range lineIndex makes
     * lines.get throw.
     */
    public final Pair<Integer, ChordLyricChar> findNextChord(List<ChordLyricLine> lines, int lineIndex, int charIndex) {
        int index = charIndex + 1;
        if (lines != null) {
            ChordLyricLine line = lines.get(lineIndex);
            if (line != null) {
                if (index >= line.getList().size()) {
                    return null;
                }
                int size = line.getList().size();
                for (; index < size; index++) {
                    ChordLyricChar chordLyricChar = line.getList().get(index);
                    ChordLyricChar.SheetChord chord = line.getList().get(index).getChord();
                    if (!TextUtils.isEmpty(chord != null ? chord.getNote() : null)) {
                        return new Pair(index, chordLyricChar);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Serialises each line with Gson and strips the runtime fields (edit position, times, ticks,
     * play results) so that only sheet content is stored. The JSON with title, artist and list is
     * then encoded as UTF-8 and Base64 with no line wraps, which decodeContent can read back.
     */
    public final String encodeContent(G1LineContentData data, int version) throws JSONException {
        JSONObject root = new JSONObject();
        JSONArray lines = new JSONArray();
        Gson json = new Gson();
        if (data != null) {
            List<ChordLyricLine> list = data.getList();
            if (list != null) {
                for (ChordLyricLine line : list) {
                    JSONObject lineObject = new JSONObject(json.toJson(line));
                    lineObject.remove("editCharIndex");
                    lineObject.remove("startTime");
                    lineObject.remove("startTicks");
                    JSONArray chars = lineObject.getJSONArray("list");
                    int length = chars.length();
                    for (int index = 0; index < length; index++) {
                        JSONObject charObject = chars.getJSONObject(index);
                        charObject.remove("startTime");
                        charObject.remove("endTime");
                        charObject.remove("playResult");
                        charObject.remove("playState");
                        charObject.remove("startTicks");
                        charObject.remove("endTicks");
                        // Versions below 2 carry no beat information.
                        if (version < 2) {
                            if (charObject.has("beat")) {
                                charObject.remove("beat");
                            }
                            if (charObject.has("shouldUseBeat")) {
                                charObject.remove("shouldUseBeat");
                            }
                            if (charObject.has("drumMarker")) {
                                charObject.remove("drumMarker");
                            }
                            if (charObject.has("rhythm")) {
                                charObject.remove("rhythm");
                            }
                        }
                    }
                    lines.put(lineObject);
                }
            }
        }
        // org.json's put removes the key when the value is null, so a null title or artist, or a
        // null data, leaves that key out of the output.
        root.put("title", data != null ? data.getTitle() : null);
        root.put("artist", data != null ? data.getArtist() : null);
        String content = root.put("list", lines).toString();
        byte[] bytes = content.getBytes(Charsets.UTF_8);
        return Base64.encodeToString(bytes, 2);
    }

    /**
     * Sets the play result of every char in the line back to 0; the line must not be null.
     */
    public final void resetPlayResults(ChordLyricLine line) {
        Iterator<ChordLyricChar> iterator = line.getList().iterator();
        while (iterator.hasNext()) {
            iterator.next().setPlayResult(0);
        }
    }

    /**
     * Rebuilds the song's chord list from every char of its free content that isEnableBeatCount
     * marks. Each entry copies the char's chord, markers, rhythm, beat, start ticks and play
     * state.
     */
    public final void buildChordList(G1Song song) {
        String currentSignature = song == null ? null : song.getTimeSignature();
        String timeSignature = "4/4";
        if (!(currentSignature == null || currentSignature.length() == 0) && song != null) {
            timeSignature = song.getTimeSignature();
        }
        // The denominator is the part after "/": "6/8" gives 8, and a signature with no "/" falls
        // back to 4. A non-numeric part makes parseInt throw.
        String denominatorText = (String) CollectionsKt.getOrNull(StringsKt.split(timeSignature == null ? "4/4" : timeSignature, new String[]{"/"}, false, 0), 1);
        int denominator = denominatorText == null ? 4 : Integer.parseInt(denominatorText);
        ArrayList items = new ArrayList();
        if (song != null) {
            G1LineContentData freeContentData = song.getFreeContentData();
            List<ChordLyricLine> list = freeContentData == null ? null : freeContentData.getList();
            if (list != null) {
                for (ChordLyricLine chordLyricLine : list) {
                    for (ChordLyricChar chordLyricChar : chordLyricLine.getList()) {
                        if (chordLyricChar.isEnableBeatCount()) {
                            RenveVoItem renveVoItem = new RenveVoItem(chordLyricChar.getChord(), chordLyricChar.getPickMarker(), chordLyricChar.getDrumMarker(), chordLyricChar.getShouldUseBeat(), chordLyricChar.getRhythm(), chordLyricChar.getBeat(), 0L, 0L, chordLyricChar.getStartTicks(), 0.0f, chordLyricChar.getPlayResult(), chordLyricChar.getPlayState(), 704, null);
                            // The end is the start plus the beat's length in integer ticks. For
                            // example, beat 2 in 4/4 gives 2*384/4 = 192 ticks, and beat 3 in 6/8
                            // gives 144.
                            renveVoItem.setEndTicks(renveVoItem.getStartTicks() + ((renveVoItem.getBeat() * 384) / denominator));
                            items.add(renveVoItem);
                        }
                    }
                }
            }
        }
        if (song == null) {
            return;
        }
        // The old list is always replaced, even by an empty one when no char counts beats or the
        // song has no content.
        song.setChordList(items);
    }

    /**
     * Spreads the beats of the first char evenly over all chars of the list.
     */
    public final void distributeTicks(List<ChordLyricChar> list, int startBeat, int ticksPerBeat) {
        // Each char gets an equal float share of the first char's beat count. For example, beat 2
        // over 4 chars at startBeat 0 and 96 ticks per beat gives the spans 0–48, 48–96, 96–144
        // and 144–192. An empty list makes get(0) throw, so callers pass a list with at least one
        // char.
        float beat = (float) list.get(0).getBeat() / list.size();
        int size = list.size();
        int index = 0;
        while (index < size) {
            int next = index + 1;
            // Ends and starts come from the same formula, so neighbouring chars share their
            // boundary with no gap.
            list.get(index).setStartTicks((startBeat + (index * beat)) * ticksPerBeat);
            list.get(index).setEndTicks((startBeat + (next * beat)) * ticksPerBeat);
            index = next;
        }
    }

    public final List<ChordLyricLine> layoutTicks(List<ChordLyricLine> list, int bpm, int denominator) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        // Ticks per beat is 384 divided by the denominator: 96 for quarter-note beats and 48 for
        // eighth-note beats.
        assignChordTicks(list, 0, 0, 0, 384 / denominator);
        return list;
    }

    /**
     * Prepares a song's chord playback data: the ticks and chord list, then their play times.
     */
    public final void prepareRenveVo(G1Song song) {
        // Ticks must come first, since computePlayTimes converts the ticks and the chord list that
        // computeTicks writes.
        computeTicks(song);
        computePlayTimes(song);
    }

    /**
     * Does nothing unless the song has at least one line of free content; otherwise it lays out
     * the ticks and then rebuilds the chord list from them.
     */
    public final void computeTicks(G1Song song) {
        if (song != null) {
            G1LineContentData freeContentData = song.getFreeContentData();
            List<ChordLyricLine> lines = freeContentData != null ? freeContentData.getList() : null;
            if (lines != null && !lines.isEmpty()) {
                String timeSignature;
                if (TextUtils.isEmpty(song.getTimeSignature())) {
                    timeSignature = "4/4";
                } else {
                    timeSignature = song.getTimeSignature();
                }
                String denominatorText = (String) CollectionsKt.getOrNull(StringsKt.split(timeSignature, new String[]{"/"}, false, 0), 1);
                // Same parsing as in buildChordList: the part after "/" or 4, so "3/4" gives 4 and
                // "6/8" gives 8.
                int denominator = denominatorText != null ? Integer.parseInt(denominatorText) : 4;
                G1LineContentData contentData = song.getFreeContentData();
                layoutTicks(contentData != null ? contentData.getList() : null, song.getTargetBpm(), denominator);
                // Has to run after layoutTicks, because each chord entry copies the start ticks
                // that the layout just set.
                buildChordList(song);
            }
        }
    }

    public final void computePlayTimes(G1Song song) {
        if (song != null) {
            G1LineContentData freeContentData = song.getFreeContentData();
            List<ChordLyricLine> lines = freeContentData != null ? freeContentData.getList() : null;
            if (lines != null && !lines.isEmpty()) {
                // 60,000,000 divided by the target BPM is the beat length in microseconds, e.g.
                // 500,000 at 120 BPM; a BPM of 0 throws ArithmeticException.
                float millisPerTick = TickConverter.millisPerTick(60000000 / song.getTargetBpm(), 96);
                G1LineContentData contentData = song.getFreeContentData();
                if (contentData != null) {
                    List<ChordLyricLine> list = contentData.getList();
                    if (list != null) {
                        // Records per line whether every char carries a chord object. It is reset
                        // to true at each line's first char, so a line with no chars takes on the
                        // value of the line before it.
                        boolean allChord = true;
                        for (ChordLyricLine line : list) {
                            int size = line.getList().size();
                            for (int index = 0; index < size; index++) {
                                if (index == 0) {
                                    allChord = true;
                                }
                                ChordLyricChar chordLyricChar = line.getList().get(index);
                                if (chordLyricChar.getChord() == null && allChord) {
                                    allChord = false;
                                }
                                chordLyricChar.setStartTime((long) (chordLyricChar.getStartTicks() * millisPerTick));
                                chordLyricChar.setEndTime((long) (chordLyricChar.getEndTicks() * millisPerTick));
                                // The line's start time is its first char's start time, read right
                                // after that time has been set.
                                if (index == 0) {
                                    line.setStartTime(line.getList().get(0).getStartTime());
                                }
                            }
                            line.setLineAllChord(allChord);
                        }
                    }
                }
                // Chord entries get times from their own ticks, so they line up with the chars
                // that buildChordList copied them from.
                List<RenveVoItem> chordList = song.getChordList();
                if (chordList != null) {
                    for (RenveVoItem item : chordList) {
                        item.setStartTime((long) (item.getStartTicks() * millisPerTick));
                        item.setEndTime((long) (item.getEndTicks() * millisPerTick));
                    }
                }
            }
        }
    }
}
