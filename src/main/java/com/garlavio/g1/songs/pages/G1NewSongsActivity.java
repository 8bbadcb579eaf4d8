/*
 * Lists newly published songs in a vertical paged list where each row can be opened or favorited.
 * onCreate inflates the binding, sets the title, builds the adapter in initViews, observes the
 * view model's songs LiveData with ResultHandler, subscribes to "g1_creation_like" events, and
 * then loads the first "NEW" page. ResultHandler replaces the rows for page 1 and appends them
 * otherwise. The retry action repeats the same query with the flag set to true. Failed results are
 * ignored here, and nothing shows an empty state.
 */
package com.garlavio.g1.songs.pages;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.practice.SpacingItemDecoration;
import app.ext.ViewUtils;
import app.chord.SongLauncher;
import song.adapter.SongListAdapter;
import app.binding.ListActivityBinding;

import com.garlavio.data.G1Song;
import com.garlavio.data.G1SongsResult;
import com.garlavio.data.Page;
import com.garlavio.doriff.R;
import com.garlavio.g1.songs.viewmodels.G1SongsViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

public final class G1NewSongsActivity extends Hilt_G1NewSongsActivity {
    public static final int spanCount = 8;
    public ListActivityBinding binding;
    /**
     * The view model is resolved lazily from this activity's ViewModelStore through the NewSongs
     * provider lambdas, so repeated getViewModel calls return one instance.
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(G1SongsViewModel.class), new NewSongsStoreProvider(this), new NewSongsFactoryProvider(this), new NewSongsExtrasProvider(null, this));
    public static final Companion Companion = new Companion(null);

    public final G1SongsViewModel getViewModel() {
        return (G1SongsViewModel) this.viewModel.getValue();
    }

    /**
     * Applies a like-state change from the event bus. The first pair element is narrowed to int
     * and the second is passed as the Boolean flag to SongListAdapter.setLiked. Nothing happens if
     * the list has no SongListAdapter.
     */
    public static final void updateLikeState(G1NewSongsActivity this$0, Pair it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ListActivityBinding listActivityBinding = this$0.binding;
        if (listActivityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            listActivityBinding = null;
        }
        RecyclerView.Adapter adapter = listActivityBinding.list.getAdapter();
        SongListAdapter songListAdapter = adapter instanceof SongListAdapter ? (SongListAdapter) adapter : null;
        if (songListAdapter == null) {
            return;
        }
        songListAdapter.setLiked(((Number) it.getFirst()).intValue(), (Boolean) it.getSecond());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListActivityBinding inflate = ListActivityBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        ListActivityBinding listActivityBinding = null;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        // The title is written through the binding before setContentView. That works because the
        // binding already holds the inflated views.
        inflate.title.titleText.setText(getString(R.string.new_songs));
        ListActivityBinding listActivityBinding2 = this.binding;
        if (listActivityBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            listActivityBinding = listActivityBinding2;
        }
        setContentView(listActivityBinding.getRoot());
        // The adapter must exist before the observer is attached, because ResultHandler only
        // writes into an existing SongListAdapter.
        initViews();
        LiveData songsLiveData = getViewModel().getSongsLiveData();
        G1NewSongsActivity g1NewSongsActivity = this;
        Function1 function1 = new ResultHandler();
        songsLiveData.observe(g1NewSongsActivity, new NewSongsObserver(function1));
        G1NewSongsActivity g1NewSongsActivity2 = this;
        // The subscription follows this activity's lifecycle, and each event is forwarded to
        // updateLikeState.
        LiveEventBus.get("g1_creation_like").observe(this, pair -> updateLikeState(g1NewSongsActivity2, (Pair) pair));
        // The first request uses the "NEW" kind, two empty strings and false. LoadMoreHandler
        // repeats it with true.
        getViewModel().loadSongs("NEW", "", "", false);
    }

    private final void initViews() {
        ListActivityBinding listActivityBinding = this.binding;
        ListActivityBinding listActivityBinding2 = null;
        if (listActivityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            listActivityBinding = null;
        }
        listActivityBinding.list.setLayoutManager(new LinearLayoutManager(this));
        ListActivityBinding listActivityBinding3 = this.binding;
        if (listActivityBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            listActivityBinding3 = null;
        }
        listActivityBinding3.list.addItemDecoration(new SpacingItemDecoration());
        ListActivityBinding listActivityBinding4 = this.binding;
        if (listActivityBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            listActivityBinding4 = null;
        }
        ListActivityBinding binding = listActivityBinding4;
        // The adapter starts empty. The song-click and favorite-click handlers become its row
        // callbacks.
        binding.list.setAdapter(new SongListAdapter(this, new ArrayList(), new SongClickHandler(), new FavoriteClickHandler(), false, 16, null));
        ListActivityBinding listActivityBinding5 = this.binding;
        if (listActivityBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            listActivityBinding2 = listActivityBinding5;
        }
        RecyclerView list = listActivityBinding2.list;
        Intrinsics.checkNotNullExpressionValue(list, "list");
        Function0 retryAction = new LoadMoreHandler();
        // LoadMoreHandler runs when ViewUtils triggers the list's retry action, and its result
        // returns through the same LiveData observer.
        ViewUtils.setRetryAction(list, retryAction);
    }

    final class ResultHandler extends Lambda<Unit> implements Function1<G1SongsResult, Unit> {
        ResultHandler() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(G1SongsResult g1SongsResult) {
            handle(g1SongsResult);
            return Unit.INSTANCE;
        }

        /**
         * The result is dereferenced immediately, so the LiveData value must be non-null. A failed
         * result falls through with no message. A missing Page or current page counts as page 1.
         */
        public final void handle(G1SongsResult it) {
            if (it.isSucceed()) {
                Page page = it.getPage();
                Integer currentPage;
                int pageNumber;
                if (page != null && (currentPage = page.getCurrentPage()) != null) {
                    pageNumber = currentPage;
                } else {
                    pageNumber = 1;
                }
                List list = null;
                // Only exactly page 1 replaces the list. A result reporting page 0 or a negative
                // page goes to the append branch. For example, currentPage 2 appends and
                // currentPage 1 replaces.
                if (pageNumber == 1) {
                    ListActivityBinding replaceBinding = G1NewSongsActivity.this.binding;
                    if (replaceBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        replaceBinding = null;
                    }
                    RecyclerView.Adapter adapter = replaceBinding.list.getAdapter();
                    SongListAdapter songListAdapter = adapter instanceof SongListAdapter ? (SongListAdapter) adapter : null;
                    if (songListAdapter != null) {
                        G1SongsResult.Data data2 = it.getData();
                        if (data2 != null) {
                            list = data2.getList();
                        }
                        songListAdapter.replace(list, G1NewSongsActivity.this.getViewModel().getHasMorePage());
                        return;
                    }
                    return;
                }
                // The append path, like the replace path, returns quietly when the list's adapter
                // is not a SongListAdapter.
                ListActivityBinding appendBinding = G1NewSongsActivity.this.binding;
                if (appendBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    appendBinding = null;
                }
                RecyclerView.Adapter adapter2 = appendBinding.list.getAdapter();
                SongListAdapter songListAdapter2 = adapter2 instanceof SongListAdapter ? (SongListAdapter) adapter2 : null;
                if (songListAdapter2 == null) {
                    return;
                }
                G1SongsResult.Data data3 = it.getData();
                if (data3 != null) {
                    list = data3.getList();
                }
                // A result without a data block passes null as the rows, together with the view
                // model's current hasMorePage flag.
                songListAdapter2.append(list, G1NewSongsActivity.this.getViewModel().getHasMorePage());
            }
        }
    }

    final class LoadMoreHandler extends Lambda<Unit> implements Function0<Unit> {
        LoadMoreHandler() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public Unit invoke() {
            handle();
            return Unit.INSTANCE;
        }

        public final void handle() {
            G1NewSongsActivity.this.getViewModel().loadSongs("NEW", "", "", true);
        }
    }

    final class SongClickHandler extends Lambda<Unit> implements Function1<G1Song, Unit> {
        SongClickHandler() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(G1Song g1Song) {
            handle(g1Song);
            return Unit.INSTANCE;
        }

        public final void handle(G1Song it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Opens the tapped song with "song_new" passed for both string arguments of
            // launchSong.
            SongLauncher.INSTANCE.launchSong(G1NewSongsActivity.this, it, "song_new", "song_new");
        }
    }

    final class FavoriteClickHandler extends Lambda<Unit> implements Function1<G1Song, Unit> {
        FavoriteClickHandler() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(G1Song g1Song) {
            handle(g1Song);
            return Unit.INSTANCE;
        }

        public final void handle(G1Song song) {
            Intrinsics.checkNotNullParameter(song, "song");
            G1SongsViewModel viewModel = G1NewSongsActivity.this.getViewModel();
            G1NewSongsActivity g1NewSongsActivity = G1NewSongsActivity.this;
            // Asks for the opposite of the song's current favorite flag. NewSongToggleCallback
            // reacts only to a failure, by toasting its message.
            viewModel.updateFavorite(song, !song.getBeFavor(), new NewSongToggleCallback(g1NewSongsActivity));
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
