/*
 * Mutable, Parcelable bundle of playback details: an optional appId, fileId, psign, videoVodUrl
 * and videoVodToken plus a seekTo int. getId picks one identifier from fileId or videoVodUrl.
 * writeToParcel and Creator.createFromParcel must agree field for field: appId as a presence flag
 * plus value, then the four strings in declaration order, then seekTo.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SuperPlayerInfo implements Parcelable {
    public static final int $stable = 8;
    public static final Parcelable.Creator<SuperPlayerInfo> CREATOR = new SuperPlayerInfo.Creator();
    private Integer appId;

    private String fileId;

    private String psign;

    private String videoVodUrl;

    private String videoVodToken;

    private int seekTo;

    public SuperPlayerInfo() {
        // Mask 63 has bits 1 through 32 all set, so every field takes its default: null for the
        // objects and 0 for seekTo.
        this((Integer)null, (String)null, (String)null, (String)null, (String)null, 0, 63, (DefaultConstructorMarker)null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final Integer getAppId() {
        return this.appId;
    }

    public final String getFileId() {
        return this.fileId;
    }

    public final String getId() {
        // Prefers fileId, falls back to videoVodUrl, then to an empty string, so the result is
        // never null; with fileId null and videoVodUrl set, the URL is returned.
        String id = this.fileId;
        if (id == null) {
            id = this.videoVodUrl;
            if (id == null) {
                id = "";
            }
        }

        return id;
    }

    public final String getPsign() {
        return this.psign;
    }

    public final int getSeekTo() {
        return this.seekTo;
    }

    public final String getVideoVodToken() {
        return this.videoVodToken;
    }

    public final String getVideoVodUrl() {
        return this.videoVodUrl;
    }

    public final void setAppId(Integer appId) {
        this.appId = appId;
    }

    public final void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public final void setPsign(String psign) {
        this.psign = psign;
    }

    public final void setSeekTo(int seekTo) {
        this.seekTo = seekTo;
    }

    public final void setVideoVodToken(String videoVodToken) {
        this.videoVodToken = videoVodToken;
    }

    public final void setVideoVodUrl(String videoVodUrl) {
        this.videoVodUrl = videoVodUrl;
    }

    @Override
    public String toString() {
        Integer appId = this.appId;
        String fileId = this.fileId;
        String psign = this.psign;
        String videoVodUrl = this.videoVodUrl;
        int seekTo = this.seekTo;
        // videoVodToken is left out of this text, unlike the other five fields.
        return "SuperPlayerInfo(appId=" + appId + ", fileId=" + fileId + ", psign=" + psign + ", videoVodUrl=" + videoVodUrl + ", seekTo=" + seekTo + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Integer appId = this.appId;
        int value;
        // A nullable Integer cannot go straight into writeInt, so a leading 0 marks null and a
        // leading 1 is followed by the value; appId 7 becomes the ints 1, 7, while null becomes
        // the single int 0.
        if (appId == null) {
            value = 0;
            out.writeInt(value);

        } else {
            out.writeInt(1);
            value = appId;
            out.writeInt(value);

        }

        // The strings follow in declaration order; Creator reads them back in that order.
        out.writeString(this.fileId);
        out.writeString(this.psign);
        out.writeString(this.videoVodUrl);
        out.writeString(this.videoVodToken);
        out.writeInt(this.seekTo);
    }

    public SuperPlayerInfo(Integer appId, String fileId, String psign, String videoVodUrl, String videoVodToken, int seekTo) {
        this.appId = appId;
        this.fileId = fileId;
        this.psign = psign;
        this.videoVodUrl = videoVodUrl;
        this.videoVodToken = videoVodToken;
        this.seekTo = seekTo;
    }

    // Each set bit in mask replaces the matching argument with its default.
    public SuperPlayerInfo(Integer appId, String fileId, String psign, String videoVodUrl, String videoVodToken, int seekTo, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 sets bits 2 and 4, nulling fileId and psign while the other
        // arguments pass through.
        this((mask & 1) != 0 ? null : appId, (mask & 2) != 0 ? null : fileId, (mask & 4) != 0 ? null : psign,
                (mask & 8) != 0 ? null : videoVodUrl, (mask & 16) != 0 ? null : videoVodToken, (mask & 32) != 0 ? 0 : seekTo);
    }

    public static final class Creator implements Parcelable.Creator<SuperPlayerInfo> {
        @Override
        public final SuperPlayerInfo createFromParcel(Parcel parcel) {
            // Arguments evaluate left to right: the presence flag is read first, the appId value
            // only when the flag is nonzero, then the four strings and seekTo, mirroring
            // writeToParcel.
            return new SuperPlayerInfo(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt());
        }

        @Override
        public final SuperPlayerInfo[] newArray(int size) {
            return new SuperPlayerInfo[size];
        }
    }
}
