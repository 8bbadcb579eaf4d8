// Stand-in for the instruments' firmware-upgrade (OTA) SDK, which no registry serves: a plain
// replacement of the members this app calls, written from its callers.
package connection;

import java.util.function.Consumer;

/** Sends bytes to the device, one write at a time, and hands on what the device answers. */
public interface DataTransport {
    /** Starts writing [data]; false when it could not be sent. */
    boolean write(byte[] data);

    /** The largest write the link takes. */
    int getMaxWriteSize();

    /** Told when the previous write has completed. */
    void setWriteListener(Runnable listener);

    /** Gets each notification of the device's upgrade service. */
    void setDataListener(Consumer<byte[]> listener);
}
