/*
 * Shows one song collection. onCreate reads the "id" extra, finishes if it is empty, and otherwise
 * starts loading the collection through SongSetListViewModel. Every load, whether initial,
 * reloaded from the error dialog or retried from the list, reports to the single songsCallback.
 * That callback hides the loading dialog, fills the shared adapter or shows an error, and loads
 * the banner image. Tapping a song either opens it or shows an unlock toast, and logs a SongClick
 * event in both cases. Companion.Builder builds the launch intent that carries the "id" extra read
 * here.
 */
package com.garlavio.drum.songs.pages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SongSetBinding;
import app.config.ImageLoader;
import app.config.SmartDeviceState;
import app.ext.ContextUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import analytics.AnalyticsTracker;

import com.bumptech.glide.RequestManager;
import com.garlavio.data.Song;
import com.garlavio.data.SongsResult;
import com.garlavio.doriff.R;
import com.garlavio.drum.viewmodels.SongSetListViewModel;
import com.garlavio.songs.pages.SongActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import loading.LoadingDialogs;

import app.adapters2.SongListAdapter;

import dialog.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public final class SongSetActivity extends Hilt_SongSetActivity {
    public static final Companion Companion = new Companion(null);
    public static final int DEFAULT_SIZE = 8;
    /**
     * The view model is created on the first getViewModel call, from this activity's store, its
     * Hilt-backed default factory and its default creation extras.
     */
    public final Lazy viewModel$delegate;
    public SongSetBinding binding;
    /**
     * Set in onCreate from the "id" extra; loadSongs and RetryAction assert it is non-null, so
     * they must not run before it is set.
     */
    public String songId;
    /**
     * Built with an empty list in the constructor; songsCallback replaces its songs on each
     * successful load.
     */
    public final SongListAdapter adapter;
    public final Function1<SongsResult, Unit> songsCallback;

    private final class SongClickAction extends Lambda<Unit> implements Function1<Song, Unit> {
        public SongClickAction() {
            super(1);
        }

        public void onSongClick(Song song) {
            Intrinsics.checkNotNullParameter(song, "song");

            // Locked songs are not opened, but the click is still logged below.
            if (song.isLocked()) {
                ToastUtils.showToast$default(SongSetActivity.this, R.string.course_need_unlock_tips, 0, 2, null);
            } else {
                SongActivity.Companion.start(SongSetActivity.this, song.getSongId());
            }

            AnalyticsTracker tracker = AnalyticsTracker.instance;
            Bundle bundle = new Bundle();
            ContextUtilsKt.putStringSafe(bundle, "entrance_name", "banner_songlist");
            bundle.putLong("song_id", song.getSongId());
            ContextUtilsKt.putStringSafe(bundle, "song_name", song.getName());
            ContextUtilsKt.putStringSafe(bundle, "song_author", song.getUploaderNickName());
            ContextUtilsKt.putStringSafe(bundle, "release_date", tracker.getProductName(song.getUploadTime()));
            ContextUtilsKt.putStringSafe(bundle, "song_genre", song.getGenresName());
            ContextUtilsKt.putStringSafe(bundle, "product_type", SmartDeviceState.INSTANCE.getDeviceType());
            AnalyticsTracker.logEvent$default(tracker, "SongClick", bundle, false, 4, null);
        }

        @Override
        public Unit invoke(Song song) {
            onSongClick(song);
            return Unit.INSTANCE;
        }
    }

    public SongSetActivity() {
        super();
        viewModel$delegate = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(SongSetListViewModel.class),
                new Function0<ViewModelStore>() {
                    @Override
                    public ViewModelStore invoke() {
                        return SongSetActivity.this.getViewModelStore();
                    }
                },
                new Function0<ViewModelProvider.Factory>() {
                    @Override
                    public ViewModelProvider.Factory invoke() {
                        return SongSetActivity.this.getDefaultViewModelProviderFactory();
                    }
                },
                new Function0<CreationExtras>() {
                    @Override
                    public CreationExtras invoke() {
                        // No extras producer is given, so the activity's default extras are used.
                        Function0<? extends CreationExtras> producer = null;
                        if (producer != null) {
                            CreationExtras created = producer.invoke();
                            if (created != null) {
                                return created;
                            }
                        }
                        return SongSetActivity.this.getDefaultViewModelCreationExtras();
                    }
                }
        );
        adapter = new SongListAdapter(this, new java.util.ArrayList<>(), new SongClickAction());
        // Shared by loadSongs and RetryAction. It reads binding without a null check, so it relies
        // on onCreate having assigned binding before any load starts.
        songsCallback = new Function1<SongsResult, Unit>() {
            public void onResult(SongsResult result) {
                Intrinsics.checkNotNullParameter(result, "result");
                // The loading dialog is hidden first, whatever the outcome.
                LoadingDialogs.hide(SongSetActivity.this);

                if (result.isSucceed()) {
                    SongListAdapter adapter = SongSetActivity.this.adapter;
                    SongsResult.Data data = result.getData();
                    // A successful result with no data or no list returns here, so the banner
                    // image below is not loaded either.
                    if (data == null) {
                        return;
                    }
                    List<Song> list = data.getList();
                    if (list == null) {
                        return;
                    }
                    adapter.setSongs(list);
                } else {
                    SongSetListViewModel viewModel = SongSetActivity.this.getViewModel();
                    // The error dialog appears only when the failed load was for page 1; its
                    // ReloadAction calls loadSongs again.
                    if (viewModel.getCurrentPage() == 1) {
                        SongSetActivity activity = SongSetActivity.this;
                        DialogUtil.showErrorDialog$default(activity, R.id.net_work_error, 0, new ReloadAction(activity), 2, null);
                    }
                }

                ImageLoader imageLoader = ImageLoader.INSTANCE;
                Context context = SongSetActivity.this.binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                RequestManager manager = imageLoader.with(context);
                SongsResult.Data data = result.getData();
                // A result without data passes a null URL, so the request runs with only the
                // placeholder configured.
                manager.load(data == null ? null : data.getCollectImageUrl())
                        .placeholder(R.drawable.ic_banner_placeholder)
                        .into(SongSetActivity.this.binding.image);
            }

            @Override
            public Unit invoke(SongsResult result) {
                onResult(result);
                return Unit.INSTANCE;
            }
        };
    }

    public final SongSetListViewModel getViewModel() {
        // Each call goes through the lazy delegate, so the same view model instance is returned
        // after the first call.
        return (SongSetListViewModel) viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDefault();
        // 0 is a fully transparent color, so content shows behind the status bar.
        getWindow().setStatusBarColor(0);

        SongSetBinding inflated = SongSetBinding.inflate(LayoutInflater.from(this));
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        binding = inflated;
        setContentView(inflated.getRoot());

        Intent intent = getIntent();
        songId = intent == null ? null : intent.getStringExtra("id");
        // isEmpty covers both a missing extra (null) and an empty string. Returning right after
        // finish keeps loadSongs from reaching its non-null check.
        if (TextUtils.isEmpty(songId)) {
            finish();
            return;
        }

        // Back goes through onBackClick so the click is also reported to the auto-track helper.
        binding.back.setOnClickListener(view -> onBackClick(this, view));
        // Orientation 1 is vertical, not reversed.
        binding.historyList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        binding.historyList.setAdapter(adapter);
        RecyclerView historyList = binding.historyList;
        Intrinsics.checkNotNullExpressionValue(historyList, "historyList");
        ViewUtils.setRetryListener(historyList, new RetryAction());
        loadSongs();
    }

    private final void loadSongs() {
        // Dismisses any open error dialog first, which matters when ReloadAction calls back into
        // this method.
        DialogUtil.dismiss(this);
        LoadingDialogs.show$default(this, R.id.loading_layout, 0, 2, null);
        SongSetListViewModel viewModel = getViewModel();
        String id = songId;
        Intrinsics.checkNotNull(id);
        // The flag is false for the initial load and for ReloadAction; RetryAction passes true and
        // shows no loading dialog of its own.
        viewModel.loadCollectPage(id, false, songsCallback);
    }

    public static final void onBackClick(SongSetActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Holds the activity explicitly because it is a static nested class; it is passed to the error
     * dialog as its reload action.
     */
    private static final class ReloadAction extends Lambda<Unit> implements Function0<Unit> {
        private final SongSetActivity activity;

        public ReloadAction(SongSetActivity activity) {
            super(0);
            this.activity = activity;
        }

        public void reload() {
            activity.loadSongs();
        }

        @Override
        public Unit invoke() {
            reload();
            return Unit.INSTANCE;
        }
    }

    /**
     * An inner class, so it reads the activity's songId and songsCallback directly; it is
     * registered through ViewUtils.setRetryListener on the song list.
     */
    private final class RetryAction extends Lambda<Unit> implements Function0<Unit> {
        public RetryAction() {
            super(0);
        }

        public void onRetry() {
            SongSetListViewModel viewModel = getViewModel();
            String id = songId;
            Intrinsics.checkNotNull(id);
            viewModel.loadCollectPage(id, true, songsCallback);
        }

        @Override
        public Unit invoke() {
            onRetry();
            return Unit.INSTANCE;
        }
    }

    public final static class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Entry point for launching: chain setSongId and the other setters, then call start() or
         * build().
         */
        public Builder builder(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Builder(context);
        }

        public static final class Builder {
            public final Context context;
            public String songId;
            public String entranceName;
            public boolean newTask;
            public boolean editable;

            public Builder(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                this.context = context;
            }

            public Builder setSongId(String songId) {
                this.songId = songId;
                return this;
            }

            public Builder setEditable(boolean editable) {
                this.editable = editable;
                return this;
            }

            public Builder setNewTask(boolean newTask) {
                this.newTask = newTask;
                return this;
            }

            /**
             * Writes the same "id" key that onCreate reads; a null songId makes the launched
             * activity finish at once.
             */
            public final Intent build() {
                Intent intent = new Intent(context, SongSetActivity.class);
                intent.putExtra("entrance_name", entranceName);
                intent.putExtra("id", songId);
                intent.putExtra("editable", editable);

                // Needed when the builder's context is not an activity, since Android requires a
                // new task to start an activity from such a context.
                if (newTask) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                return intent;
            }

            public void start() {
                context.startActivity(build());
            }
        }
    }
}
