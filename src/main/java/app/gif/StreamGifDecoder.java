/*
 * Decodes a GIF from an InputStream by reading the whole stream into memory, wrapping the bytes in
 * a ByteBuffer and passing them with the same size and options to the ByteBuffer decoder given at
 * construction. handles first checks the DISABLE_ANIMATION option, then sniffs the header with the
 * given parsers and array pool, and accepts only streams typed as GIF. decode returns null when
 * the stream cannot be read.
 */
package app.gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public class StreamGifDecoder implements ResourceDecoder<InputStream, com.bumptech.glide.gifdecoder.GifDecoder> {
    public final List<ImageHeaderParser> parsers;
    public final ResourceDecoder<ByteBuffer, com.bumptech.glide.gifdecoder.GifDecoder> byteBufferDecoder;
    public final ArrayPool arrayPool;

    public StreamGifDecoder(List<ImageHeaderParser> parsers, ResourceDecoder<ByteBuffer, com.bumptech.glide.gifdecoder.GifDecoder> byteBufferDecoder, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.byteBufferDecoder = byteBufferDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public Resource<com.bumptech.glide.gifdecoder.GifDecoder> decode(InputStream source, int width, int height, Options options) throws IOException {
        return decodeStream(source, width, height, options);
    }

    public static byte[] readStream(InputStream is) {
        // The stream is copied in chunks of up to 16384 bytes until read returns -1, so a
        // 40,000-byte stream is copied in three reads of 16384, 16384 and 7232 bytes.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(16384);
        try {
            byte[] data = new byte[16384];
            int bytesRead;
            while ((bytesRead = is.read(data)) != -1) {
                bos.write(data, 0, bytesRead);
            }
            bos.flush();
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            // A read error is logged at WARN only when that level is loggable, and null is
            // returned instead of throwing, so bytes copied before the error are dropped.
            return null;
        }
        return bos.toByteArray();
    }

    @Override
    public boolean handles(InputStream source, Options options) throws IOException {
        return isGifStream(source, options);
    }

    public Resource<com.bumptech.glide.gifdecoder.GifDecoder> decodeStream(InputStream source, int width, int height, Options options) throws IOException {
        byte[] data = readStream(source);
        // A null from readStream means the read failed, so no resource is produced rather than
        // decoding partial data.
        if (data == null) return null;
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return byteBufferDecoder.decode(byteBuffer, width, height, options);
    }

    public boolean isGifStream(InputStream source, Options options) throws IOException {
        // When animation is disabled the method returns before touching the stream, so no header
        // bytes are read from it.
        if (((Boolean) options.get(GifOptions.DISABLE_ANIMATION)).booleanValue()) {
            return false;
        }
        final ImageHeaderParser.ImageType type = ImageHeaderParserUtils.getType(parsers, source, arrayPool);
        return type == ImageHeaderParser.ImageType.GIF;
    }
}
