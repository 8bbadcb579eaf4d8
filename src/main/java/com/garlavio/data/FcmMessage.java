/*
 * Holds seven nullable strings for one message (a type, a redirect type and target, an image as a
 * URL or as Base64 text, a title and a body) and moves them through an Android Parcel.
 * writeToParcel and Creator.createFromParcel use the same seven-field order, because a Parcel is
 * read back by position. The no-argument constructor goes through the mask constructor with every
 * bit set, so all fields start null, and setters can change any field later.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FcmMessage implements Parcelable {

    public static final int $stable = 8;

    private String type;
    private String redirectType;
    private String redirectTarget;
    private String imageUrl;
    private String imageBase64;
    private String title;
    private String content;

    public FcmMessage() {
        // 127 is 0x7F, with bits 0 through 6 set, so each of the seven arguments becomes null; the
        // trailing null fills the marker parameter.
        this(null, null, null, null, null, null, null, 127, null);
    }

    public FcmMessage(String type, String redirectType, String redirectTarget,
                      String imageUrl, String imageBase64, String title, String content) {
        this.type = type;
        this.redirectType = redirectType;
        this.redirectTarget = redirectTarget;
        this.imageUrl = imageUrl;
        this.imageBase64 = imageBase64;
        this.title = title;
        this.content = content;
    }

    // Each set bit in mask replaces the matching argument with its default (null)
    public FcmMessage(String type, String redirectType, String redirectTarget, String imageUrl, String imageBase64,
                      String title, String content, int mask, DefaultConstructorMarker marker) {
        // For example, mask 0x21 sets the bits for type and title, so those two become null and
        // the other five arguments are kept.
        this((mask & 1) != 0 ? null : type, (mask & 2) != 0 ? null : redirectType,
                (mask & 4) != 0 ? null : redirectTarget, (mask & 8) != 0 ? null : imageUrl,
                (mask & 0x10) != 0 ? null : imageBase64, (mask & 0x20) != 0 ? null : title,
                (mask & 0x40) != 0 ? null : content);
    }

    @Override
    public int describeContents() {
        // 0 means no special objects such as file descriptors are flattened into the parcel.
        return 0;
    }

    public final String getContent() {
        return content;
    }

    public final String getImageBase64() {
        return imageBase64;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getRedirectTarget() {
        return redirectTarget;
    }

    public final String getRedirectType() {
        return redirectType;
    }

    public final String getTitle() {
        return title;
    }

    public final String getType() {
        return type;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setRedirectTarget(String redirectTarget) {
        this.redirectTarget = redirectTarget;
    }

    public final void setRedirectType(String redirectType) {
        this.redirectType = redirectType;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(String type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order here is the wire layout, and createFromParcel reads the same seven
        // strings in the same order, so adding or reordering a field needs matching edits in both
        // places; writeString accepts null and readString gives it back as null.
        out.writeString(type);
        out.writeString(redirectType);
        out.writeString(redirectTarget);
        out.writeString(imageUrl);
        out.writeString(imageBase64);
        out.writeString(title);
        out.writeString(content);
    }

    /**
     * Rebuilds an FcmMessage from a Parcel written by writeToParcel; Android reaches it through
     * the static CREATOR field.
     */
    public static final class Creator implements Parcelable.Creator<FcmMessage> {

        @Override
        public FcmMessage createFromParcel(Parcel parcel) {
            String type = parcel.readString();
            String redirectType = parcel.readString();
            String redirectTarget = parcel.readString();
            String imageUrl = parcel.readString();
            String imageBase64 = parcel.readString();
            String title = parcel.readString();
            String content = parcel.readString();

            return new FcmMessage(type, redirectType, redirectTarget, imageUrl, imageBase64, title, content);
        }

        @Override
        public FcmMessage[] newArray(int size) {
            // Returns an array of nulls for the caller to fill.
            return new FcmMessage[size];
        }
    }

    /**
     * Android's Parcelable machinery looks this field up by the name CREATOR, so it must stay
     * public, static and named exactly this.
     */
    public static final Parcelable.Creator<FcmMessage> CREATOR = new FcmMessage.Creator();
}
