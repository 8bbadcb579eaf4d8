/*
 * Shows the user's collected samples in a paged list and lets the user add new samples and open,
 * edit, publish or load a track onto the MEDO device. onViewCreated sets up the list, the empty
 * view, the adapter callbacks, the event-bus subscriptions and the device listener, then starts
 * the first page load through CollectionSampleViewModel. Adding a sample chains activity results:
 * a recording returns a path to onCropResult, which opens AudioCropActivity, whose path reaches
 * onFilePicked; onSampleFileSelected then packs a preset and opens TrackEditSetActivity. Loading
 * onto the device shows a spinner that the send-result observer or a synthesizer disconnect hides.
 */
package com.garlavio.medo.studio.pages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.MedoTrackListResult;
import com.garlavio.data.SongTrack;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.main.viewmodels.MainViewModel;
import com.garlavio.medo.pages.MedoTrackDetailActivity;
import com.garlavio.medo.studio.viewmodels.CollectionSampleViewModel;
import com.garlavio.recorder.AudioRecordActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.midi.DeviceTypes;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ext.ContextUtilsKt;
import app.ext.FragmentUtilsKt;
import app.ext.ParcelableUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import loading.LoadingDialogs;

import java.util.ArrayList;
import java.util.List;

import app.binding.ActionItemBinding;
import app.binding.FragmentCollectionsSamplesBinding;

import app.ui.ActionSheet;

import app.device2.DeviceServerRegistry;

import app.config.MessageView;
import app.config.SmartDeviceState;
import app.config.AppPreferences.SharedPrefsHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;

import analytics.AnalyticsTracker;

import androidx.lifecycle.Observer;
import com.garlavio.base.page.BasePageFragment;

import kotlin.collections.CollectionsKt;

import app.content.action.DisconnectDialogHelper;

import app.device.ble2.MedoDevice;

import adapters.TrackAdapter;

import app.cylarix.SampleTrackHelper;

import app.transfer.DeviceListener;
import app.transfer.DeviceManager;

import app.preset.MenuDialogs;

import app.dialog7.TwoButtonDialog;

/**
 * Lists the samples in the user's collection.
 */
public final class CollectionSampleFragment extends InjectableCollectionSampleFragment implements DeviceListener {

    /**
     * Set in onCreateView; every reader throws through throwUninitializedPropertyAccessException
     * while it is still null, so list updates must not run before the view exists.
     */
    public FragmentCollectionsSamplesBinding binding;
    /**
     * Receives the result of AudioCropActivity, whether it was opened from the add-file menu entry
     * or after a recording; onFilePicked handles that result.
     */
    public final ActivityResultLauncher pickFileLauncher;
    /**
     * Receives the result of AudioRecordActivity; onCropResult then passes the recorded path on to
     * AudioCropActivity.
     */
    public final ActivityResultLauncher cropResultLauncher;
    /**
     * Receives the result of TrackEditSetActivity when it is opened from onSampleFileSelected.
     */
    public final ActivityResultLauncher trackEditLauncher;
    /**
     * Resolved on the first getMainViewModel call, not at construction.
     */
    public final Lazy mainViewModel;
    /**
     * Resolved on the first getCollectionViewModel call, through the owner lazy built in the
     * constructor.
     */
    public final Lazy collectionViewModel;
    /**
     * Created in onViewCreated; until then updateEmptyState returns early instead of throwing.
     */
    public MessageView emptyViewHelper;

    /**
     * Sets up the view models and the activity result launchers for adding samples.
     */
    public CollectionSampleFragment() {
        super();
        final CollectionSampleFragment collectionSampleFragment = this;
        CollectionSampleFragment$n fragmentProducer = new CollectionSampleFragment$n(collectionSampleFragment);
        // LazyThreadSafetyMode.NONE makes the owner lazy unsynchronized, so it must only be read
        // from the main thread.
        final Lazy ownerProducer = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CollectionSampleFragment$o(fragmentProducer));
        // The owner, default-args and factory producers all read the same ownerProducer lazy, so
        // they resolve one shared owner.
        this.collectionViewModel = FragmentViewModelLazyKt.createViewModelLazy(collectionSampleFragment, Reflection.getOrCreateKotlinClass(CollectionSampleViewModel.class), new CollectionSampleFragment$p(ownerProducer), new CollectionSampleFragment$q(null, ownerProducer), new CollectionSampleFragment$r(collectionSampleFragment, ownerProducer));
        final CollectionSampleFragment collectionSampleFragment2 = this;
        this.mainViewModel = FragmentViewModelLazyKt.createViewModelLazy(collectionSampleFragment2, Reflection.getOrCreateKotlinClass(MainViewModel.class), new CollectionSampleFragment$k(collectionSampleFragment2), new CollectionSampleFragment$l(null, collectionSampleFragment2), new CollectionSampleFragment$m(collectionSampleFragment2));
        // All three launchers are registered in the constructor because registerForActivityResult
        // must be called before the fragment is created; registering later throws.
        ActivityResultLauncher registered = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onCropResult(this, (ActivityResult) result));
        Intrinsics.checkNotNullExpressionValue(registered, "registerForActivityResult(...)");
        this.cropResultLauncher = registered;
        ActivityResultLauncher registered2 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onFilePicked(this, (ActivityResult) result));
        Intrinsics.checkNotNullExpressionValue(registered2, "registerForActivityResult(...)");
        this.pickFileLauncher = registered2;
        ActivityResultLauncher registered3 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onRecordResult((ActivityResult) result));
        Intrinsics.checkNotNullExpressionValue(registered3, "registerForActivityResult(...)");
        this.trackEditLauncher = registered3;
    }

    /**
     * Only the result code is read, and no list update happens here.
     */
    public static final void onRecordResult(ActivityResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.getResultCode();
    }

    public static final void onFilePicked(CollectionSampleFragment this$0, ActivityResult it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // -1 is Activity.RESULT_OK; cancelled crops and results without a "path" extra are
        // ignored.
        if (it.getResultCode() == -1) {
            Intent data = it.getData();
            String path = data == null ? null : data.getStringExtra("path");
            if (path != null) {
                this$0.onSampleFileSelected(path);
            }
        }
    }

    /**
     * Launches the menu for adding a sample.
     */
    public static final void onAddSampleClick(CollectionSampleFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showAddSampleMenu();
        // Reports the click to the analytics auto-tracker after the menu has been shown.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Applies edited track metadata from the detail screen.
     */
    public static final void onTrackEdited(CollectionSampleFragment this$0, SongTrack it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentCollectionsSamplesBinding binding = this$0.binding;
        // Throws if an edit event arrives before onCreateView has set the binding.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        RecyclerView.Adapter adapter = binding.list.getAdapter();
        TrackAdapter collectionSampleAdapter = adapter instanceof TrackAdapter ? (TrackAdapter) adapter : null;
        // An adapter that is not a TrackAdapter counts as absent, and the event is dropped.
        if (collectionSampleAdapter == null) {
            return;
        }
        SongTrack songTrack = it;
        // A null event payload throws here instead of being skipped.
        Intrinsics.checkNotNull(songTrack);
        collectionSampleAdapter.updateTrack(songTrack);
    }

    /**
     * Applies edited track metadata from the detail screen.
     */
    public static final void onTrackEditInfoChanged(CollectionSampleFragment this$0, SongTrack it) {
        // Same handling as onTrackEdited, but bound to the song_track_edit_info event.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentCollectionsSamplesBinding binding = this$0.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        RecyclerView.Adapter adapter = binding.list.getAdapter();
        TrackAdapter collectionSampleAdapter = adapter instanceof TrackAdapter ? (TrackAdapter) adapter : null;
        if (collectionSampleAdapter == null) {
            return;
        }
        SongTrack songTrack = it;
        Intrinsics.checkNotNull(songTrack);
        collectionSampleAdapter.updateTrack(songTrack);
    }

    /**
     * Adds a newly configured track without reloading the full list.
     */
    public static final void onTrackAdded(CollectionSampleFragment this$0, SongTrack it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentCollectionsSamplesBinding binding = this$0.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        RecyclerView.Adapter adapter = binding.list.getAdapter();
        TrackAdapter collectionSampleAdapter = adapter instanceof TrackAdapter ? (TrackAdapter) adapter : null;
        if (collectionSampleAdapter != null) {
            SongTrack songTrack = it;
            Intrinsics.checkNotNull(songTrack);
            // The new track goes on top, so it appears first without reloading the pages already
            // fetched.
            collectionSampleAdapter.addTrackToTop(songTrack);
        }
        // Runs even when there is no adapter, so the empty message is refreshed after the first
        // track is added.
        this$0.updateEmptyState();
    }

    public static final void onCropResult(CollectionSampleFragment this$0, ActivityResult it) {
        String stringExtra;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // Only a successful recording with a non-empty path moves on; TextUtils.isEmpty treats
        // null and "" alike.
        if (it.getResultCode() == -1) {
            Intent data2 = it.getData();
            if (data2 == null) {
                stringExtra = null;
            } else {
                stringExtra = data2.getStringExtra("path");
            }
            if (!TextUtils.isEmpty(stringExtra)) {
                AudioCropActivity.Companion companion2 = AudioCropActivity.Companion;
                Context context = this$0.getContext();
                // If the fragment is detached, the recorded path is dropped without a message.
                if (context != null) {
                    AudioCropActivity.Companion.Builder builder = companion2.builder(context);
                    Intrinsics.checkNotNull(stringExtra);
                    // The crop screen reports back through pickFileLauncher, so from here a
                    // recording follows the same path as a picked file.
                    builder.setPath(stringExtra).launch(this$0.pickFileLauncher);
                }
            }
        }
    }

    /**
     * The view model is created on first access, not when the fragment is constructed.
     */
    public final MainViewModel getMainViewModel() {
        return (MainViewModel) this.mainViewModel.getValue();
    }

    public final CollectionSampleViewModel getCollectionViewModel() {
        return (CollectionSampleViewModel) this.collectionViewModel.getValue();
    }

    /**
     * Loads the selected sample track into the connected MEDO.
     */
    public final void loadSampleIntoMedo(SongTrack track) {
        MedoDevice activeMedoServer = DeviceServerRegistry.INSTANCE.findActiveMedoServer();
        // When no MEDO server is found or it is not connected, the code skips both the dialog and
        // the load and shows the disconnected dialog instead.
        if (activeMedoServer != null && activeMedoServer.isConnected()) {
            // The confirmation appears until the user opts out; the preference defaults to true,
            // so a first load asks.
            if (SharedPrefsHolder.INSTANCE.getPrefs().getBoolean("show_load_into_sample_dialog", true)) {
                Context context = getContext();
                if (context == null) {
                    return;
                }
                TwoButtonDialog twoButtonDialog = new TwoButtonDialog(context);
                twoButtonDialog.setFooterText(R.string.load_this_sample_into_medo);
                twoButtonDialog.setSubtitleText(R.string.load_into_medo_warn_tips);
                twoButtonDialog.setTitleText(R.string.do_not_show_again);
                twoButtonDialog.setFirstButtonText(R.string.cancel, false);
                twoButtonDialog.setSecondButtonText(R.string.confirm, true);
                // Confirm closes the dialog, shows the spinner before the send starts, and stores
                // the opt-out only when isCheck is set; the cancel listener stores it the same
                // way.
                twoButtonDialog.setSecondListener(new TwoButtonDialog.SecondButtonListener() {
                    @Override
                    public void onButtonClick(TwoButtonDialog dialog, boolean isCheck) {
                        Intrinsics.checkNotNullParameter(dialog, "dialog");
                        dialog.cancel();
                        // The spinner is hidden later by the getSendToMedoData observer or by a
                        // synthesizer disconnect in onQuarolioDeviceConnectStateResult.
                        LoadingDialogs.showLoading(CollectionSampleFragment.this);
                        CollectionSampleFragment.this.getCollectionViewModel().loadToMEDO(track);
                        if (isCheck) {
                            SharedPrefsHolder.INSTANCE.getPrefs().putBoolean("show_load_into_sample_dialog", false);
                        }
                    }
                });
                twoButtonDialog.setFirstListener(new LoadSampleDialogCallback());
                twoButtonDialog.show();
                return;
            }
            // Without the dialog the send starts at once, with the same spinner handling.
            LoadingDialogs.showLoading(this);
            getCollectionViewModel().loadToMEDO(track);
            return;
        }
        DisconnectDialogHelper disconnectDialogHelper = DisconnectDialogHelper.instance;
        Context context2 = getContext();
        if (context2 == null) {
            return;
        }
        final class DisconnectedCallback extends Lambda implements Function0 {
            DisconnectedCallback() {
                super(0);
            }

            public final void handle() {
                // Sets the main view model's index live data to 2 when the disconnected dialog's
                // action runs.
                CollectionSampleFragment.this.getMainViewModel().getIndexLiveData().setValue(2);
            }

            @Override
            public Object invoke() {
                handle();
                return Unit.INSTANCE;
            }
        }
        disconnectDialogHelper.showDisconnectedDialog(context2, new DisconnectedCallback());
    }

    final void updateEmptyState() {
        // Calls made before onViewCreated has created the helper return here instead of throwing.
        if (this.emptyViewHelper == null) {
            return;
        }
        MessageView emptyViewHelper = this.emptyViewHelper;
        if (emptyViewHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emptyViewHelper");
            emptyViewHelper = null;
        }
        FragmentCollectionsSamplesBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        RecyclerView.Adapter adapter = binding.list.getAdapter();
        // A missing adapter counts as zero items, so the message shows; for example, 0 tracks
        // makes it visible and 3 tracks hides it.
        emptyViewHelper.setVisible((adapter == null ? 0 : adapter.getItemCount()) <= 0);
    }

    public final void showAddSampleMenu() {
        // AddSampleMenuCallback tells the two entries apart only by their icon resources, so each
        // icon must stay distinct and match its branch there.
        ActionSheet.ActionItem[] items = new ActionSheet.ActionItem[2];
        String recordText = getString(R.string.record_with_phone);
        Intrinsics.checkNotNullExpressionValue(recordText, "getString(...)");
        items[0] = new ActionSheet.ActionItem(R.drawable.ic_recorder, recordText, 0);
        String addFileText = getString(R.string.add_sample_file_tips);
        Intrinsics.checkNotNullExpressionValue(addFileText, "getString(...)");
        items[1] = new ActionSheet.ActionItem(R.drawable.ic_add2, addFileText, 0);
        List listOf = CollectionsKt.listOf(items);
        Context context = getContext();
        if (context == null) {
            return;
        }
        final class AddSampleMenuCallback extends Lambda implements Function2 {
            AddSampleMenuCallback() {
                super(2);
            }

            public final void handle(ActionSheet.ActionItem actionItem, ActionSheet actionSheet) {
                Intrinsics.checkNotNullParameter(actionItem, "item");
                Intrinsics.checkNotNullParameter(actionSheet, "dialogInterface");
                // The sheet is closed before either screen opens.
                actionSheet.cancel();
                int iconRes = actionItem.getIconRes();
                if (iconRes == R.drawable.ic_add2) {
                    // aliveFragmentOrNull returning null stops the launch when the fragment is no
                    // longer alive.
                    if (FragmentUtilsKt.aliveFragmentOrNull(CollectionSampleFragment.this) == null) {
                        return;
                    }
                    AudioCropActivity.Companion companion = AudioCropActivity.Companion;
                    Context context2 = CollectionSampleFragment.this.getContext();
                    if (context2 == null) {
                        return;
                    }
                    // Picking a file goes straight to AudioCropActivity, whose result lands in
                    // onFilePicked.
                    companion.builder(context2).launch(CollectionSampleFragment.this.pickFileLauncher);
                    return;
                }
                if (iconRes == R.drawable.ic_recorder && FragmentUtilsKt.aliveFragmentOrNull(CollectionSampleFragment.this) != null) {
                    AudioRecordActivity.AudioRecordBuilderCompanion audioRecordCompanion = AudioRecordActivity.Companion;
                    FragmentActivity activity = CollectionSampleFragment.this.getActivity();
                    if (activity != null) {
                        // The recording's result lands in onCropResult, which then opens the crop
                        // screen.
                        audioRecordCompanion.newBuilder(activity).launch(CollectionSampleFragment.this.cropResultLauncher);
                    }
                }
            }

            @Override
            public Object invoke(Object actionItem, Object actionSheet) {
                handle((ActionSheet.ActionItem) actionItem, (ActionSheet) actionSheet);
                return Unit.INSTANCE;
            }
        }
        new ActionSheet(context, listOf, new AddSampleMenuCallback(), 0, 8, null).show();
    }

    public final void onSampleFileSelected(String path) {
        // The spinner is hidden first thing in PackPresetCallback, whatever the packed track
        // contains.
        LoadingDialogs.showLoading(this);
        final class PackPresetCallback extends Lambda implements Function1 {
            PackPresetCallback() {
                super(1);
            }

            public final void handle(SongTrack songTrack) {
                Intrinsics.checkNotNullParameter(songTrack, "songTrack");
                LoadingDialogs.hideLoading(CollectionSampleFragment.this);
                // A track without preset info stops here after the spinner is hidden, and nothing
                // is opened.
                if (songTrack.getPresetInfo() != null) {
                    TrackEditSetActivity.Companion companion = TrackEditSetActivity.COMPANION;
                    Context context = CollectionSampleFragment.this.getContext();
                    if (context == null) {
                        return;
                    }
                    // Opens the editor with from type 2 and sends its result to trackEditLauncher,
                    // unlike the menu's edit action, which passes -1 and uses start().
                    companion.builder(context).setFromType(2).setTrack(songTrack).launch(CollectionSampleFragment.this.trackEditLauncher);
                }
            }

            @Override
            public Object invoke(Object songTrack) {
                handle((SongTrack) songTrack);
                return Unit.INSTANCE;
            }
        }
        getCollectionViewModel().packPreset(path, new PackPresetCallback());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentCollectionsSamplesBinding inflate = FragmentCollectionsSamplesBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // Stored before returning so that onViewCreated and all list callbacks can read it.
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentCollectionsSamplesBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.addButton.setOnClickListener(clicked -> onAddSampleClick(this, clicked));
        FragmentCollectionsSamplesBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        RecyclerView recyclerView = binding2.list;
        Context context = requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        FragmentCollectionsSamplesBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        ActionItemBinding emptyLayout = binding3.emptyLayout;
        Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
        MessageView messageView = new MessageView(emptyLayout);
        // After this the empty message is shown or hidden only through updateEmptyState.
        messageView.setContentRes(R.string.no_result_tips);
        this.emptyViewHelper = messageView;
        FragmentCollectionsSamplesBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding4 = null;
        }
        RecyclerView recyclerView2 = binding4.list;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // The adapter starts empty; SampleListCallback replaces these contents with the first
        // page.
        ArrayList list = new ArrayList<>();

        // Opens the more-actions menu of a track.
        final class TrackMenuCallback extends Lambda implements Function1 {
            TrackMenuCallback() {
                super(1);
            }

            public final void handle(SongTrack track) {
                Intrinsics.checkNotNullParameter(track, "track");
                MenuDialogs menuDialogs = MenuDialogs.INSTANCE;
                FragmentActivity activity = CollectionSampleFragment.this.getActivity();
                if (activity == null) {
                    return;
                }
                String publishStatus = track.getPublishStatus();
                // A track with no publish status is passed to the menu as "Private"; the publish
                // callback is built for this exact track on each menu tap.
                menuDialogs.showTrackMenu(activity, track, publishStatus == null ? "Private" : publishStatus,
                        new LoadSampleTrackCallback(CollectionSampleFragment.this),
                        new EditSampleTrackCallback(CollectionSampleFragment.this),
                        new PublishStatusChangeCallback(CollectionSampleFragment.this, track));
            }

            @Override
            public Object invoke(Object track) {
                handle((SongTrack) track);
                return Unit.INSTANCE;
            }
        }

        // Opens the track detail screen and reports the click.
        final class TrackClickCallback extends Lambda implements Function1 {
            TrackClickCallback() {
                super(1);
            }

            public final void handle(SongTrack it) {
                Intrinsics.checkNotNullParameter(it, "it");
                MedoTrackDetailActivity.Companion companion = MedoTrackDetailActivity.Companion;
                Context context = CollectionSampleFragment.this.getContext();
                if (context == null) {
                    return;
                }
                // The detail screen is opened by track id alone; a PresetClick analytics event
                // then records the id, title, category, connection type, product type and the
                // "collection" entrance.
                companion.newLauncher(context).setTrackId(it.getTrackId()).launch();
                AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                Bundle bundle = new Bundle();
                bundle.putString("connect_type", tracker.getConnectType());
                bundle.putLong("preset_id", it.getTrackId());
                bundle.putString("preset_name", it.getTitle());
                bundle.putString("preset_type", it.getCategory());
                ContextUtilsKt.putStringSafe(bundle, "entrance_name", "collection");
                ContextUtilsKt.putStringSafe(bundle, "product_type", SmartDeviceState.getProductType());
                Unit unit = Unit.INSTANCE;
                AnalyticsTracker.trackEvent$default(tracker, "PresetClick", bundle, false, 4, null);
            }

            @Override
            public Object invoke(Object track) {
                handle((SongTrack) track);
                return Unit.INSTANCE;
            }
        }
        recyclerView2.setAdapter(new TrackAdapter(requireContext, list, new TrackMenuCallback(), new TrackClickCallback()));

        final class SampleListCallback extends Lambda implements Function1 {
            SampleListCallback() {
                super(1);
            }

            public final void handle(MedoTrackListResult it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // On success the adapter's contents are replaced rather than appended, because
                // this callback serves the first page; a missing data block passes null to
                // replaceTracks.
                boolean succeed = it.isSucceed();
                List tracks = null;
                if (succeed) {
                    FragmentCollectionsSamplesBinding binding = CollectionSampleFragment.this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding = null;
                    }
                    RecyclerView.Adapter adapter = binding.list.getAdapter();
                    TrackAdapter collectionSampleAdapter;
                    if (adapter instanceof TrackAdapter) {
                        collectionSampleAdapter = (TrackAdapter) adapter;
                    } else {
                        collectionSampleAdapter = null;
                    }
                    if (collectionSampleAdapter != null) {
                        MedoTrackListResult.Data data = it.getData();
                        collectionSampleAdapter.replaceTracks(data != null ? data.getList() : tracks);
                    }
                    CollectionSampleFragment.this.updateEmptyState();
                    return;
                }
                // On failure the current list stays as it is, and only the result's UI message is
                // shown.
                ToastUtils.showToast(CollectionSampleFragment.this, it.msgForUi(), 0, 2, null);
            }

            @Override
            public Object invoke(Object result) {
                handle((MedoTrackListResult) result);
                return Unit.INSTANCE;
            }
        }
        // false requests the first page; LoadMoreCallback passes true for later pages, with its
        // own result handler.
        getCollectionViewModel().getSampleList(false, new SampleListCallback());
        FragmentCollectionsSamplesBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding5 = null;
        }
        RecyclerView recyclerView3 = binding5.list;
        Intrinsics.checkNotNullExpressionValue(recyclerView3, "list");

        final class LoadMoreCallback extends Lambda implements Function0 {
            LoadMoreCallback() {
                super(0);
            }

            public final void handle() {
                CollectionSampleFragment.this.getCollectionViewModel().getSampleList(true, new CollectionSampleFragment$i$a(CollectionSampleFragment.this));
            }

            @Override
            public Object invoke() {
                handle();
                return Unit.INSTANCE;
            }
        }
        // The load-more listener is what calls getSampleList(true, ...) for further pages.
        ViewUtils.setOnLoadMoreListener(recyclerView3, new LoadMoreCallback());
        // The subscriptions are tied to the view lifecycle, so they stop when the view is
        // destroyed and are set up again if it is recreated.
        LiveEventBus.get("song_track_edit").observe(getViewLifecycleOwner(), track -> onTrackEdited(this, (SongTrack) track));
        LiveEventBus.get("song_track_edit_info").observe(getViewLifecycleOwner(), track -> onTrackEditInfoChanged(this, (SongTrack) track));
        LiveEventBus.get("song_track_add").observe(getViewLifecycleOwner(), track -> onTrackAdded(this, (SongTrack) track));
        // Registered here and unregistered in onDestroy, so connection changes reach
        // onQuarolioDeviceConnectStateResult while the fragment lives.
        DeviceManager.INSTANCE.registerListener(this);
        // The weak handler is installed before the send-result observer below, which posts through
        // it.
        setWeakHandler(new BasePageFragment.WeakFragmentHandler(this));
        getCollectionViewModel().getSendToMedoData().observe(getViewLifecycleOwner(), new Observer() {
            // Publishes a copy of the track that was sent to the device.
            public static final void finishSending(CollectionSampleFragment this$0) {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The spinner is hidden even when the view model holds no sending track.
                LoadingDialogs.hideLoading(this$0);
                SongTrack sendingTrack = this$0.getCollectionViewModel().getSendingTrack();
                if (sendingTrack == null) {
                    return;
                }
                // The result of deepCopy, rather than the view model's own object, is what
                // SampleTrackHelper stores and the medo_track_loaded_from_net event carries.
                SongTrack track = (SongTrack) ParcelableUtilsKt.deepCopy(sendingTrack);
                SampleTrackHelper.INSTANCE.setSample(track);
                LiveEventBus.get("medo_track_loaded_from_net").post(track);
            }

            public void handle(Pair value) {
                Intrinsics.checkNotNullParameter(value, "value");
                // A negative second value means failure: the spinner is hidden and a network-error
                // toast is shown; any other value counts as success.
                if (((Number) value.getSecond()).intValue() < 0) {
                    LoadingDialogs.hideLoading(CollectionSampleFragment.this);
                    ToastUtils.showToastRes$default(CollectionSampleFragment.this, R.string.net_work_error, 0, 2, null);
                    return;
                }
                Handler handler = CollectionSampleFragment.this.getWeakHandler();
                CollectionSampleFragment fragment = CollectionSampleFragment.this;
                // Finishing waits 500 ms on the weak handler before the spinner is hidden and the
                // track is published.
                handler.postDelayed(() -> finishSending(fragment), 500L);
            }

            @Override
            public void onChanged(Object value) {
                handle((Pair) value);
            }
        });
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice quarolioDevice) {
        // Delegates to the interface's default behaviour and adds nothing for device switches.
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, quarolioDevice);
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice quarolioDevice, boolean z) {
        // The spinner is hidden only when a synthesizer disconnects during an active send, meaning
        // the sending path is non-empty.
        if (quarolioDevice != null && DeviceTypes.isSynthesizer(quarolioDevice) && !z && (!TextUtils.isEmpty(getCollectionViewModel().getSendingPath()))) {
            LoadingDialogs.hideLoading(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerListener call in onViewCreated.
        DeviceManager.INSTANCE.unregisterListener(this);
    }
}
