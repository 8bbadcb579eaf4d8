/*
 * Holds one notification and passes it between Android components as a Parcel. Its fields are an
 * id and type, the sender's details, a content action and target, a send time stored as a long,
 * and redirect fields. Every field is mutable through a setter. writeToParcel and
 * Creator.createFromParcel follow one fixed order that matches the full constructor's parameter
 * list. The masked constructor lets callers leave any field at its default of null or 0.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NotificationMsg implements Parcelable {
    /**
     * The Parcelable mechanism looks up this public static CREATOR, which rebuilds an instance
     * through the full constructor.
     */
    public static final Parcelable.Creator<NotificationMsg> CREATOR = new NotificationMsg.Creator();

    private String contentAction;
    private String contentSource;
    private String contentTarget;
    private String notificationId;
    /**
     * sendTime is the only non-string field. It defaults to 0 and is written as a long between
     * contentSource and redirectType.
     */
    private long sendTime;
    private String sourceId;
    private String sourceIdentityType;
    private String sourceImageUrl;
    private String sourceName;
    private String sourceType;
    private String type;
    private String redirectType;
    private String redirectTarget;
    private String redirectTip;

    public final String getContentAction() {
        return contentAction;
    }

    public final String getContentSource() {
        return contentSource;
    }

    public final String getContentTarget() {
        return contentTarget;
    }

    public final String getNotificationId() {
        return notificationId;
    }

    public final String getRedirectTarget() {
        return redirectTarget;
    }

    public final String getRedirectTip() {
        return redirectTip;
    }

    public final String getRedirectType() {
        return redirectType;
    }

    public final long getSendTime() {
        return sendTime;
    }

    public final String getSourceId() {
        return sourceId;
    }

    public final String getSourceIdentityType() {
        return sourceIdentityType;
    }

    public final String getSourceImageUrl() {
        return sourceImageUrl;
    }

    public final String getSourceName() {
        return sourceName;
    }

    public final String getSourceType() {
        return sourceType;
    }

    public final String getType() {
        return type;
    }

    /**
     * Every field has a setter, so an instance built by the no-argument constructor can be filled
     * in piece by piece; none of the setters validate their input.
     */
    public final void setContentAction(String contentAction) {
        this.contentAction = contentAction;
    }

    public final void setContentSource(String contentSource) {
        this.contentSource = contentSource;
    }

    public final void setContentTarget(String contentTarget) {
        this.contentTarget = contentTarget;
    }

    public final void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public final void setRedirectTarget(String redirectTarget) {
        this.redirectTarget = redirectTarget;
    }

    public final void setRedirectTip(String redirectTip) {
        this.redirectTip = redirectTip;
    }

    public final void setRedirectType(String redirectType) {
        this.redirectType = redirectType;
    }

    public final void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public final void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public final void setSourceIdentityType(String sourceIdentityType) {
        this.sourceIdentityType = sourceIdentityType;
    }

    public final void setSourceImageUrl(String sourceImageUrl) {
        this.sourceImageUrl = sourceImageUrl;
    }

    public final void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public final void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public final void setType(String type) {
        this.type = type;
    }

    /**
     * Assigns every argument exactly as given, with no checks. This parameter order is also the
     * parcel order used by writeToParcel and the Creator.
     */
    public NotificationMsg(
            String notificationId,
            String type,
            String sourceType,
            String sourceId,
            String sourceName,
            String sourceImageUrl,
            String sourceIdentityType,
            String contentAction,
            String contentTarget,
            String contentSource,
            long sendTime,
            String redirectType,
            String redirectTarget,
            String redirectTip) {
        this.notificationId = notificationId;
        this.type = type;
        this.sourceType = sourceType;
        this.sourceId = sourceId;
        this.sourceName = sourceName;
        this.sourceImageUrl = sourceImageUrl;
        this.sourceIdentityType = sourceIdentityType;
        this.contentAction = contentAction;
        this.contentTarget = contentTarget;
        this.contentSource = contentSource;
        this.sendTime = sendTime;
        this.redirectType = redirectType;
        this.redirectTarget = redirectTarget;
        this.redirectTip = redirectTip;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public NotificationMsg(
            String notificationId,
            String type,
            String sourceType,
            String sourceId,
            String sourceName,
            String sourceImageUrl,
            String sourceIdentityType,
            String contentAction,
            String contentTarget,
            String contentSource,
            long sendTime,
            String redirectType,
            String redirectTarget,
            String redirectTip,
            int mask,
            DefaultConstructorMarker marker) {
        // Each of the 14 parameters is tied to one bit in declaration order, from 0x1 for
        // notificationId to 0x2000 for redirectTip. A set bit replaces the argument with null, or
        // with 0L for sendTime at bit 0x400. For example, mask 0x401 clears notificationId and
        // sendTime and keeps the rest. The marker is unused and only separates this signature.
        this((mask & 1) != 0 ? null : notificationId,
                (mask & 2) != 0 ? null : type,
                (mask & 4) != 0 ? null : sourceType,
                (mask & 8) != 0 ? null : sourceId,
                (mask & 0x10) != 0 ? null : sourceName,
                (mask & 0x20) != 0 ? null : sourceImageUrl,
                (mask & 0x40) != 0 ? null : sourceIdentityType,
                (mask & 0x80) != 0 ? null : contentAction,
                (mask & 0x100) != 0 ? null : contentTarget,
                (mask & 0x200) != 0 ? null : contentSource,
                (mask & 0x400) != 0 ? 0L : sendTime,
                (mask & 0x800) != 0 ? null : redirectType,
                (mask & 0x1000) != 0 ? null : redirectTarget,
                (mask & 0x2000) != 0 ? null : redirectTip);
    }

    public NotificationMsg() {
        // Mask 16383 is 0x3FFF, with all 14 bits set, so every string becomes null and sendTime
        // becomes 0 whatever arguments are passed alongside it.
        this(null, null, null, null, null, null, null, null, null, null, 0L, null, null, null, 16383, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes thirteen strings and one long. sendTime is the eleventh value, so the reader must
     * call readLong at exactly that point, or every later field shifts.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(notificationId);
        out.writeString(type);
        out.writeString(sourceType);
        out.writeString(sourceId);
        out.writeString(sourceName);
        out.writeString(sourceImageUrl);
        out.writeString(sourceIdentityType);
        out.writeString(contentAction);
        out.writeString(contentTarget);
        out.writeString(contentSource);
        out.writeLong(sendTime);
        out.writeString(redirectType);
        out.writeString(redirectTarget);
        out.writeString(redirectTip);
    }

    public static final class Creator implements Parcelable.Creator<NotificationMsg> {
        /**
         * Relies on Java evaluating constructor arguments left to right, so the reads run in the
         * same sequence as the writes. Reordering the constructor parameters or the writer without
         * the other would swap string fields with no error, because the adjacent fields share a
         * type.
         */
        @Override
        public NotificationMsg createFromParcel(Parcel parcel) {
            return new NotificationMsg(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString());
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        @Override
        public NotificationMsg[] newArray(int size) {
            return new NotificationMsg[size];
        }
    }
}
