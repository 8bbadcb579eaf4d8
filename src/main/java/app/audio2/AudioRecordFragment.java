/*
 * Runs a recording screen: button clicks drive an AudioRecordViewModel through start, pause,
 * resume and save, and its LiveData values redraw the views. onCreateView inflates the binding.
 * onViewCreated wires the clicks and observers and then calls rebind, and onDestroyView calls
 * release. The recording state (1 and 2 mean a recording exists, -1 is an error) and the view
 * model's isRecording flag, used as a busy marker, decide in updateControls which controls are
 * enabled. Saving pauses, asks for a name, requests storage permission and calls saveRecording,
 * and the result returns as a Uri on the "record_saved" event bus channel.
 */
package app.audio2;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.binding.FragmentUsbAudioRecordBinding;
import app.config.AppSettingsHelper;
import app.config.DateFormatter;
import app.config.FileUtils2;
import app.ext.ToastUtils;
import app.ext.ViewUtils;
import app.permission.PermissionRequests;
import loading.LoadingDialogs;
import app.ui.dialog2.NameInputDialog;

import com.garlavio.base.page.BasePageFragment;
import com.garlavio.doriff.R;
import com.garlavio.flowkey.pages.RecordListActivity;
import com.garlavio.recorder.viewmodel.AudioRecordViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AudioRecordFragment extends BasePageFragment {
    /**
     * Null until onCreateView runs; read it through getBinding, which throws while it is still
     * null.
     */
    public FragmentUsbAudioRecordBinding binding;
    /**
     * Lazy holder for the view model, scoped to this fragment's own ViewModelStore, so it outlives
     * view recreation but not the fragment.
     */
    public final Lazy viewModel$delegate;
    /**
     * Copy of recordingState == 1 taken in updateControls; it picks the pause or play icon and
     * label.
     */
    public boolean isRecording;

    /**
     * Builds the view model lazily: the owner is this fragment, and the store, creation extras and
     * factory are all looked up from it on first access, not during construction.
     */
    public AudioRecordFragment() {
        final Function0 ownerProducer = new Function0() {
            @Override
            public final Fragment invoke() {
                return AudioRecordFragment.this;
            }
        };
        final Lazy owner$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @Override
            public final ViewModelStoreOwner invoke() {
                return (ViewModelStoreOwner) ownerProducer.invoke();
            }
        });
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AudioRecordViewModel.class), new Function0() {
            @Override
            public final ViewModelStore invoke() {
                return ((ViewModelStoreOwner) owner$delegate.getValue()).getViewModelStore();
            }
        }, new Function0() {
            // Always null, so the extras come from the owner's default creation extras, or Empty
            // when the owner offers none.
            final Function0 $extrasProducer = null;

            @Override
            public final CreationExtras invoke() {
                Function0 function0 = this.$extrasProducer;
                if (function0 != null) {
                    CreationExtras extras = (CreationExtras) function0.invoke();
                    if (extras != null) {
                        return extras;
                    }
                }
                ViewModelStoreOwner owner = ((ViewModelStoreOwner) owner$delegate.getValue());
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
        }, new Function0() {
            @Override
            public final ViewModelProvider.Factory invoke() {
                // Uses the owner's default factory when it has one; otherwise it falls back to
                // this fragment's default factory.
                ViewModelStoreOwner owner = ((ViewModelStoreOwner) owner$delegate.getValue());
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                if (factory != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory = factory.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory2 = AudioRecordFragment.this.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory2, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory2;
            }
        });
    }

    // Throws if the view binding has not been inflated yet.
    private FragmentUsbAudioRecordBinding getBinding() {
        FragmentUsbAudioRecordBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
        }
        return current;
    }

    /**
     * The first call creates or fetches the view model from the store; later calls return the same
     * instance.
     */
    public final AudioRecordViewModel getViewModel() {
        return (AudioRecordViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Derives every control's state from two values: the recording state (null read as 0) and the
     * isRecording flag as a busy marker. Example: state 2 and not busy gives a visible pause
     * group, the stop icon, the play icon with the start label, enabled pause controls, and the
     * file list disabled at half opacity. State 0 while busy hides the pause group and dims the
     * record button to 0.5 with clicks disabled.
     */
    public final void updateControls() {
        Integer stateValue = (Integer) getViewModel().getRecordingState().getValue();
        int recordingState = stateValue != null ? stateValue.intValue() : 0;
        boolean isSaving = Intrinsics.areEqual(getViewModel().isRecording().getValue(), Boolean.TRUE);
        this.isRecording = recordingState == 1;
        boolean hasRecording = isRecording || recordingState == 2;
        if (hasRecording) {
            Group pauseGroup = getBinding().pauseGroup;
            Intrinsics.checkNotNullExpressionValue(pauseGroup, "pauseGroup");
            ViewUtils.show(pauseGroup);
        } else {
            Group pauseGroup2 = getBinding().pauseGroup;
            Intrinsics.checkNotNullExpressionValue(pauseGroup2, "pauseGroup");
            ViewUtils.hide(pauseGroup2);
        }
        getBinding().recordView.setImageResource(hasRecording ? R.drawable.ic_record_stop : R.drawable.ic_record);
        getBinding().recordPauseView.setImageResource(this.isRecording ? R.drawable.ic_pause4 : R.drawable.ic_play4);
        getBinding().recordPauseText.setText(this.isRecording ? R.string.pause : R.string.start);
        // While busy, the record button cannot start, pause or save anything.
        getBinding().recordView.setEnabled(!isSaving);
        getBinding().recordView.setAlpha(isSaving ? 0.5f : 1.0f);
        getBinding().recordPauseView.setEnabled(hasRecording && !isSaving);
        getBinding().recordPauseText.setEnabled(hasRecording && !isSaving);
        // The file list is usable only with no recording and nothing busy, mirroring the guard the
        // list click handler also checks.
        boolean recordSaveControlEnabled = !hasRecording && !isSaving;
        getBinding().recordListView.setEnabled(recordSaveControlEnabled);
        getBinding().filesText.setEnabled(recordSaveControlEnabled);
        getBinding().recordListView.setAlpha(recordSaveControlEnabled ? 1.0f : 0.5f);
        getBinding().filesText.setAlpha(recordSaveControlEnabled ? 1.0f : 0.5f);
    }

    /**
     * Takes milliseconds, as delivered by the elapsed-time LiveData, and shows them through
     * formatSeconds.
     */
    public final void updateDuration(long timeMillis) {
        getBinding().recordedTime.setText(DateFormatter.INSTANCE.formatSeconds(timeMillis));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container; the fragment manager attaches the returned
        // root.
        FragmentUsbAudioRecordBinding inflate = FragmentUsbAudioRecordBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        return inflate.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The view model is released each time the view goes away, before the superclass teardown,
        // and onViewCreated calls rebind on the next view.
        getViewModel().release();
        super.onDestroyView();
    }

    /**
     * Opens the recording list for the "STARFOLD_Recording" directory only when nothing is busy,
     * recording or paused; otherwise the click is ignored. The analytics tracking call runs in
     * every case.
     */
    public static final void onViewCreated$lambda$3$lambda$0(AudioRecordFragment audioRecordFragment, View view) {
        if (!Intrinsics.areEqual(audioRecordFragment.getViewModel().isRecording().getValue(), Boolean.TRUE) && !audioRecordFragment.getViewModel().isRecordingActive() && !audioRecordFragment.getViewModel().isPaused()) {
            RecordListActivity.Companion companion = RecordListActivity.Companion;
            Context requireContext = audioRecordFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            companion.newBuilder(requireContext).setDir("STARFOLD_Recording").start();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Forwards to the list button, so both views share one guard.
     */
    public static final void onViewCreated$lambda$3$lambda$1(AudioRecordFragment audioRecordFragment, View view) {
        audioRecordFragment.getBinding().recordListView.performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Pause/play button: pauses an active recording or resumes a paused one through
     * togglePlayback.
     */
    public static final void onViewCreated$lambda$3$lambda$2(AudioRecordFragment audioRecordFragment, View view) {
        audioRecordFragment.togglePlayback();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Forwards to the pause button, so the label behaves the same as the icon.
     */
    public static final void onViewCreated$lambda$3$lambda$4(AudioRecordFragment audioRecordFragment, View view) {
        audioRecordFragment.getBinding().recordPauseView.performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Main record button, with three outcomes. It is ignored while busy. With an active or paused
     * recording it saves. Otherwise it asks for the microphone permission and starts recording.
     * Every path, early returns included, ends with the analytics tracking call.
     */
    public static final void onViewCreated$lambda$3$lambda$6(final AudioRecordFragment audioRecordFragment, View view) {
        if (Intrinsics.areEqual(audioRecordFragment.getViewModel().isRecording().getValue(), Boolean.TRUE)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (audioRecordFragment.getViewModel().isRecordingActive() || audioRecordFragment.getViewModel().isPaused()) {
            // A null elapsed time counts as 0 and so is too short. For example, 499 is refused,
            // while 500 goes on to pause and save.
            Long elapsed = (Long) audioRecordFragment.getViewModel().getElapsedTime().getValue();
            // Recordings shorter than 500 ms are not offered for saving
            if ((elapsed == null ? 0L : elapsed.longValue()) < 500L) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Pausing first leaves the recording paused if the dialog is dismissed, so the pause
            // button can resume it through togglePlayback.
            audioRecordFragment.getViewModel().pauseRecording();
            audioRecordFragment.showSaveDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The callback gets two flags. If granted, recording starts. If not granted and the second
        // flag is true, the app's system settings page opens, provided a context and a package
        // name are available.
        PermissionRequests.requestRecordAudio(audioRecordFragment, new Function2<Boolean, Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean granted, Boolean denied) {
                if (granted.booleanValue()) {
                    audioRecordFragment.getViewModel().startRecording();
                    return Unit.INSTANCE;
                }
                if (denied.booleanValue()) {
                    AppSettingsHelper appSettingsHelper = AppSettingsHelper.INSTANCE;
                    Context context = audioRecordFragment.getContext();
                    if (context != null) {
                        Context context2 = audioRecordFragment.getContext();
                        String packageName = context2 != null ? context2.getPackageName() : null;
                        if (packageName != null) {
                            appSettingsHelper.openAppSettings(context, packageName);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        });
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Click wiring: the label views forward to their icon views, so each pair shares one
        // handler.
        getBinding().recordListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                AudioRecordFragment.onViewCreated$lambda$3$lambda$0(AudioRecordFragment.this, view2);
            }
        });
        getBinding().filesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                AudioRecordFragment.onViewCreated$lambda$3$lambda$1(AudioRecordFragment.this, view2);
            }
        });
        getBinding().recordPauseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                AudioRecordFragment.onViewCreated$lambda$3$lambda$2(AudioRecordFragment.this, view2);
            }
        });
        // Starts the timer display at zero before any elapsed value arrives.
        getBinding().recordedTime.setText(DateFormatter.INSTANCE.formatSeconds(0L));
        getBinding().recordPauseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                AudioRecordFragment.onViewCreated$lambda$3$lambda$4(AudioRecordFragment.this, view2);
            }
        });
        // Initial look before the first state update: pause controls hidden and the file list
        // fully opaque; updateControls overrides this once a state value is delivered.
        Group pauseGroup = getBinding().pauseGroup;
        Intrinsics.checkNotNullExpressionValue(pauseGroup, "pauseGroup");
        ViewUtils.hide(pauseGroup);
        getBinding().filesText.setAlpha(1.0f);
        getBinding().recordListView.setAlpha(1.0f);
        getBinding().recordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                AudioRecordFragment.onViewCreated$lambda$3$lambda$6(AudioRecordFragment.this, view2);
            }
        });
        ConstraintLayout micLayout = getBinding().micLayout;
        Intrinsics.checkNotNullExpressionValue(micLayout, "micLayout");
        // The microphone layout stays hidden; nothing here shows it again.
        ViewUtils.hide(micLayout);
        // Each position value is a list of volume levels that the waveform view redraws from.
        getViewModel().getPosition().observe(getViewLifecycleOwner(), new Observer() {
            public final void onVolumesChanged(List<Integer> volumes) {
                Intrinsics.checkNotNullParameter(volumes, "value");
                AudioRecordFragment.this.getBinding().soundWaveView.setData(volumes);
            }

            @Override
            public void onChanged(Object value) {
                onVolumesChanged((List) value);
            }
        });
        // Save results come back over the event bus, not from the saveRecording call. The loading
        // dialog is dismissed first. A null Uri gives an error toast, and a Uri gives a success
        // message naming the "STARFOLD_Recording" directory and resets the timer display to zero.
        LiveEventBus.get("record_saved").observe(getViewLifecycleOwner(), new Observer() {
            public final void onRecordSaved(Uri uri) {
                LoadingDialogs.dismiss(AudioRecordFragment.this);
                if (uri == null) {
                    ToastUtils.showToast$default(AudioRecordFragment.this, R.string.error_occur, 0, 2, (Object) null);
                    return;
                }
                AudioRecordFragment audioRecordFragment = AudioRecordFragment.this;
                String string = audioRecordFragment.getString(R.string.record_file_save_success_tips);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String format = String.format(string, Arrays.copyOf(new Object[]{"STARFOLD_Recording"}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                ToastUtils.showToast$default(audioRecordFragment, format, 0, 2, (Object) null);
                AudioRecordFragment.this.getBinding().recordedTime.setText(DateFormatter.INSTANCE.formatSeconds(0L));
            }

            @Override
            public void onChanged(Object value) {
                onRecordSaved((Uri) value);
            }
        });
        // Every state change reruns updateControls; state -1 also shows a generic error toast.
        getViewModel().getRecordingState().observe(getViewLifecycleOwner(), new Observer() {
            public final void onRecordingStateChanged(int state) {
                AudioRecordFragment.this.updateControls();
                if (state == -1) {
                    AudioRecordFragment.this.showMessage("Recording error occurred");
                }
            }

            @Override
            public void onChanged(Object value) {
                onRecordingStateChanged(((Number) value).intValue());
            }
        });
        // Elapsed time in milliseconds updates the timer label.
        getViewModel().getElapsedTime().observe(getViewLifecycleOwner(), new Observer() {
            public final void onElapsedChanged(long elapsed) {
                AudioRecordFragment.this.updateDuration(elapsed);
            }

            @Override
            public void onChanged(Object value) {
                onElapsedChanged(((Number) value).longValue());
            }
        });
        // A null message shows nothing.
        getViewModel().getErrorMessage().observe(getViewLifecycleOwner(), new Observer() {
            public final void onErrorChanged(String message) {
                if (message != null) {
                    AudioRecordFragment.this.showMessage(message);
                }
            }

            @Override
            public void onChanged(Object value) {
                onErrorChanged((String) value);
            }
        });
        // Changes of the busy flag only refresh the controls; updateControls reads the value again
        // itself.
        getViewModel().isRecording().observe(getViewLifecycleOwner(), new FunctionObserver(new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke((Boolean) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Boolean isSaving) {
                AudioRecordFragment.this.updateControls();
            }
        }));
        // Called last, after all observers are registered on the view lifecycle.
        getViewModel().rebind();
    }

    /**
     * Does nothing while busy or when there is no recording; an active recording pauses and a
     * paused one resumes.
     */
    private final void togglePlayback() {
        if (Intrinsics.areEqual(getViewModel().isRecording().getValue(), Boolean.TRUE)) {
            return;
        }
        if (getViewModel().isRecordingActive()) {
            getViewModel().pauseRecording();
        } else if (getViewModel().isPaused()) {
            getViewModel().resumeRecording();
        }
    }

    /**
     * requireContext throws if the fragment is no longer attached.
     */
    private final void showMessage(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Builds and shows the name dialog for saving. With no context it returns without a dialog,
     * leaving the recording paused by the caller.
     */
    private final void showSaveDialog() {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        final String string = getString(R.string.save_the_preset);
        // The default name is the localized recording label, an underscore and the current time
        // from formatShortDateTime.
        String str = getString(R.string.recording2) + "_" + DateFormatter.INSTANCE.formatShortDateTime(System.currentTimeMillis());
        // A single input filter that rejects typed chunks matching the illegal-character pattern.
        List<InputFilter> filters = CollectionsKt.mutableListOf(new InputFilter[]{new InputFilter() {
            @Override
            public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
                return AudioRecordFragment.showSaveDialog$lambda$13(charSequence, start, end, dest, dstart, dend);
            }
        }});
        Intrinsics.checkNotNull(string);
        final Function2<NameInputDialog, String, Unit> onNameConfirmed = new Function2<NameInputDialog, String, Unit>() {
            @Override
            public Unit invoke(NameInputDialog dialog, final String inputName) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                Intrinsics.checkNotNullParameter(inputName, "name");
                // An invalid name keeps the dialog open with a toast, so the user can edit it.
                if (!FileUtils2.INSTANCE.isValidFileName(inputName)) {
                    ToastUtils.showToast$default(AudioRecordFragment.this, R.string.illegal_file_name_tips, 0, 2, (Object) null);
                    return Unit.INSTANCE;
                }
                // The dialog closes before the storage permission request runs.
                dialog.cancel();
                final AudioRecordFragment audioRecordFragment = AudioRecordFragment.this;
                PermissionRequests.requestStorage(audioRecordFragment, new Function2<Boolean, Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean granted, Boolean denied) {
                        if (granted.booleanValue()) {
                            AudioRecordViewModel viewModel = AudioRecordFragment.this.getViewModel();
                            Context requireContext = AudioRecordFragment.this.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                            // The name gets a ".wav" suffix, so "take1" saves as "take1.wav"; the
                            // second argument is passed empty.
                            viewModel.saveRecording(requireContext, "", inputName + ".wav");
                            // Resets the waveform, hides the pause controls and restores the list
                            // opacity right away; the outcome arrives later on the "record_saved"
                            // channel.
                            AudioRecordFragment.this.getBinding().soundWaveView.setData(new ArrayList<>());
                            Group pauseGroup = AudioRecordFragment.this.getBinding().pauseGroup;
                            Intrinsics.checkNotNullExpressionValue(pauseGroup, "pauseGroup");
                            ViewUtils.hide(pauseGroup);
                            AudioRecordFragment.this.getBinding().filesText.setAlpha(1.0f);
                            AudioRecordFragment.this.getBinding().recordListView.setAlpha(1.0f);
                        } else if (denied.booleanValue()) {
                            AppSettingsHelper appSettingsHelper = AppSettingsHelper.INSTANCE;
                            Context context2 = AudioRecordFragment.this.getContext();
                            if (context2 != null) {
                                AudioRecordFragment audioRecordFragment2 = AudioRecordFragment.this;
                                Context context3 = audioRecordFragment2.getContext();
                                String packageName = context3 != null ? context3.getPackageName() : null;
                                if (packageName != null) {
                                    appSettingsHelper.openAppSettings(context2, packageName);
                                }
                            }
                        }
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        };
        // Shows the dialog with the title, the default name, the confirm callback and the filter
        // list.
        new NameInputDialog(context, string, str, onNameConfirmed, 100, filters, null, 64, null).show();
    }

    /**
     * Input filter for the name field: returning null keeps the input as typed, while returning
     * the empty string discards the whole inserted range from start to end.
     */
    public static final CharSequence showSaveDialog$lambda$13(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
        Intrinsics.checkNotNull(charSequence);
        // Drops typed text that contains characters not allowed in file names
        if (FileUtils2.INSTANCE.getIllegalCharPattern().matches(charSequence.subSequence(start, end).toString())) {
            return "";
        }
        return null;
    }
}
