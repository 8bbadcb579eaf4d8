/*
 * Shows a user's sample tracks in a two-column grid, with pull-to-refresh, paged loads from
 * UserProfileSamplesViewModel, an empty-state message and a detail screen on tap. The view model
 * is resolved lazily through a chain of small Function0 classes: this fragment is the store owner,
 * and its store, creation extras and factory are read from it the first time getViewModel is
 * called. onViewCreated reads the user_id argument, sets up the list, adapter and refresh
 * callback, starts the first load and then builds the empty view. Each load result goes through
 * the callback in loadSamples into showTracks, which replaces or appends items depending on the
 * view model's current page. If the argument is missing or empty, none of this is set up.
 */
package com.garlavio.medo.pages;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActionItemBinding;
import app.binding.FragmentMedoPresetListBinding;
import app.comment.SongTrackAdapter;
import app.config.MessageView;
import app.config.SmartDeviceState;
import app.ext.ContextUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import analytics.AnalyticsTracker;
import analytics.EntranceNameProvider;

import com.garlavio.data.MedoTrackListResult;
import com.garlavio.data.SongTrack;
import com.garlavio.doriff.R;
import com.garlavio.medo.viewmodels.UserProfileSamplesViewModel;
import com.garlavio.ui.views.YYLinearLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;

import app.decor.SpacingItemDecoration;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class UserProfileSamplesFragment extends HiltFragmentBaseE {
    /**
     * Set in onCreateView; every read throws while it is still null.
     */
    public FragmentMedoPresetListBinding binding;
    /**
     * Value of the user_id argument; loadSamples does nothing while it is null.
     */
    public String song;
    /**
     * Built at the end of onViewCreated, after the first load has started; until then
     * updateEmptyState does nothing.
     */
    public MessageView emptyView;
    /**
     * Created in the constructor but resolved only on the first getValue, so no view model exists
     * before getViewModel is used.
     */
    public final Lazy viewModel$delegate;

    public UserProfileSamplesFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // NONE mode skips synchronization, so this lazy must not be first read from several
        // threads at once.
        Lazy lazy = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                new ViewModelStoreOwnerProvider(fragmentProvider)
        );
        // The store, extras and factory all come from the same owner lazy; the extras producer is
        // null, so CreationExtrasProvider always uses the owner's defaults.
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(UserProfileSamplesViewModel.class),
                new ViewModelStoreProvider(lazy),
                new CreationExtrasProvider(null, lazy),
                new ViewModelFactoryProvider(this, lazy)
        );
    }

    public final UserProfileSamplesViewModel getViewModel() {
        return (UserProfileSamplesViewModel) viewModel$delegate.getValue();
    }

    /**
     * Owner producer that returns the fragment itself, so the view model is scoped to this
     * fragment and not to its activity.
     */
    public static final class FragmentProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        public FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return fragment;
        }
    }

    /**
     * Casts the produced object to ViewModelStoreOwner; the cast fails if the producer returns
     * anything else.
     */
    public static final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
        public final Function0 provider;

        public ViewModelStoreOwnerProvider(Function0 function0) {
            super(0);
            this.provider = function0;
        }

        @Override
        public final ViewModelStoreOwner invoke() {
            return (ViewModelStoreOwner) provider.invoke();
        }
    }

    /**
     * Reads the store from the owner each time it is invoked, forcing the owner lazy on first use.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final Lazy lazy;

        public ViewModelStoreProvider(Lazy lazy) {
            super(0);
            this.lazy = lazy;
        }

        @Override
        public final ViewModelStore invoke() {
            return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
        }
    }

    /**
     * Returns the producer's extras when they are non-null; otherwise it returns the owner's
     * default extras if the owner provides them, else the empty extras.
     */
    public static final class CreationExtrasProvider extends Lambda implements Function0 {
        public final Function0 extrasProducer;
        public final Lazy lazy;

        public CreationExtrasProvider(Function0 function0, Lazy lazy) {
            super(0);
            this.extrasProducer = function0;
            this.lazy = lazy;
        }

        @Override
        public final CreationExtras invoke() {
            Function0 function0Function0 = this.extrasProducer;
            if (function0Function0 != null) {
                CreationExtras creationExtras = (CreationExtras) function0Function0.invoke();
                if (creationExtras != null) {
                    return creationExtras;
                }
            }
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.lazy.getValue());
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
            }
            return hasDefaultViewModelProviderFactory != null
                    ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras()
                    : CreationExtras.Empty.INSTANCE;
        }
    }

    /**
     * Prefers the owner's default factory and falls back to the fragment's own. Here the owner is
     * this same fragment, so both paths reach the fragment's getDefaultViewModelProviderFactory.
     */
    public static final class ViewModelFactoryProvider extends Lambda implements Function0 {
        public final Fragment fragment;
        public final Lazy lazy;

        public ViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
            super(0);
            this.fragment = fragment;
            this.lazy = lazy;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) lazy.getValue());
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
            }
            ViewModelProvider.Factory factory = hasDefaultViewModelProviderFactory != null
                    ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()
                    : null;
            return factory != null ? factory : fragment.getDefaultViewModelProviderFactory();
        }
    }

    // Accessor used by the list's refresh callback.
    public static final void refreshSamples$lambda$4(UserProfileSamplesFragment this$0, boolean reset) {
        this$0.loadSamples(reset);
    }

    // Accessor used by the load result callback.
    public static final void applyTracks$lambda$5(UserProfileSamplesFragment this$0, List tracks) {
        this$0.showTracks(tracks);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentMedoPresetListBinding fragmentMedoPresetListBindingInflate = FragmentMedoPresetListBinding.inflate(inflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(fragmentMedoPresetListBindingInflate, "inflate(...)");
        this.binding = fragmentMedoPresetListBindingInflate;
        if (fragmentMedoPresetListBindingInflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentMedoPresetListBindingInflate = null;
        }
        return fragmentMedoPresetListBindingInflate.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // A missing bundle or key leaves song null.
        this.song = arguments != null ? arguments.getString("user_id") : null;
        // With no id, the grid, adapter, refresh hook and empty view stay unset and nothing loads.
        if (TextUtils.isEmpty(this.song)) {
            return;
        }
        FragmentMedoPresetListBinding fragmentMedoPresetListBinding = this.binding;
        if (fragmentMedoPresetListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentMedoPresetListBinding = null;
        }
        YYLinearLayout root = fragmentMedoPresetListBinding.pullDown.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Hides the pull-down header that the shared list layout includes.
        ViewUtils.hide(root);
        FragmentMedoPresetListBinding fragmentMedoPresetListBinding2 = this.binding;
        if (fragmentMedoPresetListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentMedoPresetListBinding2 = null;
        }
        // Two columns per row.
        fragmentMedoPresetListBinding2.list.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        FragmentMedoPresetListBinding fragmentMedoPresetListBinding3 = this.binding;
        if (fragmentMedoPresetListBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentMedoPresetListBinding3 = null;
        }
        fragmentMedoPresetListBinding3.list.addItemDecoration(new SpacingItemDecoration());
        FragmentMedoPresetListBinding fragmentMedoPresetListBinding4 = this.binding;
        if (fragmentMedoPresetListBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentMedoPresetListBinding4 = null;
        }
        RecyclerView recyclerView = fragmentMedoPresetListBinding4.list;
        Context contextRequireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        // The adapter starts with an empty list; rows arrive later through showTracks. Tapping a
        // row opens the track detail screen and logs a PresetClick event.
        recyclerView.setAdapter(new SongTrackAdapter(contextRequireContext, new ArrayList(), new Function2() {
            @Override
            public Object invoke(Object obj, Object obj2) {
                // Generic bridge: unboxes the position and casts the track, then calls the typed
                // overload.
                invoke(((Number) obj).intValue(), (SongTrack) obj2);
                return Unit.INSTANCE;
            }

            public final void invoke(int position, SongTrack data) {
                Intrinsics.checkNotNullParameter(data, "track");
                MedoTrackDetailActivity.Companion companion = MedoTrackDetailActivity.Companion;
                Context context = UserProfileSamplesFragment.this.getContext();
                // A detached fragment ignores the tap: nothing is launched and no event is logged.
                if (context == null) {
                    return;
                }
                companion.newLauncher(context).setTrackId(data.getTrackId()).launch();
                AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                Bundle bundle = new Bundle();
                // The event records the connection type, the track id, title and category, the
                // entrance name and the device type.
                bundle.putString("connect_type", analyticsTracker.getConnectionType());
                bundle.putLong("preset_id", data.getTrackId());
                bundle.putString("preset_name", data.getTitle());
                bundle.putString("preset_type", data.getCategory());
                ContextUtilsKt.putStringSafe(bundle, "entrance_name", EntranceNameProvider.INSTANCE.getEntranceName());
                ContextUtilsKt.putStringSafe(bundle, "product_type", SmartDeviceState.INSTANCE.getDeviceType());
                Unit unit = Unit.INSTANCE;
                AnalyticsTracker.logEvent$default(analyticsTracker, "PresetClick", bundle, false, 4, null);
            }
        }));
        FragmentMedoPresetListBinding fragmentMedoPresetListBinding5 = this.binding;
        if (fragmentMedoPresetListBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentMedoPresetListBinding5 = null;
        }
        RecyclerView list = fragmentMedoPresetListBinding5.list;
        Intrinsics.checkNotNullExpressionValue(list, "list");
        // Refresh asks for a load with reset set to true; the initial load below passes false.
        ViewUtils.setupRefresh(list, new Function0() {
            @Override
            public Object invoke() {
                refresh();
                return Unit.INSTANCE;
            }

            public final void refresh() {
                UserProfileSamplesFragment.refreshSamples$lambda$4(UserProfileSamplesFragment.this, true);
            }
        });
        // The first load starts before emptyView exists, so a result handled at once does not
        // touch the empty state.
        loadSamples(false);
        FragmentMedoPresetListBinding fragmentMedoPresetListBinding6 = this.binding;
        if (fragmentMedoPresetListBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentMedoPresetListBinding6 = null;
        }
        ActionItemBinding actionItemBinding = fragmentMedoPresetListBinding6.emptyLayout;
        Intrinsics.checkNotNullExpressionValue(actionItemBinding, "emptyLayout");
        MessageView messageView = new MessageView(actionItemBinding);
        messageView.setContentRes(R.string.no_result_tips);
        this.emptyView = messageView;
    }

    /**
     * Passes the id, the reset flag and a result callback to the view model; the paging state
     * lives in the view model.
     */
    private final void loadSamples(boolean reset) {
        String str;
        UserProfileSamplesViewModel viewModel = getViewModel();
        if (this.song == null ||
                (str = this.song) == null) return;

        viewModel.loadPage(str, reset, new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke((MedoTrackListResult) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(MedoTrackListResult it) {
                Intrinsics.checkNotNullParameter(it, "it");
                MedoTrackListResult.Data data = it.getData();
                List list;
                // A missing data object or list becomes an empty list, so a failed result still
                // reaches showTracks; on page 1 that clears the grid and shows the empty message.
                if (data == null || (list = data.getList()) == null) {
                    list = CollectionsKt.emptyList();
                }
                UserProfileSamplesFragment.applyTracks$lambda$5(UserProfileSamplesFragment.this, list);
                // On failure the result's UI message is also shown as a toast; the tracks are
                // applied first in both cases.
                if (!it.isSucceed()) {
                    ToastUtils.show$default(UserProfileSamplesFragment.this, it.msgForUi(), 0, 2, null);
                }
            }
        });
    }

    /**
     * When the view model reports page 1, the adapter's items are replaced and the empty view
     * follows whether the list is empty; on any other page the tracks are appended and the empty
     * view is left as it was. For example, a first page of 0 tracks shows the empty message, while
     * a third page of 0 tracks adds nothing.
     */
    private final void showTracks(List tracks) {
        FragmentMedoPresetListBinding fragmentMedoPresetListBinding = this.binding;
        if (fragmentMedoPresetListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentMedoPresetListBinding = null;
        }
        RecyclerView.Adapter adapter = fragmentMedoPresetListBinding.list.getAdapter();
        SongTrackAdapter songTrackAdapter = adapter instanceof SongTrackAdapter ? (SongTrackAdapter) adapter : null;
        // Returns when the list has no SongTrackAdapter, as happens when onViewCreated stopped
        // early for a missing id.
        if (songTrackAdapter == null) {
            return;
        }
        if (getViewModel().getCurrentPage() == 1) {
            songTrackAdapter.replaceTracks(tracks);
            updateEmptyState(tracks.isEmpty());
        } else {
            songTrackAdapter.addTracks(tracks);
        }
    }

    /**
     * Does nothing until emptyView has been built at the end of onViewCreated.
     */
    private final void updateEmptyState(boolean isEmpty) {
        MessageView messageView = this.emptyView;
        if (messageView == null) {
            return;
        }
        if (messageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emptyViewHelper");
            messageView = null;
        }
        messageView.setVisible(isEmpty);
    }
}
