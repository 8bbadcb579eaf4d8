/*
 * Collects a transfer that arrives as batches of byte-array packets and writes their payloads into
 * one file with a random UUID name, in a "bigdata" folder under the cache directory. The
 * constructor takes the first batch and sorts it by unsigned byte 12, so its first packet becomes
 * the header. It strips 14 leading bytes from each packet of that batch, and writeBatch strips 13
 * from each packet of later batches. Both also drop the last two bytes and hand the payloads to
 * appendToFile. Each batch adds one to packetCount, whatever its size. When packetCount reaches
 * header byte 13, the stream is closed and the file is passed to callback.parseFile.
 */
package app.bigdata;

import android.util.Log;

import com.garlavio.DonnerApplication;
import com.garlavio.protocol.MusicianCallback;

import app.config.FileUtils2;
import logging.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.UByte;

import kotlin.collections.ArraysKt;

public final class DataFileWriter {
    public final byte[] header;
    public final File dataDir;
    public final File outputFile;
    /**
     * Counts batches, not packets; the constructor's batch counts as the first. isLastPacket
     * compares it with header byte 13.
     */
    public int packetCount;
    /**
     * Opened lazily in append mode by appendToFile, and replaced with a fresh stream when a write
     * throws.
     */
    public FileOutputStream stream;
    public final MusicianCallback callback;

    public DataFileWriter(List firstList, MusicianCallback callback) {
        Intrinsics.checkNotNullParameter(firstList, "firstList");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        dataDir = new File(FileUtils2.INSTANCE.getCacheDirectory(DonnerApplication.Companion.getContext()), "bigdata");
        dataDir.mkdirs();
        // 排序一遍，保证第一个是头包
        if (firstList.size() > 1) {
            CollectionsKt.sortWith(firstList, new PacketSeqComparatorAlt());
        }
        // After sorting, this is the packet with the lowest unsigned byte 12. An empty first list
        // makes get(0) throw.
        header = (byte[])firstList.get(0);
        outputFile = new File(dataDir, UUID.randomUUID() + ".txt");
        // Counted before the write, so a transfer whose header byte 13 is 1 is finished and handed
        // to the callback inside the constructor.
        packetCount++;
        appendToFile(parsePackets(firstList, true));
    }

    public final boolean isLastPacket() {
        // Byte 13 is read unsigned: 0xFF gives 255, not -1.
        return packetCount == ((header[13]) & 255);
    }

    public final void writeBatch(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        packetCount++;
        if (list.size() > 1) {
            CollectionsKt.sortWith(list, new PacketSeqComparator());
        }
        // The default helper with mask 2 forces hasHeader to false, so 13 leading bytes are cut.
        appendToFile(parsePackets$default(this, list, false, 2, null));
    }

    public final List parsePackets(List packets, boolean hasHeader) {
        // keeps the bytes between the leading header bytes and the two trailing bytes
        int fromIndex = hasHeader ? 14 : 13;
        List array = new ArrayList();
        for (Object packet : packets) {
            array.add(CollectionsKt.toByteArray(ArraysKt.toMutableList((byte[]) packet).subList(fromIndex, ((byte[]) packet).length - 2)));
        }
        return array;
    }

    /**
     * Bit 2 of mask selects the default value false for hasHeader; marker is not read.
     */
    public static List parsePackets$default(DataFileWriter dataFileWriter, List list, boolean hasHeader, int mask, Object marker) {
        if ((mask & 2) != 0) {
            hasHeader = false;
        }
        return dataFileWriter.parsePackets(list, hasHeader);
    }

    public final synchronized void appendToFile(List list) {
        try {
            long startTime = System.currentTimeMillis();
            try {
                if (stream == null) {
                    stream = new FileOutputStream(outputFile, true);
                }
                for (Object parsePacket : list) {
                    try {
                        FileOutputStream fileOutputStream = stream;
                        if (fileOutputStream != null) {
                            fileOutputStream.write((byte[]) parsePacket);
                        }
                    } catch (Throwable th) {
                        Logger.INSTANCE.error(th);
                        FileOutputStream fileOutputStream2 = new FileOutputStream(outputFile, true);
                        stream = fileOutputStream2;
                        fileOutputStream2.write((byte[]) parsePacket);
                    }
                }
                Log.d("writeToFile",   String.valueOf(System.currentTimeMillis() - startTime));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // Checked after every batch. The callback gets the file even if close fails, and it
            // runs on the caller's thread while this method's lock is held.
            if (isLastPacket()) {
                try {
                    FileOutputStream fileOutputStream3 = stream;
                    if (fileOutputStream3 != null) {
                        fileOutputStream3.close();
                    }
                } catch (Throwable th2) {
                    Logger.INSTANCE.error(th2);
                }
                callback.parseFile(outputFile);
            }
        } catch (Throwable undeclared) {
            // Anything other than FileNotFoundException, such as an IOException from the retry
            // write, leaves unchecked through sneakyThrow.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Closes without calling the callback; the field keeps the closed stream.
     */
    public final void closeStream() {
        try {
            FileOutputStream fileOutputStream = stream;
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        } catch (Throwable th) {
            Logger.INSTANCE.error(th);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the original throwable escape; the declared return value is
        // never produced.
        throw (T) thrown;
    }
}
