/*
 * Drives a sample-editing screen: it loads a sample track into two view models, draws the track's
 * waveform and trim range, lets two editor panels change its track parameters, and pushes those
 * parameters to the active device returned by DeviceServerRegistry. A track can come from a file
 * name, a track id, the shared SampleTrackHelper sample, or LiveEventBus events. Each of these
 * ends in the recorded model's track and preset live data, whose observers redraw the view and
 * refresh the editors. Audio chosen through one launcher passes through a crop activity started
 * with a second launcher before its path is stored as the file name. The track edit launcher's
 * result may start a save, and the result observer reports how it went. The busy, recording and
 * reset flags on SampleRecordModel decide when resetPlaybackState sends the track selection to the
 * device.
 */
package com.garlavio.medo.studio.pages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.device.bridge.DeviceEventDispatcher;
import app.device.ble2.MedoDevice;

import com.garlavio.data.BaseResult;
import com.garlavio.data.MedoSong;
import com.garlavio.data.SongTrack;
import com.garlavio.data.TrackParam;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.medo.data.MedoFileItem;
import com.garlavio.medo.data.PresetInfo;
import com.garlavio.medo.studio.viewmodels.SampleRecordModel;
import com.garlavio.medo.studio.viewmodels.SampleRecordedModel;
import com.garlavio.ui.views.YYButton;
import com.garlavio.views.SoundWaveView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.config.DateFormatter;

import app.binding.ADSRBinding;
import app.binding.FragmentSampleRecordedBinding;
import app.binding.NoteSettingsBinding;

import app.device2.DeviceServerRegistry;

import app.ext.ContextUtilsKt;
import app.ext.FragmentUtilsKt;
import app.ext.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.math.MathKt;

import loading.LoadingDialogs;

import logging.Logger;

import androidx.lifecycle.Observer;

import app.preset.ButtonTabSelector;

import app.ui.ActionSheet;

import app.cylarix.SampleTrackHelper;
import app.cylarix.SampleEditorController;
import app.cylarix.CylaRixPanel;

import app.transfer.DeviceListener;
import app.transfer.DeviceManager;

/**
 * Registers itself with DeviceManager as a DeviceListener in onViewCreated and unregisters in
 * onDestroy. The connect-state callback is empty, and the current-device callback uses the
 * interface default.
 */
public final class SampleRecordFragment extends HiltBaseFragmentAlt implements DeviceListener {
    /**
     * Resolved on first getValue through getSampleRecordModel. Holds the flags busy, recording and
     * reset, plus the file name, track id and preset uuid of the sample being edited.
     */
    public final Lazy sampleRecordModel;
    /**
     * Holds the track being edited, its waveform and save result live data, and the loading state.
     * It is scoped to the owner resolved by OwnerProducer, not to this fragment's own store.
     */
    public final Lazy sampleRecordedModel;
    /**
     * Added to DeviceEventDispatcher in onViewCreated and removed in onDestroy.
     */
    public final DeviceEventListener deviceListener;
    /**
     * Set by onAudioCropResult just before it starts the crop activity. Read and cleared by
     * onAudioFileResult, which picks sample source 1 when it is set and 2 otherwise.
     */
    public boolean pendingCrop;
    /**
     * Assigned in onCreateView. Every method that reads it assumes the view exists.
     */
    public FragmentSampleRecordedBinding binding;
    /**
     * Switches between the two settings layouts when a YYButton tab in setTabLayout is tapped.
     */
    public final ButtonTabSelector eventHelper;
    /**
     * Created in setupTrackHelpers only when a context is available. Each receives the current
     * TrackParam from refreshPresetHelpers.
     */
    public CylaRixPanel trackSampleSettingHelper;
    public SampleEditorController trackSampleHelper;
    /**
     * Delivers its result to onTrackRecordResult. Launched by onTrackEditClick.
     */
    public final ActivityResultLauncher trackEditLauncher;
    /**
     * Its callback is onAudioFileResult. onAudioCropResult launches AudioCropActivity with this
     * launcher, so the cropped file comes back to onAudioFileResult.
     */
    public final ActivityResultLauncher audioCropLauncher;
    /**
     * Its callback is onAudioCropResult, which forwards a non-empty path to the crop activity.
     */
    public final ActivityResultLauncher audioFileLauncher;

    public SampleRecordFragment() {
        super();
        // The view model lazily takes its store, creation extras and factory from this fragment.
        this.sampleRecordModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SampleRecordModel.class), new FragmentViewModelStoreProducer(this), new FragmentCreationExtrasProducer(null, this), new FragmentViewModelFactoryProducer(this));
        FragmentProducer producer = new FragmentProducer(this);
        // LazyThreadSafetyMode.NONE does not synchronize, so the owner must be first read on one
        // thread, normally the main thread.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(producer));
        this.sampleRecordedModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SampleRecordedModel.class), new OwnerViewModelStoreProducer(owner), new OwnerCreationExtrasProducer(null, owner), new OwnerViewModelFactoryProducer(this, owner));
        // registerForActivityResult has to run before the fragment is created, which is why all
        // three launchers are registered in the constructor.
        final ActivityResultLauncher reg1 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                (ActivityResult result) -> onTrackRecordResult(this, result));
        trackEditLauncher = reg1;
        final ActivityResultLauncher reg2 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                (ActivityResult result) -> onAudioFileResult(this, result));
        audioCropLauncher = reg2;
        final ActivityResultLauncher reg3 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                (ActivityResult result) -> onAudioCropResult(this, result));
        audioFileLauncher = reg3;
        this.deviceListener = new DeviceEventListener();
        this.eventHelper = new ButtonTabSelector();
    }

    /**
     * These static bridges let the anonymous observers and lambdas below reach private and
     * instance members through a fragment reference.
     */
    public static final SampleRecordModel sampleRecordModelOf(SampleRecordFragment fragment) {
        return fragment.getSampleRecordModel();
    }

    public static final FragmentSampleRecordedBinding getBinding(SampleRecordFragment fragment) {
        return fragment.binding;
    }

    public static final ActivityResultLauncher getAudioCropLauncher(SampleRecordFragment fragment) {
        return fragment.audioCropLauncher;
    }

    public static final ActivityResultLauncher getAudioFileLauncher(SampleRecordFragment fragment) {
        return fragment.audioFileLauncher;
    }

    public static final void onSampleTrackLoaded(SampleRecordFragment fragment, SongTrack track) {
        fragment.applyTrack(track);
    }

    public static final void onTrackParamChanged(SampleRecordFragment fragment) {
        fragment.applyPresetParams();
    }

    public static final void onWaveRangeChanged(SampleRecordFragment fragment, float startProgress, float endProgress, boolean fromUser) {
        fragment.updateWaveRange(startProgress, endProgress, fromUser);
    }

    public static final void refreshTrackHelpers(SampleRecordFragment fragment) {
        fragment.refreshPresetHelpers();
    }

    public static final void resetPlaybackStateOf(SampleRecordFragment fragment) {
        fragment.resetPlaybackState();
    }

    /**
     * Handles the track edit activity's result. Results other than RESULT_OK are ignored.
     */
    public static final void onTrackRecordResult(SampleRecordFragment fragment, ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            fragment.getSampleRecordModel().setRecording(true);
            SampleRecordedModel model = fragment.getSampleRecordedModel();
            Intent intent = result.getData();
            // The edited track comes back under the "track" extra. When there is no intent, the
            // recorded track is set to null.
            model.setRecordedTrack(intent != null ? (SongTrack) ContextUtilsKt.getParcelableExtraCompat(intent, "track", SongTrack.class) : null);
            // Re-applies the track's parameters to the editors and to the device before any save.
            fragment.applyPresetParams();
            Intent intent1 = result.getData();
            // A from_type of 1 turns the result into a save. The loading dialog shown here is
            // dismissed, and "medo_sample_saving" is posted false again, by the result observer in
            // onViewCreated.
            if (intent1 != null && intent1.getIntExtra("from_type", 0) == 1) {
                LoadingDialogs.show(fragment);
                fragment.getSampleRecordModel().setRecording(false);
                LiveEventBus.get("medo_sample_saving").post(Boolean.TRUE);
                fragment.getSampleRecordedModel().saveSample();
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    // Marks the host activity's result as OK whether or not the save later
                    // succeeds.
                    activity.setResult(Activity.RESULT_OK);
                }
            }
        }
    }

    /**
     * Receives the file returned by the crop activity. It returns early if the fragment is no
     * longer alive.
     */
    public static final void onAudioFileResult(SampleRecordFragment fragment, ActivityResult result) {
        if (FragmentUtilsKt.aliveFragmentOrNull(fragment) == null) {
            return;
        }

        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            String path = intent != null ? intent.getStringExtra("path") : null;
            // Clears the shared sample's file, music uuid and preset so the stale sample is not
            // reused for the new file.
            SongTrack track = SampleTrackHelper.INSTANCE.getSample();
            if (track != null) {
                track.setWavPath(null);
                track.setMusicFileUuid(null);
                track.setPresetInfo(null);
            }
            if (fragment.pendingCrop) {
                fragment.getSampleRecordedModel().setSampleSource(1);
            } else {
                fragment.getSampleRecordedModel().setSampleSource(2);
            }
            // Reset after each use so that a later result is not taken as cropped unless another
            // crop starts.
            fragment.pendingCrop = false;
            fragment.getSampleRecordModel().updateTrack(null);
            fragment.getSampleRecordModel().setPresetUuid(null);
            // The path may be null when the result has no intent. loadSampleTrack then treats the
            // empty name as "no file" and falls back to the track-based branches.
            fragment.getSampleRecordModel().setFileName(path);
            fragment.getSampleRecordModel().updateRecordState();
        }
    }

    /**
     * Receives the picked audio file. An empty or missing path is ignored, and so is a detached
     * fragment with no context.
     */
    public static final void onAudioCropResult(SampleRecordFragment fragment, ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            String stringExtra = intent != null ? intent.getStringExtra("path") : null;
            if (!TextUtils.isEmpty(stringExtra)) {
                fragment.pendingCrop = true;
                AudioCropActivity.Companion companion = AudioCropActivity.Companion;
                Context context = fragment.getContext();
                if (context != null) {
                    companion.builder(context).setPath(stringExtra).launch(fragment.audioCropLauncher);
                }
            }
        }
    }

    /**
     * Runs from the weak handler posted by loadCurrentSample. The waveform size is set first so
     * that loadFile can produce one value per bar of the wave view.
     */
    public static final void loadSampleTrack(SampleRecordFragment fragment) {
        fragment.getSampleRecordedModel().setWaveformSize(fragment.binding.soundWaveView.getBarCount());
        // A non-empty file name takes priority. The details of the shared sample are cleared and
        // the file is loaded, and the loading dialog stays until a track or preset observer
        // dismisses it.
        if (!TextUtils.isEmpty(fragment.getSampleRecordModel().getFileName())) {
            LoadingDialogs.show(fragment);
            SampleTrackHelper.INSTANCE.clearSampleDetails();
            fragment.getSampleRecordedModel().loadFile(fragment.getSampleRecordModel().getFileName());
            // While the screen is paused the busy and recording flags are left alone, so
            // resetPlaybackState does not mistake the later load for an idle state.
            if (!fragment.isPause()) {
                fragment.getSampleRecordModel().setBusy(true);
                fragment.getSampleRecordModel().setRecording(true);
            }
        } else {
            SampleTrackHelper helper = SampleTrackHelper.INSTANCE;
            SongTrack currentTrack = fragment.getSampleRecordedModel().getTrack();
            // With no file, the order is the shared sample, then a track id above 0, then a reload
            // request. For example, no file, no shared sample and a track id of 42 leads to
            // loadTrackById(42).
            if (helper.getSample() != null) {
                fragment.getSampleRecordedModel().setTrack(helper.getSample());
                fragment.resetPlaybackState();
            } else if ((currentTrack != null ? currentTrack.getTrackId() : 0L) > 0L) {
                SampleRecordedModel model = fragment.getSampleRecordedModel();
                SongTrack track = fragment.getSampleRecordedModel().getTrack();
                model.loadTrackById(track != null ? track.getTrackId() : 0L, null);
            } else {
                // Without a usable source, the code logs a warning, clears the shared sample and
                // posts 0 on "medo_sample_record_reload" so that another listener can fetch the
                // data again.
                Logger.INSTANCE.warn("无效数据，重新拉取");
                helper.clearSample();
                LiveEventBus.get("medo_sample_record_reload").post(0);
            }
        }
    }

    public final SampleRecordModel getSampleRecordModel() {
        return (SampleRecordModel) this.sampleRecordModel.getValue();
    }

    public final SampleRecordedModel getSampleRecordedModel() {
        return (SampleRecordedModel) this.sampleRecordedModel.getValue();
    }

    /**
     * Collects only the direct YYButton children of the tab layout, in order, and binds them with
     * tab 0 selected.
     */
    private final void setupTrackHelpers() {
        List buttons = new ArrayList();
        ViewGroup tabLayout = this.binding.setTabLayout;
        int childCount = tabLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = tabLayout.getChildAt(i);
            if (childAt instanceof YYButton) {
                buttons.add(childAt);
            }
        }
        eventHelper.bind(buttons, 0, new TabChangeListener());
        Context context = getContext();
        // If the fragment has no context, the tab binding stays in place but neither editor panel
        // is created.
        if (context == null) {
            return;
        }
        NoteSettingsBinding trackStandard = this.binding.trackStandard;
        this.trackSampleSettingHelper = new CylaRixPanel(context, trackStandard, new TrackStandardChangeListener());
        Context context1 = requireContext();
        ADSRBinding trackSample = this.binding.trackSample;
        this.trackSampleHelper = new SampleEditorController(context1, trackSample, new TrackSampleChangeListener());
    }

    /**
     * Marks the model as recording when there is neither a track id above 0 nor a track. It then
     * copies any track into the recorded model and defers loadSampleTrack to a later handler
     * message.
     */
    public final void loadCurrentSample() {
        if (getSampleRecordModel().getTrackId() <= 0L && getSampleRecordModel().getTrack() == null) {
            getSampleRecordModel().setRecording(true);
        }
        if (getSampleRecordModel().getTrack() != null) {
            getSampleRecordedModel().setRecordedTrack(getSampleRecordModel().getTrack());
        }
        weakHandler().post(() -> loadSampleTrack(this));
    }

    /**
     * Acts only when a reset is pending, no recording is active, nothing is loading and the screen
     * is not paused. It then selects track 5 on the active device and clears reset, busy and
     * recording, so it runs at most once per pending reset.
     */
    public final void resetPlaybackState() {
        if (getSampleRecordModel().getReset() && !getSampleRecordModel().getRecordingActive() && !getSampleRecordedModel().isLoading() && !isPause()) {
            MedoDevice device = DeviceServerRegistry.INSTANCE.findActiveMedoServer();
            if (device != null) {
                device.selectTrack(5);
            }
            getSampleRecordModel().setReset(false);
            getSampleRecordModel().setBusy(false);
            getSampleRecordModel().setRecording(false);
        }
    }

    /**
     * Progress values are percentages of the first file item's duration. For a duration of 8000
     * and a startProgress of 25, the start label gets formatSeconds(2000) and, when send is true,
     * playStartOfs becomes 2000.
     */
    public final void updateWaveRange(float startProgress, float endProgress, boolean send) {
        SongTrack track = getSampleRecordedModel().getTrack();
        if (track != null) {
            PresetInfo presetInfo = track.getPresetInfo();
            if (presetInfo != null) {
                List list = presetInfo.getList();
                if (list != null) {
                    // Reads index 0 without a size check, so the list must hold at least one item.
                    MedoFileItem item = (MedoFileItem) list.get(0);
                    if (item != null) {
                        TextView startTime = this.binding.startTime;
                        DateFormatter formatter = DateFormatter.INSTANCE;
                        // The labels use rounded values, while the offsets written below are
                        // truncated by the int cast. For example, 8001 × 33.3 / 100 = 2664.333
                        // shows as 2664, and 8005 × 12.5 / 100 = 1000.625 shows as 1001 but stores
                        // 1000.
                        startTime.setText(formatter.formatSeconds(MathKt.roundToInt((float) item.getDuration() * startProgress / 100)));
                        this.binding.endTime.setText(formatter.formatSeconds(MathKt.roundToInt((float) item.getDuration() * endProgress / 100)));
                        // Only changes that come from the user reach the device. When the preset
                        // observer restores the range, send is false, so those offsets are not
                        // sent back.
                        if (send) {
                            SongTrack track1 = getSampleRecordedModel().getTrack();
                            PresetInfo presetInfo1;
                            TrackParam param1;
                            if (track1 != null && (presetInfo1 = track1.getPresetInfo()) != null) {
                                param1 = presetInfo1.getParam();
                            } else {
                                param1 = null;
                            }
                            if (param1 != null) {
                                param1.setPlayStartOfs((int) ((float) item.getDuration() * startProgress / 100));
                            }
                            TrackParam param = null;
                            SongTrack track2 = getSampleRecordedModel().getTrack();
                            if (track2 != null) {
                                PresetInfo presetInfo2 = track2.getPresetInfo();
                                if (presetInfo2 != null) {
                                    param = presetInfo2.getParam();
                                }
                            }
                            if (param != null) {
                                param.setPlayEndOfs((int) ((float) item.getDuration() * endProgress / 100));
                            }
                            // Sets recording before pushing the parameters, so resetPlaybackState
                            // holds off while the edited range is being sent.
                            getSampleRecordModel().setRecording(true);
                            SongTrack track3 = getSampleRecordedModel().getTrack();
                            if (track3 != null) {
                                PresetInfo presetInfo3 = track3.getPresetInfo();
                                if (presetInfo3 != null) {
                                    TrackParam param3 = presetInfo3.getParam();
                                    if (param3 != null) {
                                        MedoDevice medoDevice = DeviceServerRegistry.INSTANCE.findActiveMedoServer();
                                        if (medoDevice != null) {
                                            medoDevice.setTrackParam(param3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Used for SAMPLE tracks that arrive from the event bus or from a song. The same track is
     * stored in both view models, so the tracks compared by onResume stay in step.
     */
    private final void applyTrack(SongTrack track) {
        SampleRecordFragment aliveFragment = (SampleRecordFragment) FragmentUtilsKt.aliveFragmentOrNull(this);
        getSampleRecordModel().updateTrack(track);
        if (getSampleRecordModel().getTrackId() <= 0L && getSampleRecordModel().getTrack() == null) {
            getSampleRecordModel().setRecording(true);
        }
        if (getSampleRecordModel().getTrack() != null) {
            getSampleRecordedModel().setRecordedTrack(getSampleRecordModel().getTrack());
        }
        if (track != null) {
            getSampleRecordedModel().setTrack(track);
        }
    }

    /**
     * Runs when either editor panel reports a change and after an edit result. It refreshes both
     * panels, then sends the track's current parameters to the active device if one exists.
     */
    public final void applyPresetParams() {
        refreshPresetHelpers();
        getSampleRecordModel().setRecording(true);
        MedoDevice medoDevice = DeviceServerRegistry.INSTANCE.findActiveMedoServer();
        if (medoDevice != null) {
            SongTrack track = getSampleRecordedModel().getTrack();
            if (track != null) {
                PresetInfo presetInfo = track.getPresetInfo();
                if (presetInfo != null) {
                    TrackParam param = presetInfo.getParam();
                    if (param != null) {
                        medoDevice.setTrackParam(param);
                    }
                }
            }
        }
    }

    /**
     * Gives both editor panels the same TrackParam object taken from the recorded track's preset.
     * Nothing happens when the track, preset or param is null.
     */
    public final void refreshPresetHelpers() {
        SongTrack track = getSampleRecordedModel().getTrack();
        if (track != null) {
            PresetInfo presetInfo = track.getPresetInfo();
            if (presetInfo != null) {
                TrackParam param = presetInfo.getParam();
                if (param != null) {
                    trackSampleHelper.setTrackParam(param);
                    trackSampleSettingHelper.setTrackParam(param);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        FragmentSampleRecordedBinding inflate = FragmentSampleRecordedBinding.inflate(inflater, container, false);
        this.binding = inflate;
        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Device listeners live until the fragment is destroyed, not just until its view is, so
        // they outlive any single view.
        DeviceEventDispatcher.Companion.getInstance().removeListener(this.deviceListener);
        DeviceManager.INSTANCE.unregister(this);
    }

    @Override
    public void onDetach() {
        // Clearing the attached flag and dismissing the dialog before super.onDetach keeps the
        // model and any loading dialog from outliving the host.
        getSampleRecordedModel().setAttached(false);
        LoadingDialogs.dismiss(this);
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        SongTrack track = getSampleRecordedModel().getTrack();
        SampleTrackHelper sampleTrackHelper = SampleTrackHelper.INSTANCE;
        // Reloads when the recorded track differs from the shared sample, unless a load is already
        // running. When they match it only attempts the pending reset. When they differ during a
        // load it does neither.
        if (!Intrinsics.areEqual(track, sampleTrackHelper.getSample()) && !getSampleRecordedModel().isLoading()) {
            loadCurrentSample();
        } else if (Intrinsics.areEqual(getSampleRecordedModel().getTrack(), sampleTrackHelper.getSample())) {
            resetPlaybackState();
        }
        // The device's track index is set to 5 on every resume, whatever the branch above did.
        MedoDevice medoDevice = DeviceServerRegistry.INSTANCE.findActiveMedoServer();
        if (medoDevice != null) {
            medoDevice.setTrackIndex(5);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DeviceManager.INSTANCE.register(this);
        this.binding.playView.setOnClickListener(v -> onPlayClick(this, v));
        this.binding.save.setOnClickListener(v -> onTrackEditClick(this, v));
        this.binding.more.setOnClickListener(v -> onAddSampleClick(this, v));
        // Only range changes are handled. Position updates from the wave view are ignored.
        this.binding.soundWaveView.setOnEventListener(new SoundWaveView.OnEventListener() {
            @Override
            public void onPositionChanged(long time, boolean fromUser) {
            }

            @Override
            public void onRangeChanged(float startProgress, float endProgress, boolean fromUser) {
                onWaveRangeChanged(SampleRecordFragment.this, startProgress, endProgress, fromUser);
            }
        });
        // Must run after the binding exists, and before the preset observers call
        // refreshTrackHelpers.
        setupTrackHelpers();
        getSampleRecordedModel().getSongLiveData().observe(getViewLifecycleOwner(), new Observer() {
            public void onWaveDataChanged(List data) {
                if (data != null) {
                    SoundWaveView soundWave = binding.soundWaveView;
                    Iterable values = data;
                    // Converts each numeric waveform value to a float through intValue, dropping
                    // any fraction. The middle index is the size divided by 2, for example 101
                    // values give 50.
                    ArrayList<Float> points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
                    for (Object value : values) {
                        points.add((float) ((Number) value).intValue());
                    }
                    soundWave.setDataList(points);
                    binding.soundWaveView.setMidIndex(data.size() / 2);
                }
            }

            @Override
            public void onChanged(Object value) {
                onWaveDataChanged((List) value);
            }
        });
        getSampleRecordedModel().getResultLiveData().observe(getViewLifecycleOwner(), new Observer() {
            // "medo_sample_saving" is always reset to false here, pairing with the true posted in
            // onTrackRecordResult. A null result only dismisses the dialog.
            public void onSaveResult(BaseResult result) {
                LoadingDialogs.dismiss(SampleRecordFragment.this);
                LiveEventBus.get("medo_sample_saving").post(Boolean.FALSE);
                if (result != null && result.isSucceed()) {
                    sampleRecordModelOf(SampleRecordFragment.this).setRecording(false);
                    ToastUtils.showRes(SampleRecordFragment.this, R.string.sample_saved_successfully, 0, 2, null);
                    sampleRecordModelOf(SampleRecordFragment.this).setBusy(false);
                    return;
                }
                if (result != null) {
                    ToastUtils.showText(SampleRecordFragment.this, result.msgForUi(), 0, 2, null);
                }
            }

            @Override
            public void onChanged(Object value) {
                onSaveResult((BaseResult) value);
            }
        });
        getSampleRecordedModel().getTrackLiveData().observe(getViewLifecycleOwner(), new Observer() {
            public void onTrackLoaded(SongTrack track) {
                // The dialog is dismissed only when the screen is not paused and no sample uuid is
                // set. Otherwise it is left for a later observer.
                if (!isPause() && TextUtils.isEmpty(getSampleRecordedModel().getSampleUuid())) {
                    LoadingDialogs.dismiss(SampleRecordFragment.this);
                }
                // A null track is reported as the network being unavailable, and the record model
                // is not updated.
                if (track == null) {
                    ToastUtils.showRes(SampleRecordFragment.this, R.string.net_not_available, 0, 2, null);
                    return;
                }
                sampleRecordModelOf(SampleRecordFragment.this).updateTrack(track);
            }

            @Override
            public void onChanged(Object value) {
                onTrackLoaded((SongTrack) value);
            }
        });
        getSampleRecordedModel().getPresetInfoLiveData().observe(getViewLifecycleOwner(), new Observer() {
            public void onPresetChanged(PresetInfo info) {
                // Dismisses the loading dialog only after loading ends and when no sample uuid is
                // set.
                if (!getSampleRecordedModel().isLoading() && TextUtils.isEmpty(getSampleRecordedModel().getSampleUuid())) {
                    LoadingDialogs.dismiss(SampleRecordFragment.this);
                }
                if (info != null) {
                    TrackParam param = info.getParam();
                    if (param != null) {
                        List list = info.getList();
                        if (list != null) {
                            MedoFileItem item = (MedoFileItem) list.get(0);
                            if (item != null) {
                                long duration = item.getDuration();
                                // Converts offsets into percentages of the duration. For a
                                // duration of 10000, setMinInterval gets 5, and a playStartOfs of
                                // 2500 becomes a start progress of 25. A zero duration skips all
                                // of this to avoid dividing by zero.
                                if (duration > 0L) {
                                    SoundWaveView soundWave = binding.soundWaveView;
                                    float total = duration;
                                    float percent = 100;
                                    soundWave.setMinInterval(500.0F / total * percent);
                                    binding.soundWaveView.setStartProgress(param.getPlayStartOfs() / total * percent);
                                    binding.soundWaveView.setEndProgress(param.getPlayEndOfs() / total * percent);
                                    // Mask 4 forces send to false, so restoring the range only
                                    // updates the labels and does not write offsets back or send
                                    // them.
                                    updateWaveRangeDefault(SampleRecordFragment.this, param.getPlayStartOfs() / total * percent,
                                            param.getPlayEndOfs() / total * percent, false, 4, null);
                                }
                            }
                        }
                        // Runs whenever the param exists, even if the file list is missing.
                        refreshTrackHelpers(SampleRecordFragment.this);
                    }
                    // A busy model, set by mic recording or a file load, defers the reset until
                    // busy is cleared.
                    if (!sampleRecordModelOf(SampleRecordFragment.this).getBusy()) {
                        resetPlaybackStateOf(SampleRecordFragment.this);
                    }
                }
            }

            @Override
            public void onChanged(Object value) {
                onPresetChanged((PresetInfo) value);
            }
        });
        getSampleRecordModel().getPresetInfoLiveData().observe(getViewLifecycleOwner(), new Observer() {
            public void onPresetChanged(PresetInfo info) {
                if (info != null) {
                    // Forwards the record model's preset into the recorded model's live data,
                    // which triggers the observer above. This happens only when there is a track
                    // and no sample uuid.
                    if (TextUtils.isEmpty(getSampleRecordedModel().getSampleUuid()) && getSampleRecordedModel().getTrack() != null) {
                        getSampleRecordedModel().getPresetInfoLiveData().setValue(info);
                    }
                }
            }

            @Override
            public void onChanged(Object value) {
                onPresetChanged((PresetInfo) value);
            }
        });
        LiveEventBus.get("medo_track_loaded_from_net").observe(getViewLifecycleOwner(), new Observer() {
            public void onTrackLoaded(SongTrack track) {
                // Only tracks in the SAMPLE category apply. A null track or any other category is
                // ignored.
                if (Intrinsics.areEqual(track != null ? track.getCategory() : null, "SAMPLE")) {
                    onSampleTrackLoaded(SampleRecordFragment.this, track);
                }
            }

            @Override
            public void onChanged(Object value) {
                onTrackLoaded((SongTrack) value);
            }
        });
        LiveEventBus.get("medo_demo_switch_track").observe(getViewLifecycleOwner(), new Observer() {
            public void onTrackLoaded(SongTrack track) {
                if (Intrinsics.areEqual(track != null ? track.getCategory() : null, "SAMPLE")) {
                    onSampleTrackLoaded(SampleRecordFragment.this, track);
                }
            }

            @Override
            public void onChanged(Object value) {
                onTrackLoaded((SongTrack) value);
            }
        });
        // These bus subscriptions use the view lifecycle as owner. They stop when the view is
        // destroyed and are added again with the next view.
        LiveEventBus.get("go_to_main_medo_studio").observe(getViewLifecycleOwner(), result -> onGoToMainStudio(this, (Pair) result));
        LiveEventBus.get("medo_sample_record_mic_rec_ready").observe(getViewLifecycleOwner(), value -> onMicRecordReady(this, value));
        LiveEventBus.get("medo_sample_2_save").observe(getViewLifecycleOwner(), value -> onSampleSaveRequest(this, value));
        // The listener is removed first so that adding it again for a new view does not register
        // it twice.
        DeviceEventDispatcher.Companion.getInstance().removeListener(this.deviceListener);
        DeviceEventDispatcher.Companion.getInstance().addListener(this.deviceListener);
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice device, boolean state) {
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice device) {
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, device);
    }

    // Applies the first SAMPLE track of the song carried in the pair's second value.
    public static final void onGoToMainStudio(SampleRecordFragment fragment, Pair pair) {
        // Ignores the pair when its second value is not a MedoSong. Only the first matching track
        // is applied, and later SAMPLE tracks are skipped.
        final MedoSong song;
        if (pair != null) {
            Object second = pair.getSecond();
            if (second instanceof MedoSong) {
                song = (MedoSong) second;
            } else {
                song = null;
            }
            if (song != null) {
                List<SongTrack> trackList = song.getTrackList();
                if (trackList != null) {
                    Object found = null;
                    for (Object candidate : trackList) {
                        if (Intrinsics.areEqual(((SongTrack) candidate).getCategory(), "SAMPLE")) {
                            found = candidate;
                            break;
                        }
                    }
                    SongTrack track = (SongTrack) found;
                    if (track != null) {
                        fragment.applyTrack(track);
                    }
                }
            }
        }
    }

    /**
     * Ignored while paused. Otherwise it sets busy and recording so that resetPlaybackState stays
     * inactive during mic recording.
     */
    public static final void onMicRecordReady(SampleRecordFragment fragment, Object value) {
        if (fragment.isPause()) {
            return;
        }
        fragment.getSampleRecordModel().setBusy(true);
        fragment.getSampleRecordModel().setRecording(true);
    }

    /**
     * A save request while visible is handled as a tap on the save button, which opens the track
     * edit activity.
     */
    public static final void onSampleSaveRequest(SampleRecordFragment fragment, Object value) {
        if (fragment.isPause()) {
            return;
        }
        fragment.binding.save.performClick();
    }

    // Bit 4 of the mask leaves send at its default of false.
    public static void updateWaveRangeDefault(SampleRecordFragment fragment, float startProgress, float endProgress, boolean send, int mask, Object marker) {
        if ((mask & 4) != 0) {
            send = false;
        }
        fragment.updateWaveRange(startProgress, endProgress, send);
    }

    /**
     * Only shows a fixed toast and reports the click to the analytics helper.
     */
    public static final void onPlayClick(SampleRecordFragment fragment, View view) {
        ToastUtils.showText(fragment, "播放", 0, 2, null);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Opens the track edit activity with the recorded track and a fromType of 1. Its result
     * returns through trackEditLauncher to onTrackRecordResult. The click is reported to analytics
     * on both paths.
     */
    public static final void onTrackEditClick(SampleRecordFragment fragment, View view) {
        TrackEditSetActivity.Companion companion = TrackEditSetActivity.COMPANION;
        Context context = fragment.getContext();
        if (context == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        companion.builder(context)
                .setTrack(fragment.getSampleRecordedModel().getTrack())
                .setFromType(1)
                .launch(fragment.trackEditLauncher);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Offers three actions: recording with the phone, adding a sample file, and clearing the
     * sample. SampleSourceDialogAction receives the choice.
     */
    public static final void onAddSampleClick(SampleRecordFragment fragment, View view) {
        List<ActionSheet.ActionItem> items = CollectionsKt.listOf(new ActionSheet.ActionItem[]{
                new ActionSheet.ActionItem(R.drawable.ic_recorder, fragment.getString(R.string.record_with_phone), 0),
                new ActionSheet.ActionItem(R.drawable.ic_add2, fragment.getString(R.string.add_sample_file_tips), 0),
                new ActionSheet.ActionItem(R.drawable.ic_reset_sample, fragment.getString(R.string.clear_sample), 0)});
        Context context = fragment.getContext();
        if (context == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        new ActionSheet(context, items, new SampleSourceDialogAction(fragment), 0, 8, null).show();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Ignores the passed param, because applyPresetParams reads the param again from the recorded
     * track.
     */
    private final class TrackSampleChangeListener implements Function1<TrackParam, Unit> {
        @Override
        public Unit invoke(TrackParam param) {
            SampleRecordFragment.onTrackParamChanged(SampleRecordFragment.this);
            return Unit.INSTANCE;
        }
    }

    private final class TrackStandardChangeListener implements Function1<TrackParam, Unit> {
        @Override
        public Unit invoke(TrackParam param) {
            SampleRecordFragment.onTrackParamChanged(SampleRecordFragment.this);
            return Unit.INSTANCE;
        }
    }

    private final class TabChangeListener implements Function1<Integer, Unit> {
        @Override
        public Unit invoke(Integer position) {
            // 0 and 8 are View.VISIBLE and View.GONE. Tab 0 shows the first layout and tab 1 the
            // second, and any other position hides both.
            binding.set1Layout.setVisibility(position == 0 ? 0 : 8);
            binding.set2Layout.setVisibility(position == 1 ? 0 : 8);
            return Unit.INSTANCE;
        }
    }
}
