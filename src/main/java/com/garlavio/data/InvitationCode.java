/*
 * Holds an invitation code and details of the user attached to it as an immutable Parcelable
 * value: all seven strings are final, set once by a constructor, and only read afterwards.
 * writeToParcel sends them in constructor-parameter order, and the Creator feeds its reads
 * straight back into that same constructor. The parcel layout is therefore tied to the parameter
 * order rather than to the field declaration order.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InvitationCode implements Parcelable {
    public static final int $stable = 0;
    private final String code;
    private final String codeId;
    private final String codeStatus;
    private final String codeUserAvatarUrl;
    private final String codeUserId;
    private final String codeUserNickName;
    private final String codeUserUid;
    /**
     * Factory Android uses to rebuild instances; it depends on the write order kept by
     * writeToParcel.
     */
    public static final Parcelable.Creator<InvitationCode> CREATOR = new InvitationCode.Creator();

    public InvitationCode() {
        // Mask 127 sets all seven bits, so every field defaults to null.
        this(null, null, null, null, null, null, null, 127, null);
    }

    public InvitationCode(String codeId, String code, String codeUserUid, String codeUserAvatarUrl, String codeUserNickName, String codeUserId, String codeStatus) {
        this.codeId = codeId;
        this.code = code;
        this.codeUserUid = codeUserUid;
        this.codeUserAvatarUrl = codeUserAvatarUrl;
        this.codeUserNickName = codeUserNickName;
        this.codeUserId = codeUserId;
        this.codeStatus = codeStatus;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public InvitationCode(String codeId, String code, String codeUserUid, String codeUserAvatarUrl, String codeUserNickName, String codeUserId, String codeStatus, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : codeId, (mask & 2) != 0 ? null : code, (mask & 4) != 0 ? null : codeUserUid, (mask & 8) != 0 ? null : codeUserAvatarUrl, (mask & 16) != 0 ? null : codeUserNickName, (mask & 32) != 0 ? null : codeUserId, (mask & 64) != 0 ? null : codeStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getCodeId() {
        return this.codeId;
    }

    public final String getCodeStatus() {
        return this.codeStatus;
    }

    public final String getCodeUserAvatarUrl() {
        return this.codeUserAvatarUrl;
    }

    public final String getCodeUserId() {
        return this.codeUserId;
    }

    public final String getCodeUserNickName() {
        return this.codeUserNickName;
    }

    public final String getCodeUserUid() {
        return this.codeUserUid;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Order follows the constructor parameters, codeId first and codeStatus last, not the
        // field declarations above; changing either this sequence or the parameter order breaks
        // createFromParcel.
        parcel.writeString(this.codeId);
        parcel.writeString(this.code);
        parcel.writeString(this.codeUserUid);
        parcel.writeString(this.codeUserAvatarUrl);
        parcel.writeString(this.codeUserNickName);
        parcel.writeString(this.codeUserId);
        parcel.writeString(this.codeStatus);
    }

    public static final class Creator implements android.os.Parcelable.Creator<InvitationCode> {
        @Override
        public final InvitationCode createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so the n-th read fills the n-th parameter; a
            // null string written above reads back as null.
            return new InvitationCode(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final InvitationCode[] newArray(int size) {
            return new InvitationCode[size];
        }
    }
}
