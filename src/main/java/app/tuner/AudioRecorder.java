package app.tuner;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AudioRecorder {
    public final int sampleRate;
    public final int encoding;
    public final boolean saveToFile;
    public final Lazy outputFile$delegate;
    public AudioTrack track;
    public FileOutputStream fileStream;
    public DataOutputStream dataStream;
    public boolean stopped;
    public Function2 listener;

    /**
     * Cents from reference to frequency, truncated toward zero. For example, 440 Hz against 220 Hz
     * gives 1200. A frequency below 2 Hz gives -1200.
     */
    public final int centsBetween(double frequency, double reference) {
        return (int)(1200.0 * this.logRatio(frequency, reference));
    }

    /**
     * Octaves between frequency and reference, as log base 2 of their ratio. Any frequency under
     * 2 Hz yields the fixed value -1.
     */
    public final double logRatio(double frequency, double reference) {
        return frequency < (double)2 ? -1.0 : Math.log(frequency / reference) / Math.log((double)2);
    }

    /**
     * Null streams are skipped. Errors are printed rather than thrown, so stopping always
     * completes.
     */
    public final void closeFile() {
        try {
            // push out what is still held in the buffered data stream
            if (this.dataStream != null) {
                this.dataStream.flush();
            }

            if (this.fileStream != null) {
                this.fileStream.flush();
            }

            if (this.fileStream != null) {
                this.fileStream.close();
            }

            this.fileStream = null;
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public final File getOutputFile() {
        return (File)this.outputFile$delegate.getValue();
    }

    public final void openFile() {
        try {
            this.fileStream = new FileOutputStream(this.getOutputFile());
            this.dataStream = new DataOutputStream(new BufferedOutputStream(this.fileStream));
        } catch (FileNotFoundException e) {
            // The failure goes on to recordLoop's caller, as AudioRecord's own start failures do,
            // rather than recording into a file that never opened.
            throw new IllegalStateException(e);
        }

    }

    public final void setListener(Function2 listener) {
        this.listener = listener;
    }

    public final void recordLoop() {
        this.stopped = false;
        if (this.saveToFile) {
            this.openFile();
        }

        // Ten times the minimum buffer AudioTrack reports for this rate and encoding.
        int bufferSizeBytes = AudioTrack.getMinBufferSize(this.sampleRate, AudioFormat.CHANNEL_OUT_MONO, this.encoding) * 10;
        // The short[] buffer below relies on the 16-bit PCM format requested here.
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, this.sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSizeBytes);
        audioRecord.startRecording();
        short[] buffer = new short[2048];

        // Blocks the calling thread until stopRecording sets stopped. The same buffer is refilled
        // each pass, so a listener must copy any samples it keeps.
        while(!this.stopped) {
            int nread = audioRecord.read(buffer, 0, 2048);
            Function2 callback = this.listener;
            if (callback != null) {
                callback.invoke(buffer, nread);
            }

            if (this.saveToFile) {
                this.writeSamples(buffer, nread);
            }
        }

        audioRecord.stop();
        audioRecord.release();

    }

    /**
     * Only sets the flag; recordLoop exits after its current read returns.
     */
    public final void stopRecording() {
        this.stopped = true;
        this.listener = null;
        this.track = null;
        this.closeFile();
    }

    /**
     * Converts the whole buffer but writes only the first count samples, two bytes each. For
     * example, count 2048 writes 4096 bytes.
     */
    public final void writeSamples(short[] samples, int count) {
        try {
            byte[] bytes = PcmConverter.shortsToBytes(samples);
            DataOutputStream stream = this.dataStream;
            Intrinsics.checkNotNull(stream);
            stream.write(bytes, 0, count * 2);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Any file left from an earlier recorder is deleted here, even when saveToFile is false.
     */
    public AudioRecorder(int sampleRate, int encoding, boolean saveToFile) {
        this.sampleRate = sampleRate;
        this.encoding = encoding;
        this.saveToFile = saveToFile;
        this.outputFile$delegate = LazyKt.lazy(OutputFileSupplier.instance);
        if (this.getOutputFile().exists()) {
            this.getOutputFile().delete();
        }

    }

    /**
     * Default-argument constructor: mask bits 1, 2 and 4 replace the passed values with 48000 Hz,
     * 16-bit PCM encoding and no file saving.
     */
    public AudioRecorder(int sampleRate, int encoding, boolean saveToFile, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 48000 : sampleRate,
                (mask & 2) != 0 ? AudioFormat.ENCODING_PCM_16BIT : encoding,
                (mask & 4) != 0 ? false : saveToFile);
    }
}
