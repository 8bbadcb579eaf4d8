package app.gif;

import android.graphics.Bitmap;

import aa.d_2;

import app.media.f_2;

import x9.h_2;
import x9.j_2;

import z9.v_2;

/**
 * Turns a decoded GIF resource into a single Bitmap by taking the frame it exposes and wrapping it
 * for the bitmap pool; width, height and options are ignored.
 */
public final class GifFrameBitmapDecoder implements j_2<w9.a_2, Bitmap> {

    public final d_2 bitmapPool;

    public GifFrameBitmapDecoder(d_2 bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean a(w9.a_2 source, h_2 options) {
        return acceptsDrawable(source, options);
    }

    @Override
    public v_2<Bitmap> b(w9.a_2 source, int width, int height, h_2 options) {
        return decodeFirstFrame(source, width, height, options);
    }

    public v_2<Bitmap> decodeFirstFrame(w9.a_2 resource, int width, int height, h_2 options) {
        Bitmap bitmap = resource.a();
        return f_2.e(bitmap, bitmapPool);
    }

    /**
     * Accepts every source unconditionally, so this decoder never declines.
     */
    public boolean acceptsDrawable(w9.a_2 source, h_2 options) {
        return true;
    }
}
