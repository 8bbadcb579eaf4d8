/*
 * Sends large file data to a device as acknowledged packets, with framing that depends on the
 * connection type. sendBigData is the entry point: readers that don't need acks go to the base
 * sender. For the others, the reader's sent count acts as a state marker: -2 sends the file
 * header, and any other value reads the next chunk, prefixes it with the command byte and the
 * count, and queues it with the reader attached. A FileDataPacket's header-pending flag rewinds
 * the count to -2, so a header goes out before the next chunk. The other overrides adjust how the
 * base class handles packets, and the size limits are static and shared through Companion.
 */
package app.device.bridge;

import app.midi.MidiDeviceConnection;
import app.config.ByteConverter;
import app.device.ble2.MedoDevice;
import app.preset.DeviceMessageParser;
import app.transfer.BasePacketSender;
import app.transfer.BlePacketSender;
import app.transfer.CommonSendPacket;
import app.transfer.FileChunkReader;
import app.transfer.PacketParser;
import app.transport.DeviceMessageSender;
import ble.transfer.CipherUtils;
import device.events.BaseDeviceListener;
import device.protocol.FileHeaderReader;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import logging.Logger;
import midi.ChunkedDataSource;
import midi.FileDataPacket;

import java.util.ArrayList;
import java.util.List;

public final class BigDataSender extends BlePacketSender {
    public static final Companion Companion = new Companion();
    /**
     * Static, so every BigDataSender shares these values, and a Companion setter changes them for
     * all instances; 0x800 is 2048 and 0x1000 is 4096.
     */
    public static int maxChunkSize = 0x800;
    public static int maxBufferSize = 0x1000;
    /**
     * Kept as its own field so onUnexpectedPacket can pass it to DeviceMessageParser.
     */
    public final BaseDeviceListener callback;

    /**
     * Milliseconds of the last progress callback. It starts at 0, so the first chunk after
     * construction passes the 100 ms test and reports.
     */
    public long lastProgressTime;

    public BigDataSender(DeviceMessageSender deviceMessageSender, BaseDeviceListener baseDeviceListener) {
        super(deviceMessageSender, baseDeviceListener);
        this.callback = baseDeviceListener;
    }

    /**
     * Packets that isAckHeader accepts keep their bytes unchanged; every other packet gets the
     * base-class checksum.
     */
    @Override
    public void writeChecksum(byte[] packetData, boolean b) {
        if (isAckHeader(packetData)) {
            return;
        }
        super.writeChecksum(packetData, b);
    }

    /**
     * Packets that don't match a pending send are parsed as ordinary device messages and reported
     * to callback.
     */
    @Override
    public void onUnexpectedPacket(byte[] packetData) {
        DeviceMessageParser.INSTANCE.parse(packetData, callback);
    }

    /**
     * Takes the bytes at indices 6 to 9 (the subList end is exclusive, so four bytes) and converts
     * them with ByteConverter's default options. A packet shorter than 10 bytes makes subList
     * throw.
     */
    @Override
    public int parseErrorCode(byte[] packetData) {
        return ByteConverter.bytesToInt$default(ByteConverter.INSTANCE, CollectionsKt.toByteArray(ArraysKt.toList(packetData).subList(6, 10)), false, 2, null);
    }

    /**
     * A packet matches only when its parsed status equals 154 (0x9A).
     */
    @Override
    public boolean matchesCurrentPacket(byte[] packetData) {
        return PacketParser.INSTANCE.parseStatus(packetData) == 154;
    }

    /**
     * Synchronized, and the lock is reentrant, so the recursive call at the end runs without
     * blocking on itself.
     */
    @Override
    public synchronized void sendBigData(short command, FileChunkReader data) {
        Logger.INSTANCE.log("sendBigData");
        if (!data.isAckRequired()) {
            super.sendBigData(command, data);
        } else {
            FileChunkReader bigData = data;
            int sentCount = data.getSentCount();
            // A count of -2 marks the header stage; any other value means chunks are sent.
            if (sentCount == -2) {
                List<Byte> bytes = FileHeaderReader.INSTANCE.readHeader(bigData);
                if (!bytes.isEmpty()) {
                    CommonSendPacket req;
                    // MIDI connections get the whole header wrapped as it is. Other connections
                    // get bytes from index 9 up to, but not including, the last byte: a 20-byte
                    // header sends indices 9 to 18, which is 10 bytes. A header shorter than 10
                    // bytes makes subList throw.
                    if (getServer() instanceof MidiDeviceConnection) {
                        req = new CommonSendPacket(new ChunkedDataSource(CollectionsKt.toByteArray(bytes), 0, false, 0, 14, null),
                                null, null, false, 2000L, 0, null, null, 0L,
                                494, null);
                        req.setBigData(data);
                    } else {
                        req = BasePacketSender.packSend$default(this, (short) 0x10A, CollectionsKt.toByteArray(bytes.subList(9, bytes.size() - 1)),
                                2000L, 0, false, 24, null);
                        req.setBigData(data);
                    }
                    BasePacketSender.addSendMsg$default(this, req, false, 2, null);
                    // Moves the count from -2 to -1, so the next call takes the chunk branch.
                    data.setSentCount(data.getSentCount() + 1);
                    // The header has just been queued, so the flag is cleared; otherwise the chunk
                    // branch would rewind straight back to -2.
                    if (data instanceof FileDataPacket) {
                        ((FileDataPacket) data).setHeaderPending(false);
                    }
                } else {
                    // sneakyThrow lets this checked Exception leave a method that declares no
                    // throws clause.
                    throw sneakyThrow(new Exception("文件头读取失败"));
                }
            } else {
                List<Byte> bytes = data.readNextChunk();
                Logger.INSTANCE.log("sendBigData takeBytes " + (bytes != null ? Integer.valueOf(bytes.size()) : null));
                if (bytes != null && !bytes.isEmpty()) {
                    // The current count becomes the sequence field of the chunk; this branch reads
                    // it but does not change it.
                    int sentTime = data.getSentCount();
                    if (getServer() instanceof MidiDeviceConnection) {
                        List<Byte> dataToSend = new ArrayList<Byte>();
                        dataToSend.addAll(CollectionsKt.toList(bytes));
                        Logger.INSTANCE.log("sentTime:" + sentTime);
                        // Inserting the count at 0 and then the command at 0 gives the order
                        // command byte, 4-byte count, raw chunk. For command 5 and count 3 that is
                        // 5, the four count bytes, then the chunk.
                        dataToSend.addAll(0, CipherUtils.INSTANCE.intToBytes(sentTime, 4));
                        dataToSend.add(0, (byte) data.getCommand());
                        CommonSendPacket req = CipherUtils.buildPacket$default(CipherUtils.INSTANCE, (short) 0xB, CollectionsKt.toByteArray(dataToSend), 1500L, 0, MedoDevice.HEADER.getHeader(), 8, null);
                        req.setBigData(data);
                        BasePacketSender.addSendMsg$default(this, req, false, 2, null);
                    } else {
                        Logger.INSTANCE.log("sentTime:" + sentTime);
                        // Off MIDI, the chunk is passed through CipherUtils.encode first. The
                        // count from ByteConverter (default width) and the command byte are then
                        // put in front, and the result is sent as command 0x10B.
                        List<Byte> dataToSend = CollectionsKt.toMutableList(CipherUtils.INSTANCE.encode(CollectionsKt.toByteArray(bytes)));
                        dataToSend.addAll(0, ByteConverter.intToBytes$default(ByteConverter.INSTANCE, sentTime, false, 2, null));
                        dataToSend.add(0, (byte) data.getCommand());
                        CommonSendPacket req = BasePacketSender.packSend$default(this, (short) 0x10B, CollectionsKt.toByteArray(dataToSend), 2000L, 0, false, 24, null);
                        req.setBigData(data);
                        BasePacketSender.addSendMsg$default(this, req, false, 2, null);
                    }
                    // Progress is throttled to one report per 100 ms, except that completion
                    // always reports. With chunks every 30 ms, the reports fall at 0 and 120 ms,
                    // roughly every fourth chunk.
                    if ((System.currentTimeMillis() - lastProgressTime) > 100 || data.getWroteLength() == data.getTotalLength()) {
                        lastProgressTime = System.currentTimeMillis();
                        getOnParserCallback().onSendProgress(data.getFileType(), data.getFilePath(), data.getWroteLength(), data.getTotalLength());
                    }
                    // If the header flag was raised during this chunk, the count is rewound to -2
                    // so the next call sends the header first.
                    if (data instanceof FileDataPacket) {
                        if (((FileDataPacket) data).getHeaderPending()) {
                            data.setSentCount(-2);
                            ((FileDataPacket) data).setHeaderPending(false);
                        }
                    }
                } else if (!data.isFinished()) {
                    Logger.INSTANCE.log("sendBigData takeBytes " + (bytes != null ? Integer.valueOf(bytes.size()) : null));
                    if (data instanceof FileDataPacket) {
                        if (((FileDataPacket) data).getHeaderPending()) {
                            data.setSentCount(-2);
                            ((FileDataPacket) data).setHeaderPending(false);
                        }
                    }
                    sendBigData(command, data);
                }
            }
        }
    }

    public void reset2() {
    }

    // Throws a checked exception from a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Static accessors for the shared size limits; both setters affect every sender.
     */
    public static final class Companion {
        public Companion() {
        }

        public final int getMaxBufferSize() {
            return maxBufferSize;
        }

        public final int getMaxChunkSize() {
            return maxChunkSize;
        }

        public final void setMaxBufferSize(int value) {
            maxBufferSize = value;
        }

        public final void setMaxChunkSize(int value) {
            maxChunkSize = value;
        }
    }
}
