/*
 * Holds one download: a numeric id, a device file name, a URL and a local path. Only path can
 * change after construction, through setPath.
 */
package app.lyrics.edit;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DownloadTask {
    public final int id;
    public final String deviceFileName;
    public final String url;
    public String path;

    public final String getDeviceFileName() {
        return this.deviceFileName;
    }

    public final String getPath() {
        return this.path;
    }

    public final int getId() {
        return this.id;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public DownloadTask(int id, String deviceFileName, String url, String path) {
        this.id = id;
        this.deviceFileName = deviceFileName;
        this.url = url;
        this.path = path;
    }

    /**
     * Leaves path as the empty string until setPath fills it in.
     */
    public DownloadTask(int id, String deviceFileName, String url) {
        this(id, deviceFileName, url, "");
    }

    // default value for `path` argument
    public DownloadTask(int id, String deviceFileName, String url, String path, int mask, DefaultConstructorMarker marker) {
        // Bit 8 of mask picks the default: mask 8 ignores path and passes "", while mask 0 keeps
        // the given path.
        this(id, deviceFileName, url, (mask & 8) != 0 ? "" : path);
    }
}
