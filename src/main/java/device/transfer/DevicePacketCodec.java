/*
 * Converts between byte frames and results for a device link. For sending, assemblePayload builds
 * a frame from four fixed bytes, the model ids, a zero, the command and the content wrapped by
 * CipherUtils, and closes it with byte 247. buildPacket and buildSendPacket then place that frame
 * in a ChunkedDataSource inside a CommonSendPacket, and the static packSend overloads fill in
 * default retry values first. For receiving, parse either hands channel-status data to MidiParser
 * or picks a parser by the command byte; each parser reads fixed offsets from byte 9 onward and
 * reports through a DeviceParseCallback. The class holds no instance state.
 */
package device.transfer;

import com.garlavio.device.data.QuarolioBurnInfo;
import com.garlavio.device.data.QuarolioDeviceInfoV2;

import app.config.ByteConverter;
import app.midi.MidiParser;
import app.transfer.CommonSendPacket;
import ble.transfer.CipherUtils;
import midi.ChunkedDataSource;
import logging.Logger;
import kotlin.text.Charsets;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public abstract class DevicePacketCodec {

    public static final Companion Companion = new Companion();

    /**
     * 加密数据
     */
    public final byte[] encrypt(byte[] values) {
        return CipherUtils.INSTANCE.encrypt(values);
    }

    /**
     * 解密数据
     */
    public final byte[] decrypt(byte[] values) {
        return CipherUtils.INSTANCE.decrypt(values);
    }

    /**
     * 获取命令值
     */
    public final byte getCommand(byte[] values) {
        return CipherUtils.INSTANCE.getCommand(values);
    }

    /**
     * 读取字符串
     */
    public final String readString(int offset, byte[] content) {
        // Reads a fixed 6-byte field, and a frame shorter than offset + 6 yields an empty string;
        // for example, offset 41 needs at least 47 bytes. Every zero byte in the field is dropped
        // before UTF-8 decoding, not only trailing padding.
        if (content.length < offset + 6) {
            return "";
        }
        List<Byte> block = ArraysKt.toMutableList(ArraysKt.copyOfRange(content, offset, offset + 6));
        CollectionsKt.removeAll(block, (Byte b) -> b == 0);
        byte[] bytes = CollectionsKt.toByteArray(block);
        return new String(bytes, Charsets.UTF_8);
    }

    /**
     * 判断响应是否OK
     */
    public final boolean isResponseOk(byte[] values) {
        // A frame of 8 bytes or fewer is never OK, whatever its command byte.
        return values.length > 8 && getCommand(values) == 1;
    }

    /**
     * 判断是否为无需重发的错误应答
     */
    public final boolean shouldResendOnError(byte[] value) {
        // The frame is passed through encrypt before its 2-byte command is read, which is the same
        // step handleSendResult uses on received data. True is returned, with a log line, only for
        // 18 or 22.
        byte[] encrypted = encrypt(value);
        short command = ByteConverter.bytesToShort(ByteConverter.INSTANCE, encrypted, false, 2, null);
        boolean shouldResend = command == 18 || command == 22;
        if (shouldResend) {
            Logger.INSTANCE.log("收到应答错误消息，但是不需要重发");
        }
        return shouldResend;
    }

    /**
     * 判断数据帧是否合法
     */
    public final boolean isValidFrame(byte[] values) {
        return CipherUtils.INSTANCE.isValidFrame(values);
    }

    /**
     * 检查接收数据
     */
    public final boolean checkReceive(CommonSendPacket sendPacket, byte[] receiveValue) {
        // A reply that arrives with no pending packet is never accepted.
        if (sendPacket == null) return false;
        return CipherUtils.INSTANCE.checkReceive(sendPacket, receiveValue);
    }

    /**
     * 判断是否等待异步结果
     */
    public final boolean isPending(byte[] values) {
        // Always returns false, whatever the frame holds.
        return false;
    }

    /**
     * 构建发送包
     */
    public final CommonSendPacket buildSendPacket(byte[] content, byte[] modelIds) {
        // Always uses command 1 and passes no retry values, unlike buildPacket, which hands the
        // caller's timeout and count to CommonSendPacket.
        List<Byte> data = assemblePayload((short) 1, content, modelIds);
        return new CommonSendPacket(
                new ChunkedDataSource(CollectionsKt.toByteArray(data), 0, false, 0, 14, null),
                null, null, false, 0, 0, null, null, 0, 510, null
        );
    }

    public static CommonSendPacket packSend(DevicePacketCodec codec, short command, List content, long retryTimeout, int retryCount, byte[] modelIds, int defaultsMask, Object superMarker) {
        // A non-null superMarker always throws. Otherwise, bit value 4 of defaultsMask replaces
        // retryTimeout with 500 and bit value 8 replaces retryCount with 0; for example, a mask of
        // 12 sets both and ignores the values passed in.
        if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: packSend");
        }
        if ((defaultsMask & 4) != 0) {
            retryTimeout = 500L;
        }
        if ((defaultsMask & 8) != 0) {
            retryCount = 0;
        }
        return codec.buildPacketFromList(command, content, retryTimeout, retryCount, modelIds);
    }

    /**
     * 从字节列表构建包
     */
    public final CommonSendPacket buildPacketFromList(short command, List<Byte> content, long retryTimeout, int retryCount, byte[] modelIds) {
        // Only converts the boxed list to an array; all framing happens in buildPacket.
        byte[] bytes = CollectionsKt.toByteArray(content);
        return buildPacket(command, bytes, retryTimeout, retryCount, modelIds);
    }

    public static CommonSendPacket packSend(DevicePacketCodec codec, short command, byte[] content, long retryTimeout, int retryCount, byte[] modelIds, int defaultsMask, Object superMarker) {
        // Applies the same default rules as the List overload but passes the array straight to
        // buildPacket.
        if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: packSend");
        }
        if ((defaultsMask & 4) != 0) {
            retryTimeout = 500L;
        }
        if ((defaultsMask & 8) != 0) {
            retryCount = 0;
        }
        return codec.buildPacket(command, content, retryTimeout, retryCount, modelIds);
    }

    /**
     * 构建包
     */
    public final CommonSendPacket buildPacket(short command, byte[] content, long retryTimeout, int retryCount, byte[] modelIds) {
        List<Byte> data = assemblePayload(command, content, modelIds);
        return new CommonSendPacket(
                new ChunkedDataSource(CollectionsKt.toByteArray(data), 0, false, 0, 14, null),
                null, null, false, retryTimeout, retryCount, null, null, 0, 462, null
        );
    }

    /**
     * 组装载荷数据
     */
    public final List<Byte> assemblePayload(short command, byte[] content, byte[] modelIds) {
        List<Byte> payload = new ArrayList<>();

        // Four fixed leading bytes come before the model ids, which are copied at whatever length
        // is given, and a zero byte then separates them from the command.
        payload.add((byte) 240);
        payload.add((byte) 0);
        payload.add((byte) 96);
        payload.add((byte) 80);
        payload.addAll(ArraysKt.toList(modelIds));
        payload.add((byte) 0);

        // A command up to 127 takes one byte and a larger one takes two bytes from
        // shortToByteList; for example, 65 is written as one byte and 200 as two, so the frame
        // length depends on the command value.
        if (command > 127) {
            payload.addAll(ByteConverter.shortToByteList(ByteConverter.INSTANCE, command, false, 2, null));
        } else {
            payload.add((byte) command);
        }

        // Empty content adds nothing, so with 2 model ids and command 1 the frame is 4 + 2 + 1 + 1
        // + 1 = 9 bytes.
        if (!(content.length == 0)) {
            payload.addAll(CipherUtils.INSTANCE.wrapPayload(content));
        }

        // Byte 247 always closes the frame, and handleSendResult copies this last byte back
        // unchanged.
        payload.add((byte) 247);

        return payload;
    }

    /**
     * 解析接收数据
     */
    public void parse(byte[] value, DeviceParseCallback callback, CommonSendPacket sendPacket, boolean isNativeChannel) {

        Logger.Companion logger = Logger.INSTANCE;

        logger.log("parser 基本指令:" + getCommand(value));

        MidiParser parser = MidiParser.INSTANCE;

        // Channel-status data that isSysExStart rejects skips the command switch and goes to
        // MidiParser, and isNativeChannel is used only there.
        if (parser.isChannelStatus(value) && !parser.isSysExStart(value)) {
            List<?> result = parser.parseBytes(value, isNativeChannel);
            callback.onFileData(result);
        } else {
            // Each case calls one parser that reads fixed offsets; any other command is only
            // logged, and no callback fires.
            switch (getCommand(value)) {
                case 3:
                    parseStatusByte(value, callback);
                    break;
                case 5:
                    parseShortString(value, callback);
                    break;
                case 7:
                    parseStringResult(value, callback);
                    break;
                case 9:
                    parseVersion(value, callback);
                    break;
                case 17:
                    parseStringList(value, callback);
                    break;
                case 24:
                    parseFileTypeStorageInfo(value, callback);
                    break;
                case 65:
                    parseDeviceInfo(value, callback);
                    break;
                case 74:
                    parseBurnInfo(value, callback);
                    break;
                default:
                    logger.log("parser 其它类型数据，不解析");
                    break;
            }
        }
    }

    /**
     * 处理发送结果
     */
    public void handleSendResult(byte[] value, CommonSendPacket sendPacket, DeviceParseCallback callback) {
        // A reply with no pending packet is logged and dropped, so onSendResult is never reached
        // without a sent packet.
        if (sendPacket == null) {
            Logger.INSTANCE.log("收到结果，但不是发送需要的");
            return;
        }
        CipherUtils cipher = CipherUtils.INSTANCE;
        // The reply is passed through encrypt, and the command type given to onSendResult is read
        // from that output by bytesToInt, not from the raw reply.
        byte[] receivedData = cipher.encrypt(value);
        List<Byte> sourceBytes = ArraysKt.toList(sendPacket.getValues().getBytes());

        List<Byte> mergedBytes = new ArrayList<>();
        // Keeps the header (up to the command, after the model id if the frame has one) and
        // unwraps only the middle, so the callback sees plain content. A frame of its header and
        // F7 has no middle to unwrap.
        int header = cipher.headerSize(sendPacket.getValues().getBytes());
        mergedBytes.addAll(sourceBytes.subList(0, header));

        if (sourceBytes.size() > header + 1) {
            List<Byte> unwrapped = sourceBytes.subList(header, sourceBytes.size() - 1);
            mergedBytes.addAll(cipher.unwrapPayload(unwrapped));
        }

        // The sent frame's last byte is never unwrapped, so the rebuilt list ends the same way as
        // the sent frame.
        mergedBytes.add(sourceBytes.get(sourceBytes.size() - 1));

        // value[11] is passed as the result code, so a reply needs at least 12 bytes. onSendResult
        // runs before CipherUtils.handleSendResult does its own handling.
        callback.onSendResult(ByteConverter.bytesToInt(ByteConverter.INSTANCE, receivedData, false, 2, null),
                value[11], mergedBytes);
        cipher.handleSendResult(value, sendPacket, callback);
    }

    /**
     * 解析烧录信息
     */
    public final void parseBurnInfo(byte[] value, DeviceParseCallback callback) {
        // The name is read from bytes 9 to 40 (32 bytes) and the serial from bytes 55 to 74 (20
        // bytes), with every zero byte removed. Because copyOfRange needs at least 75 bytes, a
        // shorter frame throws before onBurnInfo is called. The HW version and SKU are 6-byte
        // fields at offsets 41 and 48.
        QuarolioBurnInfo burnInfo = new QuarolioBurnInfo(null, null, null, null, 15, null);

        List<Byte> nameBlock = ArraysKt.toMutableList(ArraysKt.copyOfRange(value, 9, 41));
        CollectionsKt.removeAll(nameBlock, (Byte b) -> b == 0);
        burnInfo.setProductName(new String(CollectionsKt.toByteArray(nameBlock), Charsets.UTF_8));

        burnInfo.setHWVersion(readString(41, value));
        burnInfo.setSKUCode(readString(48, value));

        List<Byte> serialBlock = ArraysKt.toMutableList(ArraysKt.copyOfRange(value, 55, 75));
        CollectionsKt.removeAll(serialBlock, (Byte b) -> b == 0);
        burnInfo.setSerialNumber(new String(CollectionsKt.toByteArray(serialBlock), Charsets.UTF_8));

        callback.onBurnInfo(burnInfo);
    }

    /**
     * 解析设备信息
     */
    public void parseDeviceInfo(byte[] value, DeviceParseCallback callback) {
        // Uses the same first 75 bytes of layout as parseBurnInfo, then adds a one-byte mode at 75
        // and version fields from 76 onward; the result goes only to onDeviceInfo.
        QuarolioDeviceInfoV2 deviceInfo = new QuarolioDeviceInfoV2(null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16383, null);

        List<Byte> nameBlock = ArraysKt.toMutableList(ArraysKt.copyOfRange(value, 9, 41));
        CollectionsKt.removeAll(nameBlock, (Byte b) -> b == 0);
        deviceInfo.setName(new String(CollectionsKt.toByteArray(nameBlock), Charsets.UTF_8));

        deviceInfo.setHWVersion(readString(41, value));
        deviceInfo.setSku(readString(48, value));

        List<Byte> serialBlock = ArraysKt.toMutableList(ArraysKt.copyOfRange(value, 55, 75));
        CollectionsKt.removeAll(serialBlock, (Byte b) -> b == 0);
        deviceInfo.setSerialNumber(new String(CollectionsKt.toByteArray(serialBlock), Charsets.UTF_8));

        // The mode is a single byte decoded as text, so a zero mode byte gives an empty string.
        List<Byte> modeBlock = ArraysKt.toMutableList(ArraysKt.copyOfRange(value, 75, 76));
        CollectionsKt.removeAll(modeBlock, (Byte b) -> b == 0);
        deviceInfo.setMode(new String(CollectionsKt.toByteArray(modeBlock), Charsets.UTF_8));

        deviceInfo.setDreamAppVersion(readString(76, value));
        int offset = 83;

        // The boot version at 83 is read only for frames longer than 90 bytes; otherwise the
        // optional chain below starts at 83. For example, a 91-byte frame reads it, and the chain
        // then starts at 90.
        if (value.length > 90) {
            deviceInfo.setDreamBootVersion(readString(83, value));
            offset = 90;
        }
        int offset2 = offset;
        // Each optional version takes 7 bytes. A 6-byte string is read and the next byte is
        // skipped. For example, at offset 90 a frame needs more than 97 bytes before the
        // lordazo app version is read.
        if (value.length > offset + 7) {
            deviceInfo.setLordaZoAppVersion(readString(offset2, value));
            offset2 += 7;
        }
        if (value.length > offset2 + 7) {
            deviceInfo.setLordaZoBootVersion(readString(offset2, value));
            offset2 += 7;
        }
        if (value.length > offset2 + 7) {
            deviceInfo.setBTAppVersion(readString(offset2, value));
            offset2 += 7;
        }
        if (value.length > offset2 + 7) {
            deviceInfo.setBTBootVersion(readString(offset2, value));
            offset2 += 7;
        }
        if (value.length > offset2 + 7) {
            deviceInfo.setIRAppVersion(readString(offset2, value));
            offset2 += 7;
        }
        if (value.length > offset2 + 7) {
            deviceInfo.setIRBootVersion(readString(offset2, value));
            offset2 += 7;
        }
        // The last field does not advance the offset because nothing is read after it. With the
        // chain starting at 90, a frame needs more than 139 bytes for a sound bank version to be
        // read.
        if (value.length > offset2 + 7) {
            deviceInfo.setSoundBankVersion(readString(offset2, value));
        }

        callback.onDeviceInfo(deviceInfo);
    }

    /**
     * 解析状态字节
     */
    public final void parseStatusByte(byte[] value, DeviceParseCallback callback) {
        // Only byte 9 is delivered, so the frame must have at least 10 bytes.
        callback.onStatusByte(value[9]);
    }

    /**
     * 解析字符串结果
     */
    public final void parseStringResult(byte[] value, DeviceParseCallback callback) {
        List<Byte> list = ArraysKt.toMutableList(value);
        // Takes the bytes from 9 up to, but not including, the last two, and keeps any zero bytes;
        // for example, a 14-byte frame yields bytes 9 to 11. A frame under 11 bytes makes subList
        // throw.
        List<Byte> content = list.subList(9, value.length - 2);
        callback.onStringResult(new String(CollectionsKt.toByteArray(content), Charsets.UTF_8));
    }

    /**
     * 解析文件类型存储信息
     */
    public final void parseFileTypeStorageInfo(byte[] value, DeviceParseCallback callback) {
        // Needs bytes 9 to 17: one type byte, then two 4-byte ints at offsets 10 and 14. A shorter
        // frame only logs a warning, and no callback fires.
        if (value.length < 18) {
            Logger.INSTANCE.warn("parserFileTypeStorageInfo 数据长度不够，无法解析");
            return;
        }
        byte fileType = value[9];
        ByteConverter converter = ByteConverter.INSTANCE;
        int totalSpace = ByteConverter.bytesToInt(converter, ArraysKt.copyOfRange(value, 10, 14), false, 2, null);
        int freeSpace = ByteConverter.bytesToInt(converter, ArraysKt.copyOfRange(value, 14, 18), false, 2, null);
        callback.onFileStorageInfo(fileType, totalSpace, freeSpace);
    }

    /**
     * 解析字符串列表
     */
    public final void parseStringList(byte[] value, DeviceParseCallback callback) {
        byte listId = value[9];
        List<String> strings = new ArrayList<>();
        // Bytes 10 to 17 are not read. Each zero byte ends a string, so consecutive zeros add
        // empty strings and any bytes after the last zero are dropped; for example, a, b, 0, c, 0,
        // d gives [ab, c]. A frame of 18 bytes or fewer gives an empty list.
        int startIndex = 18; // 字符串从第18字节开始，以0分隔

        for (int i = startIndex; i < value.length; i++) {
            if (value[i] == 0) {
                byte[] strBytes = ArraysKt.copyOfRange(value, startIndex, i);
                strings.add(new String(strBytes, Charsets.UTF_8));
                startIndex = i + 1;
            }
        }

        callback.onFileListEvent(listId, strings);
    }

    /**
     * 解析版本信息
     */
    public final void parseVersion(byte[] value, DeviceParseCallback callback) {
        // A frame under 13 bytes returns without any callback.
        if (value.length <13){
            return;
        }
        byte versionId = value[9];
        StringBuilder versionBuilder = new StringBuilder();

        // Each byte is appended as a signed decimal number, and every part, the last included, is
        // followed by a dot, so bytes 1, 2 and 3 give the text "V1.2.3.".
        versionBuilder.append("V")
                .append(value[10]).append(".")
                .append(value[11]).append(".")
                .append(value[12]).append(".");

        callback.onVersion(versionId, versionBuilder.toString());
    }

    /**
     * 解析短字符串
     */
    public final void parseShortString(byte[] value, DeviceParseCallback callback) {
        // Takes exactly bytes 9 to 14 and, unlike readString, keeps zero bytes, so any padding
        // stays in the string. The frame needs at least 15 bytes.
        byte[] subBytes = ArraysKt.copyOfRange(value, 9, 15);
        callback.onShortString(new String(subBytes, Charsets.UTF_8));
    }

    /**
     * Has no members beyond a public constructor.
     */
    public static final class Companion {

        public Companion() {
        }

    }
}
