/*
 * Shows song collections in a RecyclerView using one of two row layouts, chosen for the whole
 * adapter, and reports taps through a callback. Every position returns the view type given at
 * construction: -1 inflates the banner layout and any other value inflates the standard item
 * layout. Both holder classes extend CollectionViewHolder, which wires the click handler and hands
 * all binding to CollectionHeaderBinder, passing 2 for banner rows and 1 for the rest. The item
 * list belongs to the caller and is edited in place by setItems and appendItems.
 */
package chord.practice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CollectionsItem2Binding;
import app.binding.CollectionsItemBinding;
import app.practice.CollectionHeaderBinder;

import com.garlavio.data.G1SongCollection;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYBlurMaskGradientView;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.ui.views.YYFrameLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class SongCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType returns this value for every position, and only -1 is treated specially in
     * onCreateViewHolder.
     */
    public final int viewType;
    public final List<G1SongCollection> items;
    public final Function1<G1SongCollection, Unit> onItemClicked;
    public final Context context;

    // Default-argument constructor: bit 8 of the mask falls back to view type 0.
    public SongCollectionAdapter(Context context, List<G1SongCollection> list, Function1<G1SongCollection, Unit> whenOnItemClicked, int viewType, int mask, DefaultConstructorMarker marker) {
        this(context, list, whenOnItemClicked, (mask & 8) != 0 ? 0 : viewType);
    }

    public SongCollectionAdapter(Context context, List<G1SongCollection> list, Function1<G1SongCollection, Unit> whenOnItemClicked, int viewType) {
        this.context = context;
        this.items = list;
        this.onItemClicked = whenOnItemClicked;
        this.viewType = viewType;
    }

    public final Context getContext() {
        return this.context;
    }

    public final List<G1SongCollection> getItems() {
        return this.items;
    }

    public final Function1<G1SongCollection, Unit> getOnItemClicked() {
        return this.onItemClicked;
    }

    /**
     * Clears the shared list before copying, so the list must be mutable. Passing the adapter's
     * own list would empty it before the copy and leave nothing.
     */
    public final void setItems(List<G1SongCollection> list) {
        this.items.clear();
        if (list != null) {
            this.items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Reports only the new tail as inserted. Example: 20 rows plus 10 new ones gives an insert of
     * 10 starting at 20. A null argument does nothing.
     */
    public final void appendItems(List<G1SongCollection> list) {
        if (list != null) {
            this.items.addAll(list);
            notifyItemRangeInserted(this.items.size() - list.size(), list.size());
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        return this.viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // -1 only arrives here when the adapter was built with that view type, because
        // getItemViewType returns the constructor value for all rows.
        if (i == -1) {
            YYConstraintLayout root = CollectionsItem2Binding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false).getRoot();
            return new CollectionBannerViewHolder(root);
        }
        YYConstraintLayout root = CollectionsItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false).getRoot();
        return new CollectionItemViewHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CollectionViewHolder viewHolder = holder instanceof CollectionViewHolder ? (CollectionViewHolder) holder : null;
        if (viewHolder != null) {
            viewHolder.bind(i);
        }
    }

    public final class CollectionBannerViewHolder extends CollectionViewHolder {
        public CollectionBannerViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class CollectionItemViewHolder extends CollectionViewHolder {
        public CollectionItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract class CollectionViewHolder extends RecyclerView.ViewHolder {
        public CollectionViewHolder(View itemView) {
            super(itemView);
            // The listener is registered once per holder and looks up the position at click time.
            // A recycled holder therefore reports the entry it currently shows.
            itemView.setOnClickListener(view -> onItemClick(this, SongCollectionAdapter.this, view));
        }

        public static final void onItemClick(CollectionViewHolder collectionViewHolder, SongCollectionAdapter songCollectionAdapter, View view) {
            int adapterPosition = collectionViewHolder.getBindingAdapterPosition();
            // Both bounds are checked: the position is -1 while the row has none, and it can point
            // past the end if the list shrank.
            if (adapterPosition >= 0 && adapterPosition < songCollectionAdapter.getItems().size()) {
                songCollectionAdapter.getOnItemClicked().invoke(songCollectionAdapter.getItems().get(adapterPosition));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public final void bind(int i) {
            // Views are found by id inside the row on each bind, so both layouts need these ids.
            // Banner holders pass 2 to the binder and standard holders pass 1.
            G1SongCollection g1SongCollection = SongCollectionAdapter.this.getItems().get(i);
            // The corner radius is the binder's default, 8dp.
            CollectionHeaderBinder.INSTANCE.bind(SongCollectionAdapter.this.getContext(), this instanceof CollectionBannerViewHolder ? 2 : 1, g1SongCollection, (TextView) itemView.findViewById(R.id.title), (YYFrameLayout) itemView.findViewById(R.id.song_info_mask_layout), (YYBlurMaskGradientView) itemView.findViewById(R.id.song_info_mask), (YYButton) itemView.findViewById(R.id.playlist), (TextView) itemView.findViewById(R.id.song_count), (TextView) itemView.findViewById(R.id.hot_rank_text), (LinearLayout) itemView.findViewById(R.id.tags_layout), app.ext.DimensionUtilsKt.dpToPx(8));
        }
    }
}
