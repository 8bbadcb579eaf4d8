/*
 * Describes a preset: a url and md5, header and type numbers, an item count, identifiers, an
 * optional TrackParam, an optional list of MedoFileItem entries and a record duration, parcelled
 * for transfer between Android components. writeToParcel flattens nested objects inline, marking
 * each nullable one with a leading 0 or 1 int, and PresetInfoCreator reads the same sequence back.
 * SongInfo nests these objects in its own parcel by calling both methods directly, so any change
 * in field order here also changes its layout.
 */
package com.garlavio.medo.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.garlavio.data.TrackParam;

import java.util.ArrayList;
import java.util.List;

public final class PresetInfo implements Parcelable {

    private String url;

    private String md5;

    private int headSize;

    private int fileType;

    private int itemNum;

    private String uuid;

    private String fileName;

    private TrackParam param;

    private List<MedoFileItem> list;

    private int totalFileItemSize;

    private String path;

    private long recordDuration;

    /**
     * Every reference field starts null and every number zero, so both param and list are absent
     * until set.
     */
    public PresetInfo() {
        this(null, null, 0, 0,
                0, null, null, null,
                null, 0, null, 0L);
    }

    public PresetInfo(String url, String md5, int headSize, int fileType, int itemNum,
                      String uuid, String fileName, TrackParam trackParam,
                      List<MedoFileItem> list, int totalFileItemSize, String path, long recordDuration) {
        this.url = url;
        this.md5 = md5;
        this.headSize = headSize;
        this.fileType = fileType;
        this.itemNum = itemNum;
        this.uuid = uuid;
        this.fileName = fileName;
        this.param = trackParam;
        this.list = list;
        this.totalFileItemSize = totalFileItemSize;
        this.path = path;
        this.recordDuration = recordDuration;
    }

    /**
     * Used by SongInfo's creator as well as by Android, so the reading order here is shared by
     * both.
     */
    public static final Creator<PresetInfo> CREATOR = new PresetInfoCreator();

    public final String getPath() {
        return path;
    }

    public final TrackParam getParam() {
        return param;
    }

    public final int getFileType() {
        return fileType;
    }

    public final String getFileName() {
        return fileName;
    }

    public final String getUuid() {
        return uuid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final void setMd5(String md5) {
        this.md5 = md5;
    }

    public final void setHeadSize(int headSize) {
        this.headSize = headSize;
    }

    public final void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public final void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final void setParam(TrackParam trackParam) {
        this.param = trackParam;
    }

    public final void setList(List<MedoFileItem> list) {
        this.list = list;
    }

    public final void setTotalFileItemSize(int totalFileItemSize) {
        this.totalFileItemSize = totalFileItemSize;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final int getItemNum() {
        return itemNum;
    }

    public final List<MedoFileItem> getList() {
        return list;
    }

    public final String getMd5() {
        return md5;
    }

    @Override
    public String toString() {
        return "PresetInfo(url=" + url + ", md5=" + md5 + ", headSize=" + headSize + ", fileType=" + fileType + ", itemNum=" + itemNum + ", uuid=" + uuid + ", fileName=" + fileName + ", param=" + param + ", list=" + list + ", totalFileItemSize=" + totalFileItemSize + ", path=" + path + ", recordDuration=" + recordDuration + ')';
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
        // The 0 or 1 flag lets the reader tell a null param from a present one, since the nested
        // fields carry no marker of their own.
        if (param == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            param.writeToParcel(out, flags);
        }
        // A null list writes just 0, while an empty list writes 1 then size 0, so the reader
        // restores null and empty distinctly; a two-item list writes 1, 2, then both items' full
        // field sequences back to back.
        if (list == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(list.size());
            for (MedoFileItem item : list) {
                item.writeToParcel(out, flags);
            }
        }

        out.writeInt(totalFileItemSize);
        out.writeString(path);
        out.writeLong(recordDuration);
    }

    public static final class PresetInfoCreator implements Creator {

        @Override
        public final PresetInfo createFromParcel(Parcel parcel) {
            String url = parcel.readString();
            String md5 = parcel.readString();
            int hs = parcel.readInt();
            int ft = parcel.readInt();
            int in = parcel.readInt();
            String uuid = parcel.readString();
            String fileName = parcel.readString();
            // Reads the flag and only then consumes TrackParam's fields, mirroring the branch in
            // writeToParcel.
            TrackParam trackParam = parcel.readInt() == 0 ? null : TrackParam.CREATOR.createFromParcel(parcel);
            List<MedoFileItem> list = null;
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                // A negative size read from a damaged parcel makes this ArrayList constructor
                // throw IllegalArgumentException before the loop runs.
                list = new ArrayList<>(size);
                int i = 0;
                // Reads exactly size items; each call consumes one MedoFileItem's eleven fields
                // from the current parcel position.
                while (i != size) {
                    list.add(MedoFileItem.CREATOR.createFromParcel(parcel));
                    i++;
                }
            }

            // The last three fields are read inside the argument list, which Java evaluates left
            // to right, matching the order in which totalFileItemSize, path and recordDuration
            // were written.
            PresetInfo presetInfo = new PresetInfo(url, md5, hs, ft, in, uuid, fileName, trackParam, list,
                    parcel.readInt(), parcel.readString(), parcel.readLong());
            return presetInfo;
        }

        @Override
        public final PresetInfo[] newArray(int size) {
            return new PresetInfo[size];
        }
    }
}
