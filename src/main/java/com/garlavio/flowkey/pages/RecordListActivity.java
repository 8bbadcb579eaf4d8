/*
 * Lists the audio recordings of one directory and plays the chosen one in a bottom player bar with
 * play/pause, previous, next and a seek bar. onCreate builds the views, observes the view model's
 * record list to fill the adapter and the empty message, and passes the "dir" intent extra to the
 * view model. It then loads records directly or asks for media permission first. The current
 * record is kept in the view model's repository field, which playRecord, togglePlayback, the
 * previous/next handlers and the state updates all read. The PlaybackController is created lazily
 * and reports back through a listener, while handler message 10001 refreshes progress once a
 * second during playback.
 */
package com.garlavio.flowkey.pages;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog5.FileActionDialog;

import app.adapter2.AuditionAdapter;

import app.audio2.AudioItem;
import app.audio2.AudioRepository;

import kotlin.collections.CollectionsKt;

import com.garlavio.doriff.R;
import com.garlavio.flowkey.viewmodels.RecordListViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.binding.ActivityRecordListBinding;

import ui2.ConfirmDialog;

import app.ext.DimensionUtilsKt;
import app.ext.DurationRounding;
import app.ext.FormatUtilsKt;
import app.ext.ToastUtils;

import files.RecordFileOps;

import kotlin.jvm.functions.Function1;

import androidx.core.graphics.Insets;

import app.ui.dialog2.NameInputDialog;

import kotlin.Lazy;
import kotlin.Unit;

import app.permission.PermissionDialog;
import app.permission.PermissionRequests;

import app.playback.PlaybackController;

import com.google.android.exoplayer2.Player;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;

import app.config.MessageView;
import app.config.PermissionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reading binding, player or adapter while it is null throws UninitializedPropertyAccessException,
 * so code that can run before initPlayer (releasePlayer, onPause, onDestroy, renameRecord,
 * handleMsg) checks player against null before touching it.
 */
public final class RecordListActivity extends Hilt_RecordListActivity {
    /**
     * Resolved on first getValue through the activity's ViewModelStore, so every getViewModel call
     * gets the same instance and it survives configuration changes.
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RecordListViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new ViewModelExtrasProvider(null, this));
    public ActivityRecordListBinding binding;
    /**
     * Stays null until the first initPlayer; a released controller stays here until initPlayer
     * replaces it.
     */
    public PlaybackController player;
    public AuditionAdapter adapter;
    /**
     * Set in initViews; until then updateEmptyView returns without doing anything.
     */
    public MessageView emptyView;
    public static final int $stable;
    public static final Companion Companion = new Companion();

    /**
     * Each access$ helper forwards to the member of the given activity with no extra checks;
     * access$getBinding and access$getPlayer return the raw fields, so they yield null before
     * onCreate or before the first initPlayer.
     */
    public static final RecordListViewModel access$getViewModel(RecordListActivity activity) {
        return activity.getViewModel();
    }

    public static final List access$getRequiredPermissions(RecordListActivity activity) {
        return activity.getRequiredPermissions();
    }

    public static final void access$releasePlayer(RecordListActivity activity) {
        activity.releasePlayer();
    }

    public static final void access$confirmDelete(RecordListActivity activity, AudioItem record) {
        activity.confirmDelete(record);
    }

    public static final void access$updateEmptyView(RecordListActivity activity) {
        activity.updateEmptyView();
    }

    public static final void access$showFileActions(RecordListActivity activity, AudioItem audioItem) {
        activity.showFileActions(audioItem);
    }

    public static final void access$playRecord(RecordListActivity activity, AudioItem audioItem) {
        activity.playRecord(audioItem);
    }

    public static final void access$updatePlaybackState(RecordListActivity activity, int state) {
        activity.updatePlaybackState(state);
    }

    public static final void access$renameRecord(RecordListActivity activity, AudioItem record, String newName) {
        activity.renameRecord(record, newName);
    }

    public static final ActivityRecordListBinding access$getBinding(RecordListActivity activity) {
        return activity.binding;
    }

    public static final PlaybackController access$getPlayer(RecordListActivity activity) {
        return activity.player;
    }

    /**
     * Adds the system-bar bottom inset to the player bar, plus 16 dp, and to the list, so neither
     * sits under the navigation bar. For a 60 px inset the list gets 60 px of bottom padding and
     * the bar gets 60 px plus 16 dp. The insets are returned unconsumed, so child views still
     * receive them.
     */
    public static final WindowInsetsCompat _init_$lambda$0(RecordListActivity recordListActivity, View view, WindowInsetsCompat windowInsetsCompat) {
        Intrinsics.checkNotNullParameter(recordListActivity, "this$0");
        Insets insetsS = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        ActivityRecordListBinding activityRecordListBinding = recordListActivity.binding;
        ActivityRecordListBinding activityRecordListBinding2 = null;
        if (activityRecordListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityRecordListBinding = null;
        }
        activityRecordListBinding.playViewLayout.setPadding(0, 0, 0, insetsS.bottom + DimensionUtilsKt.dpToPx(16));
        ActivityRecordListBinding activityRecordListBinding3 = recordListActivity.binding;
        if (activityRecordListBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            activityRecordListBinding2 = activityRecordListBinding3;
        }
        activityRecordListBinding2.list.setPadding(0, 0, 0, insetsS.bottom);
        return windowInsetsCompat;
    }

    /**
     * Play/pause button: togglePlayback does the work, then the tracking helper records the click.
     */
    public static final void initViews$lambda$1(RecordListActivity recordListActivity, View view) {
        Intrinsics.checkNotNullParameter(recordListActivity, "this$0");
        recordListActivity.togglePlayback();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Previous button; with no current record it only records the click.
     */
    public static final void initViews$lambda$6(RecordListActivity recordListActivity, View view) {
        Intrinsics.checkNotNullParameter(recordListActivity, "this$0");

        if (recordListActivity.getViewModel().getRepository() == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        AuditionAdapter auditionAdapter = recordListActivity.adapter;
        if (auditionAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            auditionAdapter = null;
        }
        // indexOf compares list items with the current record using equals; a current record that
        // is not in the adapter list gives -1.
        int currentIndex = CollectionsKt.indexOf(auditionAdapter.getItems(), recordListActivity.getViewModel().getRepository());

        if (currentIndex > 0) {
            AuditionAdapter auditionAdapter2 = recordListActivity.adapter;
            if (auditionAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                auditionAdapter2 = null;
            }
            // Previous: indexOf finds the current item in the adapter list; currentIndex > 0 means
            // index 0 (the first item, or a miss at -1) does nothing, so "previous" never wraps
            // around to the last item.
            recordListActivity.playRecord((AudioItem) (auditionAdapter2.getItems()).get(currentIndex - 1));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Next button; with no current record it only records the click.
     */
    public static final void initViews$lambda$7(RecordListActivity recordListActivity, View view) {
        Intrinsics.checkNotNullParameter(recordListActivity, "this$0");

        if (recordListActivity.getViewModel().getRepository() == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        AuditionAdapter auditionAdapter = recordListActivity.adapter;
        if (auditionAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            auditionAdapter = null;
        }
        // A -1 miss fails the >= 0 check below, so nothing plays. In a three-item list with the
        // current record at index 1, lastIndex is 2 and index 2 plays; at index 2 nothing happens.
        int currentIndex = CollectionsKt.indexOf(auditionAdapter.getItems(), recordListActivity.getViewModel().getRepository());

        if (currentIndex >= 0) {
            AuditionAdapter auditionAdapter2 = recordListActivity.adapter;
            if (auditionAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                auditionAdapter2 = null;
            }

            // Next: only advances while currentIndex is below the last index, so on the last item
            // (or a single-item list) the button does nothing and never wraps to the first.
            if (currentIndex < CollectionsKt.getLastIndex(auditionAdapter2.getItems())) {
                AuditionAdapter auditionAdapter3 = recordListActivity.adapter;
                if (auditionAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    auditionAdapter3 = null;
                }
                recordListActivity.playRecord((AudioItem) (auditionAdapter3.getItems()).get(currentIndex + 1));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Called by the player listener's onPlaybackState with the controller's state codes, so it
     * runs on every state change of the current record.
     */
    public final void updatePlaybackState(int state) {
        // STATE_IDLE and STATE_ENDED take the stop path at the bottom: the refresh timer is
        // cancelled and the UI is reset to "not playing". Every other state syncs the play icon and
        // the item's play state from isPlaying(). STATE_READY also refreshes total time and
        // progress first.
        if (state != Player.STATE_IDLE && state != Player.STATE_ENDED) {
            if (state == Player.STATE_READY) {
                ActivityRecordListBinding activityRecordListBinding = this.binding;
                if (activityRecordListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityRecordListBinding = null;
                }
                TextView textView = activityRecordListBinding.totalTime;
                PlaybackController playbackController = this.player;
                if (playbackController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    playbackController = null;
                }
                // Total time is refreshed only on READY, when the controller's duration is
                // expected to be known for the loaded record.
                textView.setText(FormatUtilsKt.formatDuration(playbackController.getDuration(), DurationRounding.ROUND));

                PlaybackController playbackController2 = this.player;
                if (playbackController2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    playbackController2 = null;
                }
                long position = playbackController2.getPosition();

                PlaybackController playbackController3 = this.player;
                if (playbackController3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    playbackController3 = null;
                }
                updateProgress(position, playbackController3.getDuration());
            }

            PlaybackController playbackController4 = this.player;
            if (playbackController4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                playbackController4 = null;
            }
            
            // setPlayState uses 1 for playing and 0 otherwise; the adapter is told below so the
            // row of the current record redraws with the matching icon.
            if (playbackController4.isPlaying()) {
                AudioItem repository = getViewModel().getRepository();
                if (repository != null) {
                    repository.setPlayState(1);
                }

                ActivityRecordListBinding activityRecordListBinding2 = this.binding;
                if (activityRecordListBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityRecordListBinding2 = null;
                }
                activityRecordListBinding2.playView.setImageResource(R.drawable.ic_pause3);
            } else {
                AudioItem repository2 = getViewModel().getRepository();
                if (repository2 != null) {
                    repository2.setPlayState(0);
                }

                ActivityRecordListBinding activityRecordListBinding3 = this.binding;
                if (activityRecordListBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityRecordListBinding3 = null;
                }
                activityRecordListBinding3.playView.setImageResource(R.drawable.ic_play3);
            }

            ActivityRecordListBinding activityRecordListBinding4 = this.binding;
            if (activityRecordListBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityRecordListBinding4 = null;
            }

            // The adapter is read from the RecyclerView rather than the adapter field; if the list
            // holds any other adapter type, the cast gives null and no row is notified.
            RecyclerView.Adapter adapter = activityRecordListBinding4.list.getAdapter();
            AuditionAdapter auditionAdapter2 = adapter instanceof AuditionAdapter ? (AuditionAdapter)adapter: null;

            if (auditionAdapter2 != null) {
                auditionAdapter2.notifyPlayStateChanged(getViewModel().getRepository());
            }
            return;
        }

        // Removing pending 10001 messages stops the once-a-second progress loop, so it cannot keep
        // moving the seek bar after playback is idle or has ended.
        Handler weakHandler = getWeakHandler();
        if (weakHandler != null) {
            weakHandler.removeMessages(10001);
        }

        ActivityRecordListBinding activityRecordListBinding5 = this.binding;
        if (activityRecordListBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityRecordListBinding5 = null;
        }

        activityRecordListBinding5.playView.setImageResource(R.drawable.ic_play3);

        AudioItem repository3 = getViewModel().getRepository();
        if (repository3 != null) {
            repository3.setPlayState(0);
        }

        ActivityRecordListBinding activityRecordListBinding6 = this.binding;
        if (activityRecordListBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityRecordListBinding6 = null;
        }

        RecyclerView.Adapter adapter2 = activityRecordListBinding6.list.getAdapter();
        AuditionAdapter auditionAdapter3 = adapter2 instanceof AuditionAdapter ? (AuditionAdapter)adapter2 : null;

        if (auditionAdapter3 != null) {
            auditionAdapter3.notifyPlayStateChanged(getViewModel().getRepository());
        }
    }

    /**
     * Plays or pauses the current record and does nothing when there is none.
     */
    private final void togglePlayback() {
        RecordListViewModel viewModel = getViewModel();
        if (viewModel.getRepository() == null) {
            return;
        }

        // true means a new controller was just built, so the current record's URI has to be loaded
        // into it before play; an existing controller that is not released keeps what it already
        // loaded.
        if (initPlayer()) {
            Uri uri = viewModel.getRepository().getUri();
            if (uri != null) {
                this.player.load(uri);
            }
        }

        PlaybackController playbackController = this.player;
        if (playbackController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            playbackController = null;
        }

        // Whatever is playing is paused; otherwise play starts from the controller's current
        // position, which is 0 after onCompletion rewinds.
        if (playbackController.isPlaying()) {
            PlaybackController playbackController2 = this.player;
            if(playbackController2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                playbackController2 = null;
            }
            playbackController2.pause();
        } else {
            PlaybackController playbackController3 = this.player;
            if (playbackController3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                playbackController3 = null;
            }
            playbackController3.play();
        }
    }

    /**
     * Maps a millisecond position onto the seek bar and the elapsed-time label. Callers must
     * already have a player, because the isPlaying check below throws when player is null.
     */
    public final void updateProgress(long positionMs, long durationMs) {
        PlaybackController playerController = null;
        if (durationMs > 0) {
            ActivityRecordListBinding activityRecordListBinding = this.binding;
            if (activityRecordListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityRecordListBinding = null;
            }

            // With max 1000 from initViews, position 30000 ms and duration 120000 ms give 1000 *
            // 30000 / 120000 = 250. positionMs is a long, so the product is computed in long
            // arithmetic before the division. A duration of 0 or less takes the else branch and
            // avoids dividing by zero.
            int progress = (int) ((activityRecordListBinding.seekBar.getMax() * positionMs) / durationMs);

            ActivityRecordListBinding activityRecordListBinding2 = this.binding;
            if (activityRecordListBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityRecordListBinding2 = null;
            }
            activityRecordListBinding2.seekBar.setProgress(progress);
        } else {
            ActivityRecordListBinding activityRecordListBinding3 = this.binding;
            if (activityRecordListBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityRecordListBinding3 = null;
            }
            activityRecordListBinding3.seekBar.setProgress(0);
        }

        ActivityRecordListBinding activityRecordListBinding4 = this.binding;
        if (activityRecordListBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityRecordListBinding4 = null;
        }
        activityRecordListBinding4.playTime.setText(FormatUtilsKt.formatDuration(positionMs, DurationRounding.ROUND));


        PlaybackController playbackController2 = this.player;
        if (playbackController2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
        } else {
            playerController = playbackController2;
        }

        // While playing, any pending 10001 is replaced by a single one a second away, so at most
        // one refresh is queued. handleMsg calls back here, which keeps the loop going until
        // playback stops.
        if (playerController.isPlaying()) {
            Handler weakHandler = getWeakHandler();
            if (weakHandler != null) {
                weakHandler.removeMessages(10001);
            }
            Handler weakHandler2 = getWeakHandler();
            if (weakHandler2 != null) {
                weakHandler2.sendEmptyMessageDelayed(10001, 1000L);
            }
        }
    }

    /**
     * Android 13 and later use the granular audio permission; earlier versions need both
     * external-storage permissions.
     */
    public final List getRequiredPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return CollectionsKt.listOf("android.permission.READ_MEDIA_AUDIO");
        }
        return CollectionsKt.listOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    public final RecordListViewModel getViewModel() {
        return (RecordListViewModel)this.viewModel.getValue();
    }

    /**
     * Converts the permission list to an array and asks PermissionUtils whether all of them are
     * held.
     */
    public final boolean hasRequiredPermissions() {
        PermissionUtils permissionUtils = PermissionUtils.INSTANCE;
        
        String[] array = (String[])getRequiredPermissions().toArray(new String[0]);
        return permissionUtils.hasPermissions(Arrays.copyOf(array, array.length));
    }

    /**
     * Returns true only when it builds a new controller: on the first call, or when the existing
     * one reports isReleased. Otherwise it returns false and keeps the current one. The listener
     * on the new controller sends state changes to updatePlaybackState and position ticks to
     * updateProgress, and turns the button back to play on error or completion. Callers use the
     * true result to know that the current record still has to be loaded.
     */
    public final boolean initPlayer() {
        PlaybackController current = this.player;
        if (current != null) {
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                current = null;
            }
            if (!current.isReleased()) {
                return false;
            }
        }

        (this.player = new PlaybackController(this)).addListener(new PlaybackController.PlaybackListener() {
            @Override
            public void onPlaybackState(int state) {
                updatePlaybackState(state);
            }

            @Override
            public void onError(Throwable throwable) {
                ActivityRecordListBinding activityRecordListBinding = binding;
                if (activityRecordListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityRecordListBinding = null;
                }
                activityRecordListBinding.playView.setImageResource(R.drawable.ic_play3);
            }

            @Override
            public void onPositionChanged(long positionMs, long durationMs) {
                updateProgress(positionMs, durationMs);
                // After each position callback the 10001 refresh is re-armed one second out while
                // playing, which is the same cancel-then-post step that updateProgress performs.
                PlaybackController playbackController = player;
                if (playbackController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    playbackController = null;
                }

                if (playbackController.isPlaying()) {
                    Handler weakHandle = getWeakHandler();
                    if (weakHandle != null) {
                        weakHandle.removeMessages(10001);
                    }
                    Handler weakHandle2 = getWeakHandler();
                    if (weakHandle2 != null) {
                        weakHandle2.sendEmptyMessageDelayed(10001, 1000L);
                    }
                }
            }

            @Override
            public void onCompletion() {
                ActivityRecordListBinding activityRecordListBinding = null;
                PlaybackController playbackController = player;
                if (playbackController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    playbackController = null;
                }
                // On completion the player is paused and rewound to 0, and the seek bar and label
                // are reset, so the next play tap starts the record from the beginning.
                playbackController.pause();

                PlaybackController playbackController2 = player;
                if (playbackController2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    playbackController2 = null;
                }
                playbackController2.seekTo(0L);

                PlaybackController playbackController3 = player;
                if (playbackController3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    playbackController3 = null;
                }
                updateProgress(0L, playbackController3.getDuration());

                ActivityRecordListBinding activityRecordListBinding2 = binding;
                if (activityRecordListBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    activityRecordListBinding = activityRecordListBinding2;
                }

                activityRecordListBinding.playView.setImageResource(R.drawable.ic_play3);
            }
        });

        return true;
    }

    /**
     * Does nothing if no player was ever created. The released controller stays in the field, and
     * initPlayer builds a new one once isReleased reports it released.
     */
    public final void releasePlayer() {
        if (this.player == null) {
            return;
        }

        PlaybackController playbackController = this.player;
        if (playbackController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            playbackController = null;
        }

        playbackController.release();
    }

    /**
     * Collects the "dir" and "entrance_name" extras for launching this activity; an unset field is
     * put as a null extra.
     */
    public static final class Builder {
        public final Context context;
        public String dir;
        public String entranceName;

        public Builder(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
        }

        public final Intent buildIntent() {
            Intent intent = new Intent(this.context, RecordListActivity.class);
            intent.putExtra("entrance_name", this.entranceName);
            // onCreate reads "dir" back and replaces a missing value with an empty string.
            intent.putExtra("dir", this.dir);
            return intent;
        }

        /**
         * Returns the same builder so calls can be chained before start.
         */
        public final Builder setDir(String dir) {
            Intrinsics.checkNotNullParameter(dir, "dir");
            this.dir = dir;
            return this;
        }

        public final void start() {
            this.context.startActivity(buildIntent());
        }
    }

    /**
     * Tapping the record that is already current toggles play and pause instead of reloading it.
     * togglePlayback creates the player itself; otherwise the player is created before load, so
     * both always have a controller to work with.
     */
    public final void playRecord(AudioItem audioItem) {
        if (Intrinsics.areEqual(getViewModel().getRepository(), audioItem)) {
            togglePlayback();
            return;
        }

        initPlayer();

        ActivityRecordListBinding activityRecordListBinding = this.binding;

        if (activityRecordListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityRecordListBinding = null;
        }

        if (activityRecordListBinding.playViewLayout.getVisibility() != View.VISIBLE) {
            ActivityRecordListBinding activityRecordListBinding3 = this.binding;
            if (activityRecordListBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityRecordListBinding3 = null;
            }

            activityRecordListBinding3.list.setPadding(0, 0, 0, 0);

            ActivityRecordListBinding activityRecordListBinding4 = this.binding;
            if (activityRecordListBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityRecordListBinding4 = null;
            }

            activityRecordListBinding4.playViewLayout.setVisibility(View.VISIBLE);
        }

        // The new record becomes current before loading, so listener callbacks, the previous/next
        // buttons and later toggles all refer to it.
        getViewModel().setRepository(audioItem);

        PlaybackController playbackController = this.player;
        if (playbackController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            playbackController = null;
        }

        AudioItem repository = getViewModel().getRepository();
        if (repository != null) {
            Uri uri = repository.getUri();

            if (uri != null) {
                // This path only loads the URI and sets the play state to 0; the icon and the play
                // state change to playing later through updatePlaybackState. A record whose URI is
                // null becomes current but nothing is loaded.
                playbackController.load(uri);

                AudioItem repository2 = getViewModel().getRepository();
                if (repository2 != null) {
                    repository2.setPlayState(0);
                }

                ActivityRecordListBinding activityRecordListBinding5 = this.binding;
                if (activityRecordListBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityRecordListBinding5 = null;
                }

                RecyclerView.Adapter adapter = activityRecordListBinding5.list.getAdapter();
                AuditionAdapter auditionAdapter = adapter instanceof AuditionAdapter ? (AuditionAdapter)adapter : null;

                if (auditionAdapter != null) {
                    // setPlayingItem marks the new record in the adapter so its row is shown as
                    // the selected one.
                    auditionAdapter.setPlayingItem(audioItem);
                }
            }
        }
    }

    /**
     * Appends the record's existing extension to the typed name: "memo" with extension "m4a"
     * becomes "memo.m4a", and with an empty extension the name stays as typed. Other records' file
     * names are compared without regard to case, so "Memo.M4A" clashes with "memo.m4a". The record
     * itself is skipped by id, so it can be renamed to a different casing of its own name. On a
     * clash a toast is shown and nothing is renamed.
     */
    public final void renameRecord(final AudioItem record, String newName) {
        if (!TextUtils.isEmpty(record.getExtension())) {
            newName += "." + record.getExtension();
        }

        AuditionAdapter auditionAdapter = this.adapter;
        if (auditionAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            auditionAdapter = null;
        }

        for (AudioItem item : (Iterable<AudioItem>) auditionAdapter.getItems()) {
            if (item.getId() != record.getId() && StringsKt.equals(item.getFileName(), newName, true)) {
                ToastUtils.showToast$default(this, R.string.file_already_exists, 0, 2, null);
                return;
            }
        }

        // Playback is paused, but the player is not released, before the file is renamed.
        if (this.player != null) {
            PlaybackController playbackController = this.player;
            if (playbackController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                playbackController = null;
            }

            if (playbackController.isPlaying()) {
                PlaybackController playbackController2 = this.player;
                if (playbackController2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    playbackController2 = null;
                }
                playbackController2.pause();
            }
        }

        // The rename runs through RecordFileOps, and RecordSaveCallback receives the record, the
        // final name with its extension, and this activity to handle the result.
        RecordFileOps.INSTANCE.forContext(this)
                .rename(record.getUri(), newName)
                .callback(new RecordSaveCallback(record, newName, this))
                .start();
    }

    /**
     * Asks before deleting and puts the record's name into the message. Only the positive button
     * starts the delete.
     */
    public final void confirmDelete(final AudioItem record) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this, false, 2, null);
        confirmDialog.setTitleRes(R.string.delete_record);
        String string = getString(R.string.delete_record_with_name);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        confirmDialog.setMessage(String.format(string, Arrays.copyOf(new Object[] { record.getName() }, 1)));
        confirmDialog.setPositiveButton(R.string.yes, true);
        confirmDialog.setNegativeButton(R.string.cancel, false);
        confirmDialog.setOnActionListener(new ConfirmDialog.DialogActionListener() {
            @Override
            public void onClick(ConfirmDialog dialog) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.cancel();
                // The player is released before the delete starts, so the next play goes through
                // initPlayer and gets a new controller; the record is then removed through
                // RecordFileOps, with RecordUpdateCallback handling the result.
                releasePlayer();
                RecordFileOps.INSTANCE.forContext(RecordListActivity.this)
                        .delete(record.getUri())
                        .callback(new RecordUpdateCallback(RecordListActivity.this, record))
                        .execute();
            }
        });
        confirmDialog.setCancelListener((ConfirmDialog.OnClick) DialogCancelListener.INSTANCE::invoke);
        confirmDialog.show();
    }

    /**
     * Shows the empty message when the list has no adapter or the adapter has zero items, and
     * hides it otherwise.
     */
    public final void updateEmptyView() {
        MessageView messageView = this.emptyView;
        if (messageView == null) {
            return;
        }

        if (messageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emptyViewHelper");
            messageView = null;
        }

        ActivityRecordListBinding activityRecordListBinding = this.binding;
        if (activityRecordListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityRecordListBinding = null;
        }

        RecyclerView.Adapter adapter = activityRecordListBinding.list.getAdapter();
        messageView.setVisible((adapter != null ? adapter.getItemCount() : 0) <= 0);
    }

    /**
     * The order matters: the binding has to exist before setContentView, and initViews has to
     * attach the adapter before records arrive, because the observer pushes data only into an
     * adapter found on the RecyclerView. Without the needed permissions a dialog appears first.
     * Declining it finishes the activity, and accepting it starts the system request, whose result
     * goes to PermissionResultHandler.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ActivityRecordListBinding activityRecordListBindingInflate = ActivityRecordListBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(activityRecordListBindingInflate, "inflate(...)");
        this.binding = activityRecordListBindingInflate;

        ActivityRecordListBinding binding = null;
        if (activityRecordListBindingInflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityRecordListBindingInflate = null;
        }

        setContentView(activityRecordListBindingInflate.getRoot());

        ActivityRecordListBinding activityRecordListBinding = this.binding;
        if (activityRecordListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding = activityRecordListBinding;
        }

        binding.title.titleText.setText(getString(R.string.files));

        LiveData recordsLiveData = getViewModel().getRecordsLiveData();

        // Wraps the list update as a Kotlin function: each emitted list replaces the adapter's
        // items, and then the empty message is refreshed.
        final class RecordsObserver extends Lambda implements Function1 {
            RecordsObserver() {
                super(1);
            }

            public final void onChanged(List list) {
                ActivityRecordListBinding activityRecordListBinding = RecordListActivity.this.binding;
                AuditionAdapter auditionAdapter = null;
                if (activityRecordListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityRecordListBinding = null;
                }

                RecyclerView.Adapter adapter = activityRecordListBinding.list.getAdapter();
                if (adapter instanceof AuditionAdapter) {
                    auditionAdapter = (AuditionAdapter)adapter;
                }

                if (auditionAdapter != null) {
                    auditionAdapter.setItems(list);
                }

                RecordListActivity.this.updateEmptyView();
            }

            @Override
            public Object invoke(Object records) {
                onChanged((List) records);
                return Unit.INSTANCE;
            }
        }

        // Observing with this activity as owner means LiveData delivers lists only while the
        // activity is at least started and removes the observer when it is destroyed.
        recordsLiveData.observe(this, new LiveDataFunctionAdapter(new RecordsObserver()));

        RecordListViewModel viewModel = getViewModel();
        String stringExtra = getIntent().getStringExtra("dir");
        if (stringExtra == null) {
            stringExtra = "";
        }
        // The directory name is set before loadRecords runs, in either permission branch.
        viewModel.setRecordDirName(stringExtra);

        initViews();

        if (!hasRequiredPermissions()) {
            PermissionDialog.show(this, "permission_media_audio", new PermissionDialog.ResultCallback() {
                @Override
                public void onResult(boolean granted) {
                    if (granted) {
                        RecordListActivity activity = RecordListActivity.this;
                        PermissionRequests.requestPermissions(activity,
                                (String[]) activity.getRequiredPermissions().toArray(new String[0]),
                                new PermissionResultHandler(RecordListActivity.this));
                        return;
                    }
                    RecordListActivity.this.finish();
                }
            });
        } else {
            // Permissions are already held, so records load right away.
            getViewModel().loadRecords(this);
        }
    }

    /**
     * Listeners are cleared before release, so any callback fired while releasing no longer
     * reaches this activity's views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.player != null) {
            PlaybackController playbackController = this.player;
            if (playbackController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                playbackController = null;
            }
            playbackController.clearListeners();

            PlaybackController playbackController2 = this.player;
            if (playbackController2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                playbackController2 = null;
            }
            playbackController2.release();
        }
    }

    /**
     * Pauses and stops the progress refresh without releasing, so the loaded record and its
     * position remain. Playback does not resume by itself when the activity returns.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (this.player != null) {
            PlaybackController playbackController = this.player;
            if (playbackController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                playbackController = null;
            }

            playbackController.pause();
            
            Handler weakHandle = getWeakHandler();
            if (weakHandle != null) {
                weakHandle.removeMessages(10001);
            }
        }
    }

    /**
     * Opens the per-record menu, showing an empty title when the name is null. Each action closes
     * the menu first, then renames through a NameInputDialog prefilled with the current name,
     * shares through AudioRepository, or deletes through confirmDelete.
     */
    public final void showFileActions(AudioItem audioItem) {
        final class RenameAction extends Lambda implements Function1 {
            RenameAction() {
                super(1);
            }

            public final void click(FileActionDialog fileActionDialog) {
                Intrinsics.checkNotNullParameter(fileActionDialog, "dialogInterface");
                fileActionDialog.cancel();
                String stringRename = getString(R.string.rename);
                String name = audioItem.getName();
                String currentName = name == null ? "" : name;

                // RenameConfirmListener gets the activity and the record, so the confirmed name
                // can be applied to this record.
                NameInputDialog nameInputDialog = new NameInputDialog(RecordListActivity.this, stringRename, currentName, new RenameConfirmListener(RecordListActivity.this, audioItem), 200, null, null, 96, null);

                nameInputDialog.show();
            }

            @Override
            public Object invoke(Object dialog) {
                click((FileActionDialog) dialog);
                return Unit.INSTANCE;
            }
        }

        final class ShareAction extends Lambda implements Function1 {
            ShareAction() {
                super(1);
            }

            public final void click(FileActionDialog fileActionDialog) {
                Intrinsics.checkNotNullParameter(fileActionDialog, "it");
                fileActionDialog.cancel();
                AudioRepository.INSTANCE.shareAudio(RecordListActivity.this, audioItem);
            }

            @Override
            public Object invoke(Object dialog) {
                click((FileActionDialog) dialog);
                return Unit.INSTANCE;
            }
        }

        final class DeleteAction extends Lambda implements Function1 {
            DeleteAction() {
                super(1);
            }

            public final void click(FileActionDialog actionDialog) {
                Intrinsics.checkNotNullParameter(actionDialog, "it");
                actionDialog.cancel();
                confirmDelete(audioItem);
            }

            @Override
            public Object invoke(Object dialog) {
                click((FileActionDialog) dialog);
                return Unit.INSTANCE;
            }
        }

        String itemName = audioItem.getName();
        FileActionDialog actionDialog = new FileActionDialog(this, itemName == null ? "" : itemName, new RenameAction(), new ShareAction(), new DeleteAction());

        actionDialog.show();
    }

    /**
     * The superclass handles the message first. For 10001, position and duration are read fresh
     * from the player and passed to updateProgress, which posts the next tick only while playing,
     * so the loop ends once playback pauses.
     */
    @Override
    public void handleMsg(Message msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        super.handleMsg(msg);

        // 10001 is the periodic progress refresh while playing
        if (msg.what == 10001 && this.player != null) {
            PlaybackController playbackController = this.player;
            PlaybackController playbackController2 = null;

            if (playbackController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                playbackController = null;
            }

            long position = playbackController.getPosition();
            PlaybackController playbackController3 = this.player;
            if (playbackController3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
            } else {
                playbackController2 = playbackController3;
            }

            updateProgress(position, playbackController2.getDuration());
        }
    }

    private final void initViews() {
        WindowInsetsControllerCompat insetsHelper = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        // false selects light status-bar icons, suited to a dark bar behind them.
        insetsHelper.setAppearanceLightStatusBars(false);

        applyWindowInsets(false, true);

        ActivityRecordListBinding activityRecordListBinding = this.binding;
        if (activityRecordListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityRecordListBinding = null;
        }

        // Adjusts padding for the system bars whenever insets are dispatched to the root view; see
        // the insets lambda above.
        ViewCompat.setOnApplyWindowInsetsListener(activityRecordListBinding.getRoot(), (view, windowInsetsCompat) -> _init_$lambda$0(this, view, windowInsetsCompat));

        MessageView emptyView = new MessageView(this.binding.emptyLayout);
        emptyView.setContentRes(R.string.no_result_tips);
        this.emptyView = emptyView;

        this.binding.playView.setOnClickListener(view -> initViews$lambda$1(this, view));
        this.binding.preView.setOnClickListener(view -> initViews$lambda$6(this, view));
        this.binding.nextView.setOnClickListener(view -> initViews$lambda$7(this, view));

        // With a max of 1000, progress is in thousandths of the duration; updateProgress and the
        // seek calculation below both rely on this scale.
        this.binding.seekBar.setMax(1000);
        this.binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek. Programmatic setProgress calls from updateProgress come
                // through with fromUser false and are ignored.
                if (fromUser) {
                    PlaybackController playbackController = player;
                    if (playbackController != null) {
                        if (playbackController == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("player");
                            playbackController = null;
                        }

                        if (playbackController.isPlaying()) {
                            PlaybackController playbackController2 = player;
                            if (playbackController2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("player");
                                playbackController2 = null;
                            }

                            playbackController2.pause();
                        }
                    }

                    // A duration of 0 or less skips the seek entirely, which also avoids a
                    // meaningless target position.
                    PlaybackController playbackController3 = player;
                    if (playbackController3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("player");
                        playbackController3 = null;
                    }

                    long duration = playbackController3.getDuration();

                    if (duration > 0) {
                        // The pending refresh is cancelled so a timer tick cannot move the thumb
                        // back while the user drags it.
                        Handler weakHandle = getWeakHandler();
                        if (weakHandle != null) {
                            weakHandle.removeMessages(10001);
                        }

                        // Duration 200000 ms and progress 250 give 200000 * 250 / 1000 = 50000 ms;
                        // the label is updated at once instead of waiting for the next refresh.
                        long seekPositionMs = (duration * ((long)progress)) / 1000;
                        PlaybackController playbackController4 = player;
                        if (playbackController4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("player");
                            playbackController4 = null;
                        }

                        playbackController4.seekTo(seekPositionMs);

                        ActivityRecordListBinding activityRecordListBinding2 = binding;
                        ActivityRecordListBinding currentBinding = null;
                        if (activityRecordListBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            currentBinding = activityRecordListBinding2;
                        }
                        currentBinding.playTime.setText(FormatUtilsKt.formatDuration(seekPositionMs, DurationRounding.ROUND));
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                PlaybackController interceptorController = player;
                if (interceptorController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    interceptorController = null;
                }
                // Releasing the thumb starts playback whenever the player is not playing, so a
                // seek made while paused also starts playback.
                if (!interceptorController.isPlaying()) {
                    PlaybackController playbackController = player;
                    if (playbackController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("player");
                        playbackController = null;
                    }
                    playbackController.play();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });

        // The adapter starts empty; the records observer fills it through setItems.
        ArrayList<AudioItem> listArrayList = new ArrayList<>();

        // A row tap plays that record, or toggles it when it is already current.
        final class ItemClickFunction extends Lambda implements Function1 {
            ItemClickFunction() {
                super(1);
            }

            public final void click(AudioItem audioItem) {
                Intrinsics.checkNotNullParameter(audioItem, "it");
                playRecord(audioItem);
            }

            @Override
            public Object invoke(Object item) {
                click((AudioItem) item);
                return Unit.INSTANCE;
            }
        }

        Function1 onClickItemListener = new ItemClickFunction();

        // The row menu button opens the rename/share/delete actions for that record.
        final class ItemMenuFunction extends Lambda implements Function1 {
            ItemMenuFunction() {
                super(1);
            }

            public final void click(AudioItem audioItem) {
                Intrinsics.checkNotNullParameter(audioItem, "it");
                showFileActions(audioItem);
            }

            @Override
            public Object invoke(Object item) {
                click((AudioItem) item);
                return Unit.INSTANCE;
            }
        }

        Function1 onClickPopupListener = new ItemMenuFunction();

        this.adapter = new AuditionAdapter(this, listArrayList, onClickItemListener, onClickPopupListener);

        this.binding.list.setLayoutManager(new LinearLayoutManager(this));

        RecyclerView.Adapter auditionAdapter = this.adapter;
        if (auditionAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            auditionAdapter = null;
        }

        // The adapter is attached here, which is what lets the records observer and
        // updatePlaybackState find an AuditionAdapter on the list.
        this.binding.list.setAdapter(auditionAdapter);
    }

    static {
        $stable = 8;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Entry point for launching this screen: newBuilder(context).setDir(dir).start() builds
         * the intent and starts the activity from that context.
         */
        public final RecordListActivity.Builder newBuilder(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new RecordListActivity.Builder(context);
        }
    }
    
}
