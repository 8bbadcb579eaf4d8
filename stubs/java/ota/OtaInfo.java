// Stand-in for the instruments' firmware-upgrade (OTA) SDK, which no registry serves: a plain
// replacement of the members this app calls, written from its callers. It sends the firmware
// image over the upgrade characteristics in its own plain frames (see OtaUpdater), which the device
// stand-ins answer, and reports the stages, progress and result.
package ota;

/** The firmware being sent: its file and size. */
public final class OtaInfo {
    private final String path;
    private final long size;

    public OtaInfo(String path, long size) {
        this.path = path;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }
}
