/*
 * Shows song sections as a list of text rows, each showing a section name, and passes the tapped
 * section to the callback given at construction. onCreateViewHolder inflates the row,
 * onBindViewHolder forwards to bind, and bind sets the text and a click listener that goes through
 * handleItemClick to pick the section at the holder's current position in the shared items list.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.SongSection;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.SongSectionItemBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SectionAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Held by reference and never changed here; edits made by the caller show only once the
     * adapter is notified.
     */
    public final List items;
    /**
     * Receives the tapped SongSection; called only while the holder's position lies inside items.
     */
    public final Function1 onItemClick;

    /**
     * A null argument throws before any field is set.
     */
    public SectionAdapter(Context context, List list, Function1 function1) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(function1, "whenItemClicked");
        this.context = context;
        this.items = list;
        this.onItemClick = function1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public SectionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated unattached, since RecyclerView attaches the row itself; viewType is unused as
        // there is one row layout.
        SongSectionItemBinding songSectionItemBindingInflate = SongSectionItemBinding.inflate(LayoutInflater.from(this.context), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(songSectionItemBindingInflate, "inflate(...)");
        return new SectionViewHolder(songSectionItemBindingInflate);
    }

    /**
     * The binding's root view is itself the text view, so setText and the listener go straight
     * onto it; both are set on every bind because holders are reused for other sections.
     */
    public void bind(SectionViewHolder sectionViewHolder, int position) {
        Intrinsics.checkNotNullParameter(sectionViewHolder, "holder");
        sectionViewHolder.getBinding().getRoot().setText(((SongSection) this.items.get(position)).getSectionName());
        sectionViewHolder.getBinding().getRoot().setOnClickListener(view -> handleItemClick(sectionViewHolder, this, view));
    }

    public final class SectionViewHolder extends RecyclerView.ViewHolder {
        public final SongSectionItemBinding binding;

        public SectionViewHolder(SongSectionItemBinding songSectionItemBinding) {
            super(songSectionItemBinding.getRoot());
            this.binding = songSectionItemBinding;
        }

        public final SongSectionItemBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * The position is read at tap time, so a row that moved after binding still maps to its
     * current section. getBindingAdapterPosition gives -1 for a holder that is being removed, and
     * the range check then skips the callback; the click is reported to the analytics tracker
     * either way.
     */
    public static final void handleItemClick(SectionViewHolder sectionViewHolder, SectionAdapter sectionAdapter, View view) {
        Intrinsics.checkNotNullParameter(sectionViewHolder, "$holder");
        Intrinsics.checkNotNullParameter(sectionAdapter, "this$0");
        // This checks items.size() directly, which is the same value getItemCount returns.
        if (sectionViewHolder.getBindingAdapterPosition() >= 0 && sectionViewHolder.getBindingAdapterPosition() < sectionAdapter.items.size()) {
            sectionAdapter.onItemClick.invoke(sectionAdapter.items.get(sectionViewHolder.getBindingAdapterPosition()));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates SectionViewHolder.
        bind((SectionViewHolder) viewHolder, position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

}
