/*
 * Wraps a Glide bitmap resource so it can be handed out as a BitmapDrawable resource. Construction
 * rejects null arguments, and initialize, recycle and size are all forwarded to the wrapped bitmap
 * resource, so the bitmap stays owned by the delegate and is released only when this wrapper is
 * recycled.
 */
package app.media;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public final class BitmapDrawableResource implements Resource<BitmapDrawable>, Initializable {
    public final Resources resources;
    public final Resource<Bitmap> delegate;

    public BitmapDrawableResource(Resources resources, Resource<Bitmap> delegate) {
        this.resources = Preconditions.checkNotNull(resources);
        this.delegate = Preconditions.checkNotNull(delegate);
    }
    @Nullable
    public static Resource<BitmapDrawable> wrap(Resources resources, Resource<Bitmap> bitmapResource) {
        // Returns null for a null bitmap resource instead of letting the constructor's null check
        // throw, so a decode that produced nothing passes through as no result.
        return bitmapResource == null ? null : new BitmapDrawableResource(resources, bitmapResource);
    }

    @Override
    public void initialize() {
        if (delegate instanceof Initializable){
            ((Initializable)delegate).initialize();
        }
    }

    @Override
    public void recycle() {
        delegate.recycle();
    }

    @NonNull
    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @NonNull
    @Override
    public BitmapDrawable get() {
        // Each call builds a new drawable around the delegate's bitmap, so callers may get
        // distinct drawables that share one bitmap; passing the resources lets the drawable take
        // their display density.
        return new BitmapDrawable(resources, delegate.get());
    }

    @Override
    public int getSize() {
        return delegate.getSize();
    }
}
