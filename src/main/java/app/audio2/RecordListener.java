package app.audio2;

/**
 * 录音状态监听者接口
 */
public interface RecordListener {

    /**
     * 当音频电平（音量大小）发生变化时回调。
     *
     * @param level 音量电平
     */
    void onLevel(float level);

    /**
     * 当接收到新的 PCM 采样数据时回调。
     *
     * @param data     PCM 短整型数据数组
     * @param length   实际有效的采样点数
     * @param timeBase 时间戳基准
     */
    void onSamples(short[] data, int length, long timeBase);

    /**
     * 当录音通道数发生变化时回调。
     *
     * @param newChannelCount 新的通道数
     */
    void onChannels(int newChannelCount);

    /**
     * 当录音停止时回调。
     */
    void onStop();
}
