/*
 * Lists the songs of one genre or query type, page by page. onCreate reads a type string and a
 * genre object from the Intent and closes the screen if neither is usable. It then derives the
 * query and the title, and wires an adapter, a LiveData observer and scroll-to-end paging before
 * requesting the first page. The observer replaces the list when the view model reports page 1 and
 * appends for later pages; a failed result changes nothing. Companion.start builds the launching
 * Intent with the same extra keys that onCreate reads.
 */
package com.garlavio.songs.pages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.SongListAdapter;
import analytics.AnalyticsTracker;
import app.config.SmartDeviceState;
import app.binding.SongsGenresBinding;
import app.ext.ContextUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import com.garlavio.data.GenresListResult;
import com.garlavio.data.Song;
import com.garlavio.data.SongsListResult;
import com.garlavio.doriff.R;
import com.garlavio.songs.viewmodels.SongsGenresViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

@AndroidEntryPoint
public final class SongsGenresActivity extends Hilt_SongsGenresActivity {
    public static final com.garlavio.songs.pages.SongsGenresActivity.Companion Companion = new com.garlavio.songs.pages.SongsGenresActivity.Companion(null);
    public static final int STABILITY;
    /**
     * Set in onCreate through setBinding, and getBinding throws if it is read earlier.
     */
    public SongsGenresBinding binding;
    public final Lazy viewModel$delegate;

    static {
        STABILITY = 8;
    }
    
    public SongsGenresActivity() {
        SongsGenresFactoryGetter factoryGetter = new SongsGenresFactoryGetter(this);
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SongsGenresViewModel.class),
                new SongsGenresStoreGetter(this), factoryGetter, new SongsGenresExtrasGetter(null, this));
    }
    
    public static final SongsGenresViewModel accessViewModel(SongsGenresActivity activity) {
        return activity.getViewModel();
    }
    
    @java.lang.Override()
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are optional, matching Companion.start, which may put null for either.
        GenresListResult.Genres genres = (GenresListResult.Genres) getIntent().getParcelableExtra("genres");
        String type = getIntent().getStringExtra("type");
        // With no type (null or empty) and no genre there is nothing to query, so the activity
        // closes before any view is inflated.
        if (TextUtils.isEmpty(type) && genres == null) {
            finish();
            return;
        }
        // Without an explicit type, the genre name is used as the query.
        if (type == null) {
            if (genres != null) {
                type = genres.getGenresName();
            } else {
                type = null;
            }
            // Example: a null type and a genre whose name is null give the empty string as the
            // query.
            if (type == null) {
                type = "";
            }
        }
        setStatusBarDefault();
        SongsGenresBinding inflated = SongsGenresBinding.inflate(getLayoutInflater());
        setBinding(inflated);
        setContentView(getBinding().getRoot());
        TextView title = getBinding().titleBar.titleText;
        String genresName;
        // The title shows the genre name when there is one, otherwise the R.string.style text,
        // even when an explicit type is the query.
        if (genres == null || (genresName = genres.getGenresName()) == null) {
            genresName = getString(R.string.style);
        }
        title.setText(genresName);
        getBinding().list.setLayoutManager(new LinearLayoutManager(this));
        // Same tap handling as the full song list, but analytics tag the entrance as song_genre; a
        // tap on a locked song only shows a toast and is still tracked.
        Function1<Song, Unit> onSongClick = song -> {
            if (song.isLocked()) {
                ToastUtils.showToast$default(this, R.string.course_need_unlock_tips, 0, 2, null);
            } else {
                SongActivity.Companion.start(this, song.getSongId());
            }
            AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
            Bundle bundle = new Bundle();
            ContextUtilsKt.putStringSafe(bundle, "entrance_name", "song_genre");
            bundle.putLong("song_id", song.getSongId());
            ContextUtilsKt.putStringSafe(bundle, "song_author", song.getUploaderNickName());
            ContextUtilsKt.putStringSafe(bundle, "release_date", tracker.formatDate(song.getUploadTime()));
            ContextUtilsKt.putStringSafe(bundle, "song_name", song.getName());
            ContextUtilsKt.putStringSafe(bundle, "song_genre", song.getGenresName());
            ContextUtilsKt.putStringSafe(bundle, "product_type", SmartDeviceState.INSTANCE.getProductType());
            AnalyticsTracker.track$default(tracker, "SongClick", bundle, false, 4, null);
            return Unit.INSTANCE;
        };
        SongListAdapter songAdapter = new SongListAdapter(this, new ArrayList<>(), onSongClick);
        getBinding().list.setAdapter(songAdapter);
        LiveData data = getViewModel().getGenresLiveData();
        Function1<SongsListResult, Unit> onResult = result -> {
            // The page number is read from the view model when each result arrives, not captured
            // when the request was made.
            int currentPage = accessViewModel(this).getCurrentPage();
            List noSongs = null;
            // The first page replaces the list, later pages are appended.
            if (currentPage == 1 && result.isSucceed()) {
                SongsListResult.Data resultData = result.getData();
                songAdapter.setSongs(resultData != null ? resultData.getList() : noSongs);
                return Unit.INSTANCE;
            }
            // A failure on any page falls through with no change and, unlike SongsActivity, no
            // error view; a null data block passes a null list on.
            if (result.isSucceed()) {
                SongsListResult.Data resultData = result.getData();
                songAdapter.appendSongs(resultData != null ? resultData.getList() : noSongs);
            }
            return Unit.INSTANCE;
        };
        data.observe(this, new SongsGenresObserver<>(onResult));
        RecyclerView listView = getBinding().list;
        // Copied into a local that is never reassigned so the load-more lambda can capture it,
        // since type itself is reassigned above.
        String query = type;
        Function0<Unit> onLoadMore = () -> {
            RecyclerView.Adapter<?> adapter = getBinding().list.getAdapter();
            // Further pages are requested only once the list has items, so scrolling before the
            // first page arrives sends no request.
            if ((adapter != null ? adapter.getItemCount() : 0) > 0) {
                accessViewModel(this).loadGenres(query, true);
            }
            return Unit.INSTANCE;
        };
        ViewUtils.onLoadMore(listView, onLoadMore);
        // Passes false here and true for scroll-triggered requests; the observer is already
        // attached when this first request is made.
        getViewModel().loadGenres(type, false);
    }
    
    /**
     * Returns the binding or throws Kotlin's uninitialized-property exception; the trailing return
     * null is never reached.
     */
    public final SongsGenresBinding getBinding() {
        SongsGenresBinding current = binding;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }
    
    /**
     * Creates the view model on the first call from this activity's store, factory and extras
     * getters, then returns that same instance.
     */
    public final SongsGenresViewModel getViewModel() {
        return (SongsGenresViewModel) viewModel$delegate.getValue();
    }
    
    public final void setBinding(SongsGenresBinding binding) {
        this.binding = binding;
    }
    
    public static final class Companion {
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        
        /**
         * Bit 2 of mask replaces type with null and bit 4 replaces genres with null. A call with
         * mask 6 therefore starts the screen with both extras null, and onCreate then finishes it
         * at once.
         */
        public static void start$default(com.garlavio.songs.pages.SongsGenresActivity.Companion companion, Context context, String type,
                GenresListResult.Genres genres, int mask, Object marker) {
            companion.start(context, (mask & 2) != 0 ? null : type, (mask & 4) != 0 ? null : genres);
        }
        
        /**
         * Puts both extras even when they are null; onCreate finishes the activity if type is
         * empty and genres is null.
         */
        public final void start(Context context, String type, GenresListResult.Genres genres) {
            context.startActivity(new Intent(context, SongsGenresActivity.class).putExtra("type", type)
                    .putExtra("genres", genres));
        }
        
        public Companion() {
        }
    }
}
