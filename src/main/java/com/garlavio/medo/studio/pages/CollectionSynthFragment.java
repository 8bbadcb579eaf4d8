/*
 * Shows the user's collected synth tracks as a paged list filtered by category, and lets each
 * track be opened, edited, re-published or sent to a connected device. onViewCreated sets up the
 * list, its adapter and the load-more hook, then calls applyFilter. applyFilter sets the filter
 * title and asks CollectionSynthViewModel for the first page. SynthListCallback then replaces or
 * appends the adapter's rows and switches between the list and the empty state. Every reload reads
 * selectedFilter, so filter choices, load-more scrolls and track-added events all request the same
 * category key.
 */
package com.garlavio.medo.studio.pages;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TrackAdapter;
import analytics.AnalyticsTracker;
import app.device.ble2.MedoDevice;
import app.config.AppPreferences.SharedPrefsHolder;
import app.config.SmartDeviceState;
import app.config.DeviceUtils;
import app.content.action.DisconnectDialogHelper;
import app.binding.MedoColletionSynthBinding;
import app.device2.DeviceServerRegistry;
import app.dialog7.TwoButtonDialog;
import app.ext.ContextUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;
import loading.LoadingDialogs;
import app.preset.MenuDialogs;
import androidx.lifecycle.Observer;
import picker.ListPickerDialog;
import app.common.WebUrls.AssetUrls;

import com.garlavio.data.BaseResult;
import com.garlavio.data.MedoTrackListResult;
import com.garlavio.data.SongTrack;
import com.garlavio.doriff.R;
import com.garlavio.main.viewmodels.MainViewModel;
import com.garlavio.medo.pages.MedoTrackDetailActivity;
import com.garlavio.medo.studio.viewmodels.CollectionSynthViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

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
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * binding is null until onCreateView assigns it, and every read goes through a null check that
 * throws an uninitialized-property exception instead of continuing with null.
 */
public final class CollectionSynthFragment extends InjectableCollectionSynthFragment {

    /**
     * Companion has no members of its own; it exists only as this static instance.
     */
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Each filter pairs the string resource id of its label with the category key passed to
     * getSynthList. The order matters: the picker lists labels in this order, and index 0 is the
     * default.
     */
    public static final List<Pair<Integer, String>> filterTypes = CollectionsKt.listOf(new Pair<>(Integer.valueOf(R.string.all), ""), new Pair<>(Integer.valueOf(R.string.bass), "BASS"), new Pair<>(Integer.valueOf(R.string.chord), "CHORD"), new Pair<>(Integer.valueOf(R.string.lead), "LEAD"));
    /**
     * The default filter is the first entry, the one labelled R.string.all.
     */
    public static final Pair<Integer, String> defaultFilter = filterTypes.get(0);
    /**
     * Assigned in onCreateView and never cleared in this class; any read before that assignment
     * throws through the null checks.
     */
    public MedoColletionSynthBinding binding;
    /**
     * Held on the fragment rather than the view, so when the view is recreated onViewCreated
     * re-applies the last chosen filter and reloads with it.
     */
    public Pair<Integer, String> selectedFilter = defaultFilter;
    /**
     * Scoped to this fragment's own ViewModelStore through the Owner* producers, so it lives as
     * long as the fragment does.
     */
    public final Lazy collectionViewModel$delegate;
    /**
     * Scoped to the hosting activity, so other fragments of that activity share this instance. It
     * resolves on first access, which must come after attach or requireActivity throws.
     */
    public final Lazy mainViewModel$delegate;

    // Fills the adapter with a loaded page and toggles the empty state.
    public static final class SynthListCallback extends Lambda<Unit> implements Function1<MedoTrackListResult, Unit> {
        /**
         * Holds the loadMore flag that loadSynths passed in. True means the result is a later page
         * to append; false means a first page that goes to replaceTracks.
         */
        public final boolean refresh;
        /**
         * The fragment whose binding is read when the result arrives.
         */
        public final CollectionSynthFragment fragment;

        public SynthListCallback(boolean z, CollectionSynthFragment collectionSynthFragment) {
            super(1);
            this.refresh = z;
            this.fragment = collectionSynthFragment;
        }

        @Override
        public Unit invoke(MedoTrackListResult medoTrackListResult) {
            onSynthListLoaded(medoTrackListResult);
            return Unit.INSTANCE;
        }

        public final void onSynthListLoaded(MedoTrackListResult medoTrackListResult) {
            // A null result throws here, before any view is touched.
            Intrinsics.checkNotNullParameter(medoTrackListResult, "it");
            // When the result did not succeed nothing below runs, so a failed load leaves the rows
            // and the empty state as they were.
            if (medoTrackListResult.isSucceed()) {
                boolean z = this.refresh;
                MedoColletionSynthBinding synthBinding = null;
                if (z) {
                    MedoColletionSynthBinding bindingOf = CollectionSynthFragment.bindingOf(this.fragment);
                    if (bindingOf == null) {
                        // throwUninitializedPropertyAccessException always throws, so the null
                        // assignment after it never runs; the same pattern guards every binding
                        // read in this class.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        bindingOf = null;
                    }
                    // The adapter is looked up on each call rather than held, so the callback uses
                    // whatever adapter the list has when the result arrives.
                    RecyclerView.Adapter adapter = bindingOf.list.getAdapter();
                    TrackAdapter adapter2 = adapter instanceof TrackAdapter ? (TrackAdapter) adapter : null;
                    if (adapter2 != null) {
                        MedoTrackListResult.Data data = medoTrackListResult.getData();
                        // If the data block or its list is missing, null is passed on to
                        // appendTracks.
                        adapter2.appendTracks(data != null ? data.getList() : null);
                    }
                } else {
                    MedoColletionSynthBinding bindingOf2 = CollectionSynthFragment.bindingOf(this.fragment);
                    if (bindingOf2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        bindingOf2 = null;
                    }
                    RecyclerView.Adapter adapter3 = bindingOf2.list.getAdapter();
                    TrackAdapter adapter4 = adapter3 instanceof TrackAdapter ? (TrackAdapter) adapter3 : null;
                    if (adapter4 != null) {
                        MedoTrackListResult.Data data2 = medoTrackListResult.getData();
                        // Reached for first pages (loadMore false), which includes reloads after a
                        // filter change and after a track-added event.
                        adapter4.replaceTracks(data2 != null ? data2.getList() : null);
                    }
                }
                MedoTrackListResult.Data data3 = medoTrackListResult.getData();
                List<SongTrack> tracks;
                // An empty first page shows the empty state instead of the list.
                if ((data3 == null || (tracks = data3.getList()) == null || tracks.isEmpty()) && !this.refresh) {
                    MedoColletionSynthBinding bindingOf3 = CollectionSynthFragment.bindingOf(this.fragment);
                    if (bindingOf3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        bindingOf3 = null;
                    }
                    RecyclerView list = bindingOf3.list;
                    Intrinsics.checkNotNullExpressionValue(list, "list");
                    ViewUtils.gone(list);
                    MedoColletionSynthBinding bindingOf4 = CollectionSynthFragment.bindingOf(this.fragment);
                    if (bindingOf4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        synthBinding = bindingOf4;
                    }
                    ConstraintLayout root = synthBinding.emptyState.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    ViewUtils.visible(root);
                    // Returns so the code below, which shows the list, cannot undo the empty
                    // state.
                    return;
                }
                // Reached for any non-empty first page and for every later page. For example,
                // after switching from a category with no tracks to one with tracks, this brings
                // the list back and hides the empty state.
                MedoColletionSynthBinding bindingOf5 = CollectionSynthFragment.bindingOf(this.fragment);
                if (bindingOf5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    bindingOf5 = null;
                }
                RecyclerView list2 = bindingOf5.list;
                Intrinsics.checkNotNullExpressionValue(list2, "list");
                ViewUtils.visible(list2);
                MedoColletionSynthBinding bindingOf6 = CollectionSynthFragment.bindingOf(this.fragment);
                if (bindingOf6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    synthBinding = bindingOf6;
                }
                ConstraintLayout root2 = synthBinding.emptyState.getRoot();
                Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                ViewUtils.gone(root2);
            }
        }
    }

    public CollectionSynthFragment() {
        // Both lazies are created here, but each resolves only on first getValue. With a null
        // extras producer, ActivityCreationExtras falls back to the activity's default extras.
        this.mainViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new ActivityViewModelStore(this), new ActivityCreationExtras(null, this), new ActivityViewModelFactory(this));
        FragmentOwner fragmentOwner = new FragmentOwner(this);
        // LazyThreadSafetyMode.NONE adds no locking, so this lazy must not be read from several
        // threads at once.
        Lazy<ViewModelStoreOwner> lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(fragmentOwner));
        // The store comes from the fragment itself through FragmentOwner, and the extras and
        // factory fall back to the fragment's defaults.
        this.collectionViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CollectionSynthViewModel.class), new OwnerViewModelStore(lazy), new OwnerCreationExtras(null, lazy), new OwnerViewModelFactory(this, lazy));
    }

    /**
     * This and the static methods below let the nested classes and lambdas reach the fragment's
     * members through a plain call that takes the fragment.
     */
    public static final MedoColletionSynthBinding bindingOf(CollectionSynthFragment fragment) {
        return fragment.binding;
    }

    public static final List<Pair<Integer, String>> getFilterTypes() {
        return filterTypes;
    }

    /**
     * loadMore serves two roles: it is the page flag sent to the view model and
     * SynthListCallback's append-or-replace flag.
     */
    public static final void loadSynthsOf(CollectionSynthFragment fragment, boolean loadMore) {
        fragment.loadSynths(loadMore);
    }

    public static final MainViewModel mainViewModelOf(CollectionSynthFragment fragment) {
        return fragment.getMainViewModel();
    }

    public static final CollectionSynthViewModel collectionViewModelOf(CollectionSynthFragment fragment) {
        return fragment.getCollectionViewModel();
    }

    public static final void loadTrackOf(CollectionSynthFragment fragment, SongTrack track) {
        fragment.onLoadTrack(track);
    }

    public static final void onFilterSelected(CollectionSynthFragment fragment, Pair<Integer, String> pair) {
        fragment.applyFilter(pair);
    }

    public final CollectionSynthViewModel getCollectionViewModel() {
        // The first call creates or fetches the view model from the fragment's store; later calls
        // return that same instance.
        return (CollectionSynthViewModel) this.collectionViewModel$delegate.getValue();
    }

    private final MainViewModel getMainViewModel() {
        return (MainViewModel) this.mainViewModel$delegate.getValue();
    }

    private final void loadSynths(boolean loadMore) {
        // The filter key, for example "BASS", is read at call time, so a load-more after a filter
        // change requests the new category.
        getCollectionViewModel().getSynthList(this.selectedFilter.getSecond(), loadMore, new SynthListCallback(loadMore, this));
    }

    private final void onLoadTrack(SongTrack track) {
        // Only a device that the registry returns and that reports itself connected takes the load
        // path. A missing or disconnected device gets the disconnected dialog instead.
        MedoDevice medoDevice = DeviceServerRegistry.INSTANCE.findActiveMedoServer();
        if (medoDevice != null && medoDevice.isConnected()) {
            // The preference defaults to true, so every load is confirmed through the dialog until
            // the user opts out.
            if (!SharedPrefsHolder.INSTANCE.getPrefs().getBoolean("show_load_into_synth_dialog", true)) {
                // The loading dialog stays up until the sendToMedoData observer set in
                // onViewCreated dismisses it.
                LoadingDialogs.showLoading(this);
                getCollectionViewModel().loadToMEDO(track);
                return;
            }
            Context context2 = getContext();
            // Without a context, neither the dialog nor the load happens.
            if (context2 != null) {
                TwoButtonDialog twoButtonDialog = new TwoButtonDialog(context2);
                twoButtonDialog.setFooterText(R.string.load_this_synth_into_medo);
                twoButtonDialog.setSubtitleText(R.string.load_synth_into_medo_warn_tips);
                twoButtonDialog.setTitleText(R.string.do_not_show_again);
                twoButtonDialog.setFirstButtonText(R.string.cancel, false);
                twoButtonDialog.setSecondButtonText(R.string.confirm, true);
                twoButtonDialog.setSecondListener(new TwoButtonDialog.SecondButtonListener() {
                    @Override
                    public void onButtonClick(TwoButtonDialog dialog, boolean z3) {
                        Intrinsics.checkNotNullParameter(dialog, "dialog");
                        // The confirm dialog closes before the loading dialog appears, so the two
                        // are never shown together.
                        dialog.cancel();
                        LoadingDialogs.showLoading(CollectionSynthFragment.this);
                        CollectionSynthFragment.collectionViewModelOf(CollectionSynthFragment.this).loadToMEDO(track);
                        // When z3 is true the preference is set to false, so later loads skip this
                        // dialog and go straight to loadToMEDO.
                        if (z3) {
                            SharedPrefsHolder.INSTANCE.getPrefs().putBoolean("show_load_into_synth_dialog", false);
                        }
                    }
                });
                // Cancelling never loads, but CancelLoadListener applies the same opt-out when its
                // flag is set.
                twoButtonDialog.setFirstListener(new CancelLoadListener());
                twoButtonDialog.show();
                return;
            }
        } else {
            DisconnectDialogHelper disconnectDialogHelper = DisconnectDialogHelper.instance;
            Context context = getContext();
            if (context != null) {
                final class OpenDeviceTab extends Lambda<Unit> implements Function0<Unit> {
                    OpenDeviceTab() {
                        super(0);
                    }

                    public final void openDeviceTab() {
                        // Sets the activity-wide index LiveData to 2. setValue has to run on the
                        // main thread under LiveData's rules.
                        CollectionSynthFragment.mainViewModelOf(CollectionSynthFragment.this).getIndexLiveData().setValue(2);
                    }

                    @Override
                    public Unit invoke() {
                        openDeviceTab();
                        return Unit.INSTANCE;
                    }
                }
                // The helper receives the lambda to run from its dialog; a null context skips the
                // dialog entirely.
                disconnectDialogHelper.showDisconnectedDialog(context, new OpenDeviceTab());
                return;
            }
        }
    }

    private final void applyFilter(Pair<Integer, String> pair) {
        // Stored first, so that loadSynths below and any later load-more read the new key.
        this.selectedFilter = pair;
        MedoColletionSynthBinding bindingOf = this.binding;
        if (bindingOf == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bindingOf = null;
        }
        // The title shows the chosen filter's label, for example R.string.bass for the BASS entry.
        bindingOf.pullDown.title.setText(getString(this.selectedFilter.getFirst().intValue()));
        // This is always a first-page load, so the rows go through replaceTracks and the empty
        // check applies.
        loadSynths(false);
    }

    /**
     * Opens the picker, then reports the click to the auto-track helper.
     */
    public static final void onFilterClick(CollectionSynthFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.showFilterDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private static final void onNewSynthClick(View view) {
        // The button sits in the empty state, so it is reachable only after a first page came back
        // empty.
        DeviceUtils.openUrl(AssetUrls.Synth.INSTANCE.getSynthDownloadUrl(), true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Handles the "song_track_edit" event by passing the track to the adapter's updateTrack. A
     * null track fails checkNotNull and throws.
     */
    public static final void onTrackEdited(CollectionSynthFragment fragment, SongTrack songTrack) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        MedoColletionSynthBinding bindingOf = fragment.binding;
        TrackAdapter synthListAdapter = null;
        if (bindingOf == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bindingOf = null;
        }
        RecyclerView.Adapter adapter = bindingOf.list.getAdapter();
        if (adapter instanceof TrackAdapter) {
            synthListAdapter = (TrackAdapter) adapter;
        }
        if (synthListAdapter != null) {
            Intrinsics.checkNotNull(songTrack);
            synthListAdapter.updateTrack(songTrack);
        }
    }

    /**
     * Same handling as onTrackEdited, but bound to the "song_track_edit_info" event.
     */
    public static final void onTrackInfoEdited(CollectionSynthFragment fragment, SongTrack songTrack) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        MedoColletionSynthBinding bindingOf = fragment.binding;
        TrackAdapter synthListAdapter = null;
        if (bindingOf == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bindingOf = null;
        }
        RecyclerView.Adapter adapter = bindingOf.list.getAdapter();
        if (adapter instanceof TrackAdapter) {
            synthListAdapter = (TrackAdapter) adapter;
        }
        if (synthListAdapter != null) {
            Intrinsics.checkNotNull(songTrack);
            synthListAdapter.updateTrack(songTrack);
        }
    }

    /**
     * The added track itself is not used. The list is reloaded from its first page under the
     * current filter.
     */
    public static final void onTrackAdded(CollectionSynthFragment fragment, SongTrack songTrack) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.loadSynths(false);
    }

    private final void showFilterDialog() {
        Context context = getContext();
        // Without a context no picker is shown and the filter stays as it was.
        if (context == null) {
            return;
        }
        // The current label is passed to the picker together with all labels in filterTypes order.
        String string = getString(this.selectedFilter.getFirst().intValue());
        Iterable<Pair<Integer, String>> iterable = filterTypes;
        // collectionSizeOrDefault returns the real size for a collection, here four, and uses 10
        // only for other iterables.
        Collection<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Pair<Integer, String> pair : iterable) {
            arrayList.add(getString(pair.getFirst().intValue()));
        }
        List<String> list = CollectionsKt.toList(arrayList);

        // Maps the picked label string back to its filter pair.
        final class FilterSelected extends Lambda<Unit> implements Function2<String, DialogInterface, Unit> {
            FilterSelected() {
                super(2);
            }

            @Override
            public Unit invoke(String str, DialogInterface dialogInterface) {
                selectFilter(str, dialogInterface);
                return Unit.INSTANCE;
            }

            public final void selectFilter(String str, DialogInterface dialogInterface) {
                Intrinsics.checkNotNullParameter(str, "type");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.cancel();
                Fragment fragment = CollectionSynthFragment.this;
                // Matching is by localized label text and the first match wins, so two filters
                // with identical label text would always resolve to the earlier one. If no label
                // matches, the filter does not change.
                Iterator<Pair<Integer, String>> it = CollectionSynthFragment.getFilterTypes().iterator();
                Pair<Integer, String> pair = null;
                while (it.hasNext()) {
                    Pair<Integer, String> candidate = it.next();
                    if (Intrinsics.areEqual(fragment.getString(candidate.getFirst().intValue()), str)) {
                        pair = candidate;
                        break;
                    }
                }
                if (pair != null) {
                    CollectionSynthFragment.onFilterSelected(CollectionSynthFragment.this, pair);
                }
            }
        }

        new ListPickerDialog(context, null, string, list, new FilterSelected()).show();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        MedoColletionSynthBinding inflate = MedoColletionSynthBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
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
        MedoColletionSynthBinding bindingOf = this.binding;
        MedoColletionSynthBinding medoColletionSynthBinding = null;
        if (bindingOf == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bindingOf = null;
        }
        // The click listeners come first, then the layout manager and adapter, so the adapter
        // exists before applyFilter's load can deliver a result.
        bindingOf.pullDown.getRoot().setOnClickListener(view1 -> onFilterClick(this, view1));
        MedoColletionSynthBinding bindingOf2 = this.binding;
        if (bindingOf2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bindingOf2 = null;
        }
        bindingOf2.emptyState.button.setOnClickListener(view1 -> onNewSynthClick(view1));
        MedoColletionSynthBinding bindingOf3 = this.binding;
        if (bindingOf3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bindingOf3 = null;
        }
        // A LinearLayoutManager built with only a context lays rows out vertically.
        bindingOf3.list.setLayoutManager(new LinearLayoutManager(requireContext()));
        MedoColletionSynthBinding bindingOf4 = this.binding;
        if (bindingOf4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bindingOf4 = null;
        }
        RecyclerView recyclerView2 = bindingOf4.list;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // The adapter starts from this empty list; rows arrive only through SynthListCallback.
        ArrayList list = new ArrayList();

        final class TrackMenuClick extends Lambda<Unit> implements Function1<SongTrack, Unit> {
            TrackMenuClick() {
                super(1);
            }

            @Override
            public Unit invoke(SongTrack songTrack) {
                showMenu(songTrack);
                return Unit.INSTANCE;
            }

            public final void showMenu(SongTrack songTrack) {
                Intrinsics.checkNotNullParameter(songTrack, "track");
                MenuDialogs menuDialogs = MenuDialogs.INSTANCE;
                FragmentActivity activity = CollectionSynthFragment.this.getActivity();
                if (activity == null) {
                    return;
                }
                String publishStatus = songTrack.getPublishStatus();
                // A track with no publish status is handed to the menu as "Private". The three
                // actions send load, edit and status changes back to this fragment.
                menuDialogs.showTrackMenu(activity, songTrack, publishStatus == null ? "Private" : publishStatus, new LoadTrackAction(CollectionSynthFragment.this), new EditTrackAction(CollectionSynthFragment.this), new PublishStatusAction(CollectionSynthFragment.this, songTrack));
            }
        }

        final class TrackClick extends Lambda<Unit> implements Function1<SongTrack, Unit> {
            TrackClick() {
                super(1);
            }

            @Override
            public Unit invoke(SongTrack songTrack) {
                openTrack(songTrack);
                return Unit.INSTANCE;
            }

            public final void openTrack(SongTrack songTrack) {
                Intrinsics.checkNotNullParameter(songTrack, "it");
                MedoTrackDetailActivity.Companion companion = MedoTrackDetailActivity.Companion;
                Context context = CollectionSynthFragment.this.getContext();
                if (context == null) {
                    return;
                }
                // The detail screen receives only the track id. The analytics event is sent after
                // the launch and is skipped along with it when the fragment has no context.
                companion.newLauncher(context).setTrackId(songTrack.getTrackId()).launch();
                AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                Bundle eventBundle = new Bundle();
                eventBundle.putString("connect_type", tracker.getConnectType());
                eventBundle.putLong("preset_id", songTrack.getTrackId());
                eventBundle.putString("preset_name", songTrack.getTitle());
                eventBundle.putString("preset_type", songTrack.getCategory());
                // These two keys go through putStringSafe; the other keys use plain Bundle puts.
                ContextUtilsKt.putStringSafe(eventBundle, "entrance_name", "collection");
                ContextUtilsKt.putStringSafe(eventBundle, "product_type", SmartDeviceState.INSTANCE.getProductType());
                // The mask 4 marks the third parameter as defaulted, so the false passed here is
                // not the value used.
                AnalyticsTracker.track$default(tracker, "PresetClick", eventBundle, false, 4, null);
            }
        }

        // The adapter must be set before applyFilter runs. SynthListCallback fills rows only when
        // the list's adapter is a TrackAdapter; with any other adapter, or none, loaded pages
        // are dropped.
        recyclerView2.setAdapter(new TrackAdapter(requireContext, list, new TrackMenuClick(), new TrackClick()));
        MedoColletionSynthBinding bindingOf5 = this.binding;
        if (bindingOf5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            medoColletionSynthBinding = bindingOf5;
        }
        RecyclerView recyclerView = medoColletionSynthBinding.list;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "list");

        final class LoadMore extends Lambda<Unit> implements Function0<Unit> {
            LoadMore() {
                super(0);
            }

            @Override
            public Unit invoke() {
                loadNextPage();
                return Unit.INSTANCE;
            }

            public final void loadNextPage() {
                CollectionSynthFragment.loadSynthsOf(CollectionSynthFragment.this, true);
            }
        }

        // Each load-more trigger asks for the next page with loadMore true, which makes
        // SynthListCallback append.
        ViewUtils.onLoadMore(recyclerView, new LoadMore());
        // Restores the title for selectedFilter and loads the first page. This runs on every view
        // creation, including after the view is recreated.
        applyFilter(this.selectedFilter);
        // These observers are tied to the view's lifecycle, so they stop when the view is
        // destroyed and are registered again on the next onViewCreated.
        LiveEventBus.<SongTrack>get("song_track_edit").observe(getViewLifecycleOwner(), track -> onTrackEdited(this, track));
        LiveEventBus.<SongTrack>get("song_track_edit_info").observe(getViewLifecycleOwner(), track -> onTrackInfoEdited(this, track));
        LiveEventBus.<SongTrack>get("song_track_add").observe(getViewLifecycleOwner(), track -> onTrackAdded(this, track));
        // Each send result dismisses the loading dialog that onLoadTrack opened. A negative second
        // value also shows a network error toast; for example, -1 shows it and 0 does not.
        getCollectionViewModel().getSendToMedoData().observe(getViewLifecycleOwner(), new Observer() {
            public void onSendResult(Pair value) {
                Intrinsics.checkNotNullParameter(value, "value");
                LoadingDialogs.dismissLoading(CollectionSynthFragment.this);
                if (((Number) value.getSecond()).intValue() < 0) {
                    ToastUtils.showToast(CollectionSynthFragment.this, R.string.net_work_error, 0, 2, null);
                }
            }

            @Override
            public void onChanged(Object obj) {
                onSendResult((Pair) obj);
            }
        });
    }

    /**
     * Cancel handler for the load-confirm dialog: it closes the dialog and, when the flag is set,
     * saves the opt-out, but never loads.
     */
    public static final class CancelLoadListener implements TwoButtonDialog.FirstButtonListener {
        @Override
        public void onButtonClick(TwoButtonDialog dialog, boolean z) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            dialog.cancel();
            if (z) {
                SharedPrefsHolder.INSTANCE.getPrefs().putBoolean("show_load_into_synth_dialog", false);
            }
        }
    }

    /**
     * Menu action that sends the chosen track through onLoadTrack, so the connection check and
     * confirm dialog apply as they do for any load.
     */
    public static final class LoadTrackAction extends Lambda<Unit> implements Function1<SongTrack, Unit> {
        public final CollectionSynthFragment fragment;

        public LoadTrackAction(CollectionSynthFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        public final void loadTrack(SongTrack it) {
            Intrinsics.checkNotNullParameter(it, "it");
            CollectionSynthFragment.loadTrackOf(this.fragment, it);
        }

        @Override
        public Unit invoke(SongTrack songTrack) {
            loadTrack(songTrack);
            return Unit.INSTANCE;
        }
    }

    public static final class EditTrackAction extends Lambda<Unit> implements Function1<SongTrack, Unit> {
        public final CollectionSynthFragment fragment;

        public EditTrackAction(CollectionSynthFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        /**
         * Opens the track editor with from type -1; a detached fragment skips it.
         */
        public final void editTrack(SongTrack it) {
            Intrinsics.checkNotNullParameter(it, "it");
            TrackEditSetActivity.Companion companion = TrackEditSetActivity.COMPANION;
            Context context = this.fragment.getContext();
            if (context == null) {
                return;
            }
            companion.builder(context).setTrack(it).setFromType(-1).start();
        }

        @Override
        public Unit invoke(SongTrack songTrack) {
            editTrack(songTrack);
            return Unit.INSTANCE;
        }
    }

    /**
     * Menu status action. Its first argument is ignored, and the track captured when the menu was
     * built is the one updated.
     */
    public static final class PublishStatusAction extends Lambda<Unit> implements Function2<SongTrack, String, Unit> {
        public final CollectionSynthFragment fragment;
        public final SongTrack track;

        public PublishStatusAction(CollectionSynthFragment fragment, SongTrack track) {
            super(2);
            this.fragment = fragment;
            this.track = track;
        }

        public final void changeStatus(SongTrack songTrack, String status) {
            Intrinsics.checkNotNullParameter(songTrack, "<anonymous parameter 0>");
            Intrinsics.checkNotNullParameter(status, "status");
            // The new status is written to the local track only in PublishStatusUpdated, once the
            // view model calls back.
            CollectionSynthFragment.collectionViewModelOf(this.fragment).updatePublishStatus(this.track.getTrackId(), status, new PublishStatusUpdated(this.track, status));
        }

        @Override
        public Unit invoke(SongTrack songTrack, String status) {
            changeStatus(songTrack, status);
            return Unit.INSTANCE;
        }
    }

    public static final class PublishStatusUpdated extends Lambda<Unit> implements Function1<BaseResult, Unit> {
        public final SongTrack track;
        public final String status;

        public PublishStatusUpdated(SongTrack track, String status) {
            super(1);
            this.track = track;
            this.status = status;
        }

        /**
         * Writes the status onto the same SongTrack object the menu was built from; the BaseResult
         * is only null-checked.
         */
        public final void applyStatus(BaseResult it) {
            Intrinsics.checkNotNullParameter(it, "it");
            SongTrack songTrack = this.track;
            // Locale.ROOT keeps the casing independent of the device language. "public" always
            // becomes "PUBLIC", even under a Turkish locale where i would otherwise map to a
            // dotted capital.
            String upperStatus = this.status.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperStatus, "toUpperCase(...)");
            songTrack.setPublishStatus(upperStatus);
        }

        @Override
        public Unit invoke(BaseResult baseResult) {
            applyStatus(baseResult);
            return Unit.INSTANCE;
        }
    }

    // Store, extras and factory of the hosting activity, for the shared MainViewModel.
    public static final class ActivityViewModelStore extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final Fragment fragment;

        public ActivityViewModelStore(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModelStore invoke() {
            // requireActivity throws when the fragment is not attached, so this store can be
            // fetched only after attach.
            ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Supplies creation extras for the activity-scoped view model.
     */
    public static final class ActivityCreationExtras extends Lambda<CreationExtras> implements Function0<CreationExtras> {
        public final Function0 extrasProducer;
        public final Fragment fragment;

        public ActivityCreationExtras(Function0 extrasProducer, Fragment fragment) {
            super(0);
            this.extrasProducer = extrasProducer;
            this.fragment = fragment;
        }

        @Override
        public final CreationExtras invoke() {
            // The producer is null for this fragment, so this always falls back to the activity's
            // default extras.
            Function0 producer = this.extrasProducer;
            if (producer != null) {
                CreationExtras extras = (CreationExtras) producer.invoke();
                if (extras != null) {
                    return extras;
                }
            }
            CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
            return defaultViewModelCreationExtras;
        }
    }

    /**
     * Supplies the activity's default factory, so MainViewModel is built the same way for every
     * fragment that asks for it.
     */
    public static final class ActivityViewModelFactory extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public final Fragment fragment;

        public ActivityViewModelFactory(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity()
                    .getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }

    // Store, extras and factory of the fragment itself, for CollectionSynthViewModel.
    public static final class FragmentOwner extends Lambda<Fragment> implements Function0<Fragment> {
        public final Fragment fragment;

        public FragmentOwner(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return this.fragment;
        }
    }

    /**
     * Wraps FragmentOwner so that the lazy in the constructor yields this fragment as its
     * ViewModelStoreOwner.
     */
    public static final class OwnerProducer extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
        public final Function0 ownerProducer;

        public OwnerProducer(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final ViewModelStoreOwner invoke() {
            return (ViewModelStoreOwner) this.ownerProducer.invoke();
        }
    }

    public static final class OwnerViewModelStore extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final Lazy<ViewModelStoreOwner> owner;

        public OwnerViewModelStore(Lazy<ViewModelStoreOwner> owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final ViewModelStore invoke() {
            // Resolves the owner lazy. Here the owner is the fragment, so the fragment's own store
            // is used.
            return this.owner.getValue().getViewModelStore();
        }
    }

    public static final class OwnerCreationExtras extends Lambda<CreationExtras> implements Function0<CreationExtras> {
        public final Function0 extrasProducer;
        public final Lazy<ViewModelStoreOwner> owner;

        public OwnerCreationExtras(Function0 extrasProducer, Lazy<ViewModelStoreOwner> owner) {
            super(0);
            this.extrasProducer = extrasProducer;
            this.owner = owner;
        }

        @Override
        public final CreationExtras invoke() {
            Function0 producer = this.extrasProducer;
            if (producer != null) {
                CreationExtras extras = (CreationExtras) producer.invoke();
                if (extras != null) {
                    return extras;
                }
            }
            ViewModelStoreOwner storeOwner = this.owner.getValue();
            HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
            // Falls back to CreationExtras.Empty when the owner has no default factory.
            return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
    }

    public static final class OwnerViewModelFactory extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public final Fragment fragment;
        public final Lazy<ViewModelStoreOwner> owner;

        public OwnerViewModelFactory(Fragment fragment, Lazy<ViewModelStoreOwner> owner) {
            super(0);
            this.fragment = fragment;
            this.owner = owner;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelStoreOwner storeOwner = this.owner.getValue();
            HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
            if (factoryOwner != null) {
                ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
                if (factory != null) {
                    return factory;
                }
            }
            // Falls back to the fragment's default factory when the owner supplies none.
            return this.fragment.getDefaultViewModelProviderFactory();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Delegates to the no-argument constructor; the marker argument is unused.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
