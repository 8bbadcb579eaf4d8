/*
 * Shows a paged two-column grid of drum or bass style timbres. Pages load through a styles view
 * model kept in this fragment's own store, while favorite and selection actions go through a
 * second view model and a host listener. onCreateView inflates the binding; onViewCreated reads
 * the page arguments, wires refresh, load-more and the adapter, registers device listeners and
 * observes five LiveData streams before loading the first page. The connection callback keeps
 * connectedServer current, so each loaded page can tick the timbre whose file name matches the
 * style stored in that device's preset.
 */
package com.garlavio.g1.preset.pages;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterTypeCheck;

import app.callback2.HiltBaseFragment;

import app.binding.ActionItemBinding;
import app.binding.RefreshListBinding;

import com.garlavio.data.BaseResult;
import com.garlavio.data.G1TimbreRes;
import com.garlavio.data.G1TimbreResListResult;
import com.garlavio.data.Page;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.g1.data.G1DrumStyleSettings;
import com.garlavio.g1.data.G1PresetInfo;
import com.garlavio.g1.preset.viewmodels.G1DrumOrBassStyleViewModel;
import com.garlavio.g1.preset.viewmodels.G1DrumStylesViewModel;

import app.config.MessageView;

import app.ext.FormatUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.midi.DeviceTypes;

import androidx.lifecycle.Observer;

import app.device.preset.G1SessionBroadcaster;
import app.device.preset.PresetDevice;

import app.device2.DeviceServerRegistry;

import app.timbre.ToneListAdapter;

import app.transfer.DeviceListener;
import app.transfer.DeviceManager;

import app.transport.DeviceMessageSender;

public final class DrumStyleListFragment extends HiltBaseFragment implements DeviceListener {
    /**
     * Receives the timbre the user taps; while null, taps are only logged.
     */
    public OnTimbreSelectedListener listener;
    public RefreshListBinding binding;
    /**
     * Device whose preset decides which timbre is ticked. It is set in onViewCreated and on
     * connection changes, and is null when no device is found.
     */
    public PresetDevice connectedServer;

    /**
     * Scoped to this fragment rather than shared through the activity.
     */
    public final Lazy styleModel$delegate;
    /**
     * Built from its own store, extras and factory providers rather than the owner lazy used for
     * styleModel; it supplies the applying and loading-state flags and the favorite results.
     */
    public final Lazy drumBassModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(G1DrumOrBassStyleViewModel.class), new ActivityStoreProvider(this), new CreationExtrasProvider(null, this), new ActivityFactoryProvider(this));
    public final ServerStatusListener serverListener = new ServerStatusListener();
    /**
     * Created on first use, which calls requireContext and so throws if the fragment is not
     * attached; the adapter gets the click and favorite handlers that call back into this
     * fragment.
     */
    public final Lazy adapter$delegate = LazyKt.lazy(new Function0<ToneListAdapter>() {
        @Override
        public final ToneListAdapter invoke() {
            Context requireContext = DrumStyleListFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            DrumStyleListFragment fragment = DrumStyleListFragment.this;
            DrumBassClickHandler drumBassClickHandler = new DrumBassClickHandler(fragment);
            return new ToneListAdapter(requireContext, true, null, drumBassClickHandler, new DrumBassFavoriteHandler(fragment));
        }
    });
    private MessageView emptyView;
    /**
     * Remembers which binding emptyView was built from, so getEmptyView can tell when the layout
     * has been replaced.
     */
    private RefreshListBinding emptyViewBinding;
    /**
     * Builds the empty message from binding, so it must run after onCreateView has set it.
     */
    private final Function0<MessageView> emptyViewFactory = new Function0<MessageView>() {
        @Override
        public final MessageView invoke() {
            RefreshListBinding refreshListBinding = DrumStyleListFragment.this.binding;
            if (refreshListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                refreshListBinding = null;
            }
            ActionItemBinding emptyLayout = refreshListBinding.emptyLayout;
            Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
            MessageView messageView = new MessageView(emptyLayout);
            messageView.setTitleRes(R.string.no_result_tips);
            return messageView;
        }
    };
    public final Lazy emptyView$delegate = LazyKt.lazy(this.emptyViewFactory);

    /**
     * The owner lazy resolves to this fragment itself, without synchronization, and the three
     * providers read the store, extras and factory from it, so styleModel lives in this fragment's
     * ViewModelStore.
     */
    public DrumStyleListFragment() {
        Lazy owner$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(new FragmentProvider(this)));
        this.styleModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(G1DrumStylesViewModel.class), new FragmentStoreProvider(owner$delegate), new FragmentExtrasProvider(null, owner$delegate), new FragmentFactoryProvider(this, owner$delegate));
    }

    /**
     * Static accessors let DrumBassFavoriteHandler and DrumBassClickHandler reach this fragment's
     * view model and listener.
     */
    public static final G1DrumOrBassStyleViewModel drumBassModelOf(DrumStyleListFragment fragment) {
        return fragment.getDrumBassModel();
    }

    public static final OnTimbreSelectedListener listenerOf(DrumStyleListFragment fragment) {
        return fragment.listener;
    }

    private final ToneListAdapter getAdapter() {
        return (ToneListAdapter) this.adapter$delegate.getValue();
    }

    private final MessageView getEmptyView() {
        // Rebuilds the message view on the first call, since emptyView starts null, and again
        // whenever binding has been replaced after the view is recreated, so it never targets an
        // old layout's emptyLayout.
        if (this.emptyView == null || this.emptyViewBinding != this.binding) {
            this.emptyViewBinding = this.binding;
            this.emptyView = this.emptyViewFactory.invoke();
        }
        return this.emptyView;
    }

    private final void updateEmptyView() {
        MessageView emptyView = getEmptyView();
        RefreshListBinding refreshListBinding = this.binding;
        if (refreshListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            refreshListBinding = null;
        }
        RecyclerView.Adapter adapter = refreshListBinding.list.getAdapter();
        // The message shows only when the list has an adapter and AdapterTypeCheck reports it
        // empty; with no adapter set, it is hidden.
        emptyView.setVisible(adapter != null && AdapterTypeCheck.isEmpty(adapter));
    }

    public final G1DrumOrBassStyleViewModel getDrumBassModel() {
        return (G1DrumOrBassStyleViewModel) this.drumBassModel$delegate.getValue();
    }

    public final G1DrumStylesViewModel getStyleModel() {
        return (G1DrumStylesViewModel) this.styleModel$delegate.getValue();
    }

    public final void setListener(OnTimbreSelectedListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public final void showTimbre(G1TimbreRes res) {
        Intrinsics.checkNotNullParameter(res, "res");
        // This may be the first access to the adapter, which then needs an attached context.
        getAdapter().selectTone(res);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // With attachToRoot false, the fragment manager adds the returned root itself; binding
        // must be stored here because onViewCreated and the empty view read it.
        RefreshListBinding inflate = RefreshListBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        return inflate.getRoot();
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice quarolioDevice) {
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, quarolioDevice);
    }

    @Override
    public void onDestroy() {
        // Unregisters the device and session listeners that onViewCreated added.
        super.onDestroy();
        DeviceManager.INSTANCE.removeListener(this);
        G1SessionBroadcaster.Companion.getInstance().removeListener(this.serverListener);
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice quarolioDevice, boolean connected) {
        PresetDevice presetDevice;
        // Only devices that DeviceTypes.isFreeGuitar accepts are handled; a null device or any
        // other type leaves connectedServer unchanged.
        if ((quarolioDevice != null && DeviceTypes.isFreeGuitar(quarolioDevice)) != false) {
            if (connected) {
                // On connect, the device's message sender is kept only if it is a PresetDevice;
                // otherwise connectedServer is cleared.
                DeviceMessageSender deviceMessageSender = DeviceManager.INSTANCE.getMessageSender(quarolioDevice);
                if (deviceMessageSender instanceof PresetDevice) {
                    presetDevice = (PresetDevice) deviceMessageSender;
                } else {
                    presetDevice = null;
                }
                this.connectedServer = presetDevice;
                return;
            }
            // On disconnect, it falls back to whichever connected server the registry still finds,
            // which may be null.
            this.connectedServer = DeviceServerRegistry.INSTANCE.findConnectedG1Server();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        G1DrumStylesViewModel styleModel = getStyleModel();
        // Missing arguments or keys fall back to "" for type and code and 0 for the pick position;
        // firstNonNull covers the case where there is no bundle at all.
        Bundle arguments = getArguments();
        String styleType = null;
        if (arguments != null) {
            styleType = arguments.getString("style_type");
        }
        if (styleType == null) {
            styleType = "";
        }
        styleModel.setGenreStyleType(styleType);
        G1DrumStylesViewModel styleModel2 = getStyleModel();
        Bundle arguments2 = getArguments();
        String styleCode = arguments2 == null ? null : arguments2.getString("style_code");
        styleModel2.setStyleCode(styleCode != null ? styleCode : "");
        G1DrumStylesViewModel styleModel3 = getStyleModel();
        Bundle arguments3 = getArguments();
        Integer pickPosition = null;
        if (arguments3 != null) {
            pickPosition = Integer.valueOf(arguments3.getInt("pick_position", 0));
        }
        styleModel3.setPageIndex(((Number) FormatUtilsKt.firstNonNull(pickPosition, 0)).intValue());
        RefreshListBinding refreshListBinding = this.binding;
        RecyclerView recyclerView = null;
        if (refreshListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            refreshListBinding = null;
        }
        // The refresh view is disabled, but its listener still reloads from the first page with
        // loadData(false), whereas load-more passes true to append.
        refreshListBinding.refreshView.setEnabled(false);
        RefreshListBinding refreshListBinding2 = this.binding;
        if (refreshListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            refreshListBinding2 = null;
        }
        refreshListBinding2.refreshView.setOnRefreshListener(() -> getStyleModel().loadData(false));
        RefreshListBinding refreshListBinding3 = this.binding;
        if (refreshListBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            refreshListBinding3 = null;
        }
        RecyclerView list = refreshListBinding3.list;
        Intrinsics.checkNotNullExpressionValue(list, "list");
        // Loads the next page when the list reaches its end.
        ViewUtils.setOnLoadMoreListener(list, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                DrumStyleListFragment.this.getStyleModel().loadData(true);
                return Unit.INSTANCE;
            }
        });
        RefreshListBinding refreshListBinding4 = this.binding;
        if (refreshListBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            refreshListBinding4 = null;
        }
        RecyclerView recyclerView2 = refreshListBinding4.list;
        Context context = getContext();
        // Without a context the method stops here, before the layout manager, adapter, listeners,
        // observers and first load are set up.
        if (context == null) {
            return;
        }
        // The grid has two columns per row.
        recyclerView2.setLayoutManager(new GridLayoutManager(context, 2));
        RefreshListBinding refreshListBinding5 = this.binding;
        if (refreshListBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            refreshListBinding5 = null;
        }
        refreshListBinding5.list.addItemDecoration(new GridSpacingDecoration());
        RefreshListBinding refreshListBinding6 = this.binding;
        if (refreshListBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            recyclerView = refreshListBinding6.list;
        }
        recyclerView.setAdapter(getAdapter());
        // These registrations pair with the removals in onDestroy; connectedServer is seeded now
        // so the first result can be matched before any connect event arrives.
        DeviceManager.INSTANCE.addListener(this);
        G1SessionBroadcaster.Companion.getInstance().addListener(this.serverListener);
        this.connectedServer = DeviceServerRegistry.INSTANCE.findConnectedG1Server();
        getStyleModel().getResultLiveData().observe(getViewLifecycleOwner(), new Observer() {
            public void onTimbresLoaded(G1TimbreResListResult value) {
                Intrinsics.checkNotNullParameter(value, "value");
                // A failed load shows the result's message as a toast and leaves the list
                // unchanged.
                if (!value.isSucceed()) {
                    ToastUtils.showToast(DrumStyleListFragment.this, value.msgForUi(), 0, 2, null);
                    return;
                }
                PresetDevice presetDevice = DrumStyleListFragment.this.connectedServer;
                if (presetDevice != null) {
                    G1PresetInfo presetInfo = presetDevice.getPresetInfo();
                    if (presetInfo != null) {
                        // A style type of 0 reads the drum settings; any other value reads the
                        // bass settings.
                        G1DrumStyleSettings bDrumStyleSettings = DrumStyleListFragment.this.getDrumBassModel().getStyleType() == 0 ? presetInfo.getDrumStyleSettings() : presetInfo.getBDrumStyleSettings();
                        if (bDrumStyleSettings != null) {
                            G1TimbreResListResult.Data resultData = value.getData();
                            List timbres = resultData != null ? resultData.getList() : null;
                            if (timbres == null) {
                                timbres = CollectionsKt.emptyList();
                            }
                            // Only the first timbre whose file name equals the device's stored
                            // style file name is checked. For example, if the second item matches,
                            // it is marked and the loop stops before the third.
                            Iterator iterator = timbres.iterator();
                            while (iterator.hasNext()) {
                                G1TimbreRes g1TimbreRes = (G1TimbreRes) iterator.next();
                                if (Intrinsics.areEqual(g1TimbreRes.getResFileName(), bDrumStyleSettings.getDrumBassStyleFileName())) {
                                    g1TimbreRes.setChecked(true);
                                    break;
                                }
                            }
                        }
                    }
                }
                Page page = value.getPage();
                Integer currentPage;
                int pageNumber;
                // A missing page or current page counts as page 1.
                if (page != null && (currentPage = page.getCurrentPage()) != null) {
                    pageNumber = currentPage.intValue();
                } else {
                    pageNumber = 1;
                }
                G1TimbreResListResult.Data data = value.getData();
                // Page 1 replaces the list, passing useLocalHistory, and refreshes the empty
                // message; later pages append, so page 3 adds its items after pages 1 and 2 and
                // leaves the message as it is.
                if (pageNumber == 1) {
                    DrumStyleListFragment.this.getAdapter().setItems(data != null ? data.getList() : null, DrumStyleListFragment.this.getStyleModel().getUseLocalHistory());
                    DrumStyleListFragment.this.updateEmptyView();
                } else {
                    DrumStyleListFragment.this.getAdapter().addTones(data != null ? data.getList() : null);
                }
            }

            @Override
            public void onChanged(Object result) {
                onTimbresLoaded((G1TimbreResListResult) result);
            }
        });
        G1DrumStylesViewModel styleModel4 = getStyleModel();
        // Seeding beFavor with the current applying value before observing means the value
        // LiveData first delivers matches it and causes no extra reload; a null value counts as
        // false.
        Boolean applying = (Boolean) getDrumBassModel().getApplying().getValue();
        styleModel4.setBeFavor(applying == null ? false : applying.booleanValue());
        getDrumBassModel().getApplying().observe(getViewLifecycleOwner(), new Observer() {
            public void onFavorChanged(boolean favor) {
                // Only a real change reloads the list from page one.
                if (favor != DrumStyleListFragment.this.getStyleModel().getBeFavor()) {
                    DrumStyleListFragment.this.getStyleModel().setBeFavor(favor);
                    DrumStyleListFragment.this.getStyleModel().loadData(false);
                }
            }

            @Override
            public void onChanged(Object favor) {
                onFavorChanged((Boolean) favor);
            }
        });
        G1DrumStylesViewModel styleModel5 = getStyleModel();
        // Seeds useLocalHistory the same way, for the same reason, with null counting as false.
        Boolean loadingState = (Boolean) getDrumBassModel().getLoadingState().getValue();
        styleModel5.setUseLocalHistory(loadingState == null ? false : loadingState.booleanValue());
        getDrumBassModel().getLoadingState().observe(getViewLifecycleOwner(), new Observer() {
            public void onLocalHistoryChanged(boolean useLocalHistory) {
                // Only a real change reloads the list from page one.
                if (useLocalHistory != DrumStyleListFragment.this.getStyleModel().getUseLocalHistory()) {
                    DrumStyleListFragment.this.getStyleModel().setUseLocalHistory(useLocalHistory);
                    DrumStyleListFragment.this.getStyleModel().loadData(false);
                }
            }

            @Override
            public void onChanged(Object useLocalHistory) {
                onLocalHistoryChanged((Boolean) useLocalHistory);
            }
        });
        getDrumBassModel().getDetailResults().observe(getViewLifecycleOwner(), new Observer() {
            // The pair holds the resource id first and the request result second; only a success
            // updates the row.
            public void onFavoriteSucceeded(Pair result) {
                Intrinsics.checkNotNullParameter(result, "value");
                if (((BaseResult) result.getSecond()).isSucceed()) {
                    // A successful detail result, which follows a favorite toggle set to true,
                    // marks the row as favorite.
                    DrumStyleListFragment.this.getAdapter().updateFavorite(((Number) result.getFirst()).intValue(), true);
                }
            }

            @Override
            public void onChanged(Object result) {
                onFavoriteSucceeded((Pair) result);
            }
        });
        getDrumBassModel().getBatchResults().observe(getViewLifecycleOwner(), new Observer() {
            public void onUnfavoriteSucceeded(Pair result) {
                Intrinsics.checkNotNullParameter(result, "value");
                if (((BaseResult) result.getSecond()).isSucceed()) {
                    // A successful batch result, which follows a toggle set to false, clears the
                    // row's favorite mark.
                    DrumStyleListFragment.this.getAdapter().updateFavorite(((Number) result.getFirst()).intValue(), false);
                }
            }

            @Override
            public void onChanged(Object result) {
                onUnfavoriteSucceeded((Pair) result);
            }
        });
        // Starts with page one once the arguments and both flags have been set on styleModel.
        getStyleModel().loadData(false);
    }

    /**
     * Implemented by the host; DrumBassClickHandler calls it with the tapped timbre after logging
     * the tap.
     */
    public interface OnTimbreSelectedListener {
        void onTimbreSelected(G1TimbreRes g1TimbreRes);
    }
}
