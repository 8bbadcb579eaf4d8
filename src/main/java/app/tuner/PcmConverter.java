/*
 * Converts 16-bit samples to bytes, two per sample, low byte first.
 */
package app.tuner;

public abstract class PcmConverter {
    // 16-bit samples to little-endian bytes
    public static byte[] shortsToBytes(short[] samples) {
        byte[] bytes = new byte[samples.length * 2];
        int index = 0;

        for(int length = samples.length; index < length; ++index) {
            short sample = samples[index];
            int offset = index * 2;
            bytes[offset + 0] = (byte)(sample & 0xff);
            // The arithmetic shift keeps the sign before masking, so -2 (0xFFFE) becomes bytes
            // 0xFE then 0xFF.
            bytes[offset + 1] = (byte)(sample >> 8 & 0xff);
        }

        return bytes;
    }
}
