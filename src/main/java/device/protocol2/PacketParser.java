/*
 * Splits incoming device frames into plain MIDI and protocol data, and turns the device-info frame
 * into a QuarolioDeviceInfoV2. parse sends channel messages that are not a SysEx start to the
 * callback as a list and stops there. Every other frame is logged; a frame with command 69 raises
 * a state event when the callback is a ListenerDispatcher, and the frame then goes to the
 * inherited DevicePacketCodec parse. parseDeviceInfo reads fixed byte ranges and strips zero bytes
 * with the three filter predicates.
 */
package device.protocol2;

import com.garlavio.device.data.QuarolioDeviceInfoV2;

import app.midi.MidiParser;

import app.transfer.CommonSendPacket;

import device.transfer.DeviceParseCallback;
import device.transfer.DevicePacketCodec;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.text.Charsets;

import project.model.ByteWrapper;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class PacketParser extends DevicePacketCodec {
    @Override
    public void parse(byte[] value, DeviceParseCallback callback, CommonSendPacket sendInfo,
            boolean isRequest) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(callback, "callback");
        MidiParser parser = MidiParser.INSTANCE;
        if (parser.isChannelStatus(value) && !parser.isSysExStart(value)) {
            // Returning here keeps such frames away from super.parse, so the codec never sees
            // them.
            callback.onFileData(parser.parseBytes(value, isRequest));
            return;
        }
        logging.Logger.LogWriter logger = logging.Logger.INSTANCE;
        logger.log("parser:"+(int) getCommand(value));
        // Only ListenerDispatcher has dispatchState, hence the type check. Other callbacks still
        // get the frame through super.parse below.
        if (callback instanceof ListenerDispatcher) {
            if (getCommand(value) == 69) {
                dispatchAckFrame(value, (ListenerDispatcher) callback);
            } else {
                logger.log("parser 其它类型数据，不解析");
            }
        }
        // Runs for every frame that did not take the MIDI path, including one just dispatched as
        // state. A command-69 frame can therefore reach a ListenerDispatcher twice: once as state
        // and once through the codec.
        super.parse(value, callback, sendInfo, isRequest);

    }

    /**
     * Adds only null checks before the inherited handling.
     */
    @Override
    public void handleSendResult(byte[] value, CommonSendPacket result,
            DeviceParseCallback callback) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(callback, "callback");
        super.handleSendResult(value, result, callback);
    }

    @Override
    public void parseDeviceInfo(byte[] value, DeviceParseCallback callback) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(callback, "callback");
        QuarolioDeviceInfoV2 deviceInfoV2 = new QuarolioDeviceInfoV2(null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, 16383, null);
        // Bytes 9 to 40 form a 32-byte name field. removeAll drops every zero byte, not just
        // trailing padding, before the rest is decoded as UTF-8.
        List<Byte> nameBytes = ArraysKt.toMutableList(ArraysKt.copyOfRange(value, 9, 41));
        CollectionsKt.removeAll(nameBytes, NameTerminatorFilter.INSTANCE);
        deviceInfoV2.setName(new String(CollectionsKt.toByteArray(nameBytes), Charsets.UTF_8));
        deviceInfoV2.setHWVersion(readString(41, value));
        deviceInfoV2.setSku(readString(48, value));
        // Bytes 55 to 74 hold a 20-byte serial field, cleaned the same way as the name.
        List<Byte> serialBytes = ArraysKt.toMutableList(ArraysKt.copyOfRange(value, 55, 75));
        CollectionsKt.removeAll(serialBytes, SerialTerminatorFilter.INSTANCE);
        deviceInfoV2.setSerialNumber(new String(CollectionsKt.toByteArray(serialBytes), Charsets.UTF_8));
        // Byte 75 alone is the mode, so a zero there is removed and the mode becomes an empty
        // string. The frame must be at least 76 bytes long, or copyOfRange throws an
        // IndexOutOfBoundsException.
        List<Byte> modeBytes = ArraysKt.toMutableList(ArraysKt.copyOfRange(value, 75, 76));
        CollectionsKt.removeAll(modeBytes, ModeTerminatorFilter.INSTANCE);
        deviceInfoV2.setMode(new String(CollectionsKt.toByteArray(modeBytes), Charsets.UTF_8));
        deviceInfoV2.setDreamAppVersion(readString(76, value));
        // The callback receives a new object on every call. ListenerDispatcher stores it in a
        // DeviceController sender and posts it to listeners.
        callback.onDeviceInfo(deviceInfoV2);
    }

    /**
     * The three filters are identical predicates that return true for a zero byte. invoke unboxes
     * the list element through Number so that removeAll can apply it to boxed Bytes.
     */
    public static final class NameTerminatorFilter extends Lambda implements Function1 {
        public static final NameTerminatorFilter INSTANCE = new NameTerminatorFilter();

        public NameTerminatorFilter() {
            super(1);
        }

        public final Boolean isZero(byte b) {
            return b == 0;
        }

        @Override
        public Object invoke(Object obj) {
            return isZero(((Number) obj).byteValue());
        }
    }

    public static final class SerialTerminatorFilter extends Lambda implements Function1 {
        public static final SerialTerminatorFilter INSTANCE = new SerialTerminatorFilter();

        public SerialTerminatorFilter() {
            super(1);
        }

        public final Boolean isZero(byte b) {
            return b == 0;
        }

        @Override
        public Object invoke(Object obj) {
            return isZero(((Number) obj).byteValue());
        }
    }

    public static final class ModeTerminatorFilter extends Lambda implements Function1 {
        public static final ModeTerminatorFilter INSTANCE = new ModeTerminatorFilter();

        public ModeTerminatorFilter() {
            super(1);
        }

        public final Boolean isZero(byte b) {
            return b == 0;
        }

        @Override
        public Object invoke(Object obj) {
            return isZero(((Number) obj).byteValue());
        }
    }

    public final void dispatchAckFrame(byte[] data, ListenerDispatcher listener) {
        // Only byte 9 of the frame is read, so the frame needs at least 10 bytes. The wrapper is
        // then delivered to listeners on the main thread through dispatchState.
        ByteWrapper byteWrapper = new ByteWrapper((byte)0,1,null);
        byteWrapper.setValue(data[9]);
        listener.dispatchState(byteWrapper);
    }
}
