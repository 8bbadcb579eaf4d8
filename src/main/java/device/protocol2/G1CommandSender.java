package device.protocol2;

import app.transport.DeviceMessageSender;
import device.transfer.DeviceController;
import device.transfer.DevicePacketCodec;
import device.transfer.MidiTransferHandler;

/**
 * Transfer handler of the looper: its PacketParser, the frame header from the session's transfer
 * buffer, parsed replies to the listener dispatcher.
 */
public final class G1CommandSender extends MidiTransferHandler {
    private final PacketParser protocol = new PacketParser();

    public G1CommandSender(DeviceMessageSender server, ListenerDispatcher callback) {
        super(server, callback);
    }

    @Override
    public DevicePacketCodec getProtocol() {
        return protocol;
    }

    /** The session is a DeviceController; any other sender throws here. */
    @Override
    public byte[] getDeviceAddress() {
        return ((DeviceController) getServer()).getTransferBuffer();
    }
}
