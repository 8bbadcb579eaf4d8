// Stand-in for the instruments' firmware-upgrade (OTA) SDK, which no registry serves: a plain
// replacement of the members this app calls, written from its callers. It streams the firmware
// file over the upgrade characteristics in order and reports progress; it knows no device reply.
package connection;

/** Sends bytes to the device, one write at a time. */
public interface DataTransport {
    /** Starts writing [data]; false when it could not be sent. */
    boolean write(byte[] data);

    /** The largest write the link takes. */
    int getMaxWriteSize();

    /** Told when the previous write has completed. */
    void setWriteListener(Runnable listener);
}
