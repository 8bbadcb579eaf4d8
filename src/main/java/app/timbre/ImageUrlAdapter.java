package app.timbre;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.binding.PresetImageItemBinding;
import app.config.ImageLoader;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Row of preset cover images; the checked cover shows its check icon. A tap reports the cover's
 * URL to onUrlClicked, which decides whether to select it.
 */
public final class ImageUrlAdapter extends RecyclerView.Adapter<ImageUrlAdapter.UrlViewHolder> {
    public final Context context;
    public final List<String> urls = new ArrayList<>();
    public final Function1<String, ?> onUrlClicked;
    private String checkUrl;

    public ImageUrlAdapter(Context context, String checkUrl, Function1<String, ?> onUrlClicked) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onUrlClicked, "onUrlClicked");
        this.context = context;
        this.checkUrl = checkUrl;
        this.onUrlClicked = onUrlClicked;
    }

    public final String getCheckUrl() {
        return checkUrl;
    }

    public final void setCheckUrl(String checkUrl) {
        this.checkUrl = checkUrl;
    }

    public final void setUrls(List<String> list) {
        urls.clear();
        if (list != null) {
            urls.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Moves the check to url, redrawing only the old and new rows. */
    public final void selectUrl(String url) {
        int old = urls.indexOf(checkUrl);
        checkUrl = url;
        if (old >= 0) {
            notifyItemChanged(old);
        }
        int now = urls.indexOf(url);
        if (now >= 0 && now != old) {
            notifyItemChanged(now);
        }
    }

    @Override
    public UrlViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PresetImageItemBinding binding = PresetImageItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new UrlViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(UrlViewHolder holder, int position) {
        String url = urls.get(position);
        ImageLoader.withContext(context).load(url).into(holder.binding.image);
        holder.binding.checkIcon.setVisibility(!TextUtils.isEmpty(url) && url.equals(checkUrl) ? View.VISIBLE : View.GONE);
        holder.binding.getRoot().setOnClickListener(v -> onUrlClicked.invoke(url));
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    public static final class UrlViewHolder extends RecyclerView.ViewHolder {
        public final PresetImageItemBinding binding;

        public UrlViewHolder(PresetImageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
