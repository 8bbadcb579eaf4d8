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

import com.garlavio.data.BaseResult;
import com.garlavio.data.G1Song;
import com.garlavio.data.G1SongsResult;
import com.garlavio.data.Page;
import com.garlavio.doriff.R;
import com.garlavio.g1.songs.viewmodels.G1SongPlayedHistoryViewModel;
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

/**
 * Screen listing the songs the user has played (the profile's "History" tile), with paging, a
 * retry action that loads the next page and in-place like updates from the shared event bus.
 */
public final class G1SongPlayedHistoryActivity extends Hilt_G1SongPlayedHistoryActivity {
    public ListActivityBinding binding;
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(G1SongPlayedHistoryViewModel.class), new MyFavoriteStoreProvider(this), new MyFavoriteFactoryProvider(this), new MyFavoriteExtrasProvider(null, this));
    public final Lazy emptyState = LazyKt.lazy(new EmptyStateInitializer());

    public final G1SongPlayedHistoryViewModel getViewModel() {
        return (G1SongPlayedHistoryViewModel) this.viewModel.getValue();
    }

    private final MessageView getEmptyState() {
        return (MessageView) this.emptyState.getValue();
    }

    private final ListActivityBinding requireBinding() {
        ListActivityBinding listActivityBinding = this.binding;
        if (listActivityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            listActivityBinding = null;
        }
        return listActivityBinding;
    }

    private final SongListAdapter getSongListAdapter() {
        RecyclerView.Adapter adapter = requireBinding().list.getAdapter();
        return adapter instanceof SongListAdapter ? (SongListAdapter) adapter : null;
    }

    /**
     * Handles a "g1_creation_like" event: the pair holds an item position and its new liked state.
     */
    public static final void updateLikeState(G1SongPlayedHistoryActivity this$0, Pair it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SongListAdapter songListAdapter = this$0.getSongListAdapter();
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
        setContentView(inflate.getRoot());
        requireBinding().title.titleText.setText(getString(R.string.history));
        initViews();
        LiveData songsLiveData = getViewModel().getSongsLiveData();
        songsLiveData.observe(this, new MyFavoriteObserver(new ResultHandler()));
        G1SongPlayedHistoryActivity activity = this;
        LiveEventBus.get("g1_creation_like").observe(this, pair -> updateLikeState(activity, (Pair) pair));
        getViewModel().loadSongs(false);
    }

    private final void initViews() {
        ListActivityBinding binding = requireBinding();
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.addItemDecoration(new SpacingItemDecoration());
        binding.list.setAdapter(new SongListAdapter(this, new ArrayList(), new SongClickHandler(), new FavoriteClickHandler(), false, 16, null));
        RecyclerView list = binding.list;
        Intrinsics.checkNotNullExpressionValue(list, "list");
        ViewUtils.setRetryAction(list, new LoadMoreHandler());
    }

    private final void updateEmptyView() {
        RecyclerView.Adapter adapter = requireBinding().list.getAdapter();
        getEmptyState().setVisible(adapter != null && AdapterTypeCheck.isEmptyAdapter(adapter));
    }

    /**
     * Page 2 and later are appended; page 1, or a missing page number, replaces the list. A
     * failure only shows a toast.
     */
    final class ResultHandler extends Lambda<Unit> implements Function1<G1SongsResult, Unit> {
        ResultHandler() {
            super(1);
        }

        @Override
        public Unit invoke(G1SongsResult g1SongsResult) {
            handle(g1SongsResult);
            return Unit.INSTANCE;
        }

        public final void handle(G1SongsResult it) {
            if (!it.isSucceed()) {
                ToastUtils.show$default(G1SongPlayedHistoryActivity.this, it.msgForUi(), 0, 2, null);
                return;
            }
            Page page = it.getPage();
            Integer currentPage;
            int pageNumber = (page != null && (currentPage = page.getCurrentPage()) != null) ? currentPage : 1;
            G1SongsResult.Data data = it.getData();
            List list = data != null ? data.getList() : null;
            SongListAdapter songListAdapter = getSongListAdapter();
            if (pageNumber > 1) {
                if (songListAdapter != null) {
                    songListAdapter.append(list, getViewModel().getHasMorePage());
                }
                return;
            }
            if (songListAdapter != null) {
                songListAdapter.replace(list, getViewModel().getHasMorePage());
            }
            updateEmptyView();
        }
    }

    final class EmptyStateInitializer extends Lambda<MessageView> implements Function0<MessageView> {
        EmptyStateInitializer() {
            super(0);
        }

        @Override
        public final MessageView invoke() {
            ActionItemBinding emptyLayout = requireBinding().emptyLayout;
            Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
            MessageView es = new MessageView(emptyLayout);
            es.setTitleRes(R.string.songs_history_empty_tips);
            return es;
        }
    }

    final class LoadMoreHandler extends Lambda<Unit> implements Function0<Unit> {
        LoadMoreHandler() {
            super(0);
        }

        @Override
        public Unit invoke() {
            getViewModel().loadSongs(true);
            return Unit.INSTANCE;
        }
    }

    final class SongClickHandler extends Lambda<Unit> implements Function1<G1Song, Unit> {
        SongClickHandler() {
            super(1);
        }

        @Override
        public Unit invoke(G1Song it) {
            Intrinsics.checkNotNullParameter(it, "it");
            SongLauncher.INSTANCE.launchSong(G1SongPlayedHistoryActivity.this, it, "profile_browsehistory", null);
            return Unit.INSTANCE;
        }
    }

    final class FavoriteClickHandler extends Lambda<Unit> implements Function1<G1Song, Unit> {
        FavoriteClickHandler() {
            super(1);
        }

        @Override
        public Unit invoke(G1Song it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Requests the opposite of the song's favourite flag; only a failure is reported.
            getViewModel().updateFavorite(it, !it.getBeFavor(), new ToggleResultHandler());
            return Unit.INSTANCE;
        }
    }

    final class ToggleResultHandler extends Lambda<Unit> implements Function1<BaseResult, Unit> {
        ToggleResultHandler() {
            super(1);
        }

        @Override
        public Unit invoke(BaseResult it) {
            Intrinsics.checkNotNullParameter(it, "it");
            if (!it.isSucceed()) {
                ToastUtils.show$default(G1SongPlayedHistoryActivity.this, it.msgForUi(), 0, 2, null);
            }
            return Unit.INSTANCE;
        }
    }
}
