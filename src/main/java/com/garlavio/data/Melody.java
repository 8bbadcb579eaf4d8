/*
 * Holds one melody's catalog data as string, list, counter and flag fields, and moves it between
 * Android components as a Parcel. writeToParcel and Creator.createFromParcel must handle the
 * fields in exactly the same order, with the track list framed by a presence flag and a count. The
 * masked constructor fills defaults for any parameter whose bit is set, and toSong copies a subset
 * of the fields into a MedoSong. melodyId, bpmSet, tonalityKey, musicMode, tempoStatus and isBlock
 * can change after construction; every other field is final.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Melody implements Parcelable {
    /**
     * The Parcelable mechanism looks up this public static CREATOR; it rebuilds a Melody by
     * reading values in writeToParcel's order.
     */
    public static final Parcelable.Creator<Melody> CREATOR = new Melody.Creator();

    private final String artist;
    private final boolean beenPublic;
    private int bpmSet;
    private final int citationCount;
    private final String description;
    private final String fileUrl;
    private final long lastCitationTime;
    private String melodyId;
    private final String melodyImageUrl;
    private final String melodyTitle;
    private final String midiUrl;
    private final String mp3Url;
    private final int playCount;
    private final List<String> tagList;
    private final List<SongTrack> trackInfoList;
    private String tonalityKey;
    private String musicMode;
    private String tempoStatus;

    private boolean isBlock;

    /**
     * Mask 524287 is 0x7FFFF, with all 19 bits set, so every parameter takes its default.
     * beenPublic becomes true, bpmSet becomes 128, the counts and the time become 0, isBlock
     * becomes false, and all strings and lists become null.
     */
    public Melody() {
        this(false, null, null, null, null, null, 0, 0, null, null, null, null, 0L, 0, null, null, null, null, false,
                524287, null);
    }

    /**
     * Stores every argument exactly as given, with no checks. Both lists are kept by reference, so
     * later changes to the caller's list show through the getters and in the parcel.
     */
    public Melody(boolean beenPublic, String melodyId, String melodyTitle, String melodyImageUrl, String artist,
            List<String> tagList, int playCount, int citationCount, String description, String midiUrl, String mp3Url,
            String fileUrl, long lastCitationTime, int bpmSet, List<SongTrack> trackInfoList, String tonalityKey,
            String musicMode, String tempoStatus, boolean isBlock) {
        this.beenPublic = beenPublic;
        this.melodyId = melodyId;
        this.melodyTitle = melodyTitle;
        this.melodyImageUrl = melodyImageUrl;
        this.artist = artist;
        this.tagList = tagList;
        this.playCount = playCount;
        this.citationCount = citationCount;
        this.description = description;
        this.midiUrl = midiUrl;
        this.mp3Url = mp3Url;
        this.fileUrl = fileUrl;
        this.lastCitationTime = lastCitationTime;
        this.bpmSet = bpmSet;
        this.trackInfoList = trackInfoList;
        this.tonalityKey = tonalityKey;
        this.musicMode = musicMode;
        this.tempoStatus = tempoStatus;
        this.isBlock = isBlock;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public Melody(boolean beenPublic, String melodyId, String melodyTitle, String melodyImageUrl, String artist,
            List list, int playCount, int citationCount, String description, String midiUrl, String mp3Url,
            String fileUrl, long lastCitationTime, int bpmSet, List trackList, String tonalityKey, String musicMode,
            String tempoStatus, boolean isBlock, int mask, DefaultConstructorMarker marker) {
        // Each parameter is tied to its own bit in declaration order, from 0x1 for beenPublic to
        // 0x40000 for isBlock, and a set bit swaps in that parameter's default. For example, mask
        // 0x2001 yields beenPublic true and bpmSet 128 and keeps every other passed value. The
        // marker argument is ignored and only keeps this signature apart.
        this((mask & 1) != 0 ? true : beenPublic, (mask & 2) != 0 ? null : melodyId,
                (mask & 4) != 0 ? null : melodyTitle, (mask & 8) != 0 ? null : melodyImageUrl,
                (mask & 0x10) != 0 ? null : artist, (mask & 0x20) != 0 ? null : list,
                (mask & 0x40) != 0 ? 0 : playCount, (mask & 0x80) != 0 ? 0 : citationCount,
                (mask & 0x100) != 0 ? null : description, (mask & 0x200) != 0 ? null : midiUrl,
                (mask & 0x400) != 0 ? null : mp3Url, (mask & 0x800) != 0 ? null : fileUrl,
                (mask & 0x1000) != 0 ? 0L : lastCitationTime, (mask & 0x2000) != 0 ? 128 : bpmSet,
                (mask & 0x4000) != 0 ? null : trackList, (mask & 0x8000) != 0 ? null : tonalityKey,
                (mask & 0x10000) != 0 ? null : musicMode, (mask & 0x20000) != 0 ? null : tempoStatus,
                (mask & 0x40000) != 0 ? false : isBlock);
    }

    public final String getMelodyImageUrl() {
        return melodyImageUrl;
    }

    public final String getMelodyTitle() {
        return melodyTitle;
    }

    public final String getArtist() {
        return artist;
    }

    public final List<String> getTagList() {
        return tagList;
    }

    public final int getPlayCount() {
        return playCount;
    }

    public final String getDescription() {
        return description;
    }

    public final int getCitationCount() {
        return citationCount;
    }

    public final String getMidiUrl() {
        return midiUrl;
    }

    public final String getMp3Url() {
        return mp3Url;
    }

    public final String getFileUrl() {
        return fileUrl;
    }

    public final List<SongTrack> getTrackInfoList() {
        return trackInfoList;
    }

    public final long getLastCitationTime() {
        return lastCitationTime;
    }

    public final boolean getBeenPublic() {
        return beenPublic;
    }

    public final String getMelodyId() {
        return melodyId;
    }

    public final int getBpmSet() {
        return bpmSet;
    }

    public final void setBpmSet(int i) { bpmSet = i; }

    public final void setMelodyId(String melodyId) {
        this.melodyId = melodyId;
    }

    public final String getTonalityKey() {return tonalityKey;}

    public final void setTonalityKey(String key) {this.tonalityKey = key;}

    public final String getMusicMode() {return musicMode;}

    public final void setMusicMode(String mode) {this.musicMode = mode;}

    public final String getTempoStatus() {return tempoStatus;}

    public final void setTempoStatus(String status) {this.tempoStatus = status;}

    public final boolean isBlock() {
        return isBlock;
    }

    public final void setBlock(boolean block) {
        isBlock = block;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Maps beenPublic to the status text "PUBLIC" or "PRIVATE" and passes the other values across
     * one to one. tagList, playCount, midiUrl, mp3Url and tempoStatus are not carried over to the
     * song.
     */
    public final MedoSong toSong() {
        MedoSong song = new MedoSong();
        song.setMelodyId(melodyId);
        song.setTitle(melodyTitle);
        song.setArtist(artist);
        song.setPublishStatus(beenPublic ? "PUBLIC" : "PRIVATE");
        song.setDescription(description);
        song.setImageUrl(melodyImageUrl);
        song.setFileUrl(fileUrl);
        song.setCitationCount(citationCount);
        song.setLastCitationTime(lastCitationTime);
        song.setBpmSet(bpmSet);
        song.setTrackList(trackInfoList);
        song.setTonalityKey(tonalityKey);
        song.setMusicMode(musicMode);
        song.setBlock(isBlock);
        return song;
    }

    /**
     * The field order here is the wire format, and createFromParcel reads the same sequence.
     * Adding, removing or reordering a write without changing the reader shifts every later field.
     * Booleans are written as the ints 1 or 0.
     */
    public void writeToParcel(Parcel out, int i) {
        out.writeInt(this.beenPublic ? 1 : 0);
        out.writeString(this.melodyId);
        out.writeString(this.melodyTitle);
        out.writeString(this.melodyImageUrl);
        out.writeString(this.artist);
        out.writeStringList(this.tagList);
        out.writeInt(this.playCount);
        out.writeInt(this.citationCount);
        out.writeString(this.description);
        out.writeString(this.midiUrl);
        out.writeString(this.mp3Url);
        out.writeString(this.fileUrl);
        out.writeLong(this.lastCitationTime);
        out.writeInt(this.bpmSet);
        List<SongTrack> list = this.trackInfoList;
        // A leading 0 marks a null list and a leading 1 marks a present one, so null and empty
        // lists stay distinct after the round trip. A null list writes just 0, while an empty list
        // writes 1 followed by size 0.
        if (list == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(list.size());
            Iterator<SongTrack> songTrack = list.iterator();

            while (songTrack.hasNext()) {
                // writeParcelable stores each track's class name along with its data, so the
                // reader needs a class loader that can resolve SongTrack.
                out.writeParcelable(songTrack.next(), i);
            }
        }

        out.writeString(this.tonalityKey);
        out.writeString(this.musicMode);
        out.writeString(this.tempoStatus);

        // isBlock is written last, so it must also stay the last value read in createFromParcel.
        out.writeInt(this.isBlock ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator<Melody> {
        public Melody createFromParcel(Parcel in) {
            // Any nonzero int reads as true, which matches the 1 or 0 written for beenPublic.
            boolean beenPublic = in.readInt() != 0 ? true : false;
            String melodyId = in.readString();
            String melodyTitle = in.readString();
            String melodyImageUrl = in.readString();
            String artist = in.readString();
            ArrayList<String> tagList = in.createStringArrayList();
            int playCount = in.readInt();
            int citationCount = in.readInt();
            String description = in.readString();
            String midiUrl = in.readString();
            String mp3Url = in.readString();
            String fileUrl = in.readString();
            long lastCitationTime = in.readLong();
            int bpmSet = in.readInt();

            ArrayList trackInfoList;
            // Mirrors the writer's framing. A flag of 0 leaves the list null; otherwise the next
            // int is the count, and exactly that many parcelables follow. For example, flag 1
            // followed by size 2 reads two tracks.
            if (in.readInt() == 0) {
                trackInfoList = null;
            } else {
                int size = in.readInt();
                trackInfoList = new ArrayList(size);

                for(int index = 0; index != size; ++index) {
                    // Uses Melody's class loader to resolve the stored class name. The raw
                    // ArrayList accepts the item without checking that it is a SongTrack.
                    Object item = in.readParcelable(Melody.class.getClassLoader());
                    trackInfoList.add(item);
                }
            }

            String tonalityKey = in.readString();
            String musicMode = in.readString();
            String tempoStatus = in.readString();

            boolean isBlock = in.readInt() != 0 ? true : false;

            return new Melody(beenPublic,
                    melodyId,
                    melodyTitle,
                    melodyImageUrl,
                    artist,
                    tagList,
                    playCount,
                    citationCount,
                    description,
                    midiUrl,
                    mp3Url,
                    fileUrl,
                    lastCitationTime,
                    bpmSet,
                    trackInfoList,
                    tonalityKey,
                    musicMode,
                    tempoStatus,
                    isBlock);
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        public Melody[] newArray(int size) {
            return new Melody[size];
        }
    }
}
