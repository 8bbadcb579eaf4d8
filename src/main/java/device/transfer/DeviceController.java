/*
 * Turns app-level device requests and MIDI events into byte packets for the current
 * MidiTransferHandler. Each default method forwards to a static helper in DeviceControllerDefaults
 * and passes the implementer along, so the helpers reach state only through the abstract members:
 * the handler from getConnection(), the getTransferBuffer() array, the model string and the
 * setters for device info and firmware version. Most helpers build a packet from a command code, a
 * payload and a reply code with the handler's DevicePacketCodec, then queue it through
 * PacketSender.addSendMsg. File sending and flush call the handler directly, and MIDI events are
 * queued as raw MIDI bytes, either one per packet or as a timed batch. The $default helpers fill
 * in omitted arguments before calling the interface method.
 */
package device.transfer;

import android.text.TextUtils;

import app.midi.MidiDeviceConnection;
import midi.ChunkedDataSource;
import app.transfer.CommonSendPacket;
import app.transport.BleDeviceBase;
import app.transport.BleGattClient;
import app.transport.DeviceMessageSender;
import ble.transfer.PacketSender;

import com.garlavio.device.data.QuarolioBurnInfo;
import com.garlavio.device.data.QuarolioDeviceInfoV2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;

import logging.Logger;

import com.leff.midi.event.ChannelEvent;
import com.leff.midi.event.MidiEvent;
import com.leff.midi.event.SystemExclusiveEvent;
import midiwrapper.TimedEventWrapper;
import com.leff.midi.event.SystemRealTimeMessage;

/**
 * Builds command packets for a connected device and queues them on its transfer handler. Every
 * request is silently dropped while no connection is present. The bodies stand in
 * DeviceControllerDefaults; implementers that forward to them keep doing so.
 */
public interface DeviceController {
    /**
     * Byte array handed to every packet built through DevicePacketCodec below; sendFile and the
     * two MIDI senders work without it.
     */
    byte[] getTransferBuffer();

    /**
     * Transfer handler of the current link, or null; the same object is the PacketSender that
     * queues messages and the source of the DevicePacketCodec that builds them.
     */
    MidiTransferHandler getConnection();

    /**
     * The default reads getDeviceInfoState() and returns it as is.
     */
    default QuarolioDeviceInfoV2 getDeviceInfo() {
        return DeviceControllerDefaults.getDeviceInfo(this);
    }

    QuarolioDeviceInfoV2 getDeviceInfoState();

    /**
     * Model string that getDeviceModelFor() returns for every deviceModelCode.
     */
    String getDeviceModel();

    default String getDeviceModelFor(byte deviceModelCode) {
        return DeviceControllerDefaults.getDeviceModelFor(this, deviceModelCode);
    }

    /**
     * Packet size limit of the current link: the MTU payload size when the sender is a
     * BleGattClient, otherwise Integer.MAX_VALUE.
     */
    default int getMaxPacketSize() {
        return DeviceControllerDefaults.getMaxPacketSize(this);
    }

    /**
     * None of the helpers in DeviceControllerDefaults call this; they test getConnection() for
     * null instead.
     */
    boolean isConnected();

    /**
     * True for a BleDeviceBase sender and for a MIDI connection that reports Bluetooth; false for
     * anything else and when there is no connection.
     */
    default boolean isCompatibleLink() {
        return DeviceControllerDefaults.isCompatibleLink(this);
    }

    /**
     * Sends command 22 for a path of the given file type; filePath must be non-null, and this is
     * checked even while disconnected.
     */
    default void deleteFile(int fileType, String filePath) {
        DeviceControllerDefaults.deleteFile(this, fileType, filePath);
    }

    /**
     * Sends command 19 (reply code 20); a null or empty filePath sends only the type byte.
     */
    default void requestFile(int fileType, String filePath) {
        DeviceControllerDefaults.requestFile(this, fileType, filePath);
    }

    /**
     * Sends command 58 with the zero-terminated UTF-8 name from toFileNameBytes.
     */
    default void requestFileInfo(String fileName) {
        DeviceControllerDefaults.requestFileInfo(this, fileName);
    }

    /**
     * Sends command 16 (reply code 17) with the type byte and, when folderPath is non-empty, its
     * UTF-8 bytes.
     */
    default void requestFileList(int fileType, String folderPath) {
        DeviceControllerDefaults.requestFileList(this, fileType, folderPath);
    }

    /**
     * Returns a mutable list of Byte objects, not a byte array, which requestFileInfo passes
     * straight to packSend.
     */
    default List toFileNameBytes(String fileName) {
        return DeviceControllerDefaults.toFileNameBytes(this, fileName);
    }

    /**
     * Hands the file straight to the handler's sendFile, with fileType as its deviceIndex and
     * isRecord as its isFinish argument; no packet is built here.
     */
    default void sendFile(int fileType, String filePath, String fileName, boolean isRecord) {
        DeviceControllerDefaults.sendFile(this, fileType, filePath, fileName, isRecord);
    }

    default void requestHardwareInfo() {
        DeviceControllerDefaults.requestHardwareInfo(this);
    }

    /**
     * Sends command 8 (reply code 9) with deviceIndex as its single payload byte.
     */
    default void requestFirmwareVersion(int deviceIndex) {
        DeviceControllerDefaults.requestFirmwareVersion(this, deviceIndex);
    }

    default void requestBatteryLevel() {
        DeviceControllerDefaults.requestBatteryLevel(this);
    }

    default void requestConfig() {
        DeviceControllerDefaults.requestConfig(this);
    }

    default void requestDeviceState() {
        DeviceControllerDefaults.requestDeviceState(this);
    }

    /** Switches the device mode (command 3); 48 is the B (upgrade) mode, 0 the normal one. */
    default void requestSettingsByIndex(int index) {
        DeviceControllerDefaults.sendDeviceIndex(this, index);
    }

    /**
     * Sends command 74 carrying four zero-padded identity fields taken from info.
     */
    default void sendBurnInfo(QuarolioBurnInfo info) {
        DeviceControllerDefaults.sendBurnInfo(this, info);
    }

    /** Command 8 (answered with the version, 9). */
    default void setLedMode(int mode) {
        DeviceControllerDefaults.requestTransferState(this, mode);
    }

    /**
     * The payload is playState as one byte; setDeviceIndex among the helpers runs the same code.
     */
    default void setPlayState(int playState) {
        DeviceControllerDefaults.setPlayState(this, playState);
    }

    /**
     * Sends command 68 with an empty payload; reply code 69.
     */
    default void requestSync() {
        DeviceControllerDefaults.requestSync(this);
    }

    /**
     * Calls resetTransfer() on the handler; no packet is built.
     */
    default void flush() {
        DeviceControllerDefaults.flush(this);
    }

    /**
     * Sends command 73 with an empty payload; reply code 74.
     */
    default void requestReset() {
        DeviceControllerDefaults.requestReset(this);
    }

    /**
     * Only device index 0 updates the firmware version through setFirmwareVersion; versions
     * reported for other indexes are dropped.
     */
    default void onVersionReceived(byte deviceIndex, String version) {
        DeviceControllerDefaults.onVersionReceived(this, deviceIndex, version);
    }

    /**
     * Within the helpers, called only from onVersionReceived and only for device index 0.
     */
    void setFirmwareVersion(String version);

    default void setDeviceInfo(QuarolioDeviceInfoV2 info) {
        DeviceControllerDefaults.setDeviceInfo(this, info);
    }

    /**
     * Receives whatever setDeviceInfo() is given, after its non-null check; the defaults keep no
     * copy of their own.
     */
    void storeDeviceInfo(QuarolioDeviceInfoV2 info);

    /**
     * Sends command 57 with settingsBytes as the whole payload, unchanged and unpadded.
     */
    default void sendSettings(byte[] settingsBytes) {
        DeviceControllerDefaults.sendSettings(this, settingsBytes);
    }

    /**
     * Queues one event as its own packet with no time bytes; isRecord reaches addSendMsg as its
     * flag and defaults to true through sendStandardMidiEvent$default.
     */
    default void sendStandardMidiEvent(MidiEvent midiEvent, boolean isRecord) {
        DeviceControllerDefaults.sendStandardMidiEvent(this, midiEvent, isRecord);
    }

    /**
     * Packs a whole list of timed events into a single packet with per-event time bytes; the
     * encoding is traced in the helper.
     */
    default void sendStandardMidiEvents(float playbackSpeedRatio, long playbackStartTimeNs, List<TimedEventWrapper> timedEventList) {
        DeviceControllerDefaults.sendStandardMidiEvents(this, playbackSpeedRatio, playbackStartTimeNs, timedEventList);
    }

    /**
     * Holds no fields, so every call depends only on its arguments and the controller; deleteFile
     * and the MIDI converters also write to Logger.INSTANCE.
     */
    abstract class DeviceControllerDefaults {
        /**
         * Both strings are null-checked before the connection test, so a null path or name throws
         * even when disconnected.
         */
        public static void sendFile(DeviceController controller, int deviceIndex, String sourceFilePath, String targetFileName, boolean isFinish) {
            Intrinsics.checkNotNullParameter(sourceFilePath, "filePath");
            Intrinsics.checkNotNullParameter(targetFileName, "fileName");
            MidiTransferHandler midiTransferHandler = controller.getConnection();
            if (midiTransferHandler != null) {
                midiTransferHandler.sendFile(deviceIndex, sourceFilePath, targetFileName, isFinish);
            }
        }

        /**
         * Fills in left-out arguments: bit 8 of defaultsMask marks isRecord as omitted, and it
         * then becomes false; any non-null superCall is refused with an exception.
         */
        public static void sendFile$default(DeviceController deviceController, int fileType, String filePath, String fileName, boolean isRecord, int defaultsMask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendFile");
            }
            deviceController.sendFile(fileType, filePath, fileName, (defaultsMask & 8) != 0 ? false : isRecord);
        }

        public static void setDeviceInfo(DeviceController controller, QuarolioDeviceInfoV2 info) {
            Intrinsics.checkNotNullParameter(info, "info");
            controller.storeDeviceInfo(info);
        }

        /**
         * The null check on version runs first, so a null version throws even for a non-zero
         * index.
         */
        public static void onVersionReceived(DeviceController controller, byte deviceIndex, String version) {
            Intrinsics.checkNotNullParameter(version, "version");
            if (deviceIndex == 0) {
                controller.setFirmwareVersion(version);
            }
        }

        public static void sendSettings(DeviceController controller, byte[] settingsBytes) {
            Intrinsics.checkNotNullParameter(settingsBytes, "settings");
            MidiTransferHandler midiTransferHandler = controller.getConnection();
            if (midiTransferHandler != null) {
                // The codec comes from a second getConnection() read, which is asserted non-null,
                // while the packet is queued on the handler from the first read.
                MidiTransferHandler midiTransferHandler2 = controller.getConnection();
                Intrinsics.checkNotNull(midiTransferHandler2);
                PacketSender.addSendMsg$default(midiTransferHandler, DevicePacketCodec.packSend(midiTransferHandler2.getProtocol(), (short) 57, settingsBytes, 0L, 0, controller.getTransferBuffer(), 12, null), false, 2, null);
            }
        }

        /**
         * An omitted isRecord (bit 2 of defaultsMask) becomes true here, the opposite of
         * sendFile$default, where it becomes false.
         */
        public static void sendStandardMidiEvent$default(DeviceController deviceController, MidiEvent midiEvent, boolean isRecord, int defaultsMask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendStandardMidiEvent");
            }
            deviceController.sendStandardMidiEvent(midiEvent, (defaultsMask & 2) != 0 ? true : isRecord);
        }

        /**
         * Output layout: one header time byte, then for each kept event a time byte followed by
         * its raw MIDI bytes, all queued as one packet.
         */
        public static void sendStandardMidiEvents(DeviceController controller, float playbackSpeedRatio, long playbackStartTimeNs, List<TimedEventWrapper> timedEventList) {
            Intrinsics.checkNotNullParameter(timedEventList, "eventWrappers");
            long startOffsetUs = playbackStartTimeNs * 1000;
            Sequence<TimedEventWrapper> filtered = SequencesKt.filter(CollectionsKt.asSequence(timedEventList),
                    (Function1<TimedEventWrapper, Boolean>) element -> (double) element.getEvent().getTick() >= playbackSpeedRatio);
            Comparator<TimedEventWrapper> byTimestamp = (first, second) -> ComparisonsKt.compareValues(first.getTimestamp(), second.getTimestamp());
            List<Pair<TimedEventWrapper, byte[]>> pairs = SequencesKt.toList(
                    SequencesKt.mapNotNull(
                            SequencesKt.sortedWith(
                                    filtered,
                                    (Comparator<TimedEventWrapper>) (first, second) -> {
                                        // Equal timestamps fall back to tick order, lower tick
                                        // first; only events equal on both keys keep their list
                                        // order.
                                        int compare = byTimestamp.compare(first, second);
                                        if (compare != 0) {
                                            return compare;
                                        }
                                        return ComparisonsKt.compareValues(first.getEvent().getTick(), second.getEvent().getTick());
                                    }
                            ),
                            (Function1<TimedEventWrapper, Pair<TimedEventWrapper, byte[]>>) element -> {
                                // A null result here makes mapNotNull drop the event, so real-time
                                // and unsupported events leave no time byte behind.
                                MidiEvent in = element.getEvent();
                                byte[] bytes;
                                if (in instanceof ChannelEvent) {
                                    // For a channel event convertMidiEvent always returns an
                                    // array, so this non-null check cannot fail.
                                    bytes = convertMidiEvent(controller, in);
                                    Intrinsics.checkNotNull(bytes);
                                } else if (in instanceof SystemRealTimeMessage) {
                                    // Real-time messages are dropped quietly, without the warning
                                    // that unsupported types get.
                                    return null;
                                } else {
                                    // Same framing as toMidiBytes: data 7E 01 becomes F0 7E 01 F7,
                                    // already-framed data passes through unchanged, and empty data
                                    // becomes F0 F7.
                                    if (in instanceof SystemExclusiveEvent) {
                                        byte[] data = ((SystemExclusiveEvent) in).getData();
                                        Intrinsics.checkNotNullExpressionValue(data, "getData(...)");
                                        List<Byte> data2 = ArraysKt.toMutableList(data);
                                        Byte firstOrNull = CollectionsKt.firstOrNull(data2);
                                        if (firstOrNull == null || firstOrNull.byteValue() != -16) {
                                            data2.add(0, Byte.valueOf((byte) -16));
                                        }
                                        Byte lastOrNull = CollectionsKt.lastOrNull(data2);
                                        if (lastOrNull == null || lastOrNull.byteValue() != -9) {
                                            data2.add(Byte.valueOf((byte) -9));
                                        }
                                        bytes = CollectionsKt.toByteArray(data2);
                                    } else {
                                        // This log text names sendStandardMidiEvents, whereas
                                        // toMidiBytes logs under sendStandardMidiEvent, so the two
                                        // paths can be told apart.
                                        Logger.INSTANCE.warn("sendStandardMidiEvents: unsupported event " + in.getClass().getSimpleName());
                                        return null;
                                    }
                                }
                                // Each event keeps its wrapper so that its timestamp is still at
                                // hand when the time bytes are written.
                                return TuplesKt.to(element, bytes);
                            }));
            // When no event survives filtering and conversion, nothing is queued, not even the
            // header byte.
            if (!pairs.isEmpty()) {
                // Header byte carries bits 7..12 of the first event's time, each event gets bits 0..6
                List<Byte> batch = CollectionsKt.mutableListOf(new Byte[]{(byte) (
                        (RangesKt.coerceAtLeast((CollectionsKt.first(pairs).getFirst().getTimestamp() - startOffsetUs) / 1000,
                        0L) & 0x1FFF) >> 7 & 0x3F | 0x80)});
                // Header example: a first relative time of 300 gives 300 >> 7 = 2, so the header
                // is 0x82; because of the 0x1FFF mask, 8492 gives the same header, since 8492 &
                // 0x1FFF = 300.
                for (Pair<TimedEventWrapper, byte[]> pair : pairs) {
                    TimedEventWrapper timedEventWrapper = pair.component1();
                    byte[] eventBytes = pair.component2();
                    // Relative time is (timestamp - startOffsetUs) / 1000, clamped at 0: timestamp
                    // 2300000 with offset 2000000 gives 300 and the byte 0x80 | 44 = 0xAC, while
                    // an event before the start gives 0x80.
                    batch.add(Byte.valueOf((byte) (RangesKt.coerceAtLeast((timedEventWrapper.getTimestamp() - startOffsetUs) / 1000, 0L) & 0x7F | 0x80)));
                    batch.addAll(ArraysKt.toList(eventBytes));
                }
                // The handler is looked up only after encoding, so events are still sorted,
                // converted and logged while disconnected.
                MidiTransferHandler midiTransferHandler = controller.getConnection();
                if (midiTransferHandler != null) {
                    // The batch becomes a CommonSendPacket built straight from the bytes,
                    // bypassing DevicePacketCodec and the transfer buffer.
                    PacketSender.addSendMsg$default(
                            midiTransferHandler,
                            new CommonSendPacket(
                                    new ChunkedDataSource(CollectionsKt.toByteArray((Collection<Byte>) batch), 0, false, 0, 14, null),
                                    null, null, false, 0L, 0, null, null, 0L, 494, null
                            ),
                            false,
                            2,
                            null
                    );
                }
            }
        }

        /**
         * A null codec, or a null packet from buildPacket, cancels the send just as a missing
         * handler does.
         */
        public static void setPlayState(DeviceController controller, int playState) {
            MidiTransferHandler midiTransferHandler = controller.getConnection();
            if (midiTransferHandler != null) {
                DevicePacketCodec protocol = midiTransferHandler.getProtocol();
                if (protocol != null) {
                    // The int is cast to a byte, which keeps its low 8 bits: 255 goes out as 0xFF
                    // and 256 as 0.
                    CommonSendPacket sendMsg = protocol.buildPacket((short) 23, new byte[]{(byte) playState}, 2000L, 24, controller.getTransferBuffer());
                    if (sendMsg != null) {
                        MidiTransferHandler midiTransferHandler2 = controller.getConnection();
                        if (midiTransferHandler2 != null) {
                            PacketSender.addSendMsg$default(midiTransferHandler2, sendMsg, false, 2, null);
                        }
                    }
                }
            }
        }

        /**
         * The interface passes its deviceIndex in as modeValue, and only the low 8 bits are kept;
         * for example, 258 goes out as 02.
         */
        public static void requestFirmwareVersion(DeviceController controller, int modeValue) {
            MidiTransferHandler midiTransferHandler = controller.getConnection();
            if (midiTransferHandler != null) {
                MidiTransferHandler midiTransferHandler2 = controller.getConnection();
                Intrinsics.checkNotNull(midiTransferHandler2);
                PacketSender.addSendMsg$default(midiTransferHandler, DevicePacketCodec.packSend(midiTransferHandler2.getProtocol(), (short) 8, new byte[]{(byte) modeValue}, 0L, 9, controller.getTransferBuffer(), 4, null), false, 2, null);
            }
        }

        /**
         * Conversion runs before the connection check, so unsupported events are logged even when
         * disconnected; a null result (real-time or unsupported event) queues nothing.
         */
        public static void sendStandardMidiEvent(DeviceController controller, MidiEvent event, boolean breakLongSysEx) {
            Intrinsics.checkNotNullParameter(event, "midiEvent");
            byte[] bytes = toMidiBytes(controller, event);
            if (bytes != null) {
                PacketSender packetSender = controller.getConnection();
                if (packetSender != null) {
                    // breakLongSysEx goes straight to addSendMsg; the other senders here use
                    // addSendMsg$default instead.
                    packetSender.addSendMsg(new CommonSendPacket(new ChunkedDataSource(bytes, 0, false, 0, 14, null), null, null, false, 0L, 0, null, null, 0L, 494, null), breakLongSysEx);
                }
            }
        }

        /**
         * An omitted folderPath (bit 2 of defaultsMask) becomes null, which requestFileList sends
         * as the type byte alone.
         */
        public static void requestFileList$default(DeviceController deviceController, int fileType, String folderPath, int defaultsMask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: requestFileList");
            }
            deviceController.requestFileList(fileType, (defaultsMask & 2) != 0 ? null : folderPath);
        }

        /**
         * An omitted filePath (bit 2 of defaultsMask) becomes null; requestFile then sends neither
         * a name nor a terminator.
         */
        public static void requestFile$default(DeviceController deviceController, int fileType, String filePath, int defaultsMask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: requestFile");
            }
            deviceController.requestFile(fileType, (defaultsMask & 2) != 0 ? null : filePath);
        }

        /**
         * Unlike in requestFileList, the name is always zero-terminated via toFileNameBytes; an
         * empty name sends a single zero byte.
         */
        public static void requestFileInfo(DeviceController controller, String fileName) {
            Intrinsics.checkNotNullParameter(fileName, "name");
            MidiTransferHandler midiTransferHandler = controller.getConnection();
            if (midiTransferHandler != null) {
                PacketSender.addSendMsg$default(midiTransferHandler, DevicePacketCodec.packSend(midiTransferHandler.getProtocol(), (short) 58, controller.toFileNameBytes(fileName), 0L, 0, controller.getTransferBuffer(), 12, null), false, 2, null);
            }
        }

        /**
         * The payload is the type byte followed by the raw UTF-8 name with no terminator: index 1
         * and "ab" give 01 61 62, and a null or empty name gives just 01.
         */
        public static void requestFileList(DeviceController controller, int index, String fileName) {
            MidiTransferHandler midiTransferHandler = controller.getConnection();
            if (midiTransferHandler != null) {
                DevicePacketCodec protocol = midiTransferHandler.getProtocol();
                if (protocol != null) {
                    // Only the low 8 bits of index survive the cast to byte.
                    List<Byte> newPacket = CollectionsKt.mutableListOf(new Byte[]{(byte) index});
                    if (!TextUtils.isEmpty(fileName)) {
                        Intrinsics.checkNotNull(fileName);
                        byte[] bytes = fileName.getBytes(Charsets.UTF_8);
                        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                        newPacket.addAll(ArraysKt.toList(bytes));
                    }
                    // Reply code 17 here is also the one createFolder passes.
                    CommonSendPacket sendMsg = protocol.buildPacketFromList((short) 16, newPacket, 1000L, 17, controller.getTransferBuffer());
                    if (sendMsg != null) {
                        MidiTransferHandler midiTransferHandler2 = controller.getConnection();
                        if (midiTransferHandler2 != null) {
                            PacketSender.addSendMsg$default(midiTransferHandler2, sendMsg, false, 2, null);
                        }
                    }
                }
            }
        }

        /**
         * Same layout as requestFileList, plus a zero terminator when a name is present: index 1
         * and "ab" give 01 61 62 00.
         */
        public static void requestFile(DeviceController controller, int index, String fileName) {
            MidiTransferHandler midiTransferHandler = controller.getConnection();
            if (midiTransferHandler != null) {
                DevicePacketCodec protocol = midiTransferHandler.getProtocol();
                if (protocol != null) {
                    List<Byte> newPacket = CollectionsKt.mutableListOf(new Byte[]{(byte) index});
                    if (!TextUtils.isEmpty(fileName)) {
                        Intrinsics.checkNotNull(fileName);
                        byte[] bytes = fileName.getBytes(Charsets.UTF_8);
                        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                        newPacket.addAll(ArraysKt.toList(bytes));
                        newPacket.add((byte) 0);
                    }
                    CommonSendPacket sendMsg = protocol.buildPacketFromList((short) 19, newPacket, 3000L, 20, controller.getTransferBuffer());
                    if (sendMsg != null) {
                        MidiTransferHandler midiTransferHandler2 = controller.getConnection();
                        if (midiTransferHandler2 != null) {
                            PacketSender.addSendMsg$default(midiTransferHandler2, sendMsg, false, 2, null);
                        }
                    }
                }
            }
        }

        /**
         * The field slots are 32, 7, 7 and 20 bytes in this order (66 bytes when every value
         * fits), each UTF-8 encoded and zero-padded; a null value becomes an all-zero slot.
         */
        public static void sendBurnInfo(DeviceController controller, QuarolioBurnInfo info) {
            Intrinsics.checkNotNullParameter(info, "info");
            MidiTransferHandler midiTransferHandler = controller.getConnection();
            if (midiTransferHandler != null) {
                MidiTransferHandler midiTransferHandler2 = controller.getConnection();
                Intrinsics.checkNotNull(midiTransferHandler2);
                DevicePacketCodec protocol = midiTransferHandler2.getProtocol();
                List<Byte> dataList = new ArrayList<>();
                String productName = info.getProductName();
                // Values longer than their slot are kept whole and shift every later field; a
                // 35-byte product name moves the hardware version from offset 32 to 35.
                List<Byte> productList = productName != null ? ArraysKt.toMutableList(productName.getBytes(Charsets.UTF_8)) : null;
                if (productList == null) {
                    productList = new ArrayList<>();
                }
                // Padding example: a product name of "Q1" gives 2 bytes followed by 30 zeros.
                if (productList.size() < 32) {
                    int add = 32 - productList.size();
                    ArrayList<Byte> arr = new ArrayList<>(add);
                    for (int i = 0; i < add; i++) {
                        arr.add((byte) 0);
                    }
                    productList.addAll(arr);
                }
                dataList.addAll(productList);
                String hwVersion = info.getHWVersion();
                List<Byte> hwList = hwVersion != null ? ArraysKt.toMutableList(hwVersion.getBytes(Charsets.UTF_8)) : null;
                if (hwList == null) {
                    hwList = new ArrayList<>();
                }
                // The hardware-version slot is 7 bytes and starts at offset 32 when the name fits.
                if (hwList.size() < 7) {
                    int add = 7 - hwList.size();
                    ArrayList<Byte> arr = new ArrayList<>(add);
                    for (int i = 0; i < add; i++) {
                        arr.add((byte) 0);
                    }
                    hwList.addAll(arr);
                }
                dataList.addAll(hwList);
                String sku = info.getSKUCode();
                List<Byte> skuList = sku != null ? ArraysKt.toMutableList(sku.getBytes(Charsets.UTF_8)) : null;
                if (skuList == null) {
                    skuList = new ArrayList<>();
                }
                // The SKU slot is 7 bytes and starts at offset 39 when the earlier fields fit.
                if (skuList.size() < 7) {
                    int add = 7 - skuList.size();
                    ArrayList<Byte> arr = new ArrayList<>(add);
                    for (int i = 0; i < add; i++) {
                        arr.add((byte) 0);
                    }
                    skuList.addAll(arr);
                }
                dataList.addAll(skuList);
                String serial = info.getSerialNumber();
                List<Byte> serialList = serial != null ? ArraysKt.toMutableList(serial.getBytes(Charsets.UTF_8)) : null;
                if (serialList == null) {
                    serialList = new ArrayList<>();
                }
                // The serial slot is 20 bytes at offset 46 and is the last field, so an overlong
                // serial only lengthens the payload.
                if (serialList.size() < 20) {
                    int add = 20 - serialList.size();
                    ArrayList<Byte> arr = new ArrayList<>(add);
                    for (int i = 0; i < add; i++) {
                        arr.add((byte) 0);
                    }
                    serialList.addAll(arr);
                }
                dataList.addAll(serialList);
                PacketSender.addSendMsg$default(midiTransferHandler, DevicePacketCodec.packSend(protocol, (short) 74, CollectionsKt.toByteArray((Collection<Byte>) dataList), 0L, 0, controller.getTransferBuffer(), 12, null), false, 2, null);
            }
        }

        public static void flush(DeviceController controller) {
            MidiTransferHandler midiTransferHandler = controller.getConnection();
            if (midiTransferHandler != null) {
                midiTransferHandler.resetTransfer();
            }
        }

        /**
         * Sends command 18 with the type byte, the UTF-8 path and a zero terminator that is added
         * even for an empty path: index 2 and "" give 02 00, and index 2 and "a" give 02 61 00.
         */
        public static void createFolder(DeviceController controller, int index, String path) {
            Intrinsics.checkNotNullParameter(path, "path");
            MidiTransferHandler midiTransferHandler = controller.getConnection();
            if (midiTransferHandler != null) {
                DevicePacketCodec protocol = midiTransferHandler.getProtocol();
                if (protocol != null) {
                    List<Byte> newPacket = CollectionsKt.mutableListOf(new Byte[]{(byte) index});
                    byte[] bytes = path.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                    newPacket.addAll(ArraysKt.toList(bytes));
                    newPacket.add((byte) 0);
                    CommonSendPacket sendMsg = protocol.buildPacketFromList((short) 18, newPacket, 1000L, 17, controller.getTransferBuffer());
                    if (sendMsg != null) {
                        MidiTransferHandler midiTransferHandler2 = controller.getConnection();
                        if (midiTransferHandler2 != null) {
                            PacketSender.addSendMsg$default(midiTransferHandler2, sendMsg, false, 2, null);
                        }
                    }
                }
            }
        }

        /**
         * An empty path sends only the type byte with no terminator, whereas a non-empty path is
         * zero-terminated.
         */
        public static void deleteFile(DeviceController controller, int index, String path) {
            Intrinsics.checkNotNullParameter(path, "path");
            // The call is logged before the connection check, so each call is logged whether
            // connected or not.
            Logger.INSTANCE.debug("deleteFile fileType=" + index + ", path=" + path);
            MidiTransferHandler midiTransferHandler = controller.getConnection();
            if (midiTransferHandler != null) {
                DevicePacketCodec protocol = midiTransferHandler.getProtocol();
                if (protocol != null) {
                    List<Byte> newPacket = CollectionsKt.mutableListOf(new Byte[]{(byte) index});
                    if (!TextUtils.isEmpty(path)) {
                        byte[] bytes = path.getBytes(Charsets.UTF_8);
                        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                        newPacket.addAll(ArraysKt.toList(bytes));
                        newPacket.add((byte) 0);
                    }
                    // Built with packSend from the byte list, passing 0 where the other file
                    // commands pass a reply code.
                    CommonSendPacket sendMsg = DevicePacketCodec.packSend(protocol, (short) 22, newPacket, 2000L, 0, controller.getTransferBuffer(), 8, null);
                    if (sendMsg != null) {
                        MidiTransferHandler midiTransferHandler2 = controller.getConnection();
                        if (midiTransferHandler2 != null) {
                            PacketSender.addSendMsg$default(midiTransferHandler2, sendMsg, false, 2, null);
                        }
                    }
                }
            }
        }

        /**
         * Returns exactly what getDeviceInfoState() returns, without a copy or a fallback.
         */
        public static QuarolioDeviceInfoV2 getDeviceInfo(DeviceController controller) {
            return controller.getDeviceInfoState();
        }

        // Zero-terminated file name bytes; a single zero byte for an empty name
        public static List toFileNameBytes(DeviceController controller, String fileName) {
            // TextUtils.isEmpty is true for null and for "", so both give the single zero byte.
            if (TextUtils.isEmpty(fileName)) {
                return CollectionsKt.mutableListOf(new Byte[]{(byte) 0});
            }
            List fileNameBytes = fileName != null ? ArraysKt.toMutableList(fileName.getBytes(Charsets.UTF_8)) : null;
            if (fileNameBytes == null) {
                fileNameBytes = new ArrayList();
            }
            // The list is non-empty here, and a terminator is appended only if the last byte isn't
            // zero: "ab" gives 61 62 00, while a name ending in U+0000 keeps its one zero byte.
            if (((Number) fileNameBytes.get(fileNameBytes.size() - 1)).byteValue() != 0) {
                fileNameBytes.add((byte) 0);
            }
            return fileNameBytes;
        }

        public static String getDeviceModelFor(DeviceController controller, byte deviceModelCode) {
            return controller.getDeviceModel();
        }

        /**
         * Looks through the handler to its DeviceMessageSender; only a BleGattClient sets a finite
         * limit.
         */
        public static int getMaxPacketSize(DeviceController controller) {
            PacketSender packetSender = controller.getConnection();
            DeviceMessageSender server = packetSender != null ? packetSender.getServer() : null;
            BleGattClient bleGattClient = server instanceof BleGattClient ? (BleGattClient) server : null;
            if (bleGattClient != null) {
                return bleGattClient.getMtuPayloadSize();
            }
            return Integer.MAX_VALUE;
        }

        public static boolean isCompatibleLink(DeviceController controller) {
            PacketSender packetSender = controller.getConnection();
            DeviceMessageSender server = packetSender != null ? packetSender.getServer() : null;
            if (server instanceof BleDeviceBase) {
                return true;
            }
            if (server instanceof MidiDeviceConnection) {
                // For a MidiDeviceConnection the answer is its own getIsBluetooth() value.
                return ((MidiDeviceConnection) server).getIsBluetooth();
            }
            return false;
        }

        public static void requestReset(DeviceController controller) {
            MidiTransferHandler midiTransferHandler = controller.getConnection();
            if (midiTransferHandler != null) {
                MidiTransferHandler midiTransferHandler2 = controller.getConnection();
                Intrinsics.checkNotNull(midiTransferHandler2);
                PacketSender.addSendMsg$default(midiTransferHandler, DevicePacketCodec.packSend(midiTransferHandler2.getProtocol(), (short) 73, new byte[0], 0L, 74, controller.getTransferBuffer(), 4, null), false, 2, null);
            }
        }

        /**
         * Shares command 8 and reply code 9 with requestFirmwareVersion, but sends an empty
         * payload instead of an index byte.
         */
        public static void requestTransferState(DeviceController controller, int mode) {
            MidiTransferHandler midiTransferHandler = controller.getConnection();
            if (midiTransferHandler != null) {
                MidiTransferHandler midiTransferHandler2 = controller.getConnection();
                Intrinsics.checkNotNull(midiTransferHandler2);
                PacketSender.addSendMsg$default(midiTransferHandler, DevicePacketCodec.packSend(midiTransferHandler2.getProtocol(), (short) 8, new byte[0], 0L, 9, controller.getTransferBuffer(), 4, null), false, 2, null);
            }
        }

        /**
         * The empty-payload queries use the command plus one as their reply code: 64 to 65 here,
         * 68 to 69, 4 to 5, 2 to 3, 6 to 7, and 73 to 74 for reset.
         */
        public static void requestDeviceState(DeviceController controller) {
            MidiTransferHandler midiTransferHandler = controller.getConnection();
            if (midiTransferHandler != null) {
                MidiTransferHandler midiTransferHandler2 = controller.getConnection();
                Intrinsics.checkNotNull(midiTransferHandler2);
                PacketSender.addSendMsg$default(midiTransferHandler, DevicePacketCodec.packSend(midiTransferHandler2.getProtocol(), (short) 64, new byte[0], 0L, 65, controller.getTransferBuffer(), 4, null), false, 2, null);
            }
        }

        /**
         * Unlike its siblings, this helper reads the connection once and takes the codec from that
         * same handler.
         */
        public static void requestSync(DeviceController controller) {
            MidiTransferHandler midiTransferHandler = controller.getConnection();
            if (midiTransferHandler != null) {
                PacketSender.addSendMsg$default(midiTransferHandler, DevicePacketCodec.packSend(midiTransferHandler.getProtocol(), (short) 68, new byte[0], 0L, 69, controller.getTransferBuffer(), 4, null), false, 2, null);
            }
        }

        public static void requestBatteryLevel(DeviceController controller) {
            MidiTransferHandler midiTransferHandler = controller.getConnection();
            if (midiTransferHandler != null) {
                MidiTransferHandler midiTransferHandler2 = controller.getConnection();
                Intrinsics.checkNotNull(midiTransferHandler2);
                PacketSender.addSendMsg$default(midiTransferHandler, DevicePacketCodec.packSend(midiTransferHandler2.getProtocol(), (short) 4, new byte[0], 0L, 5, controller.getTransferBuffer(), 4, null), false, 2, null);
            }
        }

        public static void requestHardwareInfo(DeviceController controller) {
            MidiTransferHandler midiTransferHandler = controller.getConnection();
            if (midiTransferHandler != null) {
                MidiTransferHandler midiTransferHandler2 = controller.getConnection();
                Intrinsics.checkNotNull(midiTransferHandler2);
                PacketSender.addSendMsg$default(midiTransferHandler, DevicePacketCodec.packSend(midiTransferHandler2.getProtocol(), (short) 2, new byte[0], 0L, 3, controller.getTransferBuffer(), 4, null), false, 2, null);
            }
        }

        public static void requestConfig(DeviceController controller) {
            MidiTransferHandler midiTransferHandler = controller.getConnection();
            if (midiTransferHandler != null) {
                MidiTransferHandler midiTransferHandler2 = controller.getConnection();
                Intrinsics.checkNotNull(midiTransferHandler2);
                PacketSender.addSendMsg$default(midiTransferHandler, DevicePacketCodec.packSend(midiTransferHandler2.getProtocol(), (short) 6, new byte[0], 0L, 7, controller.getTransferBuffer(), 4, null), false, 2, null);
            }
        }

        /**
         * Asks the storage of file type [index]: command 23, answered with 24 (type, total, used),
         * which the G1 keeps as that type's limit (getFileLimit) for sendFile.
         */
        public static void setDeviceIndex(DeviceController controller, int index) {
            setPlayState(controller, index);
        }

        /**
         * Sends command 3 with index as one byte; requestSettingsByIndex in the interface routes
         * here, not to setDeviceIndex.
         */
        public static void sendDeviceIndex(DeviceController controller, int index) {
            MidiTransferHandler midiTransferHandler = controller.getConnection();
            if (midiTransferHandler != null) {
                MidiTransferHandler midiTransferHandler2 = controller.getConnection();
                Intrinsics.checkNotNull(midiTransferHandler2);
                PacketSender.addSendMsg$default(midiTransferHandler, DevicePacketCodec.packSend(midiTransferHandler2.getProtocol(), (short) 3, new byte[]{(byte) index}, 0L, 0, controller.getTransferBuffer(), 12, null), false, 2, null);
            }
        }

        /**
         * An omitted deviceIndex (bit 1 of defaultsMask) becomes 0, the one index for which
         * onVersionReceived stores a version.
         */
        public static void requestFirmwareVersion$default(DeviceController deviceController, int deviceIndex, int defaultsMask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: requestFirmwareVersion");
            }
            deviceController.requestFirmwareVersion((defaultsMask & 1) != 0 ? 0 : deviceIndex);
        }

        // Raw MIDI bytes for a channel or sysex event; null for real-time and unsupported events
        public static byte[] toMidiBytes(DeviceController controller, MidiEvent midiEvent) {
            // Channel events become a status byte followed by one or two data bytes.
            if (midiEvent instanceof ChannelEvent) {
                ChannelEvent channelEvent = (ChannelEvent) midiEvent;
                // The type goes in the high nibble and the channel in the low nibble, both masked
                // to 4 bits: type 9 with channel 3 gives 0x93, and channel 17 acts as channel 1.
                int header = ((channelEvent.getType() & 15) << 4) | (channelEvent.getChannel() & 15);
                // Types 12 and 13, program change and channel pressure in MIDI, carry only data1;
                // every other type carries data1 and data2.
                return (channelEvent.getType() == 12 || channelEvent.getType() == 13) ? new byte[]{(byte) header, (byte) channelEvent.getData1()} : new byte[]{(byte) header, (byte) channelEvent.getData1(), (byte) channelEvent.getData2()};
            } else if (midiEvent instanceof SystemRealTimeMessage) {
                return null;
            } else {
                if (midiEvent instanceof SystemExclusiveEvent) {
                    byte[] data = ((SystemExclusiveEvent) midiEvent).getData();
                    Intrinsics.checkNotNullExpressionValue(data, "getData(...)");
                    List<Byte> data2 = ArraysKt.toMutableList(data);
                    Byte firstOrNull = CollectionsKt.firstOrNull(data2);
                    // 0xF0 is prepended and 0xF7 appended only when missing, so already-framed
                    // data comes back unchanged, as a new array.
                    if (firstOrNull == null || firstOrNull.byteValue() != -16) {
                        data2.add(0, Byte.valueOf((byte) -16));
                    }
                    Byte lastOrNull = CollectionsKt.lastOrNull(data2);
                    if (lastOrNull == null || lastOrNull.byteValue() != -9) {
                        data2.add(Byte.valueOf((byte) -9));
                    }
                    return CollectionsKt.toByteArray(data2);
                }
                // Any other MidiEvent type is logged as a warning and gives null, so callers send
                // nothing for it.
                Logger.INSTANCE.warn("sendStandardMidiEvent: unsupported event " + midiEvent.getClass().getSimpleName());
                return null;
            }
        }

        /**
         * Gives the same result as toMidiBytes; the batch path in sendStandardMidiEvents calls it
         * under this name.
         */
        public static final byte[] convertMidiEvent(DeviceController controller, MidiEvent event) {
            return toMidiBytes(controller, event);
        }
    }
}
