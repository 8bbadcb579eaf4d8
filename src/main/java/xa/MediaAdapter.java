package xa;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AlbumItemBinding;
import app.config.ImageLoader;

import com.garlavio.album.data.MediaItem;
import com.garlavio.album.viewmodels.AlbumViewModel;
import com.garlavio.doriff.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import ya.AlbumItem;
import ya.MediaType;

/**
 * The album grid: the camera tile, then the media, each tap handed to onAction. A media tap selects
 * or unselects it, within the limits the album's view model holds (images and videos that may be
 * picked, less those picked already); a pick past a limit is refused through onLimit with that
 * limit.
 */
public final class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MediaHolder> {
    private final List<AlbumItem> items;
    private final AlbumViewModel viewModel;
    private final Function1<Object, Unit> onAction;
    private final Function1<Object, Unit> onLimit;
    private final List<MediaItem> selected = new ArrayList<>();

    public MediaAdapter(List<AlbumItem> items, AlbumViewModel viewModel, Function1 onAction, Function1 onLimit) {
        this.items = items != null ? items : new ArrayList<>();
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.onLimit = onLimit;
    }

    /** The items argument left at its default (bit 1 of the mask): an empty grid. */
    public MediaAdapter(List<AlbumItem> items, AlbumViewModel viewModel, Function1 onAction, Function1 onLimit, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new ArrayList<>() : items, viewModel, onAction, onLimit);
    }

    public final void setItems(List<AlbumItem> list) {
        items.clear();
        items.addAll(list);
        selected.retainAll(mediaOf(list));
        notifyDataSetChanged();
    }

    public final List<MediaItem> getSelectedItems() {
        return new ArrayList<>(selected);
    }

    public final int getSelectedCount() {
        return selected.size();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MediaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaHolder(AlbumItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(MediaHolder holder, int position) {
        AlbumItem item = items.get(position);
        AlbumItemBinding binding = holder.binding;
        MediaItem media = item.getMedia();
        if (item.isCamera() || media == null) {
            binding.image.setImageResource(android.R.drawable.ic_menu_camera);
            binding.duration.setVisibility(View.GONE);
            binding.selectedTag.setVisibility(View.GONE);
        } else {
            ImageLoader.with(binding.image.getContext()).load(media.getContentUri()).into(binding.image);
            boolean video = media.getType() == MediaType.VIDEO;
            binding.duration.setVisibility(video ? View.VISIBLE : View.GONE);
            long seconds = media.getDuration() / 1000;
            binding.duration.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            binding.selectedTag.setVisibility(View.VISIBLE);
            binding.selectedTag.setImageResource(selected.contains(media) ? R.drawable.ic_check_edit_sel : R.drawable.ic_check_edit_default);
        }
        binding.getRoot().setOnClickListener(view -> onTap(item));
    }

    private void onTap(AlbumItem item) {
        MediaItem media = item.getMedia();
        if (!item.isCamera() && media != null) {
            if (selected.contains(media)) {
                selected.remove(media);
            } else {
                boolean video = media.getType() == MediaType.VIDEO;
                int limit = video ? viewModel.getPageSize2() : viewModel.getPageIndex();
                int already = video ? viewModel.getColumnLimit() : viewModel.getSpanCount();
                if (count(media.getType()) + already >= limit) {
                    onLimit.invoke(limit);
                    return;
                }
                selected.add(media);
            }
            notifyDataSetChanged();
        }
        onAction.invoke(item);
    }

    private int count(MediaType type) {
        int n = 0;
        for (MediaItem m : selected) {
            n += m.getType() == type ? 1 : 0;
        }
        return n;
    }

    private static List<MediaItem> mediaOf(List<AlbumItem> list) {
        List<MediaItem> media = new ArrayList<>();
        for (AlbumItem a : list) {
            if (a.getMedia() != null) {
                media.add(a.getMedia());
            }
        }
        return media;
    }

    public static final class MediaHolder extends RecyclerView.ViewHolder {
        final AlbumItemBinding binding;

        MediaHolder(AlbumItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
