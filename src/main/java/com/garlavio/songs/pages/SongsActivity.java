/*
 * Shows the full song list as a paged, vertically scrolling list. onCreate builds the view and
 * wires scroll-to-end to request further pages. It then observes the view model's songs LiveData
 * and asks for the first page through loadSongs. Each result hides the loading layout, and each
 * successful page is appended to the single adapter. A failure on page 1 shows a network error
 * view whose retry action, ReloadAction, runs loadSongs again. A song tap either opens the song
 * screen or shows a toast that the song is locked, and the tap is reported to analytics in both
 * cases.
 */
package com.garlavio.songs.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.SongListAdapter;
import analytics.AnalyticsTracker;
import app.config.SmartDeviceState;
import app.binding.SongsBinding;
import dialog.DialogUtil;
import app.ext.ContextUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;
import loading.LoadingDialogs;

import com.garlavio.data.Song;
import com.garlavio.data.SongsResult;
import com.garlavio.doriff.R;
import com.garlavio.songs.viewmodels.SongsListViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

@AndroidEntryPoint
public final class SongsActivity extends Hilt_SongsActivity {
    public static final com.garlavio.songs.pages.SongsActivity.Companion Companion = new com.garlavio.songs.pages.SongsActivity.Companion(null);
    public static final int STABILITY;
    /**
     * Assigned in onCreate and dereferenced without checks, so it must not be read before onCreate
     * runs.
     */
    public SongsBinding binding;
    public final Lazy viewModel$delegate;
    /**
     * Created once with an empty list, and every page of results is appended to it, so it holds
     * the songs of all pages loaded so far.
     */
    public final SongListAdapter adapter;

    static {
        STABILITY = 8;
    }
    
    public SongsActivity() {
        SongsActivityFactoryGetter factoryGetter = new SongsActivityFactoryGetter(this);
        // The view model is created on the first getViewModel call from this activity's
        // ViewModelStore, default factory and default creation extras, and the same instance is
        // reused after that.
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SongsListViewModel.class),
                new SongsActivityStoreGetter(this), factoryGetter, new SongsActivityExtrasGetter(null, this));
        Function1<Song, Unit> onSongClick = song -> {
            if (song.isLocked()) {
                ToastUtils.showToast$default(this, R.string.course_need_unlock_tips, 0, 2, null);
            } else {
                SongActivity.Companion.start(this, song.getSongId());
            }
            // Tracking runs after either branch, so taps on locked songs are reported too, tagged
            // with the entrance song_all.
            AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
            Bundle bundle = new Bundle();
            ContextUtilsKt.putStringSafe(bundle, "entrance_name", "song_all");
            bundle.putLong("song_id", song.getSongId());
            ContextUtilsKt.putStringSafe(bundle, "song_name", song.getName());
            ContextUtilsKt.putStringSafe(bundle, "song_author", song.getUploaderNickName());
            ContextUtilsKt.putStringSafe(bundle, "release_date", tracker.formatDate(song.getUploadTime()));
            ContextUtilsKt.putStringSafe(bundle, "song_genre", song.getGenresName());
            ContextUtilsKt.putStringSafe(bundle, "product_type", SmartDeviceState.INSTANCE.getProductType());
            AnalyticsTracker.track$default(tracker, "SongClick", bundle, false, 4, null);
            return Unit.INSTANCE;
        };
        adapter = new SongListAdapter(this, new ArrayList<>(), onSongClick);
    }
    
    /**
     * Static accessors let the lambdas below and ReloadAction reach the adapter, the view model
     * and loadSongs.
     */
    public static final SongListAdapter accessAdapter(SongsActivity activity) {
        return activity.adapter;
    }
    
    public static final SongsListViewModel accessViewModel(SongsActivity activity) {
        return activity.getViewModel();
    }
    
    public static final void accessLoadSongs(SongsActivity activity) {
        activity.loadSongs();
    }
    
    /**
     * Order matters: any earlier error view is hidden and the loading layout is shown before the
     * request, so a retry swaps the error for the loading layout until the observer hides it.
     */
    private final void loadSongs() {
        DialogUtil.hideErrorView(this);
        LoadingDialogs.show$default(this, R.id.loading_layout, 0, 2, null);
        // Passes false here, while the scroll-to-end handler in onCreate passes true.
        getViewModel().loadSongs(false);
    }
    
    /**
     * Handles the title bar's back button, then reports the click to the SensorsData auto-tracking
     * helper.
     */
    public static final void onBackClick(SongsActivity activity, View view) {
        activity.onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    
    @java.lang.Override()
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDefault();
        SongsBinding inflated = SongsBinding.inflate(LayoutInflater.from(this));
        binding = inflated;
        setContentView(inflated.getRoot());
        binding.title.getRoot().setTitleText(R.string.all_songs);
        SongsActivity activity = this;
        binding.title.back.setOnClickListener(view -> onBackClick(activity, view));
        // Orientation 1 is vertical, not reversed.
        binding.historyList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        binding.historyList.setAdapter(adapter);
        RecyclerView historyList = binding.historyList;
        Function0<Unit> onLoadMore = () -> {
            accessViewModel(this).loadSongs(true);
            return Unit.INSTANCE;
        };
        ViewUtils.onLoadMore(historyList, onLoadMore);
        LiveData data = getViewModel().getSongsLiveData();
        // LiveData delivers each emitted result here on the main thread while the activity is at
        // least started.
        Function1<SongsResult, Unit> onResult = result -> {
            LoadingDialogs.hideLoading(this);
            if (result.isSucceed()) {
                SongListAdapter songAdapter = accessAdapter(this);
                SongsResult.Data resultData = result.getData();
                if (resultData != null) {
                    List<Song> list = resultData.getList();
                    if (list != null) {
                        songAdapter.appendSongs(list);
                        return Unit.INSTANCE;
                    }
                }
            } else if (accessViewModel(this).getCurrentPage() == 1) {
                // A failed first page shows the network error view with a retry action.
                DialogUtil.showErrorView$default(this, R.id.net_work_error, 0, new ReloadAction(this), 2, null);
            }
            // A successful result with null data or a null list leaves the adapter unchanged, and
            // a failure after page 1 is ignored.
            return Unit.INSTANCE;
        };
        data.observe(this, new SongsActivityObserver<>(onResult));
        // The observer is already registered when this first request is sent.
        loadSongs();
    }
    
    public final SongsListViewModel getViewModel() {
        return (SongsListViewModel) viewModel$delegate.getValue();
    }
    
    public static final class Companion {
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        
        public Companion() {
        }
    }
}
