/*
 * Decodes audio with MediaExtractor and MediaCodec for two purposes: WaveformExtractor reduces a
 * track to a short list of RMS amplitude points, and clipAudioToWav writes a time range as raw PCM
 * that PcmWavWriter turns into a WAV file. exportSegment chains clipAudioToWav with ffmpeg
 * commands, passing intermediate files through fixed names in the cache folder from
 * getCacheDirectory. A shared, weakly held context supplies content-resolver access and cache
 * paths, so setContextRef must be called before any of this runs. Validation, duration,
 * track-format and time-formatting helpers round out the class.
 */
package audio;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;

import ffmpeg.FfmpegExecutor;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class AudioUtils {
    /**
     * Single shared instance; the nested WaveformExtractor reaches the helpers through it.
     */
    public static final AudioUtils INSTANCE = new AudioUtils();
    /**
     * Static, so every caller shares it. Its referent is cast to Application in exportSegment,
     * clipAudioToWav and readTrackFormat, so it has to hold the Application there. Once the
     * referent is collected, get() returns null and those methods return false or null.
     */
    public static WeakReference contextRef;

    /**
     * Holds the state for one waveform decode. decodeAmplitudes fills the public fields from the
     * track format, and the read*Samples methods feed addSample. All of them share the running
     * window counters, so one instance should not decode on two threads at once.
     */
    public static final class WaveformExtractor {
        public final String path;
        /**
         * A value of 0 is replaced with 100 in the constructor. Decoding splits the track into
         * expectPoints + 1 windows.
         */
        public int expectPoints;
        /**
         * Holds Float RMS values. The same list object is cleared at the start of each decode and
         * then returned.
         */
        public final List amplitudes;
        public int sampleRate;
        public int channelCount;
        public int bitsPerSample;
        public long totalFrames;
        public float durationSec;
        /**
         * sampleCount and sumSquares describe the window currently being filled. samplesPerPoint
         * is the window length in frames.
         */
        public long sampleCount;
        public long samplesPerPoint;
        public double sumSquares;

        /**
         * Mono and 16 bits are only starting values. decodeAmplitudes overwrites them from the
         * track format before any samples are read.
         */
        public WaveformExtractor(String path, int expectPoints) {
            this.path = path;
            this.expectPoints = expectPoints;
            this.amplitudes = new ArrayList();
            Log.d("AudioUtils", "expectPoints:" + this.expectPoints);
            if (this.expectPoints == 0) {
                this.expectPoints = 100;
            }
            this.channelCount = 1;
            this.bitsPerSample = 16;
        }

        // Adds one normalized sample; every samplesPerPoint samples one RMS value is stored.
        public final void addSample(float sample) {
            // The check runs before the new sample is counted. A full window is therefore stored
            // only when the next sample arrives, and a trailing partial window is never stored.
            // Example with samplesPerPoint 3: samples 1 to 3 accumulate; sample 4 stores
            // sqrt(sum/3), resets the counters, and then counts itself as the first sample of the
            // next window.
            if (this.sampleCount == this.samplesPerPoint) {
                double rms = Math.sqrt(this.sumSquares / this.samplesPerPoint);
                this.amplitudes.add(Float.valueOf((float) rms));
                Log.d("AudioUtils", "calRMS ADD " + this.sampleCount + "----" + rms);
                this.sampleCount = 0L;
                this.sumSquares = 0.0d;
            }
            this.sampleCount++;
            // Squares accumulate for the RMS. A full-scale sample of 1.0 adds 1, and one of 0.5
            // adds 0.25.
            this.sumSquares += Math.pow(sample, 2.0d);
        }

        /**
         * Decodes sampleSize bytes of little-endian signed 16-bit PCM. Only the first channel of a
         * stereo frame is kept, and the second channel's two bytes are skipped.
         */
        public final void read16BitSamples(int sampleSize, ByteBuffer buffer) {
            // Counts frames, not bytes: 4096 bytes of stereo give 1024 frames, and the same bytes
            // in mono give 2048.
            int numSamples = sampleSize / (this.channelCount == 2 ? 4 : 2);
            for (int i = 0; i < numSamples; i++) {
                // The low byte is masked to unsigned, while the high byte stays signed so it
                // carries the sign. Bytes 0x00,0x40 give 16384/32768 = 0.5, and 0xFF,0xFF give
                // -1/32768.
                float sample = ((buffer.get() & 0xFF) | (buffer.get() << 8)) / 32768.0f;
                if (this.channelCount == 2) {
                    buffer.get();
                    buffer.get();
                }
                addSample(sample);
            }
        }

        /**
         * Reads four bytes per value as a little-endian signed integer and scales it by 2^31 into
         * [-1, 1). For stereo, the second channel's four bytes are skipped.
         */
        public final void read32BitSamples(int sampleSize, ByteBuffer buffer) {
            int numSamples = sampleSize / (this.channelCount == 2 ? 8 : 4);
            for (int i = 0; i < numSamples; i++) {
                // Only the top byte stays signed, so the sign comes from it. The lower three bytes
                // are masked to unsigned before shifting.
                float sample = ((buffer.get() & 0xFF) | (long) (buffer.get() & 0xFF) << 8
                        | (long) (buffer.get() & 0xFF) << 16 | (long) buffer.get() << 24) / 2.1474836E9f;
                if (this.channelCount == 2) {
                    buffer.get();
                    buffer.get();
                    buffer.get();
                    buffer.get();
                }
                addSample(sample);
            }
        }

        /**
         * Java bytes are signed, so each byte divided by 128 falls in [-1, 1): the byte -128 gives
         * -1.0 and 64 gives 0.5.
         */
        public final void read8BitSamples(int sampleSize, ByteBuffer buffer) {
            int numSamples = sampleSize / (this.channelCount == 2 ? 2 : 1);
            for (int i = 0; i < numSamples; i++) {
                float sample = buffer.get() / 128.0f;
                if (this.channelCount == 2) {
                    buffer.get();
                }
                addSample(sample);
            }
        }

        /**
         * Returns the RMS points for path. It returns an empty list when the source cannot be
         * opened or has no audio track. Any Exception during decoding is caught, and the method
         * returns whatever was collected up to that point.
         */
        public final List decodeAmplitudes() {
            try {
                Log.d("AudioUtils", "startDecode2");
                this.amplitudes.clear();
                MediaExtractor extractor = new MediaExtractor();
                FileInputStream fileInputStream = null;
                List result;
                try {
                    AudioUtils audioUtils = AudioUtils.INSTANCE;
                    // getContextRef throws IllegalStateException if setContextRef was never
                    // called. That exception is caught below, so the call returns an empty list. A
                    // collected context is passed on as null.
                    Object context = audioUtils.getContextRef().get();
                    fileInputStream = audioUtils.openSource((Context) context, this.path);
                    // openSource gives null for an empty path or for a URI whose stream is not a
                    // FileInputStream.
                    if (fileInputStream == null) {
                        extractor.release();
                        return new ArrayList();
                    }
                    // The extractor reads through the stream's descriptor, so the stream stays
                    // open until the extractor is released at the end.
                    extractor.setDataSource(fileInputStream.getFD());
                    int audioTrackIndex = audioUtils.findAudioTrack(extractor);
                    if (audioTrackIndex == -1) {
                        Log.w("AudioUtils", "audioTrackIndex=-1");
                        result = new ArrayList();
                    } else {
                        extractor.selectTrack(audioTrackIndex);
                        // SEEK_TO_CLOSEST_SYNC starts decoding from the first sync sample.
                        extractor.seekTo(0L, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                        MediaFormat format = extractor.getTrackFormat(audioTrackIndex);
                        Log.d("AudioUtils", "format=" + format);
                        this.sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                        this.channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                        this.bitsPerSample = 16;
                        // PCM 16-bit, 8-bit and float encodings map to 16, 8 and 32 bits. Any other
                        // value, or a missing key, leaves 16.
                        if (format.containsKey(MediaFormat.KEY_PCM_ENCODING)) {
                            Integer encoding = Integer.valueOf(format.getInteger(MediaFormat.KEY_PCM_ENCODING));
                            // ENCODING_PCM_16BIT and any unlisted value give 16, ENCODING_PCM_8BIT
                            // gives 8, and ENCODING_PCM_FLOAT gives 32.
                            this.bitsPerSample = (encoding == null || encoding.intValue() != AudioFormat.ENCODING_PCM_16BIT) ? (encoding != null && encoding.intValue() == AudioFormat.ENCODING_PCM_8BIT) ? 8 : (encoding != null && encoding.intValue() == AudioFormat.ENCODING_PCM_FLOAT) ? 32 : 16 : 16;
                        }
                        // getLong throws when the track has no duration. The catch below then
                        // returns the cleared, empty list.
                        long durationUs = format.getLong(MediaFormat.KEY_DURATION);
                        float f = ((float) durationUs) / 1000000.0f;
                        this.durationSec = f;
                        // Worked example: 44100 Hz and 3,000,000 us give 3.0 s and 132300 frames.
                        // With expectPoints 100 there are 101 windows of 1309 frames. Exactly
                        // 132300 decoded frames store 101 points, and the last 91 samples are left
                        // in the unstored window.
                        this.totalFrames = (long) (((long) this.sampleRate) * f);
                        int numSegments = this.expectPoints + 1;
                        this.samplesPerPoint = this.totalFrames / numSegments;
                        int maxBufferSize;
                        if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                            maxBufferSize = format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
                            Log.d("AudioUtils", "KEY_MAX_INPUT_SIZE");
                        } else {
                            // Falls back to a 1 MiB read buffer when the format gives no maximum
                            // input size.
                            maxBufferSize = 1048576;
                        }
                        Log.d("AudioUtils", "maxBufferSize=" + maxBufferSize);
                        // This one direct buffer is reused for every compressed sample the
                        // extractor reads.
                        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(maxBufferSize);
                        String string = format.getString(MediaFormat.KEY_MIME);
                        // No surface and flags 0 configure a decoder whose output lands in byte
                        // buffers that are read below.
                        MediaCodec decoder = MediaCodec.createDecoderByType(string);
                        decoder.configure(format, null, null, 0);
                        decoder.start();
                        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                        while (true) {
                            // Waits up to 101 ms for a free input slot. If none is free, the loop
                            // goes straight on to draining output.
                            int inputIndex = decoder.dequeueInputBuffer(101000L);
                            if (inputIndex >= 0) {
                                long sampleTimeUs = extractor.getSampleTime();
                                // getSampleTime returns -1 once the extractor has no more samples,
                                // and the loop ends there.
                                if (sampleTimeUs == -1) {
                                    Log.d("AudioUtils", "-1 break");
                                    break;
                                }
                                bufferInfo.presentationTimeUs = sampleTimeUs;
                                bufferInfo.flags = extractor.getSampleFlags();
                                bufferInfo.size = extractor.readSampleData(byteBuffer, 0);
                                // The bytes left in byteBuffer after the read are copied into the
                                // codec's input buffer. That buffer is cleared first so writing
                                // starts at position 0.
                                byte[] bytes = new byte[byteBuffer.remaining()];
                                byteBuffer.get(bytes);
                                ByteBuffer inputBuffer = decoder.getInputBuffer(inputIndex);
                                ((Buffer) inputBuffer).clear();
                                inputBuffer.put(bytes);
                                decoder.queueInputBuffer(inputIndex, 0, bufferInfo.size, bufferInfo.presentationTimeUs, bufferInfo.flags);
                                // Moves the extractor to the next compressed sample for the next
                                // free input slot.
                                extractor.advance();
                            }
                            // The first dequeue waits up to 101 ms, and later ones return
                            // immediately, so all ready output is drained before feeding resumes.
                            // Any negative index, such as try-later or format-changed, ends the
                            // drain.
                            for (int outputIndex = decoder.dequeueOutputBuffer(bufferInfo, 101000L); outputIndex >= 0; outputIndex = decoder.dequeueOutputBuffer(bufferInfo, 0L)) {
                                ByteBuffer outputBuffer = decoder.getOutputBuffer(outputIndex);
                                if (outputBuffer != null) {
                                    int size = bufferInfo.size;
                                    ((Buffer) outputBuffer).position(bufferInfo.offset);
                                    switch (this.bitsPerSample) {
                                        case 8:
                                            read8BitSamples(size, outputBuffer);
                                            break;
                                        case 16:
                                            read16BitSamples(size, outputBuffer);
                                            break;
                                        case 32:
                                            read32BitSamples(size, outputBuffer);
                                            break;
                                    }
                                }
                                // Every dequeued index is released, even when getOutputBuffer gave
                                // null, so the codec can reuse the slot.
                                decoder.releaseOutputBuffer(outputIndex, false);
                            }
                        }
                        decoder.stop();
                        decoder.release();
                        // Returns the list held in the amplitudes field itself, not a copy.
                        result = this.amplitudes;
                    }
                } catch (Exception e) {
                    Log.e("AudioUtils", "start decode", e);
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                    extractor.release();
                    return this.amplitudes;
                } catch (Throwable th) {
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                    extractor.release();
                    throw th;
                }
                // The stream is non-null on this path, because the null case returned earlier.
                fileInputStream.close();
                extractor.release();
                return result;
            } catch (Throwable thrown) {
                // close() can throw a checked IOException. It is passed on unchanged instead of
                // being wrapped.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so the original throwable propagates as is. The
            // declared return type only lets callers write throw.
            throw (T) thrown;
        }
    }

    /**
     * Value pair returned by validateAudioUri: a pass/fail flag and a message explaining the
     * outcome. equals and hashCode compare both fields.
     */
    public static final class ValidationResult {
        public final boolean isValid;
        public final String message;

        public ValidationResult(boolean isValid, String message) {
            this.isValid = isValid;
            this.message = message;
        }

        public final boolean isValid() {
            return this.isValid;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ValidationResult)) {
                return false;
            }
            ValidationResult validationResult = (ValidationResult) obj;
            if (this.isValid != validationResult.isValid) {
                return false;
            }
            return Objects.equals(this.message, validationResult.message);
        }

        @Override
        public int hashCode() {
            int result = Boolean.hashCode(this.isValid);
            // Dereferences message, so message must be non-null. Every instance built in
            // validateAudioUri passes a non-null string.
            return (result * 31) + this.message.hashCode();
        }

        @Override
        public String toString() {
            return "ValidationResult(isValid=" + this.isValid + ", message=" + this.message + ")";
        }
    }

    /**
     * Stores the reference in the static field, replacing any earlier one for every caller. Call
     * it before any decoding, clipping or export.
     */
    public final void setContextRef(WeakReference weakReference) {
        contextRef = weakReference;
    }

    /**
     * Throws only when no reference was ever set. A reference whose referent has been collected is
     * still returned, and its get() gives null.
     */
    public final WeakReference getContextRef() {
        WeakReference weakReference = contextRef;
        if (weakReference != null) {
            return weakReference;
        }
        throw new IllegalStateException("context has not been initialized");
    }

    /**
     * Applies defaults chosen by bits in mask: 16 sets sampleRateHz to 48000, and 32 sets the
     * channel count to 1. For example, mask 48 applies both defaults, and mask 0 passes the given
     * values through.
     */
    public static boolean exportSegmentDefault$default(AudioUtils audioUtils, String srcPath, String destPath, long startTimeMs, long endTimeMs, int sampleRateHz, int mono, int mask, Object marker) {
        if ((mask & 16) != 0) {
            sampleRateHz = 48000;
        }
        if ((mask & 32) != 0) {
            mono = 1;
        }
        return audioUtils.exportSegment(srcPath, destPath, startTimeMs, endTimeMs, sampleRateHz, mono);
    }

    /**
     * Writes the segment from startTimeMs to endTimeMs of srcPath to destPath as WAV, at
     * sampleRateHz with mono as the ffmpeg channel count. It returns true only when the final file
     * exists and is non-empty. Sources ending in "wav" are cut by ffmpeg first; other sources are
     * cut by clipAudioToWav first and then resampled.
     */
    public final boolean exportSegment(String srcPath, String destPath, long startTimeMs, long endTimeMs, int sampleRateHz, int mono) {
        // Equal start and end times pass this check; only a reversed range is rejected.
        if (endTimeMs < startTimeMs) {
            Log.w("AudioUtils", "endTimeMs < startTimeMs");
            return false;
        } else if (StringsKt.endsWith(srcPath, "wav", true)) {
            File srcFile = new File(srcPath);
            if (!srcFile.exists()) {
                // A source path that is not an existing file is treated as a URI and copied into
                // the cache, so ffmpeg gets a real path.
                Application application = (Application) getContextRef().get();
                if (application == null) {
                    return false;
                }
                srcPath = copyUriToCache(application, Uri.parse(srcPath));
            }
            Application application2 = (Application) getContextRef().get();
            if (application2 == null) {
                return false;
            }
            File cacheDir = getCacheDirectory(application2);
            File tempWavFile = new File(cacheDir, "temp_wav.wav");
            // Deleting first means the existence and length check after ffmpeg reflects this run
            // and not a file left by an earlier one.
            tempWavFile.delete();
            String tempWavPath = tempWavFile.getAbsolutePath();
            // Builds the ffmpeg arguments: -ar sets the output sample rate, -ac the channel count,
            // -ss the start and -t the length. Both paths are quoted, which copyUriToCache's name
            // cleaning relies on.
            String cmd = "-i \"" + srcPath + "\" -ar " + sampleRateHz + " -ac " + mono + " -ss " + formatDuration(startTimeMs / 1000) + " -t " + formatDuration((endTimeMs - startTimeMs) / 1000) + " \"" + tempWavPath + "\"";
            // The returned text is only logged. Success is judged from the output file instead.
            String result = FfmpegExecutor.execute(cmd);
            Log.d("AudioUtils", "采样结果：" + result);
            if (TextUtils.isEmpty(tempWavPath)) {
                return false;
            }
            File tempWavFile2 = new File(tempWavPath);
            if (!tempWavFile2.exists() || tempWavFile2.length() <= 0) {
                return false;
            }
            File destWavFile = new File(destPath);
            // The destination is removed before clipping so the final check cannot succeed on a
            // stale file.
            if (destWavFile.exists()) {
                new File(destPath).delete();
            }
            String tempWavToEdit = tempWavFile2.getAbsolutePath();
            // A range of 0 to Long.MAX_VALUE passes the whole file through. TimeUnit.toMicros
            // saturates at Long.MAX_VALUE, so the end bound cannot overflow.
            String clipResult = clipAudioToWav(tempWavToEdit, destPath, 0L, Long.MAX_VALUE);
            if (TextUtils.isEmpty(clipResult)) {
                return false;
            }
            File clipFile = new File(clipResult);
            return clipFile.exists() && clipFile.length() > 0;
        } else {
            Application application3 = (Application) getContextRef().get();
            if (application3 == null) {
                return false;
            }
            File cacheDir2 = getCacheDirectory(application3);
            // Both branches and every call reuse the fixed names temp_wav.wav, sampled.wav and
            // temp.pcm in one cache folder, so exports must not overlap.
            String cutTempPath = new File(cacheDir2, "temp_wav.wav").getAbsolutePath();
            // Cuts the requested range of the source into a WAV in the cache before any
            // resampling.
            String cutResult = clipAudioToWav(srcPath, cutTempPath, startTimeMs, endTimeMs);
            if (!TextUtils.isEmpty(cutResult)) {
                File cutFile = new File(cutResult);
                if (cutFile.exists()) {
                    Application application4 = (Application) getContextRef().get();
                    if (application4 == null) {
                        return false;
                    }
                    File cacheDir3 = getCacheDirectory(application4);
                    File sampledTempFile = new File(cacheDir3, "sampled.wav");
                    String sampledPath = sampledTempFile.getAbsolutePath();
                    // Starts at zero and limits the duration to five seconds, so at most the first
                    // five seconds of the cut segment are resampled.
                    String cmd2 = "-i \"" + cutResult + "\" -ar " + sampleRateHz + " -ac " + mono + " -ss 00:00:00 -t 00:00:05.000 \"" + sampledPath + "\"";
                    String result2 = FfmpegExecutor.execute(cmd2);
                    Log.d("AudioUtils", "采样结果：" + result2);
                    if (TextUtils.isEmpty(sampledPath)) {
                        return false;
                    }
                    File sampledFile = new File(sampledPath);
                    if (!sampledFile.exists() || sampledFile.length() <= 0) {
                        return false;
                    }
                    File file = new File(destPath);
                    if (file.exists()) {
                        new File(destPath).delete();
                    }
                    String sampledToEdit = sampledFile.getAbsolutePath();
                    // A second whole-file pass rewrites the resampled file as WAV at destPath.
                    String clipResult2 = clipAudioToWav(sampledToEdit, destPath, 0L, Long.MAX_VALUE);
                    if (TextUtils.isEmpty(clipResult2)) {
                        return false;
                    }
                    File clip4sFile = new File(clipResult2);
                    return clip4sFile.exists() && clip4sFile.length() > 0;
                }
            }
            // Reached when clipping returned null or empty, or its file does not exist.
            return false;
        }
    }

    /**
     * Copies the content at uri into the cache folder under its display name and returns the
     * copy's absolute path. It returns "" when there is no resolver or stream, when copying throws
     * an Exception, or when any step before the copy fails.
     */
    public final String copyUriToCache(Context context, Uri uri) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            if (contentResolver != null) {
                InputStream input = contentResolver.openInputStream(uri);
                if (input != null) {
                    ContentResolver contentResolver2 = context.getContentResolver();
                    // The cursor is used only to read OpenableColumns.DISPLAY_NAME. With no cursor
                    // or a null value, the name falls back to "".
                    Cursor cursor = contentResolver2 == null ? null : contentResolver2.query(uri, null, null, null, null);
                    if (cursor != null) {
                        cursor.moveToFirst();
                    }
                    int nameIndex = cursor == null ? -1 : cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    String fileName = null;
                    if (cursor != null) {
                        if (!cursor.isNull(nameIndex)) {
                            fileName = cursor.getString(nameIndex);
                        }
                        if (fileName == null) {
                            fileName = "";
                        }
                    } else {
                        fileName = "";
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    // Keep only the last path segment so the copy stays inside the cache directory.
                    // Quotes and backslashes are replaced because the path is later quoted in ffmpeg command lines.
                    fileName = new File(fileName).getName().replace('"', '_').replace('\\', '_');
                    File file = new File(getCacheDirectory(context), fileName);
                    FileOutputStream output = new FileOutputStream(file);
                    String copiedPath;
                    try {
                        // Copies in 1 KB chunks. The loop ends on the first read that returns no
                        // bytes, which is -1 at end of stream.
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int byteRead = input.read(buffer);
                            if (byteRead > 0) {
                                output.write(buffer, 0, byteRead);
                                continue;
                            }
                            input.close();
                            output.close();
                            // The path is taken only after both streams are closed, so the file is
                            // complete when it is returned.
                            copiedPath = file.getAbsolutePath();
                            break;
                        }
                    } catch (Exception e) {
                        input.close();
                        output.close();
                        return "";
                    } catch (Throwable th) {
                        input.close();
                        output.close();
                        throw th;
                    }
                    input.close();
                    output.close();
                    return copiedPath;
                }
            }
            // Reached when the context has no resolver or openInputStream returns null.
            return "";
        } catch (Throwable t) {
            Log.e("AudioUtils", "zedzed...copyFile error", t);
        }
        return "";
    }

    /**
     * Returns a "cache" subfolder, creating it if missing. When external storage is mounted, the
     * parent is the external cache, then the external files folder, then the internal cache,
     * whichever is non-null first.
     */
    public final File getCacheDirectory(Context context) {
        File appCacheDir = null;
        if ("mounted".equals(Environment.getExternalStorageState())) {
            appCacheDir = context.getExternalCacheDir();
            if (appCacheDir == null) {
                appCacheDir = context.getExternalFilesDir(null);
                if (appCacheDir == null) {
                    appCacheDir = context.getCacheDir();
                }
            }
        } else {
            // Without external storage the app's own cache holds the files (a null folder would
            // put them in the process's working directory).
            appCacheDir = context.getCacheDir();
        }
        if (appCacheDir != null) {
            File cacheDir = new File(appCacheDir, "cache");
            if (!cacheDir.exists()) {
                // The mkdirs result is not checked. Callers find out only when writing into the
                // folder fails.
                cacheDir.mkdirs();
            }
            return cacheDir;
        }
        // Reached only when no base folder was found, and returns null.
        return appCacheDir;
    }

    /**
     * Returns a stream for srcPath, which may be a file path or a URI string. An existing file is
     * opened directly. Otherwise the string is parsed as a URI, and its stream is returned only
     * when it is a FileInputStream, because callers need getFD().
     */
    public final FileInputStream openSource(Context context, String srcPath) throws FileNotFoundException {
        if (TextUtils.isEmpty(srcPath)) {
            return null;
        }
        // Only this branch can throw the declared FileNotFoundException. Resolver failures are
        // logged and give null.
        if (new File(srcPath).exists()) {
            return new FileInputStream(srcPath);
        }
        try {
            InputStream input = context.getContentResolver().openInputStream(Uri.parse(srcPath));
            return input instanceof FileInputStream ? (FileInputStream) input : null;
        } catch (Throwable t) {
            Log.e("AudioUtils", "Error occurred while opening input stream", t);
            return null;
        }
    }

    /**
     * Decodes srcPath from startTimeMs to endTimeMs into temp.pcm in the cache folder.
     * PcmWavWriter then writes that PCM to destPath using the track's sample rate, channel count
     * and bits. Returns destPath's absolute path, or null on a reversed range, missing context, no
     * audio track or any Exception.
     */
    public final String clipAudioToWav(String srcPath, String destPath, long startTimeMs, long endTimeMs) {
        try {
            FileInputStream fileInputStream = null;
            if (endTimeMs < startTimeMs) {
                Log.w("AudioUtils", "endTimeMs < startTimeMs");
                return null;
            }
            Application application = (Application) getContextRef().get();
            if (application == null) {
                return null;
            }
            File cacheDir = getCacheDirectory(application);
            File file = new File(cacheDir, "temp.pcm");
            file.delete();
            File outputDir = file.getParentFile();
            if (outputDir != null) {
                outputDir.mkdirs();
            }
            FileOutputStream outputStream = new FileOutputStream(file);
            FileChannel pcmChannel = outputStream.getChannel();
            MediaExtractor extractor = new MediaExtractor();
            String outputPath;
            try {
                Log.d("AudioUtils", "clipAudioToWav path:" + srcPath + "-----" + new File(srcPath).length());
                Application application2 = (Application) getContextRef().get();
                if (application2 == null) {
                    extractor.release();
                    return null;
                }
                // A null stream fails at getFD with an exception. The catch below turns that into
                // a null result.
                fileInputStream = openSource(application2, srcPath);
                extractor.setDataSource(fileInputStream.getFD());
                int audioTrackIndex = findAudioTrack(extractor);
                if (audioTrackIndex == -1) {
                    Log.w("AudioUtils", "audioTrackIndex=-1");
                    outputPath = null;
                } else {
                    extractor.selectTrack(audioTrackIndex);
                    // SEEK_TO_CLOSEST_SYNC lands on the sync sample nearest the start, so decoding
                    // can begin somewhat before or after startTimeMs.
                    extractor.seekTo(TimeUnit.MILLISECONDS.toMicros(startTimeMs), MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                    MediaFormat format = extractor.getTrackFormat(audioTrackIndex);
                    Log.d("AudioUtils", "format=" + format);
                    int maxBufferSize;
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        maxBufferSize = format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
                        Log.d("AudioUtils", "KEY_MAX_INPUT_SIZE");
                    } else {
                        // Falls back to a 48000-byte read buffer when the format has no maximum
                        // input size.
                        maxBufferSize = 48000;
                    }
                    Log.d("AudioUtils", "maxBufferSize=" + maxBufferSize);
                    ByteBuffer byteBuffer = ByteBuffer.allocateDirect(maxBufferSize);
                    String string = format.getString(MediaFormat.KEY_MIME);
                    MediaCodec decoder = MediaCodec.createDecoderByType(string);
                    decoder.configure(format, null, null, 0);
                    decoder.start();
                    MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                    while (true) {
                        // Polls with 11 ms timeouts, shorter than the waveform decoder's.
                        int inputIndex = decoder.dequeueInputBuffer(11000L);
                        if (inputIndex >= 0) {
                            long sampleTimeUs = extractor.getSampleTime();
                            Log.d("AudioUtils", "sampleTimeUs:" + sampleTimeUs);
                            if (sampleTimeUs == -1) {
                                Log.d("AudioUtils", "-1 break");
                                break;
                            } else if (sampleTimeUs > TimeUnit.MILLISECONDS.toMicros(endTimeMs)) {
                                Log.d("AudioUtils", "sampleTimeUs > endTimeUs break");
                                break;
                            } else {
                                if (sampleTimeUs < TimeUnit.MILLISECONDS.toMicros(startTimeMs)) {
                                    extractor.advance();
                                }
                                bufferInfo.presentationTimeUs = sampleTimeUs;
                                bufferInfo.flags = extractor.getSampleFlags();
                                bufferInfo.size = extractor.readSampleData(byteBuffer, 0);
                                byte[] bytes = new byte[byteBuffer.remaining()];
                                byteBuffer.get(bytes);
                                ByteBuffer inputBuffer = decoder.getInputBuffer(inputIndex);
                                ((Buffer) inputBuffer).clear();
                                inputBuffer.put(bytes);
                                decoder.queueInputBuffer(inputIndex, 0, bufferInfo.size, bufferInfo.presentationTimeUs, bufferInfo.flags);
                                extractor.advance();
                            }
                        }
                        // Drains every ready output buffer, waiting only on the first dequeue.
                        for (int outputIndex = decoder.dequeueOutputBuffer(bufferInfo, 11000L); outputIndex >= 0; outputIndex = decoder.dequeueOutputBuffer(bufferInfo, 0L)) {
                            ByteBuffer byteBuffer2 = decoder.getOutputBuffer(outputIndex);
                            Log.d("AudioUtils", "xxxxxxxx:" + byteBuffer2);
                            // Each decoded buffer is appended to temp.pcm in the order the codec
                            // returns it.
                            pcmChannel.write(byteBuffer2);
                            decoder.releaseOutputBuffer(outputIndex, false);
                        }
                    }
                    // Closing the channel flushes all PCM to disk before the WAV conversion reads
                    // it, and it also closes the output stream.
                    pcmChannel.close();
                    decoder.stop();
                    decoder.release();
                    File outputWav = new File(destPath);
                    PcmWavWriter pcmWavWriter = PcmWavWriter.instance;
                    String absolutePath = file.getAbsolutePath();
                    String absolutePath2 = outputWav.getAbsolutePath();
                    int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    int channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                    int bitsPerSample = 16;
                    try {
                        // The format may lack "bits-per-sample". getInteger then throws, and 16 is
                        // kept; a value of 0 also keeps 16.
                        int formatBits = format.getInteger("bits-per-sample");
                        if (formatBits != 0) {
                            bitsPerSample = formatBits;
                        }
                    } catch (Throwable ignored) {
                    }
                    // Passes the PCM path, WAV path, sample rate, channel count and bits per
                    // sample, in that order.
                    pcmWavWriter.convertPcmToWav(absolutePath, absolutePath2, sampleRate, channelCount, bitsPerSample);
                    outputPath = outputWav.getAbsolutePath();
                }
            } catch (Exception e) {
                Log.e("AudioUtils", "Error occurred while converting PCM to WAV", e);
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                extractor.release();
                return null;
            } catch (Throwable th) {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                extractor.release();
                throw th;
            }
            // The stream is non-null here, because a null stream would already have thrown at
            // getFD.
            fileInputStream.close();
            extractor.release();
            return outputPath;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the duration in milliseconds. The provider's duration column is tried first. If that
     * is missing or not positive, METADATA_KEY_DURATION is read from
     * MediaMetadataRetriever. A value that cannot be parsed gives 0.
     */
    public final long getAudioDuration(Context context, Uri uri) {
        long queriedDuration = 0;
        try {
            // Asks the provider only for a "duration" column. A null cursor leaves the queried
            // value at 0.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{"duration"}, null, null, null);
            if (cursor != null) {
                try {
                    int durationIndex = cursor.getColumnIndex("duration");
                    if (durationIndex >= 0 && cursor.moveToFirst()) {
                        queriedDuration = cursor.getLong(durationIndex);
                    } else {
                        queriedDuration = 0;
                    }
                } catch (Throwable th) {
                    // Closes the cursor while keeping the original throwable as the one that
                    // propagates. The outer catch logs it if it is an Exception.
                    CloseableKt.closeFinally(cursor, th);
                    throw th;
                }
                CloseableKt.closeFinally(cursor, null);
            }
        } catch (Exception e) {
            Log.w("AudioUtils", "Error occurred while querying audio duration", e);
        }
        // A missing, zero or negative queried value falls back to the file's own metadata.
        if (queriedDuration <= 0) {
            long metadataDurationMs = 0;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, uri);
                String metadataDuration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (metadataDuration != null) {
                    Long parsed = StringsKt.toLongOrNull(metadataDuration);
                    if (parsed != null) {
                        metadataDurationMs = parsed;
                    }
                }
            } catch (Exception e2) {
                Log.w("AudioUtils", "Error occurred while retrieving audio duration", e2);
                // Returns the queried value, which is at most 0 on this path.
                return queriedDuration;
            } finally {
                try {
                    // Release failures are ignored so they cannot replace the returned duration.
                    retriever.release();
                } catch (Throwable ignored) {
                }
            }
            return metadataDurationMs;
        }
        return queriedDuration;
    }

    /**
     * Returns the index of the first track whose MIME type starts with "audio/" (case-sensitive),
     * or -1 if there is none.
     */
    public final int findAudioTrack(MediaExtractor mediaExtractor) {
        int numTracks = mediaExtractor.getTrackCount();
        for (int trackIndex = 0; trackIndex < numTracks; trackIndex++) {
            MediaFormat trackFormat = mediaExtractor.getTrackFormat(trackIndex);
            String mime = trackFormat.getString(MediaFormat.KEY_MIME);
            if (StringsKt.startsWith(mime, "audio/", false)) {
                return trackIndex;
            }
        }
        return -1;
    }

    /**
     * Checks the URI in three stages: the stream opens, the leading bytes match a known signature,
     * and MediaExtractor finds an audio track. Every failure, including exceptions, becomes an
     * invalid result with a message instead of an exception.
     */
    public final ValidationResult validateAudioUri(Context context, Uri uri) {
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                return new ValidationResult(false, "无法打开文件流");
            }
            byte[] header = new byte[12];
            // A single read of up to 12 bytes. An empty stream returns -1, which falls under the
            // short-content check below.
            int bytesRead = inputStream.read(header);
            inputStream.close();
            if (bytesRead < 4) {
                return new ValidationResult(false, "文件内容过短，无法识别");
            }
            if (!isAudioHeader(header, bytesRead)) {
                return new ValidationResult(false, "文件魔数不匹配，可能不是有效的音频文件");
            }
            MediaExtractor extractor = new MediaExtractor();
            try {
                // The extractor opens the URI itself, separately from the stream that has already
                // been closed.
                extractor.setDataSource(context, uri, null);
                int audioTrackIndex = findAudioTrack(extractor);
                extractor.release();
                return audioTrackIndex == -1 ? new ValidationResult(false, "文件中不包含有效的音频轨道") : new ValidationResult(true, "文件格式有效");
            } catch (Exception e) {
                Log.e("AudioUtils", "MediaExtractor 验证失败", e);
                return new ValidationResult(false, "无法解析音频文件: " + e.getMessage());
            }
        } catch (Exception e2) {
            Log.e("AudioUtils", "Uri 验证失败", e2);
            return new ValidationResult(false, "Uri 验证失败: " + e2.getMessage());
        }
    }

    /**
     * Compares the leading bytes against a fixed set of signatures and returns true on the first
     * match. Java bytes are signed, so values above 127 appear negative here. Most checks use four
     * bytes, a few use only two or three, and the last two need five and eight bytes read.
     */
    public final boolean isAudioHeader(byte[] head, int bytesRead) {
        // Because fewer than 4 bytes always return false here, the later bytesRead >= 4 tests
        // always hold.
        if (bytesRead < 4) {
            return false;
        }
        byte b = head[0];
        if (b == -1 && (head[1] == -5 || head[1] == -6)) {
            return true;
        }
        byte b2 = head[0];
        if (b2 == 82 && head[1] == 73 && head[2] == 70 && head[3] == 70) {
            return true;
        }
        if (b2 == -1 && (head[1] == -15 || head[1] == -7)) {
            return true;
        }
        if (b2 == 0 && head[1] == 0 && head[2] == 0 && head[3] == 32) {
            return true;
        }
        if (b2 == 102 && head[1] == 76 && head[2] == 97 && head[3] == 67) {
            return true;
        }
        if (b2 == 79 && head[1] == 103 && head[2] == 103 && head[3] == 83) {
            return true;
        }
        if (bytesRead >= 4 && b2 == 77 && head[1] == 65 && head[2] == 67 && head[3] == 32) {
            return true;
        }
        if (b2 == 70 && head[1] == 79 && head[2] == 82 && head[3] == 77) {
            return true;
        }
        if (b2 == 46 && head[1] == 115 && head[2] == 110 && head[3] == 100) {
            return true;
        }
        if (b2 == 48 && head[1] == 38 && head[2] == -78 && head[3] == 117) {
            return true;
        }
        if (b2 == 119 && head[1] == 118 && head[2] == 112 && head[3] == 107) {
            return true;
        }
        if (bytesRead >= 4 && b2 == 84 && head[1] == 84 && head[2] == 65) {
            return true;
        }
        if (b2 == 68 && head[1] == 83 && head[2] == 70 && head[3] == 32) {
            return true;
        }
        if (b2 == 70 && head[1] == 82 && head[2] == 77 && head[3] == 56) {
            return true;
        }
        // This check and the final one test bytesRead. The header array has 12 slots, so indices
        // past the bytes actually read hold zeros rather than stream data.
        if (bytesRead >= 5 && b2 == 35 && head[1] == 33 && head[2] == 65 && head[3] == 77 && head[4] == 82) {
            return true;
        }
        if (b2 == 77 && head[1] == 84 && head[2] == 104 && head[3] == 100) {
            return true;
        }
        if (b2 == 11 && head[1] == 119) {
            return true;
        }
        if (b2 == 127 && head[1] == -2 && head[2] == Byte.MIN_VALUE && head[3] == 1) {
            return true;
        }
        if (b2 == -1 && head[1] == 31 && head[2] == 0 && head[3] == -24) {
            return true;
        }
        return bytesRead >= 8 && b2 == 79 && head[1] == 112 && head[2] == 117 && head[3] == 115 && head[4] == 72 && head[5] == 101 && head[6] == 97 && head[7] == 100;
    }

    /**
     * Returns the MediaFormat of the first audio track in path. It returns null for an empty path,
     * a collected context, a file with no audio track, or any throwable while opening, which is
     * logged.
     */
    public final MediaFormat readTrackFormat(String path) {
        try {
            if (TextUtils.isEmpty(path)) {
                return null;
            }
            MediaExtractor extractor = new MediaExtractor();
            FileInputStream inputStream = null;
            MediaFormat format;
            try {
                Application application = (Application) getContextRef().get();
                if (application == null) {
                    extractor.release();
                    return null;
                }
                inputStream = openSource(application, path);
                // A null stream from openSource throws here, and the catch below returns null.
                extractor.setDataSource(inputStream.getFD());
                int audioTrackIndex = findAudioTrack(extractor);
                if (audioTrackIndex == -1) {
                    Log.w("AudioUtils", "audioTrackIndex=-1");
                    format = null;
                } else {
                    extractor.selectTrack(audioTrackIndex);
                    format = extractor.getTrackFormat(audioTrackIndex);
                    Log.d("AudioUtils", "format=" + format);
                }
            } catch (Throwable th) {
                try {
                    Log.e("AudioUtils", "Error occurred while getting track format", th);
                } finally {
                    extractor.release();
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
                return null;
            }
            extractor.release();
            // The stream is non-null on this path, because setDataSource already dereferenced it.
            inputStream.close();
            return format;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Formats minutes and seconds from a Date in the default time zone, then appends "." and
     * timeMs % 1000 without padding. For example, with a whole-hour zone offset, 65042 gives
     * "01:05.42". Minutes wrap past 59 because hours are not shown.
     */
    public final String formatDuration(long timeMs) {
        String format = new SimpleDateFormat("mm:ss", Locale.US).format(new Date(timeMs));
        // Arrays.copyOf only builds the two-element argument array for String.format.
        return String.format("%s.%s", Arrays.copyOf(new Object[]{format, Long.valueOf(timeMs % 1000)}, 2));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets the original checked throwable leave undeclared. The
        // RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
