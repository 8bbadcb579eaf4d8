/*
 * Lists song search results in a RecyclerView driven by two activity-scoped ViewModels:
 * G1SearchViewModel supplies the keyword and G1SearchSongsViewModel runs searches and publishes
 * results. onCreateView inflates the binding and resets the empty-state lazy; onViewCreated
 * installs a SongListAdapter, then observes the keyword, like events from LiveEventBus and the
 * results, all tied to the view lifecycle. A successful result for page 1 replaces the list and
 * refreshes the empty state, while later pages are appended. Tapping a song passes it to
 * SongLauncher, tapping like toggles its favourite flag, and a retry action bound to the list
 * repeats the search.
 */
package g1.search.pages;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActionItemBinding;
import app.binding.FragmentListBinding;
import app.chord.SongLauncher;
import app.config.MessageView;
import app.ext.ViewUtils;
import app.practice.SpacingItemDecoration;

import com.garlavio.data.G1Song;
import com.garlavio.data.G1SongsResult;
import com.garlavio.data.Page;
import com.garlavio.doriff.R;
import com.garlavio.g1.search.viewmodels.G1SearchSongsViewModel;
import com.garlavio.g1.search.viewmodels.G1SearchViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.Observer;

import app.adapter.AdapterTypeCheck;
import app.adapter.ListUpdater;

import song.adapter.SongListAdapter;

public final class SearchResultsFragment extends BaseHiltFragment {
    /**
     * Set in onCreateView; every read goes through the uninitialized-property check, so use before
     * then throws.
     */
    public FragmentListBinding binding;
    /**
     * Both ViewModels come from the activity's ViewModelStore through the store providers, so they
     * outlive this fragment's view and are shared with other fragments of that activity that ask
     * for the same class.
     */
    public final Lazy searchViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(G1SearchViewModel.class), new SearchStoreProvider(this), new SearchExtrasProvider(null, this), new SearchFactoryProvider(this));
    public final Lazy songsViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(G1SearchSongsViewModel.class), new SongsStoreProvider(this), new SongsExtrasProvider(null, this), new SongsFactoryProvider(this));
    /**
     * Built on first use and reads binding, so it must not be touched before onCreateView has run.
     * onCreateView replaces it, so a recreated view gets its own.
     */
    public Lazy emptyTips$delegate = LazyKt.lazy(new EmptyTipsFactory());

    // Builds the empty-state view shown when a search has no results.
    private final class EmptyTipsFactory extends Lambda<MessageView> implements Function0<MessageView> {
        EmptyTipsFactory() {
            super(0);
        }

        @Override
        public final MessageView invoke() {
            FragmentListBinding binding = SearchResultsFragment.this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            ActionItemBinding emptyLayout = binding.emptyLayout;
            Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
            // Wraps the included emptyLayout binding; checkNotNullExpressionValue throws if that
            // include is null.
            MessageView tips = new MessageView(emptyLayout);
            // Only the title resource is set here; visibility is toggled later by
            // refreshEmptyState.
            tips.setTitleRes(R.string.no_result_tips);
            tips.setContent("");
            return tips;
        }
    }

    /**
     * Static bridges that the nested observer and action classes call to reach private members and
     * the binding.
     */
    public static final G1SearchViewModel access$getSearchViewModel(SearchResultsFragment searchResultsFragment) {
        return searchResultsFragment.getSearchViewModel();
    }

    public static final FragmentListBinding access$getBinding(SearchResultsFragment searchResultsFragment) {
        return searchResultsFragment.binding;
    }

    public static final G1SearchSongsViewModel access$getSongsViewModel(SearchResultsFragment searchResultsFragment) {
        return searchResultsFragment.getSongsViewModel();
    }

    public static final void access$refreshEmptyState(SearchResultsFragment searchResultsFragment) {
        searchResultsFragment.refreshEmptyState();
    }

    /**
     * Reading the lazy creates the ViewModel in the activity's store on first use, or returns the
     * one already there.
     */
    private final G1SearchViewModel getSearchViewModel() {
        return (G1SearchViewModel) this.searchViewModel$delegate.getValue();
    }

    private final MessageView getEmptyTips() {
        return (MessageView) this.emptyTips$delegate.getValue();
    }

    /**
     * Must run before any result arrives: the results observer only fills the list when the
     * adapter is a SongListAdapter, and this is where that adapter is set.
     */
    private final void setupRecyclerView() {
        FragmentListBinding fragmentListBinding = this.binding;
        // The intrinsic always throws, so the null assignment after it is never reached; the same
        // pattern guards every binding read below.
        if (fragmentListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentListBinding = null;
        }
        RecyclerView recyclerView = fragmentListBinding.list;
        Context requireContext = requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext));
        FragmentListBinding fragmentListBinding2 = this.binding;
        if (fragmentListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentListBinding2 = null;
        }
        fragmentListBinding2.list.addItemDecoration(new SpacingItemDecoration());
        FragmentListBinding fragmentListBinding3 = this.binding;
        if (fragmentListBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentListBinding3 = null;
        }
        RecyclerView recyclerView2 = fragmentListBinding3.list;
        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
        // The adapter starts with an empty list; the results observer fills it.
        ArrayList arrayList = new ArrayList();
        final class OpenSongAction extends Lambda<Unit> implements Function1<G1Song, Unit> {
            OpenSongAction() {
                super(1);
            }

            public final void onSongClicked(G1Song it) {
                Intrinsics.checkNotNullParameter(it, "it");
                SongLauncher songLauncher = SongLauncher.INSTANCE;
                // A null context makes the click a no-op rather than launching the song.
                Context context = SearchResultsFragment.this.getContext();
                if (context == null) {
                    return;
                }
                SongLauncher.launchSongDefault(songLauncher, context, it, "search_result", null, 8, null);
            }

            @Override
            public Unit invoke(G1Song song) {
                onSongClicked(song);
                return Unit.INSTANCE;
            }
        }
        OpenSongAction openSongAction = new OpenSongAction();
        final class LikeSongAction extends Lambda<Unit> implements Function1<G1Song, Unit> {
            LikeSongAction() {
                super(1);
            }

            public final void onLikeClicked(G1Song it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Sends the opposite of the current favourite flag: a song whose getBeFavor() is
                // true is sent as likeSong(song, false).
                SearchResultsFragment.access$getSongsViewModel(SearchResultsFragment.this).likeSong(it, !it.getBeFavor());
            }

            @Override
            public Unit invoke(G1Song song) {
                onLikeClicked(song);
                return Unit.INSTANCE;
            }
        }
        LikeSongAction likeSongAction = new LikeSongAction();
        // The two actions become the adapter's click callbacks, one opening the song and one
        // toggling its like.
        recyclerView2.setAdapter(new SongListAdapter(requireContext2, arrayList, openSongAction, likeSongAction, false, 16, null));
    }

    /**
     * Handles a like event: the null check throws on a null payload, and the pair goes on to
     * refreshItem.
     */
    public static final void onLikeChanged(SearchResultsFragment this$0, Pair<Integer, Boolean> pair) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNull(pair);
        this$0.refreshItem(pair);
    }

    private final void refreshEmptyState() {
        MessageView emptyTips = getEmptyTips();
        FragmentListBinding fragmentListBinding = this.binding;
        if (fragmentListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentListBinding = null;
        }
        RecyclerView.Adapter adapter = fragmentListBinding.list.getAdapter();
        // Reads the adapter from the list at call time; the tips show only when an adapter is set
        // and AdapterTypeCheck reports it empty, and are hidden when there is no adapter.
        emptyTips.setVisible(adapter != null && AdapterTypeCheck.isEmpty(adapter));
    }

    public final G1SearchSongsViewModel getSongsViewModel() {
        return (G1SearchSongsViewModel) this.songsViewModel$delegate.getValue();
    }

    /**
     * Updates one row in place from a like event; if the adapter is missing or not a
     * SongListAdapter the event is dropped.
     */
    public final void refreshItem(Pair<Integer, Boolean> pair) {
        SongListAdapter songListAdapter;
        FragmentListBinding fragmentListBinding = this.binding;
        if (fragmentListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentListBinding = null;
        }
        RecyclerView.Adapter adapter = fragmentListBinding.list.getAdapter();
        if (adapter instanceof SongListAdapter) {
            songListAdapter = (SongListAdapter) adapter;
        } else {
            songListAdapter = null;
        }
        if (songListAdapter != null) {
            // The pair's first value, unboxed to int, and its Boolean go straight to setLiked.
            songListAdapter.setLiked(pair.getFirst().intValue(), pair.getSecond());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentListBinding inflate = FragmentListBinding.inflate(inflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        this.emptyTips$delegate = LazyKt.lazy(new EmptyTipsFactory());
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        return inflate.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setupRecyclerView();
        // All three observers use getViewLifecycleOwner, so they detach when the view is destroyed
        // and are added again for a recreated view.
        getSearchViewModel().getKeyword().observe(getViewLifecycleOwner(), new Observer() {
            public void onKeywordChanged(String value) {
                Intrinsics.checkNotNullParameter(value, "value");
                // Empty keywords are ignored, so clearing the keyword does not search; any other
                // change searches again with false.
                if (!TextUtils.isEmpty(value)) {
                    SearchResultsFragment.access$getSongsViewModel(SearchResultsFragment.this).searchSongs(value, false);
                }
            }

            @Override
            public void onChanged(Object o) {
                onKeywordChanged((String) o);
            }
        });
        // Observed through the view lifecycle, so it stops when the view is destroyed.
        LiveEventBus.get("g1_creation_like").observe(getViewLifecycleOwner(), pair -> onLikeChanged(this, (Pair<Integer, Boolean>) pair));
        getSongsViewModel().getResults().observe(getViewLifecycleOwner(), new Observer() {
            public void onResultsChanged(G1SongsResult value) {
                G1SearchSongsViewModel songsViewModel;
                FragmentListBinding fragmentListBinding;
                G1SearchSongsViewModel songsViewModel2;
                FragmentListBinding fragmentListBinding2;
                G1SearchSongsViewModel songsViewModel3;
                Intrinsics.checkNotNullParameter(value, "value");
                // Failed results are ignored entirely, leaving the list and the empty state as
                // they were.
                if (value.isSucceed()) {
                    // Defaults to page 1 when the result has no page or the page has no current
                    // number.
                    int currentPageNumber = 1;
                    Page page = value.getPage();
                    if (page != null) {
                        Integer currentPage = page.getCurrentPage();
                        if (currentPage != null) {
                            currentPageNumber = currentPage.intValue();
                        }
                    }
                    FragmentListBinding fragmentListBinding3 = null;
                    FragmentListBinding fragmentListBinding4 = null;
                    // Example: currentPage 1 or a missing page replaces the list; currentPage 3
                    // skips this block and appends.
                    if (currentPageNumber == 1) {
                        fragmentListBinding2 = SearchResultsFragment.access$getBinding(SearchResultsFragment.this);
                        if (fragmentListBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            fragmentListBinding3 = fragmentListBinding2;
                        }
                        RecyclerView.Adapter adapter = fragmentListBinding3.list.getAdapter();
                        // Only a SongListAdapter is used as the ListUpdater; any other adapter
                        // leaves the list unchanged, but the empty state is still refreshed.
                        ListUpdater listUpdater = adapter instanceof SongListAdapter ? (SongListAdapter) adapter : null;
                        if (listUpdater != null) {
                            // A null data block passes a null list to replaceItems; getHasMorePage
                            // is read from the ViewModel at this moment, not from the result.
                            G1SongsResult.Data data = value.getData();
                            List<G1Song> list = data != null ? data.getList() : null;
                            songsViewModel3 = SearchResultsFragment.access$getSongsViewModel(SearchResultsFragment.this);
                            listUpdater.replaceItems(list, songsViewModel3.getHasMorePage());
                        }
                        // The empty state is refreshed only after page 1; appended pages never
                        // change it.
                        SearchResultsFragment.access$refreshEmptyState(SearchResultsFragment.this);
                        return;
                    }
                    fragmentListBinding = SearchResultsFragment.access$getBinding(SearchResultsFragment.this);
                    if (fragmentListBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        fragmentListBinding4 = fragmentListBinding;
                    }
                    // Same lookup for later pages; appendItems gets the page's list, which is null
                    // when the result has no data.
                    RecyclerView.Adapter adapter2 = fragmentListBinding4.list.getAdapter();
                    ListUpdater listUpdater2 = adapter2 instanceof SongListAdapter ? (SongListAdapter) adapter2 : null;
                    if (listUpdater2 != null) {
                        G1SongsResult.Data data2 = value.getData();
                        List<G1Song> list2 = data2 != null ? data2.getList() : null;
                        songsViewModel2 = SearchResultsFragment.access$getSongsViewModel(SearchResultsFragment.this);
                        listUpdater2.appendItems(list2, songsViewModel2.getHasMorePage());
                    }
                }
            }

            @Override
            public void onChanged(Object o) {
                onResultsChanged((G1SongsResult) o);
            }
        });
        // Starts a search straight away with the current keyword, using an empty string when the
        // keyword is null; unlike the keyword observer, this call does not skip empty values.
        G1SearchSongsViewModel songsViewModel = getSongsViewModel();
        String value = getSearchViewModel().getKeyword().getValue();
        if (value == null) {
            value = "";
        }
        songsViewModel.searchSongs(value, false);
        FragmentListBinding fragmentListBinding = this.binding;
        if (fragmentListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentListBinding = null;
        }
        RecyclerView list = fragmentListBinding.list;
        Intrinsics.checkNotNullExpressionValue(list, "list");
        // Built once per view; each run reads both ViewModels afresh through the static accessors.
        final class RetryAction extends Lambda<Unit> implements Function0<Unit> {
            RetryAction() {
                super(0);
            }

            /**
             * Retry re-reads the keyword at click time and passes true, where the other two search
             * calls pass false.
             */
            public final void retry() {
                G1SearchSongsViewModel songsViewModel2 = SearchResultsFragment.access$getSongsViewModel(SearchResultsFragment.this);
                G1SearchViewModel searchViewModel = SearchResultsFragment.access$getSearchViewModel(SearchResultsFragment.this);
                String value2 = searchViewModel.getKeyword().getValue();
                if (value2 == null) {
                    value2 = "";
                }
                songsViewModel2.searchSongs(value2, true);
            }

            @Override
            public Unit invoke() {
                retry();
                return Unit.INSTANCE;
            }
        }
        ViewUtils.bindRetry(list, new RetryAction());
    }
}
