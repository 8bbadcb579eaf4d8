/*
 * Reads and writes the byte layouts of firmware transfer packets. encodeFirmware chooses the
 * payload. When the FileChunkReader requires an ack, it parses a header from the file with
 * parseFirmwareHeader and serializes it with toBytes. Otherwise it builds a descriptor from the
 * reader's file type, total length, whole-file checksum and name. parseFirmwareHeader advances the
 * reader's wroteLength and closes the reader when it finishes.
 */
package device.protocol;

import android.text.TextUtils;

import com.garlavio.device.data.FirmwareHeaderData;

import app.config.ByteConverter;
import app.transfer.FileChunkReader;

import ble.transfer.CipherUtils;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * @description 固件包协议 编码器
 */
public final class FirmwareCodec {

    public static final FirmwareCodec INSTANCE = new FirmwareCodec();

    /**
     * 按无符号字节累加整个文件，结果只保留低 28 位
     */
    public final int fileChecksum(String path) throws IOException {
        try (FileInputStream fileInputStream = new FileInputStream(path)) {
            // The int sum may wrap on very large files, but wrapping only disturbs bits above 31,
            // so the low 28 bits kept at the end still equal the true sum modulo 2^28.
            int sum = 0;
            byte[] buffer = new byte[4096];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read == -1) {
                    return 268435455 & sum;
                }
                for (int index = 0; index < read; index++) {
                    // Masking with 255 makes each byte count as unsigned, so a byte of -1 adds
                    // 255.
                    sum += (buffer[index]) & 255;
                }
            }
        }
    }

    public final FirmwareHeaderData parseFirmwareHeader(FileChunkReader fileChunkReader) throws Exception {
        FirmwareHeaderData firmwareHeaderData = new FirmwareHeaderData((byte) 0, 0L, 0L, null, null, null, (byte) 0, null, 255, null);
        FileInputStream fileInputStream = null;
        BufferedInputStream bufferedInputStream = null;
        try {
            fileInputStream = new FileInputStream(fileChunkReader.getFilePath());
            bufferedInputStream = new BufferedInputStream(fileInputStream);
            // Reading resumes at wroteLength and takes at most 256 bytes, which are parsed as one
            // header.
            bufferedInputStream.skip(fileChunkReader.getWroteLength());
            byte[] buffer = new byte[256];
            int read = bufferedInputStream.read(buffer);
            if (read < 0) {
                throw new Exception("文件读取失败");
            }
            logging.Logger.log("readLen:" + read + "----buffer:" + buffer);
            fileInputStream.close();
            bufferedInputStream.close();
            List<Byte> bytes = ArraysKt.toMutableList(buffer);
            // Only wroteLength depends on where the first -9 byte sits, and it moves to just past
            // that byte. The header fields are then read at fixed positions in the buffer.
            int indexOf = bytes.indexOf((byte) -9);
            int atStart = fileChunkReader.getWroteLength() == 0 ? 1 : 0;
            fileChunkReader.setWroteLength(fileChunkReader.getWroteLength() + indexOf + 1);
            // When wroteLength was zero before this call, the fields begin at index 17, otherwise
            // at 9. Starting at 17, the command is at 17, the file length at 18 to 21, the
            // checksum at 22 to 25 and the SKU at 26 to 31. One byte is skipped, and the name runs
            // from 33 up to its zero byte.
            int offset = atStart != 0 ? 17 : 9;
            fileChunkReader.setCommand(bytes.get(offset).byteValue());
            int lengthStart = offset;
            offset = lengthStart + 1;
            long fileLength = CipherUtils.INSTANCE.listToLong(CollectionsKt.toByteArray(bytes.subList(offset, lengthStart + 5)));
            logging.Logger.log("file length:" + fileLength);
            int checksumStart = offset;
            offset = checksumStart + 4;
            long checksum = CipherUtils.INSTANCE.listToLong(CollectionsKt.toByteArray(bytes.subList(offset, checksumStart + 8)));
            int skuStart = offset;
            offset = skuStart + 4;
            String sku = new String(CollectionsKt.toByteArray(bytes.subList(offset, skuStart + 10)), Charsets.UTF_8);
            offset += 7;
            List<Byte> rest = bytes.subList(offset, bytes.size());
            int nameEnd = rest.indexOf((byte) 0);
            String name = new String(CollectionsKt.toByteArray(rest.subList(0, nameEnd)), Charsets.UTF_8);
            // After the name's terminator come 3 version bytes, one sensitive byte and 19 key
            // bytes. A name "ab" puts the version at 36 to 38, the sensitive byte at 39 and the
            // key at 40 to 58.
            offset += nameEnd + 1;
            byte[] version = CollectionsKt.toByteArray(bytes.subList(offset, offset + 3));
            offset += 3;
            byte sensitive = bytes.get(offset).byteValue();
            int keyStart = offset;
            offset = keyStart + 1;
            List<Byte> encryptedKey = bytes.subList(offset, keyStart + 20);
            offset += 19;
            firmwareHeaderData.setChipId(fileChunkReader.getCommand());
            firmwareHeaderData.setFileLength(fileLength);
            firmwareHeaderData.setChecksum(checksum);
            firmwareHeaderData.setName(name);
            firmwareHeaderData.setSku(sku);
            firmwareHeaderData.setVersion(version);
            firmwareHeaderData.setSensitive(sensitive);
            // The 19 stored key bytes are decrypted before being kept as the AES key.
            firmwareHeaderData.setAesKey(CollectionsKt.toByteArray(CipherUtils.INSTANCE.decryptKey(encryptedKey)));
        } catch (Throwable e) {
            logging.Logger.error(e);
            throw e;
        } finally {
            if (bufferedInputStream != null) {
                bufferedInputStream.close();
            }
            if (fileInputStream != null) {
                fileInputStream.close();
            }
            // The reader is closed whether or not parsing succeeds.
            fileChunkReader.close();
        }
        return firmwareHeaderData;
    }

    public final List<Byte> encodeFirmware(FileChunkReader fileChunkReader) throws Exception {
        if (fileChunkReader.isAckRequired()) {
            return toBytes(parseFirmwareHeader(fileChunkReader));
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(Byte.valueOf((byte) fileChunkReader.getFileType()));
        ByteConverter byteConverter = ByteConverter.INSTANCE;
        arrayList.addAll(ByteConverter.intToByteList$default(byteConverter, (int) fileChunkReader.getTotalLength(), false, 2, null));
        arrayList.addAll(ByteConverter.intToByteList$default(byteConverter, fileChecksum(fileChunkReader.getFilePath()), false, 2, null));
        if (TextUtils.isEmpty(fileChunkReader.getFileName())) {
            // Without a stored file name, the part of the path after the last slash is sent, so
            // /data/fw/a.bin gives a.bin, and a path with no slash is sent whole.
            int slashIndex = StringsKt.lastIndexOf(fileChunkReader.getFilePath(), "/", StringsKt.getLastIndex(fileChunkReader.getFilePath()), false);
            String substring = fileChunkReader.getFilePath().substring(slashIndex + 1, fileChunkReader.getFilePath().length());
            byte[] bytes = substring.getBytes(Charsets.UTF_8);
            arrayList.addAll(ArraysKt.toList(bytes));
        } else {
            byte[] bytes2 = fileChunkReader.getFileName().getBytes(Charsets.UTF_8);
            arrayList.addAll(ArraysKt.toList(bytes2));
        }
        // A zero byte terminates the name.
        arrayList.add((byte) 0);
        return arrayList;
    }

    public final List<Byte> toBytes(FirmwareHeaderData firmwareHeaderData) {
        // A null header serializes to an empty list.
        if (firmwareHeaderData == null) {
            return CollectionsKt.emptyList();
        }
        ArrayList arrayList = new ArrayList();
        // Fields are written in this order: chipId, file length, checksum, SKU and name each
        // followed by a zero byte, version, sensitive flag and AES key.
        arrayList.add(Byte.valueOf(firmwareHeaderData.getChipId()));
        ByteConverter byteConverter = ByteConverter.INSTANCE;
        arrayList.addAll(ByteConverter.longToByteList$default(byteConverter, firmwareHeaderData.getFileLength(), false, 2, null));
        arrayList.addAll(ByteConverter.longToByteList$default(byteConverter, firmwareHeaderData.getChecksum(), false, 2, null));
        byte[] bytes = firmwareHeaderData.getSku().getBytes(Charsets.UTF_8);
        arrayList.addAll(ArraysKt.toList(bytes));
        arrayList.add((byte) 0);
        byte[] bytes2 = firmwareHeaderData.getName().getBytes(Charsets.UTF_8);
        arrayList.addAll(ArraysKt.toList(bytes2));
        arrayList.add((byte) 0);
        arrayList.addAll(ArraysKt.toList(firmwareHeaderData.getVersion()));
        arrayList.add(Byte.valueOf(firmwareHeaderData.getSensitive()));
        arrayList.addAll(ArraysKt.toList(firmwareHeaderData.getAesKey()));
        return arrayList;
    }
}
