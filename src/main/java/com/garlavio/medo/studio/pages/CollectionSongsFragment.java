/*
 * Shows the user's collected songs in a paged list and lets them open a song, change its publish
 * status, edit its info or load it onto the active device. onViewCreated builds the adapter with
 * row callbacks, requests the first page through CollectionSongsViewModel, and subscribes to
 * LiveEventBus topics that add, update or remove rows when other screens change songs. Loading
 * runs loadSongWithConfirm, then an optional confirm dialog, then loadSongToMedo, which shows a
 * loading dialog and asks the view model to send the song. The send result arrives on
 * getSendToMedoData, which dismisses that dialog and opens MainActivity. The fragment registers as
 * a DeviceListener in onViewCreated and unregisters in onDestroy.
 */
package com.garlavio.medo.studio.pages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.MedoSong;
import com.garlavio.data.MedoSongListResult;
import com.garlavio.data.MedoSongTag;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.main.viewmodels.MainViewModel;
import com.garlavio.medo.data.SongInfo;
import com.garlavio.medo.pages.MedoSongDetailActivity;
import com.garlavio.medo.studio.viewmodels.CollectionSongsViewModel;
import com.garlavio.medo.studio.viewmodels.DemoRecordModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;

import app.ext.ContextUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import app.binding.ActionItemBinding;
import app.binding.FragmentListBinding;

import app.config.AppPreferences;
import app.config.MessageView;

import app.device2.DeviceServerRegistry;

import app.device.ble2.MedoDevice;

import app.dialog7.TwoButtonDialog;

import app.midi.DeviceTypes;

import app.preset.MenuDialogs;

import app.transfer.DeviceListener;
import app.transfer.DeviceManager;

import analytics.AnalyticsTracker;
import analytics.EntranceNameProvider;

import app.content.action.DisconnectDialogHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import loading.LoadingDialogs;

import java.util.ArrayList;
import java.util.List;

import ui2.ConfirmDialog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;

import device.settings.MedoRunningState;

import androidx.lifecycle.Observer;

import adapters.MedoSongAdapter;

/**
 * Implements DeviceListener so that a synthesizer disconnecting during a send can close the
 * loading dialog that would otherwise wait for a result.
 */
public final class CollectionSongsFragment extends InjectableCollectionSongsFragment implements DeviceListener {

    /**
     * Activity-scoped MainViewModel, shared with the host activity; it is used here only to set
     * the main index when no device is connected.
     */
    public final Lazy mainViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(MainViewModel.class),
            new ActivityViewModelStoreGetter(this),
            new ActivityCreationExtrasGetter(null, this),
            new ActivityViewModelFactoryGetter(this)
    );
    /**
     * Activity-scoped DemoRecordModel, read before each load to learn whether a demo recording is
     * in progress.
     */
    public final Lazy demoRecordModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(DemoRecordModel.class),
            new ActivityViewModelStoreSupplier(this),
            new ActivityCreationExtrasSupplier(null, this),
            new ActivityViewModelFactorySupplier(this)
    );
    /**
     * Assigned in onCreateView and read by every list callback and event observer to reach the
     * RecyclerView and its adapter.
     */
    public FragmentListBinding binding;
    /**
     * Stays null until onViewCreated creates it, and updateEmptyView does nothing while it is
     * null.
     */
    public MessageView emptyViewHelper;

    /**
     * Fragment-scoped view model that loads song pages, updates publish status and sends songs to
     * the device; it is created in the constructor because its suppliers need this fragment.
     */
    public final Lazy collectionSongsViewModel$delegate;

    public CollectionSongsFragment() {
        // The supplier yields this fragment, and the NONE lazy resolves it without locking, which
        // relies on first access happening on one thread.
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // The fragment itself is the owner, resolved lazily once
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerSupplier(fragmentSupplier));
        // The store, creation extras and factory all come from the same owner lazy, so the view
        // model is tied to this fragment rather than to the activity.
        this.collectionSongsViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(CollectionSongsViewModel.class),
                new OwnerViewModelStoreSupplier(ownerLazy),
                new OwnerCreationExtrasSupplier(null, ownerLazy),
                new OwnerViewModelFactorySupplier(this, ownerLazy)
        );
    }

    // Static accessors used by the song list callbacks
    public static final void requestLoadToMedo(CollectionSongsFragment fragment, MedoSong song) {
        fragment.loadSongToMedo(song);
    }

    public static final FragmentListBinding bindingOf(CollectionSongsFragment fragment) {
        return fragment.binding;
    }

    public static final MainViewModel mainViewModelOf(CollectionSongsFragment fragment) {
        return fragment.getMainViewModel();
    }

    public static final CollectionSongsViewModel collectionViewModelOf(CollectionSongsFragment fragment) {
        return fragment.getCollectionSongsViewModel();
    }

    /**
     * Unlike requestLoadToMedo, this goes through the connection check and the optional confirm
     * dialog before any load.
     */
    public static final void requestLoadSong(CollectionSongsFragment fragment, MedoSong song) {
        fragment.loadSongWithConfirm(song);
    }

    public static final void refreshEmptyView(CollectionSongsFragment fragment) {
        fragment.updateEmptyView();
    }

    public static final void requestEditSongInfo(CollectionSongsFragment fragment, MedoSong song) {
        fragment.editSongInfo(song);
    }

    private final MainViewModel getMainViewModel() {
        return (MainViewModel) this.mainViewModel$delegate.getValue();
    }

    public final CollectionSongsViewModel getCollectionSongsViewModel() {
        return (CollectionSongsViewModel) this.collectionSongsViewModel$delegate.getValue();
    }

    public final DemoRecordModel getDemoRecordModel() {
        return (DemoRecordModel) this.demoRecordModel$delegate.getValue();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        FragmentListBinding inflate = FragmentListBinding.inflate(inflater);
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The RecyclerView needs a layout manager before it can lay out any row, so it is set
        // ahead of the adapter.
        this.binding.list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Paired with unregisterListener in onDestroy; while registered, connection changes arrive
        // at onQuarolioDeviceConnectStateResult.
        DeviceManager.INSTANCE.registerListener(this);
        ActionItemBinding emptyLayoutBinding = this.binding.emptyLayout;
        // The helper wraps the binding's empty layout and shows the no-result tip whenever
        // updateEmptyView finds the adapter empty.
        MessageView helper = new MessageView(emptyLayoutBinding);
        helper.setContentRes(R.string.no_result_tips);
        this.emptyViewHelper = helper;
        RecyclerView recyclerView = this.binding.list;
        Context requireContext = requireContext();
        // The adapter starts with an empty list and receives PublishAction, which opens a row's
        // song menu, and SongDetailAction, which opens the detail screen and logs a click event.
        recyclerView.setAdapter(new MedoSongAdapter(
                requireContext,
                new ArrayList(),
                new PublishAction(), new SongDetailAction())
        );
        // Passes false for the first page, while LoadMoreAction passes true; SongListResultAction
        // then replaces the adapter's contents with the result.
        getCollectionSongsViewModel().getSongList(false, new SongListResultAction());
        // The load-more listener runs LoadMoreAction, which requests the next page and hands the
        // result to SongListLoadCallback instead.
        ViewUtils.setLoadMoreListener(this.binding.list, new LoadMoreAction());
        CollectionSongsFragment collectionSongsFragment = this;
        // Every topic is observed with the view's lifecycle owner, so handlers stop when the view
        // is destroyed; a new song is put at the top and the empty view is rechecked because the
        // list may have been empty.
        LiveEventBus.get("song_demo_add").observe(getViewLifecycleOwner(), song -> {
            FragmentListBinding fragmentListBinding = collectionSongsFragment.binding;
            MedoSongAdapter songListAdapter = null;
            RecyclerView.Adapter adapter = fragmentListBinding.list.getAdapter();
            if (adapter instanceof MedoSongAdapter) {
                songListAdapter = (MedoSongAdapter) adapter;
            }
            if (songListAdapter != null) {
                songListAdapter.addSongToTop((MedoSong) song);
            }
            collectionSongsFragment.updateEmptyView();
        });
        // An edit replaces the matching row in place; the item count stays the same, so the empty
        // view is not rechecked.
        LiveEventBus.get("song_demo_edit").observe(getViewLifecycleOwner(), song -> {
            FragmentListBinding fragmentListBinding = collectionSongsFragment.binding;
            MedoSongAdapter songListAdapter = null;
            RecyclerView.Adapter adapter = fragmentListBinding.list.getAdapter();
            if (adapter instanceof MedoSongAdapter) {
                songListAdapter = (MedoSongAdapter) adapter;
            }
            if (songListAdapter != null) {
                songListAdapter.updateSong((MedoSong) song);
            }
        });
        // Info edits use the same in-place update as song_demo_edit.
        LiveEventBus.get("song_demo_edit_info").observe(getViewLifecycleOwner(), song -> {
            FragmentListBinding fragmentListBinding = collectionSongsFragment.binding;
            MedoSongAdapter songListAdapter = null;
            RecyclerView.Adapter adapter = fragmentListBinding.list.getAdapter();
            if (adapter instanceof MedoSongAdapter) {
                songListAdapter = (MedoSongAdapter) adapter;
            }
            if (songListAdapter != null) {
                songListAdapter.updateSong((MedoSong) song);
            }
        });
        // The event carries the song's id as a String; the row is removed, and the empty view is
        // rechecked because the last row may have gone.
        LiveEventBus.get("medo_song_delete").observe(getViewLifecycleOwner(), new Observer() {

            public void onValueChanged(String value) {
                FragmentListBinding fragmentListBinding = CollectionSongsFragment.bindingOf(CollectionSongsFragment.this);
                MedoSongAdapter songListAdapter = null;
                RecyclerView.Adapter adapter = fragmentListBinding.list.getAdapter();
                if (adapter instanceof MedoSongAdapter) {
                    songListAdapter = (MedoSongAdapter) adapter;
                }
                if (songListAdapter != null) {
                    songListAdapter.removeSongById(value);
                }
                CollectionSongsFragment.this.updateEmptyView();
            }

            @Override
            public void onChanged(Object value) {
                onValueChanged((String) value);
            }
        });
        // A blocked song is removed from the list the same way as a deleted one.
        LiveEventBus.get("medo_song_block").observe(getViewLifecycleOwner(), new Observer() {

            public void onValueChanged(String value) {
                FragmentListBinding fragmentListBinding = CollectionSongsFragment.bindingOf(CollectionSongsFragment.this);
                MedoSongAdapter songListAdapter = null;
                RecyclerView.Adapter adapter = fragmentListBinding.list.getAdapter();
                if (adapter instanceof MedoSongAdapter) {
                    songListAdapter = (MedoSongAdapter) adapter;
                }
                if (songListAdapter != null) {
                    songListAdapter.removeSongById(value);
                }
                CollectionSongsFragment.this.updateEmptyView();
            }

            @Override
            public void onChanged(Object value) {
                onValueChanged((String) value);
            }
        });
        // Result of loadToMEDO: the pair holds the song first and an int status second, and a
        // negative status means the send failed.
        getCollectionSongsViewModel().getSendToMedoData().observe(getViewLifecycleOwner(), new Observer() {

            public void onValueChanged(Pair value) {
                // Dismissed before the status check so the loading dialog closes on both failure
                // and success.
                LoadingDialogs.dismissLoading(CollectionSongsFragment.this);
                int result = ((Number) value.getSecond()).intValue();
                MedoRunningState settings = null;
                // On a negative status, for example -1, a network error toast appears and the
                // fragment stays on this screen.
                if (result < 0) {
                    ToastUtils.showToastRes(CollectionSongsFragment.this, R.string.net_work_error, 0, 2, (Object) null);
                    return;
                }
                // When the song has info with a uuid, that uuid becomes the active device's name;
                // without either, the name is left unchanged.
                SongInfo songInfo = ((MedoSong) value.getFirst()).getSongInfo();
                if (songInfo != null) {
                    String deviceName = songInfo.getUuid();
                    if (deviceName != null) {
                        MedoDevice findActiveMedoServer = DeviceServerRegistry.INSTANCE.findActiveMedoServer();
                        if (findActiveMedoServer != null) {
                            findActiveMedoServer.setDeviceName2(deviceName);
                        }
                    }
                }
                // The looper time in the active device's settings is reset to 0; if there is no
                // active device or no settings, this step is skipped.
                MedoDevice findActiveMedoServer2 = DeviceServerRegistry.INSTANCE.findActiveMedoServer();
                if (findActiveMedoServer2 != null) {
                    settings = findActiveMedoServer2.getSettings();
                }
                if (settings != null) {
                    settings.setLooperTime(0);
                }
                Fragment fragment = CollectionSongsFragment.this;
                Context context = CollectionSongsFragment.this.getContext();
                // A detached fragment has no context, so both the navigation and the
                // go_to_main_medo_studio event are skipped.
                if (context == null) {
                    return;
                }
                // MainActivity is started first, and then go_to_main_medo_studio posts a pair of 0
                // and the loaded song to its observers.
                fragment.startActivity(new Intent(context, MainActivity.class));
                Observable observable = LiveEventBus.get("go_to_main_medo_studio");
                observable.post(new Pair(0, value.getFirst()));
            }

            @Override
            public void onChanged(Object value) {
                onValueChanged((Pair) value);
            }
        });
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice quarolioDevice) {
        // Nothing specific to this screen happens; the interface's default implementation runs.
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, quarolioDevice);
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice device, boolean isConnected) {
        // Only a synthesizer disconnecting while a sending path is set closes the loading dialog;
        // connect events, other device types and idle states are ignored.
        if (device != null && DeviceTypes.isSynthesizer(device) && !isConnected && !TextUtils.isEmpty(getCollectionSongsViewModel().getSendingPath())) {
            LoadingDialogs.dismissLoading(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceManager.INSTANCE.unregisterListener(this);
    }

    /**
     * With no active device, or one that is not connected, the disconnected dialog is shown; its
     * SetIndexAction sets the main index to 2 and no load happens.
     */
    private final void loadSongWithConfirm(MedoSong song) {
        MedoDevice findActiveMedoServer = DeviceServerRegistry.INSTANCE.findActiveMedoServer();
        if (findActiveMedoServer == null || !findActiveMedoServer.isConnected()) {
            DisconnectDialogHelper instance = DisconnectDialogHelper.instance;
            Context context = getContext();
            // Without a context no dialog can be shown, so the request is dropped.
            if (context == null) {
                return;
            }
            instance.showDisconnectedDialog(context, new SetIndexAction());
            return;
        }
        // The preference defaults to true, so the confirm dialog appears until either button is
        // pressed with the dialog's option selected.
        if (AppPreferences.INSTANCE.getStore().getBoolean("show_load_into_song_dialog", true)) {
            Context context2 = getContext();
            if (context2 != null) {
                TwoButtonDialog it = new TwoButtonDialog(context2);
                it.setFooterText(R.string.load_this_song_into_medo);
                it.setSubtitleText(R.string.load_song_into_medo_warn_tips);
                it.setTitleText(R.string.do_not_show_again);
                it.setFirstButtonText(R.string.cancel, false);
                it.setSecondButtonText(R.string.confirm, true);
                it.setSecondListener(new TwoButtonDialog.SecondButtonListener() {
                    @Override
                    public void onButtonClick(TwoButtonDialog dialog, boolean isSelect) {
                        // The order is cancel, then save the opt-out if selected, then load;
                        // loadSongToMedo may still show its own warning about an unsaved
                        // recording.
                        dialog.cancel();
                        if (isSelect) {
                            AppPreferences.INSTANCE.getStore().putBoolean("show_load_into_song_dialog", false);
                        }
                        CollectionSongsFragment.this.loadSongToMedo(song);
                    }
                });
                it.setFirstListener(new LoadSongDialogListener());
                it.show();
            }
            // Returns even when the context was null, so with the prompt enabled a missing context
            // means no load.
            return;
        }
        // The prompt was turned off earlier, so the song loads directly.
        loadSongToMedo(song);
    }

    /**
     * Performs the send; while a demo recording is in progress, a dialog warns that it is unsaved,
     * and only confirming sends the song, while cancelling leaves everything unchanged.
     */
    public final void loadSongToMedo(MedoSong song) {
        if (getDemoRecordModel().isRecording()) {
            Context context = getContext();
            if (context != null) {
                ConfirmDialog it = new ConfirmDialog(context, false, 2, null);
                it.setTitleRes(R.string.song_not_save_tips);
                it.setContentRes(R.string.continue_tips);
                it.setConfirmButton(R.string.confirm, true);
                it.setCancelButton(R.string.cancel, false);
                it.setCancelListener(new CancelDialogListener());
                it.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        dialog.cancel();
                        // The loading dialog goes up before the request so it covers the wait; the
                        // getSendToMedoData observer or a synthesizer disconnect closes it.
                        LoadingDialogs.showLoading(CollectionSongsFragment.this);
                        CollectionSongsFragment.collectionViewModelOf(CollectionSongsFragment.this).loadToMEDO(song);
                    }
                });
                it.show();
                return;
            }
            return;
        }
        LoadingDialogs.showLoading(this);
        getCollectionSongsViewModel().loadToMEDO(song);
    }

    /**
     * Shows the empty state when the adapter is missing or has no items, and is called after each
     * change that can alter the count; for example, after the last row is removed getItemCount is
     * 0, and 0 <= 0 makes it visible.
     */
    private final void updateEmptyView() {
        if (this.emptyViewHelper != null) {
            MessageView helper = this.emptyViewHelper;
            RecyclerView.Adapter it = this.binding.list.getAdapter();
            helper.setVisible((it != null ? it.getItemCount() : 0) <= 0);
        }
    }

    /**
     * Opens the song info editor with fromType 1; without a context nothing happens.
     */
    public final void editSongInfo(MedoSong song) {
        SongEditInfoActivity.Companion companion = SongEditInfoActivity.Companion;
        Context context = getContext();
        if (context != null) {
            companion.builder(context).song(song).fromType(1).start(null);
        }
    }

    /**
     * Row callback that opens the song menu with the song's publish status and one handler per
     * menu action.
     */
    private final class PublishAction extends Lambda<Unit> implements Function1<MedoSong, Unit> {
        public PublishAction() {
            super(1);
        }

        public final void showMenu(MedoSong song) {
            FragmentActivity activity = CollectionSongsFragment.this.getActivity();
            if (activity != null) {
                String publishStatus = song.getPublishStatus();
                // A song with no status is passed to the menu as PRIVATE.
                if (publishStatus == null) {
                    publishStatus = "PRIVATE";
                }
                // PublishConfirmHandler sends a status change, LoadSongHandler goes through
                // loadSongWithConfirm, and ShareTrackHandler and SongItemClickHandler receive the
                // song or this fragment.
                MenuDialogs.INSTANCE.showSongMenu(activity, song, publishStatus, new PublishConfirmHandler(CollectionSongsFragment.this, song), new LoadSongHandler(CollectionSongsFragment.this), new ShareTrackHandler(song, CollectionSongsFragment.this), new SongItemClickHandler(CollectionSongsFragment.this));
            }
        }

        @Override
        public Unit invoke(MedoSong medoSong) {
            showMenu(medoSong);
            return Unit.INSTANCE;
        }
    }

    /**
     * Row tap: opens the detail screen by melody id and sid, then logs a SongClick event; without
     * a context neither happens.
     */
    private final class SongDetailAction extends Lambda<Unit> implements Function1<MedoSong, Unit> {
        public SongDetailAction() {
            super(1);
        }

        public final void onSongClick(MedoSong it) {
            MedoSongDetailActivity.Companion companion = MedoSongDetailActivity.Companion;
            Context context = CollectionSongsFragment.this.getContext();
            if (context != null) {
                companion.createBuilder(context).setMelodyId(it.getMelodyId()).setMelodySid(it.getMelodySid()).start();
                AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                Bundle bundle = new Bundle();
                EntranceNameProvider entranceNameProvider = EntranceNameProvider.INSTANCE;
                // The shared provider is set to collection and then read back, so it still holds
                // collection after this event is logged.
                entranceNameProvider.setEntranceName("collection");
                ContextUtilsKt.putStringSafe(bundle, "entrance_name", entranceNameProvider.getEntranceName());
                ContextUtilsKt.putStringSafe(bundle, "song_author", it.getUserNickName());
                ContextUtilsKt.putStringSafe(bundle, "connect_type", tracker.getConnectionType());
                String melodyId = it.getMelodyId();
                // A missing melody id is logged as 0, and a non-numeric one makes Long.parseLong
                // throw NumberFormatException.
                bundle.putLong("song_id", melodyId != null ? Long.parseLong(melodyId) : 0L);
                ContextUtilsKt.putStringSafe(bundle, "song_name", it.getTitle());
                ContextUtilsKt.putStringSafe(bundle, "product_type", "SYNTHESIZER");
                // Joins the string form of each tag with commas and no trailing comma; for three
                // tags t0, t1 and t2 the loop builds t0,t1,t2, and with no tags the genre is an
                // empty string.
                StringBuffer stringBuffer = new StringBuffer();
                List<MedoSongTag> tagList = it.getTagList();
                int size = tagList != null ? tagList.size() : 0;
                for (int index = 0; index < size; index++) {
                    List<MedoSongTag> currentTags = it.getTagList();
                    int lastIndex = (currentTags != null ? currentTags.size() : 0) - 1;
                    if (index == lastIndex) {
                        List<MedoSongTag> tags = it.getTagList();
                        stringBuffer.append(String.valueOf(tags.get(index)));
                    } else {
                        List<MedoSongTag> tags = it.getTagList();
                        stringBuffer.append(String.valueOf(tags.get(index)));
                        stringBuffer.append(",");
                    }
                }
                Unit unit = Unit.INSTANCE;
                ContextUtilsKt.putStringSafe(bundle, "song_genre", stringBuffer.toString());
                AnalyticsTracker.logEvent$default(tracker, "SongClick", bundle, false, 4, null);
            }
        }

        @Override
        public Unit invoke(MedoSong medoSong) {
            onSongClick(medoSong);
            return Unit.INSTANCE;
        }
    }

    private final class SongListResultAction extends Lambda<Unit> implements Function1<MedoSongListResult, Unit> {
        public SongListResultAction() {
            super(1);
        }

        /**
         * On success the adapter's songs are replaced wholesale, and null data passes null to
         * replaceSongs; on failure a toast shows the result's message and the list is left as it
         * was.
         */
        public final void onSongsLoaded(MedoSongListResult it) {
            if (it.isSucceed()) {
                FragmentListBinding fragmentListBinding = CollectionSongsFragment.bindingOf(CollectionSongsFragment.this);
                RecyclerView.Adapter adapter = fragmentListBinding.list.getAdapter();
                MedoSongAdapter songListAdapter = adapter instanceof MedoSongAdapter ? (MedoSongAdapter) adapter : null;
                if (songListAdapter != null) {
                    MedoSongListResult.Data data = it.getData();
                    songListAdapter.replaceSongs(data != null ? data.getList() : null);
                }
                CollectionSongsFragment.this.updateEmptyView();
                return;
            }
            ToastUtils.showToast(CollectionSongsFragment.this, it.msgForUi(), 0, 2, (Object) null);
        }

        @Override
        public Unit invoke(MedoSongListResult medoSongListResult) {
            onSongsLoaded(medoSongListResult);
            return Unit.INSTANCE;
        }
    }

    private final class LoadMoreAction extends Lambda<Unit> implements Function0<Unit> {
        public LoadMoreAction() {
            super(0);
        }

        /**
         * Passes true to mark a follow-up page; its result goes to SongListLoadCallback, not
         * SongListResultAction.
         */
        public final void onLoadMore() {
            CollectionSongsFragment.collectionViewModelOf(CollectionSongsFragment.this).getSongList(true, new SongListLoadCallback(CollectionSongsFragment.this));
        }

        @Override
        public Unit invoke() {
            onLoadMore();
            return Unit.INSTANCE;
        }
    }

    private final class SetIndexAction extends Lambda<Unit> implements Function0<Unit> {
        public SetIndexAction() {
            super(0);
        }

        public final void run() {
            // Run by the disconnected dialog; it sets the main view model's index to 2.
            CollectionSongsFragment.mainViewModelOf(CollectionSongsFragment.this).getIndexLiveData().setValue(2);
        }

        @Override
        public Unit invoke() {
            run();
            return Unit.INSTANCE;
        }
    }
}
