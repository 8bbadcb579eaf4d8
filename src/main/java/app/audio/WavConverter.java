/*
 * Converts audio files into a WAV layout that carries an extra "loop" chunk and a zero-filled
 * "RESV" chunk, and recognizes that layout again. convertToProjectWav cleans a list of paths and
 * either converts the single input directly or first mixes several inputs into a temporary WAV
 * through ffmpeg with buildMixCommand. convertToCustomWav then has ffmpeg decode to raw 16-bit
 * 44.1 kHz stereo PCM, and writeWavFile wraps that PCM in the header using writeAscii, writeInt16
 * and writeInt32. The isWav methods open a stream and test for the "loop" tag where writeWavFile
 * puts it, and temporary files are deleted in finally blocks.
 */
package app.audio;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import ffmpeg.FfmpegExecutor;

import com.garlavio.DonnerApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import logging.Logger;

import kotlin.collections.IntIterator;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import androidx.documentfile.provider.DocumentFile;

public final class WavConverter {
    /**
     * Shared instance; writeWavFile and isWavUri call helpers through it.
     */
    public static final WavConverter instance;

    public WavConverter() {
    }

    // Uses the default value of each argument whose bit is set in mask.
    public static void writeWavFileWithDefaults(WavConverter converter, File pcmFile, File outFile, int sampleRate,
            int channels, int bitsPerSample, int frameSize, int streamId, int debugTrace, int endian, int mask,
            Object unused) {
        // E.g. mask 0x0C replaces sampleRate with 44100 and channels with 2 while the rest pass
        // through; debugTrace has no bit and is always passed as given.
        converter.writeWavFile(pcmFile, outFile, (mask & 4) != 0 ? 44100 : sampleRate, (mask & 8) != 0 ? 2 : channels,
                (mask & 0x10) != 0 ? 16 : bitsPerSample, (mask & 0x20) != 0 ? 1 : frameSize,
                (mask & 0x40) != 0 ? 0 : streamId, debugTrace, (mask & 0x100) != 0 ? 0 : endian);
    }

    /**
     * Builds ffmpeg arguments that mix every path into one 16-bit stereo 44.1 kHz WAV at
     * outputPath. For x.mp3 and y.mp3 the graph is
     * "[0:a]aresample=44100,aformat=sample_fmts=fltp:channel_layouts=stereo[a0];[1:a]...[a1];[a0][a1]amix=inputs=2:duration=longest:normalize=0":
     * each stream is resampled and made stereo before mixing, the mix runs as long as the longest
     * input, and normalize=0 leaves input levels unscaled.
     */
    public final String buildMixCommand(List<String> audioPaths, String outputPath) {

        // Limit -1 means no truncation, so every path becomes its own "-i" option in list order,
        // matching stream numbers 0, 1, ... in the filter.
        var amixInput = CollectionsKt.joinToString(audioPaths, " ", "", "", -1, "...", InputArgFormatter.instance);
        var preprocess = new StringBuilder();

        var inputs = (Collection) audioPaths;
        var indices = CollectionsKt.getIndices(inputs);

        Iterator indexIterator = indices.iterator();
        int index;
        while (indexIterator.hasNext()) {
            index = ((IntIterator) indexIterator).nextInt();
            preprocess.append("[" + index + ":a]aresample=" + 44100 + ",aformat=sample_fmts=fltp:channel_layouts=stereo[a" + index + "];");
        }

        // Second pass lists the labels a0, a1, ... as amix inputs in the order the first pass
        // created them.
        indices = CollectionsKt.getIndices(inputs);

        indexIterator = indices.iterator();
        while (indexIterator.hasNext()) {
            index = ((IntIterator) indexIterator).nextInt();
            preprocess.append("[a" + index + "]");
        }

        preprocess.append("amix=inputs=" + audioPaths.size() + ":duration=longest:normalize=0");
        var amixFilter = preprocess.toString();

        return "-y " + amixInput + " -filter_complex \"" + amixFilter + "\" -ar " + 44100 + " -ac " + 2 + " -acodec pcm_s16le \"" + StringsKt.replace(outputPath, "\"", "\\\"", false) + "\"";
    }

    /**
     * Returns the absolute output path, or null when the source is missing, ffmpeg fails or a
     * produced file is empty. Exceptions during conversion are logged and also give null, while an
     * IOException from creating the temp file is thrown to the caller.
     */
    public final String convertToCustomWav(String sourcePath, String outputPath, int loopStart) throws IOException {
        var source = new File(sourcePath);
        if (!source.exists()) {
            Logger.instance.withTag("CustomWavUtils").warn("source file not exists: %s", sourcePath);
            return null;
        }

        var output = new File(outputPath);
        File outputDir = output.getParentFile();
        if (outputDir != null) {
            outputDir.mkdirs();
        }

        // Deleting an earlier file keeps a previous result from remaining at outputPath when this
        // conversion fails.
        if (output.exists()) {
            output.delete();
        }

        // The temp PCM sits beside the output, or beside the source when outputPath has no parent
        // directory.
        File tempDir = output.getParentFile();
        if (tempDir == null) {
            tempDir = source.getParentFile();
        }

        var pcmTemp = File.createTempFile("custom_wav_", ".pcm", tempDir);

        try {
            // Decodes to headerless signed 16-bit little-endian PCM at 44100 Hz, two channels,
            // dropping any video stream, which matches the 44100/2/16 passed to writeWavFile
            // below.
            var command = "-y -i \"" + source.getAbsolutePath() + "\" -vn -acodec pcm_s16le -ar " + 44100 + " -ac " + 2 + " -f s16le \"" + pcmTemp.getAbsolutePath() + "\"";

            String task = FfmpegExecutor.execute(command);
            // The executor's output starts with the return code, "rc=0" on success.
            if (task.startsWith("rc=0\n")) {
                if (pcmTemp.exists() && pcmTemp.length() > 0L) {
                    // frameSize 1, streamId 0 and endian 0 are fixed; loopStart goes into the
                    // 32-bit slot that writeWavFile names debugTrace.
                    writeWavFile(pcmTemp, output, 44100, 2, 16, 1, 0, loopStart, 0);
                    if (output.exists() && output.length() > 0L) {
                        return output.getAbsolutePath();
                    }
                } else {
                    Logger.instance.withTag("CustomWavUtils").warn("pcm file invalid: %s", pcmTemp.getAbsolutePath());
                }
            } else {
                Logger.instance.withTag("CustomWavUtils").warn("extract pcm failed: %s", task);
            }
        } catch (Throwable e) {
            Logger.instance.withTag("CustomWavUtils").error(e, "convertToCustomWav failed");
            return null;
        } finally {
            // Runs after the return, the catch or the fall-through alike, so the intermediate PCM
            // is removed whether or not conversion succeeded.
            if (pcmTemp.exists()) {
                pcmTemp.delete();
            }
        }

        return null;
    }

    /**
     * Returns the path written to descPath, or null when no usable input exists or mixing fails.
     * Paths are trimmed, blanks dropped, duplicates removed keeping first-seen order, and
     * nonexistent files skipped; e.g. [" a.mp3", "a.mp3", "", "b.mp3"] with both files present
     * leaves [a.mp3, b.mp3] and takes the mixing branch.
     */
    public final String convertToProjectWav(List paths, String descPath, int loopStart) {
        try {
            var trimmedPaths = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(paths, 10));
            for (String path : (Iterable<String>) paths) {
                trimmedPaths.add(StringsKt.trim(path).toString());
            }

            var nonEmptyPaths = new ArrayList<String>();
            for (String path : trimmedPaths) {
                if (path.length() > 0) {
                    nonEmptyPaths.add(path);
                }
            }

            var validPaths = (Iterable<String>) CollectionsKt.distinct(nonEmptyPaths);

            var validInputs = new ArrayList<String>();
            for (var file : validPaths) {
                if (new File(file).exists()) {
                    validInputs.add(file);
                }
            }

            if (validInputs.isEmpty()) {
                Logger.instance.withTag("CustomWavUtils").warn("convertToProjectWav no valid input files");
                return null;
            } else if (validInputs.size() == 1) {
                // One input needs no mixing, so it goes straight to the PCM-and-header conversion.
                return convertToCustomWav((String) CollectionsKt.first(validInputs), descPath, loopStart);
            } else {
                var outputFile = new File(descPath);
                File outputDir = outputFile.getParentFile();
                if (outputDir != null) {
                    outputDir.mkdirs();
                }

                File tempDir = outputFile.getParentFile();
                if (tempDir == null) {
                    tempDir = new File((String) CollectionsKt.first(validInputs)).getParentFile();
                }

                // Mixed audio goes to a temp WAV first; convertToCustomWav reads it as its source
                // and writes the final file to descPath, so deleting the temp afterwards loses
                // nothing.
                var tempFile = File.createTempFile("project_mix_", ".wav", tempDir);

                String converted = null;
                try {
                    var tempPath = tempFile.getAbsolutePath();
                    var command = buildMixCommand(validInputs, tempPath);
                    String task = FfmpegExecutor.execute(command);
                    // The executor's output starts with the return code, "rc=0" on success.
                    if (task.startsWith("rc=0\n")) {
                        if (tempFile.exists() && tempFile.length() > 0L) {
                            converted = convertToCustomWav(tempFile.getAbsolutePath(), descPath, loopStart);
                        } else {
                            Logger.instance.withTag("CustomWavUtils").warn("temp mixed audio invalid: %s", tempFile.getAbsolutePath());
                        }
                    } else {
                        Logger.instance.withTag("CustomWavUtils").warn("mix audio failed: %s", task);
                    }
                } catch (Throwable e) {
                    Logger.instance.withTag("CustomWavUtils").error(e, "convertToProjectWav failed");
                    // The finally block still deletes the temp file before this null reaches the
                    // caller.
                    return null;
                } finally {
                    if (tempFile.exists()) {
                        tempFile.delete();
                    }
                }

                return converted;
            }
        } catch (Throwable e) {
            // Exceptions raised outside the inner try, such as an IOException from createTempFile,
            // arrive here and are rethrown unchanged without a throws clause.
            throw sneakyThrow(e);
        }
    }

    /**
     * Opens the content URI read-only through the application's ContentResolver and checks it with
     * isWavStream; an open failure is logged and gives false, as does a null descriptor or any
     * exception while reading.
     */
    public final boolean isWavUri(Uri uri) {
        ParcelFileDescriptor descriptor;
        try {
            descriptor = DonnerApplication.Companion.getInstance().getContentResolver().openFileDescriptor(uri, "r");
        } catch (Exception e) {
            Logger.instance.error(e);
            return false;
        }

        try {
            boolean isWav;
            try {
                isWav = descriptor != null && instance.isWavStream(new FileInputStream(descriptor.getFileDescriptor()));
            } catch (Throwable e) {
                // closeFinally closes the descriptor and adds any close failure to e as
                // suppressed, then e is rethrown and caught by the outer handler.
                CloseableKt.closeFinally(descriptor, e);
                throw e;
            }
            CloseableKt.closeFinally(descriptor, null);
            return isWav;
        } catch (Exception e) {
            Logger.instance.error(e);
            return false;
        }
    }

    /**
     * True when bytes 36 to 39 spell "loop", the offset where writeWavFile puts its loop chunk
     * (12-byte RIFF header plus 24-byte fmt chunk), so a WAV whose fmt chunk is followed by "data"
     * gives false. The stream is closed before returning or throwing.
     */
    public final boolean isWavStream(InputStream inputStream) throws IOException {
        boolean hasLoopChunk;
        try {
            var header = new byte[128];
            // A single read may fill fewer than 128 bytes; unfilled bytes stay zero, so a stream
            // shorter than 40 bytes yields false.
            inputStream.read(header);
            // The chunk written after "fmt " starts at byte 36
            byte[] chunkId = ArraysKt.copyOfRange(header, 36, 40);
            hasLoopChunk = (char) chunkId[0] == "l".toCharArray()[0] && (char) chunkId[1] == "o".toCharArray()[0] && (char) chunkId[2] == "o".toCharArray()[0] && (char) chunkId[3] == "p".toCharArray()[0];
        } catch (Throwable e) {
            CloseableKt.closeFinally(inputStream, e);
            throw e;
        }

        CloseableKt.closeFinally(inputStream, null);
        return hasLoopChunk;
    }

    public final boolean isWavPath(String path) {
        try {
            // Opening failures such as a missing file are logged and reported as false.
            return isWavStream(new FileInputStream(path));
        } catch (Exception e) {
            Logger.instance.error(e);
            return false;
        }
    }

    public final boolean isWavFile(DocumentFile file) {
        Uri uri = file.getUri();
        return isWavUri(uri);
    }

    public final void writeAscii(RandomAccessFile file, String value) throws IOException {
        // Encoded as US-ASCII, one byte per character, so each four-letter chunk ID takes exactly
        // four bytes.
        byte[] bytes = value.getBytes(Charsets.US_ASCII);
        file.write(bytes);
    }

    /**
     * Writes the header, then the raw bytes of pcmFile; a null pcmFile gives a header with data
     * size 0. For 44100 Hz, 2 channels and 16 bits, byteRate is 44100*2*16/8 = 176400 and
     * blockAlign is 4. Any failure is rethrown unchecked after the open files are closed.
     */
    public final void writeWavFile(File pcmFile, File outFile, int sampleRate, int channels, int bitsPerSample, int frameSize, int streamId, int debugTrace, int endian) {
        try {
            int dataSize = pcmFile != null ? (int) pcmFile.length() : 0;
            int byteRate = sampleRate * channels * bitsPerSample / 8;
            int blockAlign = channels * bitsPerSample / 8;
            // 504 header bytes follow the RIFF size field before the PCM data
            int chunkSize = dataSize + 504;
            RandomAccessFile output = new RandomAccessFile(outFile, "rw");
            Throwable failure = null;

            try {
                // Truncating first keeps an existing longer file from leaving trailing bytes after
                // the new content.
                output.setLength(0L);
                WavConverter writer = instance;
                writer.writeAscii(output, "RIFF");
                writer.writeInt32(output, chunkSize);
                writer.writeAscii(output, "WAVE");
                writer.writeAscii(output, "fmt ");
                // fmt body is 16 bytes: format tag 1 (integer PCM), then channels, rate, byte
                // rate, block align and bit depth.
                writer.writeInt32(output, 16);
                writer.writeInt16(output, 1);
                writer.writeInt16(output, channels);
                writer.writeInt32(output, sampleRate);
                writer.writeInt32(output, byteRate);
                writer.writeInt16(output, blockAlign);
                writer.writeInt16(output, bitsPerSample);
                // Loop chunk starts at byte 36 and holds 16 bytes: frameSize and streamId as
                // 16-bit values, then debugTrace, endian and dataSize as 32-bit values.
                writer.writeAscii(output, "loop");
                writer.writeInt32(output, 16);
                writer.writeInt16(output, frameSize);
                writer.writeInt16(output, streamId);
                writer.writeInt32(output, debugTrace);
                writer.writeInt32(output, endian);
                writer.writeInt32(output, dataSize);
                // RESV chunk of 436 zero bytes occupies space between the loop chunk and the data
                // chunk.
                writer.writeAscii(output, "RESV");
                writer.writeInt32(output, 436);
                output.write(new byte[436]);
                writer.writeAscii(output, "data");
                writer.writeInt32(output, dataSize);
                // An empty PCM file leaves a header-only WAV; the finally below still closes
                // output.
                if (pcmFile != null && pcmFile.length() == 0L) {
                    return;
                }

                FileInputStream inputStream = pcmFile != null ? new FileInputStream(pcmFile) : null;
                if (inputStream != null) {
                    Throwable copyFailure = null;

                    try {
                        // Copies in 8192-byte blocks starting at the file position right after the
                        // data size field.
                        ByteStreamsKt.copyTo(inputStream, new RandomAccessFileOutputStream(output), 8192);
                    } catch (Throwable e) {
                        copyFailure = e;
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(inputStream, copyFailure);
                    }
                }
            } catch (Throwable e) {
                failure = e;
                throw e;
            } finally {
                CloseableKt.closeFinally(output, failure);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final void writeInt32(RandomAccessFile file, int value) throws IOException {
        // Little-endian, e.g. 16 becomes bytes 10 00 00 00.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        byte[] bytes = buffer.order(ByteOrder.LITTLE_ENDIAN).putInt(value).array();
        file.write(bytes);
    }

    public final void writeInt16(RandomAccessFile file, int value) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(2);
        // The short cast keeps only the low 16 bits, e.g. 1 becomes 01 00 and 70000 (0x11170)
        // becomes 70 11.
        byte[] bytes = buffer.order(ByteOrder.LITTLE_ENDIAN).putShort((short) value).array();
        file.write(bytes);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Declared to return RuntimeException so callers can write throw sneakyThrow(e) and
        // satisfy the compiler; it never returns normally.
        throw (T) thrown;
    }

    static {
        instance = new WavConverter();
    }
}
