/*
 * Tracks a file path, how much of the file has been sent and its total size, all mutable so
 * progress can be updated in place; nothing here ties sentSize to fileSize, so callers keep the
 * two consistent.
 */
package com.garlavio.data;

public final class FileData {

    public static final int $stable = 8;

    private String path;
    private long sentSize;
    private long fileSize;

    public FileData(String path, long sentSize, long fileSize) {
        this.path = path;
        this.sentSize = sentSize;
        this.fileSize = fileSize;
    }

    public final long getFileSize() {
        return fileSize;
    }

    public final String getPath() {
        return path;
    }

    public final long getSentSize() {
        return sentSize;
    }

    public final void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setSentSize(long sentSize) {
        this.sentSize = sentSize;
    }
}
