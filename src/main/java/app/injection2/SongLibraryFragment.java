/*
 * Shows a filterable, paged list of library songs, driven by three tab rows (genre, play mode,
 * sort order) whose selected positions pick the filter keys for each load. The fragment-scoped
 * view model loads the songs and publishes each result through LiveData. The observer replaces the
 * adapter's items when the result is for page one and appends them for later pages.
 * Pull-to-refresh, tab changes and scrolling to the end trigger new loads. Event-bus messages
 * about likes, deletes, edits and chord-state changes patch the adapter in place or reload the
 * first page.
 */
package app.injection2;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterTypeCheck;
import app.binding.ActionItemBinding;
import app.binding.G1LibrarySongsBinding;
import app.chord.SongLauncher;
import app.config.MessageView;
import app.ext.DimensionUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;
import app.practice.SpacingItemDecoration;
import song.adapter.SongListAdapter;

import com.garlavio.data.BaseResult;
import com.garlavio.data.G1Song;
import com.garlavio.data.G1SongsResult;
import com.garlavio.data.Page;
import com.garlavio.doriff.R;
import com.garlavio.g1.viewmodels.G1LibSongsViewModel;
import com.garlavio.ui.views.YYButton;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SongLibraryFragment extends HiltBaseFragmentF {
    /**
     * Set in onCreateView and read by almost every other method, so calls made before the view
     * exists would fail; each new view replaces it.
     */
    public G1LibrarySongsBinding binding;
    /**
     * Resolved on first getViewModel call; the owner is this fragment, so the view model lives in
     * the fragment's own store and outlives view recreation.
     */
    public final Lazy viewModel$delegate;
    /**
     * Replaced in onCreateView, so the MessageView is built against the current binding's empty
     * layout rather than a destroyed one.
     */
    public Lazy emptyStateView$delegate;

    public SongLibraryFragment() {
        // The store owner is the fragment itself; the producers below read its store, default
        // creation extras and default factory.
        final Function0<Fragment> ownerProducer = new Function0<Fragment>() {
            @Override
            public Fragment invoke() {
                return SongLibraryFragment.this;
            }
        };
        // Unsynchronized lazy, which assumes the view model is first requested on one thread.
        final Lazy<ViewModelStoreOwner> ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ViewModelStoreOwner>() {
            @Override
            public final ViewModelStoreOwner invoke() {
                return (ViewModelStoreOwner) ownerProducer.invoke();
            }
        });
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(G1LibSongsViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public final ViewModelStore invoke() {
                return ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
            }
        }, new Function0<CreationExtras>() {
            @Override
            public final CreationExtras invoke() {
                // No extras producer is given, so the owner's defaults are used.
                Function0 extrasProducer = null;
                if (extrasProducer != null) {
                    CreationExtras creationExtras = (CreationExtras) extrasProducer.invoke();
                    if (creationExtras != null) {
                        return creationExtras;
                    }
                }
                ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
                        owner instanceof HasDefaultViewModelProviderFactory
                                ? (HasDefaultViewModelProviderFactory) owner
                                : null;
                // Fragments implement this interface, so the fragment's default extras are
                // normally returned; the empty extras are only a fallback.
                if (hasDefaultViewModelProviderFactory != null) {
                    return hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
                }
                return CreationExtras.Empty.INSTANCE;
            }
        }, new Function0<ViewModelProvider.Factory>() {
            @Override
            public final ViewModelProvider.Factory invoke() {
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
                        owner instanceof HasDefaultViewModelProviderFactory
                                ? (HasDefaultViewModelProviderFactory) owner
                                : null;
                if (hasDefaultViewModelProviderFactory != null
                        && (defaultViewModelProviderFactory =
                                hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory())
                                != null) {
                    return defaultViewModelProviderFactory;
                }
                // Used only when the owner gives no default factory; the non-null check throws if
                // the fragment's own default factory is also missing.
                ViewModelProvider.Factory defaultViewModelProviderFactory2 =
                        SongLibraryFragment.this.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(
                        defaultViewModelProviderFactory2, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory2;
            }
        });
        // Reads binding when first resolved, so it must not be resolved before onCreateView sets
        // binding; onCreateView installs a fresh lazy anyway.
        this.emptyStateView$delegate = LazyKt.lazy(new Function0<MessageView>() {
            @Override
            public final MessageView invoke() {
                ActionItemBinding emptyLayout = SongLibraryFragment.this.binding.emptyLayout;
                Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
                MessageView messageView = new MessageView(emptyLayout);
                messageView.setContentRes(R.string.no_result_tips);
                return messageView;
            }
        });
    }

    /**
     * Scans the songs of the latest loaded result for a matching sheet id; returns false when
     * there is no result yet, or when its data or list is null.
     */
    private final boolean containsSheet(int sheetId) {
        G1SongsResult value =
                (G1SongsResult) getViewModel().getSongsLiveData().getValue();
        G1Song found = null;
        if (value != null) {
            G1SongsResult.Data data = value.getData();
            if (data != null) {
                List<G1Song> list = data.getList();
                if (list != null) {
                    for (G1Song it : list) {
                        if (it.getSheetId() == sheetId) {
                            found = it;
                            break;
                        }
                    }
                }
            }
        }
        return found != null;
    }

    private final MessageView getEmptyState() {
        return (MessageView) this.emptyStateView$delegate.getValue();
    }

    /**
     * Each option list holds pairs whose first value is the filter key sent to the view model. The
     * tab rows must already be filled and have a selection, which addTabs ensures. loadMore false
     * asks for the first page; true asks for the next one.
     */
    private final void loadSongs(final boolean loadMore) {
        this.getViewModel().loadSongs("LIBRARY", 
                (String) ((Pair) this.getViewModel().getGenreOptions().get(binding.songStyleTab.getSelectedTabPosition())).getFirst(), 
                (String) ((Pair) this.getViewModel().getModeOptions().get(binding.songPlayTypeTab.getSelectedTabPosition())).getFirst(), 
                (String) ((Pair) this.getViewModel().getSortOptions().get(binding.songSortByTab.getSelectedTabPosition())).getFirst(), loadMore);
    }

    /**
     * Tabs are added before their listeners, so the automatic selection of the first tab does not
     * fire a load; the initial load comes from onViewCreated instead.
     */
    private final void setupViews() {
        TabLayout tabLayout = binding.songStyleTab;
        Intrinsics.checkNotNullExpressionValue(tabLayout, "songStyleTab");
        this.addTabs(tabLayout);
        TabLayout tabLayout2 = binding.songPlayTypeTab;
        Intrinsics.checkNotNullExpressionValue(tabLayout2, "songPlayTypeTab");
        this.addTabs(tabLayout2);
        TabLayout tabLayout3 = binding.songSortByTab;
        Intrinsics.checkNotNullExpressionValue(tabLayout3, "songSortByTab");
        this.addTabs(tabLayout3);
        this.setupTabListener(binding.songStyleTab);
        this.setupTabListener(binding.songPlayTypeTab);
        this.setupTabListener(binding.songSortByTab);
        // A pull-to-refresh reloads from the first page with the current filters.
        binding.refreshView.setOnRefreshListener(() -> refreshFromSwipe(this));
        binding.list.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.list.addItemDecoration(new SpacingItemDecoration());
        RecyclerView recyclerView = binding.list;
        final Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // The adapter starts empty; the songs observer fills it through replaceItems and
        // appendItems.
        recyclerView.setAdapter(new SongListAdapter(requireContext, new ArrayList<>(),
                new Function1<G1Song, Unit>() {
                    @Override
                    public Unit invoke(G1Song song) {
                        Intrinsics.checkNotNullParameter(song, "it");
                        SongLauncher songLauncher = SongLauncher.INSTANCE;
                        Context context = SongLibraryFragment.this.getContext();
                        // A click arriving after the fragment is detached is ignored rather than
                        // launching without a context.
                        if (context == null) {
                            return Unit.INSTANCE;
                        }
                        // Opens the song with the default launch mode, tagging the source as the
                        // song library.
                        SongLauncher.launchSongDefault(songLauncher, context, song, "song_library", null, 8, null);
                        return Unit.INSTANCE;
                    }
                },
                new Function1<G1Song, Unit>() {
                    @Override
                    public Unit invoke(G1Song song) {
                        Intrinsics.checkNotNullParameter(song, "song");
                        SongLibraryFragment songLibraryFragment =
                                SongLibraryFragment.this;
                        // Requests the opposite of the song's current favorite flag; the fragment
                        // only reacts to the result by toasting its UI message on failure.
                        songLibraryFragment.getViewModel()
                                .updateFavorite(song,
                                        song.getBeFavor() ^ true,
                                        new Function1<BaseResult, Unit>() {
                                            @Override
                                            public Unit invoke(BaseResult it) {
                                                Intrinsics.checkNotNullParameter(it, "it");
                                                if (!it.isSucceed()) {
                                                    ToastUtils.showToast$default(songLibraryFragment, it.msgForUi(), 0, 2, null);
                                                }
                                                return Unit.INSTANCE;
                                            }
                                        });
                        return Unit.INSTANCE;
                    }
                },
                false, 16, null));
        RecyclerView recyclerView2 = binding.list;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "list");
        // Called when the list scrolls to its end; the next page is requested only while no
        // pull-to-refresh is running, so a page append cannot race a first-page reload.
        ViewUtils.setLoadMore(recyclerView2, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                G1LibrarySongsBinding binding2 = SongLibraryFragment.this.binding;
                if (binding2 == null) {
                    // Throws when binding was never set, so the null assignment after it is never
                    // used.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding2 = null;
                }
                if (!binding2.refreshView.isRefreshing()) {
                    SongLibraryFragment.this.loadSongs(true);
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Target of the refresh listener set in setupViews.
     */
    public static final void refreshFromSwipe(SongLibraryFragment songLibraryFragment) {
        Intrinsics.checkNotNullParameter(songLibraryFragment, "this$0");
        songLibraryFragment.loadSongs(false);
    }

    /**
     * Handles a like-change event: the pair's first value is read as an int and its second as the
     * Boolean passed to setLiked. Nothing happens if the list has no SongListAdapter.
     */
    public static final void onCreationLiked(SongLibraryFragment songLibraryFragment, Pair pair) {
        Intrinsics.checkNotNullParameter(songLibraryFragment, "this$0");
        RecyclerView.Adapter adapter = songLibraryFragment.binding.list.getAdapter();
        Object songListAdapterOrNull = null;
        if (adapter instanceof SongListAdapter) {
            songListAdapterOrNull = adapter;
        }
        SongListAdapter songListAdapter = (SongListAdapter)songListAdapterOrNull;
        if (songListAdapter != null) {
            songListAdapter.setLiked(((Number)pair.getFirst()).intValue(),
                    (Boolean)pair.getSecond());
        }
    }

    /**
     * Reloads from page one only when the changed song's sheet is in the current result, so
     * unrelated updates cause no network load.
     */
    public static final void onChordSongStateUpdated(SongLibraryFragment songLibraryFragment, G1Song song) {
        Intrinsics.checkNotNullParameter(songLibraryFragment, "this$0");
        if (songLibraryFragment.containsSheet(song.getSheetId())) {
            songLibraryFragment.loadSongs(false);
        }
    }

    /**
     * Removes the deleted sheet from the adapter directly without reloading; the empty state is
     * not refreshed here.
     */
    public static final void onCreationDeleted(SongLibraryFragment songLibraryFragment, Integer sheetId) {
        Intrinsics.checkNotNullParameter(songLibraryFragment, "this$0");
        RecyclerView.Adapter adapter = songLibraryFragment.binding.list.getAdapter();
        Object songListAdapterOrNull = null;
        if (adapter instanceof SongListAdapter) {
            songListAdapterOrNull = adapter;
        }
        SongListAdapter songListAdapter = (SongListAdapter)songListAdapterOrNull;
        if (songListAdapter != null) {
            songListAdapter.removeBySheetId(sheetId);
        }
    }

    /**
     * Same rule as the chord-state handler: an edited song triggers a first-page reload only if
     * its sheet is currently listed.
     */
    public static final void onCreationEdited(SongLibraryFragment songLibraryFragment, G1Song song) {
        Intrinsics.checkNotNullParameter(songLibraryFragment, "this$0");
        if (songLibraryFragment.containsSheet(song.getSheetId())) {
            songLibraryFragment.loadSongs(false);
        }
    }

    // Shows the empty state when the list adapter reports no items.
    private final void updateEmptyState() {
        MessageView emptyState = this.getEmptyState();
        RecyclerView.Adapter adapter = this.binding.list.getAdapter();
        // With no adapter the empty state stays hidden. This runs only after a first-page replace,
        // not after appends or removals.
        emptyState.setVisible(
                adapter != null && AdapterTypeCheck.check(adapter));
    }

    /**
     * Expects the tab's custom view to be the FrameLayout built by createTabView with the button
     * as its first child; any other layout is left unstyled.
     */
    private final void updateTabCustomView(TabLayout.Tab tab, boolean selected) {
        ViewGroup group = (ViewGroup) (tab != null ? tab.getCustomView() : null);
        View view = group != null ? group.getChildAt(0) : null;
        YYButton yYButton = view instanceof YYButton ? (YYButton)view : null;
        if (yYButton != null) {
            Context textContext = getContext();
            // When the fragment is detached each color falls back to 0.
            yYButton.setTextColor(textContext != null ? textContext.getColor(selected ? R.color.text_1 : R.color.text_4) : 0);
            // The selected tab's text is bold and the others use the default typeface.
            yYButton.setTypeface(selected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.DEFAULT);
            // Selected tabs get the button2 fill and stroke; unselected tabs make both
            // transparent, leaving only the text visible.
            Context backgroundContext = getContext();
            yYButton.setYYBackgroundNormalColor(backgroundContext != null
                    ? backgroundContext.getColor(selected ? R.color.button2 : R.color.transparent) : 0);
            Context strokeContext = getContext();
            YYButton.setYYStrokeColor$default(yYButton, strokeContext != null
                    ? strokeContext.getColor(selected ? R.color.button2 : R.color.transparent) : 0, null, 2, null);
        }
    }

    /**
     * Matches by identity with the binding's tab rows; any tab layout that is neither the genre
     * nor the play-mode row gets the sort options.
     */
    public final List getTabItems(TabLayout tabLayout) {
        Intrinsics.checkNotNullParameter(tabLayout, "tabLayout");
        G1LibrarySongsBinding binding = this.binding;
        if (Intrinsics.areEqual(tabLayout, binding.songStyleTab)) {
            return this.getViewModel().getGenreOptions();
        }
        if (Intrinsics.areEqual(tabLayout, binding.songPlayTypeTab)) {
            return this.getViewModel().getModeOptions();
        }
        return this.getViewModel().getSortOptions();
    }

    public final G1LibSongsViewModel getViewModel() {
        return (G1LibSongsViewModel)this.viewModel$delegate.getValue();
    }

    /**
     * Creates one tab per option, in list order, so tab position i maps to option i in loadSongs.
     */
    public final void addTabs(TabLayout tabLayout) {
        List tabItems = this.getTabItems(tabLayout);
        int i = 0;
        int size = tabItems.size();
        while (i < size) {
            TabLayout.Tab tab = tabLayout.newTab();
            // Only the sort row is flagged, which drops its leading margin.
            this.createTabView(tab, i, tabItems, Intrinsics.areEqual(this.binding.songSortByTab, tabLayout));
            // The first tab is styled as selected here because no listener is attached yet to
            // style it when it is selected.
            updateTabCustomView(tab, i == 0);
            tabLayout.addTab(tab);
            i++;
        }
        // Makes position 0 the selection read by the first loadSongs call; an empty option list
        // would leave no tab to select.
        tabLayout.selectTab(tabLayout.getTabAt(0));
    }

    public final void setupTabListener(TabLayout tabLayout) {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                SongLibraryFragment.this.updateTabCustomView(tab, true);
                // Any newly selected tab in any row reloads page one with the combined filters of
                // all three rows.
                SongLibraryFragment.this.loadSongs(false);
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                SongLibraryFragment.this.updateTabCustomView(tab, false);
            }

            // Reselecting the current tab does nothing, so tapping it again causes no reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Builds the tab's look: a rounded YYButton wrapped in a FrameLayout. Does nothing if the
     * fragment has no context.
     */
    public final void createTabView(TabLayout.Tab tab, int position, List list, boolean isSortTab) {
        int edgeMargin = 16;
        int verticalPadding = 4;
        int horizontalPadding = 12;
        Context context = getContext();
        if (context == null) {
            return;
        }
        YYButton yYButton = new YYButton(context);
        yYButton.setPadding(
                DimensionUtilsKt.dpToPx(horizontalPadding),
                DimensionUtilsKt.dpToPx(verticalPadding),
                DimensionUtilsKt.dpToPx(horizontalPadding),
                DimensionUtilsKt.dpToPx(verticalPadding));
        yYButton.setYYRadius(
                DimensionUtilsKt.dpToPx(14));
        yYButton.setGravity(Gravity.CENTER);
        ViewGroup.MarginLayoutParams layoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Only the outer tabs get 16dp edge margins. For three options, position 0 gets a start
        // margin (zero on the sort row) and position 2 an end margin. With a single option only
        // the start margin applies, because of the else-if.
        if (position == 0) {
            layoutParams.setMarginStart(isSortTab ? 0 : DimensionUtilsKt.dpToPx(edgeMargin));
        } else if (position == list.size() - 1) {
            layoutParams.setMarginEnd(DimensionUtilsKt.dpToPx(edgeMargin));
        }
        yYButton.setLayoutParams(layoutParams);
        // The pair's second value is the string resource id for the label, while the first is the
        // filter key.
        yYButton.setText(getString(((Number)((Pair)list.get(position)).getSecond()).intValue()));
        yYButton.setTextSize(16.0F);
        // Without a tab or context the button is built but never attached.
        if (tab != null) {
            Context frameContext = getContext();
            if (frameContext != null) {
                ViewGroup group = new FrameLayout(frameContext);
                group.addView(yYButton);
                tab.setCustomView(group);
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Not attached to the container here; the fragment manager adds the returned root.
        final G1LibrarySongsBinding g1LibrarySongsBinding = G1LibrarySongsBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(g1LibrarySongsBinding, "inflate(...)");
        this.binding = g1LibrarySongsBinding;
        this.emptyStateView$delegate = LazyKt.lazy(() -> {
            ActionItemBinding emptyLayout = SongLibraryFragment.this.binding.emptyLayout;
            Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
            MessageView messageView = new MessageView(emptyLayout);
            messageView.setContentRes(R.string.no_result_tips);
            return messageView;
        });
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        final Bundle arguments = this.getArguments();
        // With the is_fk argument the play-mode row is only hidden; its tabs are still filled, and
        // its selected position still feeds loadSongs.
        if (arguments != null && arguments.getBoolean("is_fk", false)) {
            TabLayout playTypeTab = this.binding.songPlayTypeTab;
            Intrinsics.checkNotNullExpressionValue(playTypeTab, "songPlayTypeTab");
            ViewUtils.hide(playTypeTab);
        }
        Observer observer = new Observer() {
            public void onSongsResult(G1SongsResult value) {
                Integer count;
                Intrinsics.checkNotNullParameter(value, "value");
                // Stops the refresh spinner on every result; a failed result leaves the list
                // unchanged.
                SongLibraryFragment.this.binding.refreshView.setRefreshing(false);
                if (value.isSucceed()) {
                    Page page = value.getPage();
                    // A missing page or page number counts as page 1. For example, currentPage 1
                    // replaces the items and updates the empty state, while currentPage 3 appends
                    // them.
                    if (((page != null) && ((count = page.getCurrentPage()) != null) ? count.intValue() : 1) == 1) {
                        RecyclerView.Adapter adapter = SongLibraryFragment.this.binding.list.getAdapter();
                        Object songListAdapterOrNull = null;
                        if (adapter instanceof SongListAdapter) {
                            songListAdapterOrNull = adapter;
                        }
                        SongListAdapter songListAdapter = (SongListAdapter)songListAdapterOrNull;
                        if (songListAdapter != null) {
                            G1SongsResult.Data data = value.getData();
                            // Passes the view model's has-more flag along with the items, as the
                            // append path does.
                            songListAdapter.replaceItems(data != null ? data.getList() : null, SongLibraryFragment.this.getViewModel().getHasMorePage());
                        }
                        SongLibraryFragment.this.updateEmptyState();
                        return;
                    }
                    // Later pages are appended, and the empty state is not re-evaluated for them.
                    RecyclerView.Adapter adapter2 = SongLibraryFragment.this.binding.list.getAdapter();
                    Object songListAdapterOrNull2 = null;
                    if (adapter2 instanceof SongListAdapter) {
                        songListAdapterOrNull2 = adapter2;
                    }
                    SongListAdapter songListAdapter2 = (SongListAdapter)songListAdapterOrNull2;
                    if (songListAdapter2 != null) {
                        G1SongsResult.Data data2 = value.getData();
                        songListAdapter2.appendItems(data2 != null ? data2.getList() : null, SongLibraryFragment.this.getViewModel().getHasMorePage());
                    }
                }
            }

            @Override
            public void onChanged(Object value) {
                onSongsResult((G1SongsResult) value);
            }
        };
        // The songs result is observed through the view lifecycle, so it stops when the view is
        // destroyed. The event-bus observers below are tied to it too, so a recreated view does
        // not add a second set.
        this.getViewModel().getSongsLiveData().observe(this.getViewLifecycleOwner(), observer);
        // The like event's payload is cast to a Pair for onCreationLiked.
        LiveEventBus.get("g1_creation_like").observe(getViewLifecycleOwner(), pair -> onCreationLiked(this, (Pair) pair));
        // The chord-state and edit events carry a G1Song, while the delete event carries the sheet
        // id as an Integer.
        LiveEventBus.get("update_chord_song_state").observe(getViewLifecycleOwner(), song -> onChordSongStateUpdated(this, (G1Song) song));
        LiveEventBus.get("g1_creation_delete").observe(getViewLifecycleOwner(), sheetId -> onCreationDeleted(this, (Integer) sheetId));
        LiveEventBus.get("g1_creation_edit").observe(getViewLifecycleOwner(), song -> onCreationEdited(this, (G1Song) song));
        // Views and listeners are set up only after the observers are registered, and the explicit
        // first load follows them.
        this.setupViews();
        // Supplies the initial first-page load, since selecting the first tabs during setup fires
        // no listener.
        this.loadSongs(false);
    }
}
