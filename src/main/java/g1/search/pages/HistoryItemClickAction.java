/*
 * Handles a tap on an entry in the RecyclerView adapter. It stamps the entry with the current
 * time, passes the history list held by the ViewModel to saveHistory, and then passes the entry's
 * key to addToHistory. The fragment's onHistoryClick does the same for rows in the flex layout.
 */
package g1.search.pages;

import com.garlavio.data.SearchHistory;
import com.garlavio.g1.search.viewmodels.G1SearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class HistoryItemClickAction extends Lambda implements Function1 {
    public final SearchHistoryFragment fragment;

    public HistoryItemClickAction(SearchHistoryFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final void invoke(SearchHistory it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // This is set before saving, so if this object is in the held list, the saved list carries
        // the new time.
        it.setTime(System.currentTimeMillis());
        G1SearchViewModel viewModel = fragment.getViewModel();
        List<SearchHistory> mutableList = (List<SearchHistory>) fragment.getViewModel().getHistory().getValue();
        // The LiveData has no value before the first load; an empty list is saved instead.
        if (mutableList == null) {
            mutableList = new ArrayList<>();
        }
        viewModel.saveHistory(mutableList);
        fragment.getViewModel().addToHistory(it.getKey());
    }

    @Override
    public Object invoke(Object o) {
        invoke((SearchHistory) o);
        return Unit.INSTANCE;
    }
}
