/*
 * Builds outgoing frames. assemblePayload lays out two header bytes, a length field, the command,
 * the content and two trailing zeros. buildPacket wraps such a frame for command 1 in a
 * CommonSendPacket with default settings. Subclasses supply addSendMsg and packSend, and the
 * static $default methods fill in omitted arguments from a bit mask.
 */
package app.transfer;

import midi.ChunkedDataSource;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import app.config.ByteConverter;

public abstract class BasePacketSender {

    /**
     * Mask bit 2 means isSending was omitted, so it becomes false. A non-null obj is rejected.
     */
    public static void addSendMsg$default(BasePacketSender sender, CommonSendPacket commonSendPacket, boolean isSending, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addSendMsg");
        }
        sender.addSendMsg(commonSendPacket, (mask & 2) != 0 ? false : isSending);
    }

    public static CommonSendPacket packSend$default(BasePacketSender sender, short type, byte[] data, long sendInterval, int receiveCommand, boolean resendDefault, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: packSend");
        }
        // Mask bits 4, 8 and 0x10 set sendInterval to 500, receiveCommand to 0 and resendDefault
        // to true.
        return sender.packSend(type, data, (mask & 4) != 0 ? 500L : sendInterval, (mask & 8) != 0 ? 0 : receiveCommand,
                (mask & 0x10) != 0 ? true : resendDefault);
    }

    public abstract void addSendMsg(CommonSendPacket commonSendPacket,  boolean isSending);
    
    /**
     * 构建数据包
     * @param content 数据内容
     * @return 构建好的数据包
     */
    public CommonSendPacket buildPacket(byte[] content) {
        List<Byte> payload = assemblePayload((short) 1, content);
        // Mask 510 sets every bit from 2 to 0x100, so every argument except the data source takes
        // the CommonSendPacket defaults.
        return new CommonSendPacket(
                new ChunkedDataSource(CollectionsKt.toByteArray(payload), 0, false, 0, 14, null),
                null,
                null,
                false,
                0L,
                0,
                null,
                null,
                0L,
                510,
                null
        );
    }

    /**
     * 组装数据包
     * @param command 命令
     * @param content 内容
     * @return 组装好的数据包
     */
    public List<Byte> assemblePayload(short command, byte[] content) {
        List<Byte> list = new ArrayList();
        // Every frame starts with the bytes 0xFF and 0x55.
        list.add((byte) -1);
        list.add((byte) 85);
        ByteConverter manager = ByteConverter.INSTANCE;
        list.addAll(ByteConverter.shortToByteList$default(manager, command, false, 2, null));
        boolean z = true;
        // Empty content adds nothing after the command.
        if (content.length != 0) {
            z = false;
        }
        if (!z) {
            list.addAll(ArraysKt.toList(content));
        }
        // Length field goes right after the two header bytes
        list.addAll(2,  ByteConverter.shortToByteList$default(manager, (short) list.size(), false, 2, null));
        // Two zero bytes end the frame, so 3 content bytes make an 11-byte frame.
        list.add((Byte)((byte) 0));
        list.add( (Byte)((byte) 0));
        return list;
    }

    public abstract CommonSendPacket packSend(short type, byte[] data, long sendInterval, int receiveCommand, boolean resendDefault);
}
