/*
 * Reads and writes the metronome's settings (tempo, time signature, selected note id, shock flag,
 * timbre and volume) in the shared AppPreferences store under fixed keys, and maps those settings
 * to drawables, beat patterns, sample paths and labels. The time signature is kept as one "n/d"
 * string that the numerator and denominator getters split at '/'. getNoteDrawableRes reads the
 * stored denominator, so changing the beat type changes which icon a note id resolves to. Note ids
 * outside note1 to note6 make the note lookups throw, while any unrecognised timbre falls back to
 * pluck.
 */
package app.metronome2;

import android.content.Context;

import com.garlavio.doriff.R;

import app.config.AppPreferences;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.note.Note;

/**
 * 节拍器配置管理，负责各项设置的读写
 */
public final class MetronomePrefs {
    /**
     * Shared instance; it holds no fields, so every value is read from preferences on each call.
     */
    public static final MetronomePrefs INSTANCE = new MetronomePrefs();

    // ========== Getters ==========

    public int getBeatCountPerMinute() {
        // Falls back to 60 when the key has never been written.
        return AppPreferences.INSTANCE.prefs()
            .getInt("metronome_beat_count_per_minute_selected", 60);
    }

    public String getBeatType() {
        String v = AppPreferences.INSTANCE.prefs()
            .getString("metronome_beat_type_selected", "4/4");
        // The null guard keeps "4/4" as the fallback, so the numerator and denominator getters
        // always have a string to split.
        return v != null ? v : "4/4";
    }

    public int getBeatNumerator() {
        String beatType = getBeatType();
        // For "6/8", idx is 1 and the numerator is 6; a string without '/' gives 4. A non-numeric
        // part such as "x/4" makes parseInt throw NumberFormatException.
        int idx = StringsKt.indexOf(beatType, '/', 0, false);
        if (idx == -1) return 4;
        String num = beatType.substring(0, idx);
        return Integer.parseInt(num);
    }

    public int getBeatDenominator() {
        String beatType = INSTANCE.getBeatType();
        int idx = StringsKt.indexOf(beatType, '/', 0, false);
        if (idx == -1) return 4;
        // Everything after the first '/' is parsed, so "6/8" gives 8; "6/" makes parseInt throw on
        // the empty string.
        String den = beatType.substring(idx + 1);
        return Integer.parseInt(den);
    }

    public String getNoteId() {
        String v = AppPreferences.INSTANCE.prefs()
            .getString("metronome_note_id_selected", "note1");
        return v != null ? v : "note1";
    }

    public boolean isShockOpen() {
        return AppPreferences.INSTANCE.prefs()
            .getBoolean("metronome_shock_open", false);
    }

    public String getTrimbre() {
        String v = AppPreferences.INSTANCE.prefs()
            .getString("metronome_trimbre_selected", "");
        // Empty is the fallback; getSampleFiles and getTrimbreLabel treat it like any unknown key
        // and resolve it to pluck.
        return v != null ? v : "";
    }

    public float getSoundVolume() {
        // Falls back to 0.5 when unset; setSoundVolume stores any float without range checking.
        return AppPreferences.INSTANCE.prefs()
            .getFloat("metronome_sound_volume", 0.5f);
    }

    // ========== Setters ==========

    public void setBeatCountPerMinute(int bpm) {
        AppPreferences.INSTANCE.prefs()
            .putInt("metronome_beat_count_per_minute_selected", bpm);
    }

    public void setBeatType(String beatType) {
        AppPreferences.INSTANCE.prefs()
            .putString("metronome_beat_type_selected", beatType);
    }

    public void setNoteId(String noteId) {
        AppPreferences.INSTANCE.prefs()
            .putString("metronome_note_id_selected", noteId);
    }

    public void setShockOpen(boolean open) {
        AppPreferences.INSTANCE.prefs()
            .putBoolean("metronome_shock_open", open);
    }

    public void setTrimbre(String sound) {
        AppPreferences.INSTANCE.prefs()
            .putString("metronome_trimbre_selected", sound);
    }

    public void setSoundVolume(float volume) {
        AppPreferences.INSTANCE.prefs()
            .putFloat("metronome_sound_volume", volume);
    }

    // ========== Utility methods ==========

    /** 根据 note ID 和拍号分母返回对应的 Drawable 资源ID */
    public int getNoteDrawableRes(String noteId) {
        // Read fresh each call, so the icon follows the latest setBeatType: "4/4" with note3 gives
        // ic_note_3, while "6/8" or "2/2" with note3 gives ic_note2_3, because any denominator
        // other than 4 selects the second set.
        int denominator = getBeatDenominator();
        switch (noteId) {
            case "note1":
                return denominator == 4
                    ? com.garlavio.doriff.R.drawable.ic_note_1
                    : com.garlavio.doriff.R.drawable.ic_note2_1;
            case "note2":
                return denominator == 4
                    ? com.garlavio.doriff.R.drawable.ic_note_2
                    : com.garlavio.doriff.R.drawable.ic_note2_2;
            case "note3":
                return denominator == 4
                    ? com.garlavio.doriff.R.drawable.ic_note_3
                    : com.garlavio.doriff.R.drawable.ic_note2_3;
            case "note4":
                return denominator == 4
                    ? com.garlavio.doriff.R.drawable.ic_note_4
                    : com.garlavio.doriff.R.drawable.ic_note2_4;
            case "note5":
                return denominator == 4
                    ? com.garlavio.doriff.R.drawable.ic_note_5
                    : com.garlavio.doriff.R.drawable.ic_note2_5;
            case "note6":
                return denominator == 4
                    ? com.garlavio.doriff.R.drawable.ic_note_6
                    : com.garlavio.doriff.R.drawable.ic_note2_6;
            // Ids not listed here, including any stored through setNoteId, throw; a null id throws
            // NullPointerException at the switch.
            default:
                throw new RuntimeException("note id is undefined");
        }
    }

    /** 根据 note ID 返回对应的布尔数组 */
    public boolean[] getNoteAccentPattern(String noteId) {
        // Each id maps to a new array of one to four entries, so callers may change the result
        // without affecting later calls.
        switch (noteId) {
            case "note1": return new boolean[]{true};
            case "note2": return new boolean[]{true, true};
            case "note3": return new boolean[]{true, true, true};
            case "note4": return new boolean[]{true, false, true};
            case "note5": return new boolean[]{true, true, true, true};
            case "note6": return new boolean[]{true, false, false, true};
            default:
                throw new RuntimeException("note id is undefined");
        }
    }

    /** 构建 NoteInfo */
    public Note getNoteInfo(String noteId) {
        // Throws for the same ids that getNoteDrawableRes rejects.
        return new Note(noteId, getNoteDrawableRes(noteId));
    }

    // ========== 声音文件资源映射 ==========

    public List<String> getTrimbreNames() {
        // These three names are the keys that getSampleFiles and getTrimbreLabel match.
        return CollectionsKt.listOf("pluck", "drums", "pluck_high");
    }

    public List<String> getSampleFiles(String trimbre) {
        String key;
        // areEqual is null-safe, so null, "" or an unknown name all take the pluck branch.
        if (Intrinsics.areEqual(trimbre, "drums")) {
            key = "drums";
        } else if (Intrinsics.areEqual(trimbre, "pluck_high")) {
            key = "pluck_high";
        } else {
            key = "pluck";
        }
        // Always three paths under one folder, e.g. "drums" gives drums/1.wav, drums/2.wav and
        // drums/3.wav.
        return CollectionsKt.listOf(key + "/1.wav", key + "/2.wav", key + "/3.wav");
    }

    /** 根据音色key返回显示名称 */
    public String getTrimbreLabel(Context context, String trimbre) {
        int resId;
        if (Intrinsics.areEqual(trimbre, "drums")) {
            resId = R.string.drums;
        } else if (Intrinsics.areEqual(trimbre, "pluck_high")) {
            resId = R.string.pluck_high;
        } else {
            resId = R.string.pluck;
        }
        // Uses the same fallback as getSampleFiles, so the label shown always matches the samples
        // that would play.
        String label = context.getString(resId);
        return label;
    }
}
