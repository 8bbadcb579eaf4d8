/*
 * Hosts the sample-recording screen: it swaps child pages to match the shared view model's record
 * state and starts sample loading from the active device. The view model comes from the host
 * activity's store, so its state outlives this fragment's view. Device callbacks arrive through
 * two listener interfaces, registered in onViewCreated and removed in onDestroy; most only forward
 * to the interface defaults, while ack, transfer and connection events reset the busy and
 * recording flags and the loading dialog. Event-bus messages set needReload or call sampleReload,
 * which leads to loadSample; record-state changes reach updatePage through a LiveData observer.
 */
package com.garlavio.medo.studio.pages;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.device.ble2.MedoDevice;
import app.device.ble2.QuarolioBleController;

import app.device.bridge.DeviceEventDispatcher;

import com.garlavio.data.BluetoothInfo;
import com.garlavio.data.LooperMidiMsg;
import com.garlavio.data.LooperState;
import com.garlavio.data.MedoMsgEVT;
import com.garlavio.data.SongParam;
import com.garlavio.data.SongTrack;
import com.garlavio.data.TrackParam;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.device.data.QuarolioDeviceInfo;
import com.garlavio.doriff.R;
import com.garlavio.medo.data.PresetInfo;
import com.garlavio.medo.studio.viewmodels.SampleRecordModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.transfer.DeviceManager;

import kotlin.Lazy;

import app.binding.SampleRecordBinding;

import loading.LoadingDialogs;

import device.events.DeviceListener;

import app.ext.FragmentUtilsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.File;
import java.util.List;

import androidx.lifecycle.Observer;

import logging.Logger;

import app.midi.DeviceTypes;

import device.settings.MedoDeviceSettings;
import device.settings.MedoRunningState;
import device.settings.TrackColor;

import app.device2.DeviceServerRegistry;

import app.music.theory.KeyChecks;

import app.cylarix.SampleTrackHelper;

import app.transport.DeviceMessageSender;

public final class SampleRecordMainFragment extends HiltBaseFragment implements app.transfer.DeviceListener, DeviceListener {

    /**
     * Created on the first getVm call from the host activity's store, so fragments of that
     * activity asking for SampleRecordModel this way get the same instance; the first access needs
     * the fragment attached.
     */
    private final Lazy vmLazy = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(SampleRecordModel.class),
            new ActivityViewModelStoreProvider(this),
            new ActivityCreationExtrasSupplier(null, this),
            new ActivityViewModelFactorySupplier(this)
    );

    /**
     * Set by the medo_sample_record_reload event and consumed once by onTrackStateChanged, which
     * then schedules a delayed reload.
     */
    private boolean needReload;
    /**
     * Last track state reported by the device, starting at 8 and reset to 8 on the mic-ready
     * event; loadSample only records when KeyChecks.isHighNote accepts it.
     */
    private int trackState = 8;

    /**
     * The device a recording was started on or the one that last connected successfully; cleared
     * when that same device reports a failed connection.
     */
    private MedoDevice server;

    @Nullable
    private SampleRecordBinding binding;

    /**
     * Applies the same early exits as loadSample, then loads at once or posts loadSample 800 ms
     * later. A busy model first asks the active server for status; because loadSample returns
     * while busy, the immediate path then does nothing more, and the delayed path loads only if
     * busy has been cleared in the meantime.
     */
    private void sampleReload(boolean trigger) {

        // muted follows medo_sample_saving, so no reload runs while a save is in progress.
        if (getVm().getMuted()) {
            return;
        }

        if (isPause()) {
            return;
        }

        // Record state 2 selects the crop page in updatePage, and no reload runs while it is set.
        Integer recordState = getVm().getRecordState().getValue();
        if (recordState != null && recordState == 2) {
            return;
        }

        if (getVm().getBusy()) {
            DeviceServerRegistry registry = DeviceServerRegistry.INSTANCE;
            MedoDevice srv = registry.findActiveMedoServer();

            if (srv != null) {
                srv.requestStatus();
            }
        }

        if (trigger) {
            loadSample();
        } else {
            // The delayed call repeats every check in loadSample, so a pause or busy state arising
            // within the 800 ms still stops it.
            weakHandler().postDelayed(() -> this.loadSample(), 800);
        }
    }

    public final boolean getNeedReload() {
        return needReload;
    }

    public final MedoDevice getServer() {
        return server;
    }

    public final int getTrackState() {
        return trackState;
    }

    public final SampleRecordModel getVm() {
        return (SampleRecordModel) vmLazy.getValue();
    }

    /**
     * Starts a recording on the active Medo server only after passing, in order: not paused, not
     * busy, record state not 2, a server found, no file name held, and no music file whose shared
     * sample has a preset. onResume, sampleReload and a successful connection all call it, and the
     * checks make repeat calls return early.
     */
    public final void loadSample() {

        if (isPause()) {
            return;
        }

        if (getVm().getBusy()) {
            return;
        }

        Integer recordState = getVm().getRecordState().getValue();
        if (recordState != null && recordState == 2) {
            return;
        }

        Logger.INSTANCE.log("loadSample");

        DeviceServerRegistry registry = DeviceServerRegistry.INSTANCE;
        MedoDevice srv = registry.findActiveMedoServer();

        if (srv == null) {
            return;
        }

        // A held file name stops loading here; only a log line is written.
        if (!TextUtils.isEmpty(getVm().getFileName())) {
            Logger.INSTANCE.log("裁剪");
            return;
        }

        // When the model already holds a music file and the shared sample still has a preset, only
        // the track index is set and no sample is requested.
        if (getVm().getHasMusicFile()) {
            SongTrack theTrack = SampleTrackHelper.INSTANCE.getSample();
            PresetInfo theTrackPresetInfo = theTrack != null ? theTrack.getPresetInfo() : null;
            if (theTrackPresetInfo != null) {
                srv.setTrackIndex(5);
                return;
            }
        }

        // Recording needs both a live connection and a trackState accepted by
        // KeyChecks.isHighNote; otherwise the method ends without showing a dialog.
        boolean playing = srv.isConnected();
        if (playing && KeyChecks.INSTANCE.isHighNote(trackState)) {

            LoadingDialogs.showLoading(this);

            // The server is kept so later connection-failure callbacks can tell whether they
            // concern the device being recorded on.
            server = srv;
            getVm().startRecording(server);
        }
    }

    /**
     * A non-zero result for codes 158 or 159 while busy ends the attempt by clearing both flags
     * and hiding the dialog; any other code, a zero result or an idle model leaves state
     * untouched.
     */
    @Override
    public void onAckResult(DeviceMessageSender server, int code, byte result) {
        DeviceListener.DeviceListenerDefaults.onAckResult(this, server, code, result);

        if (result != 0) {

            if (getVm().getBusy()) {

                if (code == 158 || code == 159) {
                    getVm().setRecordingActive(false);
                    getVm().setBusy(false);
                    LoadingDialogs.hideLoading(this);
                }
            }
        }
    }

    @Override
    public void onBTInfo(DeviceMessageSender server, BluetoothInfo info, boolean isNotify) {
        DeviceListener.DeviceListenerDefaults.onBTInfo(this, server, info, isNotify);
    }

    /**
     * The dialog is hidden on every completion, whatever the busy flag or data type; the return
     * value comes from the interface default.
     */
    @Override
    public int onBigDataReceiveCompleted(DeviceMessageSender server, int dataType, File file) {

        LoadingDialogs.hideLoading(this);

        if (getVm().getBusy()) {
            if (dataType == 2) {
                LoadingDialogs.hideLoading(this);
            }
        }

        return DeviceListener.DeviceListenerDefaults.onBigDataReceiveCompleted(this, server, dataType, file);
    }

    /**
     * Only the dialog and the recording flag are reset; busy stays set, so loadSample keeps
     * returning early until another callback clears it.
     */
    @Override
    public void onBigDataReceiveFailed(DeviceMessageSender server) {

        if (getVm().getBusy()) {
            LoadingDialogs.hideLoading(this);
            getVm().setRecordingActive(false);
        }
    }

    @Override
    public void onBigDataReceiveStart(DeviceMessageSender server, int dataType, File file) {
        DeviceListener.DeviceListenerDefaults.onBigDataReceiveStart(this, server, dataType, file);
    }

    @Override
    public void onBigDataReceivedSize(DeviceMessageSender server, int dataType, File file, long currentSize, long totalSize) {
        DeviceListener.DeviceListenerDefaults.onBigDataReceivedSize(this, server, dataType, file, currentSize, totalSize);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SampleRecordBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice device) {
        app.transfer.DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, device);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removal pairs with the registration in onViewCreated, so device callbacks reach this
        // fragment until it is destroyed, even while its view is gone.
        DeviceManager.INSTANCE.unregisterListener(this);
        DeviceEventDispatcher.Companion.getInstance().removeListener(this);
    }

    @Override
    public void onDeviceFirmwareSku(DeviceMessageSender server, String sku) {
        DeviceListener.DeviceListenerDefaults.onDeviceFirmwareSku(this, server, sku);
    }

    @Override
    public void onDeviceInfo(DeviceMessageSender server, QuarolioDeviceInfo info) {
        DeviceListener.DeviceListenerDefaults.onDeviceInfo(this, server, info);
    }

    @Override
    public void onDeviceMode(DeviceMessageSender server, byte deviceMode) {
        DeviceListener.DeviceListenerDefaults.onDeviceMode(this, server, deviceMode);
    }

    @Override
    public void onFileSendMaxLength(DeviceMessageSender server, int maxLen) {
        DeviceListener.DeviceListenerDefaults.onFileSendMaxLength(this, server, maxLen);
    }

    @Override
    public void onFileSentComplete(DeviceMessageSender server, int dataType, String remoteFileName) {
        DeviceListener.DeviceListenerDefaults.onFileSentComplete(this, server, dataType, remoteFileName);
    }

    @Override
    public void onFileSentFailed(DeviceMessageSender server, int dataType, String remoteFileName, int errorCode) {
        DeviceListener.DeviceListenerDefaults.onFileSentFailed(this, server, dataType, remoteFileName, errorCode);
    }

    @Override
    public void onFileSentSize(DeviceMessageSender server, int dataType, String remoteFileName, long localFileSize, long uploadedBytes) {
        DeviceListener.DeviceListenerDefaults.onFileSentSize(this, server, dataType, remoteFileName, localFileSize, uploadedBytes);
    }

    @Override
    public void onFileTransportStop(DeviceMessageSender server) {
        DeviceListener.DeviceListenerDefaults.onFileTransportStop(this, server);

        // A transport stop while busy resets everything and posts record state -1; postValue
        // delivers it on the main thread, where the observer calls updatePage and the
        // SampleFragment page is chosen.
        if (getVm().getBusy()) {
            getVm().setRecordingActive(false);
            getVm().setBusy(false);
            LoadingDialogs.hideLoading(this);
            getVm().getRecordState().postValue(-1);
        }
    }

    @Override
    public void onFirmwareVersion(DeviceMessageSender server, String firmwareVersion) {
        DeviceListener.DeviceListenerDefaults.onFirmwareVersion(this, server, firmwareVersion);
    }

    @Override
    public void onLooperDispMsg(DeviceMessageSender server, LooperMidiMsg looperMsg) {
        DeviceListener.DeviceListenerDefaults.onLooperDispMsg(this, server, looperMsg);
    }

    @Override
    public void onLooperPlayState(DeviceMessageSender server, LooperState loopPlayState) {
        DeviceListener.DeviceListenerDefaults.onLooperPlayState(this, server, loopPlayState);
    }

    @Override
    public void onMedoDeviceSettings(DeviceMessageSender server, MedoDeviceSettings settings) {
        DeviceListener.DeviceListenerDefaults.onMedoDeviceSettings(this, server, settings);
    }

    @Override
    public void onMedoEVT(DeviceMessageSender server, MedoMsgEVT evt) {
        DeviceListener.DeviceListenerDefaults.onMedoEVT(this, server, evt);
    }

    @Override
    public void onMedoRunningState(DeviceMessageSender server, MedoRunningState state, boolean isUser) {
        DeviceListener.DeviceListenerDefaults.onMedoRunningState(this, server, state, isUser);
    }

    @Override
    public void onMidi(DeviceMessageSender server, byte[] midiMessage) {
        DeviceListener.DeviceListenerDefaults.onMidi(this, server, midiMessage);
    }

    @Override
    public void onMidiStreamEvt(DeviceMessageSender server, byte evtType, byte evtCode) {
        DeviceListener.DeviceListenerDefaults.onMidiStreamEvt(this, server, evtType, evtCode);
    }

    @Override
    public void onModeName(DeviceMessageSender server, String name) {
        DeviceListener.DeviceListenerDefaults.onModeName(this, server, name);
    }

    public void onOTAStatus(QuarolioBleController controller, int state) {
        DeviceListener.DeviceListenerDefaults.onOTAStatus(this, controller, state);
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice device, boolean success) {

        if (device == null || !DeviceTypes.isSynthesizer(device)) {
            return;
        }

        DeviceManager registry = DeviceManager.INSTANCE;
        DeviceMessageSender srv = registry.findServer(device);
        MedoDevice theDevice = srv instanceof MedoDevice ? (MedoDevice) srv : null;

        // Only synthesizer devices get here. On success the found server becomes current, null if
        // it is not a MedoDevice, both flags are reset, record state is refreshed and a load is
        // attempted.
        if (success) {
            server = theDevice;

            getVm().setBusy(false);
            getVm().setRecordingActive(false);

            getVm().updateRecordState();
            loadSample();

            return;
        }

        // Muting is lifted on every failed synthesizer connection, even one that is not the stored
        // server, so sampleReload is no longer blocked by a pending save.
        getVm().setMuted(false);

        // areEqual treats two nulls as equal, so a failure with no stored server and no Medo match
        // also reaches the reset below.
        if (!Intrinsics.areEqual(server, theDevice)) {
            return;
        }

        server = null;

        if (getVm().getBusy()) {
            LoadingDialogs.hideLoading(this);
        }
    }

    @Override
    public void onReceiveFailed(DeviceMessageSender server, int dataType, File file, String receivedId) {
        DeviceListener.DeviceListenerDefaults.onReceiveFailed(this, server, dataType, file, receivedId);
    }

    @Override
    public void onRequestUUID(DeviceMessageSender server, int state) {
        DeviceListener.DeviceListenerDefaults.onRequestUUID(this, server, state);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadSample();
    }

    @Override
    public void onSongParam(DeviceMessageSender server, SongParam params, boolean fromDeviceCommand) {
        DeviceListener.DeviceListenerDefaults.onSongParam(this, server, params, fromDeviceCommand);
    }

    @Override
    public void onTrackAllPresetUuids(DeviceMessageSender server, List<String> presetUuids) {
        DeviceListener.DeviceListenerDefaults.onTrackAllPresetUuids(this, server, presetUuids);
    }

    @Override
    public void onTrackColors(DeviceMessageSender server, List<Integer> colors, boolean fromCommand) {
        DeviceListener.DeviceListenerDefaults.onTrackColors(this, server, colors, fromCommand);
    }

    @Override
    public void onTrackNowPresetUUIDs(DeviceMessageSender server, byte trackId, List<String> presetUuids) {
        DeviceListener.DeviceListenerDefaults.onTrackNowPresetUUIDs(this, server, trackId, presetUuids);
    }

    @Override
    public void onTrackParam(DeviceMessageSender server, TrackParam param, boolean fromDeviceCommand) {
        DeviceListener.DeviceListenerDefaults.onTrackParam(this, server, param, fromDeviceCommand);
    }

    @Override
    public void onTrackStateChanged(DeviceMessageSender server, byte trackId, byte state) {

        DeviceListener.DeviceListenerDefaults.onTrackStateChanged(this, server, trackId, state);
        // The state is stored before any check, so loadSample always sees the latest value. A
        // reload requested through the event bus waits here until KeyChecks.isSpecialRoot accepts
        // a state; the flag is then cleared, so the reload runs once, 800 ms later, through
        // sampleReload(false).
        trackState = state;

        if (!needReload) {
            return;
        }

        if (!KeyChecks.INSTANCE.isSpecialRoot(state)) {
            return;
        }

        needReload = false;
        sampleReload(false);
    }

    @Override
    public void onUpgradeResult(DeviceMessageSender server, byte upgradeResult) {
        DeviceListener.DeviceListenerDefaults.onUpgradeResult(this, server, upgradeResult);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every record-state change reshows or rebuilds the child page; the observer is bound to
        // the view lifecycle, so it stops with the view.
        getVm().getRecordState().observe(getViewLifecycleOwner(), new Observer() {
            public void onRecordStateChanged(int recordState) {
                Logger.INSTANCE.log("SampleRecordMainFragment recordState:" + recordState);
                updatePage();
            }

            @Override
            public void onChanged(Object o) {
                onRecordStateChanged(((Number) o).intValue());
            }
        });

        getVm().getPresetInfoLiveData().observe(getViewLifecycleOwner(), new PresetInfoObserver());

        // These two bus observers use the fragment's lifecycle, not the view's, so they stay
        // active across view recreation; the saving observer below is tied to the view.
        LiveEventBus.get("medo_sample_record_reload").observe(this, vm -> needReload = true);
        // The mic-ready event resets trackState to 8 and reloads at once rather than after the
        // delay.
        LiveEventBus.get("medo_sample_record_mic_rec_ready").observe(this, vm -> {
            trackState = 8;
            sampleReload(true);
        });
        LiveEventBus.<Boolean>get("medo_sample_saving").observe(getViewLifecycleOwner(), vm -> getVm().setMuted(vm));

        // Because the view model is activity-scoped, a track set earlier survives view recreation;
        // the shared sample is used only when none is set yet.
        if (getVm().getTrack() == null) {
            SongTrack theTrack = SampleTrackHelper.INSTANCE.getSample();
            getVm().updateTrack(theTrack);
        }

        getVm().updateRecordState();

        // Registered each time a view is created; removal happens only in onDestroy.
        DeviceManager.INSTANCE.registerListener(this);
        DeviceEventDispatcher.Companion.getInstance().addListener(this);
    }

    public final void setNeedReload(boolean needReload) {
        this.needReload = needReload;
    }

    public final void setServer(MedoDevice server) {
        this.server = server;
    }

    public final void setTrackState(int trackState) {
        this.trackState = trackState;
    }

    /**
     * Shows the child page for the current record state, reusing one already tagged with that
     * state. Mapping: 0 gives DeviceRecordFragment, 2 AudioCropFragment, -1 SampleFragment, and
     * any other value or null SampleRecordFragment; String.valueOf tags a null state as "null".
     */
    public final void updatePage() {

        // Returns when aliveFragmentOrNull yields null for this fragment, so observer callbacks
        // arriving then change no child pages.
        SampleRecordMainFragment thisRet = (SampleRecordMainFragment) FragmentUtilsKt.aliveFragmentOrNull(this);
        if (thisRet == null) {
            return;
        }

        Integer recordState = getVm().getRecordState().getValue();
        Logger.INSTANCE.log("updatePage:" + recordState);

        // Child pages are tagged with the record state they belong to
        Fragment fragment = getChildFragmentManager().findFragmentByTag(String.valueOf(recordState));
        // A tagged page that is already added is only shown; otherwise it is put back into the
        // container under the same tag.
        if (fragment != null) {
            if (fragment.isAdded()) {
                getChildFragmentManager().beginTransaction().show(fragment).commitNowAllowingStateLoss();
            } else {
                getChildFragmentManager().beginTransaction().replace(R.id.container, fragment, String.valueOf(recordState)).commitNowAllowingStateLoss();
            }
            return;
        }

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        if (recordState == null || recordState != 0) {
            if (recordState != null && recordState == 2) {
                fragment = new AudioCropFragment();
            } else if (recordState == null || recordState != -1) {
                fragment = new SampleRecordFragment();
            } else {
                fragment = new SampleFragment();
            }
        } else {
            fragment = new DeviceRecordFragment();
        }

        // New pages receive the track id, the held file name as audio_path and the track itself;
        // replace then removes whatever page the container held.
        Bundle arguments = new Bundle();
        arguments.putLong("track_id", getVm().getTrackId());
        if (recordState == null || recordState != 2) {
            arguments.putString("audio_path", getVm().getFileName());
        } else {
            arguments.putString("audio_path", getVm().getFileName());
        }

        arguments.putParcelable("track", getVm().getTrack());
        fragment.setArguments(arguments);

        // commitNowAllowingStateLoss runs synchronously, so a later findFragmentByTag sees the new
        // page, and it does not throw after state has been saved.
        transaction.replace(R.id.container, fragment, String.valueOf(recordState)).commitNowAllowingStateLoss();
    }
}
