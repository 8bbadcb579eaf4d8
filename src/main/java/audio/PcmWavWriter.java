/*
 * Turns a raw PCM file into a WAV file. convertPcmToWav works out the byte rate, writes the
 * 44-byte header through writeWavHeader, then copies the input through in 8 KB blocks. An
 * IOException comes back as a false return instead of being thrown.
 */
package audio;

import kotlin.jvm.internal.Intrinsics;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class PcmWavWriter {
    public static final PcmWavWriter instance = new PcmWavWriter();

    public final boolean convertPcmToWav(String inFilename, String outFilename, int sampleRate, int channels, int bitsPerSample) {
        Intrinsics.checkNotNullParameter(inFilename, "inFilename");
        Intrinsics.checkNotNullParameter(outFilename, "outFilename");
        long longSampleRate = sampleRate;
        // Bytes per second. For example, 44100 Hz with 2 channels at 16 bits gives 44100*2*16/8 =
        // 176400.
        long byteRate = sampleRate * channels * bitsPerSample / 8;
        try {
            FileInputStream fileInputStream = new FileInputStream(inFilename);
            FileOutputStream fileOutputStream = new FileOutputStream(outFilename);
            // The header needs the data length before any bytes are copied, so the length comes
            // from the input channel's size. size + 36 is the data length plus the header bytes
            // that follow its first 8 bytes.
            long size = fileInputStream.getChannel().size();
            writeWavHeader(fileOutputStream, size, size + 36, longSampleRate, channels, byteRate, bitsPerSample);
            byte[] data = new byte[8192];
            while (true) {
                int read = fileInputStream.read(data);
                // read returns -1 only at end of file; a short read writes only the bytes it got.
                if (read == -1) break;
                fileOutputStream.write(data, 0, read);
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            fileInputStream.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    // Writes a 44-byte RIFF/WAVE header for uncompressed PCM data.
    public final void writeWavHeader(FileOutputStream fileOutputStream, long audioLength, long totalDataLength, long sampleRate, int channels, long byteRate, int bitsPerSample) throws IOException {
        // Each multi-byte field is stored little-endian by masking successive 8-bit shifts.
        // channels and bitsPerSample fill only their low byte. The block align is
        // channels*bitsPerSample/8, for example 4 for 16-bit stereo.
        byte[] data = {82, 73, 70, 70, (byte) (totalDataLength & 255), (byte) ((totalDataLength >> 8) & 255), (byte) ((totalDataLength >> 16) & 255), (byte) ((totalDataLength >> 24) & 255), 87, 65, 86, 69, 102, 109, 116, 32, 16, 0, 0, 0, 1, 0, (byte) channels, 0, (byte) (sampleRate & 255), (byte) ((sampleRate >> 8) & 255), (byte) ((sampleRate >> 16) & 255), (byte) ((sampleRate >> 24) & 255), (byte) (byteRate & 255), (byte) ((byteRate >> 8) & 255), (byte) ((byteRate >> 16) & 255), (byte) ((byteRate >> 24) & 255), (byte) (channels * bitsPerSample / 8), 0, (byte) bitsPerSample, 0, 100, 97, 116, 97, (byte) (audioLength & 255), (byte) ((audioLength >> 8) & 255), (byte) ((audioLength >> 16) & 255), (byte) ((audioLength >> 24) & 255)};
        fileOutputStream.write(data, 0, 44);
    }
}
