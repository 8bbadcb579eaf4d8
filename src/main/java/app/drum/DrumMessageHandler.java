/*
 * Specializes PacketSender for DED drums by supplying its command codes and device address. It
 * also filters written bytes so that only standard MIDI status messages reach the event source as
 * parsed events. The sender and event source go to the base constructor and are also kept in
 * fields. A null for either causes checkNotNullParameter to throw.
 */
package app.drum;

import app.transport.DeviceMessageSender;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import app.midi.MidiParser;

import app.transfer.CommonSendPacket;

import ble.transfer.DeviceEventSource;
import ble.transfer.PacketSender;

public final class DrumMessageHandler extends PacketSender {

    public final DeviceEventSource callback;
    public final DeviceMessageSender drumServer;

    public DrumMessageHandler(DeviceMessageSender deviceMessageSender, DeviceEventSource deviceEventSource) {
        super(deviceMessageSender, deviceEventSource);
        Intrinsics.checkNotNullParameter(deviceMessageSender, "drumServer");
        Intrinsics.checkNotNullParameter(deviceEventSource, "callback");
        this.drumServer = deviceMessageSender;
        this.callback = deviceEventSource;
    }

    /**
     * Each of the four command getters returns a fixed short, giving this handler its own ack,
     * file, retry and send codes.
     */
    @Override
    public short getAckCommand() {
        return 0x47;
    }

    @Override
    public short getFileCommand() {
        return 0x0B;
    }

    @Override
    public short getRetryCommand() {
        return 0x46;
    }

    @Override
    public short getSendCommand() {
        return 0x48;
    }

    @Override
    public void writeBytes(byte[] bytes, boolean flag, CommonSendPacket commonSendPacket) {
        Intrinsics.checkNotNullParameter(bytes, "value");
        Logger.LogWriter logWriter = Logger.WRITER;
        logWriter.debug("");
        // Bytes are parsed only when isStatusStart is true and isSysExStart is false; flag is
        // passed to parseBytes unchanged. A SysEx start or any other input is logged as a warning
        // and dropped.
        if (MidiParser.INSTANCE.isStatusStart(bytes) && !MidiParser.INSTANCE.isSysExStart(bytes)) {
            this.callback.onMidiStandardEvents(MidiParser.INSTANCE.parseBytes(bytes, flag));
        } else {
            logWriter.warn("扩展消息，DED不处理");
        }
    }

    @Override
    public byte[] getDeviceAddress() {
        // A new three-byte array is built on each call, so a caller that changes it does not alter
        // later results.
        byte[] bArr = {0x00, 0x00, 0x0A};
        return bArr;
    }
}
