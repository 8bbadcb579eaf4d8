/*
 * RecyclerView adapter that shows each image string stretched to the screen width. bindItem starts
 * a load into the row's root view with a Glide RequestListener attached. When the image is ready,
 * fitWidthToImage resizes the row to the screen width and to a height that keeps the image's
 * aspect ratio, and the image is then shown. onBindViewHolder also sets a click listener that
 * passes the clicked row's current adapter position to callback.
 */
package app.gallery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.VideoTabItemBinding;

import app.config.ImageLoader;

import app.ext.ContextUtilsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

public final class ThumbnailAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<String> items;
    public final Function1 callback;

    public ThumbnailAdapter(Context context, List<String> data, Function1 callback) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(data, "data");
        this.context = context;
        this.items = data;
        this.callback = callback;
    }

    public void bindItem(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ImageLoader.instance.withContext(context).load(items.get(holder.getBindingAdapterPosition())).listener(new RequestListener() {
            public boolean fitWidthToImage(Drawable drawable, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                logging.Logger.log("Glide image is ready width is "+(drawable != null ? drawable.getIntrinsicWidth() : null)+" ,height is "+(drawable != null ? drawable.getIntrinsicHeight() : null));
                int width = drawable != null ? drawable.getIntrinsicWidth() : 0;
                int height = drawable != null ? drawable.getIntrinsicHeight() : 0;
                // The drawable may be null or report a size of zero or less. In that case the
                // layout is left unchanged, and width never reaches the division below.
                if (width > 0 && height > 0) {
                    android.view.ViewGroup.LayoutParams layoutParams = holder.getBinding().getRoot().getLayoutParams();
                    layoutParams.width = ContextUtilsKt.getScreenWidth();
                    // Integer math multiplies before dividing. A screen width of 1080 and a
                    // 400x300 image give 1080*300/400 = 810; a 500x333 image gives 719, with the
                    // fraction dropped.
                    layoutParams.height = ContextUtilsKt.getScreenWidth() * height / width;
                    holder.getBinding().getRoot().setLayoutParams(layoutParams);
                }
                // Returning false leaves the resource unhandled, so Glide still puts it into the
                // target itself.
                return false;
            }
            @Override
            public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
                // False here too, so Glide goes on with its own failure handling and the row keeps
                // its current size.
                return false;
            }
            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                return fitWidthToImage((Drawable) resource, model, target, dataSource, isFirstResource);
            }
        }).into(holder.getBinding().getRoot());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        VideoTabItemBinding binding = VideoTabItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new ViewHolder(binding);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final VideoTabItemBinding binding;
        public ViewHolder(VideoTabItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
        public final VideoTabItemBinding getBinding() {
            return binding;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
        // Set on every bind, replacing the earlier listener. The position is read at click time,
        // so it reflects any moves since binding.
        holder.itemView.setOnClickListener(v -> callback.invoke(holder.getBindingAdapterPosition()));
    }
}
