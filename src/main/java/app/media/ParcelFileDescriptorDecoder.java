/*
 * Decodes a Bitmap from a ParcelFileDescriptor by handing the work to a Glide Downsampler, after
 * first refusing descriptors that break a per-device size rule. handles() applies the size rule
 * and then asks the downsampler whether it supports the descriptor. decode() forwards directly to
 * the downsampler with the requested width, height and options, so the size rule is enforced only
 * through handles().
 */
package app.media;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import java.io.IOException;

public final class ParcelFileDescriptorDecoder implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {
    public final Downsampler downsampler;

    public ParcelFileDescriptorDecoder(Downsampler downsampler) {
        this.downsampler = downsampler;
    }

    @Override
    public boolean handles(@NonNull ParcelFileDescriptor source, @NonNull Options options) {
        return canDecodeDescriptor(source, options);
    }

    @Nullable
    @Override
    public Resource<Bitmap> decode(
            @NonNull ParcelFileDescriptor source,
            int width,
            int height,
            @NonNull Options options)
            throws IOException {
        return decodeDescriptor(source, width, height, options);
    }

    public Resource<Bitmap> decodeDescriptor(
            ParcelFileDescriptor source, int width, int height, Options options) throws IOException {
        return downsampler.decode(source, width, height, options);
    }

    public boolean canDecodeDescriptor(ParcelFileDescriptor source, Options options) {
        // The size check runs first and short-circuits, so on the listed manufacturers an
        // oversized descriptor is declined without consulting the downsampler at all.
        return isWithinDeviceSizeLimit(source) && downsampler.handles(source);
    }

    // On HUAWEI and HONOR devices only descriptors of at most 512 MB are decoded.
    public final boolean isWithinDeviceSizeLimit(ParcelFileDescriptor source){
        String manufacturer = Build.MANUFACTURER;
        // The limit is 1024 * 1024 * 512 = 536,870,912 bytes, compared inclusively against
        // getStatSize(). The manufacturer match ignores case, and any other manufacturer passes
        // whatever the size.
        return !("HUAWEI".equalsIgnoreCase(manufacturer)
                || "HONOR".equalsIgnoreCase(manufacturer)) || source.getStatSize() <= 1024 * 1024 * 512;
    }
}
