package device.link;

import app.transport.DeviceMessageSender;
import device.transfer.DeviceController;
import device.transfer.DeviceMessageRelay;
import device.transfer.DevicePacketCodec;
import device.transfer.MidiTransferHandler;

/**
 * Transfer handler of the PlugOne: the plain vendor SysEx codec (DeviceLinkStub), the frame
 * header from the session's transfer buffer, parsed replies to the relay.
 */
public final class DeviceTransferHandler extends MidiTransferHandler {
    private final DeviceLinkStub protocol = new DeviceLinkStub();

    public DeviceTransferHandler(DeviceMessageSender server, DeviceMessageRelay callback) {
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

    /** Drops the packet in flight and goes on with the queue. */
    public void reset() {
        resetTransfer();
    }
}
