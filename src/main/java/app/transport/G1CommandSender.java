package app.transport;

/**
 * Base of the GATT client servers ({@link BleGattClient}): a {@link DeviceMessageSender} that can
 * also be told to drop its connection.
 */
public abstract class G1CommandSender extends DeviceMessageSender {

    public G1CommandSender() {
        super();
    }

    /** Closes the connection to the device and reports it gone. */
    public abstract void disconnect();
}
