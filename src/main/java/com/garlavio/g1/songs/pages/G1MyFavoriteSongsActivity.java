/*
 * Shows the signed-in user's favorite songs in a vertical list, with paging, an empty-state view,
 * and favorite toggling. onCreate inflates the binding, builds the list through initViews,
 * subscribes ResultHandler to the view model's songs LiveData and the "g1_creation_like" bus event
 * to updateLikeState, and then requests the first page. ResultHandler replaces or appends adapter
 * rows depending on the returned page number. The retry action asks the view model for more, and
 * row callbacks either open a song or flip its favorite flag. Every helper reads the shared
 * binding field, so none of them may run before onCreate assigns it.
 */
package com.garlavio.g1.songs.pages;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.practice.SpacingItemDecoration;
import app.ext.ToastUtils;
import app.ext.ViewUtils;
import app.chord.SongLauncher;
import app.adapter.AdapterTypeCheck;
import song.adapter.SongListAdapter;
import app.binding.ActionItemBinding;
import app.binding.ListActivityBinding;
import app.config.MessageView;

import com.garlavio.data.G1Song;
import com.garlavio.data.G1SongsResult;
import com.garlavio.data.Page;
import com.garlavio.doriff.R;
import com.garlavio.g1.songs.viewmodels.G1FavoriteViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;

public final class G1MyFavoriteSongsActivity extends Hilt_G1MyFavoriteSongsActivity {
    public ListActivityBinding binding;
    /**
     * The view model is created on the first getViewModel call. The store, factory and extras come
     * from the three provider lambdas bound to this activity, so the instance lives in this
     * activity's ViewModelStore and is the same object on every call.
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(G1FavoriteViewModel.class), new MyFavoriteStoreProvider(this), new MyFavoriteFactoryProvider(this), new MyFavoriteExtrasProvider(null, this));
    /**
     * The empty-state view is built lazily on the first getEmptyState call. EmptyStateInitializer
     * reads binding, so this must not be touched before onCreate has inflated it.
     */
    public final Lazy emptyState = LazyKt.lazy(new EmptyStateInitializer());

    public final G1FavoriteViewModel getViewModel() {
        return (G1FavoriteViewModel) this.viewModel.getValue();
    }

    private final MessageView getEmptyState() {
        return (MessageView) this.emptyState.getValue();
    }

    /**
     * Handles a "g1_creation_like" event. The pair's first element is read as a Number and
     * narrowed to int, and its second is passed as the Boolean like flag to
     * SongListAdapter.setLiked. The event is dropped silently if the list has no SongListAdapter.
     */
    public static final void updateLikeState(G1MyFavoriteSongsActivity this$0, Pair it) {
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
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        ListActivityBinding listActivityBinding2 = this.binding;
        if (listActivityBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            listActivityBinding2 = null;
        }
        listActivityBinding2.title.titleText.setText(getString(R.string.my_favorites));
        // initViews installs the SongListAdapter before the LiveData observer is attached, so
        // every result ResultHandler receives finds an adapter to fill.
        initViews();
        LiveData songsLiveData = getViewModel().getSongsLiveData();
        G1MyFavoriteSongsActivity g1MyFavoriteSongsActivity = this;
        Function1 function1 = new ResultHandler();
        // The activity is the lifecycle owner, so results are delivered only while it is started,
        // and the observer is removed when it is destroyed.
        songsLiveData.observe(g1MyFavoriteSongsActivity, new MyFavoriteObserver(function1));
        G1MyFavoriteSongsActivity g1MyFavoriteSongsActivity2 = this;
        // updateLikeState receives the activity explicitly, and the subscription is tied to this
        // activity's lifecycle.
        LiveEventBus.get("g1_creation_like").observe(this, pair -> updateLikeState(g1MyFavoriteSongsActivity2, (Pair) pair));
        // Starts the first load with false. The retry action passes true for later requests, and
        // the answer arrives through ResultHandler.
        getViewModel().loadFavorites(false);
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
        ListActivityBinding rv = listActivityBinding4;
        Function1 function1 = new SongClickHandler();
        Function1 function12 = new FavoriteClickHandler();
        RecyclerView list = rv.list;
        // The adapter starts with an empty list. Rows come only from replace or append calls in
        // ResultHandler. The song-click and favorite-click handlers are wired in as row callbacks.
        list.setAdapter(new SongListAdapter(this, new ArrayList(), function1, function12, false, 16, null));
        ListActivityBinding listActivityBinding5 = this.binding;
        if (listActivityBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            listActivityBinding2 = listActivityBinding5;
        }
        RecyclerView list2 = listActivityBinding2.list;
        Intrinsics.checkNotNullExpressionValue(list2, "list");
        Function0 retryAction = new LoadMoreHandler();
        // ViewUtils invokes LoadMoreHandler on the list, which calls loadFavorites(true) and feeds
        // the next result back through the same observer.
        ViewUtils.setRetryAction(list2, retryAction);
    }

    /**
     * The empty view is shown only when an adapter is attached and AdapterTypeCheck reports it
     * empty. It is hidden when there is no adapter at all.
     */
    private final void updateEmptyView() {
        MessageView emptyState = getEmptyState();
        ListActivityBinding listActivityBinding = this.binding;
        if (listActivityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            listActivityBinding = null;
        }
        RecyclerView.Adapter adapter = listActivityBinding.list.getAdapter();
        emptyState.setVisible(adapter != null && AdapterTypeCheck.isEmptyAdapter(adapter));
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
         * The result must be non-null because isSucceed is called on it right away. A page number
         * of 1 is assumed when the result has no Page or the Page has no current page. For
         * example, a result whose page reports currentPage 3 takes the append branch, and one with
         * a null page counts as page 1 and replaces the list.
         */
        public final void handle(G1SongsResult it) {
            if (it.isSucceed()) {
                List list = null;
                Page page = it.getPage();
                Integer currentPage;
                int pageNumber;
                if (page != null && (currentPage = page.getCurrentPage()) != null) {
                    pageNumber = currentPage;
                } else {
                    pageNumber = 1;
                }
                // Any page above 1 is appended. Page 1, and also 0 or a negative number, falls
                // through to the replace branch. The append branch returns without calling
                // updateEmptyView.
                if (pageNumber > 1) {
                    ListActivityBinding appendBinding = G1MyFavoriteSongsActivity.this.binding;
                    if (appendBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        appendBinding = null;
                    }
                    RecyclerView.Adapter adapter = appendBinding.list.getAdapter();
                    SongListAdapter songListAdapter = adapter instanceof SongListAdapter ? (SongListAdapter) adapter : null;
                    if (songListAdapter == null) {
                        return;
                    }
                    G1SongsResult.Data data2 = it.getData();
                    if (data2 != null) {
                        list = data2.getList();
                    }
                    // A null data block leaves list as null before it is handed to append. The
                    // view model's current hasMorePage flag is passed along with the rows.
                    songListAdapter.append(list, G1MyFavoriteSongsActivity.this.getViewModel().getHasMorePage());
                    return;
                }
                ListActivityBinding replaceBinding = G1MyFavoriteSongsActivity.this.binding;
                if (replaceBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    replaceBinding = null;
                }
                RecyclerView.Adapter adapter2 = replaceBinding.list.getAdapter();
                SongListAdapter songListAdapter2 = adapter2 instanceof SongListAdapter ? (SongListAdapter) adapter2 : null;
                if (songListAdapter2 != null) {
                    G1SongsResult.Data data3 = it.getData();
                    if (data3 != null) {
                        list = data3.getList();
                    }
                    // The replace branch, unlike the append branch, re-evaluates the empty state
                    // afterwards. It does so even when the adapter is missing.
                    songListAdapter2.replace(list, G1MyFavoriteSongsActivity.this.getViewModel().getHasMorePage());
                }
                G1MyFavoriteSongsActivity.this.updateEmptyView();
                return;
            }
            // Only a failed result reaches here. Its user-facing message is toasted and the list
            // is left unchanged.
            ToastUtils.show$default(G1MyFavoriteSongsActivity.this, it.msgForUi(), 0, 2, null);
        }
    }

    final class EmptyStateInitializer extends Lambda<MessageView> implements Function0<MessageView> {
        EmptyStateInitializer() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final MessageView invoke() {
            ListActivityBinding listActivityBinding = G1MyFavoriteSongsActivity.this.binding;
            if (listActivityBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                listActivityBinding = null;
            }
            ActionItemBinding emptyLayout = listActivityBinding.emptyLayout;
            Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
            // The empty layout binding is wrapped once, and its title is set to the no-result text
            // before the view is first returned.
            MessageView es = new MessageView(emptyLayout);
            es.setTitleRes(R.string.no_result_tips);
            return es;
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
            G1MyFavoriteSongsActivity.this.getViewModel().loadFavorites(true);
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
            // Opens the tapped song through SongLauncher, passing this activity, the song and the
            // literal "profile_myfavorite".
            SongLauncher.launchSongDefault(SongLauncher.INSTANCE, G1MyFavoriteSongsActivity.this, it, "profile_myfavorite", null, 8, null);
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

        public final void handle(G1Song it) {
            Intrinsics.checkNotNullParameter(it, "it");
            G1FavoriteViewModel viewModel = G1MyFavoriteSongsActivity.this.getViewModel();
            // Requests the opposite of the song's current favorite flag. MyFavoriteToggleCallback
            // only toasts on failure, so nothing in this activity changes the row when the request
            // succeeds.
            viewModel.updateFavorite(it, !it.getBeFavor(), new MyFavoriteToggleCallback(G1MyFavoriteSongsActivity.this));
        }
    }
}
