/*
 * Shows a list of image address strings as zoomable PhotoView pages in a RecyclerView and reports
 * which one the user tapped. onCreateViewHolder inflates one ImagePreviewItemBinding per holder,
 * and onBindViewHolder hands each position to bindImage. bindImage starts the Glide load through
 * ImageLoader, tags the view with a transition name and wires the click. The click handler looks
 * the string up again at click time and passes it to the supplied callback. The items list is
 * shared by getItemCount, binding and clicks, so it must not change without the matching notify
 * call.
 */
package app.imagepreview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.garlavio.doriff.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.binding.ImagePreviewItemBinding;

import app.config.ImageLoader;

public final class ImagePreviewAdapter extends RecyclerView.Adapter<ImagePreviewAdapter.ImageViewHolder> {
    public final Context context;
    public List<String> items;
    public final Function1 onItemClick;

    public ImagePreviewAdapter(Context context, List list, Function1 whenItemClicked) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(whenItemClicked, "whenItemClicked");
        this.context = context;
        this.items = list;
        this.onItemClick = whenItemClicked;
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImagePreviewItemBinding binding;

        public ImageViewHolder(ImagePreviewItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ImagePreviewItemBinding getBinding() {
            return this.binding;
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ImagePreviewItemBinding inflate = ImagePreviewItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new ImageViewHolder(inflate);
    }

    public void bindImage(ImageViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        PhotoView photoView = holder.getBinding().image;
        Intrinsics.checkNotNullExpressionValue(photoView, "image");
        // The string at this position is the load source; a position past the list end throws
        // here, so the list and the adapter's count must agree.
        RequestBuilder load = imageLoader.with(photoView).load(this.items.get(position));
        Intrinsics.checkNotNullExpressionValue(load, "load(...)");
        ((RequestBuilder) imageLoader.configure(load, 100).placeholder(R.drawable.ic_image_preview_placeholder)).into(holder.getBinding().image);
        // Uses the same string as the transition name, so each page carries a name unique per
        // image as long as the list holds no duplicates, which a shared element transition can
        // match against.
        holder.getBinding().image.setTransitionName(this.items.get(position));
        holder.itemView.setOnClickListener(view -> handleItemClick(this, holder, view));
    }

    public static final void handleItemClick(ImagePreviewAdapter adapter, ImageViewHolder holder, View v) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // Read at click time rather than captured at bind, since the holder may have moved or be
        // mid removal; NO_POSITION then skips the callback, but the click is still tracked.
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            adapter.onItemClick.invoke(adapter.items.get(position));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        bindImage(holder, position);
    }
}
