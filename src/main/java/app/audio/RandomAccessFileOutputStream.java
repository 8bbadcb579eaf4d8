/*
 * Adapts a RandomAccessFile to OutputStream so stream copy helpers can write at the file's current
 * position; WavConverter.writeWavFile uses it to append PCM data after the header it has written.
 */
package app.audio;

import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public final class RandomAccessFileOutputStream extends OutputStream {
    public final RandomAccessFile file;

    public RandomAccessFileOutputStream(RandomAccessFile file) {
        this.file = file;
    }

    @Override
    public void write(int b) throws IOException {
        this.file.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {

        this.file.write(b, off, len);
    }
}
