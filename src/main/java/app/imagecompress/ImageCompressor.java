/*
 * Static helpers for compressing an image. A file is copied into a "compressor" folder under the
 * cache directory. It is then decoded at a sample size chosen from its bounds and rotated to match
 * its EXIF orientation. Finally it is written back in a format picked from its extension.
 * decodeSampledBitmap depends on calculateInSampleSize reading the bounds that a first,
 * bounds-only decode fills in. saveBitmap uses getCompressFormat and getExtension to decide
 * whether the output keeps its path or gets a new extension. EXIF and write failures are rethrown
 * unchecked.
 */
package app.imagecompress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import kotlin.jvm.internal.Intrinsics;

import kotlin.io.FilesKt;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.text.StringsKt;

public abstract class ImageCompressor {

    public static final String fileSeparator = File.separator;

    public static final String getCompressorDir(Context context) {
        // The path ends with a separator, so copyToCache can append a file name directly.
        return context.getCacheDir().getPath() + File.separator + "compressor" + File.separator;
    }

    public static final Bitmap.CompressFormat getCompressFormat(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        // The extension check ignores case. Anything other than png or webp, including no
        // extension, maps to JPEG.
        String lowerCase = FilesKt.getExtension(file).toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
        if (Intrinsics.areEqual(lowerCase, "png")) {
            return Bitmap.CompressFormat.PNG;
        }
        return Intrinsics.areEqual(lowerCase, "webp") ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG;
    }

    public static final File copyToCache(Context context, File imageFile) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageFile, "imageFile");
        // An existing copy with the same name is overwritten; the copy uses an 8192-byte buffer.
        return FilesKt.copyTo(imageFile, new File(getCompressorDir(context) + imageFile.getName()), true, 8192);
    }

    public static final Bitmap decodeSampledBitmap(File imageFile, int reqWidth, int reqHeight) {
        Intrinsics.checkNotNullParameter(imageFile, "imageFile");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 配置：只“检索”，不实际产生内容
        options.inJustDecodeBounds = true;
        // This pass only fills outWidth and outHeight, which calculateInSampleSize reads.
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // The flag must be cleared before the second decode, or that decode returns no bitmap.
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
    }

    public static final Bitmap rotateByExif(File imageFile, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(imageFile, "imageFile");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        int orientation;
        try {
            // A missing tag gives 0, which leaves the matrix as identity, just like any value
            // other than 3, 6 or 8.
            orientation = new ExifInterface(imageFile.getAbsolutePath()).getAttributeInt("Orientation", 0);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
        Matrix matrix = new Matrix();
        // EXIF orientations 3, 6 and 8 map to rotations of 180, 90 and 270 degrees; mirrored
        // orientations get no transform.
        if (orientation != 3) {
            if (orientation != 6) {
                if (orientation == 8) {
                    matrix.postRotate(270);
                }
            } else {
                matrix.postRotate(90);
            }
        } else {
            matrix.postRotate(180);
        }
        // The input bitmap is left as is. A 90 or 270 degree turn swaps width and height in the
        // result.
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
        return createBitmap;
    }

    /**
     * Mask bit 4 means no format was given, so it comes from the file extension; bit 8 means no
     * quality was given, so it is 100.
     */
    public static File saveBitmap$default(File file, Bitmap bitmap, Bitmap.CompressFormat compressFormat, int quality, int mask, Object obj) {
        if ((mask & 4) != 0) {
            compressFormat = getCompressFormat(file);
        }
        if ((mask & 8) != 0) {
            quality = 100;
        }
        return saveBitmap(file, bitmap, compressFormat, quality);
    }

    public static final File saveBitmap(File imageFile, Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        Intrinsics.checkNotNullParameter(imageFile, "imageFile");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(format, "format");
        // When the format matches the extension, the file is rewritten in place. Otherwise the
        // text after the last dot is replaced with the format's extension, or the extension is
        // appended when there is no dot. For example, photo.png saved as JPEG becomes photo.jpg.
        File parentFile = format == getCompressFormat(imageFile)
                ? imageFile
                : new File(StringsKt.substringBeforeLast(imageFile.getAbsolutePath(), ".", imageFile.getAbsolutePath()) + '.' + getExtension(format));

        // The input file is deleted before writing in both cases, so an in-place save has already
        // lost the old content if the write fails.
        imageFile.delete();
        writeBitmapToFile(bitmap, parentFile, format, quality);
        return parentFile;
    }

    public static final String getExtension(Bitmap.CompressFormat compressFormat) {
        Intrinsics.checkNotNullParameter(compressFormat, "<this>");
        switch (compressFormat) {
            case PNG:
                return "png";
            case WEBP:
                return "webp";
            default:
                // JPEG and any other format map to jpg.
                return "jpg";
        }
    }

    public static final void writeBitmapToFile(Bitmap bitmap, File destination, Bitmap.CompressFormat format, int quality) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(format, "format");
        // Missing parent folders are created before the stream opens.
        File parentFile = destination.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        FileOutputStream fileOutputStream = null;
        try {
            try {
                fileOutputStream = new FileOutputStream(destination.getAbsolutePath());
                bitmap.compress(format, quality, fileOutputStream);
            } catch (Throwable th) {
                // On failure the stream is flushed and closed before the original error is
                // rethrown. An error from close replaces the original one.
                if (fileOutputStream != null) {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }
                throw th;
            }
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * The result is a power of two. It keeps doubling while both halved dimensions, divided by it,
     * stay at least the requested size. For a 4000x3000 image with a 1000x1000 request, the halves
     * are 2000 and 1500: 1 passes and becomes 2, then 1500/2 = 750 fails, so the result is 2 and
     * the decode is 2000x1500.
     */
    public static final int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        Intrinsics.checkNotNullParameter(options, "options");
        // The pair holds height first and width second.
        Pair<Integer, Integer> dimensions = TuplesKt.to(Integer.valueOf(options.outHeight), Integer.valueOf(options.outWidth));
        int intValue = dimensions.component1().intValue();
        int intValue2 = dimensions.component2().intValue();
        int inSampleSize = 1;
        if (intValue > reqHeight || intValue2 > reqWidth) {
            int halfHeight = intValue / 2;
            int halfWidth = intValue2 / 2;
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
