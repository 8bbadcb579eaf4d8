/*
 * Shows preset and custom fretboards in a two-column grid and sends the one the user taps to a
 * connected smart guitar. Each onResume clears the shared items list and asks the view model for
 * presets; the preset callback then requests custom fretboards through CustomListCallback, which
 * fills the adapter and re-selects selectedId. Editor results and the action sheet feed selectedId
 * and pendingId, while isConnected and refreshAuxiliary keep messageSender pointed at the active
 * device server, the sender used for selecting, auxiliary queries and clearing on destroy. Device
 * events reach the page through DeviceManager and FretboardListenerHub, which it joins in onCreate
 * and leaves in onDestroy.
 */
package com.garlavio.lordazo.pages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.FingerboardAdapter;
import analytics.AnalyticsTracker;
import app.devicedialog.GuitarConnectGate;
import app.binding.LordazoListBinding;
import ui2.ConfirmDialog;
import app.ext.ContextUtilsKt;
import app.ext.ViewUtils;
import loading.LoadingDialogs;
import app.device2.DeviceServerRegistry;
import app.ui.dialog2.FretboardActionSheet;
import app.fretboard.sync.FretboardListenerHub;
import app.transfer.DeviceListener;
import app.transfer.DeviceManager;

import com.garlavio.data.LordazoListItem;
import com.garlavio.data.LordazoListTitle;
import com.garlavio.data.Fretboard;
import com.garlavio.data.FretboardListResult;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.lordazo.viewmodels.LordazoListViewModel;
import com.garlavio.smartguitar.bluetooth.BleCentralListener;
import app.transport.DeviceMessageSender;
import com.garlavio.smartguitar.scan.DeviceScanActivity;
import com.quarolio.nativelib.BleCentralConfigT;
import com.quarolio.nativelib.BleCentralRunningStatusT;
import com.quarolio.nativelib.BleCentralTunningSelT;
import com.quarolio.nativelib.RanUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import fretboard.FretboardNamePicker;
import fretboard.GridSpacingDecoration;
import fretboard.GuideOverlay;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

/**
 * Of the listener callbacks, only the connect-state result and the device list do work here; the
 * rest forward to the interfaces' default bodies.
 */
public final class LordazoListActivity extends Hilt_LordazoListActivity implements DeviceListener, BleCentralListener {
    public static final Companion companion = new Companion();
    public static final int MAX_ITEMS = 8;
    /**
     * Assigned in onCreate; the binding getters below throw if they run before that.
     */
    public LordazoListBinding binding;
    /**
     * Built on first use and captures the first non-title entry at that moment, so if the list is
     * still empty the overlay gets a null fretboard and keeps it.
     */
    public final Lazy guideLazy;
    /**
     * Registered while the activity is being constructed, which the Activity Result API requires
     * to happen before the activity reaches the created state.
     */
    public final ActivityResultLauncher<Intent> editorLauncher;
    public final Lazy namePickerLazy;
    /**
     * Last active device server seen; it is only overwritten by a non-null server, so a disconnect
     * leaves the old one in place.
     */
    public DeviceMessageSender messageSender;
    /**
     * Id of the fretboard last sent to the device, null after a clear; restored into selectedId
     * when the editor is left without saving.
     */
    public Long pendingId;
    public List<Fretboard> items = new ArrayList();
    /**
     * Id to select after the next reload; consumed and reset by CustomListCallback.
     */
    public Long selectedId;
    public final Lazy viewModelLazy;

    public LordazoListActivity() {
        DefaultFactoryProvider factoryProvider = new DefaultFactoryProvider(this);
        // Resolved on first getViewModel call, through the activity's own store, default factory
        // and creation extras.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LordazoListViewModel.class), new ViewModelStoreProvider(this), factoryProvider, new CreationExtrasProvider(null, this));
        final class NamePickerFactory extends Lambda implements Function0 {
            NamePickerFactory() {
                super(0);
            }

            @Override
            public final FretboardNamePicker invoke() {
                // Reads binding only when the picker is first requested, so getNamePicker must not
                // be called before onCreate.
                LordazoListBinding currentBinding = binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    currentBinding = null;
                }
                return new FretboardNamePicker(currentBinding);
            }
        }
        this.namePickerLazy = LazyKt.lazy(new NamePickerFactory());
        DeviceMessageSender server = DeviceServerRegistry.INSTANCE.findActiveSmartGuitarServer();
        this.messageSender = server != null ? server : null;
        final class GuideOverlayFactory extends Lambda implements Function0 {
            GuideOverlayFactory() {
                super(0);
            }

            @Override
            public final GuideOverlay invoke() {
                LordazoListBinding currentBinding = binding;
                Object firstFretboard = null;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    currentBinding = null;
                }
                // The guide points at the first entry that is not a section title
                for (Fretboard item : items) {
                    // Section titles are themselves Fretboard entries in the list, so they have to
                    // be skipped by type.
                    if (!(item instanceof LordazoListTitle)) {
                        firstFretboard = item;
                        break;
                    }
                }
                return new GuideOverlay(currentBinding, (Fretboard) firstFretboard);
            }
        }
        this.guideLazy = LazyKt.lazy(new GuideOverlayFactory());
        this.editorLauncher = registerForActivityResult(new StartActivityForResult(), result -> onEditorResult(this, result));
    }

    /**
     * Activity results arrive before onResume, so the reload that follows sees this value.
     * Example: with pendingId 12, a cancelled edit sets selectedId to 12 and the reload selects it
     * again; RESULT_OK with id 40 selects fretboard 40 instead.
     */
    public static final void onEditorResult(LordazoListActivity this$0, ActivityResult it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.getResultCode() == RESULT_OK) {
            Intent data = it.getData();
            if (data != null) {
                long id = data.getLongExtra("id", 0L);
                // An id of 0 counts as none, matching the 0 that null ids become in the list
                // callbacks; selectedId is then left unchanged.
                if (id != 0L) {
                    this$0.selectedId = Long.valueOf(id);
                }
            }
        } else {
            this$0.selectedId = this$0.pendingId;
        }
    }

    public final FretboardNamePicker getNamePicker() {
        return (FretboardNamePicker) this.namePickerLazy.getValue();
    }

    public final LordazoListViewModel getViewModel() {
        return (LordazoListViewModel) this.viewModelLazy.getValue();
    }

    /**
     * A null fretboard opens the editor for a new entry; the result comes back through
     * editorLauncher.
     */
    public static final void onAddClick(LordazoListActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LordazoEditorActivity.Companion.launch(this$0, null, this$0.editorLauncher);
        AnalyticsTracker instance = AnalyticsTracker.instance;
        Bundle bundle = new Bundle();
        ContextUtilsKt.putStringSafe(bundle, "entrance_name", "Newpreset");
        instance.logEvent("LordazoEditorView", bundle, true);
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    public static final void onInfoClick(LordazoListActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getGuideOverlay().show();
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    /**
     * Runs one second after a device connects (see onQuarolioDeviceConnectStateResult), so the
     * auxiliary fretboard query goes out after the link has settled.
     */
    public static final void refreshAfterConnect(LordazoListActivity this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.refreshAuxiliary();
    }

    /**
     * Clearing first stops repeated resumes from stacking duplicate sections; the adapter is not
     * refreshed until CustomListCallback runs.
     */
    final void reloadFretboards() {
        this.items.clear();
        final class PresetListCallback extends Lambda implements Function1 {
            PresetListCallback() {
                super(1);
            }

            public final void handle(FretboardListResult presetResult) {
                Intrinsics.checkNotNullParameter(presetResult, "presetResult");
                // The loading view goes away when the preset response arrives, before the custom
                // request has finished.
                LoadingDialogs.hideLoading(LordazoListActivity.this);
                if (presetResult.isSucceed()) {
                    List<Fretboard> list = items;
                    String presetTitle = getString(R.string.preset);
                    Intrinsics.checkNotNullExpressionValue(presetTitle, "getString(...)");
                    list.add(new LordazoListTitle(presetTitle));
                    FretboardListResult.Data data = presetResult.getData();
                    if (data != null) {
                        List<Fretboard> fretboards = data.getList();
                        if (fretboards != null) {
                            List<Fretboard> target = items;
                            Iterable<Fretboard> iterable = fretboards;
                            int capacity = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                            Collection collection = new ArrayList<>(capacity);
                            for (Fretboard fretboard : iterable) {
                                Long id = fretboard.getId();
                                long idValue = id != null ? id.longValue() : 0L;
                                String name = fretboard.getName();
                                if (name == null) {
                                    name = "";
                                }
                                String lightsColor = fretboard.getLightsColor();
                                String colors = lightsColor == null ? "" : lightsColor;
                                // Preset entries are built with 0 where custom ones use 1.
                                collection.add(new LordazoListItem(0, idValue, name, colors));
                            }
                            target.addAll(collection);
                        }
                    }
                }
                // Custom fretboards are loaded after the presets, whatever the preset result
                LordazoListViewModel model = getViewModel();
                model.loadFretboardList(new CustomListCallback(LordazoListActivity.this));
            }

            @Override
            public Object invoke(Object result) {
                handle((FretboardListResult) result);
                return Unit.INSTANCE;
            }
        }
        getViewModel().loadFretboardListAll(new PresetListCallback());
    }

    /**
     * This and the following overrides only call the interfaces' default implementations; the page
     * takes no action on these events.
     */
    @Override
    public void onCurrentDeviceChanged(QuarolioDevice quarolioDevice) {
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, quarolioDevice);
    }

    @Override
    public void onDeviceReady(QuarolioDevice quarolioDevice) {
        BleCentralListener.DefaultImpls.onDeviceReady(this, quarolioDevice);
    }

    @Override
    public void onDeviceInfoReceived(QuarolioDevice quarolioDevice, long timeStamp, int packageId, int descMsgId, int totalLength, int specifyLength, int cmdId, String data) {
        BleCentralListener.DefaultImpls.onDeviceInfoReceived(this, quarolioDevice, timeStamp, packageId, descMsgId, totalLength, specifyLength, cmdId, data);
    }

    @Override
    public void onConfigChanged(QuarolioDevice quarolioDevice, long timeStamp, int messageId, BleCentralConfigT bleCentralConfigT) {
        BleCentralListener.DefaultImpls.onConfigChanged(this, quarolioDevice, timeStamp, messageId, bleCentralConfigT);
    }

    @Override
    public void onTuningSelectionChanged(QuarolioDevice quarolioDevice, BleCentralTunningSelT bleCentralTunningSelT) {
        BleCentralListener.DefaultImpls.onTuningSelectionChanged(this, quarolioDevice, bleCentralTunningSelT);
    }

    @Override
    public void onTuningDataReceived(QuarolioDevice quarolioDevice, long timeStamp, int packageId, int capoIndex, int tuningId, String tuningName, int[] midiNotes) {
        BleCentralListener.DefaultImpls.onTuningDataReceived(this, quarolioDevice, timeStamp, packageId, capoIndex, tuningId, tuningName, midiNotes);
    }

    @Override
    public void onProgressUpdated(QuarolioDevice quarolioDevice, long timeStamp, int current, int total) {
        BleCentralListener.DefaultImpls.onProgressUpdated(this, quarolioDevice, timeStamp, current, total);
    }

    @Override
    public void onTextReceived(QuarolioDevice quarolioDevice, long timeStamp, int id, String text) {
        BleCentralListener.DefaultImpls.onTextReceived(this, quarolioDevice, timeStamp, id, text);
    }

    @Override
    public void onRunningStatusChanged(QuarolioDevice quarolioDevice, long timeStamp, BleCentralRunningStatusT bleCentralRunningStatusT) {
        BleCentralListener.DefaultImpls.onRunningStatusChanged(this, quarolioDevice, timeStamp, bleCentralRunningStatusT);
    }

    @Override
    public void onStateChanged(QuarolioDevice quarolioDevice, int state) {
        BleCentralListener.DefaultImpls.onStateChanged(this, quarolioDevice, state);
    }

    @Override
    public void onMessageReceived(QuarolioDevice quarolioDevice, String message) {
        BleCentralListener.DefaultImpls.onMessageReceived(this, quarolioDevice, message);
    }

    public final GuideOverlay getGuideOverlay() {
        return (GuideOverlay) this.guideLazy.getValue();
    }

    /**
     * Returns null when no adapter is set or it has another type; every caller then skips the
     * adapter update.
     */
    public final FingerboardAdapter getFretboardAdapter() {
        LordazoListBinding lordazoListBinding = this.binding;
        if (lordazoListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            lordazoListBinding = null;
        }
        RecyclerView.Adapter adapter = lordazoListBinding.list.getAdapter();
        return adapter instanceof FingerboardAdapter ? (FingerboardAdapter) adapter : null;
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice quarolioDevice, boolean connected) {
        if (quarolioDevice != null) {
            Handler weakHandler = getWeakHandler();
            if (weakHandler != null) {
                weakHandler.postDelayed(() -> refreshAfterConnect(this), 1000L);
            }
        }
    }

    /**
     * Connected only when the active server's ready LiveData holds TRUE; a null value or no server
     * gives false.
     */
    public final boolean isConnected() {
        DeviceMessageSender findActiveSmartGuitarServer = DeviceServerRegistry.INSTANCE.findActiveSmartGuitarServer();
        LiveData<Boolean> readyLiveData = findActiveSmartGuitarServer != null ? findActiveSmartGuitarServer.getReadyLiveData() : null;
        if (readyLiveData == null) {
            return false;
        }
        // The server is stored even when it turns out not to be ready, so later sends use it.
        this.messageSender = findActiveSmartGuitarServer;
        return Intrinsics.areEqual(readyLiveData.getValue(), Boolean.TRUE);
    }

    /**
     * The mode command goes out first, then either a clear or the fretboard's colours. The adapter
     * highlight and pendingId change even with no sender.
     */
    public final void selectFretboard(Fretboard fretboard, int position) {
        DeviceMessageSender deviceMessageSender = this.messageSender;
        if (deviceMessageSender != null) {
            RanUtils.selectMode(deviceMessageSender.getConnectionId(), 3);
        }
        if (fretboard instanceof LordazoListItem.LordazoClear) {
            this.pendingId = null;
            FingerboardAdapter fretboardAdapter = getFretboardAdapter();
            if (fretboardAdapter != null) {
                // -1 means no highlighted position.
                fretboardAdapter.setSelectedPosition(-1);
            }
            DeviceMessageSender deviceMessageSender2 = this.messageSender;
            if (deviceMessageSender2 != null) {
                RanUtils.clearFretboard(deviceMessageSender2.getConnectionId());
                return;
            }
            return;
        }
        this.pendingId = fretboard.getId();
        FingerboardAdapter fretboardAdapter2 = getFretboardAdapter();
        if (fretboardAdapter2 != null) {
            fretboardAdapter2.setSelectedPosition(position);
        }
        DeviceMessageSender deviceMessageSender3 = this.messageSender;
        if (deviceMessageSender3 != null) {
            RanUtils.setFretboard(deviceMessageSender3.getConnectionId(), fretboard.getColors());
        }
    }

    /**
     * Takes the active server if there is one, otherwise keeps the previous sender, then requests
     * auxiliary slots 0 through 9 from the device, ten requests in all.
     */
    public final void refreshAuxiliary() {
        DeviceMessageSender activeServer = DeviceServerRegistry.INSTANCE.findActiveSmartGuitarServer();
        if (activeServer != null) {
            this.messageSender = activeServer;
        }
        DeviceMessageSender deviceMessageSender = this.messageSender;
        if (deviceMessageSender != null) {
            for (int index = 0; index < 10; index++) {
                RanUtils.getFretboardAux(deviceMessageSender.getConnectionId(), index);
            }
        }
    }

    /**
     * The connect prompt's scan action opens the device scanner filtered to smart guitars with
     * this page's entrance name; the not-now case goes to ConnectNotNowLogger.
     */
    public final void showConnectDialog() {
        final class ScanLauncher extends Lambda implements Function0 {
            ScanLauncher() {
                super(0);
            }

            public final void handle() {
                AnalyticsTracker instance = AnalyticsTracker.instance;
                Bundle bundle = new Bundle();
                bundle.putString("entrance_name", "lordazo_editor_connect");
                AnalyticsTracker.logEvent$default(instance, "BluetoothConnect", bundle, false, 4, null);
                DeviceScanActivity.newBuilder(LordazoListActivity.this).setEntrance("lordazo_editor_connect").setDeviceType("SMART_GUITAR")
                        .start();
            }

            @Override
            public Object invoke() {
                handle();
                return Unit.INSTANCE;
            }
        }
        GuitarConnectGate.showConnectPrompt$default(GuitarConnectGate.INSTANCE, this, false, "SMART_GUITAR", new ScanLauncher(), ConnectNotNowLogger.INSTANCE, true, 2, null);
    }

    /**
     * Confirming dismisses the dialog and shows a loading view before the delete call; a null id
     * is sent as 0, and the outcome goes to ResultHandler.
     */
    public final void showDeleteDialog(Fretboard fretboard) {
        ConfirmDialog dialog = new ConfirmDialog(this, false, 2, null);
        dialog.setTitleRes(R.string.delete_lordazo_title);
        dialog.setMessage(R.string.delete_lordazo_body);
        dialog.setPositiveButton(R.string.delete, true);
        dialog.setNegativeButton(R.string.cancel, false);
        dialog.setActionListener(new ConfirmDialog.OnActionListener() {
            @Override
            public void onAction(ConfirmDialog confirmDialog) {
                Intrinsics.checkNotNullParameter(confirmDialog, "dialog");
                confirmDialog.dismiss();
                LoadingDialogs.showLoading(LordazoListActivity.this);
                LordazoListViewModel model = getViewModel();
                Long id = fretboard.getId();
                model.deleteFretboard(id != null ? id.longValue() : 0L, new ResultHandler(LordazoListActivity.this));
            }
        });
        dialog.setDismissListener(new DismissDialogListener());
        dialog.show();
    }

    /**
     * Builds the three sheet actions around the tapped fretboard; isPreset comes from the menu
     * handler's type check.
     */
    public final void showActionSheet(Fretboard fretboard, boolean isPreset) {
        final class EditAction extends Lambda implements Function1 {
            EditAction() {
                super(1);
            }

            public final void handle(Fretboard it) {
                Intrinsics.checkNotNullParameter(it, "it");
                LordazoEditorActivity.Companion editorCompanion = LordazoEditorActivity.Companion;
                LordazoListActivity activity = LordazoListActivity.this;
                editorCompanion.launch(activity, it, activity.editorLauncher);
                AnalyticsTracker instance = AnalyticsTracker.instance;
                Bundle bundle = new Bundle();
                ContextUtilsKt.putStringSafe(bundle, "entrance_name", "Editpreset");
                instance.logEvent("LordazoEditorView", bundle, true);
            }

            @Override
            public Object invoke(Object item) {
                handle((Fretboard) item);
                return Unit.INSTANCE;
            }
        }
        final class SyncAction extends Lambda implements Function1 {
            SyncAction() {
                super(1);
            }

            public final void handle(Fretboard it) {
                Intrinsics.checkNotNullParameter(it, "it");
                if (isConnected()) {
                    // With no auxiliary data yet, the sync action only requests it and stops, so
                    // the user has to choose sync again once the data has arrived.
                    if (FretboardListenerHub.INSTANCE.getSortedAux().isEmpty()) {
                        refreshAuxiliary();
                        return;
                    }
                    // The name picker gets the fretboard plus an action that refreshes the page
                    // later.
                    getNamePicker()
                            .bind(it, new DelayedRefreshAction(LordazoListActivity.this));
                    return;
                }
                showConnectDialog();
            }

            @Override
            public Object invoke(Object item) {
                handle((Fretboard) item);
                return Unit.INSTANCE;
            }
        }
        final class DeleteAction extends Lambda implements Function1 {
            DeleteAction() {
                super(1);
            }

            public final void handle(Fretboard it) {
                Intrinsics.checkNotNullParameter(it, "it");
                showDeleteDialog(it);
            }

            @Override
            public Object invoke(Object item) {
                handle((Fretboard) item);
                return Unit.INSTANCE;
            }
        }
        new FretboardActionSheet(this, fretboard, new EditAction(), new SyncAction(), new DeleteAction(), isPreset, 0, 64, null).show();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the guide overlay and only leaves the page when no guide is showing.
        if (getGuideOverlay().isShowing()) {
            getGuideOverlay().hideViews();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDefault();
        LordazoListBinding inflate = LordazoListBinding.inflate(LayoutInflater.from(this));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // Binding must be set before anything below reaches the adapter, guide or name picker,
        // since those read it.
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        // If a guitar is already connected, the auxiliary data is requested now instead of waiting
        // for a connect event.
        if (isConnected()) {
            refreshAuxiliary();
        }
        LordazoListBinding lordazoListBinding3 = this.binding;
        if (lordazoListBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            lordazoListBinding3 = null;
        }
        lordazoListBinding3.title.getRoot().setTitleText(R.string.lordazo_editor);
        LordazoListBinding lordazoListBinding4 = this.binding;
        if (lordazoListBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            lordazoListBinding4 = null;
        }
        ImageView infoIcon = lordazoListBinding4.title.menuIcon;
        infoIcon.setImageResource(R.drawable.ic_title_information);
        Intrinsics.checkNotNull(infoIcon);
        ViewUtils.setTintColor(infoIcon, R.color.text_2);
        ViewUtils.applyRipple(infoIcon);
        LordazoListBinding lordazoListBinding5 = this.binding;
        if (lordazoListBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            lordazoListBinding5 = null;
        }
        RecyclerView recyclerView = lordazoListBinding5.list;
        // Two columns. With [title, A, B, C, title, D] the rows are title / A B / C / title / D,
        // because a two-span title cannot share a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Section titles (view type 0) take the full row
                FingerboardAdapter fretboardAdapter = getFretboardAdapter();
                if (fretboardAdapter != null && fretboardAdapter.getItemViewType(position) == 0) {
                    return 2;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        LordazoListBinding lordazoListBinding6 = this.binding;
        if (lordazoListBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            lordazoListBinding6 = null;
        }
        lordazoListBinding6.list.addItemDecoration(new GridSpacingDecoration(2));
        LordazoListBinding lordazoListBinding7 = this.binding;
        if (lordazoListBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            lordazoListBinding7 = null;
        }
        final class ItemClickHandler extends Lambda implements Function3 {
            ItemClickHandler() {
                super(3);
            }

            /**
             * The view type is ignored here; a tap selects only while connected and otherwise
             * shows the connect prompt.
             */
            public final void handle(Fretboard fretboard, int position, int type) {
                Intrinsics.checkNotNullParameter(fretboard, "fretboard");
                if (isConnected()) {
                    selectFretboard(fretboard, position);
                    return;
                }
                showConnectDialog();
            }

            @Override
            public Object invoke(Object item, Object position, Object type) {
                handle((Fretboard) item, ((Number) position).intValue(), ((Number) type).intValue());
                return Unit.INSTANCE;
            }
        }
        final class ItemMenuHandler extends Lambda implements Function3 {
            ItemMenuHandler() {
                super(3);
            }

            public final void handle(Fretboard fretboard, int position, int type) {
                Intrinsics.checkNotNullParameter(fretboard, "fretboard");
                // View type 0 is passed to the action sheet as the preset flag.
                showActionSheet(fretboard, type == 0);
            }

            @Override
            public Object invoke(Object item, Object position, Object type) {
                handle((Fretboard) item, ((Number) position).intValue(), ((Number) type).intValue());
                return Unit.INSTANCE;
            }
        }
        // Starts empty; CustomListCallback fills it after the first reload.
        lordazoListBinding7.list.setAdapter(new FingerboardAdapter(new ArrayList(), new ItemClickHandler(), new ItemMenuHandler()));
        LordazoListBinding lordazoListBinding8 = this.binding;
        if (lordazoListBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            lordazoListBinding8 = null;
        }
        lordazoListBinding8.add.setOnClickListener(view -> onAddClick(this, view));
        LordazoListBinding lordazoListBinding9 = this.binding;
        if (lordazoListBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            lordazoListBinding9 = null;
        }
        lordazoListBinding9.title.menuIcon.setOnClickListener(view -> onInfoClick(this, view));
        // Shown inside loading_layout until the preset callback hides it at the end of the first
        // onResume reload.
        LoadingDialogs.showLoadingIn$default(this, R.id.loading_layout, 0, 2, null);
        // Both registrations are undone in onDestroy.
        DeviceManager.INSTANCE.registerListener(this);
        FretboardListenerHub.INSTANCE.addListener(this);
    }

    @Override
    public void onDestroy() {
        // Leaving the screen clears the fretboard on the device, so the selection does not outlast
        // this screen. It uses the most recently captured sender.
        super.onDestroy();
        DeviceMessageSender deviceMessageSender = this.messageSender;
        if (deviceMessageSender != null) {
            RanUtils.clearFretboard(deviceMessageSender.getConnectionId());
        }
        DeviceManager.INSTANCE.unregisterListener(this);
        FretboardListenerHub.INSTANCE.removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from the editor, which is when selectedId
        // from an editor result is applied.
        reloadFretboards();
    }

    @Override
    public void onDeviceListReceived(QuarolioDevice device, List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        BleCentralListener.DefaultImpls.onDeviceListReceived(this, device, list);
        getNamePicker().updateNames(list);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Entry point for other screens; the Builder only needs a Context.
         */
        public static Builder builder(Context context) {
            return new Builder(context);
        }
    }

    /** Starts the list page. */
    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public final void start() {
            // Opens the page with no extras; it always starts from a fresh reload with no pending
            // selection.
            context.startActivity(new Intent(context, LordazoListActivity.class));
        }
    }
}
