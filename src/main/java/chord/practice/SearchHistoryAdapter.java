/*
 * Shows saved search terms in a RecyclerView and lets the host react to taps and deletions through
 * two callbacks. The adapter owns its list: setHistories replaces it wholesale, and removeHistory
 * drops one entry with a removal notification. The editMode flag, toggled by setEditMode, changes
 * every row at once: the delete icon appears, the text gets less width, and taps on the row stop
 * reaching onItemClicked. Tapping the delete icon does not remove anything by itself; it only
 * hands the entry to onDeleteClicked.
 */
package chord.practice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.SearchHistory;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.SearchHistoryItemBinding;
import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class SearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Function1<SearchHistory, Unit> onItemClicked;
    public final Function1<SearchHistory, Unit> onDeleteClicked;
    /**
     * setHistories fills this list by copying, so later changes to the caller's list do not reach
     * it.
     */
    public final List<SearchHistory> items = new ArrayList<>();
    public boolean editMode;

    public SearchHistoryAdapter(Function1<SearchHistory, Unit> whenOnItemClicked, Function1<SearchHistory, Unit> whenOnDeleteClicked) {
        this.onItemClicked = whenOnItemClicked;
        this.onDeleteClicked = whenOnDeleteClicked;
    }

    public final List<SearchHistory> getItems() {
        return this.items;
    }

    public final Function1<SearchHistory, Unit> getOnItemClicked() {
        return this.onItemClicked;
    }

    public final Function1<SearchHistory, Unit> getOnDeleteClicked() {
        return this.onDeleteClicked;
    }

    /**
     * The list is cleared first, so a null argument leaves it empty. The full refresh then rebinds
     * every row.
     */
    public final void setHistories(List<SearchHistory> list) {
        this.items.clear();
        if (list != null) {
            this.items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public final boolean isEditMode() {
        return this.editMode;
    }

    public final void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // A full refresh is needed because edit mode changes the text width and delete icon of
        // every visible row, not just one.
        notifyDataSetChanged();
    }

    public final void removeHistory(SearchHistory searchHistory) {
        // indexOf compares with equals, so only the first equal entry is removed. An entry that is
        // not in the list is ignored, and no notification is sent.
        int index = this.items.indexOf(searchHistory);
        if (index >= 0) {
            this.items.remove(index);
            notifyItemRemoved(index);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        SearchHistoryItemBinding searchHistoryItemBindingInflate = SearchHistoryItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new SearchHistoryViewHolder(searchHistoryItemBindingInflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Holders of any other type are left unbound.
        SearchHistoryViewHolder searchHistoryViewHolder = holder instanceof SearchHistoryViewHolder ? (SearchHistoryViewHolder) holder : null;
        if (searchHistoryViewHolder == null) {
            return;
        }
        SearchHistory searchHistory = this.items.get(i);
        // Max text width is the screen width minus 16dp on each side, minus another 16dp on each
        // side in edit mode, when the delete icon is shown. Example: a 1080px screen at 3 pixels
        // per dp gives 1080 - 96 = 984px, or 888px in edit mode.
        searchHistoryViewHolder.getBinding().text.setMaxWidth((ContextUtilsKt.getScreenWidth() - (DimensionUtilsKt.dpToPx(16) * 2)) - (this.editMode ? DimensionUtilsKt.dpToPx(16) * 2 : 0));
        searchHistoryViewHolder.getBinding().text.setText(searchHistory.getKey());
        // 0 and 8 are View.VISIBLE and View.GONE. GONE takes the icon out of the layout entirely
        // outside edit mode.
        searchHistoryViewHolder.getBinding().deleteIcon.setVisibility(this.editMode ? 0 : 8);
    }

    public final class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
        public final SearchHistoryItemBinding binding;

        public SearchHistoryViewHolder(SearchHistoryItemBinding searchHistoryItemBinding) {
            super(searchHistoryItemBinding.getRoot());
            this.binding = searchHistoryItemBinding;
            searchHistoryItemBinding.getRoot().setOnClickListener(view -> onItemClick(SearchHistoryAdapter.this, this, view));
            searchHistoryItemBinding.deleteIcon.setOnClickListener(view -> onDeleteClick(this, SearchHistoryAdapter.this, view));
        }

        public final SearchHistoryItemBinding getBinding() {
            return this.binding;
        }

        // Item clicks are ignored while the list is in edit mode.
        public static final void onItemClick(SearchHistoryAdapter searchHistoryAdapter, SearchHistoryViewHolder searchHistoryViewHolder, View view) {
            if (searchHistoryAdapter.isEditMode()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            int adapterPosition = searchHistoryViewHolder.getBindingAdapterPosition();
            // -1 means the row has no current position, so the tap is dropped but still tracked.
            if (adapterPosition >= 0) {
                searchHistoryAdapter.getOnItemClicked().invoke(searchHistoryAdapter.getItems().get(adapterPosition));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Only reports which entry was chosen for deletion. Removing it from the list is left to
         * the callback's owner, for example through removeHistory.
         */
        public static final void onDeleteClick(SearchHistoryViewHolder searchHistoryViewHolder, SearchHistoryAdapter searchHistoryAdapter, View view) {
            int adapterPosition = searchHistoryViewHolder.getBindingAdapterPosition();
            if (adapterPosition >= 0) {
                searchHistoryAdapter.getOnDeleteClicked().invoke(searchHistoryAdapter.getItems().get(adapterPosition));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
