package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.bigdata.TouchEventListener;
import app.binding.EffectorChainItemBinding;

import com.garlavio.data.EffectorChain;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The effect-chain strip: one row per EffectorChain, showing its name; the selected chain is
 * marked selected and an enabled one activated. A tap passes the chain to onItemClick; rows can be
 * dragged to reorder the chain, and when a drag ends onListUpdated receives the reordered list.
 */
public final class StyleAdapter extends RecyclerView.Adapter<StyleAdapter.ChainViewHolder> implements TouchEventListener {
    public static final Companion Companion = new Companion();

    public final List<EffectorChain> items;
    public final Function1 onItemClick;
    public final Function1 onListUpdated;
    /** Width of each row in pixels; 0 leaves the layout's own width. */
    public int spanCount;

    public StyleAdapter(List<EffectorChain> items, Function1 whenItemClicked, Function1 whenListUpdated) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(whenItemClicked, "whenItemClicked");
        Intrinsics.checkNotNullParameter(whenListUpdated, "whenListUpdated");
        this.items = items;
        this.onItemClick = whenItemClicked;
        this.onListUpdated = whenListUpdated;
    }

    public final void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        notifyDataSetChanged();
    }

    /** The chain was enabled or disabled: its row is redrawn. */
    public final void onChainToggled(EffectorChain effectorChain) {
        Intrinsics.checkNotNullParameter(effectorChain, "effectorChain");
        int index = items.indexOf(effectorChain);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    /** The chain became the selected one: every other chain is deselected. */
    public final void onChainActivated(EffectorChain effectorChain) {
        Intrinsics.checkNotNullParameter(effectorChain, "effectorChain");
        for (EffectorChain chain : items) {
            if (chain != effectorChain) {
                chain.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ChainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        EffectorChainItemBinding binding = EffectorChainItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new ChainViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ChainViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        EffectorChain chain = items.get(position);
        holder.binding.chainName.setText(chain.getName());
        holder.itemView.setSelected(chain.getSelected());
        holder.itemView.setActivated(chain.getEnable());
        if (spanCount > 0) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.width = spanCount;
            holder.itemView.setLayoutParams(params);
        }
        holder.itemView.setOnClickListener(view -> {
            if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            onItemClick.invoke(items.get(holder.getBindingAdapterPosition()));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public boolean onItemMove(int from, int to) {
        Collections.swap(items, from, to);
        notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onIdle() {
        onListUpdated.invoke(items);
    }

    @Override
    public void onSwipeStart() {
    }

    public static final class ChainViewHolder extends RecyclerView.ViewHolder {
        public final EffectorChainItemBinding binding;

        public ChainViewHolder(EffectorChainItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
