/*
 * Shows a two-column, paged grid of body-shape timbres and lets the user apply one to the
 * connected G1 preset. onViewCreated copies the launch arguments into G1PIRBodyListViewModel and
 * picks the A or B settings of the device preset by preset mode. It then registers two observers,
 * builds the list and requests the first page. The result observer fills or extends the
 * TimbreAdapter and highlights the entry matching the preset's current file. A click shows a
 * loading dialog and asks the view model to apply the item; the selection observer then hides the
 * dialog, marks the item, may write the file into both preset slots and posts g1_ir_changed.
 */
package app.callback2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.G1TimbreRes;
import com.garlavio.data.G1TimbreResListResult;
import com.garlavio.data.Page;
import com.garlavio.doriff.R;
import com.garlavio.g1.data.G1IRBodyAllSettings;
import com.garlavio.g1.data.G1IRBodySettings;
import com.garlavio.g1.data.G1PresetGeneralSettings;
import com.garlavio.g1.data.G1PresetInfo;
import com.garlavio.g1.preset.viewmodels.G1PIRBodyListViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import chord.theory.InstrumentHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ext.ToastUtils;
import app.ext.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import loading.LoadingDialogs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.binding.IrBodyListBinding;

import app.device2.DeviceServerRegistry;

import app.timbre.TimbreAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;

import analytics.AnalyticsTracker;

import androidx.lifecycle.Observer;

import app.device.preset.G1ParseListenerAdapter;
import app.device.preset.G1SessionBroadcaster;
import app.device.preset.PresetDevice;

public final class BodyListFragment extends HiltBasePageFragment {

    /**
     * Resolved on first getViewModel(). Its store, extras and factory all come from this fragment
     * through the supplier lambdas built in the constructor.
     */
    public final Lazy viewModel$delegate;
    /**
     * Null until setupBodyList runs, which is why the click and observer paths check it before
     * use.
     */
    public TimbreAdapter adapter;
    public IrBodyListBinding binding;
    /**
     * Added to the G1SessionBroadcaster singleton in onViewCreated and removed in onDestroy. The
     * same instance is used for both calls so that removal finds it.
     */
    public final G1ParseListenerAdapter eventListener = new PresetEventListener();
    /**
     * The connected G1 server looked up in onViewCreated. It is null when none is connected, in
     * which case no preset settings reach the view model.
     */
    public PresetDevice preset;

    public BodyListFragment() {
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // The owner producer just returns this fragment, so the lazy owner is the fragment itself.
        // NONE skips the synchronisation that a single fragment does not need.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerSupplier(fragmentSupplier));
        // The view model lives in this fragment's own ViewModelStore, so its lifetime follows the
        // fragment and not the activity.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(G1PIRBodyListViewModel.class), new StoreSupplier(lazy), new CreationExtrasSupplier(null, lazy), new FactorySupplier(this, lazy));
    }

    public final PresetDevice getPreset() {
        return preset;
    }

    public final G1PIRBodyListViewModel getViewModel() {
        return (G1PIRBodyListViewModel) this.viewModel$delegate.getValue();
    }

    private final void initViews() {
        setupBodyList();
    }

    /**
     * Marks the item at position as checked and has the adapter select it. This does nothing when
     * the adapter is missing or empty. A position outside the list makes get throw
     * IndexOutOfBoundsException.
     */
    public final void selectBodyShape(int position) {
        TimbreAdapter timbreAdapter = this.adapter;
        if (timbreAdapter != null) {
            List<G1TimbreRes> items = timbreAdapter.getItems();
            if (!(items == null || items.isEmpty())) {
                TimbreAdapter timbreAdapter2 = this.adapter;
                Intrinsics.checkNotNull(timbreAdapter2);
                G1TimbreRes g1TimbreRes = (G1TimbreRes) timbreAdapter2.getItems().get(position);
                g1TimbreRes.setChecked(true);
                TimbreAdapter timbreAdapter3 = this.adapter;
                if (timbreAdapter3 != null) {
                    timbreAdapter3.selectTimbre(g1TimbreRes);
                }
            }
        }
    }

    /**
     * Starts a selection by showing the loading dialog, which the selection observer hides once
     * the view model reports back. It then logs the shape's id and name as a BodyShapeClick
     * analytics event. With no adapter or no items, nothing runs, so no dialog is left open.
     */
    public final void onBodyShapeClick(int position) {
        TimbreAdapter timbreAdapter = this.adapter;
        if (timbreAdapter != null) {
            List<G1TimbreRes> items = timbreAdapter.getItems();
            if (!(items == null || items.isEmpty())) {
                LoadingDialogs.showLoading(this);
                TimbreAdapter timbreAdapter2 = this.adapter;
                Intrinsics.checkNotNull(timbreAdapter2);
                G1TimbreRes g1TimbreRes = (G1TimbreRes) timbreAdapter2.getItems().get(position);
                getViewModel().selectTimbre(g1TimbreRes);
                Bundle bundle = new Bundle();
                bundle.putInt("body_shape_id", g1TimbreRes.getResId());
                bundle.putString("body_shape_name", g1TimbreRes.getResName());
                AnalyticsTracker.logEvent$default(AnalyticsTracker.INSTANCE, "BodyShapeClick", bundle, false, 4, null);
            }
        }
    }

    /**
     * Needs the binding set in onCreateView. Every access throws an uninitialised-property
     * exception if it is missing.
     */
    public final void setupBodyList() {
        IrBodyListBinding irBodyListBinding = this.binding;
        IrBodyListBinding irBodyListBinding2 = null;
        if (irBodyListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            irBodyListBinding = null;
        }
        // Two columns. GridSpacingDecoration depends on this count, because it alternates its
        // margins between even and odd positions.
        irBodyListBinding.bodyList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        IrBodyListBinding irBodyListBinding3 = this.binding;
        if (irBodyListBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            irBodyListBinding3 = null;
        }
        RecyclerView recyclerView = irBodyListBinding3.bodyList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "bodyList");
        ViewUtils.setupRecyclerView(recyclerView);
        IrBodyListBinding irBodyListBinding4 = this.binding;
        if (irBodyListBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            irBodyListBinding4 = null;
        }
        irBodyListBinding4.bodyList.addItemDecoration(new GridSpacingDecoration());
        IrBodyListBinding irBodyListBinding5 = this.binding;
        if (irBodyListBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            irBodyListBinding5 = null;
        }
        RecyclerView recyclerView2 = irBodyListBinding5.bodyList;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "bodyList");

        // Loads the next page when the list reaches its end
        final class LoadMoreAction extends Lambda implements Function0 {
            public LoadMoreAction() {
                super(0);
            }

            /**
             * Asks the view model for more results with true. Their page number is not 1, so the
             * result observer appends them instead of replacing the list.
             */
            public final void loadMore() {
                BodyListFragment.this.getViewModel().loadPages(true);
            }

            @Override
            public Object invoke() {
                loadMore();
                return Unit.INSTANCE;
            }
        }
        ViewUtils.setOnLoadMore(recyclerView2, new LoadMoreAction());
        IrBodyListBinding irBodyListBinding6 = this.binding;
        if (irBodyListBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            irBodyListBinding2 = irBodyListBinding6;
        }

        final class ItemClickAction extends Lambda implements Function2 {
            public ItemClickAction() {
                super(2);
            }

            public final void onItemClick(int position, G1TimbreRes res) {
                // The res argument is only null-checked. The click is looked up again by position
                // in onBodyShapeClick.
                Intrinsics.checkNotNullParameter(res, "res");
                BodyListFragment.this.onBodyShapeClick(position);
            }

            @Override
            public Object invoke(Object o, Object o1) {
                onItemClick(((Number) o).intValue(), (G1TimbreRes) o1);
                return Unit.INSTANCE;
            }
        }
        // Starts empty; rows arrive later through the result observer.
        TimbreAdapter timbreAdapter = new TimbreAdapter(new ArrayList<>(), new ItemClickAction());
        this.adapter = timbreAdapter;
        irBodyListBinding2.bodyList.setAdapter(timbreAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        IrBodyListBinding inflate = IrBodyListBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        return inflate.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removal happens in onDestroy, not onDestroyView, so the listener stays registered for
        // the fragment's whole remaining life.
        G1SessionBroadcaster.Companion.getInstance().removeListener(this.eventListener);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // pick_position chooses the preset half: 0 selects the A settings and any other value the
        // B settings. It defaults to 0 when there are no arguments.
        getViewModel().setPresetMode(arguments != null ? arguments.getInt("pick_position", 0) : 0);
        Bundle arguments2 = getArguments();
        getViewModel().setStyleCode(arguments2 != null ? arguments2.getString("genre_style") : null);
        Bundle arguments3 = getArguments();
        getViewModel().setInstrumentType(arguments3 != null ? arguments3.getString("instrument_type") : null);
        G1PIRBodyListViewModel viewModel = getViewModel();
        InstrumentHelper instrumentHelper = InstrumentHelper.INSTANCE;
        String instrumentType = getViewModel().getInstrumentType();
        // A first index derived from the instrument name, using an empty string when the name is
        // absent. The preset's own instrument selection overwrites it below when a device preset
        // exists.
        viewModel.setSettingsIndex(instrumentHelper.getInstrumentIndexByName(instrumentType == null ? "" : instrumentType));
        G1PIRBodyListViewModel viewModel2 = getViewModel();
        Bundle arguments4 = getArguments();
        String string = arguments4 != null ? arguments4.getString("from_type") : null;
        if (string == null) {
            string = "";
        }
        // from_type falls back to an empty string, so the later comparison with
        // g1_song_auto_detail never sees null.
        viewModel2.setFromType(string);
        G1SessionBroadcaster.Companion.getInstance().addListener(this.eventListener);
        // Null when no G1 server is connected, which leaves allSettings null below.
        this.preset = DeviceServerRegistry.INSTANCE.findConnectedG1Server();
        G1PIRBodyListViewModel viewModel3 = getViewModel();
        G1IRBodyAllSettings allSettings = null;
        PresetDevice preset2 = this.preset;
        if (preset2 != null) {
            G1PresetInfo presetInfo = preset2.getPresetInfo();
            if (presetInfo != null) {
                G1PIRBodyListViewModel viewModel4 = getViewModel();
                Integer instrumentTypeSel = null;
                // Mode 0 reads the A instrument selection and any other mode reads B. A missing
                // general-settings block leaves the index at 0.
                if (getViewModel().getPresetMode() == 0) {
                    G1PresetGeneralSettings generalSettings = presetInfo.getGeneralSettings();
                    if (generalSettings != null) {
                        instrumentTypeSel = (int) generalSettings.getAInstrumentTypeSel();
                    }
                } else {
                    G1PresetGeneralSettings generalSettings = presetInfo.getGeneralSettings();
                    if (generalSettings != null) {
                        instrumentTypeSel = (int) generalSettings.getBInstrumentTypeSel();
                    }
                }
                viewModel4.setSettingsIndex(instrumentTypeSel != null ? instrumentTypeSel.intValue() : 0);
                if (getViewModel().getPresetMode() == 0) {
                    allSettings = presetInfo.getAIRBodyAllSettings();
                } else {
                    G1IRBodyAllSettings bIrBodyAllSettings = presetInfo.getBIRBodyAllSettings();
                    if (bIrBodyAllSettings != null) {
                        List bodySettings = bIrBodyAllSettings.getList();
                        if (bodySettings != null) {
                            // Each B-side body setting is given index 1 before the list is passed
                            // on, while the A list is passed unchanged.
                            for (G1IRBodySettings g1IRBodySettings : (List<G1IRBodySettings>) bodySettings) {
                                g1IRBodySettings.setIndex(1);
                            }
                        }
                    }
                    allSettings = presetInfo.getBIRBodyAllSettings();
                }
            }
        }
        // Null when there is no device, no preset info or no settings for the chosen half.
        viewModel3.setAllSettings(allSettings);
        getViewModel().getSelectionLiveData().observe(getViewLifecycleOwner(), new Observer<Object>() {
            // The pair holds whether the selection succeeded and the timbre it concerned.
            public void onChanged(Pair pair) {
                Intrinsics.checkNotNullParameter(pair, "value");
                // Hidden first, so the dialog opened by onBodyShapeClick closes on success and on
                // failure alike.
                LoadingDialogs.hideLoading(BodyListFragment.this);
                if ((Boolean) pair.getFirst()) {
                    // Only an item not yet checked is looked up and highlighted. An index of -1
                    // means it is no longer in the adapter, and it is skipped.
                    if (!((G1TimbreRes) pair.getSecond()).isChecked()) {
                        TimbreAdapter adapter = BodyListFragment.this.adapter;
                        if (adapter != null) {
                            List<G1TimbreRes> items = adapter.getItems();
                            if (items != null) {
                                int indexOf = items.indexOf(pair.getSecond());
                                if (indexOf >= 0) {
                                    BodyListFragment.this.selectBodyShape(indexOf);
                                }
                            }
                        }
                    }
                    // When the page was opened from g1_song_auto_detail, the chosen file goes into
                    // both the slot 0 and slot 1 body settings, and both the A and B body enables
                    // are set to 1. The pick therefore covers both halves whatever the preset mode
                    // is.
                    if (Intrinsics.areEqual(BodyListFragment.this.getViewModel().getFromType(), "g1_song_auto_detail")) {
                        PresetDevice preset4 = BodyListFragment.this.getPreset();
                        if (preset4 != null) {
                            G1PresetInfo presetInfo = preset4.getPresetInfo();
                            if (presetInfo != null) {
                                G1IRBodySettings findIRBodySettingsByGeneral = presetInfo.findIRBodySettingsByGeneral(0);
                                if (findIRBodySettingsByGeneral != null) {
                                    findIRBodySettingsByGeneral.setIrBodySelFileName(((G1TimbreRes) pair.getSecond()).getResFileName());
                                }
                                G1PresetGeneralSettings generalSettings = presetInfo.getGeneralSettings();
                                if (generalSettings != null) {
                                    generalSettings.setAIrBodyEnable((byte) 1);
                                }
                                G1IRBodySettings findIRBodySettingsByGeneral2 = presetInfo.findIRBodySettingsByGeneral(1);
                                if (findIRBodySettingsByGeneral2 != null) {
                                    findIRBodySettingsByGeneral2.setIrBodySelFileName(((G1TimbreRes) pair.getSecond()).getResFileName());
                                }
                                G1PresetGeneralSettings generalSettings2 = presetInfo.getGeneralSettings();
                                if (generalSettings2 != null) {
                                    generalSettings2.setBIrBodyEnable((byte) 1);
                                }
                            }
                        }
                    }
                    // Posted after every successful selection, whichever screen opened this page.
                    LiveEventBus.get("g1_ir_changed").post(0);
                    return;
                }
                // Any failure shows the generic error toast.
                ToastUtils.showToast$default(BodyListFragment.this, R.string.error_occur, 0, 2, null);
            }

            @Override
            public void onChanged(Object o) {
                onChanged((Pair) o);
            }
        });
        // Receives paged list results. Page 1 replaces the list and restores the current
        // selection, while later pages are appended.
        getViewModel().getResultLiveData().observe(getViewLifecycleOwner(), new Observer<Object>() {
            public void onChanged(G1TimbreResListResult g1TimbreResListResult) {
                Intrinsics.checkNotNullParameter(g1TimbreResListResult, "value");
                Page page = g1TimbreResListResult.getPage();
                Integer currentPage;
                int pageNumber;
                // A result without page info, or with no current page, counts as page 1 and so
                // replaces the list.
                if (page != null && (currentPage = page.getCurrentPage()) != null) {
                    pageNumber = currentPage;
                } else {
                    pageNumber = 1;
                }
                if (pageNumber == 1) {
                    int indexOf;
                    G1TimbreResListResult.Data data = g1TimbreResListResult.getData();
                    if (data != null) {
                        List<G1TimbreRes> list = data.getList();
                        if (list != null) {
                            BodyListFragment bodyListFragment = BodyListFragment.this;
                            G1TimbreRes selected = null;
                            // Takes the first entry whose file name equals the body file currently
                            // chosen in the preset for this preset mode.
                            Iterator<G1TimbreRes> it = list.iterator();
                            while (it.hasNext()) {
                                G1TimbreRes next = it.next();
                                String resFileName = next.getResFileName();
                                String selFileName;
                                PresetDevice preset4 = bodyListFragment.getPreset();
                                G1PresetInfo presetInfo;
                                G1IRBodySettings findIRBodySettingsByGeneral;
                                if (preset4 != null && (presetInfo = preset4.getPresetInfo()) != null
                                        && (findIRBodySettingsByGeneral = presetInfo.findIRBodySettingsByGeneral(bodyListFragment.getViewModel().getPresetMode())) != null) {
                                    selFileName = findIRBodySettingsByGeneral.getIrBodySelFileName();
                                } else {
                                    selFileName = null;
                                }
                                if (Intrinsics.areEqual(resFileName, selFileName)) {
                                    selected = next;
                                    break;
                                }
                            }
                            // The index is -1 when nothing matches. For example, with list [a, b]
                            // and preset file b the index is 1; with preset file c it is -1.
                            if (selected != null) {
                                G1TimbreResListResult.Data data1 = g1TimbreResListResult.getData();
                                List<G1TimbreRes> list1;
                                if (data1 != null && (list1 = data1.getList()) != null) {
                                    indexOf = list1.indexOf(selected);
                                } else {
                                    indexOf = 0;
                                }
                            } else {
                                indexOf = -1;
                            }
                        } else {
                            indexOf = -1;
                        }
                    } else {
                        indexOf = -1;
                    }
                    G1TimbreResListResult.Data data2 = g1TimbreResListResult.getData();
                    List<G1TimbreRes> list2;
                    // An empty or missing page-1 list leaves the adapter's current items in place.
                    if (!(data2 == null || (list2 = data2.getList()) == null || list2.isEmpty())) {
                        TimbreAdapter adapter = BodyListFragment.this.adapter;
                        if (adapter != null) {
                            G1TimbreResListResult.Data data3 = g1TimbreResListResult.getData();
                            adapter.setItems(data3 != null ? data3.getList() : null);
                        }
                    }
                    // Applied after setItems, so the index refers to the newly set list.
                    if (indexOf > -1) {
                        BodyListFragment.this.selectBodyShape(indexOf);
                    }
                    return;
                }
                // Pages after the first are appended, and a missing list is passed to addItems as
                // null.
                TimbreAdapter adapter3 = BodyListFragment.this.adapter;
                if (adapter3 != null) {
                    G1TimbreResListResult.Data data = g1TimbreResListResult.getData();
                    adapter3.addItems(data != null ? data.getList() : null);
                }
            }

            @Override
            public void onChanged(Object o) {
                onChanged((G1TimbreResListResult) o);
            }
        });
        // The list is built after the observers are registered but before the first load, so the
        // adapter exists when the first page arrives.
        initViews();
        // The first load passes false, whereas the load-more callback passes true.
        getViewModel().loadPages(false);
    }
}
