package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CloudEffectorHistoryItemBinding;

import com.garlavio.data.Effector;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The downloaded effectors, each row with its name, uploader and download count. In mode 0 a tap on a row passes its effector to onItemClick; in mode 1
 * (managing) each row shows its check mark and a tap passes the effector to onSelectToggle.
 */
public final class EffectorListAdapter extends RecyclerView.Adapter<EffectorListAdapter.ItemViewHolder> {
    public final Context context;
    public final List<Effector> items;
    public int mode;
    public final Function1 onItemClick;
    public final Function1 onSelectToggle;

    public EffectorListAdapter(Context context, List<Effector> items, int mode, Function1 whenItemClicked, Function1 whenSelectToggled) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(whenItemClicked, "whenItemClicked");
        Intrinsics.checkNotNullParameter(whenSelectToggled, "whenSelectToggled");
        this.context = context;
        this.items = items;
        this.mode = mode;
        this.onItemClick = whenItemClicked;
        this.onSelectToggle = whenSelectToggled;
    }

    public final List<Effector> getItems() {
        return items;
    }

    public final void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    public final void setEffectors(List<Effector> effectors) {
        Intrinsics.checkNotNullParameter(effectors, "effectors");
        items.clear();
        items.addAll(effectors);
        notifyDataSetChanged();
    }

    /**
     * A new download goes first, as the list is ordered by download time, latest first; an
     * effector downloaded again moves up (the history keeps one entry per cloud id).
     */
    public final void addEffector(Effector effector) {
        Intrinsics.checkNotNullParameter(effector, "effector");
        removeEffector(effector.getCloudId());
        items.add(0, effector);
        notifyItemInserted(0);
    }

    /** Removes the effectors with this cloud id. */
    public final void removeEffector(Long cloudId) {
        boolean removed = false;
        Iterator<Effector> iterator = items.iterator();
        while (iterator.hasNext()) {
            if (cloudId != null && iterator.next().getCloudId() == cloudId) {
                iterator.remove();
                removed = true;
            }
        }
        if (removed) {
            notifyDataSetChanged();
        }
    }

    public final void removeEffectors(List<Effector> effectors) {
        Intrinsics.checkNotNullParameter(effectors, "effectors");
        items.removeAll(new ArrayList<>(effectors));
        notifyDataSetChanged();
    }

    public final void updateEffector(Effector effector) {
        Intrinsics.checkNotNullParameter(effector, "effector");
        int index = items.indexOf(effector);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    public final void setAllSelected(boolean selected) {
        for (Effector effector : items) {
            effector.setSelected(selected);
        }
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        CloudEffectorHistoryItemBinding binding = CloudEffectorHistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Effector effector = items.get(position);
        holder.binding.checkView.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        holder.binding.checkView.setSelected(effector.isSelected());
        holder.binding.itemLayout.name.setText(effector.getTitle());
        holder.binding.itemLayout.userName.setText(effector.getUserNickName());
        holder.binding.itemLayout.downloadTimes.setText(String.valueOf(effector.getDownloadCount()));
        holder.itemView.setOnClickListener(view -> {
            if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            Effector clicked = items.get(holder.getBindingAdapterPosition());
            if (mode == 1) {
                onSelectToggle.invoke(clicked);
            } else {
                onItemClick.invoke(clicked);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final CloudEffectorHistoryItemBinding binding;

        public ItemViewHolder(CloudEffectorHistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
