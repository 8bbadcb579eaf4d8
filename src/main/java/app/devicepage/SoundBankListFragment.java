/*
 * Shows the device's tones in a RecyclerView backed by ToneAdapter2, with a fast-scroll index
 * grouped by instrument and an empty-state message. Two ViewModels feed it. SoundBankListViewModel
 * is scoped to this fragment and holds the filtered tones, liked results and online mode.
 * SoundBankViewModel is scoped to the activity and holds the selected instrument filters.
 * onViewCreated wires the observers, registers with DeviceManager and EventBroadcaster, looks up
 * the FlowKey server and loads the list. Each filter change goes into filterInstruments, whose
 * result refills the adapter, sections, highlight and empty state. Tapping a tone selects it on
 * the device, and device setting events move the highlight back.
 */
package app.devicepage;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.ToneAdapter2;
import app.binding.ActionItemBinding;
import app.binding.FragmentSoundListBinding;
import app.config.MessageView;
import app.device2.DeviceServerRegistry;
import app.device3.ConnectedDevice;
import app.device3.DeviceEventAdapter;
import app.device3.EventBroadcaster;
import app.ext.FragmentUtilsKt;
import app.midi.DeviceTypes;
import app.adapter.AdapterTypeCheck;
import app.settings.BasicSoundSettings;
import app.transfer.DeviceListener;
import app.transfer.DeviceManager;

import com.garlavio.data.BaseResult;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.flowkey.configs.FKTone;
import com.garlavio.flowkey.viewmodels.SoundBankListViewModel;
import com.garlavio.flowkey.viewmodels.SoundBankViewModel;
import com.garlavio.views.IndexFastScrollView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.collections.CollectionsKt;

public final class SoundBankListFragment extends HiltSoundBankListFragment implements DeviceListener {
    /**
     * Fragment-scoped: its store comes from this fragment, so it lives and is cleared with the
     * fragment.
     */
    public final Lazy<SoundBankListViewModel> listViewModel;
    /**
     * Activity-scoped: any fragment of the same activity that asks for SoundBankViewModel gets
     * this same instance and its selected filters.
     */
    public final Lazy<SoundBankViewModel> soundBankViewModel;
    
    /**
     * Set in onCreateView. Every read below checks for null and throws an uninitialized-property
     * exception, so code that runs before the view exists fails loudly instead of doing nothing.
     */
    public FragmentSoundListBinding binding;
    /**
     * The FlowKey server found when the view is created or on a FlowKey connect event. When it is
     * null, taps still move the highlight but nothing is sent to a device.
     */
    public ConnectedDevice currentDevice;
    /**
     * Registered in onViewCreated and removed in onDestroy. Both callbacks move the highlighted
     * tone to the sound index the device reports.
     */
    public final DeviceEventAdapter deviceListener = new DeviceEventAdapter() {
        @Override
        public void onDeviceSettings(ConnectedDevice connectedDevice, BasicSoundSettings basicSoundSettings) {
            Intrinsics.checkNotNullParameter(connectedDevice, "server");
            Intrinsics.checkNotNullParameter(basicSoundSettings, "settings");
            super.onDeviceSettings(connectedDevice, basicSoundSettings);
            SoundBankListFragment.this.updateSelection(basicSoundSettings.getBasicSoundIndex());
        }

        @Override
        public void onIntValue(ConnectedDevice connectedDevice, int value) {
            Intrinsics.checkNotNullParameter(connectedDevice, "server");
            super.onIntValue(connectedDevice, value);
            // Any int value event is treated as a basic sound index and passed to updateSelection
            // unchanged.
            SoundBankListFragment.this.updateSelection(value);
        }
    };

    public SoundBankListFragment() {

        // The owner is this fragment itself. NONE mode is enough because the lazy is only read on
        // the main thread by the ViewModel lazy's lambdas.
        Function0<ViewModelStoreOwner> ownerProducer = () -> SoundBankListFragment.this;
        Lazy<ViewModelStoreOwner> ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        listViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(SoundBankListViewModel.class),
                () -> ownerLazy.getValue().getViewModelStore(),
                () -> {
                    CreationExtras extras;
                    Function0<CreationExtras> block = null;
                    if (block != null) {
                        extras = (CreationExtras) block.invoke();
                        if (extras != null) {
                            return extras;
                        }
                    }
                    // Extras come from the fragment's default creation extras when it provides
                    // them, otherwise from CreationExtras.Empty.
                    ViewModelStoreOwner vmOwner = ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory hasDefaultOwner = vmOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) vmOwner : null;
                    extras = hasDefaultOwner != null ? hasDefaultOwner.getDefaultViewModelCreationExtras() : null;
                    if (extras == null) {
                        extras = CreationExtras.Empty.INSTANCE;
                    }
                    return extras;
                },
                () -> {
                    ViewModelProvider.Factory viewModelProviderFactory;
                    ViewModelStoreOwner owner = ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory hasDefaultOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                    // Prefers the owner's own default factory. The fragment's
                    // getDefaultViewModelProviderFactory is only the fallback when the owner
                    // offers none.
                    if (hasDefaultOwner != null && (viewModelProviderFactory = hasDefaultOwner.getDefaultViewModelProviderFactory()) != null) {
                        return viewModelProviderFactory;
                    }
                    viewModelProviderFactory = SoundBankListFragment.this.getDefaultViewModelProviderFactory();
                    Intrinsics.checkNotNullExpressionValue(viewModelProviderFactory, "defaultViewModelProviderFactory");
                    return viewModelProviderFactory;
                });
        soundBankViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(SoundBankViewModel.class),
                () -> {
                    // Store, extras and factory all come from the activity, so requireActivity
                    // throws if this lazy is first read while the fragment is not attached.
                    ViewModelStore viewModelStore = SoundBankListFragment.this.requireActivity().getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                    return viewModelStore;
                },
                () -> {
                    CreationExtras extras;
                    Function0<CreationExtras> block = null;
                    CreationExtras creationExtras = block != null ? (CreationExtras) block.invoke() : null;
                    if(creationExtras != null){
                        return creationExtras;
                    }
                    extras = SoundBankListFragment.this.requireActivity().getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(extras, "requireActivity().defaultViewModelCreationExtras");
                    return extras;

                },
                () -> {
                    ViewModelProvider.Factory factory = SoundBankListFragment.this.requireActivity().getDefaultViewModelProviderFactory();
                    Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                    return factory;
                }
        );
    }
    
    /**
     * The binding the cached MessageView was built from. getEmptyTips compares it by reference to
     * spot a recreated view.
     */
    private FragmentSoundListBinding emptyTipsBinding;
    private MessageView emptyTipsView;

    /**
     * Built from the current binding and built again when the view is recreated, so it always
     * points at the shown emptyLayout.
     */
    private final MessageView getEmptyTips()
    {
        if (emptyTipsView == null || emptyTipsBinding != this.binding) {
            emptyTipsBinding = this.binding;
            emptyTipsView = new MessageView(emptyTipsBinding.emptyLayout);
            emptyTipsView.setTitleRes(R.string.no_result_tips);
        }
        return emptyTipsView;
    }
    
    private final void setupRecyclerView() {
        FragmentSoundListBinding fragmentSoundListBinding = this.binding;
        if (fragmentSoundListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentSoundListBinding = null;
        }
        // Keeps up to 30 offscreen item views ready and lets the pool hold 50 views of view type
        // 0. This trades memory for smoother scrolling through long tone lists.
        fragmentSoundListBinding.list.setItemViewCacheSize(30);
        FragmentSoundListBinding fragmentSoundListBinding2 = this.binding;
        if(fragmentSoundListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentSoundListBinding2 = null;
        }
        fragmentSoundListBinding2.list.getRecycledViewPool().setMaxRecycledViews(0, 50);
        FragmentSoundListBinding fragmentSoundListBinding3 = this.binding;
        if(fragmentSoundListBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentSoundListBinding3 = null;
        }
        RecyclerView recyclerView = fragmentSoundListBinding3.list;
        // Vertical linear layout; the fast scroller attached at the end of this method works on
        // this list.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        FragmentSoundListBinding fragmentSoundListBinding4 = this.binding;
        if(fragmentSoundListBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentSoundListBinding4 = null;
        }
        RecyclerView recyclerView2 = fragmentSoundListBinding4.list;
        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
        // The adapter starts with an empty list and is filled later by the filteredTones observer.
        // It gets three callbacks: tap to select, like toggle, and CommonToneToggler.instance to
        // add or remove the tone in the common-use store.
        recyclerView2.setAdapter(new ToneAdapter2(requireContext2, new ArrayList(), (Function1) new Function1<FKTone, Unit>() {
            @Override
            public Unit invoke(FKTone it) {
                Intrinsics.checkNotNullParameter(it, "it");
                FragmentSoundListBinding fragmentSoundListBinding = SoundBankListFragment.this.binding;
                if (fragmentSoundListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    fragmentSoundListBinding = null;
                }
                RecyclerView.Adapter adapter = fragmentSoundListBinding.list.getAdapter();
                ToneAdapter2 toneAdapter = adapter instanceof ToneAdapter2 ? (ToneAdapter2) adapter : null;
                if (toneAdapter != null) {
                    // A tap on the tone that is already current does nothing. Otherwise the
                    // highlight moves first, then the device is told to select the tone's index
                    // and sync its basic settings. Both device steps are skipped when
                    // currentDevice is null.
                    if(!Intrinsics.areEqual(toneAdapter.getCurrentTone(), it)) {
                        toneAdapter.setCurrentTone(it);
                        ConnectedDevice selectDevice = SoundBankListFragment.this.currentDevice;
                        if(selectDevice != null) {
                            selectDevice.selectBasicSound(it.getIndex());
                        }
                        ConnectedDevice syncDevice = SoundBankListFragment.this.currentDevice;
                        if(syncDevice != null) {
                            syncDevice.syncBasicSettings();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }, (Function1) new Function1<FKTone, Unit>() {
            @Override
            public Unit invoke(FKTone it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Asks the ViewModel for the opposite liked state. The adapter only shows the
                // change when selectedTones later reports success.
                SoundBankListFragment.this.getListViewModel().updateToneState(it, !it.isLiked());
                return Unit.INSTANCE;
            }
        }, CommonToneToggler.instance));
        FragmentSoundListBinding fragmentSoundListBinding5 = this.binding;
        if(fragmentSoundListBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentSoundListBinding5 = null;
        }
        IndexFastScrollView indexFastScrollView = fragmentSoundListBinding5.fastIndex;
        FragmentSoundListBinding fragmentSoundListBinding6 = this.binding;
        if(fragmentSoundListBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentSoundListBinding6 = null;
        }
        RecyclerView recyclerView3 = fragmentSoundListBinding6.list;
        Intrinsics.checkNotNullExpressionValue(recyclerView3, "list");
        // The fast scroller follows this list; its sections are filled by buildSections each time
        // the tones change.
        indexFastScrollView.attachToRecyclerView(recyclerView3);
    }

    private final void updateEmptyState() {
        MessageView emptyTips = getEmptyTips();
        FragmentSoundListBinding fragmentSoundListBinding = this.binding;
        if (fragmentSoundListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentSoundListBinding = null;
        }
        RecyclerView.Adapter adapter = fragmentSoundListBinding.list.getAdapter();
        // Shows the message only when an adapter is set and AdapterTypeCheck reports it empty.
        // With no adapter the message stays hidden.
        emptyTips.setVisible(adapter != null && AdapterTypeCheck.isEmpty(adapter));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentSoundListBinding inflated = FragmentSoundListBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }
        return inflated.getRoot();
    }

    @Override 
    public void onCurrentDeviceChanged(QuarolioDevice rtcDevice) {
        // Uses DeviceListener's default implementation; this fragment adds no handling of its own
        // for a changed current device.
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, rtcDevice);
    }

    @Override 
    public void onDestroy() {
        super.onDestroy();
        // Undoes both listener registrations made in onViewCreated.
        DeviceManager.instance.removeDeviceListener(this);
        EventBroadcaster.Companion.getInstance().removeListener(deviceListener);
    }

    @Override 
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice device, boolean isConnected) {
        // Null and non-FlowKey devices are ignored. isConnected is not read, so both connect and
        // disconnect events re-run the server lookup and reload the list.
        if (device == null || !DeviceTypes.isFlowKey(device)) {
            return;
        }
        this.currentDevice = DeviceServerRegistry.INSTANCE.findFlowkeyServer();
        loadSoundBanks();
    }

    @Override 
    public void onResume() {
        // On resumes after the first, in online mode, the shared filter selection is applied again
        // so the list matches the current filters. The first resume is skipped because
        // onViewCreated already loaded the list.
        if (getFirstResumeDone() && getListViewModel().getOnlineMode()) {
            getListViewModel().filterInstruments(getSoundBankViewModel().getSelectedItems());
        }
        super.onResume();
    }

    @Override 
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Online mode comes from the "is_favor" argument and is false when it is missing or there
        // are no arguments. It is set here, before the load at the end of this method.
        getListViewModel().setOnlineMode(getArguments() != null ? getArguments().getBoolean("is_favor", false) : false);
        // The adapter has to exist before the observers below are attached, because each callback
        // finds ToneAdapter2 through the list and does nothing without it.
        setupRecyclerView();
        getListViewModel().getFilteredTones().observe(getViewLifecycleOwner(), new Observer() {
            public void onSoundBanksChanged(List value) {
                Intrinsics.checkNotNullParameter(value, "value");
                FragmentSoundListBinding fragmentSoundListBinding = SoundBankListFragment.this.binding;
                
                if (fragmentSoundListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    fragmentSoundListBinding = null;
                }
                RecyclerView.Adapter adapter = fragmentSoundListBinding.list.getAdapter();
                ToneAdapter2 toneAdapter = adapter instanceof ToneAdapter2 ? (ToneAdapter2) adapter : null;
                if (toneAdapter != null) {
                    // Replaces the whole item list with the newly filtered tones.
                    toneAdapter.setItems(value);
                }
                FragmentSoundListBinding fragmentSoundListBinding2 = SoundBankListFragment.this.binding;
                if(fragmentSoundListBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    fragmentSoundListBinding2 = null;
                }
                // Sections are rebuilt for every new list, so filter changes update the ranges.
                SoundBankListFragment.this.buildSections(value);
                // setItems replaced the items the highlight was on, so the highlight is restored
                // from the device's last known basic settings. It is skipped if there is no device
                // or the device has no settings yet.
                ConnectedDevice device = SoundBankListFragment.this.currentDevice;
                if(device != null) {
                    BasicSoundSettings settings = device.getBasicSettings();
                    if(settings != null) {
                        SoundBankListFragment.this.updateSelection(settings.getBasicSoundIndex());
                    }
                }
                // Runs last, so the empty message reflects the adapter after setItems.
                SoundBankListFragment.this.updateEmptyState();
            }

            @Override 
            public void onChanged(Object t) {
                onSoundBanksChanged((List) t);
            }

        });
        getSoundBankViewModel().getSelectedLiveData().observe(getViewLifecycleOwner(), new Observer() {
            public void onFilterLabelsChanged(Set value) {
                Intrinsics.checkNotNullParameter(value, "value");
                // Each filter change queries the tones again. The result comes back through the
                // filteredTones observer above.
                SoundBankListFragment.this.getListViewModel().filterInstruments(value);
            }

            @Override 
            public void onChanged(Object t) {
                onFilterLabelsChanged((Set) t);
            }

        });
        getListViewModel().getSelectedTones().observe(getViewLifecycleOwner(), new Observer() {
            public void onSelectionChanged(Pair value) {
                Intrinsics.checkNotNullParameter(value, "value");
                // Only a successful like update reaches the adapter; a failed one leaves the old
                // liked state on screen.
                if (((BaseResult) value.getSecond()).isSucceed()) {
                    FragmentSoundListBinding fragmentSoundListBinding = SoundBankListFragment.this.binding;
                    if (fragmentSoundListBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        fragmentSoundListBinding = null;
                    }
                    RecyclerView.Adapter adapter = fragmentSoundListBinding.list.getAdapter();
                    ToneAdapter2 toneAdapter = adapter instanceof ToneAdapter2 ? (ToneAdapter2) adapter : null;
                    if (toneAdapter != null) {
                        toneAdapter.setLiked((FKTone) value.getFirst());
                    }
                }
            }
            
            @Override
            public void onChanged(Object pair) {
                onSelectionChanged((Pair) pair);
            }
        });
        // These bus observers use the fragment, not the view lifecycle, as owner. The static
        // handlers they call check aliveFragmentOrNull before touching the binding.
        LiveEventBus.get("fk_common_use_add").observe(this, new Observer() {
            @Override 
            public final void onChanged(Object t) {
                SoundBankListFragment.onCommonUseAdded(SoundBankListFragment.this, (FKTone) t);
            }

        });
        LiveEventBus.get("fk_common_use_remove").observe(this, new Observer() {
            @Override 
            public final void onChanged(Object t) {
                SoundBankListFragment.onCommonUseRemoved(SoundBankListFragment.this, (FKTone) t);
            }

        });
        LiveEventBus.get("fk_common_use_clear").observe(this, new Observer() {
            @Override 
            public final void onChanged(Object t) {
                // The clear event's payload is cast to FKTone but onCommonUseCleared never reads
                // it.
                SoundBankListFragment.onCommonUseCleared(SoundBankListFragment.this, (FKTone) t);
            }

        });
        // Registers only after all observers are attached, then finds the server and loads the
        // list once.
        DeviceManager.instance.addDeviceListener(this);
        EventBroadcaster.Companion.getInstance().addListener(deviceListener);
        this.currentDevice = DeviceServerRegistry.INSTANCE.findFlowkeyServer();
        loadSoundBanks();
    }

    // Groups consecutive tones of the same instrument into titled index ranges for the fast scroller
    public final void buildSections(List<FKTone> list) {
        int titleRes;
        String title;
        List<Pair> pairs = new ArrayList<>();
        // A null or empty list makes no sections, and setPairs still runs with the empty list,
        // clearing old ranges.
        if (list != null && !list.isEmpty()) {
            titleRes = CollectionsKt.first(list).getInstrumentNameRes();
            int currentIndex = 0;
            int start = 0;
            int count = list.size();
            while (currentIndex < count) {
                int instrumentRes = list.get(currentIndex).getInstrumentNameRes();
                // Only neighbouring tones are compared. Example: instrument resources A,A,B,B,B,A
                // give (A,0..1), (B,2..4) and (A,5..5), so a later run of A gets its own section.
                if (instrumentRes == titleRes) {
                    ++currentIndex;
                } else {
                    Context context = getContext();
                    // Without a context the method returns before setPairs, leaving the scroller's
                    // previous sections in place. The same happens at each of the other early
                    // returns.
                    if (context == null) {
                        return;
                    }
                    title = context.getString(titleRes);
                    if (title == null) {
                        return;
                    }
                    // Closes the finished run at the index just before the first tone of the new
                    // instrument, then starts the next run there.
                    pairs.add(new Pair(title, new Pair(start, currentIndex - 1)));
                    start = currentIndex;
                    titleRes = instrumentRes;
                }
            }
            Context context2 = getContext();
            if (context2 == null) {
                return;
            }
            title = context2.getString(titleRes);
            if (title == null) {
                return;
            }
            int lastIndex = CollectionsKt.getLastIndex(list);
            // The last run has no following instrument to close it, so it ends at the list's last
            // index.
            pairs.add(new Pair(title, new Pair(start, lastIndex)));
        }
        FragmentSoundListBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.fastIndex.setPairs(pairs);
    }

    public final SoundBankViewModel getSoundBankViewModel() {
        return soundBankViewModel.getValue();
    }

    public final SoundBankListViewModel getListViewModel() {
        return listViewModel.getValue();
    }

    public final void loadSoundBanks() {
        // Loading is just filtering by the shared selection; the tones arrive through the
        // filteredTones observer.
        getListViewModel().filterInstruments(getSoundBankViewModel().getSelectedItems());
    }

    public final void updateSelection(int basicSoundIndex) {
        // Device callbacks stay registered until onDestroy, so this check runs before the binding
        // is read.
        if (FragmentUtilsKt.aliveFragmentOrNull(this) == null) {
            return;
        }
        FragmentSoundListBinding fragmentSoundListBinding =this.binding;
        if (fragmentSoundListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentSoundListBinding = null;
        }
        RecyclerView.Adapter adapter = fragmentSoundListBinding.list.getAdapter();
        ToneAdapter2 toneAdapter = adapter instanceof ToneAdapter2 ? (ToneAdapter2) adapter : null;
        if(toneAdapter != null) {
            // Highlights by the sound index the device reports, not by position in the list.
            toneAdapter.setCurrentToneById(basicSoundIndex);
        }
    }

    /**
     * Static and given the fragment explicitly, so the bus observers call it with the fragment
     * they captured. checkNotNull throws if the event carried no tone.
     */
    public static final void onCommonUseAdded(SoundBankListFragment fragment, FKTone data) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Object aliveFragment = FragmentUtilsKt.aliveFragmentOrNull(fragment);
        if (aliveFragment != null) {
            FragmentSoundListBinding binding = fragment.binding;
            if(binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            RecyclerView.Adapter adapter = binding.list.getAdapter();
            ToneAdapter2 toneAdapter = adapter instanceof ToneAdapter2 ? (ToneAdapter2) adapter : null;
            if(toneAdapter != null){
                Intrinsics.checkNotNull(data);
                toneAdapter.setCommonUse(data, true);
            }
        }
    }

    /**
     * Same path as onCommonUseAdded, but clears the mark for the given tone.
     */
    public static final void onCommonUseRemoved(SoundBankListFragment fragment, FKTone data) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Object aliveFragment = FragmentUtilsKt.aliveFragmentOrNull(fragment);
        if (aliveFragment != null) {
            FragmentSoundListBinding binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            RecyclerView.Adapter adapter = binding.list.getAdapter();
            ToneAdapter2 toneAdapter = adapter instanceof ToneAdapter2 ? (ToneAdapter2) adapter : null;
            if (toneAdapter != null) {
                Intrinsics.checkNotNull(data);
                toneAdapter.setCommonUse(data, false);
            }
        }
    }

    public static final void onCommonUseCleared(SoundBankListFragment fragment, FKTone data) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Object aliveFragment = FragmentUtilsKt.aliveFragmentOrNull(fragment);
        if (aliveFragment != null) {
            FragmentSoundListBinding binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            RecyclerView.Adapter adapter = binding.list.getAdapter();
            ToneAdapter2 toneAdapter = adapter instanceof ToneAdapter2 ? (ToneAdapter2) adapter : null;
            if (toneAdapter != null) {
                // clearCommonUse takes no tone, so the cleared event's payload plays no part here.
                toneAdapter.clearCommonUse();
            }
        }
    }
}
