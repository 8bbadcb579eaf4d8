/*
 * Drives a USB audio recording screen. Button clicks go to a view model that records, pauses,
 * resumes, stops and saves. The view model's LiveData for state, elapsed time, wave data and
 * messages, plus a global record_saved event, drive the views back. The current device's running
 * state decides whether the microphone controls are active; this is refreshed on view creation, on
 * resume, on connect changes and on battery events from that device. Stopping first pauses, then
 * asks for a file name, then requests storage access before saving, and the window is kept awake
 * only while recording.
 */
package com.garlavio.flowkey.pages;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import app.transport.DeviceMessageSender;

import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.recorder.FKAudioRecordViewModel;
import com.garlavio.utils.DonnerToast;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ext.DimensionUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import loading.LoadingDialogs;

import java.util.Arrays;
import java.util.List;

import app.binding.FragmentUsbAudioRecordBinding;

import app.audio2.PcmRecorder;

import app.ui.dialog2.NameInputDialog;

import app.config.DateFormatter;
import app.config.FileUtils2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;


import kotlin.collections.CollectionsKt;

import app.settings.BasicSoundSettings;
import app.settings.RunningState;

import app.dialog5.TabSwitchDialog;

import app.devicepage.HiltFragmentBase;

import app.device3.ConnectedDevice;
import app.device3.DeviceEventAdapter;

import app.permission.PermissionRequests;

import app.transfer.DeviceManager;

public final class RecordingFragment extends HiltFragmentBase {
    /**
     * Set in onCreateView and never cleared in this class. While it is null, getBinding throws the
     * Kotlin uninitialized-property exception.
     */
    public FragmentUsbAudioRecordBinding binding;
    /**
     * Exposed through getListener. Only battery-state events whose sender equals the current
     * device refresh the mic views; other events get only the default handling.
     */
    public final DeviceEventAdapter deviceListener = new DeviceEventAdapter() {
        @Override
        public void onBatteryState(DeviceMessageSender server, RunningState state) {
            Intrinsics.checkNotNullParameter(server, "server");
            Intrinsics.checkNotNullParameter(state, "state");
            super.onBatteryState(server, state);
            if (Intrinsics.areEqual(server, RecordingFragment.this.getCurrentState())) {
                RecordingFragment.this.updateMicStatus(state);
            }
        }
    };
    /**
     * Lazy holder of the FKAudioRecordViewModel, resolved on the first getViewModel call.
     */
    public final Lazy viewModel$delegate;

    public RecordingFragment() {
        FragmentGetter fragmentGetter = new FragmentGetter(this);
        // The owner lazy uses LazyThreadSafetyMode.NONE, so it is only sound when first read from
        // a single thread. The same instance goes to the store, extras and factory getters, so all
        // three share one resolved owner.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerGetter(fragmentGetter));
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FKAudioRecordViewModel.class), new ViewModelStoreGetter(ownerLazy), new CreationExtrasGetter(null, ownerLazy), new ViewModelFactoryGetter(this, ownerLazy));
    }

    /**
     * Static accessors let the separate callback classes reach the binding and view model. Unlike
     * getBinding, getBindingOf returns the raw field, which may be null.
     */
    public static final FragmentUsbAudioRecordBinding getBindingOf(RecordingFragment fragment) {
        return fragment.binding;
    }

    public static final FKAudioRecordViewModel getViewModelOf(RecordingFragment fragment) {
        return fragment.getViewModel();
    }

    // Input filter that rejects typed text containing characters not allowed in file names.
    public static final CharSequence filterFileName(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only the inserted range source[start, end) is checked; dest and the replaced range are
        // ignored. Returning an empty string drops the whole insertion, so pasting a name with one
        // illegal character inserts nothing, while null keeps the text as typed.
        Intrinsics.checkNotNull(source);
        if (FileUtils2.INSTANCE.getIllegalCharPattern().containsMatchIn(source.subSequence(start, end).toString())) {
            return "";
        }
        return null;
    }

    public final FKAudioRecordViewModel getViewModel() {
        return (FKAudioRecordViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * The checks run in a fixed order: a save in progress blocks everything, a recording pauses, a
     * paused session resumes, and any other state starts a new recording. The pause button icon
     * and label are set here directly and again by the state observer.
     */
    public final void togglePlayback() {
        if (getViewModel().isSaving()) {
            return;
        }
        if (getViewModel().isRecording()) {
            getViewModel().pauseRecording();
            getBinding().recordPauseView.setImageResource(R.drawable.ic_play4);
            getBinding().recordPauseText.setText(getString(R.string.start));
            return;
        }
        if (getViewModel().isPaused()) {
            getViewModel().resumeRecording();
            getBinding().recordPauseView.setImageResource(R.drawable.ic_pause4);
            getBinding().recordPauseText.setText(getString(R.string.pause));
        } else {
            getViewModel().startRecording();
            getBinding().recordPauseView.setImageResource(R.drawable.ic_pause4);
            getBinding().recordPauseText.setText(getString(R.string.pause));
        }
    }

    public final void updateMicStatus(RunningState state) {
        boolean micConnected = true;
        // A null state reads as 0, so the mic shows as disconnected unless the device reports
        // exactly 1.
        if ((state != null ? state.getMicPlugIn() : (byte) 0) != 1) {
            micConnected = false;
        }
        getBinding().micIcon.setImageResource(micConnected ? R.drawable.ic_mic_on : R.drawable.ic_mic_off);
        getBinding().micTipsText.setText(micConnected ? R.string.microphone_effect_tips : R.string.microphone_not_connected);
        getBinding().micLayout.setEnabled(micConnected);
        // 0 is View.VISIBLE and 8 is View.GONE, so the settings icon takes no space while the mic
        // is off.
        getBinding().micSettingIcon.setVisibility(micConnected ? 0 : 8);
    }

    /**
     * Default-argument bridge. When bit 0 of mask is set, the passed state is replaced by the
     * current device's running state, or by null when there is no device. Every call here passes
     * mask 1, so it always reflects the live device.
     */
    public static void updateMicStatus$default(RecordingFragment recordingFragment, RunningState runningState, int mask, Object obj) {
        if ((mask & 1) != 0) {
            ConnectedDevice device = recordingFragment.getCurrentState();
            runningState = device != null ? device.getRunningState() : null;
        }
        recordingFragment.updateMicStatus(runningState);
    }

    private FragmentUsbAudioRecordBinding getBinding() {
        FragmentUsbAudioRecordBinding fragmentUsbAudioRecordBinding = this.binding;
        if (fragmentUsbAudioRecordBinding != null) {
            return fragmentUsbAudioRecordBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public DeviceEventAdapter getListener() {
        return this.deviceListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        FragmentUsbAudioRecordBinding inflate = FragmentUsbAudioRecordBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        // Clears the keep-screen flag and releases the view model before the base class tears down
        // the view.
        setKeepScreenOn(false);
        getViewModel().release();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Lets the screen sleep once the fragment leaves the foreground; onResume turns the flag
        // back on if still recording.
        setKeepScreenOn(false);
        super.onPause();
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice device, boolean connected) {
        // Only a disconnect of the device equal to the current one stops an active or paused
        // recording and clears the current device. Disconnects of other devices change nothing
        // here.
        if (!connected) {
            DeviceMessageSender sender = DeviceManager.INSTANCE.findDevice(device);
            if (Intrinsics.areEqual(sender instanceof ConnectedDevice ? (ConnectedDevice) sender : null, getCurrentState())) {
                if (getViewModel().isRecording() || getViewModel().isPaused()) {
                    getViewModel().stopRecording();
                }
                setCurrentState(null);
            }
        }
        super.onQuarolioDeviceConnectStateResult(device, connected);
        // Runs after the base handling so the mic views reflect a possibly cleared current device;
        // with no device, the mic shows as off.
        updateMicStatus$default(this, null, 1, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen stays on only while recording, not while paused.
        setKeepScreenOn(getViewModel().isRecording());
        updateMicStatus$default(this, null, 1, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The USB source and folder are set first, the observers next, and initialize is called
        // last.
        getViewModel().switchToUsb();
        getViewModel().setFolderName("STARFOLD_Recording");
        getBinding().recordListView.setOnClickListener(view1 -> onRecordListClick$lambda$0(this, view1));
        // The text labels forward to their icon views through performClick, so each pair shares
        // the same guards.
        getBinding().filesText.setOnClickListener(view1 -> onRecordProxyClick$lambda$1(this, view1));
        getBinding().recordPauseView.setOnClickListener(view1 -> onPlayPauseClick$lambda$2(this, view1));
        getBinding().recordedTime.setText(DateFormatter.INSTANCE.formatSeconds(0L));
        getBinding().recordPauseText.setOnClickListener(view1 -> onStopProxyClick$lambda$3(this, view1));
        Group pauseGroup = getBinding().pauseGroup;
        Intrinsics.checkNotNullExpressionValue(pauseGroup, "pauseGroup");
        ViewUtils.hide(pauseGroup);
        getBinding().filesText.setAlpha(1.0f);
        getBinding().recordListView.setAlpha(1.0f);
        getBinding().recordView.setOnClickListener(view1 -> onRecordToggleClick$lambda$4(this, view1));
        getBinding().micLayout.setOnClickListener(view1 -> onMicClick$lambda$6(this, view1));
        LiveEventBus.get("record_saved").observe(getViewLifecycleOwner(), new Observer() {
            public void onRecordSaved(Uri uri) {
                // The loading dialog is dismissed for both outcomes, and a null uri is treated as
                // a failed save.
                LoadingDialogs.dismiss(RecordingFragment.this);
                if (uri == null) {
                    ToastUtils.showToast(RecordingFragment.this, R.string.error_occur, 0, 2, null);
                    return;
                }
                Context requireContext = RecordingFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                DonnerToast.Builder toastBuilder = new DonnerToast.Builder(requireContext);
                String string = RecordingFragment.this.getString(R.string.record_file_save_success_tips);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The success text takes the folder name as its single format argument, and the
                // timer display is then reset to zero.
                String format = String.format(string, Arrays.copyOf(new Object[]{"STARFOLD_Recording"}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                toastBuilder.setMessage(format).setIcon(R.drawable.ic_toast_success).setPadding(DimensionUtilsKt.dpToPx(104)).show();
                RecordingFragment.this.getBinding().recordedTime.setText(DateFormatter.INSTANCE.formatSeconds(0L));
            }

            @Override
            public void onChanged(Object value) {
                onRecordSaved((Uri) value);
            }
        });
        // LiveData observers bound to the view lifecycle owner are removed when the view is
        // destroyed, so they do not write to views of a destroyed layout.
        getViewModel().getWaveData().observe(getViewLifecycleOwner(), new Observer() {
            public void onWaveData(List value) {
                Intrinsics.checkNotNullParameter(value, "value");
                RecordingFragment.this.getBinding().soundWaveView.setData(value);
            }

            @Override
            public void onChanged(Object value) {
                onWaveData((List) value);
            }
        });
        getViewModel().getRecordedTime().observe(getViewLifecycleOwner(), new Observer() {
            public void onTimeChanged(long value) {
                RecordingFragment.this.getBinding().recordedTime.setText(DateFormatter.INSTANCE.formatSeconds(value));
            }

            @Override
            public void onChanged(Object value) {
                // LiveData delivers boxed values, so the elapsed value is unboxed to long before
                // formatting.
                onTimeChanged(((Number) value).longValue());
            }
        });
        // Shows any non-empty message posted by the view model as a toast.
        final class MessageCallback extends Lambda<Unit> implements Function1<String, Unit> {
            public MessageCallback() {
                super(1);
            }

            @Override
            public Unit invoke(String message) {
                // Null and empty messages produce no toast.
                if (message != null && message.length() != 0) {
                    ToastUtils.showTextToast(RecordingFragment.this, message, 0, 2, null);
                }
                return Unit.INSTANCE;
            }
        }
        getViewModel().getMessage().observe(getViewLifecycleOwner(), new FunctionObserver(new MessageCallback()));
        getViewModel().getState().observe(getViewLifecycleOwner(), new Observer() {
            public void onStateChanged(int state) {
                // The screen stays on only when the fragment is resumed and the state is 1. State
                // 2 also shows the pause group but lets the screen sleep.
                RecordingFragment.this.setKeepScreenOn(RecordingFragment.this.isResumed() && state == 1);
                // For state 0, the record icon shows, the pause controls hide and the list buttons
                // are fully opaque. For 1, the stop icon, pause icon, Pause label and half-opaque
                // list buttons show. Any other value shows the stop icon, the play icon and the
                // Start label.
                boolean active = state == 1 || state == 2;
                RecordingFragment.this.getBinding().pauseGroup.setVisibility(active ? 0 : 8);
                RecordingFragment.this.getBinding().recordPauseText.setText(state == 1 ? R.string.pause : R.string.start);
                RecordingFragment.this.getBinding().recordView.setImageResource(state == 0 ? R.drawable.ic_record : R.drawable.ic_record_stop);
                if (state == 0) {
                    Group pauseGroup3 = RecordingFragment.this.getBinding().pauseGroup;
                    Intrinsics.checkNotNullExpressionValue(pauseGroup3, "pauseGroup");
                    ViewUtils.hide(pauseGroup3);
                    RecordingFragment.this.getBinding().filesText.setAlpha(1.0f);
                    RecordingFragment.this.getBinding().recordListView.setAlpha(1.0f);
                    RecordingFragment.this.getBinding().recordListView.setEnabled(true);
                } else if (state != 1) {
                    RecordingFragment.this.getBinding().recordListView.setEnabled(false);
                    RecordingFragment.this.getBinding().recordPauseView.setImageResource(R.drawable.ic_play);
                } else {
                    Group pauseGroup4 = RecordingFragment.this.getBinding().pauseGroup;
                    Intrinsics.checkNotNullExpressionValue(pauseGroup4, "pauseGroup");
                    ViewUtils.show(pauseGroup4);
                    RecordingFragment.this.getBinding().filesText.setAlpha(0.5f);
                    RecordingFragment.this.getBinding().recordListView.setAlpha(0.5f);
                    RecordingFragment.this.getBinding().recordPauseView.setImageResource(R.drawable.ic_pause);
                    RecordingFragment.this.getBinding().recordListView.setEnabled(false);
                }
                // This last line sets the list button's enabled state for every value: it is
                // enabled only for state 0.
                RecordingFragment.this.getBinding().recordListView.setEnabled(state == 0);
            }

            @Override
            public void onChanged(Object value) {
                onStateChanged(((Number) value).intValue());
            }
        });
        // The mic views are drawn from the current device before initialize runs.
        updateMicStatus$default(this, null, 1, null);
        getViewModel().initialize();
    }

    public static final void onRecordListClick$lambda$0(RecordingFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Opening the list is refused while saving, recording or paused, though the click is still
        // tracked.
        if (fragment.getViewModel().isSaving() || fragment.getViewModel().isRecording() || fragment.getViewModel().isPaused()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        RecordListActivity.Companion companion = RecordListActivity.Companion;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        companion.newBuilder(context).setDir("STARFOLD_Recording").start();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onRecordProxyClick$lambda$1(RecordingFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Forwards to the list icon so the same guards apply; the forwarded click is tracked for
        // that view as well as for this one.
        fragment.getBinding().recordListView.performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onPlayPauseClick$lambda$2(RecordingFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.togglePlayback();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onStopProxyClick$lambda$3(RecordingFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Forwards to the pause icon, so this label runs togglePlayback with the same guards.
        fragment.getBinding().recordPauseView.performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onRecordToggleClick$lambda$4(RecordingFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.getViewModel().isSaving()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // With no USB input device and nothing in progress, starting is refused with a prompt to
        // connect.
        if (PcmRecorder.Companion.getInstance() == null && fragment.getViewModel().isIdle()) {
            ToastUtils.showTextToast(fragment, "请连接", 0, 2, null);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Any non-idle state counts as a stop request. The recording is only paused while the name
        // dialog is open.
        if (!fragment.getViewModel().isIdle()) {
            // A null recorded time is treated as 0, so a stop tap before any time is reported is
            // ignored by the check below.
            Long value = (Long) fragment.getViewModel().getRecordedTime().getValue();
            // Recordings shorter than 500 ms are not stopped.
            if ((value != null ? value.longValue() : 0L) < 500) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            fragment.getViewModel().pauseRecording();
            fragment.showFileNameDialog();
        } else {
            // An idle start goes through the record-audio permission request, and
            // PermissionResultCallback starts recording once it is granted.
            PermissionRequests.requestRecordAudio(fragment, new PermissionResultCallback(fragment));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onMicClick$lambda$6(RecordingFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The dialog opens only when a current device exists, its running state reports mic
        // plug-in 1, it has sound settings and the fragment has a context. Otherwise the click is
        // only tracked.
        ConnectedDevice device = fragment.getCurrentState();
        if (device != null) {
            RunningState state = device.getRunningState();
            if (state != null && state.getMicPlugIn() == 1) {
                ConnectedDevice currentDevice = fragment.getCurrentState();
                if (currentDevice != null) {
                    BasicSoundSettings settings = currentDevice.getSoundSettings();
                    if (settings != null) {
                        Context context = fragment.getContext();
                        if (context == null) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        // The switch starts on only when micEffectsOn is 1. Both callbacks write
                        // changes to this same settings object and to whichever device is current
                        // when they fire.
                        TabSwitchDialog tabSwitchDialog = new TabSwitchDialog(context, settings.getMicEffectsOn() == 1, settings.getMicEffects(), new SettingToggleCallback(settings, fragment), new SettingValueCallback(settings, fragment));
                        tabSwitchDialog.show();
                    }
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void setKeepScreenOn(boolean keepOn) {
        Window window;
        Activity activity = getActivity();
        // Does nothing when the fragment is detached or the activity has no window.
        if (activity != null && (window = activity.getWindow()) != null) {
            if (keepOn) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    public final void showFileNameDialog() {
        // No dialog opens while a save runs, nor without a context.
        if (getViewModel().isSaving()) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        String title = getString(R.string.edit_file_name);
        // The default name joins the localized recording label and the short date-time with an
        // underscore.
        String defaultName = getString(R.string.recording2) + "_" + DateFormatter.INSTANCE.formatShortDateTime(System.currentTimeMillis());
        List filters = CollectionsKt.mutableListOf(new InputFilter[]{(source, start, end, dest, dstart, dend) -> filterFileName(source, start, end, dest, dstart, dend)});
        Intrinsics.checkNotNull(title);
        // Validates the entered name and saves the recording once storage access is granted.
        final class FileNameCallback extends Lambda<Unit> implements Function2<NameInputDialog, String, Unit> {
            public FileNameCallback() {
                super(2);
            }

            @Override
            public Unit invoke(NameInputDialog dialog, String name) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                Intrinsics.checkNotNullParameter(name, "name");
                // An invalid name only shows a tip, and the dialog stays open so the user can edit
                // it.
                if (!FileUtils2.INSTANCE.isValidFileName(name)) {
                    ToastUtils.showToast(RecordingFragment.this, R.string.illegal_file_name_tips, 0, 2, null);
                    return Unit.INSTANCE;
                }
                // The dialog is cancelled before the storage request, and SaveRecordingCallback
                // receives the accepted name.
                dialog.cancel();
                RecordingFragment recordingFragment = RecordingFragment.this;
                PermissionRequests.requestStorage(recordingFragment, new SaveRecordingCallback(recordingFragment, name));
                return Unit.INSTANCE;
            }
        }
        NameInputDialog nameInputDialog = new NameInputDialog(context, title, defaultName, new FileNameCallback(), 100, filters, null, 64, null);
        nameInputDialog.setNegativeText(R.string.discard);
        nameInputDialog.setNegativeTextColor(requireContext().getColor(R.color.md_theme_error));
        nameInputDialog.show();
    }
}
