/*
 * Lets the user pick a short stretch of an audio file named by the "audio_path" argument, preview
 * it and crop it. onViewCreated hands the path to a fragment-scoped AudioCropViewModel, registers
 * observers for its duration, waveform and crop results, and then asks for the duration and
 * waveform. When the duration arrives, bindListeners wires the waveform view and buttons and sets
 * an initial range of at most 5000 ms. A MediaPlayer plays the selection, and a repeating handler
 * message 11 moves the play marker and pauses at the range end. Crop outcomes go to an
 * activity-scoped SampleRecordModel, which other screens of the same activity share.
 */
package com.garlavio.medo.studio.pages;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.binding.AudioCropBinding;

import com.garlavio.data.SongTrack;
import com.garlavio.doriff.R;
import com.garlavio.medo.studio.viewmodels.AudioCropViewModel;
import com.garlavio.medo.studio.viewmodels.SampleRecordModel;
import com.garlavio.views.SoundWaveView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import loading.LoadingDialogs;

import kotlin.jvm.functions.Function0;

import app.ext.ContextUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import kotlin.jvm.internal.Reflection;

import kotlin.math.MathKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.lifecycle.Observer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

import app.cylarix.SampleTrackHelper;

import app.config.DateFormatter;

@qw.a_2
public final class AudioCropFragment extends InjectableAudioCropFragment {

    /**
     * Holds no state; DEFAULT_BAR_COUNT is set to 8 in the static block.
     */
    public static final Companion Companion;
    public static final int DEFAULT_BAR_COUNT;

    /**
     * Created lazily on first access, so neither view model exists until a getter is called.
     */
    public final Lazy audioCropViewModel$delegate;
    public final Lazy sampleRecordModel$delegate;
    /**
     * Set in onCreateView; every UI method below dereferences it without a null check, so they
     * must run only while the view exists.
     */
    public AudioCropBinding binding;
    public MediaPlayer mediaPlayer;
    /**
     * Start and end of the selected range in milliseconds, the unit MediaPlayer positions use;
     * written only by updatePlayRange.
     */
    public long playStartDuration;
    public long playEndDuration;
    public boolean isPrepared;

    static {
        Companion = new Companion();
        DEFAULT_BAR_COUNT = 8;
    }

    /**
     * Builds two view-model delegates with different scopes: the crop model lives in this
     * fragment's own store, while the record model lives in the hosting activity's store and is
     * shared with anything else in that activity that asks for it.
     */
    public AudioCropFragment() {
        Function0 ownerProducer = new Function0() {

            @Override
            public final Fragment invoke() {
                return AudioCropFragment.this;
            }
        };
        // The owner producer returns this fragment, so the crop model's store, creation extras and
        // factory all come from the fragment.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {

            @Override
            public final ViewModelStoreOwner invoke() {
                return (ViewModelStoreOwner) ownerProducer.invoke();
            }
        });
        this.audioCropViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AudioCropViewModel.class), new Function0() {

            @Override
            public final ViewModelStore invoke() {
                return ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
            }
        }, new Function0() {

            @Override
            public final CreationExtras invoke() {
                // Uses the owner's default creation extras when it supplies them, otherwise empty
                // extras.
                ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
                HasDefaultViewModelProviderFactory factory = null;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory) owner;
                }

                if (factory != null) {
                    return factory.getDefaultViewModelCreationExtras();
                }

                return CreationExtras.Empty.INSTANCE;
            }
        }, new Function0() {

            @Override
            public final ViewModelProvider.Factory invoke() {
                // Prefers the owner's default factory, and falls back to the fragment's own
                // factory when the owner has none or returns null.
                ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }

                if (factoryOwner != null) {
                    ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }

                return AudioCropFragment.this.getDefaultViewModelProviderFactory();
            }
        });
        // requireActivity throws if the fragment is not attached, so this model must first be read
        // while attached.
        this.sampleRecordModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SampleRecordModel.class), new Function0() {

            @Override
            public final ViewModelStore invoke() {
                return AudioCropFragment.this.requireActivity().getViewModelStore();
            }
        }, new Function0() {

            @Override
            public final CreationExtras invoke() {
                return AudioCropFragment.this.requireActivity().getDefaultViewModelCreationExtras();
            }
        }, new Function0() {

            @Override
            public final ViewModelProvider.Factory invoke() {
                return AudioCropFragment.this.requireActivity().getDefaultViewModelProviderFactory();
            }
        });
    }

    private final AudioCropViewModel getAudioCropViewModel() {
        return (AudioCropViewModel) this.audioCropViewModel$delegate.getValue();
    }

    public final SampleRecordModel getSampleRecordModel() {
        return (SampleRecordModel) this.sampleRecordModel$delegate.getValue();
    }

    /**
     * Builds a player for the view model's path and starts preparing it in the background. Any
     * exception from setting the data source is rethrown unchecked by sneakyThrow. On completion
     * it stops position polling, rewinds to 0 and resets the play button through pausePlayback.
     */
    private final MediaPlayer createMediaPlayer() {
        try {
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(this.getAudioCropViewModel().getPath());
            player.setOnPreparedListener(mp -> {
                this.isPrepared = true;
                logging.Logger.log("OnPrepared");
            });
            player.setOnSeekCompleteListener(mp -> logging.Logger.log("OnSeekComplete"));
            player.setOnCompletionListener(mp -> {
                logging.Logger.log("OnCompletion");
                this.weakHandler().removeMessages(11);
                MediaPlayer current = this.mediaPlayer;
                if (current != null) {
                    current.seekTo(0);
                }

                this.pausePlayback();
            });
            // prepareAsync returns at once, and the player is ready only when the prepared
            // listener fires.
            player.prepareAsync();
            return player;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Message 11 refreshes the playing position on the waveform.
    private final void scheduleProgressUpdate() {
        // Removing before sending keeps at most one pending tick, so repeated calls do not stack
        // extra 50 ms polls.
        this.weakHandler().removeMessages(11);
        this.weakHandler().sendEmptyMessageDelayed(11, 50L);
    }

    /**
     * Safe to call with no player. It stops polling and switches the button and waveform back to
     * the paused state, so the UI matches even if the player was not playing.
     */
    private final void pausePlayback() {
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            player.pause();
        }

        this.weakHandler().removeMessages(11);
        this.binding.playView.setImageResource(R.drawable.ic_play3);
        this.binding.soundWaveView.setPlayState(0);
    }

    /**
     * Starts playback, then pulls the position back into the selected range. With start 2000 and
     * end 4000, a position of 1000 or 4000 seeks to 2000, while 3000 is kept. Nothing happens, UI
     * included, when there is no player.
     */
    private final void startPlayback() {
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            if (player != null) {
                player.start();
            }

            // Playback at or past the range end would stop at once on the next tick, so it
            // restarts from the range start.
            if (this.playStartDuration > player.getCurrentPosition()) {
                player.seekTo((int) this.playStartDuration);
            } else if (this.playEndDuration <= player.getCurrentPosition()) {
                player.seekTo((int) this.playStartDuration);
            }

            this.scheduleProgressUpdate();
            this.binding.playView.setImageResource(R.drawable.ic_pause3);
            this.binding.soundWaveView.setPlayState(1);
        }
    }

    /**
     * Turns start and end percentages (0 to 100) of the duration into milliseconds, shows them and
     * stores them as the play range. With a 12000 ms duration, start 25 and end 50 give 3000 and
     * 6000. It expects the duration LiveData to already hold a number. Any running playback is
     * paused, and the player is moved to the new start.
     */
    public final void updatePlayRange(float start, float end) {
        float percent = 100;
        Object duration = this.getAudioCropViewModel().getDurationResult().getValue();
        long startTime = MathKt.roundToLong(start / percent * ((Number) duration).floatValue());
        TextView startText = this.binding.startTime;
        DateFormatter formatter = DateFormatter.INSTANCE;
        startText.setText(formatter.formatSeconds(startTime));
        Object currentDuration = this.getAudioCropViewModel().getDurationResult().getValue();
        long endTime = MathKt.roundToLong(end / percent * ((Number) currentDuration).floatValue());
        // The end time never drops below 500 ms, so with 1% of a 20000 ms file (200) the stored
        // end becomes 500.
        if (endTime < 500L) {
            endTime = 500L;
        }

        this.binding.endTime.setText(formatter.formatSeconds(endTime));
        this.playStartDuration = startTime;
        this.playEndDuration = endTime;
        MediaPlayer player = this.mediaPlayer;
        if (player != null && player.isPlaying()) {
            this.pausePlayback();
        }

        logging.Logger.LogWriter logger = logging.Logger.INSTANCE;
        logger.log("playStartDuration:" + this.playStartDuration);
        logger.log("playEndDuration:" + this.playEndDuration);
        MediaPlayer seekPlayer = this.mediaPlayer;
        if (seekPlayer != null) {
            seekPlayer.seekTo((int) startTime);
        }
    }

    /**
     * Runs from a task posted in onViewCreated, so the view's bar count is read after the current
     * setup pass, and the waveform is loaded at that resolution.
     */
    private final void initWaveformBarCount() {
        AudioCropViewModel model = this.getAudioCropViewModel();
        model.loadWaveform(this.binding.soundWaveView.getBarCount());
    }

    private final void updateWaveformPlayDuration() {
        SoundWaveView waveView = this.binding.soundWaveView;
        Long value = (Long) this.getAudioCropViewModel().getDurationResult().getValue();
        // Uses 1 when no duration is present yet.
        waveView.setPlayDuration(value == null ? 1L : value.longValue());
    }

    /**
     * Called by the duration observer, so it runs again each time the duration changes. The
     * listeners are replaced rather than added, and the range is reset to start at 0 with an end
     * of at most 5000 ms.
     */
    public final void bindListeners() {
        this.binding.soundWaveView.setOnEventListener(new SoundWaveView.OnEventListener() {

            @Override
            public void onRangeChanged(float start, float end, boolean isTriggerByTouch) {
                AudioCropFragment.this.updatePlayRange(start, end);
            }

            @Override
            public void onSeekPlayTime(long playTime, boolean isTriggerByTouch) {
                logging.Logger.log("onSeekPlayTime:" + playTime);
                // Only seeks that come from a touch move the player; position updates that this
                // fragment pushes in handleMsg do not feed back into it.
                if (isTriggerByTouch) {
                    MediaPlayer player = AudioCropFragment.this.mediaPlayer;
                    if (player != null) {
                        player.seekTo((int) playTime);
                    }
                }
            }
        });
        this.weakHandler().post(() -> {
            updateWaveformPlayDuration();
        });

        this.binding.cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                // Cancelling clears any preset on the shared record model before it recomputes its
                // state.
                AudioCropFragment.this.getSampleRecordModel().setPresetUuid(null);
                AudioCropFragment.this.getSampleRecordModel().updateRecordState();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        this.binding.save.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                // Converts the view's start and end percentages to milliseconds. With a 20000 ms
                // duration, start 10 and end 40 give 2000 and 8000. That 6000 ms span exceeds the
                // 5000 ms limit, so only a tip toast is shown.
                float startPercent = AudioCropFragment.this.binding.soundWaveView.getStartProgress() / 100.0F;
                Object duration = AudioCropFragment.this.getAudioCropViewModel().getDurationResult().getValue();
                float startTime = startPercent * ((Number) duration).longValue();
                float endPercent = AudioCropFragment.this.binding.soundWaveView.getEndProgress() / 100.0F;
                Object currentDuration = AudioCropFragment.this.getAudioCropViewModel().getDurationResult().getValue();
                float endTime = endPercent * ((Number) currentDuration).longValue();
                if (endTime - startTime > 5000.0F) {
                    ToastUtils.showToast(AudioCropFragment.this, R.string.crop_max_time_tips, 0, 2, null);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // The loading dialog shown here is dismissed by the cropped-result observer in
                // onViewCreated.
                LoadingDialogs.showLoading(AudioCropFragment.this);
                AudioCropFragment.this.getAudioCropViewModel().cropAudio(startTime, endTime);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        this.binding.playView.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                MediaPlayer player = AudioCropFragment.this.mediaPlayer;
                if (player != null && player.isPlaying()) {
                    AudioCropFragment.this.pausePlayback();
                } else {
                    AudioCropFragment.this.startPlayback();
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // When no duration is present it is treated as 0; both reads below return the same
        // LiveData value.
        Long value = (Long) this.getAudioCropViewModel().getDurationResult().getValue();
        long defaultDuration = 0L;
        long duration;
        if (value == null) {
            duration = 0L;
        } else {
            duration = value;
        }

        SoundWaveView waveView = this.binding.soundWaveView;
        Long currentValue = (Long) this.getAudioCropViewModel().getDurationResult().getValue();
        long currentDuration = currentValue != null ? currentValue.longValue() : defaultDuration;
        float percent = 100;
        // The minimum range width of 500 ms is given to the view as a percentage: 500 / 10000 *
        // 100 = 5 for a 10000 ms file.
        waveView.setMinInterval(500.0F / currentDuration * percent);
        float endProgress;
        // Clips shorter than 5000 ms start fully selected; longer ones end at 5000 ms. For 20000
        // ms, 5000 / 20000 * 100 = 25.
        if (duration < 5000L) {
            endProgress = 100.0F;
        } else {
            endProgress = (float) 5000L / duration * percent;
        }

        this.updatePlayRange(0.0F, endProgress);
        this.binding.soundWaveView.setEndProgress(endProgress);
    }

    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        if (msg.what == 11) {
            MediaPlayer player = this.mediaPlayer;
            if (player != null) {
                int time = player.getCurrentPosition();
                logging.Logger.log("currentPosition:" + time);
                this.binding.soundWaveView.setPlayingTime((long) time);
                if (this.playEndDuration <= (long) time) {
                    this.pausePlayback();
                } else if (player.isPlaying()) {
                    this.scheduleProgressUpdate();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is stored before anything else touches the views; everything after
        // onCreateView depends on it.
        AudioCropBinding inflated = AudioCropBinding.inflate(this.getLayoutInflater(), container, false);
        this.binding = inflated;
        return inflated.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = this.getArguments();
        String audioPath;
        if (arguments != null) {
            audioPath = arguments.getString("audio_path");
        } else {
            audioPath = null;
        }

        // With a missing or empty path the method returns before any observer, loading dialog or
        // player is set up, leaving an inert screen.
        if (TextUtils.isEmpty(audioPath)) {
            return;
        }

        ViewUtils.applyTopInset(this.binding.title.getRoot());
        this.getAudioCropViewModel().setPath(audioPath);
        // Marks the shared record model as recording while this screen is open.
        this.getSampleRecordModel().setRecording(true);
        this.getAudioCropViewModel().getCroppedResult().observe(this.getViewLifecycleOwner(), new Observer() {

            // The result pair carries a success flag first and, on success, the new file name
            // second. Success clears the current sample's wav path, file uuid and preset info,
            // then hands the name to the shared record model. Failure only shows a toast.
            public void onResult(Pair value) {
                LoadingDialogs.dismissLoading(AudioCropFragment.this);
                if ((Boolean) value.getFirst()) {
                    SongTrack track = SampleTrackHelper.INSTANCE.getSample();
                    if (track != null) {
                        track.setWavPath(null);
                        track.setMusicFileUuid(null);
                        track.setPresetInfo(null);
                    }

                    SampleRecordModel model = AudioCropFragment.this.getSampleRecordModel();
                    model.setPresetUuid(null);
                    model.setFileName((String) value.getSecond());
                    model.updateRecordState();
                    return;
                }

                ToastUtils.showToastMessage(AudioCropFragment.this, "crop failed", 0, 2, null);
            }

            @Override
            public void onChanged(Object value) {
                this.onResult((Pair) value);
            }
        });
        // bindListeners needs the duration, so it waits here for the duration LiveData instead of
        // running in onViewCreated.
        this.getAudioCropViewModel().getDurationResult().observe(this.getViewLifecycleOwner(), new Observer() {

            public void onDuration(long value) {
                AudioCropFragment.this.bindListeners();
            }

            @Override
            public void onChanged(Object value) {
                this.onDuration(((Number) value).longValue());
            }
        });
        String currentPath = audioPath;
        this.getAudioCropViewModel().getWaveform().observe(this.getViewLifecycleOwner(), new Observer() {

            // Dismisses the loading dialog shown at the end of onViewCreated. An empty waveform
            // counts as a failed import and triggers the cancel button's handler.
            public void onWaveform(List list) {
                LoadingDialogs.dismissLoading(AudioCropFragment.this);
                if (list.isEmpty()) {
                    ToastUtils.showToast(AudioCropFragment.this, R.string.import_failed_tips, 0, 2, null);
                    AudioCropFragment.this.binding.cancel.performClick();
                    return;
                }

                // The success toast is skipped when the saved state holds the same path, which
                // happens when the view is rebuilt for the same file.
                String savedPath = savedInstanceState != null ? savedInstanceState.getString("path") : null;
                if (!Objects.equals(currentPath, savedPath)) {
                    ToastUtils.showToast(AudioCropFragment.this, R.string.import_successfully, 0, 2, null);
                }

                // Downsamples by taking every step-th sample. For 400 samples and 8 bars, the step
                // is 50 and indexes 0, 50, …, 350 are used. With fewer samples than bars, the step
                // is 0 and every bar repeats the first sample.
                int barCount = AudioCropFragment.this.binding.soundWaveView.getBarCount();
                int step = list.size() / barCount;
                List<Float> dataList = new ArrayList<>();
                float maxValue = 0.0F;
                for (int index = 0; index < barCount; index++) {
                    dataList.add(Float.valueOf(((Number) list.get(index * step)).intValue()));
                    if (maxValue < dataList.get(dataList.size() - 1).floatValue()) {
                        maxValue = dataList.get(dataList.size() - 1).floatValue();
                    }
                }

                AudioCropFragment.this.binding.soundWaveView.setDataList(dataList);
                AudioCropFragment.this.binding.soundWaveView.setMidIndex(barCount / 2);
            }

            @Override
            public void onChanged(Object value) {
                this.onWaveform((List) value);
            }
        });
        // The observers are registered before the loads start, so the results reach them. The
        // player is created last and polled once through message 11.
        LoadingDialogs.showLoading(this);
        this.getAudioCropViewModel().loadDuration();
        this.weakHandler().post(() -> {
            initWaveformBarCount();
        });
        this.mediaPlayer = this.createMediaPlayer();
        this.scheduleProgressUpdate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The stored "path" is what the waveform observer compares against to decide whether to
        // show the import toast again.
        ContextUtilsKt.putStringSafe(outState, "path", this.getAudioCropViewModel().getPath());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is paused when it is playing at destroy time, and it is always released.
        MediaPlayer player = this.mediaPlayer;
        if (player != null && player.isPlaying()) {
            MediaPlayer playing = this.mediaPlayer;
            if (playing != null) {
                playing.pause();
            }
        }

        MediaPlayer playing = this.mediaPlayer;
        if (playing != null) {
            playing.release();
        }
    }

    public static final class Companion {

        public Companion() {
        }
    }
}
