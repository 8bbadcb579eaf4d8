package app.gif;

import x9.b_2;
import x9.g_2;

public abstract class GifOptions {

    /**
     * Option keys are looked up by these string names, so renaming a key string detaches it from
     * values already stored under it.
     */
    public static final g_2<b_2> DECODE_FORMAT = g_2.f("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", b_2.c);

    /**
     * When true, the stream decoder declines GIF input so another decoder handles it as a still
     * image.
     */
    public static final g_2<Boolean> DISABLE_ANIMATION = g_2.f("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);

}
