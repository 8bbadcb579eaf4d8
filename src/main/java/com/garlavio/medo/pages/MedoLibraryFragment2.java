/*
 * Shows preset tracks of one category in a two-column grid, narrowed by a filter chosen from a
 * drop-down list. onViewCreated wires the binding, empty-state view, adapter and load-more
 * listener, then applies the category from arguments and the starting filter, and each of these
 * starts a load. Loads go to MedoLibraryPresetModel.loadTracks. Its callback passes the returned
 * list to updateList, which replaces the adapter contents on page 1 and appends on later pages.
 * Picking a filter in the dialog maps the chosen label back to its filter pair and loads again.
 */
package com.garlavio.medo.pages;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.comment.SongTrackAdapter;

import analytics.AnalyticsTracker;

import app.binding.ActionItemBinding;
import app.binding.FragmentMedoPresetListBinding;

import com.garlavio.data.MedoTrackListResult;
import com.garlavio.data.SongTrack;
import com.garlavio.doriff.R;
import com.garlavio.medo.viewmodels.MedoLibraryPresetModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.config.MessageView;
import app.config.SmartDeviceState;

import com.garlavio.home.SpaceItemDecoration;

import picker.ListPickerDialog;

import app.ext.ContextUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Its static helpers forward from lambdas to private members.
 */
public final class MedoLibraryFragment2 extends MedoBaseFragment {
    public static final Companion Companion = new Companion(null);
    public static final int PAGE_SIZE = 8;
    /**
     * Each pair holds a string resource id for the visible label and the value sent as the filter
     * to the view model. The order sets the dialog order and the default.
     */
    public static final List FILTER_OPTIONS = CollectionsKt.listOf(new Pair(R.string.filter_popular, "POPULAR"), new Pair(R.string.filter_latest, "LATEST"), new Pair(R.string.filter_official, "TEMPLATES"));
    /**
     * The popular filter, because it is first in the list.
     */
    public static final Pair DEFAULT_FILTER = (Pair) FILTER_OPTIONS.get(0);
    /**
     * Used until onViewCreated replaces it with the "category" argument.
     */
    public String category = "DRUM";
    public final Lazy viewModelLazy;
    public FragmentMedoPresetListBinding binding;
    public MessageView emptyViewHelper;
    public Pair selectedFilter;
    /**
     * Filled in onViewCreated. It is either all of FILTER_OPTIONS or, for DRUM, the list without
     * the official entry.
     */
    public List filterList;

    public MedoLibraryFragment2() {
        // The fragment is its own ViewModel owner, so the model lives in this fragment's store
        // rather than the activity's.
        Function0 fragmentProducer = () -> this;
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
            return (ViewModelStoreOwner) fragmentProducer.invoke();
        });
        // Always null, so the extras lambda falls through to the owner's default creation extras,
        // or to empty extras if the owner has no default factory.
        Function0 extrasProducer = null;
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MedoLibraryPresetModel.class), () -> {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
            return viewModelStore;
        }, () -> {
            if (extrasProducer != null) {
                CreationExtras creationExtras = (CreationExtras) extrasProducer.invoke();
                if (creationExtras != null) {
                    return creationExtras;
                }
            }
            ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
            HasDefaultViewModelProviderFactory factory;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factory = (HasDefaultViewModelProviderFactory) owner;
            } else {
                factory = null;
            }
            if (factory != null) {
                return factory.getDefaultViewModelCreationExtras();
            }
            return CreationExtras.Empty.INSTANCE;
        }, () -> {
            // Prefers the owner's default factory. This fragment's own default factory is the
            // fallback.
            ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
            HasDefaultViewModelProviderFactory factory;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factory = (HasDefaultViewModelProviderFactory) owner;
            } else {
                factory = null;
            }
            if (factory != null) {
                ViewModelProvider.Factory defaultViewModelProviderFactory = factory.getDefaultViewModelProviderFactory();
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory;
                }
            }
            ViewModelProvider.Factory defaultViewModelProviderFactory2 = this.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory2, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory2;
        });
        // Every new instance starts on the popular filter.
        this.selectedFilter = DEFAULT_FILTER;
    }

    /**
     * Changing the category immediately reloads from the first page, because it passes false, with
     * the current filter.
     */
    private final void setCategory(String category) {
        this.category = category;
        this.loadTracks(false);
    }

    /**
     * The first call creates or fetches the model, so calling it before the fragment is attached
     * can fail.
     */
    public final MedoLibraryPresetModel getViewModel() {
        return (MedoLibraryPresetModel) this.viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentMedoPresetListBinding inflate = FragmentMedoPresetListBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        return inflate.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentMedoPresetListBinding filterBinding;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterBinding = null;
        } else {
            filterBinding = this.binding;
        }
        // Clicking the drop-down header opens the filter dialog through onFilterButtonClick.
        filterBinding.pullDown.getRoot().setOnClickListener((v) -> onFilterButtonClick(this, v));
        FragmentMedoPresetListBinding emptyBinding;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            emptyBinding = null;
        } else {
            emptyBinding = this.binding;
        }
        ActionItemBinding emptyLayout = emptyBinding.emptyLayout;
        Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
        // The empty-state view uses the no-result text. updateList shows or hides it only on
        // page-1 results.
        MessageView messageView = new MessageView(emptyLayout);
        messageView.setContentRes(R.string.no_result_tips);
        this.emptyViewHelper = messageView;
        FragmentMedoPresetListBinding listBinding;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            listBinding = null;
        } else {
            listBinding = this.binding;
        }
        RecyclerView trackList = listBinding.list;
        Context layoutContext = this.requireContext();
        trackList.setLayoutManager(new GridLayoutManager(layoutContext, 2));
        FragmentMedoPresetListBinding decorationBinding;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            decorationBinding = null;
        } else {
            decorationBinding = this.binding;
        }
        decorationBinding.list.addItemDecoration(new SpaceItemDecoration());
        FragmentMedoPresetListBinding adapterBinding;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            adapterBinding = null;
        } else {
            adapterBinding = this.binding;
        }
        RecyclerView songRecycler = adapterBinding.list;
        Context adapterContext = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(adapterContext, "requireContext(...)");
        // Receives the adapter position and the clicked track. If the fragment has no context,
        // nothing is launched and nothing is logged.
        Function2<Integer, SongTrack, Unit> onTrackClick = (index, track) -> {
            Intrinsics.checkNotNullParameter(track, "track");
            MedoTrackDetailActivity.Companion companion = MedoTrackDetailActivity.Companion;
            Context context = this.getContext();
            if (context == null) {
                return Unit.INSTANCE;
            }
            // Opens the detail screen with the track id and its position in the list.
            companion.newLauncher(context).setTrackId(track.getTrackId()).setPosition(index).launch();
            AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
            Bundle bundle = new Bundle();
            // Builds a PresetClick event with the connection type and the preset id, name and
            // category. The entrance is fixed to "library", and the product type is the current
            // device type.
            bundle.putString("connect_type", tracker.getConnectionType());
            bundle.putLong("preset_id", track.getTrackId());
            bundle.putString("preset_name", track.getTitle());
            bundle.putString("preset_type", track.getCategory());
            ContextUtilsKt.putStringSafe(bundle, "entrance_name", "library");
            ContextUtilsKt.putStringSafe(bundle, "product_type", SmartDeviceState.INSTANCE.getDeviceType());
            AnalyticsTracker.logEvent$default(tracker, "PresetClick", bundle, false, 4, null);
            return Unit.INSTANCE;
        };
        // Starts with an empty list. Results from loads fill it later through updateList.
        songRecycler.setAdapter(new SongTrackAdapter(adapterContext, new ArrayList(), onTrackClick));
        FragmentMedoPresetListBinding moreBinding;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            moreBinding = null;
        } else {
            moreBinding = this.binding;
        }
        RecyclerView pullList = moreBinding.list;
        Intrinsics.checkNotNullExpressionValue(pullList, "list");
        // Reaching the end of the list loads with reloadFromLast true, whereas category and filter
        // changes pass false.
        ViewUtils.setOnLoadMoreListener(pullList, () -> {
            reloadFromRefresh(this, true);
            return Unit.INSTANCE;
        });
        Bundle arguments = this.getArguments();
        String requestedCategory;
        // A missing bundle or a missing "category" key both fall back to DRUM.
        if (arguments == null || (requestedCategory = arguments.getString("category")) == null) {
            requestedCategory = "DRUM";
        }
        // Runs before filterList is built. loadTracks reads only category and selectedFilter, so
        // the load can start here.
        this.setCategory(requestedCategory);
        // Drum presets have no official templates filter
        List filters;
        if (Intrinsics.areEqual(this.category, "DRUM")) {
            Iterable options = (Iterable) FILTER_OPTIONS;
            Collection kept = new ArrayList();
            for (Object option : options) {
                // Compares resource ids, not labels. For DRUM this leaves [popular, latest], and
                // any other category keeps all three entries.
                if (((Number) ((Pair) option).getFirst()).intValue() != R.string.filter_official) {
                    kept.add(option);
                }
            }
            filters = CollectionsKt.toList(kept);
        } else {
            filters = FILTER_OPTIONS;
        }
        this.filterList = filters;
        // Re-applies the current filter so the header label is set, and starts a second load for
        // the new category.
        this.setSelectedFilter(this.selectedFilter);
    }

    private final void setSelectedFilter(Pair filter) {
        this.selectedFilter = filter;
        FragmentMedoPresetListBinding filterBinding;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterBinding = null;
        } else {
            filterBinding = this.binding;
        }

        // The header shows the localised label of the filter, for example the filter_latest text
        // for ("LATEST").
        filterBinding.pullDown.content.setText(this.getString(((Number) this.selectedFilter.getFirst()).intValue()));
        // Any selection reloads from page 1, including picking the filter that is already
        // selected.
        this.loadTracks(false);
    }

    private final void updateList(List tracks) {
        FragmentMedoPresetListBinding listBinding;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            listBinding = null;
        } else {
            listBinding = this.binding;
        }
        // If the adapter is not a SongTrackAdapter, the results are dropped without error.
        RecyclerView.Adapter adapter = listBinding.list.getAdapter();
        SongTrackAdapter trackAdapter;
        if (adapter instanceof SongTrackAdapter) {
            trackAdapter = (SongTrackAdapter) adapter;
        } else {
            trackAdapter = null;
        }

        if (trackAdapter != null) {
            // The current page is read from the view model when the result arrives. For example,
            // page 1 with an empty list clears the grid and shows the empty view, while page 3
            // with an empty list appends nothing and leaves the empty view as it was.
            if (this.getViewModel().getCurrentPage() == 1) {
                trackAdapter.replaceTracks(tracks);
                this.updateEmptyState(tracks.isEmpty());
            } else {
                trackAdapter.addTracks(tracks);
            }
        }
    }

    private final void updateEmptyState(boolean isEmpty) {
        MessageView helper = this.emptyViewHelper;
        // Before onViewCreated has created the helper, the call does nothing.
        if (helper != null) {
            if (helper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("emptyViewHelper");
                helper = null;
            }

            helper.setVisible(isEmpty);
        }
    }

    private final void showFilterDialog() {
        Context ctx = this.getContext();
        if (ctx != null) {
            // The currently selected label is passed to the dialog so it can mark the current
            // choice.
            String selected = this.getString((Integer) this.selectedFilter.getFirst());
            List filters = this.filterList;
            if (filters == null) {
                Intrinsics.throwUninitializedPropertyAccessException("filterList");
                filters = null;
            }

            Iterable filterIterable = (Iterable) filters;
            // Resolves each filter's resource id to text. These strings are both the options shown
            // and the keys used to map the chosen option back to a filter.
            Collection labels = new ArrayList(CollectionsKt.collectionSizeOrDefault(filterIterable, 10));
            Iterator iterator = filterIterable.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                Pair filter = (Pair) item;
                String label = this.getString(((Number) filter.getFirst()).intValue());
                labels.add(label);
            }

            List options = CollectionsKt.toList((Collection) labels);
            Function2<String, DialogInterface, Unit> onFilterPicked = (type, dialogInterface) -> {
                Intrinsics.checkNotNullParameter(type, "type");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                // The dialog is closed before the choice is handled.
                dialogInterface.cancel();
                List choices = getFilterList(this);
                if (choices == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("filterList");
                    choices = null;
                }

                Iterable choiceIterable = (Iterable) choices;
                Object found;
                Iterator choiceIterator = choiceIterable.iterator();

                while (true) {
                    if (choiceIterator.hasNext()) {
                        Object element = choiceIterator.next();
                        Pair candidate = (Pair) element;
                        // The first filter whose resolved label equals the picked text wins. If no
                        // label matches, found stays null and nothing changes.
                        if (!Intrinsics.areEqual(this.getString(((Number) candidate.getFirst()).intValue()), type)) {
                            continue;
                        }

                        found = element;
                        break;
                    }

                    found = null;
                    break;
                }

                Pair picked = (Pair) found;
                if (picked != null) {
                    selectFilter(this, picked);
                }

                return Unit.INSTANCE;
            };
            (new ListPickerDialog(ctx, null, selected, options, onFilterPicked)).show();
        }

    }

    public static final void selectFilter(final MedoLibraryFragment2 self, final Pair filter) {
        self.setSelectedFilter(filter);
    }

    public final void loadTracks(boolean reloadFromLast) {
        // A response with no data, or data with no list, counts as an empty list. A failed
        // first-page load therefore still clears the grid and shows the empty view before the
        // error toast.
        Function1<MedoTrackListResult, Unit> onResult = (response) -> {
            Intrinsics.checkNotNullParameter(response, "it");

            MedoTrackListResult.Data result = response.getData();
            List list = result != null ? result.getList() : null;
            List data = list != null ? list : CollectionsKt.emptyList();
            showTracks(this, data);
            // The list is updated before the failure message appears, so the toast never stops the
            // list from being refreshed.
            if (!response.isSucceed()) {
                ToastUtils.showToast(this, response.msgForUi(), 0, 2, null);
            }

            return Unit.INSTANCE;
        };
        // Sends the second part of the filter pair, such as "POPULAR", rather than its label.
        this.getViewModel().loadTracks(this.category, (String) this.selectedFilter.getSecond(), reloadFromLast, onResult);
    }

    public static final void showTracks(final MedoLibraryFragment2 self, final List tracks) {
        self.updateList(tracks);
    }

    public static final void reloadFromRefresh(final MedoLibraryFragment2 self, final boolean reloadFromLast) {
        self.loadTracks(reloadFromLast);
    }

    public static final List getFilterList(final MedoLibraryFragment2 self) {
        return self.filterList;
    }

    public static final void onFilterButtonClick(final MedoLibraryFragment2 self, final View view) {
        Intrinsics.checkNotNullParameter(self, "this$0");
        self.showFilterDialog();
        // Reports the click to SensorsData auto-tracking after the dialog has been requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
