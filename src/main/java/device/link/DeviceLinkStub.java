/*
 * Declares an empty final subclass of DevicePacketCodec that adds nothing.
 */
package device.link;

import device.transfer.DevicePacketCodec;

public final class DeviceLinkStub extends DevicePacketCodec {
}
