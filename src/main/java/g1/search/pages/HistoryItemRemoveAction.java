/*
 * Handles the delete icon of an entry in the RecyclerView adapter. The entry is removed in place
 * from the list the ViewModel's LiveData holds, then the adapter drops the same entry, and then
 * the list, already shortened, is passed to saveHistory. Because saving comes last, the removed
 * entry is absent from the list that is saved.
 */
package g1.search.pages;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.SearchHistory;
import com.garlavio.g1.search.viewmodels.G1SearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import app.binding.SearchHistoryBinding;

import chord.practice.SearchHistoryAdapter;

public final class HistoryItemRemoveAction extends Lambda implements Function1 {
    public final SearchHistoryFragment fragment;

    public HistoryItemRemoveAction(SearchHistoryFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final void invoke(SearchHistory it) {
        Intrinsics.checkNotNullParameter(it, "it");
        List list = (List) fragment.getViewModel().getHistory().getValue();
        if (list != null) {
            // List.remove uses equals and drops only the first match; changing the held list in
            // place does not by itself notify LiveData observers.
            list.remove(it);
        }
        SearchHistoryBinding searchHistoryBinding = fragment.binding;
        if (searchHistoryBinding == null) {
            // This call always throws, so the null assignment is never reached; binding exists
            // only after onCreateView.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            searchHistoryBinding = null;
        }
        RecyclerView.Adapter adapter = searchHistoryBinding.list.getAdapter();
        // If the adapter is missing or of another type, the adapter step is skipped, but the list
        // is still saved.
        SearchHistoryAdapter searchHistoryAdapter = adapter instanceof SearchHistoryAdapter ? (SearchHistoryAdapter) adapter : null;
        if (searchHistoryAdapter != null) {
            searchHistoryAdapter.removeHistory(it);
        }
        G1SearchViewModel viewModel = fragment.getViewModel();
        List history = (List) fragment.getViewModel().getHistory().getValue();
        // With no value held yet, an empty list is saved.
        if (history == null) {
            history = new ArrayList();
        }
        viewModel.saveHistory(history);
    }

    @Override
    public Object invoke(Object o) {
        invoke((SearchHistory) o);
        return Unit.INSTANCE;
    }
}
