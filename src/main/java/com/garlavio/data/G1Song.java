/*
 * Holds one song record as a mutable Android Parcelable, with text, key and tempo, playback
 * choices, presets, volumes, scores and timestamps, so it can be passed between components.
 * Instances come from four places: the plain constructor, the constructor that swaps in a default
 * for each masked parameter, the no-argument constructor that masks every parameter, and Creator
 * reading a Parcel. writeToParcel and Creator.createFromParcel must handle the same fields in the
 * same order with the same null flags, so any new field has to be added to both and to the
 * constructors. The midiFileWrapper field stays outside that flow. The is... checks derive answers
 * from status and difficultyLevel, and the rest are plain getters and setters.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.garlavio.g1.data.SongVolume;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import midi.MidiFileWrapper;

import qw.MusicKeys;

/**
 * Every field can be changed through its setter, and no setter checks or normalizes its value. A
 * caller can therefore leave a field null even where the defaulting constructor would have
 * supplied a value such as 4/4 or C.
 */
public final class G1Song implements Parcelable {
    public static final int $stable = 8;
    /**
     * Android looks up this static field by name when rebuilding a G1Song from a Parcel. It hands
     * the work to the nested Creator, which reads the values back in the order writeToParcel wrote
     * them.
     */
    public static final Parcelable.Creator<G1Song> CREATOR = new G1Song.Creator();

    /**
     * Set only through setMidiFileWrapper: neither constructor takes it and writeToParcel skips
     * it. A G1Song rebuilt from a Parcel therefore always has it null, and it must be set again
     * after each transfer.
     */
    private MidiFileWrapper midiFileWrapper;
    private int sheetId;
    private String sheetTitle;
    private String coverUrl;
    private String timeSignature;
    private boolean original;
    private boolean beCreator;
    private String genre;
    private String content;
    private G1LineContentData freeContentData;
    private List<RenveVoItem> chordList;
    private boolean publish;
    /**
     * The is... checks compare this against the exact strings DRAFT, PUBLIC and REVIEW. Any other
     * value, including null or a different letter case, makes all of them false.
     */
    private String status;
    /**
     * May be null. getOriginalKey then falls back to C, the same value the defaulting constructor
     * uses when this parameter is masked.
     */
    private String keyName;
    private int bpm;
    private String originalMidiFileName;
    private String leadMidiFileName;
    /**
     * Defaults to whatever keyName ends up as, not to a fixed value. After construction the two
     * are independent, and setKeyName does not change this field.
     */
    private String targetKeyName;
    /**
     * Defaults to whatever bpm ends up as. After construction setBpm leaves this field alone.
     */
    private int targetBpm;
    private String pickTimbreA;
    private String pickTimbreB;
    private String pickPatternA;
    private String pickPatternB;
    private String drumBassStyle;
    private boolean bassOn;
    private G1PresetWrapper defaultPreset;
    private G1PresetWrapper recentPreset;
    private List<G1PresetWrapper> specificPresetList;
    private G1PresetWrapper preset;
    private SongVolume userVolume;
    private SongVolume defaultVolume;
    private String creatorName;
    private String creatorAvatarUrl;
    private boolean beFavor;
    private long favorTime;
    private long latestPlayTime;
    private String userId;
    private int score;
    private boolean beNew;
    /**
     * isPlayType4 singles out only the value 2, and nothing here checks or limits the range.
     */
    private int difficultyLevel;
    private String sheetType;
    private int currentScore;
    private G1MusicXmlDetail sheetXmlJson;
    /**
     * Gets 2 when its mask2 bit (1024) is set, as in the no-argument constructor.
     */
    private int defaultBeat;
    private String coverPath;
    private long updateTime;
    private long publishTime;
    private boolean isChecked;
    private boolean leadAutoPlay;
    private boolean metronomeEnable;
    /**
     * The only boolean whose default is true, set when mask2 bit 131072 is on.
     */
    private boolean preStartNote;
    private int bestScore;

    /**
     * Passes mask -1, which sets all 32 bits, and mask2 524287, which is 2^19 - 1 and sets the low
     * 19 bits: one bit for each remaining parameter. Every placeholder argument is therefore
     * replaced by its default. The result has timeSignature 4/4, keyName and targetKeyName C, bpm
     * and targetBpm 120, defaultBeat 2 and preStartNote true. content, creatorName,
     * creatorAvatarUrl and userId are empty strings, and every other field is null, zero or false.
     */
    public G1Song() {
        this(0, (String) null, (String) null, (String) null, false, false, (String) null, (String) null, (G1LineContentData) null, (List) null, false, (String) null, (String) null, 0, (String) null, (String) null, (String) null, 0, (String) null, (String) null, (String) null, (String) null, (String) null, false, (G1PresetWrapper) null, (G1PresetWrapper) null, (List) null, (G1PresetWrapper) null, (SongVolume) null, (SongVolume) null, (String) null, (String) null, false, 0L, 0L, (String) null, 0, false, 0, (String) null, 0, (G1MusicXmlDetail) null, 0, (String) null, 0L, 0L, false, false, false, false, 0, -1, 524287, (DefaultConstructorMarker) null);
    }

    /**
     * Stores each argument exactly as given, with no null checks and no defaults. Lists are kept
     * by reference, so the caller and this song share them and later changes on either side show
     * in both. Creator.createFromParcel uses this constructor, so nulls read from a Parcel stay
     * null.
     */
    public G1Song(int sheetId, String sheetTitle, String coverUrl, String timeSignature, boolean original, boolean beCreator, String genre,
                  String content, G1LineContentData freeContentData, List<RenveVoItem> chordList, boolean publish, String status, String keyName,
                  int bpm, String originalMidiFileName, String leadMidiFileName, String targetKeyName, int targetBpm, String pickTimbreA,
                  String pickTimbreB, String pickPatternA, String pickPatternB, String drumBassStyle, boolean bassOn, G1PresetWrapper defaultPreset,
                  G1PresetWrapper recentPreset, List<G1PresetWrapper> specificPresetList, G1PresetWrapper preset, SongVolume userVolume, SongVolume defaultVolume,
                  String creatorName, String creatorAvatarUrl, boolean beFavor, long favorTime, long latestPlayTime, String userId,
                  int score, boolean beNew, int difficultyLevel, String sheetType, int currentScore, G1MusicXmlDetail sheetXmlJson,
                  int defaultBeat, String coverPath, long updateTime, long publishTime, boolean isChecked, boolean leadAutoPlay,
                  boolean metronomeEnable, boolean preStartNote, int bestScore) {
        this.sheetId = sheetId;
        this.sheetTitle = sheetTitle;
        this.coverUrl = coverUrl;
        this.timeSignature = timeSignature;
        this.original = original;
        this.beCreator = beCreator;
        this.genre = genre;
        this.content = content;
        this.freeContentData = freeContentData;
        this.chordList = chordList;
        this.publish = publish;
        this.status = status;
        this.keyName = keyName;
        this.bpm = bpm;
        this.originalMidiFileName = originalMidiFileName;
        this.leadMidiFileName = leadMidiFileName;
        this.targetKeyName = targetKeyName;
        this.targetBpm = targetBpm;
        this.pickTimbreA = pickTimbreA;
        this.pickTimbreB = pickTimbreB;
        this.pickPatternA = pickPatternA;
        this.pickPatternB = pickPatternB;
        this.drumBassStyle = drumBassStyle;
        this.bassOn = bassOn;
        this.defaultPreset = defaultPreset;
        this.recentPreset = recentPreset;
        this.specificPresetList = specificPresetList;
        this.preset = preset;
        this.userVolume = userVolume;
        this.defaultVolume = defaultVolume;
        this.creatorName = creatorName;
        this.creatorAvatarUrl = creatorAvatarUrl;
        this.beFavor = beFavor;
        this.favorTime = favorTime;
        this.latestPlayTime = latestPlayTime;
        this.userId = userId;
        this.score = score;
        this.beNew = beNew;
        this.difficultyLevel = difficultyLevel;
        this.sheetType = sheetType;
        this.currentScore = currentScore;
        this.sheetXmlJson = sheetXmlJson;
        this.defaultBeat = defaultBeat;
        this.coverPath = coverPath;
        this.updateTime = updateTime;
        this.publishTime = publishTime;
        this.isChecked = isChecked;
        this.leadAutoPlay = leadAutoPlay;
        this.metronomeEnable = metronomeEnable;
        this.preStartNote = preStartNote;
        this.bestScore = bestScore;
    }

    // Each set bit in mask (parameters 0-31) and mask2 (parameters 32-50) replaces that parameter with its default value.
    public G1Song(int sheetId, String sheetTitle, String coverUrl, String timeSignature, boolean original, boolean beCreator, String genre,
                  String content, G1LineContentData freeContentData, List chordList, boolean publish, String status, String keyName,
                  int bpm, String originalMidiFileName, String leadMidiFileName, String targetKeyName, int targetBpm, String pickTimbreA,
                  String pickTimbreB, String pickPatternA, String pickPatternB, String drumBassStyle, boolean bassOn, G1PresetWrapper defaultPreset,
                  G1PresetWrapper recentPreset, List specificPresetList, G1PresetWrapper preset, SongVolume userVolume, SongVolume defaultVolume,
                  String creatorName, String creatorAvatarUrl, boolean beFavor, long favorTime, long latestPlayTime, String userId,
                  int score, boolean beNew, int difficultyLevel, String sheetType, int currentScore, G1MusicXmlDetail sheetXmlJson,
                  int defaultBeat, String coverPath, long updateTime, long publishTime, boolean isChecked, boolean leadAutoPlay,
                  boolean metronomeEnable, boolean preStartNote, int bestScore, int mask, int mask2, DefaultConstructorMarker marker) {
        // Bit 31 is tested with Integer.MIN_VALUE, the int that has only the top bit set.
        // targetKeyName and targetBpm fall back to the resolved keyName and bpm rather than to
        // constants. For example, with keyName D passed, bit 4096 clear and bit 65536 set,
        // targetKeyName becomes D; with both bits set it becomes C. The marker argument is never
        // read and only makes this signature differ from the plain constructor.
        this((mask & 1) != 0 ? 0 : sheetId,
                (mask & 2) != 0 ? null : sheetTitle,
                (mask & 4) != 0 ? null : coverUrl,
                (mask & 8) != 0 ? "4/4" : timeSignature,
                (mask & 16) != 0 ? false : original,
                (mask & 32) != 0 ? false : beCreator,
                (mask & 64) != 0 ? null : genre,
                (mask & 128) != 0 ? "" : content,
                (mask & 256) != 0 ? null : freeContentData,
                (mask & 512) != 0 ? null : chordList,
                (mask & 1024) != 0 ? false : publish,
                (mask & 2048) != 0 ? null : status,
                (mask & 4096) != 0 ? "C" : keyName,
                (mask & 8192) != 0 ? 120 : bpm,
                (mask & 16384) != 0 ? null : originalMidiFileName,
                (mask & 32768) != 0 ? null : leadMidiFileName,
                (mask & 65536) != 0 ? ((mask & 4096) != 0 ? "C" : keyName) : targetKeyName,
                (mask & 131072) != 0 ? ((mask & 8192) != 0 ? 120 : bpm) : targetBpm,
                (mask & 262144) != 0 ? null : pickTimbreA,
                (mask & 524288) != 0 ? null : pickTimbreB,
                (mask & 1048576) != 0 ? null : pickPatternA,
                (mask & 2097152) != 0 ? null : pickPatternB,
                (mask & 4194304) != 0 ? null : drumBassStyle,
                (mask & 8388608) != 0 ? false : bassOn,
                (mask & 16777216) != 0 ? null : defaultPreset,
                (mask & 33554432) != 0 ? null : recentPreset,
                (mask & 67108864) != 0 ? null : specificPresetList,
                (mask & 134217728) != 0 ? null : preset,
                (mask & 268435456) != 0 ? null : userVolume,
                (mask & 536870912) != 0 ? null : defaultVolume,
                (mask & 1073741824) != 0 ? "" : creatorName,
                (mask & Integer.MIN_VALUE) != 0 ? "" : creatorAvatarUrl,
                (mask2 & 1) != 0 ? false : beFavor,
                (mask2 & 2) != 0 ? 0L : favorTime,
                (mask2 & 4) != 0 ? 0L : latestPlayTime,
                (mask2 & 8) != 0 ? "" : userId,
                (mask2 & 16) != 0 ? 0 : score,
                (mask2 & 32) != 0 ? false : beNew,
                (mask2 & 64) != 0 ? 0 : difficultyLevel,
                (mask2 & 128) != 0 ? null : sheetType,
                (mask2 & 256) != 0 ? 0 : currentScore,
                (mask2 & 512) != 0 ? null : sheetXmlJson,
                (mask2 & 1024) != 0 ? 2 : defaultBeat,
                (mask2 & 2048) != 0 ? null : coverPath,
                (mask2 & 4096) != 0 ? 0L : updateTime,
                (mask2 & 8192) != 0 ? 0L : publishTime,
                (mask2 & 16384) != 0 ? false : isChecked,
                (mask2 & 32768) != 0 ? false : leadAutoPlay,
                (mask2 & 65536) != 0 ? false : metronomeEnable,
                (mask2 & 131072) != 0 ? true : preStartNote,
                (mask2 & 262144) != 0 ? 0 : bestScore);
    }


    /**
     * Has an empty body, and its only content is the annotation, so calling it does nothing.
     */
    @MusicKeys
    public static void getCoverUrl$annotations() {
    }

    /**
     * Has an empty body and no annotation, so calling it does nothing.
     */
    public static void getMidiFileWrapper$annotations() {
    }



    public final boolean getBassOn() {
        return this.bassOn;
    }

    public final boolean getBeCreator() {
        return this.beCreator;
    }

    public final boolean getBeFavor() {
        return this.beFavor;
    }

    public final boolean getBeNew() {
        return this.beNew;
    }

    public final int getBestScore() {
        return this.bestScore;
    }

    public final int getBpm() {
        return this.bpm;
    }

    /**
     * Returns the stored list itself or null, not a copy. Changing the result changes this song's
     * chords and also what writeToParcel will write.
     */
    public final List<RenveVoItem> getChordList() {
        return this.chordList;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getCoverPath() {
        return this.coverPath;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final String getCreatorAvatarUrl() {
        return this.creatorAvatarUrl;
    }

    public final String getCreatorName() {
        return this.creatorName;
    }

    public final int getCurrentScore() {
        return this.currentScore;
    }

    public final int getDefaultBeat() {
        return this.defaultBeat;
    }

    public final G1PresetWrapper getDefaultPreset() {
        return this.defaultPreset;
    }

    public final SongVolume getDefaultVolume() {
        return this.defaultVolume;
    }

    public final int getDifficultyLevel() {
        return this.difficultyLevel;
    }

    public final String getDrumBassStyle() {
        return this.drumBassStyle;
    }

    public final long getFavorTime() {
        return this.favorTime;
    }

    public final G1LineContentData getFreeContentData() {
        return this.freeContentData;
    }

    public final String getGenre() {
        return this.genre;
    }

    public final String getKeyName() {
        return this.keyName;
    }

    public final long getLatestPlayTime() {
        return this.latestPlayTime;
    }

    public final boolean getLeadAutoPlay() {
        return this.leadAutoPlay;
    }

    public final String getLeadMidiFileName() {
        return this.leadMidiFileName;
    }

    public final boolean getMetronomeEnable() {
        return this.metronomeEnable;
    }

    /**
     * Returns null after construction or unparceling until setMidiFileWrapper has been called.
     */
    public final MidiFileWrapper getMidiFileWrapper() {
        return this.midiFileWrapper;
    }

    public final boolean getOriginal() {
        return this.original;
    }

    /**
     * Unlike getKeyName, never returns null: a null keyName gives C. An empty string or any other
     * value is returned unchanged, so callers still get whatever text was stored.
     */
    public final String getOriginalKey() {
        String keyName = this.keyName;
        return keyName == null ? "C" : keyName;
    }

    public final String getOriginalMidiFileName() {
        return this.originalMidiFileName;
    }

    public final String getPickPatternA() {
        return this.pickPatternA;
    }

    public final String getPickPatternB() {
        return this.pickPatternB;
    }

    public final String getPickTimbreA() {
        return this.pickTimbreA;
    }

    public final String getPickTimbreB() {
        return this.pickTimbreB;
    }

    public final boolean getPreStartNote() {
        return this.preStartNote;
    }

    public final G1PresetWrapper getPreset() {
        return this.preset;
    }

    public final boolean getPublish() {
        return this.publish;
    }

    public final long getPublishTime() {
        return this.publishTime;
    }

    public final G1PresetWrapper getRecentPreset() {
        return this.recentPreset;
    }

    public final int getScore() {
        return this.score;
    }

    public final int getSheetId() {
        return this.sheetId;
    }

    public final String getSheetTitle() {
        return this.sheetTitle;
    }

    public final String getSheetType() {
        return this.sheetType;
    }

    public final G1MusicXmlDetail getSheetXmlJson() {
        return this.sheetXmlJson;
    }

    /**
     * Returns the live list or null. Like chordList, it is written to a Parcel with a presence
     * flag and a count.
     */
    public final List<G1PresetWrapper> getSpecificPresetList() {
        return this.specificPresetList;
    }

    public final String getStatus() {
        return this.status;
    }

    public final int getTargetBpm() {
        return this.targetBpm;
    }

    public final String getTargetKeyName() {
        return this.targetKeyName;
    }

    public final String getTimeSignature() {
        return this.timeSignature;
    }

    public final long getUpdateTime() {
        return this.updateTime;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final SongVolume getUserVolume() {
        return this.userVolume;
    }

    /**
     * Reads the field written by setChecked; the getter and setter names differ only in their
     * prefixes.
     */
    public final boolean isChecked() {
        return this.isChecked;
    }

    /**
     * Intrinsics.areEqual handles a null status by returning false instead of throwing. The match
     * is exact and case-sensitive, so draft in lower case gives false.
     */
    public final boolean isDraft() {
        return Intrinsics.areEqual(this.status, "DRAFT");
    }

    /**
     * True only when difficultyLevel is exactly 2; any other value, including negative ones, gives
     * false.
     */
    public final boolean isPlayType4() {
        return this.difficultyLevel == 2;
    }

    /**
     * Unlike isPublicSong, gives false while status is REVIEW.
     */
    public final boolean isPublicOpened() {
        return Intrinsics.areEqual(this.status, "PUBLIC");
    }

    /**
     * True for PUBLIC or REVIEW, so it holds whenever isPublicOpened or isReviewing does. A DRAFT,
     * null or other status gives false.
     */
    public final boolean isPublicSong() {
        return Intrinsics.areEqual(this.status, "PUBLIC") || Intrinsics.areEqual(this.status, "REVIEW");
    }

    public final boolean isReviewing() {
        return Intrinsics.areEqual(this.status, "REVIEW");
    }

    /**
     * Builds a fresh chord object on every call and reads none of this song's fields, so the
     * result never depends on the song's state.
     */
    public final ChordLyricChar.SheetChord newSheetChord() {
        return new ChordLyricChar.SheetChord(null, null, null, 7, null);
    }

    public final void setBassOn(boolean bassOn) {
        this.bassOn = bassOn;
    }

    public final void setBeCreator(boolean beCreator) {
        this.beCreator = beCreator;
    }

    public final void setBeFavor(boolean beFavor) {
        this.beFavor = beFavor;
    }

    public final void setBeNew(boolean beNew) {
        this.beNew = beNew;
    }

    public final void setBestScore(int bestScore) {
        this.bestScore = bestScore;
    }

    /**
     * Changes only bpm. targetBpm keeps its value even if it was first copied from bpm.
     */
    public final void setBpm(int bpm) {
        this.bpm = bpm;
    }

    /**
     * Writes the isChecked field, which isChecked() returns.
     */
    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * Stores the list by reference; passing null makes writeToParcel write a single 0 flag for it.
     */
    public final void setChordList(List<RenveVoItem> chordList) {
        this.chordList = chordList;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public final void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public final void setCreatorAvatarUrl(String creatorAvatarUrl) {
        this.creatorAvatarUrl = creatorAvatarUrl;
    }

    public final void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public final void setCurrentScore(int currentScore) {
        this.currentScore = currentScore;
    }

    public final void setDefaultBeat(int defaultBeat) {
        this.defaultBeat = defaultBeat;
    }

    public final void setDefaultPreset(G1PresetWrapper defaultPreset) {
        this.defaultPreset = defaultPreset;
    }

    public final void setDefaultVolume(SongVolume defaultVolume) {
        this.defaultVolume = defaultVolume;
    }

    /**
     * Changes what isPlayType4 returns, which is true only for 2.
     */
    public final void setDifficultyLevel(int difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }

    public final void setDrumBassStyle(String drumBassStyle) {
        this.drumBassStyle = drumBassStyle;
    }

    public final void setFavorTime(long favorTime) {
        this.favorTime = favorTime;
    }

    public final void setFreeContentData(G1LineContentData freeContentData) {
        this.freeContentData = freeContentData;
    }

    public final void setGenre(String genre) {
        this.genre = genre;
    }

    /**
     * Changes only keyName. targetKeyName keeps its earlier value, and getOriginalKey reports C if
     * null is passed.
     */
    public final void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public final void setLatestPlayTime(long latestPlayTime) {
        this.latestPlayTime = latestPlayTime;
    }

    public final void setLeadAutoPlay(boolean leadAutoPlay) {
        this.leadAutoPlay = leadAutoPlay;
    }

    public final void setLeadMidiFileName(String leadMidiFileName) {
        this.leadMidiFileName = leadMidiFileName;
    }

    public final void setMetronomeEnable(boolean metronomeEnable) {
        this.metronomeEnable = metronomeEnable;
    }

    /**
     * The only way this field gets a value; it has to be repeated on any copy made through a
     * Parcel.
     */
    public final void setMidiFileWrapper(MidiFileWrapper midiFileWrapper) {
        this.midiFileWrapper = midiFileWrapper;
    }

    public final void setOriginal(boolean original) {
        this.original = original;
    }

    public final void setOriginalMidiFileName(String originalMidiFileName) {
        this.originalMidiFileName = originalMidiFileName;
    }

    public final void setPickPatternA(String pickPatternA) {
        this.pickPatternA = pickPatternA;
    }

    public final void setPickPatternB(String pickPatternB) {
        this.pickPatternB = pickPatternB;
    }

    public final void setPickTimbreA(String pickTimbreA) {
        this.pickTimbreA = pickTimbreA;
    }

    public final void setPickTimbreB(String pickTimbreB) {
        this.pickTimbreB = pickTimbreB;
    }

    public final void setPreStartNote(boolean preStartNote) {
        this.preStartNote = preStartNote;
    }

    public final void setPreset(G1PresetWrapper preset) {
        this.preset = preset;
    }

    public final void setPublish(boolean publish) {
        this.publish = publish;
    }

    public final void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public final void setRecentPreset(G1PresetWrapper recentPreset) {
        this.recentPreset = recentPreset;
    }

    public final void setScore(int score) {
        this.score = score;
    }

    public final void setSheetId(int sheetId) {
        this.sheetId = sheetId;
    }

    public final void setSheetTitle(String sheetTitle) {
        this.sheetTitle = sheetTitle;
    }

    public final void setSheetType(String sheetType) {
        this.sheetType = sheetType;
    }

    public final void setSheetXmlJson(G1MusicXmlDetail sheetXmlJson) {
        this.sheetXmlJson = sheetXmlJson;
    }

    /**
     * Stores the list by reference, as setChordList does.
     */
    public final void setSpecificPresetList(List<G1PresetWrapper> specificPresetList) {
        this.specificPresetList = specificPresetList;
    }

    /**
     * Decides the results of isDraft, isPublicOpened, isPublicSong and isReviewing; no check is
     * made against the three recognized strings.
     */
    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setTargetBpm(int targetBpm) {
        this.targetBpm = targetBpm;
    }

    public final void setTargetKeyName(String targetKeyName) {
        this.targetKeyName = targetKeyName;
    }

    public final void setTimeSignature(String timeSignature) {
        this.timeSignature = timeSignature;
    }

    public final void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setUserVolume(SongVolume userVolume) {
        this.userVolume = userVolume;
    }


    /**
     * Returning 0 tells Android that this object writes no special contents, such as file
     * descriptors, into the Parcel.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel carries no field names, so Creator.createFromParcel must read values back strictly
     * by position. Adding, removing or reordering any write here without the matching read shifts
     * every value after it. midiFileWrapper is not written at all.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.sheetId);
        // writeString records null by itself, so String fields need no separate presence flag,
        // unlike nested objects.
        out.writeString(this.sheetTitle);
        out.writeString(this.coverUrl);
        out.writeString(this.timeSignature);
        // Booleans go out as int 1 or 0, and the reader treats any nonzero value as true.
        out.writeInt(this.original ? 1 : 0);
        out.writeInt(this.beCreator ? 1 : 0);
        out.writeString(this.genre);
        out.writeString(this.content);
        // A nullable nested object gets a leading int: 0 means null and nothing follows, while 1
        // is followed by the object's own fields. The reader uses this flag to decide whether to
        // call the nested CREATOR.
        G1LineContentData freeContentData = this.freeContentData;
        if (freeContentData == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            freeContentData.writeToParcel(out, flags);
        }
        // A list is written as a presence flag, then the element count, then each element. A null
        // list and an empty list stay distinct: null is written as a lone 0, and empty as 1
        // followed by count 0.
        List<RenveVoItem> chordList = this.chordList;
        if (chordList == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(chordList.size());
            for (RenveVoItem renveVoItem : chordList) {
                // A null element would throw NullPointerException here, because every element is
                // asked to write itself.
                renveVoItem.writeToParcel(out, flags);
            }
        }
        out.writeInt(this.publish ? 1 : 0);
        out.writeString(this.status);
        out.writeString(this.keyName);
        out.writeInt(this.bpm);
        out.writeString(this.originalMidiFileName);
        out.writeString(this.leadMidiFileName);
        out.writeString(this.targetKeyName);
        out.writeInt(this.targetBpm);
        out.writeString(this.pickTimbreA);
        out.writeString(this.pickTimbreB);
        out.writeString(this.pickPatternA);
        out.writeString(this.pickPatternB);
        out.writeString(this.drumBassStyle);
        out.writeInt(this.bassOn ? 1 : 0);
        // Each of the four preset fields and both volume fields use the same 0 or 1 flag scheme as
        // freeContentData.
        G1PresetWrapper defaultPreset = this.defaultPreset;
        if (defaultPreset == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            defaultPreset.writeToParcel(out, flags);
        }
        G1PresetWrapper recentPreset = this.recentPreset;
        if (recentPreset == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            recentPreset.writeToParcel(out, flags);
        }
        List<G1PresetWrapper> specificPresetList = this.specificPresetList;
        if (specificPresetList == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(specificPresetList.size());
            for (G1PresetWrapper wrapper : specificPresetList) {
                wrapper.writeToParcel(out, flags);
            }
        }
        G1PresetWrapper preset = this.preset;
        if (preset == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            preset.writeToParcel(out, flags);
        }
        SongVolume userVolume = this.userVolume;
        if (userVolume == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            userVolume.writeToParcel(out, flags);
        }
        SongVolume defaultVolume = this.defaultVolume;
        if (defaultVolume == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            defaultVolume.writeToParcel(out, flags);
        }
        out.writeString(this.creatorName);
        out.writeString(this.creatorAvatarUrl);
        out.writeInt(this.beFavor ? 1 : 0);
        // Times are written with writeLong and so take the full 64-bit range; the reader uses
        // readLong in the same positions.
        out.writeLong(this.favorTime);
        out.writeLong(this.latestPlayTime);
        out.writeString(this.userId);
        out.writeInt(this.score);
        out.writeInt(this.beNew ? 1 : 0);
        out.writeInt(this.difficultyLevel);
        out.writeString(this.sheetType);
        out.writeInt(this.currentScore);
        // The last nullable object in the sequence; the ints, string and longs after it are
        // written without flags.
        G1MusicXmlDetail sheetXmlJson = this.sheetXmlJson;
        if (sheetXmlJson == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            sheetXmlJson.writeToParcel(out, flags);
        }
        out.writeInt(this.defaultBeat);
        out.writeString(this.coverPath);
        out.writeLong(this.updateTime);
        out.writeLong(this.publishTime);
        out.writeInt(this.isChecked ? 1 : 0);
        out.writeInt(this.leadAutoPlay ? 1 : 0);
        out.writeInt(this.metronomeEnable ? 1 : 0);
        out.writeInt(this.preStartNote ? 1 : 0);
        // This must remain the final write, because createFromParcel reads bestScore last.
        out.writeInt(this.bestScore);
    }

    /**
     * Rebuilds a G1Song for Android by reading a Parcel in exactly the order writeToParcel wrote
     * it.
     */
    public static final class Creator implements Parcelable.Creator<G1Song> {
        @Override
        public final G1Song createFromParcel(Parcel parcel) {
            // Each read consumes the next value, so these statements must stay in the same order
            // as the writes.
            int sheetId = parcel.readInt();
            String sheetTitle = parcel.readString();
            String coverUrl = parcel.readString();
            String timeSignature = parcel.readString();
            // Any nonzero int means true, matching the 1 or 0 written for booleans.
            boolean original = parcel.readInt() != 0;
            boolean beCreator = parcel.readInt() != 0;
            String genre = parcel.readString();
            String content = parcel.readString();
            // Reads the presence flag first; only a nonzero flag makes it consume the nested
            // object's fields.
            G1LineContentData freeContentData = parcel.readInt() == 0 ? null
                    : G1LineContentData.CREATOR.createFromParcel(parcel);
            ArrayList<RenveVoItem> chordList;
            // A flag of 0 gives a null list, and a nonzero flag gives a list even when its count
            // is 0.
            if (parcel.readInt() == 0) {
                chordList = null;
            } else {
                // A negative count would make the ArrayList constructor throw
                // IllegalArgumentException before any element is read.
                int chordCount = parcel.readInt();
                chordList = new ArrayList<>(chordCount);
                // Reads exactly chordCount elements, for example three calls for a count of 3,
                // which leaves the parcel positioned at the publish flag.
                for (int i = 0; i != chordCount; i++) {
                    chordList.add(RenveVoItem.CREATOR.createFromParcel(parcel));
                }
            }
            boolean publish = parcel.readInt() != 0;
            String status = parcel.readString();
            String keyName = parcel.readString();
            int bpm = parcel.readInt();
            String originalMidiFileName = parcel.readString();
            String leadMidiFileName = parcel.readString();
            String targetKeyName = parcel.readString();
            int targetBpm = parcel.readInt();
            String pickTimbreA = parcel.readString();
            String pickTimbreB = parcel.readString();
            String pickPatternA = parcel.readString();
            String pickPatternB = parcel.readString();
            String drumBassStyle = parcel.readString();
            boolean bassOn = parcel.readInt() != 0;
            G1PresetWrapper defaultPreset = parcel.readInt() == 0 ? null
                    : G1PresetWrapper.CREATOR.createFromParcel(parcel);
            G1PresetWrapper recentPreset = parcel.readInt() == 0 ? null
                    : G1PresetWrapper.CREATOR.createFromParcel(parcel);
            ArrayList<G1PresetWrapper> specificPresetList;
            if (parcel.readInt() == 0) {
                specificPresetList = null;
            } else {
                // Follows the same count-then-elements scheme as chordList; the capacity is sized
                // to the count, so the list does not grow while it is filled.
                int presetCount = parcel.readInt();
                specificPresetList = new ArrayList<>(presetCount);
                for (int i = 0; i != presetCount; i++) {
                    specificPresetList.add(G1PresetWrapper.CREATOR.createFromParcel(parcel));
                }
            }
            G1PresetWrapper preset = parcel.readInt() == 0 ? null
                    : G1PresetWrapper.CREATOR.createFromParcel(parcel);
            // The volume flags are read in the order user first, then default, matching
            // writeToParcel.
            SongVolume userVolume = parcel.readInt() == 0 ? null : SongVolume.CREATOR.createFromParcel(parcel);
            SongVolume defaultVolume = parcel.readInt() == 0 ? null : SongVolume.CREATOR.createFromParcel(parcel);
            String creatorName = parcel.readString();
            String creatorAvatarUrl = parcel.readString();
            boolean beFavor = parcel.readInt() != 0;
            long favorTime = parcel.readLong();
            long latestPlayTime = parcel.readLong();
            String userId = parcel.readString();
            int score = parcel.readInt();
            boolean beNew = parcel.readInt() != 0;
            int difficultyLevel = parcel.readInt();
            String sheetType = parcel.readString();
            int currentScore = parcel.readInt();
            G1MusicXmlDetail sheetXmlJson = parcel.readInt() == 0 ? null
                    : G1MusicXmlDetail.CREATOR.createFromParcel(parcel);
            // These plain values follow the sheetXmlJson flag in the same order they were written,
            // ending with bestScore.
            int defaultBeat = parcel.readInt();
            String coverPath = parcel.readString();
            long updateTime = parcel.readLong();
            long publishTime = parcel.readLong();
            boolean isChecked = parcel.readInt() != 0;
            boolean leadAutoPlay = parcel.readInt() != 0;
            boolean metronomeEnable = parcel.readInt() != 0;
            boolean preStartNote = parcel.readInt() != 0;
            int bestScore = parcel.readInt();
            // Passes all 51 values to the plain constructor, not the defaulting one. A null
            // keyName or timeSignature from the Parcel therefore stays null instead of becoming C
            // or 4/4, and midiFileWrapper is left null.
            return new G1Song(sheetId, sheetTitle, coverUrl, timeSignature, original, beCreator, genre, content,
                    freeContentData, chordList, publish, status, keyName, bpm, originalMidiFileName, leadMidiFileName,
                    targetKeyName, targetBpm, pickTimbreA, pickTimbreB, pickPatternA, pickPatternB, drumBassStyle,
                    bassOn, defaultPreset, recentPreset, specificPresetList, preset, userVolume, defaultVolume,
                    creatorName, creatorAvatarUrl, beFavor, favorTime, latestPlayTime, userId, score, beNew,
                    difficultyLevel, sheetType, currentScore, sheetXmlJson, defaultBeat, coverPath, updateTime,
                    publishTime, isChecked, leadAutoPlay, metronomeEnable, preStartNote, bestScore);
        }

        @Override
        public final G1Song[] newArray(int size) {
            return new G1Song[size];
        }
    }
}
