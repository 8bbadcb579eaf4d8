package device.protocol;

import app.transfer.FileChunkReader;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The header frame body that announces a file before its chunks: the file type (or, for files
 * the device acknowledges chunk by chunk, the command), the length in 4 bytes, the checksum (the
 * byte sum in 28 bits) in 4 bytes, then the file name and a closing zero. Numbers are big-endian.
 * A firmware image, sent acknowledged chunk by chunk, carries its own header instead: the
 * SysEx-framed header (F0 … F7) at the reader's position, which the reader then reads past, as
 * FirmwareCodec does; other files acknowledged chunk by chunk get the header above.
 */
public final class FileHeaderReader {
    public static final FileHeaderReader INSTANCE = new FileHeaderReader();

    private FileHeaderReader() {
    }

    /** Header of [bigData] led by its file type, or the image's own header when it is acknowledged. */
    public static List<Byte> readHeader(FileChunkReader bigData) {
        List<Byte> own = bigData.isAckRequired() ? imageHeader(bigData) : new ArrayList<>();
        return own.isEmpty() ? header((byte) bigData.getFileType(), bigData) : own;
    }

    /** The SysEx-framed header at the position of [bigData], empty when there is none. */
    private static List<Byte> imageHeader(FileChunkReader bigData) {
        List<Byte> header = new ArrayList<>();
        try (InputStream in = new BufferedInputStream(new FileInputStream(bigData.getFilePath()))) {
            in.skip(bigData.getWroteLength());
            int read = in.read();
            while (read == 0xF0 || (read >= 0 && !header.isEmpty())) {
                header.add((byte) read);
                if (read == 0xF7) {
                    break;
                }
                read = in.read();
            }
        } catch (IOException e) {
            return new ArrayList<>();
        }
        if (header.size() < 2 || header.get(header.size() - 1) != (byte) 0xF7) {
            return new ArrayList<>();
        }
        bigData.setWroteLength(bigData.getWroteLength() + header.size());
        // the reader's chunks go on from there, read afresh
        bigData.close();
        return header;
    }

    /** Header of [bigData] led by its command. */
    public static List<Byte> buildHeader(FileChunkReader bigData) {
        return header(bigData.getCommand(), bigData);
    }

    private static List<Byte> header(byte lead, FileChunkReader bigData) {
        List<Byte> header = new ArrayList<>();
        File file = new File(bigData.getFilePath());
        if (!file.isFile()) {
            return header;
        }
        long sum = 0;
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                for (int i = 0; i < read; i++) {
                    sum += buffer[i] & 0xFF;
                }
            }
        } catch (IOException e) {
            return header;
        }
        header.add(lead);
        addInt(header, (int) file.length());
        addInt(header, (int) (sum & 0x0FFFFFFF));
        String name = bigData.getFileName();
        if (name == null || name.isEmpty()) {
            name = file.getName();
        }
        for (byte b : name.getBytes(StandardCharsets.UTF_8)) {
            header.add(b);
        }
        header.add((byte) 0);
        return header;
    }

    private static void addInt(List<Byte> out, int value) {
        out.add((byte) (value >> 24));
        out.add((byte) (value >> 16));
        out.add((byte) (value >> 8));
        out.add((byte) value);
    }
}
