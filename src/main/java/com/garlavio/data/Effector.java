/*
 * Holds one effector record (ids, owner details, title, sort and position data, upload and
 * download stats, a list of EffectorChain entries and local flags) and moves it through Android
 * Parcels. writeToParcel flattens the fields in a fixed order and hands each chain to
 * EffectorChain.writeToParcel. The nested Creator reads them back in that same order and rebuilds
 * the object through the full constructor. The nullable Integer and list fields carry a leading
 * 0/1 presence flag, so the write and read sides must change together. The no-argument and mask
 * constructors both end in the full constructor.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Mutable holder in which every field has a public setter. A Parcel round trip copies all sixteen
 * fields, including the local flags isEdited, downloadedTime, isDownloaded and isSelected.
 */
public final class Effector implements Parcelable {

    /**
     * Android uses this to rebuild instances and arrays from a Parcel; Effector.Creator reads the
     * fields in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<Effector> CREATOR = new Effector.Creator();

    private long cloudId;
    private long effectorId;
    private String type;
    private String uid;
    private String userNickName;
    private String userAvatarUrl;
    private String title;
    /**
     * Boxed so it can be null; writeToParcel encodes null as a 0 flag, and a value as 1 followed
     * by the int.
     */
    private Integer serialNumberSort;
    private String position;
    private long uploadTime;
    private int downloadCount;
    /**
     * Null and empty stay distinct across a Parcel: null writes only a 0 flag, while an empty list
     * writes 1 and then a size of 0.
     */
    private List<EffectorChain> effectorsJson;
    private boolean isEdited;
    private long downloadedTime;
    private boolean isDownloaded;
    private boolean isSelected;

    /**
     * Passes zero, null and false straight to the full constructor. The literal 0 for
     * serialNumberSort autoboxes, so a default Effector has serialNumberSort 0, not null.
     */
    public Effector() {
        this(0, 0, null, null,
                null, null, null, 0,
                null, 0, 0, null,
                false, 0, false, false);
    }

    public final long getCloudId() {
        return cloudId;
    }

    public final int getDownloadCount() {
        return downloadCount;
    }

    public final long getDownloadedTime() {
        return downloadedTime;
    }

    public final long getEffectorId() {
        return effectorId;
    }

    public final List<EffectorChain> getEffectorsJson() {
        return effectorsJson;
    }

    public final String getPosition() {
        return position;
    }

    public final Integer getSerialNumberSort() {
        return serialNumberSort;
    }

    public final String getTitle() {
        return title;
    }

    public final String getType() {
        return type;
    }

    public final String getUid() {
        return uid;
    }

    public final long getUploadTime() {
        return uploadTime;
    }

    public final String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public final String getUserNickName() {
        return userNickName;
    }

    public final boolean isDownloaded() {
        return isDownloaded;
    }

    public final boolean isEdited() {
        return isEdited;
    }

    public final boolean isSelected() {
        return isSelected;
    }

    /**
     * True only when type equals "USER" exactly; because the literal is non-null, a null type
     * gives false.
     */
    public final boolean isUsers() {
        return TextUtils.equals(this.type, "USER");
    }

    public final void setCloudId(long cloudId) {
        this.cloudId = cloudId;
    }

    public final void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }

    public final void setDownloaded(boolean downloaded) {
        this.isDownloaded = downloaded;
    }

    public final void setDownloadedTime(long downloadedTime) {
        this.downloadedTime = downloadedTime;
    }

    public final void setEdited(boolean edited) {
        this.isEdited = edited;
    }

    public final void setEffectorId(long effectorId) {
        this.effectorId = effectorId;
    }

    public final void setEffectorsJson(List<EffectorChain> effectorChain) {
        this.effectorsJson = effectorChain;
    }

    public final void setPosition(String position) {
        this.position = position;
    }

    public final void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public final void setSerialNumberSort(Integer serialNumberSort) {
        this.serialNumberSort = serialNumberSort;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }

    public final void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public final void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public final void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    /**
     * Stores every argument as given, with no checks or copying, so the effectorChain list is
     * shared with the caller.
     */
    public Effector(long cloudId, long effectorId, String type, String uid,
                    String userNickName, String userAvatarUrl, String title, Integer serialNumberSort,
                    String position, long uploadTime, int downloadCount, List<EffectorChain> effectorChain,
                    boolean isEdited, long downloadedTime, boolean isDownloaded, boolean isSelected) {
        this.cloudId = cloudId;
        this.effectorId = effectorId;
        this.type = type;
        this.uid = uid;
        this.userNickName = userNickName;
        this.userAvatarUrl = userAvatarUrl;
        this.title = title;
        this.serialNumberSort = serialNumberSort;
        this.position = position;
        this.uploadTime = uploadTime;
        this.downloadCount = downloadCount;
        this.effectorsJson = effectorChain;
        this.isEdited = isEdited;
        this.downloadedTime = downloadedTime;
        this.isDownloaded = isDownloaded;
        this.isSelected = isSelected;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public /* synthetic */ Effector(long cloudId, long effectorId, String type, String uid, String userNickName, String userAvatarUrl, String title, Integer serialNumberSort, String position, long uploadTime, int downloadCount, List effectorChain, boolean isEdited, long downloadedTime, boolean isDownloaded, boolean isSelected, int mask, DefaultConstructorMarker marker) {
        // Example: mask 128 replaces the given serialNumberSort with Integer 0, and mask 2049 (1 +
        // 2048) resets cloudId to 0L and effectorChain to null while keeping every other argument.
        this((mask & 1) != 0 ? 0L : cloudId, (mask & 2) != 0 ? 0L : effectorId, (mask & 4) != 0 ? null : type, (mask & 8) != 0 ? null : uid, (mask & 16) != 0 ? null : userNickName, (mask & 32) != 0 ? null : userAvatarUrl, (mask & 64) != 0 ? null : title, (mask & 128) != 0 ? Integer.valueOf(0) : serialNumberSort, (mask & 256) != 0 ? null : position, (mask & 512) != 0 ? 0L : uploadTime, (mask & 1024) != 0 ? 0 : downloadCount, (mask & 2048) != 0 ? null : effectorChain, (mask & 4096) != 0 ? false : isEdited, (mask & 8192) != 0 ? 0L : downloadedTime, (mask & 16384) != 0 ? false : isDownloaded, (mask & 32768) != 0 ? false : isSelected);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Throws at once if parcel is null, before any bytes are written.
        Intrinsics.checkNotNullParameter(parcel, "out");

        // This write order is the wire format. createFromParcel reads the same sequence, so
        // adding, removing or reordering a field here needs the same change there.
        parcel.writeLong(this.cloudId);
        parcel.writeLong(this.effectorId);
        parcel.writeString(this.type);
        parcel.writeString(this.uid);
        parcel.writeString(this.userNickName);
        parcel.writeString(this.userAvatarUrl);
        parcel.writeString(this.title);
        // Presence flag: 0 alone for null, otherwise 1 and then the value, so this field takes one
        // or two int slots.
        Integer num = this.serialNumberSort;
        if (num == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(num);
        }
        parcel.writeString(this.position);
        parcel.writeLong(this.uploadTime);
        parcel.writeInt(this.downloadCount);
        // Layout is flag, then count, then each chain's own fields inline; a null list writes only
        // 0.
        List<EffectorChain> chains = this.effectorsJson;
        if (chains == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(chains.size());
            Iterator iterator = chains.iterator();

            while (iterator.hasNext()) {
                EffectorChain chain = (EffectorChain) iterator.next();
                chain.writeToParcel(parcel, flags);
            }
        }

        // Booleans travel as the ints 1 or 0, and are read back as true for any non-zero value.
        parcel.writeInt(this.isEdited ? 1 : 0);
        parcel.writeLong(this.downloadedTime);
        parcel.writeInt(this.isDownloaded ? 1 : 0);
        parcel.writeInt(this.isSelected ? 1 : 0);
    }

    public static final class Creator implements android.os.Parcelable.Creator<Effector> {
        @Override
        public Effector createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            long cloudId = parcel.readLong();
            long id = parcel.readLong();

            String type = parcel.readString();
            String uid = parcel.readString();
            String nickName = parcel.readString();
            String avatarUrl = parcel.readString();
            String title = parcel.readString();

            // The first readInt is the presence flag. A second int is read as the value only when
            // the flag is non-zero, matching the one or two slots written.
            Integer serialNumberSort = parcel.readInt() == 0
                    ? null : parcel.readInt();

            String position = parcel.readString();
            long uploadTime = parcel.readLong();
            int downloadCount = parcel.readInt();
            List<EffectorChain> chainList = null;
            // A non-zero flag means a list follows: the size is read next, then exactly that many
            // chains are decoded inline. A 0 flag yields null, not an empty list, and a negative
            // size makes the ArrayList constructor throw IllegalArgumentException.
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                chainList = new ArrayList<EffectorChain>(size);
                for (int i = 0; i != size; ++i) {
                    chainList.add(EffectorChain.CREATOR.createFromParcel(parcel));
                }
            }

            // Despite the local names, these four reads fill isEdited, downloadedTime,
            // isDownloaded and isSelected, in that order, as the constructor call below shows.
            boolean isUpdated = parcel.readInt() != 0;
            long mapTime = parcel.readLong();

            boolean isSaved = parcel.readInt() != 0;
            boolean isSelected = parcel.readInt() != 0;

            return new Effector(cloudId, id, type,
                    uid, nickName, avatarUrl,
                    title, serialNumberSort, position,
                    uploadTime, downloadCount, chainList,
                    isUpdated, mapTime, isSaved,
                    isSelected);
        }

        @Override
        public Effector[] newArray(int size) {
            return new Effector[size];
        }
    }
}
