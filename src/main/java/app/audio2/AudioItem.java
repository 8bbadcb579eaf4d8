package app.audio2;

import android.net.Uri;

/**
 * One audio row of the media store, as AudioRepository reads it. The display name is the file
 * name with its extension; getName gives it without the extension. status is the play state
 * the record list shows (1 playing, 0 not).
 */
public final class AudioItem {
    private final long id;
    private String title;
    private String displayName;
    private final String artist;
    private final String album;
    private final long duration;
    private final Uri uri;
    private final String mimeType;
    private final Long albumId;
    private final long dateAdded;
    private int status;

    public AudioItem(long id, String title, String displayName, String artist, String album, long duration, Uri uri, String mimeType, Long albumId, long dateAdded) {
        this.id = id;
        this.title = title;
        this.displayName = displayName;
        this.artist = artist;
        this.album = album;
        this.duration = duration;
        this.uri = uri;
        this.mimeType = mimeType;
        this.albumId = albumId;
        this.dateAdded = dateAdded;
    }

    public final long getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final String getArtist() {
        return artist;
    }

    public final String getAlbum() {
        return album;
    }

    public final long getDuration() {
        return duration;
    }

    public final Uri getUri() {
        return uri;
    }

    public final String getMimeType() {
        return mimeType;
    }

    public final Long getAlbumId() {
        return albumId;
    }

    /** Milliseconds, as AudioRepository stores DATE_ADDED. */
    public final long getCreateTime() {
        return dateAdded;
    }

    public final String getFileName() {
        return displayName;
    }

    /** The file name without its extension, e.g. "take" for "take.wav". */
    public final String getName() {
        if (displayName == null) {
            return null;
        }
        int dot = displayName.lastIndexOf('.');
        return dot > 0 ? displayName.substring(0, dot) : displayName;
    }

    /** The new file name, extension included; the title follows it, as the store's does on a rename. */
    public final void setName(String fileName) {
        this.displayName = fileName;
        this.title = getName();
    }

    /** The extension without the dot, e.g. "wav"; empty when the name has none. */
    public final String getExtension() {
        if (displayName == null) {
            return "";
        }
        int dot = displayName.lastIndexOf('.');
        return dot > 0 ? displayName.substring(dot + 1) : "";
    }

    public final int getStatus() {
        return status;
    }

    public final void setPlayState(int status) {
        this.status = status;
    }
}
