/*
 * Holds one uploaded file entry that cannot change after construction: its id, name, label, type,
 * URL and upload time, and the uploader's id, nickname, avatar and identity. The masked
 * constructor replaces any subset of arguments with null, or with 0 for uploadTime, and the
 * no-argument constructor uses it to blank every field.
 */
package com.garlavio.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PublishedFile {
    public static final int $stable = 0;

    private final String customUploadId;

    private final String name;

    private final String fileLabel;

    private final String fileType;

    private final String fileUrl;
    /**
     * A long that is 0 when masked out; no unit is enforced here.
     */
    private final long uploadTime;
    private final String userAvatarUrl;
    private final String userId;
    private final String userIdentity;
    private final String userNickName;

    public PublishedFile() {
        // Mask 1023 sets bits 0 to 9, one per argument, so every string is null and uploadTime is
        // 0L.
        this(null, null, null, null, null, 0L, null, null, null, null, 1023, null);
    }

    public final String getCustomUploadId() {
        return this.customUploadId;
    }

    public final String getFileLabel() {
        return this.fileLabel;
    }

    public final String getFileType() {
        return this.fileType;
    }

    public final String getFileUrl() {
        return this.fileUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final long getUploadTime() {
        return this.uploadTime;
    }

    public final String getUserAvatarUrl() {
        return this.userAvatarUrl;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getUserIdentity() {
        return this.userIdentity;
    }

    public final String getUserNickName() {
        return this.userNickName;
    }

    /**
     * The four user parameters come in the order userId, userNickName, userAvatarUrl,
     * userIdentity, which differs from the field declaration order; positional callers must follow
     * this list.
     */
    public PublishedFile(String customUploadId, String name, String fileLabel, String fileType, String fileUrl, long uploadTime, String userId, String userNickName, String userAvatarUrl, String userIdentity) {
        this.customUploadId = customUploadId;
        this.name = name;
        this.fileLabel = fileLabel;
        this.fileType = fileType;
        this.fileUrl = fileUrl;
        this.uploadTime = uploadTime;
        this.userId = userId;
        this.userNickName = userNickName;
        this.userAvatarUrl = userAvatarUrl;
        this.userIdentity = userIdentity;
    }

    // Each set bit in mask replaces the matching argument with its default
    public PublishedFile(String customUploadId, String name, String fileLabel, String fileType, String fileUrl, long uploadTime, String userId, String userNickName, String userAvatarUrl, String userIdentity, int mask, DefaultConstructorMarker marker) {
        // Bit 5 (value 32) covers the primitive uploadTime, whose default is 0L rather than null;
        // for example, mask 33 is 1 plus 32, so it clears customUploadId and uploadTime.
        this((mask & 1) != 0 ? null : customUploadId, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : fileLabel, (mask & 8) != 0 ? null : fileType, (mask & 16) != 0 ? null : fileUrl, (mask & 32) != 0 ? 0L : uploadTime, (mask & 64) != 0 ? null : userId, (mask & 128) != 0 ? null : userNickName, (mask & 256) != 0 ? null : userAvatarUrl, (mask & 512) != 0 ? null : userIdentity);
    }
}
