package app.audio2;

import audio.PcmWavWriter;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

/**
 * PCM 转 WAV 格式工具类。
 * 负责将原始 PCM 数据文件写入 WAV 文件，
 * 并支持将 PCM 数据（short 格式）转换为字节数组形式。
 */
public final class WavConverter {

    /**
     * Mask bits select defaults: 4 forces 48000 Hz, 8 forces mono and 0x10 forces 16 bits; each
     * bit replaces only its own argument.
     */
    public static boolean convertDefault(WavConverter instance, File file, File wavFile, int sampleRate, int channels, int bitDepth, int mask, Object ignored) {
       return  instance.convert( file,  wavFile,
               (mask & 4) != 0 ? 48000 : sampleRate,
               (mask & 8) != 0 ? 1 : channels,
               (mask & 0x10) != 0 ? 16 : bitDepth);
    }

    public static final WavConverter INSTANCE = new WavConverter();

    /**
     * 将 PCM 文件转换为 WAV 文件。
     *
     * @param pcmFile  原始 PCM 数据文件
     * @param wavFile  输出的 WAV 文件路径
     * @param rate     采样率（Hz）
     * @param channels 声道数（1=单声道, 2=双声道）
     * @param bits     位深度
     *
     * @return true 表示转换成功，false 表示失败
     */
    public final boolean convert(File pcmFile, File wavFile,
                     int rate, int channels, int bits) {
        Intrinsics.checkNotNullParameter(pcmFile, "file");
        Intrinsics.checkNotNullParameter(wavFile, "wavFile");
        PcmWavWriter pcmWavWriter = PcmWavWriter.instance;
        String _pcmFile = pcmFile.getAbsolutePath();
        String _wavFile = wavFile.getAbsolutePath();
        boolean wavWriteStatus = pcmWavWriter.convertPcmToWav(_pcmFile, _wavFile, rate, channels, bits);
        return  wavWriteStatus;
    }

    /**
     * 将 short[] PCM 数据转换为字节数组（小端序）。
     * <p>
     * WAV 文件要求 16 位 PCM 以 “小端模式” 存储（Little Endian）。
     *
     * @param shorts PCM 采样数据数组
     * @return 对应的字节数组（每个 short 占 2 字节）
     */
    public final byte[] pcmToBytes(short[] shorts) {
        Intrinsics.checkNotNullParameter(shorts, "data");
        // Each sample takes two bytes, so 100 samples give 200 bytes; an empty array gives an
        // empty result.
        byte[] bytes = new byte[shorts.length * 2];
        int index = 0;

        for (short value : shorts) {
            bytes[index++] = (byte) ( value & 0xFF);        // 低八位
            // Shifting the sign-extended value and masking keeps only the high byte, e.g. -2
            // (0xFFFE) writes 0xFE then 0xFF.
            bytes[index++] = (byte) ((value >> 8) & 0xFF); // 高八位
        }

        return bytes;
    }
}
