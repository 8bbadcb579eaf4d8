/*
 * Runs a screen that records a voice sample, draws its live volume wave and elapsed time, plays
 * the saved file back and returns its path to the caller. onCreate inflates the binding and
 * subscribes to four LiveData streams from AudioRecordViewModel. The record button either stops
 * recording or asks for RECORD_AUDIO and starts it in RecordPermissionCallback, and each new saved
 * path rebuilds the MediaPlayer. Playback shares the mediaPlayer field and the weak handler:
 * starting it queues message 11 every 50 ms until playing stops, and completion rewinds and
 * pauses. The binding must be set in onCreate before any UI method or callback runs, or they
 * throw.
 */
package com.garlavio.recorder;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.binding.ActivityAudioRecordBinding;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;
import com.garlavio.views.RecordingWaveView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.config.DateFormatter;

import kotlin.jvm.functions.Function1;

import app.ext.ViewUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;

import androidx.activity.result.ActivityResultLauncher;

import java.util.Arrays;
import java.util.List;

import logging.Logger;

import app.permission.PermissionRequests;

import kotlin.Lazy;
import kotlin.Unit;

/**
 * 录音页面业务逻辑
 */
public final class AudioRecordActivity extends Hilt_AudioRecordActivity {

    /**
     * Entry point for callers: Companion.newBuilder(context) returns the intent builder used to
     * open this screen.
     */
    public static final AudioRecordBuilderCompanion Companion;

    public static final int STABILITY;

    /**
     * Assigned once in onCreate; each read checks it and throws
     * UninitializedPropertyAccessException if a method or callback runs before that.
     */
    public ActivityAudioRecordBinding binding;
    /**
     * Set true by onPlayerPrepared when the asynchronous prepare of a player finishes.
     */
    public boolean isPrepared;
    /**
     * Current playback player, null until the first non-empty saved path arrives; preparePlayer
     * releases the old one before replacing it, and onDestroy releases it.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Resolves AudioRecordViewModel on first getValue from this activity's ViewModelStore, so
     * every call returns the same instance and it outlives configuration changes.
     */
    public final Lazy viewModelLazy;

    static {
        Companion = new AudioRecordBuilderCompanion(null);
        STABILITY = 8;
    }

    public AudioRecordActivity() {
        AudioRecordFactoryProducer factoryProducer = new AudioRecordFactoryProducer(this);
        // The extras producer gets no override function, so it falls back to the activity's
        // default creation extras.
        viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AudioRecordViewModel.class), new AudioRecordStoreProducer(this),
                factoryProducer, new AudioRecordExtrasProducer(null, this));
    }

    /**
     * Static bridges like this one let the callback classes and RecordPermissionCallback reach the
     * view model, the private preparePlayer and the binding.
     */
    public static final AudioRecordViewModel accessGetViewModel(AudioRecordActivity activity) {
        return activity.getViewModel();
    }

    public static final MediaPlayer accessPreparePlayer(AudioRecordActivity activity) {
        return activity.preparePlayer();
    }

    /**
     * Builds a fresh player for the current saved path. The old player is released first so only
     * one holds the audio resources, and the listeners are attached before prepareAsync so the
     * asynchronous prepared and completion events reach this activity.
     */
    private final MediaPlayer preparePlayer() {
        try {
            MediaPlayer oldPlayer = mediaPlayer;
            if (oldPlayer != null) {
                oldPlayer.release();
            }
            MediaPlayer newPlayer = new MediaPlayer();
            // The path is the view model's LiveData value at call time; SavedPathCallback calls
            // this only for a non-empty value.
            newPlayer.setDataSource((String) getViewModel().getSavedFilePath().getValue());
            newPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public final void onPrepared(MediaPlayer preparedPlayer) {
                    AudioRecordActivity.onPlayerPrepared(AudioRecordActivity.this, preparedPlayer);
                }
            });
            newPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public final void onSeekComplete(MediaPlayer seekPlayer) {
                    AudioRecordActivity.onPlayerSeekComplete(seekPlayer);
                }
            });
            newPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public final void onCompletion(MediaPlayer completedPlayer) {
                    AudioRecordActivity.onPlayerCompletion(AudioRecordActivity.this, completedPlayer);
                }
            });
            // Returns at once; preparation finishes later and is reported to onPlayerPrepared.
            newPlayer.prepareAsync();
            this.mediaPlayer = newPlayer;
            return newPlayer;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, rethrowing the original checked or unchecked exception
            // unchanged; the outer throw only lets the method end without a return value.
            throw sneakyThrow(thrown);
        }
    }

    public static final void onPlayerPrepared(AudioRecordActivity activity, MediaPlayer player) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.isPrepared = true;
        Logger.INSTANCE.debug("OnPrepared");
    }

    public static final void onPlayerSeekComplete(MediaPlayer player) {
        Logger.INSTANCE.debug("OnSeekComplete");
    }

    /**
     * When the track ends, cancels pending progress polls and rewinds to 0 so the next play starts
     * from the beginning. It then resets the button to its play state through pausePlayback.
     */
    public static final void onPlayerCompletion(AudioRecordActivity activity, MediaPlayer player) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Logger.INSTANCE.debug("OnCompletion");
        Handler handler = activity.getWeakHandler();
        if (handler != null) {
            handler.removeMessages(11);
        }
        MediaPlayer currentPlayer = activity.mediaPlayer;
        if (currentPlayer != null) {
            currentPlayer.seekTo(0);
        }
        activity.pausePlayback();
    }

    /**
     * Returns RESULT_OK with the saved file under the "path" extra only when a path exists. With
     * no path the activity still finishes without setting a result, so the caller gets the default
     * cancelled result.
     */
    public static final void onSaveClick(AudioRecordActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (!TextUtils.isEmpty((CharSequence) activity.getViewModel().getSavedFilePath().getValue())) {
            activity.setResult(RESULT_OK, new Intent().putExtra("path", (String) activity.getViewModel().getSavedFilePath().getValue()));
        }
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onPlayClick(AudioRecordActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.togglePlayback();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Toggles recording. While recording, a tap stops it unless the duration value (null read as
     * 0) is under 500, in which case the tap is ignored and recording goes on: a duration of 300
     * keeps recording, 500 stops it. When idle it requests RECORD_AUDIO, and
     * RecordPermissionCallback starts recording on a grant.
     */
    public static final void onRecordClick(AudioRecordActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.getViewModel().isRecording()) {
            Long value = (Long) activity.getViewModel().getDuration().getValue();
            if ((value == null ? 0L : value.longValue()) < 500L) {
                // Tracking is called before the early return, so the ignored tap is still
                // reported.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            activity.getViewModel().stopRecording();
        } else {
            PermissionRequests.requestPermission(activity, Manifest.permission.RECORD_AUDIO, new RecordPermissionCallback(activity));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Pauses the player if there is one, stops the progress poll and switches the button back to
     * the play icon and label; the UI is reset even when there is no player.
     */
    private final void pausePlayback() {
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            player.pause();
        }
        Handler handler = getWeakHandler();
        if (handler != null) {
            handler.removeMessages(11);
        }
        ActivityAudioRecordBinding activityAudioRecordBinding = binding;
        ActivityAudioRecordBinding activityAudioRecordBinding2 = null;
        if (activityAudioRecordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityAudioRecordBinding = null;
        }
        activityAudioRecordBinding.playView.setImageResource(R.drawable.ic_play4);
        ActivityAudioRecordBinding activityAudioRecordBinding3 = binding;
        if (activityAudioRecordBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            activityAudioRecordBinding2 = activityAudioRecordBinding3;
        }
        activityAudioRecordBinding2.playText.setText(getString(R.string.play));
    }

    /**
     * Removing any pending message 11 first keeps at most one poll queued, so repeated starts do
     * not multiply the 50 ms updates.
     */
    private final void scheduleProgressUpdate() {
        Handler handler = getWeakHandler();
        if (handler != null) {
            handler.removeMessages(11);
        }
        Handler handler2 = getWeakHandler();
        if (handler2 != null) {
            handler2.sendEmptyMessageDelayed(11, 50L);
        }
    }

    /**
     * Does nothing without a player; otherwise starts it, begins the 50 ms progress poll and shows
     * the pause icon and label.
     */
    private final void startPlayback() {
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            if (player != null) {
                player.start();
            }
            scheduleProgressUpdate();
            ActivityAudioRecordBinding activityAudioRecordBinding = binding;
            ActivityAudioRecordBinding activityAudioRecordBinding2 = null;
            if (activityAudioRecordBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityAudioRecordBinding = null;
            }
            activityAudioRecordBinding.playView.setImageResource(R.drawable.ic_pause4);
            ActivityAudioRecordBinding activityAudioRecordBinding3 = binding;
            if (activityAudioRecordBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                activityAudioRecordBinding2 = activityAudioRecordBinding3;
            }
            activityAudioRecordBinding2.playText.setText(getString(R.string.pause));
        }
    }

    public static final ActivityAudioRecordBinding accessGetBinding(AudioRecordActivity activity) {
        return activity.binding;
    }

    public final AudioRecordViewModel getViewModel() {
        return (AudioRecordViewModel) viewModelLazy.getValue();
    }

    /**
     * Decides from the player's own isPlaying state, so the button follows completions and pauses
     * made elsewhere; with no player yet, because nothing is saved, a tap does nothing.
     */
    public final void togglePlayback() {
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            if (player.isPlaying()) {
                pausePlayback();
                return;
            }
            startPlayback();
        }
    }

    /**
     * Handles the progress poll. Each message 11 logs the current position and, while the player
     * is still playing, queues the next message, so the loop ends by itself once playback pauses
     * or completes; one second of playback gives about 20 polls. Other message codes go only to
     * the superclass.
     */
    @Override
    public void handleMsg(Message message) {
        Intrinsics.checkNotNullParameter(message, "msg");
        super.handleMsg(message);
        if (message.what == 11) {
            MediaPlayer player = mediaPlayer;
            if (player != null) {
                Logger.INSTANCE.debug("currentPosition:" + player.getCurrentPosition());
                if (player.isPlaying()) {
                    scheduleProgressUpdate();
                }
            }
        }
    }

    /**
     * The binding is assigned before setContentView and before any observer is registered, because
     * every observer callback reads it when a value is delivered.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityAudioRecordBinding inflatedBinding = ActivityAudioRecordBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        this.binding = inflatedBinding;
        if (inflatedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflatedBinding = null;
        }
        setContentView(inflatedBinding.getRoot());
        ActivityAudioRecordBinding activityAudioRecordBinding = this.binding;
        if (activityAudioRecordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityAudioRecordBinding = null;
        }
        TextView textView = activityAudioRecordBinding.phoneView;
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // Wraps the localized phone label in parentheses, so a label "Phone" becomes "(Phone)".
        String format = String.format("(%s)", Arrays.copyOf(new Object[]{getString(R.string.phone)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        textView.setText(format);
        ActivityAudioRecordBinding activityAudioRecordBinding2 = this.binding;
        if (activityAudioRecordBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityAudioRecordBinding2 = null;
        }
        activityAudioRecordBinding2.titleBar.titleText.setText(getString(R.string.record_sample));
        ActivityAudioRecordBinding activityAudioRecordBinding3 = this.binding;
        if (activityAudioRecordBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityAudioRecordBinding3 = null;
        }
        activityAudioRecordBinding3.titleBar.back.setImageResource(R.drawable.ic_back_close);
        ActivityAudioRecordBinding activityAudioRecordBinding4 = this.binding;
        if (activityAudioRecordBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityAudioRecordBinding4 = null;
        }
        activityAudioRecordBinding4.saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AudioRecordActivity.onSaveClick(AudioRecordActivity.this, view);
            }
        });
        ActivityAudioRecordBinding activityAudioRecordBinding5 = this.binding;
        if (activityAudioRecordBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityAudioRecordBinding5 = null;
        }
        activityAudioRecordBinding5.playLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AudioRecordActivity.onPlayClick(AudioRecordActivity.this, view);
            }
        });
        ActivityAudioRecordBinding activityAudioRecordBinding6 = this.binding;
        if (activityAudioRecordBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityAudioRecordBinding6 = null;
        }
        activityAudioRecordBinding6.recordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AudioRecordActivity.onRecordClick(AudioRecordActivity.this, view);
            }
        });
        LiveData<String> savedFilePath = getViewModel().getSavedFilePath();
        // Each non-empty saved path builds and prepares a new player, releasing the previous one.
        // Empty or null values are ignored, so playback stays unavailable until a recording is
        // saved.
        final class SavedPathCallback extends Lambda implements Function1 {
            public SavedPathCallback() {
                super(1);
            }

            public final void onSavedPath(String str) {
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                AudioRecordActivity.accessPreparePlayer(AudioRecordActivity.this);
            }

            @Override
            public Object invoke(Object value) {
                onSavedPath((String) value);
                return Unit.INSTANCE;
            }
        }
        SavedPathCallback savedPathCallback = new SavedPathCallback();
        savedFilePath.observe(this, new FunctionObserver(savedPathCallback));
        LiveData<List<Integer>> volumes = getViewModel().getVolumes();
        final class VolumesCallback extends Lambda implements Function1 {
            public VolumesCallback() {
                super(1);
            }

            /**
             * Passes the whole volume list to the wave view on each update; a null list fails
             * checkNotNull and throws.
             */
            public final void onVolumes(List<Integer> list) {
                ActivityAudioRecordBinding volumesBinding = AudioRecordActivity.accessGetBinding(AudioRecordActivity.this);
                if (volumesBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    volumesBinding = null;
                }
                RecordingWaveView recordingWaveView = volumesBinding.soundWaveView;
                Intrinsics.checkNotNull(list);
                recordingWaveView.setData(list);
            }

            @Override
            public Object invoke(Object value) {
                onVolumes((List<Integer>) value);
                return Unit.INSTANCE;
            }
        }
        VolumesCallback volumesCallback = new VolumesCallback();
        volumes.observe(this, new FunctionObserver(volumesCallback));
        LiveData<Long> duration = getViewModel().getDuration();
        final class DurationCallback extends Lambda implements Function1 {
            public DurationCallback() {
                super(1);
            }

            /**
             * Shows the value through DateFormatter.formatSeconds; a null value fails checkNotNull
             * and throws.
             */
            public final void onDuration(Long l) {
                ActivityAudioRecordBinding durationBinding = AudioRecordActivity.accessGetBinding(AudioRecordActivity.this);
                if (durationBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    durationBinding = null;
                }
                TextView textView2 = durationBinding.recordedTime;
                Intrinsics.checkNotNull(l);
                textView2.setText(DateFormatter.INSTANCE.formatSeconds(l.longValue()));
            }

            @Override
            public Object invoke(Object value) {
                onDuration((Long) value);
                return Unit.INSTANCE;
            }
        }
        DurationCallback durationCallback = new DurationCallback();
        duration.observe(this, new FunctionObserver(durationCallback));
        LiveData<Integer> recordState = getViewModel().getRecordState();
        final class RecordStateCallback extends Lambda implements Function1 {
            public RecordStateCallback() {
                super(1);
            }

            /**
             * State 1 counts as recording: the button shows stop, save is disabled, and both play
             * and save are hidden. Any other value, including null, shows the re-record icon and
             * both layouts again.
             */
            public final void onRecordState(Integer num) {
                ActivityAudioRecordBinding stateBinding = AudioRecordActivity.accessGetBinding(AudioRecordActivity.this);
                ActivityAudioRecordBinding activityAudioRecordBinding8 = null;
                if (stateBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    stateBinding = null;
                }
                stateBinding.recordView.setImageResource(num == null || num.intValue() != 1 ? R.drawable.ic_record : R.drawable.ic_record_stop);
                boolean isRecording = num != null && num.intValue() == 1;
                ActivityAudioRecordBinding stateBinding2 = AudioRecordActivity.accessGetBinding(AudioRecordActivity.this);
                if (stateBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    stateBinding2 = null;
                }
                stateBinding2.saveLayout.setEnabled(!isRecording);
                ActivityAudioRecordBinding stateBinding3 = AudioRecordActivity.accessGetBinding(AudioRecordActivity.this);
                if (stateBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    stateBinding3 = null;
                }
                stateBinding3.recordView.setImageResource(!isRecording ? R.drawable.ic_re_record : R.drawable.ic_record_stop);
                if (isRecording) {
                    ActivityAudioRecordBinding stateBinding4 = AudioRecordActivity.accessGetBinding(AudioRecordActivity.this);
                    if (stateBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        stateBinding4 = null;
                    }
                    YYLinearLayout yYLinearLayout = stateBinding4.playLayout;
                    Intrinsics.checkNotNullExpressionValue(yYLinearLayout, "playLayout");
                    ViewUtils.hide(yYLinearLayout);
                    ActivityAudioRecordBinding stateBinding5 = AudioRecordActivity.accessGetBinding(AudioRecordActivity.this);
                    if (stateBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        activityAudioRecordBinding8 = stateBinding5;
                    }
                    YYLinearLayout yYLinearLayout2 = activityAudioRecordBinding8.saveLayout;
                    Intrinsics.checkNotNullExpressionValue(yYLinearLayout2, "save");
                    ViewUtils.hide(yYLinearLayout2);
                    // Returning here skips the show calls below, which belong to the not-recording
                    // case.
                    return;
                }
                ActivityAudioRecordBinding stateBinding6 = AudioRecordActivity.accessGetBinding(AudioRecordActivity.this);
                if (stateBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    stateBinding6 = null;
                }
                YYLinearLayout yYLinearLayout3 = stateBinding6.playLayout;
                Intrinsics.checkNotNullExpressionValue(yYLinearLayout3, "playLayout");
                ViewUtils.show(yYLinearLayout3);
                ActivityAudioRecordBinding stateBinding7 = AudioRecordActivity.accessGetBinding(AudioRecordActivity.this);
                if (stateBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    activityAudioRecordBinding8 = stateBinding7;
                }
                YYLinearLayout yYLinearLayout4 = activityAudioRecordBinding8.saveLayout;
                Intrinsics.checkNotNullExpressionValue(yYLinearLayout4, "save");
                ViewUtils.show(yYLinearLayout4);
            }

            @Override
            public Object invoke(Object value) {
                onRecordState((Integer) value);
                return Unit.INSTANCE;
            }
        }
        RecordStateCallback recordStateCallback = new RecordStateCallback();
        recordState.observe(this, new FunctionObserver(recordStateCallback));
    }

    /**
     * Stops recording first so capture does not outlive the screen, then pauses and releases the
     * player. MediaPlayer calls made in the wrong state throw IllegalStateException, which is
     * caught and logged so super.onDestroy still runs.
     */
    @Override
    public void onDestroy() {
        getViewModel().stopRecording();
        try {
            MediaPlayer player = mediaPlayer;
            // mediaPlayer is read again before pausing; pause is called only when the player
            // reports that it is playing.
            if ((player != null && player.isPlaying()) && (player = mediaPlayer) != null) {
                player.pause();
            }
            MediaPlayer player2 = mediaPlayer;
            if (player2 != null) {
                player2.release();
            }
        } catch (Exception e) {
            Logger.INSTANCE.error(e);
        }
        super.onDestroy();
    }

    // Rethrows checked exceptions (e.g. from setDataSource) without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Factory holder for intent builders; the marker constructor just delegates to the no-argument
     * one.
     */
    public static final class AudioRecordBuilderCompanion {
        public AudioRecordBuilderCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final AudioRecordIntentBuilder newBuilder(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new AudioRecordIntentBuilder(context);
        }

        public AudioRecordBuilderCompanion() {
        }

        /**
         * Callers set entranceName, then call buildIntent or launch; the same name goes out under
         * both "entrance_name" and "from_type", and is null if it was never set.
         */
        public static final class AudioRecordIntentBuilder {
            public String entranceName;
            public final Context context;

            public AudioRecordIntentBuilder(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                this.context = context;
            }

            public final Intent buildIntent() {
                Intent intent = new Intent(this.context, AudioRecordActivity.class);
                intent.putExtra("entrance_name", this.entranceName);
                intent.putExtra("from_type", this.entranceName);
                return intent;
            }

            /**
             * Starts the screen for a result, so the "path" extra set in onSaveClick reaches the
             * launcher's callback.
             */
            public final void launch(ActivityResultLauncher activityLauncher) {
                Intrinsics.checkNotNullParameter(activityLauncher, "launcher");
                activityLauncher.launch(buildIntent());
            }
        }
    }
}
