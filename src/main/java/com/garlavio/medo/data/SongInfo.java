/*
 * Describes a song: a url and md5, header, type and item-count numbers, identifiers, a list of
 * TrackParam, one SongParam, a list of MedoFileItem entries, a path and a list of nested
 * PresetInfo objects, and parcels these for transfer between Android components. writeToParcel
 * emits the fields in one fixed order, marking each nullable list or object with a 0 or 1 int, and
 * SongInfoCreator reads them back in that same order, delegating nested objects to their own
 * creators. The midiTrackMap field is held only in memory and is not written to the parcel.
 */
package com.garlavio.medo.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.garlavio.data.SongParam;
import com.garlavio.data.TrackParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.leff.midi.MidiTrack;

public final class SongInfo implements Parcelable {

    private String url;

    private String md5;

    private int headSize;

    private int fileType;

    private int itemNum;

    private String uuid;

    private String fileName;

    private List<TrackParam> trackParams;

    private SongParam param;

    private int totalFileItemSize;

    private List<MedoFileItem> list;

    private String path;

    private List<PresetInfo> presetList;

    /**
     * Kept only in memory: neither writeToParcel nor the creator touches it, so an instance
     * rebuilt from a parcel has this map null until setMidiTrackMap is called.
     */
    private HashMap<Integer, MidiTrack> midiTrackMap;

    // fileType defaults to 2
    public SongInfo() {
        // Apart from fileType, every reference starts null and every number zero.
        this(null, null, 0, 2,
                0, null, null, null,
                null, 0, null, null, null);
    }

    /**
     * No constructor argument sets midiTrackMap, so it starts null on every path.
     */
    public SongInfo(String url, String md5, int headSize, int fileType, int itemNum, String uuid,
                    String fileName, List<TrackParam> trackParams, SongParam songParam, int totalFileItemSize,
                    List<MedoFileItem> list, String path, List<PresetInfo> presetList) {
        this.url = url;
        this.md5 = md5;
        this.headSize = headSize;
        this.fileType = fileType;
        this.itemNum = itemNum;
        this.uuid = uuid;
        this.fileName = fileName;
        this.trackParams = trackParams;
        this.param = songParam;
        this.totalFileItemSize = totalFileItemSize;
        this.list = list;
        this.path = path;
        this.presetList = presetList;
    }

    public final void setTrackParams(List<TrackParam> trackParams) {
        this.trackParams = trackParams;
    }

    /**
     * Android locates this by name when unparcelling SongInfo, so it must stay public static
     * final.
     */
    public static final Creator<SongInfo> CREATOR = new SongInfoCreator();

    public final List<TrackParam> getTrackParams() {
        return trackParams;
    }

    public final String getUuid() {
        return uuid;
    }

    public final void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public final void setHeadSize(int headSize) {
        this.headSize = headSize;
    }

    public final int getItemNum() {
        return itemNum;
    }

    public final String getPath() {
        return path;
    }

    public final String getFileName() {
        return fileName;
    }

    public final int getFileType() {
        return fileType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final void setParam(SongParam songParam) {
        this.param = songParam;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public final void setMidiTrackMap(HashMap<Integer, MidiTrack> midiTrackMap) {
        this.midiTrackMap = midiTrackMap;
    }

    public final List<PresetInfo> getPresetList() {
        return presetList;
    }

    public final void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    public final void setTotalFileItemSize(int totalFileItemSize) {
        this.totalFileItemSize = totalFileItemSize;
    }

    public final SongParam getParam() {
        return param;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final void setMd5(String md5) {
        this.md5 = md5;
    }

    public final void setPresetList(List<PresetInfo> presetList) {
        this.presetList = presetList;
    }

    public final List<MedoFileItem> getList() {
        return list;
    }

    public final HashMap<Integer, MidiTrack> getMidiTrackMap() {
        return midiTrackMap;
    }

    public final void setList(List<MedoFileItem> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "SongInfo(url=" + url + ", md5=" + md5 + ", headSize=" + headSize + ", fileType=" + fileType + ", itemNum=" + itemNum + ", uuid=" + uuid + ", fileName=" + fileName + ", trackParams=" + trackParams + ", param=" + param + ", totalFileItemSize=" + totalFileItemSize + ", list=" + list + ", path=" + path + ", presetList=" + presetList + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(url);
        out.writeString(md5);
        out.writeInt(headSize);
        out.writeInt(fileType);
        out.writeInt(itemNum);
        out.writeString(uuid);
        out.writeString(fileName);
        // Layout for a non-null list is flag 1, the element count, then each TrackParam's own
        // fields; a null list is the single int 0, so null and empty are restored distinctly.
        if (trackParams == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(trackParams.size());

            for (TrackParam trackParam : trackParams)
                trackParam.writeToParcel(out, flags);

        }
        if (param == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            param.writeToParcel(out, flags);
        }

        // Written between param and list here, whereas PresetInfo writes its totalFileItemSize
        // after its list; the creator follows this class's order.
        out.writeInt(totalFileItemSize);
        if (list == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(list.size());

            for (MedoFileItem item : list)
                item.writeToParcel(out, flags);

        }

        out.writeString(path);
        // Each preset writes its complete nested layout, including its own flagged TrackParam and
        // MedoFileItem list, so the reader must consume each preset fully before the next one
        // begins.
        if (presetList == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(presetList.size());

            for (PresetInfo info : presetList)
                info.writeToParcel(out, flags);

        }
    }

    public static final class SongInfoCreator implements Creator {


        @Override
        public final SongInfo createFromParcel(Parcel parcel) {
            // Every read below consumes the next value in the order writeToParcel wrote it, so a
            // single missing or extra read shifts all later fields.
            String url = parcel.readString();
            String md5 = parcel.readString();
            int headSize = parcel.readInt();
            int fileType = parcel.readInt();
            int itemNum = parcel.readInt();
            String uuid = parcel.readString();
            String fileName = parcel.readString();
            List<TrackParam> list = null;
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                // A negative count from a damaged parcel makes ArrayList throw
                // IllegalArgumentException here; a count of 0 yields an empty, non-null list.
                list = new ArrayList<>(size);
                int i = 0;

                while (i != size) {
                    list.add(TrackParam.CREATOR.createFromParcel(parcel));
                    i++;
                }
            }

            // Read immediately after the track list, matching the param block written right after
            // trackParams.
            SongParam songParam = parcel.readInt() == 0 ? null : SongParam.CREATOR.createFromParcel(parcel);
            int totalItemSize = parcel.readInt();
            List<MedoFileItem> mediaFileList = null;
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                mediaFileList = new ArrayList<>(size);
                int i = 0;

                while (i != size) {
                    mediaFileList.add(MedoFileItem.CREATOR.createFromParcel(parcel));
                    i++;
                }
            }

            String path = parcel.readString();
            List<PresetInfo> presetInfos = null;
            // Each loop pass delegates to PresetInfo's creator, which consumes one whole preset
            // including its nested items before returning.
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                presetInfos = new ArrayList<>(size);
                int i = 0;

                while (i != size) {
                    presetInfos.add(PresetInfo.CREATOR.createFromParcel(parcel));
                    ++i;
                }
            }

            SongInfo songInfo = new SongInfo(url, md5, headSize,
                    fileType, itemNum, uuid,
                    fileName, list, songParam, totalItemSize,
                    mediaFileList, path, presetInfos);
            return songInfo;
        }

        @Override
        public final SongInfo[] newArray(int size) {
            return new SongInfo[size];
        }
    }
}
