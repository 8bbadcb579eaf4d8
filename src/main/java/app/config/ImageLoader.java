package app.config;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import app.core.AppContext;

/**
 * Image loading through Glide: the request manager for a context, activity, fragment or view
 * (under the several names callers use), the loader's default options, and the disk cache.
 */
public final class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();
    public static final ImageLoader instance = INSTANCE;
    public static final ImageLoader Companion = INSTANCE;

    private ImageLoader() {
    }

    // ---- request managers ----

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }

    public static RequestManager with(FragmentActivity activity) {
        return Glide.with(activity);
    }

    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }

    public static RequestManager with(View view) {
        return Glide.with(view);
    }

    public static RequestManager withContext(Context context) {
        return Glide.with(context);
    }

    public static RequestManager withFragment(Fragment fragment) {
        return Glide.with(fragment);
    }

    public static RequestManager withView(View view) {
        return Glide.with(view);
    }

    public static RequestManager fromView(View view) {
        return Glide.with(view);
    }

    public static RequestManager fromContext(Context context) {
        return Glide.with(context);
    }

    public static RequestManager requestManager(Context context) {
        return Glide.with(context);
    }

    public static RequestManager requestManager(FragmentActivity activity) {
        return Glide.with(activity);
    }

    public static RequestManager requestManager(Fragment fragment) {
        return Glide.with(fragment);
    }

    public static RequestManager requestManager(View view) {
        return Glide.with(view);
    }

    public static RequestManager requestManagerFor(Context context) {
        return Glide.with(context);
    }

    public static RequestManager requestManagerFor(FragmentActivity activity) {
        return Glide.with(activity);
    }

    public static RequestManager getRequestManager(Context context) {
        return Glide.with(context);
    }

    public static RequestManager getRequestManager(FragmentActivity activity) {
        return Glide.with(activity);
    }

    // ---- options ----

    /** The loader's default options: center-cropped, with rounded corners when a radius is given. */
    public static <T> RequestBuilder<T> options(RequestBuilder<T> request, int cornerRadius) {
        RequestOptions options = new RequestOptions().centerCrop();
        if (cornerRadius > 0) {
            options = options.transform(new RoundedCorners(cornerRadius));
        }
        return request.apply(options);
    }

    /** Kotlin's default-argument form: bit 1 of mask leaves the radius at 0. */
    public static <T> RequestBuilder<T> options$default(ImageLoader loader, RequestBuilder<T> request, int cornerRadius, int mask, Object marker) {
        if ((mask & 1) != 0) {
            cornerRadius = 0;
        }
        return options(request, cornerRadius);
    }

    /** The same default options under the names other callers use: corner radius in px. */
    public static <T> RequestBuilder<T> sized(RequestBuilder<T> request, int cornerRadius) {
        return options(request, cornerRadius);
    }

    public static <T> RequestBuilder<T> configure(RequestBuilder<T> request, int cornerRadius) {
        return options(request, cornerRadius);
    }

    public static <T> RequestBuilder<T> applyCorners(RequestBuilder<T> request, int cornerRadius) {
        return options(request, cornerRadius);
    }

    /** Fades the image in over the given time in ms. */
    public static RequestBuilder<Drawable> withTransition(RequestBuilder<Drawable> request, int durationMs) {
        return request.transition(DrawableTransitionOptions.withCrossFade(durationMs));
    }

    // ---- cache ----

    public static File cacheDir() {
        return Glide.getPhotoCacheDir(AppContext.getContext());
    }

    /** Clears Glide's disk cache; must run off the main thread. */
    public static void clearDiskCache() {
        Glide.get(AppContext.getContext()).clearDiskCache();
    }

    public static void clearCache() {
        clearDiskCache();
    }
}
