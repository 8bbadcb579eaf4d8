/*
 * Turns an already-parsed GIF decoder into one still Bitmap for Glide. handles accepts every
 * source, and decode passes straight to decodeFirstFrame. That method takes the decoder's current
 * frame and wraps it in a BitmapResource tied to the pool given to the constructor, so the bitmap
 * goes back to that pool when the resource is released.
 */
package app.gif;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public final class GifFrameBitmapDecoder implements ResourceDecoder<com.bumptech.glide.gifdecoder.GifDecoder, Bitmap> {

    public final BitmapPool bitmapPool;

    public GifFrameBitmapDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean handles(com.bumptech.glide.gifdecoder.GifDecoder source, Options options) {
        return acceptsDrawable(source, options);
    }

    @Override
    public Resource<Bitmap> decode(com.bumptech.glide.gifdecoder.GifDecoder source, int width, int height, Options options) {
        return decodeFirstFrame(source, width, height, options);
    }

    public Resource<Bitmap> decodeFirstFrame(com.bumptech.glide.gifdecoder.GifDecoder resource, int width, int height, Options options) {
        // The frame returned is whichever one the decoder currently stands at; this method does
        // not move the decoder before reading it.
        Bitmap bitmap = resource.getNextFrame();
        return BitmapResource.obtain(bitmap, bitmapPool);
    }

    public boolean acceptsDrawable(com.bumptech.glide.gifdecoder.GifDecoder source, Options options) {
        // No check is made on the decoder or the options, so every source is accepted.
        return true;
    }
}
